/*
 * initAdSdk must run first: it stores the config and debug flag that getAdConfig and toast read,
 * then starts the SDK. Before it runs, getAdConfig returns null and toast shows nothing. Ad
 * loaders call checkSDKInit to stop early while the SDK is not ready.
 */
package com.lanrania.lib_ad

import android.app.Application
import android.util.Log
import com.blankj.utilcode.util.ToastUtils
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager
import com.lanrania.lib_base_ad.AdConfig
import com.lanrania.lib_base_ad.AdErrorEnum
import com.lanrania.lib_base_ad.IAdListener

/**
 * 初始化广告SDK时的配置，未初始化时为 null
 */
private var sdkAdConfig: AdConfig? = null

/**
 * 调试时才弹出广告状态的 toast
 */
private var isDebugMode = false

/**
 * 用 adConfig 初始化并启动穿山甲SDK，启动成功或失败都回调 callback
 */
fun initAdSdk(application: Application, isDebug: Boolean, adConfig: AdConfig, callback: () -> Unit) {
    sdkAdConfig = adConfig
    isDebugMode = isDebug
    TTAdSdk.init(
        application,
        TTAdConfig.Builder().appId(adConfig.adAppId).useMediation(adConfig.csjUseMediation).build()
    )
    // callback runs on both success and failure, so the caller's startup goes on either way; only
    // the log tells the two apart.
    TTAdSdk.start(object : TTAdSdk.Callback {
        override fun success() {
            log(msg = "广告SDK启动成功")
            callback()
        }

        override fun fail(code: Int, msg: String?) {
            log(msg = "广告SDK启动失败 code = $code msg = $msg")
            callback()
        }
    })
}

fun getAdConfig(): AdConfig? = sdkAdConfig

/**
 * SDK已启动时返回 true；否则把错误告诉 adListener 并返回 false
 */
fun checkSDKInit(logTag: String, adListener: IAdListener?): Boolean {
    if (TTAdSdk.isSdkReady()) return true
    log(msg = "广告SDK未启动，不加载$logTag")
    // The error goes to both onAdLoadError overloads, the second one tagged AD_ERROR.
    adListener?.onAdLoadError("广告SDK未启动，不加载$logTag")
    adListener?.onAdLoadError(AdErrorEnum.AD_ERROR, "广告SDK未启动，不加载$logTag")
    return false
}

fun toast(msg: String) {
    if (isDebugMode) ToastUtils.showShort(msg)
}

fun log(tag: String = "lib_csj_ad", msg: String) {
    Log.d(tag, msg)
}

/**
 * 打印广告展示时聚合管理器的信息
 */
fun printShowInfo(manager: MediationBaseManager) {
    log(msg = "展示信息：${manager.javaClass.simpleName} isReady = ${manager.isReady}")
}

/**
 * JvmName is needed because this extension and printShowInfo(manager) would otherwise compile to
 * the same static JVM method.
 */
@JvmName("printManagerShowInfo")
fun MediationBaseManager.printShowInfo() = printShowInfo(this)
