/*
 * Provides account management. Logging out clears the stored login info and closes the screen.
 * Deleting the account first asks for confirmation in an AlertDialog, then calls model.logOff with
 * the stored token. initData starts the observeUser collector in lifecycleScope.
 */
package com.rz.lib_user.ui

import android.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.lanrania.lib_base.activity.MVVMBaseActivity
import com.lanrania.lib_base.utils.StatusBarUtils
import com.rz.lib_user.UserInfoManger
import com.rz.lib_user.databinding.ActivityUserMangerLayoutBinding
import com.rz.lib_user.model.UserInfoViewModel
import kotlinx.coroutines.launch

class UserMangerActivity : MVVMBaseActivity<UserInfoViewModel, ActivityUserMangerLayoutBinding>() {
    override fun createViewModel(): UserInfoViewModel = UserInfoViewModel()

    override fun createViewBinding(): ActivityUserMangerLayoutBinding {
        return ActivityUserMangerLayoutBinding.inflate(layoutInflater)
    }

    override fun initView() {
        StatusBarUtils.setStatusBar(this, "#FFFFFF")
        binding.ivBack.setOnClickListener {
            finish()
        }
        // Logging out is local only: it clears UserInfoManger's login info and makes no model
        // call.
        binding.tvExit.setOnClickListener {
            UserInfoManger.clearLoginInfo()
            finish()
        }
        binding.tvOff.setOnClickListener {
            val builder = AlertDialog.Builder(this)
            builder.setTitle("注销账号")
            builder.setMessage("注销后，您帐号下的所有数据和会员权益将被丢弃，帐号一旦注销不可恢复，为了避免您的财产损失，请谨慎操作。付费服务已结清，请确认您的帐号上没有需要结清的付费服务，如付费连续订阅会员，需要先取消订阅。申请注销需满足以下条件近一个月内，帐号保持稳定状态，没有进行绑定其他账号、付费行为等敏感操作。")
            // When getToken returns a token it is passed to model.logOff; when it returns null, a
            // toast reporting the empty token is shown instead.
            builder.setPositiveButton("确定") { _, _ ->
                UserInfoManger.getToken()?.let {
                    model.logOff(it)
                } ?: run {
                    ToastUtils.showShort("token为空")
                }
            }

            // A null listener means Cancel only dismisses the dialog.
            builder.setNegativeButton("取消", null)
            val alertDialog = builder.create()
            alertDialog.show()
        }
    }

    override fun initData() {
        // Running observeUser in lifecycleScope ties its lifetime to this activity.
        lifecycleScope.launch {
            launch { model.observeUser(this@UserMangerActivity) }
        }
    }
}
