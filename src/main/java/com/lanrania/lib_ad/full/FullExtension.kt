/*
 * Gates full-screen ad requests and keeps one AdFullManager per tag in fullAdManagerMap.
 * loadFullAd first checks that the SDK is initialised, then runs checkCanLoadAdByTag with the
 * configured intervalTime, or 180 when there is no config. It creates a manager the first time a
 * tag is used and then asks that manager to load.
 */
package com.lanrania.lib_ad.full

import androidx.activity.ComponentActivity
import com.lanrania.lib_ad.checkSDKInit
import com.lanrania.lib_ad.getAdConfig
import com.lanrania.lib_ad.toast
import com.lanrania.lib_base_ad.IAdListener
import com.lanrania.lib_base_ad.checkCanLoadAdByTag

/**
 * description：全屏加载辅助类
 */
val fullAdManagerMap: MutableMap<String, AdFullManager> = mutableMapOf()

/**
 * 加载全屏广告
 * @receiver ComponentActivity
 */
fun ComponentActivity.loadFullAd(
    isUseInsideJudge: Boolean,
    adSwitchStatus: Boolean,
    isVip:Boolean,
    fullId: String?,
    tag: String?,
    adListener: IAdListener?,
) {
    // Calls without a tag all share the "LoadFullVideo" entry.
    val newTag = tag ?: "LoadFullVideo"
    if(!checkSDKInit("全屏", adListener)) return
    val adConfig = getAdConfig()
    val logTag = "全屏"
    checkCanLoadAdByTag(
        this,
        isUseInsideJudge,
        adSwitchStatus,
        isVip, newTag, logTag, false, adConfig?.intervalTime ?: 180
    ){ canLoad, errorEnum, errorMsg ->
        if(!canLoad){
            toast("后台配置参数不符合显示$logTag ，时间间隔改小点试试")
            adListener?.onAdLoadError(errorMsg)
            adListener?.onAdLoadError(errorEnum, errorMsg)
            return@checkCanLoadAdByTag
        }
        // An existing manager is reused as it is, so the fullId and adListener of later calls with
        // the same tag are ignored until that manager removes itself on destroy.
        if(!fullAdManagerMap.containsKey(newTag)){
            fullAdManagerMap[newTag] = AdFullManager(this, fullId ?: getAdConfig()?.fullScreenVideoId , getAdConfig()!!, adListener, newTag)
        }
        fullAdManagerMap[newTag]?.loadInterstitialAd()
    }
}
