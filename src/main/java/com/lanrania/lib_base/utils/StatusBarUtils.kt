/*
 * Sets the window's status bar colour and picks the icon contrast from that colour.
 */
package com.lanrania.lib_base.utils

import android.app.Activity
import android.graphics.Color
import androidx.core.graphics.ColorUtils
import androidx.core.view.WindowCompat

object StatusBarUtils {

    /**
     * 设置状态栏颜色（如 "#FFFFFF"）；浅色背景使用深色状态栏图标，深色或透明背景使用浅色图标。
     */
    fun setStatusBar(activity: Activity, color: String) {
        val parsed = Color.parseColor(color)
        val window = activity.window
        window.statusBarColor = parsed
        // Dark icons only for a non-transparent light colour: #FFFFFF has luminance 1.0, so true;
        // #000000 has 0, so false; any colour with zero alpha gives false.
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars =
            Color.alpha(parsed) != 0 && ColorUtils.calculateLuminance(parsed) > 0.5
    }
}
