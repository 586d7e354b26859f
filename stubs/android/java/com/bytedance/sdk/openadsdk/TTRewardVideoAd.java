// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), which no registry here serves: not an
// ad service, only the members the app calls; every ad it delivers is a placeholder view.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

/**
 * A rewarded video ad: the placeholder covers the activity; a tap completes the video, grants the
 * reward (with the slot's reward name and amount, when set) and closes it. There is no replay.
 */
public class TTRewardVideoAd {
    private final MediationBaseManager mediationManager = new MediationBaseManager();
    private final Bundle reward = new Bundle();
    private RewardAdInteractionListener listener;

    TTRewardVideoAd(MediationAdSlot mediationAdSlot) {
        if (mediationAdSlot != null) {
            reward.putString("reward_name", mediationAdSlot.getRewardName());
            reward.putInt("reward_amount", mediationAdSlot.getRewardAmount());
        }
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);

        @Deprecated
        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode,
                String errorMsg);

        void onSkippedVideo();
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /** Never called back: the placeholder offers no replay. */
    public void setRewardPlayAgainInteractionListener(RewardAdInteractionListener listener) {
    }

    public void showRewardVideoAd(Activity activity) {
        AdPlaceholder.showOver(activity, () -> listener.onAdShow(), () -> {
            listener.onVideoComplete();
            listener.onRewardArrived(true, 0, reward);
            listener.onAdClose();
        });
    }

    public MediationBaseManager getMediationManager() {
        return mediationManager;
    }
}
