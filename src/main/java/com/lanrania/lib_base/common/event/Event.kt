package com.lanrania.lib_base.common.event

/**
 * EventBus 事件：type 区分事件（3 退出登录，4 支付结果，obj 为 Boolean），obj 为附带数据。
 */
class Event(val type: Int, val obj: Any? = null)
