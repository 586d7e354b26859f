/*
 * Fetches the ad configuration for this package, channel and version code into adConfigEntity,
 * which AdShowHelper.checkShowAd reads. Outside debug builds, a rooted device, an emulator or
 * enabled developer options skips the request and leaves the config as it was, which is null
 * unless set earlier, so every space check fails. success is called on every path, so callers can
 * always continue.
 */
package com.lanrania.module_ad_switch_manager

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.lanrania.module_ad_switch_manager.config.AdSwitchRequestUtils
import com.lanrania.module_ad_switch_manager.config.entity.AdConfigEntity

import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

object AdSwitchConfigUtils {
    /**
     * Stays null until a request returns code 10000.
     */
    var adConfigEntity: AdConfigEntity? = null

    fun request(channel: String, success: () -> Unit) {
        if (AppUtils.isAppDebug()) {
            LogUtils.d("Debug环境, 跳过设备监测")
        } else {
            val deviceRooted = DeviceUtils.isDeviceRooted()
            val emulator = DeviceUtils.isEmulator()
            val developmentSettingsEnabled = DeviceUtils.isDevelopmentSettingsEnabled()
            LogUtils.d("判断设备是否 root: $deviceRooted"
                    + ", 判断是否是模拟器: $emulator"
                    + ", 开发者选项是否打开: $developmentSettingsEnabled")

            if (deviceRooted || emulator || developmentSettingsEnabled) {
                success()
                return
            }
        }

        // A new scope with no parent Job or dispatcher, so launch runs on Dispatchers.Default and
        // success is invoked on that background thread.
        val coroutineScope = CoroutineScope(EmptyCoroutineContext)
        coroutineScope.launch {
            // A failed request (offline, server unreachable) counts as no answer.
            val baseResponseEntity = try {
                AdSwitchRequestUtils
                    .instance
                    .adSwitchApiServer
                    .getAdConfigs(AppUtils.getAppPackageName(), channel, AppUtils.getAppVersionCode().toString())
            } catch (e: Exception) {
                null
            }
            // Only code 10000 replaces the config; otherwise the previous value is kept, and success
            // is called either way.
            if (baseResponseEntity?.code == 10000) {
                adConfigEntity = baseResponseEntity.data
            }
            success()
            // Logged only after success has already run.
            LogUtils.d("请求到的广告配置信息: " + GsonUtils.toJson(baseResponseEntity))
        }
    }
}
