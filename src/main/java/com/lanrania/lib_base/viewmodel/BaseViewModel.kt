package com.lanrania.lib_base.viewmodel

import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.LogUtils
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel

/**
 * 加载状态，status 为 [BaseViewModel.LOADING_SHOW] 时显示加载框，其它值隐藏。
 */
data class LoadingState(val status: Int)

/**
 * ViewModel基础类：提供加载状态通道和不会让应用崩溃的请求块。
 */
open class BaseViewModel : ViewModel() {

    /**
     * Conflated, so the collector always ends on the latest show/hide state.
     */
    val loadingData = Channel<LoadingState>(Channel.CONFLATED)

    /**
     * Wraps a request block for viewModelScope.launch: a failure is logged and hides the loading
     * dialog instead of crashing the app; cancellation still passes through.
     */
    fun requestIO(block: suspend CoroutineScope.() -> Unit): suspend CoroutineScope.() -> Unit = {
        try {
            block()
        } catch (e: CancellationException) {
            // Rethrown so cancelling the scope ends the coroutine instead of being logged as a
            // request failure.
            throw e
        } catch (e: Throwable) {
            LogUtils.e("请求异常：${e.message}")
            // The dialog is hidden only on failure; a successful block has to hide it itself.
            hideLoading()
        }
    }

    fun showLoading() {
        // trySend never suspends on a conflated channel. A state not yet read is replaced by the
        // newer one.
        loadingData.trySend(LoadingState(LOADING_SHOW))
    }

    fun hideLoading() {
        loadingData.trySend(LoadingState(LOADING_HIDE))
    }

    companion object {
        const val LOADING_SHOW = 1001
        const val LOADING_HIDE = 1002
    }
}
