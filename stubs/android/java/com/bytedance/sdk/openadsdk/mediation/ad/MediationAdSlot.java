// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), which no registry here serves: not an
// ad service, only the members the app calls; every ad it delivers is a placeholder view.
package com.bytedance.sdk.openadsdk.mediation.ad;

/**
 * Mediation settings of a slot; the stand-in reads only the reward name and amount.
 */
public class MediationAdSlot {
    private String rewardName;
    private int rewardAmount;

    public String getRewardName() {
        return rewardName;
    }

    public int getRewardAmount() {
        return rewardAmount;
    }

    public static class Builder {
        private final MediationAdSlot slot = new MediationAdSlot();

        /** The placeholder is silent. */
        public Builder setMuted(boolean muted) {
            return this;
        }

        /** The placeholder is silent. */
        public Builder setVolume(float volume) {
            return this;
        }

        /** No bidding here. */
        public Builder setBidNotify(boolean bidNotify) {
            return this;
        }

        /** No other network here to fall back on. */
        public Builder setMediationSplashRequestInfo(MediationSplashRequestInfo info) {
            return this;
        }

        /** No other network here to take the extra. */
        public Builder setExtraObject(String key, Object value) {
            return this;
        }

        public Builder setRewardName(String rewardName) {
            slot.rewardName = rewardName;
            return this;
        }

        public Builder setRewardAmount(int rewardAmount) {
            slot.rewardAmount = rewardAmount;
            return this;
        }

        public MediationAdSlot build() {
            return slot;
        }
    }
}
