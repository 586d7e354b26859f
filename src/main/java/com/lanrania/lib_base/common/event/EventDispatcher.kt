/*
 * Both events go to the default EventBus instance, so only subscribers registered there receive
 * them. A pay result carries its success flag as obj.
 */
package com.lanrania.lib_base.common.event

import org.greenrobot.eventbus.EventBus

/**
 * 通过 EventBus 发送 [Event]。
 */
object EventDispatcher {

    private const val EXIT_LOGIN = 3
    private const val PAY_RESULT = 4

    /** 退出登录 */
    fun notifyExitLogin() {
        EventBus.getDefault().post(Event(EXIT_LOGIN))
    }

    /** 支付结果：是否支付成功 */
    fun notifyPayResult(success: Boolean) {
        EventBus.getDefault().post(Event(PAY_RESULT, success))
    }
}
