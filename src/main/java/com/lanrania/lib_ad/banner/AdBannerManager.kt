/*
 * Loads one express banner ad through TTAdSdk, renders it and puts its view into the given
 * container. loadBannerAd sizes the slot and requests the ad. mBannerListener keeps the first
 * result and calls showBannerAd, which attaches the callbacks and starts rendering.
 * onRenderSuccess then swaps the rendered view into bannerContainer, and failures at each stage go
 * to adListener. The manager observes the activity from construction and on ON_DESTROY destroys
 * the ad and drops itself from the shared manager map.
 */
package com.lanrania.lib_ad.banner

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
import com.lanrania.lib_base_ad.getDp2px
import com.lanrania.lib_base_ad.getPx2dp

class AdBannerManager(
    private val activity: ComponentActivity,
    private val bannerContainer: FrameLayout,
    private val bannerId: String?,
    private val adConfig: AdConfig,
    private val tag: String,
    private val adListener: IAdListener?
) : LifecycleEventObserver {

    private val logTag = "banner广告"
    private var mBannerAd: TTNativeExpressAd? = null

    init {
        // Registered at construction so the ON_DESTROY cleanup in onStateChanged runs without any
        // call from the owner.
        activity.lifecycle.addObserver(this)
    }

    // 加载广告的回调
    private val mBannerListener = object : TTAdNative.NativeExpressAdListener {
        // Each failure is reported through both onAdLoadError overloads, the message-only one and
        // the one with AdErrorEnum.AD_ERROR; the other failure paths below do the same.
        override fun onError(code: Int, message: String) {
            log("lib_csj_ad", "${logTag}加载失败, errCode: $code, errMsg: $message")
            toast("$logTag 加载错误 $code")
            adListener?.onAdLoadError("${logTag}加载失败: errCode: $code, errMsg: $message")
            adListener?.onAdLoadError(AdErrorEnum.AD_ERROR, "${logTag}加载失败: errCode: $code, errMsg: $message")
        }

        override fun onNativeExpressAdLoad(list: List<TTNativeExpressAd>) {
            if (list.isNotEmpty()) {
                log("lib_csj_ad", "${logTag}加载成功")
                toast("$logTag 加载成功")
                // Only the first ad is used, matching the slot's ad count of 1; the one it replaces
                // is released.
                mBannerAd?.destroy()
                mBannerAd = list[0]
                showBannerAd()
            } else {
                // An empty list is treated as a load failure, and mBannerAd keeps whatever ad it
                // held before.
                log("lib_csj_ad", "${logTag}加载成功，但是返回的广告列表为空 ")
                toast("$logTag 加载成功，但是返回的广告列表为空")
                adListener?.onAdLoadError("${logTag}加载成功: 但是返回的广告列表为空")
                adListener?.onAdLoadError(AdErrorEnum.AD_ERROR, "${logTag}加载成功: 但是返回的广告列表为空")
            }
        }
    }

    /**
     * Does nothing when no ad is held. The listeners are set before render() so this ad's render
     * and show callbacks reach mBannerInteractionListener.
     */
    private fun showBannerAd() {
        if (mBannerAd != null) {
            val ttAd = mBannerAd
            log("lib_csj_ad", "$logTag  模板类型：${mBannerAd?.mediationManager?.isExpress.toString()}")
            toast("$logTag 是不是模板：${mBannerAd?.mediationManager?.isExpress.toString()}")
            ttAd!!.setExpressInteractionListener(mBannerInteractionListener)
            ttAd.setDislikeCallback(activity, mDislikeCallback)
            ttAd.render()
        }
    }

    // 广告显示回调
    private val mBannerInteractionListener = object : TTNativeExpressAd.ExpressAdInteractionListener {
        override fun onAdClicked(view: View?, type: Int) {
            log("lib_csj_ad", "${logTag}点击")
            adListener?.onAdVideoBarClick()
        }

        override fun onAdShow(view: View?, type: Int) {
            log("lib_csj_ad", "${logTag}展示")
            adListener?.onAdShow()
        }

        override fun onRenderFail(view: View?, msg: String, code: Int) {
            log("lib_csj_ad", "${logTag}渲染失败, errCode: $code, errMsg: $msg")
            toast("$logTag 渲染失败 $code")
            adListener?.onAdLoadError("${logTag}渲染失败: errCode: $code, errMsg: $msg")
            adListener?.onAdLoadError(AdErrorEnum.AD_ERROR, "${logTag}渲染失败: errCode: $code, errMsg: $msg")
        }

        override fun onRenderSuccess(view: View?, width: Float, height: Float) {
            val ad = mBannerAd ?: return
            val expressView = ad.expressAdView
            // addView fails for a view that still has a parent, so the express view is detached
            // first, and the container is emptied so only this banner is shown.
            UIUtils.removeFromParent(expressView)
            bannerContainer.removeAllViews()
            bannerContainer.addView(expressView)
            log("lib_csj_ad", "${logTag}渲染成功")
            toast("$logTag 渲染成功")
            ad.mediationManager?.printShowInfo()
        }

    }

    // 关闭广告回调
    private val mDislikeCallback: TTAdDislike.DislikeInteractionCallback = object : TTAdDislike.DislikeInteractionCallback {
        // Choosing a dislike reason empties the container and reports onAdClose; the ad object
        // stays in mBannerAd until the activity is destroyed or a new ad loads.
        override fun onSelected(position: Int, value: String, enforce: Boolean) {
            log("lib_csj_ad", "用户点击不喜欢关闭$logTag")
            bannerContainer.removeAllViews()
            adListener?.onAdClose()
        }

        override fun onCancel() {

        }

        override fun onShow() {

        }
    }

    /**
     * Lets the loadBannerAd extension reuse an existing manager for a tag only when it already
     * targets the same container.
     */
    fun checkBannerContainer(bannerContainer: FrameLayout) = bannerContainer == this.bannerContainer

    // 加载广告
    fun loadBannerAd() {
        // A null or empty ID fails fast with the same double error report, without calling the
        // SDK.
        if (bannerId.isNullOrEmpty()) {
            log("lib_csj_ad", "loadBannerAd: ${logTag}ID为空，不加载$logTag")
            toast("${logTag}ID为空")
            adListener?.onAdLoadError("${logTag}ID为空，不加载$logTag")
            adListener?.onAdLoadError(AdErrorEnum.AD_ERROR, "${logTag}ID为空，不加载$logTag")
            return
        }
        val adSlot = AdSlot.Builder()
            .setCodeId(bannerId)
            .setAdCount(1)
        val widthPixels = activity.resources.displayMetrics.widthPixels
        // Height is a quarter of the screen width, a 300:75 ratio; for a 1080 px wide screen, 1080
        // * 75 / 300 = 270 px.
        val height = widthPixels * 75 / 300
        val widthPx: Int
        val heightPx: Int
        // A configured width of -1 selects the full-screen-width banner; any other value uses
        // bannerDpWidth and bannerDpHeight in dp, converted to pixels for the image size.
        if (adConfig.bannerDpWidth == -1) {
            // These hold pixels; the dp values go to the express size below.
            widthPx = widthPixels
            heightPx = height
            adSlot.setImageAcceptedSize(widthPx, heightPx)
            adSlot.setExpressViewAcceptedSize(
                widthPixels.getPx2dp(),
                height.getPx2dp()
            )
        } else {
            widthPx = adConfig.bannerDpWidth.getDp2px().toInt()
            heightPx = adConfig.bannerDpHeight.getDp2px().toInt()
            adSlot.setImageAcceptedSize(widthPx, heightPx)
            adSlot.setExpressViewAcceptedSize(adConfig.bannerDpWidth.toFloat(), adConfig.bannerDpHeight.toFloat())
        }
        log("lib_csj_ad", "banner宽高：$widthPx,$heightPx")
        TTAdSdk.getAdManager().createAdNative(activity).loadBannerExpressAd(adSlot.build(), mBannerListener)
    }

    /**
     * On destroy the ad is released, the entry under tag is removed from the shared map so a later
     * call builds a fresh manager, and the observer unregisters itself.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            log("lib_csj_ad", "onStateChanged: ${logTag}ON_DESTROY")
            mBannerAd?.destroy()
            getBannerManagerMap().remove(tag)
            activity.lifecycle.removeObserver(this)
        }
    }

}
