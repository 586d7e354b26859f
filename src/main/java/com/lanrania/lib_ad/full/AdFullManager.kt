/*
 * Loads a full-screen video ad through TTAdSdk and shows it as soon as it arrives, passing its
 * events on to an optional IAdListener. loadInterstitialAd builds the ad slot and starts the
 * request. The result comes back later to mFullScreenVideoListener, which stores the ad in
 * mTTFullScreenVideoAd and calls showInterstitialFullAd to attach the interaction listener and
 * display it. The manager watches the activity's lifecycle from the moment it is built. On destroy
 * it releases the stored ad and removes its own entry from fullAdManagerMap.
 */
package com.lanrania.lib_ad.full

import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.lanrania.lib_ad.log
import com.lanrania.lib_ad.printShowInfo
import com.lanrania.lib_ad.toast
import com.lanrania.lib_base_ad.AdConfig
import com.lanrania.lib_base_ad.AdErrorEnum
import com.lanrania.lib_base_ad.IAdListener
import com.lanrania.lib_base_ad.getPx2dp

/**
 * description：全屏管理器
 */
class AdFullManager(
    private val activity: ComponentActivity,
    private val fullId: String?,
    private val adConfig: AdConfig,
    private val adListener: IAdListener?,
    private val tag: String,
    ) : LifecycleEventObserver {

    /**
     * Latest loaded ad: null until the first load callback, then read by showInterstitialFullAd
     * and by the destroy cleanup.
     */
    private var mTTFullScreenVideoAd: TTFullScreenVideoAd? = null

    private val logTag = "全屏广告"

    init {
        // Registered at construction so the ON_DESTROY cleanup in onStateChanged runs even if no
        // ad was ever loaded.
        activity.lifecycle.addObserver(this)
    }
    private val mFullScreenVideoListener = object : TTAdNative.FullScreenVideoAdListener{
        // A load failure reaches both onAdLoadError overloads, the enum one with AD_ERROR, and
        // mTTFullScreenVideoAd is left as it was.
        override fun onError(code: Int, message: String) {
            log(msg ="InterstitialFull onError code = $code msg = $message")
            toast("$logTag 加载错误 $code")
            adListener?.onAdLoadError(message)
            adListener?.onAdLoadError(AdErrorEnum.AD_ERROR, message)
        }

        override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd?) {
            log(msg = "${logTag}加载完成")
            toast("$logTag 加载完成")

            // The loaded ad is kept in this field so showInterstitialFullAd and the ON_DESTROY
            // cleanup can both reach it; the one it replaces is released first.
            mTTFullScreenVideoAd?.mediationManager?.destroy()
            mTTFullScreenVideoAd = ad
            showInterstitialFullAd()
        }

        @Deprecated("Deprecated in Java")
        override fun onFullScreenVideoCached() {

        }

        override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd?) {
            log(msg = "${logTag}使用缓存加载完成")
            toast("$logTag" + "使用缓存加载完成")

            // The SDK hands the loaded ad over again once it is cached: that one is already shown.
            if (ad === mTTFullScreenVideoAd) return
            mTTFullScreenVideoAd = ad
            showInterstitialFullAd()
        }
    }
    /**
     * Only logs each playback event and passes it on to adListener; it is attached to each ad just
     * before that ad is shown.
     */
    private val mFullScreenVideoAdInteractionListener = object : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener{

        override fun onAdShow() {
            log(msg = "$logTag" + "展示")
            adListener?.onAdShow()
        }

        override fun onAdVideoBarClick() {
            log(msg = "$logTag" + "点击")
            adListener?.onAdVideoBarClick()
        }

        override fun onAdClose() {
            log(msg = "$logTag" + "关闭")
            adListener?.onAdClose()
        }

        override fun onVideoComplete() {
            log(msg = "$logTag" + "完成")
            adListener?.onVideoComplete()
        }

        override fun onSkippedVideo() {
            log(msg = "$logTag" + "跳过")
            adListener?.onSkippedVideo()
        }
    }

    /**
     * 加载插屏广告
     */
    fun loadInterstitialAd(){
        // A null or empty id is reported through both error overloads and no SDK request is made,
        // so no load callback follows.
        if(fullId.isNullOrEmpty()){
            log(msg = "loadInterstitialAd: $logTag" + "ID为空，不加载" + logTag)
            toast("$logTag" + "ID为空")
            adListener?.onAdLoadError(logTag + "ID为空，不加载" + logTag)
            adListener?.onAdLoadError(AdErrorEnum.AD_ERROR, logTag + "ID为空，不加载" + logTag)
            return
        }
        // The image size asked for is the full screen in pixels; the express width comes from the
        // screen width through getPx2dp, with height 0f.
        val displayMetrics = activity.resources.displayMetrics
        val width = displayMetrics.widthPixels
        val height = displayMetrics.heightPixels
        val adSlot = AdSlot.Builder()
            .setCodeId(fullId)
            .setOrientation(adConfig.interactionOrientation.num)
            .setImageAcceptedSize(width , height )
            .setExpressViewAcceptedSize(getPx2dp(width),0f)
            .setMediationAdSlot(MediationAdSlot.Builder()
                .setMuted(true)
                .setVolume(0.7f)
                .setBidNotify(true)
                .build())
            .build()

        // A new TTAdNative is created for each request; its result arrives later in
        // mFullScreenVideoListener.
        val adNative = TTAdSdk.getAdManager().createAdNative(activity)
        adNative.loadFullScreenVideoAd(adSlot, mFullScreenVideoListener)
    }
    private fun showInterstitialFullAd(){
        mTTFullScreenVideoAd?.run {
            // Set before showFullScreenVideoAd so the events from this showing reach adListener.
            setFullScreenVideoAdInteractionListener(mFullScreenVideoAdInteractionListener)
            this.showFullScreenVideoAd(activity)
            this.mediationManager?.let {
                it.printShowInfo()
            }
        }
    }


    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when(event){
            // Other lifecycle events are ignored. Once the tag's map entry is gone, the next
            // loadFullAd with that tag builds a new manager for the current activity instead of
            // reusing one bound to a destroyed activity.
            Lifecycle.Event.ON_DESTROY -> {
                log(msg = "onStateChanged: $logTag" + "${event.name}")
                mTTFullScreenVideoAd?.mediationManager?.destroy()
                fullAdManagerMap.remove(tag)
                activity.lifecycle.removeObserver(this)
            }
            else -> {

            }
        }
    }

}
