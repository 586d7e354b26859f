package com.lanrania.module_ad_switch_manager.config.entity

/**
 * 广告开关服务的应答，code 为 10000 时 data 有效
 */
data class BaseResponseEntity<T>(val code: Int, val msg: String?, val data: T?)
