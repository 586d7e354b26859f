/*
 * Callback types for ad loading and display: IAdListener for all ads, RewardAdListener adding
 * reward and video-error events, SimpleAdListener as an all-empty base, and SplashAdListener for
 * the step after the splash.
 */
package com.lanrania.lib_base_ad

import android.os.Bundle

/**
 * 广告回调
 */
interface IAdListener {
    /** 加载失败；视频播放出错时不带原因 */
    fun onAdLoadError(msg: String? = null)

    /**
     * The AdErrorEnum separates a refusal to show (AD_UNSATISFIED_SHOW) from a load or display
     * error.
     */
    fun onAdLoadError(rewardErrorCode: AdErrorEnum, msg: String?)

    fun onAdShow()

    fun onAdVideoBarClick()

    fun onAdClose()

    fun onVideoComplete()

    fun onSkippedVideo()
}

/**
 * 激励视频回调：奖励到达，再看一次的奖励到达，视频出错
 */
interface RewardAdListener : IAdListener {
    fun onAdReward(rewardValue: String?, args: Bundle?)

    fun onAdRewardAgain(rewardValue: String?, args: Bundle?)

    fun onVideoError()
}

/**
 * 所有回调都为空的监听，按需重写
 */
open class SimpleAdListener : RewardAdListener {
    /**
     * Implementing the reward interface lets this one base class serve any IAdListener or
     * RewardAdListener parameter.
     */
    override fun onAdLoadError(msg: String?) {}

    override fun onAdLoadError(rewardErrorCode: AdErrorEnum, msg: String?) {}

    override fun onAdShow() {}

    override fun onAdVideoBarClick() {}

    override fun onAdClose() {}

    override fun onVideoComplete() {}

    override fun onSkippedVideo() {}

    override fun onAdReward(rewardValue: String?, args: Bundle?) {}

    override fun onAdRewardAgain(rewardValue: String?, args: Bundle?) {}

    override fun onVideoError() {}
}

/**
 * 开屏结束（展示完、失败或不展示）后进入首页
 */
fun interface SplashAdListener {
    /**
     * A fun interface, so a Kotlin lambda can be passed where a SplashAdListener is expected.
     */
    fun jumpToMain()
}
