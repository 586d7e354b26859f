/*
 * A manager registers itself on the activity's lifecycle when it is built. loadFlowAd checks the
 * id and requests one express ad. Once loaded, the ad replaces the previously held one and
 * showFlowAd renders it; a successful render puts the ad view into the container in place of its
 * content. Every failure, including an empty result or a failed render, is reported through both
 * onAdLoadError overloads. On ON_DESTROY the held ad is destroyed, the tag's entry leaves
 * flowManagerMap and the observer is unregistered.
 */
package com.lanrania.lib_ad.flow

import android.view.View
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.lanrania.lib_ad.UIUtils
import com.lanrania.lib_ad.log
import com.lanrania.lib_ad.printShowInfo
import com.lanrania.lib_ad.toast
import com.lanrania.lib_base_ad.AdConfig
import com.lanrania.lib_base_ad.AdErrorEnum
import com.lanrania.lib_base_ad.IAdListener
import com.lanrania.lib_base_ad.getPx2dp

/**
 * description：信息流管理器，把一条模板信息流广告加载到容器中，页面销毁时释放并移出 flowManagerMap
 */
class AdFlowManager(
    private val activity: ComponentActivity,
    private val flowContainer: FrameLayout,
    private val flowId: String?,
    adConfig: AdConfig,
    private val tag: String,
    private val adListener: IAdListener?
) : LifecycleEventObserver {

    private val logTag = "信息流广告"
    /**
     * Holds the last loaded ad so that a later load or ON_DESTROY can destroy it.
     */
    private var mFlowAd: TTNativeExpressAd? = null

    /**
     * Registering in the constructor ties each manager to its activity until ON_DESTROY.
     */
    init {
        activity.lifecycle.addObserver(this)
    }

    /**
     * 是否就是这个容器（同一实例）
     */
    fun checkFlowContainer(flowContainer: FrameLayout) = flowContainer == this.flowContainer

    /**
     * 加载信息流广告到 container，宽为容器宽（未布局时为屏幕宽），高自适应
     */
    fun loadFlowAd(container: FrameLayout) {
        // A null or empty id requests nothing, and the toast shows only in debug mode.
        if (flowId.isNullOrEmpty()) {
            log("lib_csj_ad", "loadFlowAd: ${logTag}ID为空，不加载$logTag")
            toast("${logTag}ID为空")
            adListener?.onAdLoadError("${logTag}ID为空，不加载$logTag")
            adListener?.onAdLoadError(AdErrorEnum.AD_ERROR, "${logTag}ID为空，不加载$logTag")
            return
        }
        // A container not yet laid out has width 0, so the screen width is used instead. The width
        // passes through getPx2dp, and 0 is passed as the accepted height.
        val width = if (container.width > 0) container.width else activity.resources.displayMetrics.widthPixels
        val adSlot = AdSlot.Builder()
            .setCodeId(flowId)
            .setAdCount(1)
            .setExpressViewAcceptedSize(getPx2dp(width), 0f)
            .build()
        TTAdSdk.getAdManager().createAdNative(activity).loadNativeExpressAd(adSlot, object : TTAdNative.NativeExpressAdListener {
            override fun onError(code: Int, message: String) {
                log("lib_csj_ad", "${logTag}加载失败, errCode: $code, errMsg: $message")
                toast("$logTag 加载错误 $code")
                adListener?.onAdLoadError("${logTag}加载失败: errCode: $code, errMsg: $message")
                adListener?.onAdLoadError(AdErrorEnum.AD_ERROR, "${logTag}加载失败: errCode: $code, errMsg: $message")
            }

            override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>) {
                // An empty result counts as a load failure and leaves any held ad in place.
                if (ads.isEmpty()) {
                    log("lib_csj_ad", "${logTag}加载成功，但是返回的广告列表为空")
                    adListener?.onAdLoadError("${logTag}加载成功: 但是返回的广告列表为空")
                    adListener?.onAdLoadError(AdErrorEnum.AD_ERROR, "${logTag}加载成功: 但是返回的广告列表为空")
                    return
                }
                log("lib_csj_ad", "${logTag}加载成功")
                // The old ad is destroyed before the new one is kept, so repeated loads on one
                // manager hold at most one ad.
                mFlowAd?.destroy()
                mFlowAd = ads[0]
                showFlowAd(ads[0], container)
            }
        })
    }

    private fun showFlowAd(ad: TTNativeExpressAd, container: FrameLayout) {
        ad.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
            override fun onAdClicked(view: View?, type: Int) {
                adListener?.onAdVideoBarClick()
            }

            override fun onAdShow(view: View?, type: Int) {
                log("lib_csj_ad", "${logTag}展示")
                adListener?.onAdShow()
            }

            override fun onRenderFail(view: View?, msg: String, code: Int) {
                log("lib_csj_ad", "${logTag}渲染失败, errCode: $code, errMsg: $msg")
                adListener?.onAdLoadError("${logTag}渲染失败: errCode: $code, errMsg: $msg")
                adListener?.onAdLoadError(AdErrorEnum.AD_ERROR, "${logTag}渲染失败: errCode: $code, errMsg: $msg")
            }

            override fun onRenderSuccess(view: View?, width: Float, height: Float) {
                // addView throws for a child that already has a parent, so the ad view is first
                // detached from any earlier container.
                UIUtils.removeFromParent(ad.expressAdView)
                // removeAllViews drops whatever the container showed before, including an earlier
                // ad's view.
                container.removeAllViews()
                container.addView(ad.expressAdView)
                toast("$logTag 渲染成功")
                ad.mediationManager?.printShowInfo()
            }
        })
        ad.setDislikeCallback(activity, object : TTAdDislike.DislikeInteractionCallback {
            override fun onSelected(position: Int, value: String, enforce: Boolean) {
                log("lib_csj_ad", "用户点击不喜欢关闭$logTag")
                // The dislike choice only empties the container; the ad object stays held until
                // the next load or ON_DESTROY destroys it.
                container.removeAllViews()
                adListener?.onAdClose()
            }

            override fun onCancel() {}

            override fun onShow() {}
        })
        ad.render()
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            log("lib_csj_ad", "onStateChanged: ${logTag}ON_DESTROY")
            mFlowAd?.destroy()
            // Unregistering inside the callback means this manager receives no further lifecycle
            // events.
            flowManagerMap.remove(tag)
            activity.lifecycle.removeObserver(this)
        }
    }
}
