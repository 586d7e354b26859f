/*
 * Converts dp to whole pixels; 10 dp at density 2.75 gives 27.5 + 0.5, truncated to 28.
 */
package com.lanrania.lib_base.utils

import android.content.Context

object DensityUtil {

    /** dp 转 px，四舍五入 */
    fun dp2px(context: Context, dp: Float): Int =
        (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
