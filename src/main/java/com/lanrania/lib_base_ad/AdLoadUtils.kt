/*
 * Gates ad loads per tag: the check reads and writes a file-level map of last allowed times and
 * reports its verdict through a callback rather than a return value. The Activity overload only
 * forwards to it. The file also holds px and dp conversions based on the system display density.
 */
package com.lanrania.lib_base_ad

import android.app.Activity
import android.content.res.Resources

/**
 * 每个广告标识最后一次允许加载的时间，毫秒
 */
private val lastLoadTimeMap = mutableMapOf<String, Long>()

/**
 * 判断标识为 adTag 的广告现在能否加载，结果交给 function(能否加载, 失败类型, 原因)。
 * shouldLoadFlag 为 false 时不做内部判断，直接允许；否则要求用户开启了广告（adSwitchStatus）、
 * 不是vip，且距上次允许加载已过 intervalTime 秒（ignoreIntervalTime 时不看间隔）。
 */
fun checkCanLoadAdByTag(
    shouldLoadFlag: Boolean,
    adSwitchStatus: Boolean,
    isVip: Boolean,
    adTag: String,
    logTag: String,
    ignoreIntervalTime: Boolean,
    intervalTime: Int,
    function: (Boolean, AdErrorEnum, String) -> Unit
) {
    // One timestamp serves both the interval check and the record, so the stored time is the same
    // one that was compared.
    val now = System.currentTimeMillis()
    val reason = when {
        !shouldLoadFlag -> null
        !adSwitchStatus -> "用户关闭了广告，不加载$logTag"
        isVip -> "vip用户，不加载$logTag"
        // With intervalTime 180, a tag allowed at time T is refused until T + 180000 ms. A tag
        // never seen reads 0, so its first check passes. The seconds are widened to Long before
        // multiplying.
        !ignoreIntervalTime && now - (lastLoadTimeMap[adTag] ?: 0L) < intervalTime * 1000L ->
            "距上次加载不足${intervalTime}秒，不加载$logTag"
        else -> null
    }
    if (reason != null) {
        function(false, AdErrorEnum.AD_UNSATISFIED_SHOW, reason)
        return
    }
    // Only allowed loads are recorded, so refused attempts do not restart the interval; a load
    // passed with shouldLoadFlag false still records its time.
    lastLoadTimeMap[adTag] = now
    // 允许加载时失败类型与原因不使用
    function(true, AdErrorEnum.AD_UNSATISFIED_SHOW, "")
}

/**
 * 同上，由页面发起；判断与页面无关
 */
fun checkCanLoadAdByTag(
    activity: Activity,
    shouldLoadFlag: Boolean,
    adSwitchStatus: Boolean,
    isVip: Boolean,
    adTag: String,
    logTag: String,
    isCanIgnoreTimeLimit: Boolean,
    intervalTime: Int,
    function: (Boolean, AdErrorEnum, String) -> Unit
) = checkCanLoadAdByTag(shouldLoadFlag, adSwitchStatus, isVip, adTag, logTag, isCanIgnoreTimeLimit, intervalTime, function)

/**
 * px 转 dp
 */
fun getPx2dp(px: Int): Float = px / Resources.getSystem().displayMetrics.density

/**
 * Without the renamed JVM name, this extension and the top-level getPx2dp(Int) would compile to
 * the same static signature and clash.
 */
@JvmName("px2dp")
fun Int.getPx2dp(): Float = getPx2dp(this)

/**
 * dp 转 px
 */
fun Int.getDp2px(): Float = this * Resources.getSystem().displayMetrics.density
