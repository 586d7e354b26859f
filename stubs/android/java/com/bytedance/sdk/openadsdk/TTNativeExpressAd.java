// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), which no registry here serves: not an
// ad service, only the members the app calls; every ad it delivers is a placeholder view.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;

/**
 * A template (express) ad such as a banner or an information-flow ad: render hands over the
 * placeholder sized as the slot's express size; it is shown when attached and a tap closes it
 * through the dislike callback.
 */
public class TTNativeExpressAd {
    private final View view;
    private final float width;
    private final float height;
    private final MediationNativeManager mediationManager = new MediationNativeManager();
    private ExpressAdInteractionListener listener;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;

    TTNativeExpressAd(Context context, AdSlot slot) {
        width = slot.getExpressWidth();
        height = slot.getExpressHeight();
        float density = context.getResources().getDisplayMetrics().density;
        view = AdPlaceholder.create(context);
        view.setLayoutParams(new ViewGroup.LayoutParams(
                width > 0 ? (int) (width * density) : ViewGroup.LayoutParams.MATCH_PARENT,
                height > 0 ? (int) (height * density) : ViewGroup.LayoutParams.WRAP_CONTENT));
        AdPlaceholder.onShow(view, () -> listener.onAdShow(view, 0));
        view.setOnClickListener(v -> dislikeCallback.onSelected(0, "AD", false));
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        dislikeCallback = callback;
    }

    /** Reports the rendered view later on the main thread. */
    public void render() {
        // Always succeeds here, so onRenderFail is never called, while the real SDK can report a
        // failed render.
        TTAdNative.MAIN.post(() -> listener.onRenderSuccess(view, width, height));
    }

    public View getExpressAdView() {
        return view;
    }

    public MediationNativeManager getMediationManager() {
        return mediationManager;
    }

    public void destroy() {
        mediationManager.destroy();
    }
}
