/*
 * One shared instance holds the splash state set by setCSJSplashInfo until
 * clearCSJSplashStaticData. The window size lives in the companion and is set by
 * init(application). That call must come before startSplashClickEyeAnimation, or both sizes stay 0
 * and the view scales to nothing.
 */
package com.lanrania.lib_ad

import android.app.Application
import android.view.View
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.CSJSplashAd

/**
 * 开屏点睛：开屏关闭时，开屏画面缩小到屏幕右下角，成为悬浮的小窗口。
 */
class SplashClickEyeManager private constructor() {

    interface AnimationCallBack {
        fun animationStart(animationTime: Int)

        fun animationEnd()
    }

    private var supportSplashClickEye = false
    private var splashAd: CSJSplashAd? = null
    private var splashView: View? = null
    private var decorView: View? = null

    /** 当前开屏是否可以点睛 */
    val isSupportSplashClickEye: Boolean
        get() = supportSplashClickEye

    fun setSupportSplashClickEye(support: Boolean) {
        supportSplashClickEye = support
    }

    /** 记下点睛用到的开屏广告、开屏画面与开屏页的 decorView */
    fun setCSJSplashInfo(splashAd: CSJSplashAd, splashView: View, decorView: View) {
        this.splashAd = splashAd
        this.splashView = splashView
        this.decorView = decorView
    }

    fun clearCSJSplashStaticData() {
        splashAd = null
        splashView = null
        decorView = null
    }

    /**
     * 把 splashView 向右下角缩小到点睛窗口大小，然后从 container 移除并回调 animationEnd
     */
    fun startSplashClickEyeAnimation(splashView: View, container: ViewGroup, callBack: AnimationCallBack) {
        callBack.animationStart(ANIMATION_TIME)
        // Putting the pivot at the bottom-right corner makes the view shrink toward that corner.
        // Each scale is the target size over the current size, and a view not yet measured gets 0.
        splashView.pivotX = splashView.width.toFloat()
        splashView.pivotY = splashView.height.toFloat()
        splashView.animate()
            .scaleX(if (splashView.width > 0) clickEyeWidth.toFloat() / splashView.width else 0f)
            .scaleY(if (splashView.height > 0) clickEyeHeight.toFloat() / splashView.height else 0f)
            .setDuration(ANIMATION_TIME.toLong())
            .withEndAction {
                // The view keeps its shrunk scale; it is removed from container before
                // animationEnd is called.
                container.removeView(splashView)
                callBack.animationEnd()
            }
            .start()
    }

    companion object {
        private const val ANIMATION_TIME = 300
        private val instance = SplashClickEyeManager()

        /** 点睛窗口宽高，px */
        private var clickEyeWidth = 0
        private var clickEyeHeight = 0

        @JvmStatic
        fun getInstance() = instance

        /** 按屏幕大小定点睛窗口：宽为屏幕短边的 3/10，高宽比 16:9 */
        @JvmStatic
        fun init(application: Application) {
            val metrics = application.resources.displayMetrics
            // With integer math, a 1080 x 2340 screen gives 1080 * 3 / 10 = 324 px wide and 324 *
            // 16 / 9 = 576 px high. The short side is used in either orientation.
            clickEyeWidth = minOf(metrics.widthPixels, metrics.heightPixels) * 3 / 10
            clickEyeHeight = clickEyeWidth * 16 / 9
        }
    }
}
