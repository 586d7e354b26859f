package com.lanrania.lib_ad.flow

import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import com.lanrania.lib_ad.checkSDKInit
import com.lanrania.lib_ad.getAdConfig
import com.lanrania.lib_ad.toast
import com.lanrania.lib_base_ad.IAdListener
import com.lanrania.lib_base_ad.checkCanLoadAdByTag

/**
 * description：信息流加载辅助类
 */
val flowManagerMap: MutableMap<String, AdFlowManager> = mutableMapOf()

/**
 * 加载信息流广告
 * @param isUseInsideJudge Boolean 是否使用内部判断，包含vip
 * @param adSwitchStatus Boolean 外部判断，用户设置是否开启广告
 * @param flowId String? 广告位id
 * @param flowContainer FrameLayout 广告容器
 * @param tag String? 广告管理器标识
 * @param adListener IAdListener? 广告监听器
 */
fun ComponentActivity.loadFlowAd(
    isUseInsideJudge: Boolean,
    adSwitchStatus: Boolean,
    isVip:Boolean,
    flowId: String?,
    flowContainer: FrameLayout,
    tag: String?,
    adListener: IAdListener?,
) {
    // Untagged calls all share the "LoadFlow" manager.
    val newTag = tag ?: "LoadFlow"
    // The SDK check runs first. If it fails, neither the interval check nor the load happens.
    if(!checkSDKInit("信息流", adListener)) return
    val adConfig = getAdConfig()
    val logTag = "信息流"
    // Without a config, an interval of 180 is used.
    checkCanLoadAdByTag(
        this,
        isUseInsideJudge,
        adSwitchStatus,isVip, newTag, logTag, false, adConfig?.intervalTime ?: 180
    ){ canLoad, errorEnum, errorMsg ->
        if(!canLoad){
            // A false result calls both error overloads and then stops, so no manager is created
            // or reused.
            toast("后台配置参数不符合显示$logTag ，时间间隔改小点试试")
            adListener?.onAdLoadError(errorMsg)
            adListener?.onAdLoadError(errorEnum, errorMsg)
            return@checkCanLoadAdByTag
        }
        // an existing manager is replaced only when it is bound to a different container
        if(flowManagerMap.containsKey(newTag)){
            // A manager bound to another container is replaced, dropping the old one together with
            // its listener.
            if(flowManagerMap[newTag]?.checkFlowContainer(flowContainer) == false){
                // The explicit flowId wins; otherwise the configured id is used, which may still
                // be null. getAdConfig()!! throws if the config disappeared after the SDK check.
                flowManagerMap[newTag] = AdFlowManager(this, flowContainer, flowId ?: getAdConfig()?.informationFlowId , getAdConfig()!!, newTag, adListener)
            }
        }else{
            // The listener is fixed at construction, so a reused manager keeps reporting to its
            // first caller's listener.
            flowManagerMap[newTag] = AdFlowManager(this, flowContainer, flowId ?: getAdConfig()?.informationFlowId , getAdConfig()!!, newTag, adListener)
        }
        // Loading runs for both new and reused managers, always into the container passed in this
        // call.
        flowManagerMap[newTag]?.loadFlowAd(flowContainer)
    }
}
