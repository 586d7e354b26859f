/*
 * Entry point for showing a banner in an activity. It checks SDK init, then asks
 * checkCanLoadAdByTag whether the switch, VIP state and load interval (180 when no config exists)
 * allow a load. In that callback it reuses or creates the AdBannerManager for the tag and starts
 * loading. The map is shared with AdBannerManager, which removes its own entry on ON_DESTROY.
 */
package com.lanrania.lib_ad.banner

import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import com.lanrania.lib_ad.checkSDKInit
import com.lanrania.lib_ad.getAdConfig
import com.lanrania.lib_ad.toast
import com.lanrania.lib_base_ad.IAdListener
import com.lanrania.lib_base_ad.checkCanLoadAdByTag

private val bannerManagerMap = mutableMapOf<String, AdBannerManager>()

fun getBannerManagerMap() = bannerManagerMap

fun ComponentActivity.loadBannerAd(
    isUseInsideJudge: Boolean,
    adSwitchStatus: Boolean,
    isVip: Boolean,
    bannerId: String?,
    bannerContainer: FrameLayout,
    tag: String?,
    adListener: IAdListener?
) {
    // All calls without a tag share the "LoadBanner" entry in the map.
    val tempTag = tag ?: "LoadBanner"
    //检测初始化是否成功
    if (!checkSDKInit("banner", adListener)) return

    //时间间隔
    val adConfig = getAdConfig()
    //检测后台参数和时间间隔是否符合加载条件
    checkCanLoadAdByTag(
        this,
        isUseInsideJudge,
        adSwitchStatus,
        isVip,
        tempTag,
        "banner",
        false,
        adConfig?.intervalTime ?: 180
    ) { ret, errorCode, errorMsg ->
        if (!ret) {
            toast("后台配置参数不符合显示banner ，时间间隔改小点试试")
            adListener ?: return@checkCanLoadAdByTag
            adListener.onAdLoadError(errorMsg)
            adListener.onAdLoadError(errorCode, errorMsg)
            return@checkCanLoadAdByTag
        }

        // A new manager replaces the entry when the tag is missing or its manager targets another
        // container; the ID falls back to the configured bannerId when none is passed.
        if (!(bannerManagerMap.containsKey(tempTag) && bannerManagerMap[tempTag]?.checkBannerContainer(
                bannerContainer
            ) == true)
        ) {
            // 广告id：未传入时取后台配置的
            bannerManagerMap[tempTag] =
                AdBannerManager(
                    this,
                    bannerContainer,
                    bannerId ?: getAdConfig()?.bannerId,
                    getAdConfig()!!,
                    tempTag,
                    adListener
                )
        }
        bannerManagerMap[tempTag]?.loadBannerAd()
    }
}
