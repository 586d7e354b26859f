/*
 * Updates the SMS button after a send attempt: when sending is true, a 60-step countdown restyles
 * it and clears isSendSms in onFinish; otherwise isSendSms is cleared at once.
 */
package com.rz.lib_user.ui

import android.graphics.Color
import com.lanrania.lib_base.ext.countDownCoroutines
import androidx.lifecycle.lifecycleScope
import com.rz.lib_user.R

//发短信
internal fun LoginActivity.handleSmsSend(sending: Boolean) {
    if (sending) {
        // Each tick shows the remaining seconds, e.g. (42s); isSendSms stays true until onFinish,
        // so taps during the countdown request nothing.
        countDownCoroutines(60, lifecycleScope, {
            binding.tvSms.setBackgroundResource(R.drawable.shape_login_confirm_un_sel_bg)
            binding.tvSms.text = "(${it}s)"
            binding.tvSms.setTextColor(Color.parseColor("#AA966A"))
        }, onFinish = {
            isSendSms = false
            binding.tvSms.setBackgroundResource(R.drawable.shape_login_confirm_sel_bg)
            binding.tvSms.setTextColor(Color.WHITE)
            binding.tvSms.text = "获取验证码"
        })
    } else {
        isSendSms = false
    }
}
