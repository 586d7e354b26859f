/*
 * Gates, validates and then loads a rewarded video through an AdRewardManager cached per tag in
 * rewardManagerMap. The steps run in order: the SDK init check, then checkCanLoadAdByTag, then,
 * inside its callback, the id and config checks, and finally reuse or creation of the manager
 * followed by the load.
 */
package com.lanrania.lib_ad.reward

import androidx.activity.ComponentActivity
import com.lanrania.lib_ad.checkSDKInit
import com.lanrania.lib_ad.getAdConfig
import com.lanrania.lib_ad.toast
import com.lanrania.lib_base_ad.AdErrorEnum
import com.lanrania.lib_base_ad.CsjRewardInfo
import com.lanrania.lib_base_ad.RewardAdListener
import com.lanrania.lib_base_ad.checkCanLoadAdByTag

//用于记录扩展中对应加载实例记录表
val rewardManagerMap = mutableMapOf<String,AdRewardManager>()

/***
 * 加载并展示激励视频广告，同一 tag 复用同一个 AdRewardManager。
 */
fun ComponentActivity.loadRewardAd(isUseInsideJudge: Boolean, adSwitchStatus:Boolean, isVip: Boolean, rewardId:String?  ,tag:String? ,rewardInfo: CsjRewardInfo?,  adListener:RewardAdListener?,ignoreIntervalTime: Boolean = false){
    // Untagged callers all share this default key, and so share one map entry.
    val adTag = tag?:"LoadReward"
    if (!checkSDKInit("激励视频",adListener)) return
    val adConfig = getAdConfig()

    // The interval falls back to 180 when there is no config. A rejection reports msg through both
    // overloads, with coed as the code.
    checkCanLoadAdByTag(isUseInsideJudge, adSwitchStatus = adSwitchStatus, isVip = isVip, adTag, "激励视频", ignoreIntervalTime = ignoreIntervalTime, intervalTime = adConfig?.intervalTime ?: 180, function = {isCanLoad, coed, msg ->
        if (!isCanLoad){
            toast("后台配置参数不符合显示激励视频 ，时间间隔改小点试试")
            adListener?.onAdLoadError(msg)
            adListener?.onAdLoadError(coed,msg)
            return@checkCanLoadAdByTag
        }
        if ((rewardId ?: getAdConfig()?.rewardVideoId).isNullOrEmpty()){
            toast("激励视频 ID为空")
            adListener?.onAdLoadError("激励视频ID为空，不加载激励视频广告")
            adListener?.onAdLoadError(AdErrorEnum.AD_ERROR,"激励视频ID为空，不加载激励视频广告")
            return@checkCanLoadAdByTag
        }
        val config = getAdConfig()
        if (config == null){
            adListener?.onAdLoadError("广告配置为空，不加载激励视频广告")
            adListener?.onAdLoadError(AdErrorEnum.AD_ERROR,"广告配置为空，不加载激励视频广告")
            return@checkCanLoadAdByTag
        }
        // A manager kept for this tag is reused only by the same activity with the same listener.
        if (rewardManagerMap[adTag]?.checkOwner(this, adListener) != true){
            // The replaced manager is not released here; it keeps observing its own activity until
            // ON_DESTROY.
            rewardManagerMap[adTag] = AdRewardManager(this,rewardId?: config.rewardVideoId,config,adListener,adTag)
        }
        rewardManagerMap[adTag]?.loadRewardAd(rewardInfo)
    })
}
