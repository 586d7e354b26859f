package com.rz.lib_user.ui

import kotlinx.coroutines.flow.receiveAsFlow

/**
 * 验证码发送结果: handed to handleSmsSend, which starts the countdown or re-enables the button.
 */
internal suspend fun observeSms(activity: LoginActivity) {
    // Each receiveAsFlow collector shares the channel; every result reaches exactly one collector.
    activity.model.smsState.receiveAsFlow().collect {
        activity.handleSmsSend(it)
    }
}
