// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), which no registry here serves: not an
// ad service, only the members the app calls; every ad it delivers is a placeholder view.
package com.bytedance.sdk.openadsdk;

/**
 * The "not interested" close of a native ad.
 */
public interface TTAdDislike {
    interface DislikeInteractionCallback {
        /** The user closed the ad. */
        void onSelected(int position, String value, boolean enforce);

        void onCancel();

        void onShow();
    }
}
