/*
 * Loads a rewarded video through TTAdSdk and shows it on the bound activity as soon as it arrives,
 * forwarding load, show, click, completion, skip and reward events to an optional
 * RewardAdListener. loadRewardAd builds the AdSlot and starts the load. The load listener stores
 * the delivered ad in mTTRewardVideoAd and calls showRewardVideoAd, which attaches one interaction
 * listener for the first play and another for play-again rewards. The manager observes its
 * activity's lifecycle from construction, and on ON_DESTROY it destroys the held ad, drops its
 * rewardManagerMap entry and unregisters.
 */
package com.lanrania.lib_ad.reward

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.lanrania.lib_ad.log
import com.lanrania.lib_ad.printShowInfo
import com.lanrania.lib_ad.toast
import com.lanrania.lib_base_ad.AdConfig
import com.lanrania.lib_base_ad.AdErrorEnum
import com.lanrania.lib_base_ad.CsjRewardInfo
import com.lanrania.lib_base_ad.RewardAdListener
import com.lanrania.lib_base_ad.getPx2dp

/**
 * One instance serves one activity and listener pair. tag is the key under which the extension
 * stores this manager in rewardManagerMap, and it is used here only to remove that entry. rewardId
 * may be null or empty, in which case loadRewardAd reports an error instead of loading.
 */
class AdRewardManager(private val activity: ComponentActivity, private val rewardId: String?, private val adConfig: AdConfig, private val adListener: RewardAdListener?, private val tag: String): LifecycleEventObserver {

    /**
     * Holds the most recent loaded ad; a new load releases the one it replaces, and the last one is
     * destroyed on ON_DESTROY.
     */
    private var mTTRewardVideoAd: TTRewardVideoAd? =null

    private val logTag = "激励视频广告"


    init {
        // Registering in init means the ON_DESTROY cleanup runs even if no ad is ever loaded.
        // onStateChanged removes the observer again.
        activity.lifecycle.addObserver(this)
    }

    /**
     * 是否为这个页面和这个监听加载的管理器
     */
    fun checkOwner(activity: ComponentActivity, adListener: RewardAdListener?) =
        activity == this.activity && adListener == this.adListener




    /**
     * Each successful delivery replaces the held ad and shows it immediately, so a load always
     * ends in a show without any further call from the caller.
     */
    private val mRewardVideoListener: TTAdNative.RewardVideoAdListener =
        object : TTAdNative.RewardVideoAdListener {
            // Both onAdLoadError overloads are called, the message-only one and the one taking
            // AdErrorEnum.AD_ERROR, so a listener that implements either form is told. The
            // previously held ad is left in place.
            override fun onError(code: Int, message: String) {
                log("lib_csj_ad","${logTag}加载错误 onError code = $code msg = $message")
                toast("$logTag 加载错误 $code")
                adListener?.onAdLoadError(message)
                adListener?.onAdLoadError(AdErrorEnum.AD_ERROR,message)
            }
            override fun onRewardVideoAdLoad(ad: TTRewardVideoAd?) {
                log("lib_csj_ad","${logTag}加载完成")
                toast("$logTag 加载完成")
                // The previous ad's mediation manager is destroyed before the field is
                // overwritten. If ad is null, the field becomes null and showRewardVideoAd does
                // nothing.
                mTTRewardVideoAd?.mediationManager?.destroy()
                mTTRewardVideoAd = ad
                showRewardVideoAd()
            }
            @Deprecated("Deprecated in Java")
            override fun onRewardVideoCached() {

            }
            // A different instance delivered here replaces the held ad and is shown as a new
            // playback.
            override fun onRewardVideoCached(ad: TTRewardVideoAd?) {
                log("lib_csj_ad","${logTag}使用缓存加载完成")
                toast("$logTag 使用缓存加载完成")
                // The SDK hands the loaded ad over again once it is cached: that one is already shown.
                if (ad === mTTRewardVideoAd) return
                mTTRewardVideoAd = ad
                showRewardVideoAd()
            }
        }

    /**
     * Listener for the first playback. Each callback logs the event and forwards it to the method
     * of the same name, except that onVideoError goes to the no-argument onAdLoadError and
     * onRewardArrived goes to onAdReward.
     */
    private val mRewardVideoAdInteractionListener = object :
        TTRewardVideoAd.RewardAdInteractionListener {
        override fun onAdShow() {
            log("lib_csj_ad","${logTag}展示")
            adListener?.onAdShow()
        }
        override fun onAdVideoBarClick() {
            log("lib_csj_ad","${logTag}点击")
            adListener?.onAdVideoBarClick()
        }
        override fun onAdClose() {
            log("lib_csj_ad","${logTag}关闭")
            adListener?.onAdClose()
        }
        override fun onVideoComplete() {
            log("lib_csj_ad","${logTag}完成")
            adListener?.onVideoComplete()
        }
        override fun onVideoError() {
            log("lib_csj_ad","${logTag}视频错误")
            adListener?.onAdLoadError()
        }
        override fun onRewardArrived(
            isRewardValid: Boolean,
            rewardType: Int,
            extraInfo: Bundle?
        ) {
            log("lib_csj_ad","${logTag}奖励到达")
            // isRewardValid and rewardType are not checked, so every arrival is forwarded as a
            // reward. A null Bundle becomes the string "null" through Kotlin's nullable toString.
            adListener?.onAdReward(extraInfo.toString(), extraInfo)
        }
        // Left empty, so rewards are reported only through onRewardArrived.
        @Deprecated("Deprecated in Java")
        override fun onRewardVerify(
            rewardVerify: Boolean,
            rewardAmount: Int,
            rewardName: String,
            errorCode: Int,
            errorMsg: String
        ) {
        }
        override fun onSkippedVideo() {
            log("lib_csj_ad","${logTag}跳过")
            adListener?.onSkippedVideo()
        }
    }


    /**
     * Matches the first-play listener except that reward arrival goes to onAdRewardAgain, which
     * lets the caller tell a play-again reward apart from the first one.
     */
    private val mRewardVideoAdPlayAgainInteractionListener : TTRewardVideoAd.RewardAdInteractionListener = object : TTRewardVideoAd.RewardAdInteractionListener {
        override fun onAdShow() {
            log("lib_csj_ad","${logTag}展示")
            adListener?.onAdShow()
        }
        override fun onAdVideoBarClick() {
            log("lib_csj_ad","${logTag}点击")
            adListener?.onAdVideoBarClick()
        }
        override fun onAdClose() {
            log("lib_csj_ad","${logTag}关闭")
            adListener?.onAdClose()
        }
        override fun onVideoComplete() {
            log("lib_csj_ad","${logTag}完成")
            adListener?.onVideoComplete()
        }
        override fun onVideoError() {
            log("lib_csj_ad","${logTag}视频错误")
            adListener?.onAdLoadError()
        }
        override fun onRewardArrived(
            isRewardValid: Boolean,
            rewardType: Int,
            extraInfo: Bundle?
        ) {
            log("lib_csj_ad","${logTag}再次获得奖励到达")
            adListener?.onAdRewardAgain(extraInfo.toString(),extraInfo)
        }
        @Deprecated("Deprecated in Java")
        override fun onRewardVerify(
            rewardVerify: Boolean,
            rewardAmount: Int,
            rewardName: String,
            errorCode: Int,
            errorMsg: String
        ) {

        }
        override fun onSkippedVideo() {
            log("lib_csj_ad","${logTag}跳过")
            adListener?.onSkippedVideo()
        }
    }


    /**
     * rewardInfo is optional. When it is null, the slot carries no mediation reward name, amount
     * or extras.
     */
    fun loadRewardAd(rewardInfo: CsjRewardInfo?){
        // A null or empty id fails before any SDK call, through both error overloads, and leaves
        // mTTRewardVideoAd untouched.
        if (rewardId.isNullOrEmpty()){
            log("lib_csj_ad", "loadSplashAd: ${logTag}ID为空，不加载$logTag")
            toast("$logTag ID为空")
            adListener?.onAdLoadError("${logTag}ID为空，不加载$logTag")
            adListener?.onAdLoadError(AdErrorEnum.AD_ERROR,"${logTag}ID为空，不加载$logTag")
            return
        }
        // The full display size in pixels is used for the image size, while the express view size
        // is converted with getPx2dp. The orientation comes from adConfig.rewardOrientation.num.
        val displayMetrics = activity.resources.displayMetrics
        val width = displayMetrics.widthPixels
        val height = displayMetrics.heightPixels

        val adSlot = AdSlot.Builder()
            .setCodeId(rewardId)
            .setOrientation(this.adConfig.rewardOrientation.num)
            .setImageAcceptedSize(width, height)
            .setExpressViewAcceptedSize(getPx2dp(width), getPx2dp(height))


        if (rewardInfo!=null){
            val mediaExtra = MediationAdSlot.Builder().setRewardName(rewardInfo.rewardName).setRewardAmount(rewardInfo.rewardAmount)
            // Each extra is stored under its key's platformName.
            rewardInfo.mediaExtra.entries.forEach{entry ->
                mediaExtra.setExtraObject(entry.key.platformName,entry.value)
            }
            adSlot.setMediationAdSlot(mediaExtra.build())
        }

        // A new TTAdNative is created on every call. The result arrives asynchronously in
        // mRewardVideoListener, which then shows the ad.
        TTAdSdk.getAdManager().createAdNative(activity).loadRewardVideoAd(adSlot.build(),mRewardVideoListener)

    }


    /**
     * Does nothing when no ad is held. Both interaction listeners are attached before the show
     * call, so the callbacks from this playback reach them.
     */
    private fun showRewardVideoAd(){
        mTTRewardVideoAd?.run {
            this.setRewardAdInteractionListener(mRewardVideoAdInteractionListener)
            this.setRewardPlayAgainInteractionListener(mRewardVideoAdPlayAgainInteractionListener)
            this.showRewardVideoAd(activity)
            mediationManager?.printShowInfo()
        }
    }


    /**
     * 生命周期监听
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Every other lifecycle event is ignored.
        if (event == Lifecycle.Event.ON_DESTROY) {
            log("lib_csj_ad", "onStateChanged: ${logTag}ON_DESTROY")
            mTTRewardVideoAd?.mediationManager?.destroy()
            // Removing this manager's entry (unless a newer manager has taken the tag) lets the next
            // loadRewardAd for this tag build a fresh manager bound to a live activity.
            rewardManagerMap.remove(tag, this)
            activity.lifecycle.removeObserver(this)
        }
    }


}
