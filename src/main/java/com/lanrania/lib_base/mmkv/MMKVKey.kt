/*
 * Constant key strings for the first-open time, user info and first privacy-policy display.
 */
package com.lanrania.lib_base.mmkv

object MMKVKey {

    /**
     * 首次开启APP时间,用于判断距离首次开启时间
     */
    const val FIRST_OPEN_TIME = "FIRST_OPEN_TIME"

    /**
     * 用户信息
     */
    const val USER_INFO = "USER_INFO"

    /**
     * 首次展示隐私政策
     */
    const val FIRST_SHOW_PRIVACY = "FIRST_SHOW_PRIVACY"


}
