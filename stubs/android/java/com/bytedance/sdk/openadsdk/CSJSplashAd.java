// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), which no registry here serves: not an
// ad service, only the members the app calls; every ad it delivers is a placeholder view.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

/**
 * A splash ad whose view is the placeholder: shown when attached, closed as skipped (close type 1)
 * when tapped, or else as counted down (close type 2) 5 s after it was shown; closed once. It has no
 * click-eye (点睛) view.
 */
public class CSJSplashAd {
    private final View splashView;
    private final MediationBaseManager mediationManager = new MediationBaseManager();
    private static final long COUNTDOWN_MILLIS = 5_000;
    private SplashAdListener listener;
    private boolean closed;

    CSJSplashAd(View splashView) {
        this.splashView = splashView;
        AdPlaceholder.onShow(splashView, () -> {
            listener.onSplashAdShow(this);
            new Handler(Looper.getMainLooper()).postDelayed(() -> close(2), COUNTDOWN_MILLIS);
        });
        // A tap here closes the ad as skipped and never calls onSplashAdClick, while in the real
        // SDK a tap on the ad reports a click.
        splashView.setOnClickListener(v -> close(1));
    }

    private void close(int closeType) {
        if (closed) {
            return;
        }
        closed = true;
        listener.onSplashAdClose(this, closeType);
    }

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        /** closeType: 1 skipped, 2 countdown over, 3 clicked through. */
        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    public interface SplashClickEyeListener {
        void onSplashClickEyeReadyToShow(CSJSplashAd ad);

        void onSplashClickEyeClick();

        void onSplashClickEyeClose();
    }

    public View getSplashView() {
        return splashView;
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    /** Never called back: the placeholder has no click-eye view. */
    public void setSplashClickEyeListener(SplashClickEyeListener listener) {
    }

    /** No click-eye view, so nothing starts. */
    public void startClickEye() {
    }

    /** No click-eye view, so nothing is shown. */
    public void showSplashClickEyeView(ViewGroup container) {
    }

    public MediationBaseManager getMediationManager() {
        return mediationManager;
    }
}
