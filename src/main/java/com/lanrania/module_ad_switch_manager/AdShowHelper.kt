/*
 * Gates each ad placement behind a per-space switch and a minimum interval from the server config
 * before handing the load to AdSwitchManger or IncentiveAdUtil. Every public loader names its
 * space and passes an adKey to checkShowAd. That check reads the space list in
 * AdSwitchConfigUtils.adConfigEntity and the last-show time stored in MMKV under the adKey. Until
 * that config is fetched, every check returns false.
 */
package com.lanrania.module_ad_switch_manager

import android.widget.FrameLayout

import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentActivity

import com.blankj.utilcode.util.LogUtils
import com.lanrania.lib_base.mmkv.MMKVUtils
import com.lanrania.lib_base_ad.IAdListener
import com.lanrania.lib_base_ad.SplashAdListener
import com.lanrania.module_ad_switch_manager.utils.IncentiveAdUtil

import java.util.Calendar

object AdShowHelper {
    private const val OPEN_SCREEN = "open_screen"
    private const val INFORMATION = "information"
    private const val BANNER = "banner"
    private const val NEW_INSERT_FULL_SCREEN = "new_insert_full_screen"
    private const val NEW_INSERT_HALF_SCREEN = "new_insert_half_screen"
    private const val INCENTIVE_VIDEO = "incentive_video"

    @JvmStatic
    fun loadSplashAd(activity: ComponentActivity, mSplashContainer: FrameLayout, adKey: String, listener: SplashAdListener) {
        // When the check fails, jumpToMain is called at once; when it passes, the AdSwitchManger
        // callback calls it, so the caller moves on in both cases.
        if (checkShowAd(OPEN_SCREEN, adKey)) {
            AdSwitchManger.loadSplashAd(activity, mSplashContainer) {
                listener.jumpToMain()
            }
        } else {
            listener.jumpToMain()
        }
    }

    @JvmStatic
    fun loadInformationFlowAd(activity: ComponentActivity, adKey: String, mExpressContainer: FrameLayout) {
        if (checkShowAd(INFORMATION, adKey)) {
            AdSwitchManger.loadInformationFlowAd(activity, adKey, mExpressContainer)
        }
    }

    @JvmStatic
    fun loadBannerAd(activity: ComponentActivity, adKey: String, bannerContainer: FrameLayout) {
        if (checkShowAd(BANNER, adKey)) {
            AdSwitchManger.loadBannerAd(activity, adKey, bannerContainer)
        }
    }

    @JvmStatic
    fun loadFullInteractionAd(activity: ComponentActivity, adKey: String, onVideoAdListener: IAdListener?) {
        if (checkShowAd(NEW_INSERT_FULL_SCREEN, adKey)) {
            AdSwitchManger.loadFullScreenVideoAd(activity, onVideoAdListener)
        }
    }

    @JvmStatic
    fun loadHalfInteractionAd(activity: ComponentActivity, adKey: String) {
        if (checkShowAd(NEW_INSERT_HALF_SCREEN, adKey)) {
            AdSwitchManger.loadInteractionAd(activity, adKey)
        }
    }

    fun loadIncentiveVideo(activity: FragmentActivity, adKey: String, doSomething: () -> Unit) {
        if (checkShowAd(INCENTIVE_VIDEO, adKey)) {
            // When the check fails, doSomething runs directly, so the action never waits on the ad
            // switch.
            IncentiveAdUtil.clickAdAndPayWithIncentiveMode(activity, adKey, doSomething)
        } else {
            doSomething()
        }
    }

    // Allowed only when the space is switched on and its interval since the last show has passed
    private fun checkShowAd(spaceName: String, adKey: String): Boolean {
        val adSpaceList = AdSwitchConfigUtils.adConfigEntity?.ad_space
        adSpaceList?.let {
            for (adSpace in it) {
                // Only the first entry with a matching name decides; later duplicates are never
                // reached.
                if (adSpace.space_name == spaceName) {
                    return if (adSpace.space_switch == 1) {
                        val calendar = Calendar.getInstance()
                        val currentTime = calendar.timeInMillis
                        // time_interval is in seconds. With 30 and a stored time of 1,000,000 ms,
                        // a call at 1,029,999 gives 29,999, which is not above 30,000, so it is
                        // refused. A missing key reads as 0, so the first call passes.
                        if (currentTime - MMKVUtils.get(adKey, 0L) > adSpace.time_interval * 1000) {
                            // The time is recorded as soon as the check passes, before any ad
                            // loads. It is keyed by adKey, so spaces sharing an adKey share one
                            // interval.
                            MMKVUtils.save(adKey, currentTime)
                            LogUtils.d("判断前置条件是否可以展示，广告类型名称：$spaceName，允许加载广告")
                            true
                        } else {
                            LogUtils.d("判断前置条件是否可以展示，广告类型名称：$spaceName，未达到间隔时间")
                            false
                        }
                    } else {
                        LogUtils.d("判断前置条件是否可以展示，广告类型名称：$spaceName，开关未打开")
                        false
                    }
                }
            }
        }
        // Reached when the config is null or no space has this name.
        return false
    }
}
