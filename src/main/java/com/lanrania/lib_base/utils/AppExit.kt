/*
 * Implements press-back-twice-to-exit. The first press shows a tip and arms preExit. A second
 * press within 2000 ms runs exitCallback, finishes the activity and ends the process with code 0.
 */
package com.lanrania.lib_base.utils

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.mingzhi.lib_base.R
import kotlin.system.exitProcess

object AppExit {

    /**
     * 是否已经执行过一次点击返回
     */
    private var preExit = false

    /**
     * Runs on the main looper 2000 ms after a first press and disarms the flag, so a later press
     * again counts as a first press.
     */
    private val handler = Handler(Looper.getMainLooper()) {
        preExit = false
        true
    }

    fun onBackPressed(
        activity: Activity,
        tipCallback: () -> Unit = {
            Toast.makeText(activity, activity.getString(R.string.base_app_exit_one_more_press), Toast.LENGTH_SHORT).show()
        },
        exitCallback: () -> Unit = {},
    ) {
        if (preExit) {
            exitCallback()
            activity.finish()
            exitProcess(0)
        } else {
            preExit = true
            tipCallback()
            handler.sendEmptyMessageDelayed(0, 2000)
        }
    }
}
