/*
 * Reports Umeng analytics events, either plain or with string parameters, and always calls
 * MobclickAgent.onEvent on the main thread. Both overloads share one main-looper handler and the
 * thread check. On the main thread the event is sent directly; on any other thread it is posted to
 * the handler. A debug log line is written in both cases.
 */
package com.lanrania.lib_base.common.statistics

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.blankj.utilcode.util.LogUtils
import com.lanrania.lib_base.ext.toJson
import com.umeng.analytics.MobclickAgent

/**
 * desc: 埋点工具类
 *
 */
object MobClickUtils {
    private val uiHandler = Handler(Looper.getMainLooper())

    private val isInMainThread: Boolean
        /**
         * Compares thread ids, so this is true only on the UI thread itself.
         */
        private get() = Looper.getMainLooper().thread.id == Thread.currentThread().id

    /**
     * @param eventId 简单埋点
     */
    fun updateEvent(context: Context, eventId: String) {
        // A null or empty event id is dropped with no log.
        if (!TextUtils.isEmpty(eventId)) {
            val applicationContext = context.applicationContext
            if (isInMainThread) {
                MobclickAgent.onEvent(applicationContext, eventId)
            } else {
                uiHandler.post { MobclickAgent.onEvent(applicationContext, eventId) }
            }
            // When the event was posted, this log can run before the event is sent.
            LogUtils.d("上传埋点事件: $eventId")
        }
    }

    /**
     * 带参数的埋点
     *
     * @param eventId   事件id
     * @param params    参数
     */
    fun updateEvent(context: Context, eventId: String, params: Map<String, String>) {
        if (!TextUtils.isEmpty(eventId)) {
            val applicationContext = context.applicationContext
            if (isInMainThread) {
                MobclickAgent.onEvent(applicationContext, eventId, params)
            } else {
                uiHandler.post { MobclickAgent.onEvent(applicationContext, eventId, params) }
            }
            LogUtils.d("上传埋点参数: " + params.toJson())
        }
    }
}
