package com.lanrania.lib_ad.interstitial

import androidx.activity.ComponentActivity
import com.lanrania.lib_ad.checkSDKInit
import com.lanrania.lib_ad.getAdConfig
import com.lanrania.lib_ad.toast
import com.lanrania.lib_base_ad.AdErrorEnum
import com.lanrania.lib_base_ad.IAdListener
import com.lanrania.lib_base_ad.checkCanLoadAdByTag

/**
 * Keyed by tag; one manager per tag, bound to the activity that created it, until that activity is
 * destroyed or another activity loads under the same tag.
 */
val interstitialManagerMap = mutableMapOf<String, AdInterstitialManager>()

/**
 * 当前广告是否为启动页后的第一个广告。定义为var，在广告发送回调后赋值为false
 * */
var isLauncherLoadChaPinAd = true
    /**
     * Starts true so the first interstitial after launch may ignore the interval limit.
     */
    private set

fun ComponentActivity.loadInterstitialAd(
    isUseInsideJudge: Boolean = true,
    adSwitchStatus: Boolean,
    isVip: Boolean = false,
    interactionId: String? = null,
    tag: String? = null,
    adListener: IAdListener? = null
) {

    // Calls with no tag all share one manager and one interval record.
    val fixedTag = tag ?: "LoadChaPin"

    if (!checkSDKInit("插屏", adListener)) return

    checkCanLoadAdByTag(
        activity = this,
        shouldLoadFlag = isUseInsideJudge,
        adSwitchStatus = adSwitchStatus,
        isVip = isVip,
        adTag = fixedTag,
        logTag = "插屏",
        isCanIgnoreTimeLimit = isLauncherLoadChaPinAd,
        intervalTime = getAdConfig()?.intervalTime ?: 3 * 60
    ) { canLoadAd, errCode, errMsg ->
        //#########################
        // 无论是否加载的出来插屏，isLauncherLoadChaPinAd都要置为false，标识不再是第一个插屏了
        isLauncherLoadChaPinAd = false
        //#########################

        if (!canLoadAd) {

            toast("后台配置参数不符合显示插屏 ，时间间隔改小点试试")

            adListener?.onAdLoadError(errMsg)
            adListener?.onAdLoadError(errCode, errMsg)

            return@checkCanLoadAdByTag
        }

        //-----------------------------------------------------------

        val fixedInsertId = interactionId ?: getAdConfig()?.interactionId

        if (fixedInsertId.isNullOrEmpty()) {
            toast("插屏 ID为空")

            adListener?.onAdLoadError("插屏ID为空，不加载插屏广告")
            adListener?.onAdLoadError(AdErrorEnum.AD_ERROR, "插屏ID为空，不加载插屏广告")

            return@checkCanLoadAdByTag
        }

        //-----------------------------------------------------------

        val adConfig = getAdConfig()
        if (adConfig == null) {
            adListener?.onAdLoadError("广告配置为空，不加载插屏广告")
            adListener?.onAdLoadError(AdErrorEnum.AD_ERROR, "广告配置为空，不加载插屏广告")

            return@checkCanLoadAdByTag
        }

        if (interstitialManagerMap[fixedTag]?.checkActivity(this) != true) {
            // A manager is reused only by the activity it was built for: a new interactionId or
            // adListener from that activity for the same tag is ignored until the entry is removed.
            interstitialManagerMap[fixedTag] = AdInterstitialManager(
                this,
                fixedInsertId,
                adConfig,
                adListener,
                fixedTag
            )
        }

        //核心加载插屏广告方法
        interstitialManagerMap[fixedTag]?.loadInterstitialAd()
    }
}
