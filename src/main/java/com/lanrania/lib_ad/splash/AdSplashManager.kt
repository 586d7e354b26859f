/*
 * Loads a Pangle (CSJ) splash ad into the given FrameLayout and hands control back to the host
 * through SplashAdListener.jumpToMain when the ad closes or fails. loadSplashAd builds an AdSlot
 * from the container size and AdConfig, optionally adds mediation request info, and passes
 * adNativeCSJSplashAdListener to the SDK. On render success that listener keeps the ad, places its
 * view in the container, and wires up csjSplashAdListener, the card callback and a
 * SplashClickEyeListener. The click-eye flag in SplashClickEyeManager is shared state:
 * loadSplashAd sets it false, onSplashClickEyeReadyToShow sets it true, and onSplashClickEyeClose
 * reads it.
 */
package com.lanrania.lib_ad.splash

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.activity.ComponentActivity
import androidx.annotation.MainThread
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.bytedance.sdk.openadsdk.mediation.ad.MediationSplashRequestInfo
import com.lanrania.lib_ad.SplashCardManager
import com.lanrania.lib_ad.SplashClickEyeManager
import com.lanrania.lib_ad.UIUtils
import com.lanrania.lib_ad.log
import com.lanrania.lib_ad.printShowInfo
import com.lanrania.lib_ad.toast
import com.lanrania.lib_base_ad.AdConfig
import com.lanrania.lib_base_ad.SplashAdListener
import com.lanrania.lib_base_ad.getPx2dp

import java.lang.ref.SoftReference

/**
 * 开屏广告控制器（穿山甲）
 * */
class AdSplashManager(
    private val activity: ComponentActivity,
    private val adContainer: FrameLayout,
    private val splashId: String?,
    private val adConfig: AdConfig,
    private val splashAdListener: SplashAdListener?
) : LifecycleEventObserver {

    /**
     * Prefix used in the log and toast text below.
     */
    private val logTag = "开屏广告"
    /**
     * Set only in onSplashRenderSuccess and read on ON_DESTROY, so a destroy before rendering
     * skips the mediation cleanup.
     */
    private var mSplashAd: CSJSplashAd? = null

    /**
     * Observing the activity from construction lets ON_DESTROY cleanup run without the caller
     * having to do anything.
     */
    init {
        activity.lifecycle.addObserver(this)
        SplashClickEyeManager.init(activity.application)

    }

    /**
     * Attached to the ad in onSplashRenderSuccess, so it only fires for an ad that has rendered.
     */
    val csjSplashAdListener = object : CSJSplashAd.SplashAdListener {
        override fun onSplashAdShow(ad: CSJSplashAd?) {
            log("lib_csj_ad", "onAdShow $logTag" + "展示")
        }

        override fun onSplashAdClick(ad: CSJSplashAd?) {
            log("lib_csj_ad", "onAdClicked $logTag" + "点击")
        }

        override fun onSplashAdClose(ad: CSJSplashAd?, closeType: Int) {
            // Only the skip case asks the ad to start its click-eye view; the other known types
            // just log, and unknown values are ignored.
            when (closeType) {
                1 -> {
                    // 1 点击跳过
                    ad?.startClickEye()
                    log("lib_csj_ad", "onSplashAdClose: $logTag" + "点击跳过")
                }

                2 -> {
                    // 2 点击倒计时结束
                    log("lib_csj_ad", "onSplashAdClose: $logTag" + "点击倒计时结束")
                }

                3 -> {
                    // 3 点击跳转
                    log("lib_csj_ad", "onSplashAdClose: 点击跳转")
                }
            }
            // Reached for every closeType, including values outside 1 to 3.
            splashAdListener?.jumpToMain()
        }
    }

    /**
     * Passed to SplashCardManager.init when the ad renders; onStart deliberately does nothing.
     */
    val splashCardManagerCallback = object : SplashCardManager.Callback {
        override fun onStart() {

        }

        override fun onClose() {
            log("lib_csj_ad", "onClose: 当卡片关闭时回调，您可以在这里处理Activity的关闭操作等")
            // Empties the container before handing control back to the host.
            adContainer.removeAllViews()
            splashAdListener?.jumpToMain()
        }

    }

    /**穿山甲开屏广告监听*/
    private val adNativeCSJSplashAdListener = object : TTAdNative.CSJSplashAdListener {
        // Load success only logs; nothing is shown until onSplashRenderSuccess.
        @MainThread
        override fun onSplashLoadSuccess(bean: CSJSplashAd?) {
            log("lib_csj_ad", "$logTag" + "加载成功")
        }

        @MainThread
        override fun onSplashLoadFail(error: CSJAdError?) {
            log("lib_csj_ad", "${error?.code}: onSplashLoadFail: ${error?.msg}")
            toast("$logTag" + "加载失败，错误码：" + "${error?.code}")
            // Load failure and render failure clean up in the same order: clear the stored
            // click-eye data, empty the container, then jump to main.
            SplashClickEyeManager.getInstance().clearCSJSplashStaticData()
            adContainer.removeAllViews()
            splashAdListener?.jumpToMain()
        }

        @MainThread
        override fun onSplashRenderSuccess(ad: CSJSplashAd?) {
            log("lib_csj_ad", "$logTag" + "渲染成功 宽高${adContainer.width}X${adContainer.height}")
            // Stored before the null check; a null ad skips the whole let block, so nothing is
            // added and jumpToMain is not called here.
            mSplashAd = ad
            mSplashAd?.let { splashAd ->
                //设置SplashView的交互监听器
                splashAd.setSplashAdListener(csjSplashAdListener)
                // The splash view is detached from any old parent first, because addView throws
                // IllegalStateException for a view that already has one.
                UIUtils.removeFromParent(splashAd.splashView)
                //把SplashView 添加到ViewGroup中
                adContainer.removeAllViews()
                adContainer.addView(splashAd.splashView)
                toast("$logTag" + "渲染成功，宽高${adContainer.width}X${adContainer.height}")
                //初始化自定义卡片
                SplashCardManager.getInstance()
                    .init(activity, splashAd, splashAd.splashView, splashCardManagerCallback)
                //设置SplashView的点睛监听
                splashAd.setSplashClickEyeListener(
                    SplashClickEyeListener(
                        activity,
                        adContainer,
                        splashAd.splashView
                    )
                )
                // Stores the ad, its view and the window decor view for later click-eye use;
                // clearCSJSplashStaticData drops them on failure, at animation end and on
                // click-eye close.
                SplashClickEyeManager.getInstance().setCSJSplashInfo(
                    splashAd,
                    splashAd.splashView,
                    activity.window.decorView
                )
                // Show info is printed only when the ad has a mediation manager.
                splashAd.mediationManager?.let { printShowInfo(it) }
            }
        }

        override fun onSplashRenderFail(ad: CSJSplashAd?, error: CSJAdError?) {
            log("lib_csj_ad", "onSplashRenderFail: ${error?.code} ${error?.msg}")
            toast("$logTag" + "渲染失败，错误码：" + "${error?.code}")
            SplashClickEyeManager.getInstance().clearCSJSplashStaticData()
            adContainer.removeAllViews()
            splashAdListener?.jumpToMain()
        }

    }

    /**
     * Sizes are read from the container at call time, so call this after layout; before layout
     * width and height are 0. Express size is passed in dp and image size in raw pixels.
     */
    @MainThread
    fun loadSplashAd(newSplashId: String? = null) {
        // The elvis falls back only on null: loadSplashAd() with constructor id "a" uses "a", but
        // loadSplashAd("") keeps "" and then fails the empty check.
        val id = newSplashId ?: splashId
        if (id.isNullOrEmpty()) {
            log("lib_csj_ad", "loadSplashAd: ${logTag}ID为空，不加载$logTag")
            toast("${logTag}ID为空")
            splashAdListener?.jumpToMain()
            return
        }
        //设置要加载穿山甲
        val adSlotBuilder = AdSlot.Builder()
            .setCodeId(id)
            .setOrientation(adConfig.splashOrientation.num) //横竖屏设置
            .setExpressViewAcceptedSize(
                getPx2dp(adContainer.width),
                getPx2dp(adContainer.height)
            )
            .setImageAcceptedSize(adContainer.width, adContainer.height)

        // Mediation request info is added only when the config supplies one; otherwise the slot
        // carries just the code id, orientation and sizes.
        val splashRequestInfo = adConfig.csjSplashRequestInfo
        //如果有多平台聚合的情况，那么需要在此处为第三方渠道设置RequestInfo
        if (splashRequestInfo != null) {
            val platFormName = splashRequestInfo.platform.platformName //第三方平台的渠道名称
            val platFormSplashCodeId = splashRequestInfo.platformSplashCodeId
            val platFormAppId = splashRequestInfo.appId
            val platFormAppKey = splashRequestInfo.appKey
            val info = object : MediationSplashRequestInfo(
                platFormName,
                platFormSplashCodeId,
                platFormAppId,
                platFormAppKey
            ) {}
            adSlotBuilder.setMediationAdSlot(
                MediationAdSlot.Builder()
                    .setMediationSplashRequestInfo(info)
                    .build()
            )
        }
        //点睛的配置
        SplashClickEyeManager.getInstance().setSupportSplashClickEye(false)
        //load广告，设置超时时间
        val adNative = TTAdSdk.getAdManager().createAdNative(activity)
        // The outcome arrives on adNativeCSJSplashAdListener, with adConfig.splashTimeOut as the
        // load timeout.
        adNative.loadSplashAd(
            adSlotBuilder.build(),
            adNativeCSJSplashAdListener,
            adConfig.splashTimeOut
        )
    }

    /**
     * A nested class, not an inner one, so it gets the activity, container and splash view through
     * its constructor instead of from the manager.
     */
    class SplashClickEyeListener(
        activity: Activity,
        private val mSplashContainer: ViewGroup,
        private val mSplashView: View
    ) :
        CSJSplashAd.SplashClickEyeListener {
        /**
         * A soft reference lets the activity be reclaimed while the SDK still holds this listener,
         * so every use checks get() for null.
         */
        private val mActivity: SoftReference<Activity?> = SoftReference(activity)

        /**
         * Does nothing if the reference has been cleared.
         */
        private fun finishActivity() {
            val activity: Activity = mActivity.get() ?: return
            activity.finish()
        }

        private fun startSplashAnimationStart(bean: CSJSplashAd?) {
            // Without a live activity or an ad there is nothing to animate, so the click-eye step
            // is skipped.
            if (mActivity.get() == null || bean == null) {
                return
            }
            SplashClickEyeManager.getInstance()
                .startSplashClickEyeAnimation(
                    mSplashView,
                    mSplashContainer,
                    object : SplashClickEyeManager.AnimationCallBack {
                        override fun animationStart(animationTime: Int) {
                            //开屏点睛开始的时候,可以隐藏一些布局
                            log("lib_csj_ad", "开屏点睛动画开始")
                        }

                        override fun animationEnd() {
                            log("lib_csj_ad", "开屏点睛动画结束")
                            //开屏点睛开始展示悬浮入口view
                            bean.showSplashClickEyeView(mSplashContainer)
                            SplashClickEyeManager.getInstance().clearCSJSplashStaticData()
                        }
                    })
        }

        /**
         * 当开屏广告能够使用点睛功能时，该回调会被触发
         */
        override fun onSplashClickEyeReadyToShow(bean: CSJSplashAd?) {
            log("lib_csj_ad", "onSplashClickEyeCanShow 开屏点睛准备展示")
            // Setting the flag here is what later lets onSplashClickEyeClose finish the activity.
            SplashClickEyeManager.getInstance().setSupportSplashClickEye(true)
            startSplashAnimationStart(bean)
        }

        // 开屏点睛点击回调
        override fun onSplashClickEyeClick() {
            log("lib_csj_ad", "onSplashClickEyeClick 点睛点击")
        }

        // 开屏点睛关闭回调
        override fun onSplashClickEyeClose() {
            log("lib_csj_ad", "onSplashClickEyeClose 开屏点睛关闭")
            // The activity is finished only if ready-to-show ran after the last loadSplashAd reset
            // the flag to false.
            if (SplashClickEyeManager.getInstance().isSupportSplashClickEye) {
                finishActivity()
            }
            SplashClickEyeManager.getInstance().clearCSJSplashStaticData()
        }
    }

    /**
     * Only ON_DESTROY is handled; removing the observer there stops any further callbacks after
     * cleanup.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_DESTROY -> {
                log("lib_csj_ad", "onStateChanged: ${logTag}ON_DESTROY")
                mSplashAd?.mediationManager?.destroy()
                activity.lifecycle.removeObserver(this)
                adContainer.removeAllViews()
            }

            else -> {}
        }
    }
}
