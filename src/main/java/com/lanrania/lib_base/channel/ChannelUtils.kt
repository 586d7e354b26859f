/*
 * init must run first. Until then, or if the lookup fails, appChannel stays empty, every
 * is...Channel check is false and getNetChannel returns 0. Names are compared ignoring case, so
 * "VIVO" counts as vivo.
 */
package com.lanrania.lib_base.channel

import android.content.Context
import android.content.pm.PackageManager

/**
 * 渠道工具：渠道名读取自清单 meta-data "UMENG_CHANNEL"（vivo / xiaomi / oppo，其它名称为其它渠道）。
 */
object ChannelUtils {

    private const val CHANNEL_KEY = "UMENG_CHANNEL"

    /** 渠道名，未配置时为空字符串 */
    var appChannel: String = ""
        private set

    fun init(context: Context) {
        try {
            val appInfo = context.packageManager
                .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            appChannel = appInfo.metaData?.get(CHANNEL_KEY)?.toString() ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 渠道编号（与归因上报的 channel 一致）：vivo 1，oppo 4，小米 7，其它 0。
     */
    fun getNetChannel(): Int = when {
        // A name matches at most one check, so the branch order does not change the result; for
        // example, "Xiaomi" gives 7.
        isVivoChannel() -> 1
        isOppoChannel() -> 4
        isXmChannel() -> 7
        else -> 0
    }

    fun isVivoChannel(): Boolean = appChannel.equals("vivo", true)

    fun isXmChannel(): Boolean = appChannel.equals("xiaomi", true)

    fun isOppoChannel(): Boolean = appChannel.equals("oppo", true)
}
