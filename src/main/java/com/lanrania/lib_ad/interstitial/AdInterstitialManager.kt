/*
 * Loads a full-screen interstitial ad through TTAdSdk for one activity and shows it as soon as the
 * SDK delivers it. loadInterstitialAd builds the AdSlot and hands mFullScreenVideoListener to the
 * SDK. The load or cached callback stores the ad in mTTFullScreenVideoAd and calls
 * showInterstitialFullAd, which attaches mFullScreenVideoAdInteractionListener before showing.
 * Outcomes are forwarded to adListener. Lifecycle events set isInForeground, which gates loading,
 * and ON_DESTROY releases the held ad, drops this manager from interstitialManagerMap and
 * unregisters it.
 */
package com.lanrania.lib_ad.interstitial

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
 * tag is the key this instance is stored under in interstitialManagerMap, and it is used only to
 * remove that entry on ON_DESTROY.
 */
class AdInterstitialManager(
    private val activity: ComponentActivity,
    private val interstitialId: String?,
    private val adConfig: AdConfig,
    private val adListener: IAdListener?,
    private val tag: String
) : LifecycleEventObserver {

    /**
     * Starts false, so a load is refused until ON_START has been delivered; ON_STOP sets it back
     * to false.
     */
    private var isInForeground: Boolean = false
    /**
     * Holds the most recently delivered ad, which is the one showInterstitialFullAd shows and the
     * one destroyed on ON_DESTROY or when a newer ad loads.
     */
    private var mTTFullScreenVideoAd: TTFullScreenVideoAd? = null
    private val logTag: String = "插屏广告"

    /**
     * A lifecycle replays events up to its current state when an observer is added, so a manager
     * built for an already started activity receives ON_START here and can load at once.
     */
    init {
        activity.lifecycle.addObserver(this)
    }

    /**
     * 是否为这个页面加载的管理器
     */
    fun checkActivity(activity: ComponentActivity) = activity == this.activity

    //全屏广告监听
    private val mFullScreenVideoListener: TTAdNative.FullScreenVideoAdListener =
        object : TTAdNative.FullScreenVideoAdListener {
            // Both onAdLoadError overloads are called, the plain message first and then the
            // AdErrorEnum.AD_ERROR variant, so a listener implementing either one is notified; the
            // empty-ID path in loadInterstitialAd uses the same pair.
            override fun onError(code: Int, message: String) {
                //固定数据回调流程【1 onError】
                log("lib_csj_ad", "${logTag}加载错误 onError code = $code msg = $message")
                toast("$logTag 加载错误 $code")

                //AD_ERROR
                adListener?.onAdLoadError(message)
                adListener?.onAdLoadError(AdErrorEnum.AD_ERROR, message)

            }

            // Showing happens inside this callback, so each successful load ends in a show; a null
            // ad is stored as is, and showInterstitialFullAd then does nothing.
            override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd?) {
                //固定数据回调流程：【2加载完成 onFullScreenVideoAdLoad】
                log("lib_csj_ad", "${logTag}加载完成")
                toast("$logTag 加载完成")

                // The latest loaded ad replaces the previous one, which is released here; the last
                // one is released on ON_DESTROY.
                this@AdInterstitialManager.mTTFullScreenVideoAd?.mediationManager?.destroy()
                this@AdInterstitialManager.mTTFullScreenVideoAd = ad

                showInterstitialFullAd()
            }

            @Deprecated("Deprecated in Java")
            override fun onFullScreenVideoCached() {

            }

            // Compared by reference, so only the exact instance already held is skipped. Any other
            // ad, including null when a non-null ad is held, becomes the held ad and is shown.
            override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd?) {
                //可接可以不接 使用缓存加载
                log("lib_csj_ad", "${logTag}使用缓存加载完成")
                toast("${logTag}使用缓存加载完成")

                // After the load callback the SDK hands the same ad over again once it is cached;
                // that one is already shown.
                if (ad === this@AdInterstitialManager.mTTFullScreenVideoAd) return

                this@AdInterstitialManager.mTTFullScreenVideoAd = ad

                showInterstitialFullAd()
            }

        }

    /**
     * Relays the show, click, close, completion and skip events of the displayed ad to adListener,
     * logging each one first. It keeps no state of its own.
     */
    private val mFullScreenVideoAdInteractionListener: TTFullScreenVideoAd.FullScreenVideoAdInteractionListener =
        object : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
            override fun onAdShow() {
                //展示
                log("lib_csj_ad", "${logTag}展示")
                adListener?.onAdShow()
            }

            override fun onAdVideoBarClick() {
                //点击
                log("lib_csj_ad", "${logTag}点击")
                adListener?.onAdVideoBarClick()
            }

            override fun onAdClose() {
                //关闭
                log("lib_csj_ad", "${logTag}关闭")
                adListener?.onAdClose()
            }

            override fun onVideoComplete() {
                //完成
                log("lib_csj_ad", "${logTag}完成")
                adListener?.onVideoComplete()
            }

            override fun onSkippedVideo() {
                //跳过
                log("lib_csj_ad", "${logTag}跳过")
                adListener?.onSkippedVideo()
            }

        }

    /**
     * 加载插屏广告
     * */
   fun loadInterstitialAd() {

        // The constructor accepts a nullable interstitialId, so the check is repeated here even
        // though callers may have validated the ID already.
        if (interstitialId.isNullOrEmpty()) {
            log("lib_csj_ad", "loadInterstitialAd: ${logTag}ID为空，不加载${logTag}")
            toast("${logTag}ID为空")

            adListener?.onAdLoadError("${logTag}ID为空，不加载${logTag}")
            adListener?.onAdLoadError(AdErrorEnum.AD_ERROR, "${logTag}ID为空，不加载${logTag}")
            return
        }

        //防止切后台回来还加载广告
        if (!isInForeground) {
            // Returns without calling adListener, so a caller gets no error callback when a load
            // is refused in the background.
            log("lib_csj_ad", "${activity.javaClass.simpleName}未进入前台，不加载${logTag}")
            return
        }

        // The full screen size in pixels is passed as the accepted image size, while the express
        // view gets only the width, converted by getPx2dp, and a height of 0f.
        val displayMetrics = activity.resources.displayMetrics
        val mWidth: Int = displayMetrics.widthPixels
        val mHeight: Int = displayMetrics.heightPixels

        //step1:创建TTAdNative对象，用于调用广告请求接口
        val adNativeLoader: TTAdNative = TTAdSdk.getAdManager().createAdNative(activity)

        //step2:创建广告请求参数AdSlot
        val adSlot: AdSlot = AdSlot.Builder()
            .setCodeId(interstitialId)
            //根据后台  设置广告方向
            .setOrientation(adConfig.interactionOrientation.num)
            .setImageAcceptedSize(mWidth, mHeight)
            // 必传参数，仅用于个性化模板广告的宽度，个性化渲染路线并不支持同步返回view宽高，所以需要在代码位注册的时候就将代码位的宽度记录，单位dp
            .setExpressViewAcceptedSize(
                getPx2dp(mWidth),
                0f
            )
            .setMediationAdSlot(
                MediationAdSlot.Builder()
                    //是否静音
                    .setMuted(true)
                    //请务必配置为0.7
                    .setVolume(0.7f)
                    .setBidNotify(true)
                    .build()
            )
            .build()

        //step3:使用TTAdNative对象，调用广告请求接口
        adNativeLoader.loadFullScreenVideoAd(
            adSlot,
            mFullScreenVideoListener
        )
    }

    /**
     * 在广告请求成功回调之后展示广告
     */
    private fun showInterstitialFullAd() {
        // Does nothing when no ad is held. The interaction listener is set before
        // showFullScreenVideoAd so that the events of this show reach adListener.
        mTTFullScreenVideoAd?.run {
            setFullScreenVideoAdInteractionListener(mFullScreenVideoAdInteractionListener)
            showFullScreenVideoAd(activity)

            //调用广告Mediation相关的信息埋点
            this.mediationManager?.run {
                printShowInfo()
            }
        }
    }

//生命周期管理--------------------------------------------------------------------------------------
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> {
                //应用进入前台
                isInForeground = true
                log("lib_csj_ad", "${activity.javaClass.simpleName}处于前台")
            }

            Lifecycle.Event.ON_STOP -> {
                //应用进入后台
                isInForeground = false
                log("lib_csj_ad", "${activity.javaClass.simpleName}处于后台")
            }

            // Only this event releases the ad; ON_STOP just clears isInForeground and keeps the
            // held ad.
            Lifecycle.Event.ON_DESTROY -> {
                log("lib_csj_ad", "onStateChanged: ${logTag}ON_DESTROY")

                mTTFullScreenVideoAd?.mediationManager?.destroy()

                // Removing this manager's entry (unless another activity's manager has taken the tag)
                // lets the next load under the same tag build a fresh manager for the new activity.
                interstitialManagerMap.remove(tag, this)

                // Unregistering comes last, so no further lifecycle events reach this manager
                // after its ad is released and its map entry is gone.
                activity.lifecycle.removeObserver(this)
            }

            else -> {}
        }
    }


}
