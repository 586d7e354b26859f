/*
 * Cancelling the Job or the scope stops the count at the next delay and skips onFinish. With total
 * 3 it ticks 3, 2, 1 and calls onFinish one second after the 1; with total <= 0 it finishes at
 * once.
 */
package com.lanrania.lib_base.ext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 倒计时：在主线程每秒回调一次 onTick（total, total-1 … 1），结束后回调 onFinish；scope 取消时停止。
 */
fun countDownCoroutines(
    total: Int,
    scope: CoroutineScope,
    onTick: (Int) -> Unit,
    onFinish: (() -> Unit)? = null,
): Job = scope.launch(Dispatchers.Main) {
    for (i in total downTo 1) {
        onTick(i)
        delay(1000)
    }
    onFinish?.invoke()
}
