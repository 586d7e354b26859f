package com.rz.lib_user.entity

/**
 * 微信预支付订单, copied field by field into the WeChat PayReq.
 */
data class WxOrderEntity(
    val appId: String,
    val partnerId: String,
    val prepayId: String,
    val packageValue: String,
    val nonceStr: String,
    val timeStamp: String,
    val paySign: String
)
