// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), which no registry here serves: not an
// ad service, only the members the app calls; every ad it delivers is a placeholder view.
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;

/**
 * What to load: the code id, the template (express) view size in dp, and mediation settings.
 */
public class AdSlot {
    private String codeId;
    private float expressWidth;
    private float expressHeight;
    private MediationAdSlot mediationAdSlot;

    String getCodeId() {
        return codeId;
    }

    float getExpressWidth() {
        return expressWidth;
    }

    float getExpressHeight() {
        return expressHeight;
    }

    MediationAdSlot getMediationAdSlot() {
        return mediationAdSlot;
    }

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) {
            slot.codeId = codeId;
            return this;
        }

        /** The placeholder looks the same in either orientation. */
        public Builder setOrientation(int orientation) {
            return this;
        }

        /** The placeholder has no image; its size follows the express size. */
        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        /** One ad is delivered whatever the count. */
        public Builder setAdCount(int count) {
            return this;
        }

        /** Size of a template ad's view in dp; a height of 0 lets it wrap its content. */
        public Builder setExpressViewAcceptedSize(float width, float height) {
            slot.expressWidth = width;
            slot.expressHeight = height;
            return this;
        }

        public Builder setMediationAdSlot(MediationAdSlot mediationAdSlot) {
            slot.mediationAdSlot = mediationAdSlot;
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
