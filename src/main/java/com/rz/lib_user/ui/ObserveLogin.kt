package com.rz.lib_user.ui

import kotlinx.coroutines.flow.collectLatest

/**
 * 登录结果: each logged-in user goes to handleLoginSuccess.
 */
internal suspend fun observeLogin(activity: LoginActivity) {
    // The upstream channel is conflated, so only the newest unhandled login arrives here.
    activity.model.loginEntityFlow.collectLatest {
        activity.handleLoginSuccess(it)
    }
}
