/*
 * One shared instance is reached from Java through the static getInstance. init takes the splash
 * ad, its view and a Callback, but keeps none of them.
 */
package com.lanrania.lib_ad

import android.app.Activity
import android.view.View
import com.bytedance.sdk.openadsdk.CSJSplashAd

/**
 * 开屏卡片：带卡片的开屏广告关闭后以卡片继续展示，卡片开始、关闭时回调 Callback。
 */
class SplashCardManager private constructor() {

    interface Callback {
        fun onStart()

        fun onClose()
    }

    /**
     * 开屏渲染后调用。这里的广告SDK不提供卡片，没有卡片要准备，Callback 也不会被调用。
     */
    fun init(activity: Activity, splashAd: CSJSplashAd, splashView: View, callback: Callback) {
    }

    companion object {
        private val instance = SplashCardManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
