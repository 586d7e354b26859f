/*
 * Holds one row of the 我的 settings list, with its icon resource, title and remark, plus the fixed
 * rows that list shows.
 */
package com.rz.lib_user.entity

import com.rz.lib_user.R

/**
 * 我的页面设置项; MineFragment routes a tap by [name].
 */
data class SettingItemEntity(val icon: Int, val name: String, val remarks: String) {

    companion object {
        /**
         * The rows in display order; each remark is empty.
         */
        val data = listOf(
            SettingItemEntity(R.mipmap.agreement, "用户服务协议", ""),
            SettingItemEntity(R.mipmap.privacy, "用户隐私协议", ""),
            SettingItemEntity(R.mipmap.aboutus, "关于我们", "")
        )
    }
}
