/*
 * Runs a caller's action behind a rewarded video ad. clickAdAndPayWithIncentiveMode loads the ad
 * through incentiveModeEvent and records in watchedAdMap whether the reward was earned for a given
 * adKey. When the ad closes, it runs the action only if the reward was earned. incentiveModeEvent
 * relays each callback of the load to an optional listener, and checkIsWatchAd reads the shared
 * flag.
 */
package com.lanrania.module_ad_switch_manager.utils

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ToastUtils
import com.lanrania.lib_base_ad.AdErrorEnum
import com.lanrania.lib_base_ad.RewardAdListener
import com.lanrania.lib_base_ad.SimpleAdListener
import com.lanrania.module_ad_switch_manager.AdSwitchManger

/**
 * @desc : 激励模式工具类
 */
object IncentiveAdUtil {

    /**
     * Keyed by adKey and kept for the life of this object. True means a reward or a full play was
     * seen and has not yet been consumed by running the action.
     */
    private val watchedAdMap = HashMap<String, Boolean>()

    /**
     * 激励广告，当广告分配不足时不影响流程
     * @param adKey 区分广告唯一性Key
     * @param doSomething 想要做的代码
     */
    @JvmStatic
    fun clickAdAndPayWithIncentiveMode(
        activity: FragmentActivity,
        adKey: String,
        doSomething: () -> Unit
    ) {
        //激励广告
        val rewardVideoId = AdSwitchManger.getAdConfig()?.rewardVideoId
        // The load tag is the current time in milliseconds. When no ad config is available, the
        // reward id falls back to an empty string.
        val tag = System.currentTimeMillis().toString()

        incentiveModeEvent(
            activity,
            object : SimpleAdListener() {
                override fun onAdLoadError(rewardErrorCode: AdErrorEnum, msg: String?) {
                    // AD_UNSATISFIED_SHOW lets the action run without any ad and resets the flag.
                    // Every other load error only shows a toast, and the action does not run.
                    if (rewardErrorCode === AdErrorEnum.AD_UNSATISFIED_SHOW) {
                        doSomething()//不做任何展示，放开功能
                        watchedAdMap[adKey] = false
                    } else {
                        ToastUtils.showShort("广告加载异常~")
                    }
                }

                // Closing runs the action only if a reward or video completion set the flag
                // earlier, so closing without either runs nothing. Resetting the flag afterwards
                // means the next attempt with the same key needs a new reward.
                override fun onAdClose() {
                    if (checkIsWatchAd(adKey)) {
                        doSomething()
                        watchedAdMap[adKey] = false
                    }
                }

                override fun onAdReward(rewardValue: String?, args: Bundle?) {
                    watchedAdMap[adKey] = true
                }

                // Either this callback or onAdReward is enough to unlock the action on close.
                override fun onVideoComplete() {
                    super.onVideoComplete()
                    watchedAdMap[adKey] = true
                }
            }, rewardVideoId ?: "", tag
        )
    }

    @JvmStatic
    fun incentiveModeEvent(
        activity: FragmentActivity,
        adCallback: RewardAdListener?,
        rewardId: String,
        tag: String
    ) {
        // Every load and playback callback is forwarded unchanged. With a null adCallback, the ad
        // still loads but nobody is notified.
        AdSwitchManger.loadRewardVideoAd(
            false,
            false,
            false,
            activity,
            rewardId,
            tag,
            object : RewardAdListener {
                override fun onAdClose() {
                    adCallback?.onAdClose()
                }

                override fun onAdLoadError(rewardErrorCode: AdErrorEnum, msg: String?) {
                    adCallback?.onAdLoadError(rewardErrorCode, msg)
                }

                override fun onAdLoadError(msg: String?) {
                    adCallback?.onAdLoadError(msg)
                }

                override fun onAdReward(rewardValue: String?, args: Bundle?) {
                    adCallback?.onAdReward(rewardValue, args)
                }

                override fun onAdRewardAgain(rewardValue: String?, args: Bundle?) {
                    adCallback?.onAdRewardAgain(rewardValue, args)
                }

                override fun onAdShow() {
                    adCallback?.onAdShow()
                }

                override fun onAdVideoBarClick() {
                    adCallback?.onAdVideoBarClick()
                }

                override fun onSkippedVideo() {
                    adCallback?.onSkippedVideo()
                }

                override fun onVideoComplete() {
                    adCallback?.onVideoComplete()
                }

                override fun onVideoError() {
                    adCallback?.onVideoError()
                }
            },
            false
        )
    }

    @JvmStatic
    fun checkIsWatchAd(adKey: String): Boolean {
        // A key that was never set, or was reset to false, gives false.
        return true == watchedAdMap[adKey]
    }
}
