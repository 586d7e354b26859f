// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), which no registry here serves: not an
// ad service, only the members the app calls; every ad it delivers is a placeholder view.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * The view of every ad here: a solid block with the word "AD".
 */
final class AdPlaceholder {
    private AdPlaceholder() {
    }

    static TextView create(Context context) {
        TextView view = new TextView(context);
        view.setText("AD");
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(0xFFE0533D);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    /** Runs onShow each time the view is attached to a window, i.e. shown. */
    static void onShow(View view, Runnable onShow) {
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                onShow.run();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    /**
     * Covers the activity's content with a placeholder, as a full-screen ad's own page would; a tap
     * removes it and runs onTap.
     */
    static void showOver(Activity activity, Runnable onShow, Runnable onTap) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        View view = create(activity);
        onShow(view, onShow);
        view.setOnClickListener(v -> {
            content.removeView(v);
            onTap.run();
        });
        content.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
