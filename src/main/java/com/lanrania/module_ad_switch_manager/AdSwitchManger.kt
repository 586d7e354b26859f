/*
 * Forwards ad requests from app screens to lib_ad. The SDK is initialized with an AdConfig, which
 * lib_ad then returns through getAdConfig, and the splash load reads its slot id from that config.
 * The banner, feed, full-screen and interstitial calls pass fixed flags and nulls, with only the
 * caller's key, container or listener as inputs. The reward call instead forwards every caller
 * flag, including whether lib_ad should run its own checks.
 */
package com.lanrania.module_ad_switch_manager

import android.app.Application
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import com.lanrania.lib_ad.banner.loadBannerAd
import com.lanrania.lib_ad.flow.loadFlowAd
import com.lanrania.lib_ad.full.loadFullAd
import com.lanrania.lib_ad.initAdSdk
import com.lanrania.lib_ad.interstitial.loadInterstitialAd
import com.lanrania.lib_ad.reward.loadRewardAd
import com.lanrania.lib_ad.splash.AdSplashManager
import com.lanrania.lib_base_ad.AdConfig
import com.lanrania.lib_base_ad.IAdListener
import com.lanrania.lib_base_ad.RewardAdListener
import com.lanrania.lib_base_ad.SplashAdListener
import com.lanrania.lib_ad.getAdConfig as getSdkAdConfig

/**
 * 广告入口：初始化广告SDK，并把各类广告交给 lib_ad 加载。
 * 除激励视频外，这些加载都在 AdShowHelper 判断过广告位开关和间隔之后调用，所以不再使用 lib_ad 的内部判断。
 */
object AdSwitchManger {

    /**
     * 用 adConfig 初始化广告SDK，之后（成功或失败）回调 callback；adVersion 只有这一版SDK，不作区分
     */
    fun initAdSdkV3(application: Application, isDebug: Boolean, adVersion: Int, adConfig: AdConfig, callback: () -> Unit) {
        initAdSdk(application, isDebug, adConfig, callback)
    }

    /**
     * Null until lib_ad holds a config, which loadSplashAd treats as an uninitialized SDK.
     */
    fun getAdConfig(): AdConfig? = getSdkAdConfig()

    /**
     * 加载开屏到 container，开屏结束后回调 listener；SDK未初始化时直接回调
     */
    fun loadSplashAd(activity: ComponentActivity, container: FrameLayout, listener: SplashAdListener) {
        // Returning the listener call ends the function right after the jump to the main page, so
        // no splash manager is built without a config.
        val adConfig = getAdConfig() ?: return listener.jumpToMain()
        // A new manager is built on each call with the splash slot id and the whole config, and it
        // loads the ad into the container.
        AdSplashManager(activity, container, adConfig.splashId, adConfig, listener).loadSplashAd()
    }

    fun loadInformationFlowAd(activity: ComponentActivity, adKey: String, container: FrameLayout) {
        activity.loadFlowAd(false, true, false, null, container, adKey, null)
    }

    fun loadBannerAd(activity: ComponentActivity, adKey: String, container: FrameLayout) {
        activity.loadBannerAd(false, true, false, null, container, adKey, null)
    }

    fun loadFullScreenVideoAd(activity: ComponentActivity, listener: IAdListener?) {
        // Unlike the other loads, this one takes no ad key and forwards the caller's listener,
        // which may be null.
        activity.loadFullAd(false, true, false, null, null, listener)
    }

    fun loadInteractionAd(activity: ComponentActivity, adKey: String) {
        activity.loadInterstitialAd(false, true, false, null, adKey, null)
    }

    fun loadRewardVideoAd(
        isUseInsideJudge: Boolean,
        adSwitchStatus: Boolean,
        isVip: Boolean,
        activity: ComponentActivity,
        rewardId: String?,
        tag: String?,
        listener: RewardAdListener?,
        ignoreIntervalTime: Boolean
    ) {
        // The slot after tag is null here as in the other loads, and the caller's
        // ignoreIntervalTime goes last.
        activity.loadRewardAd(isUseInsideJudge, adSwitchStatus, isVip, rewardId, tag, null, listener, ignoreIntervalTime)
    }
}
