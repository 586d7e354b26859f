/*
 * Shows a modal privacy agreement with two tappable link phrases and decline and agree buttons.
 * onCreate makes the dialog ignore back presses and outside touches, so only the two buttons close
 * it. Each button dismisses the dialog and then reports the choice to the optional IListener.
 * SpanTextUtil colors the link phrases, and a tap goes through handlerFindStr to PrivacyActivity
 * with the matching URL type. show resizes the window after it appears.
 */
package com.lanrania.module_host.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.LogUtils;
import com.lanrania.lib_base.utils.SpanTextUtil;
import com.lanrania.module_host.R;
import com.rz.lib_user.entity.PrivacyUrlType;
import com.rz.lib_user.ui.PrivacyActivity;

public class PrivacyAgreementDialog extends Dialog {

    /**
     * May stay null. Both buttons check it, so the dialog still closes with no listener set.
     */
    private IListener listener;

    public interface IListener {
        void onAgree(boolean agree);
    }

    public PrivacyAgreementDialog(@NonNull Context context) {
        super(context, R.style.dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_privacy_agreement);
        // Together these two calls leave the buttons as the only way to close the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        TextView content = findViewById(R.id.content);
        content.setText(getAutoText());
        // Without LinkMovementMethod, the click spans in the text would not receive taps.
        content.setMovementMethod(LinkMovementMethod.getInstance());

        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissal runs before the callback, so the listener acts once this dialog is
                // closed.
                dismiss();
                if (listener != null) {
                    listener.onAgree(false);
                }
            }
        });
        findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onAgree(true);
                }
            }
        });

    }

    private CharSequence getAutoText() {
        Resources resources = getContext().getResources();
        String text = resources.getString(R.string.privacy_agreement_content);

        // The order is significant: handlerFindStr treats index 0 as the user privacy link and
        // index 1 as the service link.
        final String[] findStrList = new String[]{
                resources.getString(R.string.user_pro_with_wrap),
                resources.getString(R.string.user_server_with_wrap)};

        return SpanTextUtil.getSpanText(text, findStrList, "#4096FF", new SpanTextUtil.ICallback() {
            @Override
            public void onClick(@NonNull String findStr) {
                handlerFindStr(findStr, findStrList);
            }
        });
    }

    private void handlerFindStr(@NonNull String findStr, @NonNull String[] findStrList) {
        // The two checks are independent ifs, so if both resource strings were equal, both screens
        // would start.
        if (findStr.equals(findStrList[0])) {
            PrivacyActivity.Companion.start(getContext(), PrivacyUrlType.USER_PRIVACY);
        }
        if (findStr.equals(findStrList[1])) {
            PrivacyActivity.Companion.start(getContext(), PrivacyUrlType.USER_SERVICE);
        }
    }

    @Override
    public void show() {
        super.show();
        // An exception here, such as a null window, is only logged at debug level. The dialog
        // stays shown with its default layout.
        try {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            // The dialog fills the screen width.
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.CENTER;
            getWindow().setAttributes(params);
            // Also hides the status bar while this dialog's window is in front.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        catch (Exception e) {
            LogUtils.d(e.getMessage());
        }
    }

    public IListener getListener() {
        return listener;
    }

    /**
     * Returns this for chaining, e.g. new PrivacyAgreementDialog(ctx).setListener(l).show().
     */
    public PrivacyAgreementDialog setListener(IListener listener) {
        this.listener = listener;
        return this;
    }
}
