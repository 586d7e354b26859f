/*
 * Each check compares Build.BRAND with one distinct name, so at most one of them returns true.
 */
package com.lanrania.lib_base.utils

import android.os.Build

/**
 * 根据设备品牌（Build.BRAND，不区分大小写）判断手机厂商。
 */
object BrandUtil {

    fun isVivo(): Boolean = Build.BRAND.equals("vivo", true)

    fun isXiaoMi(): Boolean = Build.BRAND.equals("xiaomi", true)

    fun isOppo(): Boolean = Build.BRAND.equals("oppo", true)
}
