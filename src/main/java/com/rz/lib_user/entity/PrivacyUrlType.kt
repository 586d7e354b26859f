package com.rz.lib_user.entity

/**
 * 协议页面地址, pages shipped in the app's assets.
 */
enum class PrivacyUrlType(val url: String) {
    USER_PRIVACY("file:///android_asset/user_privacy.html"),
    USER_SERVICE("file:///android_asset/user_service.html"),
    VIP_BUY_PRIVACY("file:///android_asset/vip_buy_privacy.html")
}
