package com.lanrania.lib_base.common.event

import org.greenrobot.eventbus.EventBus

/**
 * 通过 EventBus 发送 [Event]。
 */
object EventDispatcher {

    private const val EXIT_LOGIN = 3

    /** 退出登录 */
    fun notifyExitLogin() {
        EventBus.getDefault().post(Event(EXIT_LOGIN))
    }
}
