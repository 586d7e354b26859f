package com.rz.lib_user.entity

/**
 * 登录信息: the bearer token and the user's membership, stored as JSON by UserInfoManger.
 */
data class LoginEntity(val token: String, val user_info: UserInfo) {

    /**
     * Carries only the membership; the vip_type codes are listed on VipInfo below.
     */
    data class UserInfo(val vip_info: VipInfo)

    /**
     * @param vip_type 0 普通用户, 1 永久会员, 2 月度会员, 3 季度会员, 4 年度会员
     * @param overdue_date 会员到期时间
     */
    data class VipInfo(val vip_type: Int, val overdue_date: String)
}
