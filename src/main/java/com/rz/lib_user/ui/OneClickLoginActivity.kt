/*
 * Shows a one-step login screen whose login button works only after the agreement checkbox is
 * ticked; it can also hand off to LoginActivity. Each permitted tap calls model.initOneKeyLogin
 * and then model.checkOneKeyLoginEnv, in that order. initData starts three collectors in
 * lifecycleScope, and when loginEntityFlow emits, the entity is registered, saved through
 * UserInfoManger and the screen closes. The agreement sentence carries two clickable spans that
 * open PrivacyActivity. onDestroy calls model.destroyOneKeyLogin.
 */
package com.rz.lib_user.ui

import android.content.Intent
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.lanrania.lib_base.activity.MVVMBaseActivity
import com.lanrania.lib_base.upload.GuiYinUploadUtils
import com.lanrania.lib_base.utils.AppConstantUtils
import com.lanrania.lib_base.utils.StatusBarUtils
import com.rz.lib_user.UserInfoManger
import com.rz.lib_user.databinding.ActivityOneClickLoginLayoutBinding
import com.rz.lib_user.entity.LoginEntity
import com.rz.lib_user.entity.PrivacyUrlType
import com.rz.lib_user.model.UserInfoViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import me.leefeng.promptlibrary.PromptDialog

class OneClickLoginActivity : MVVMBaseActivity<UserInfoViewModel, ActivityOneClickLoginLayoutBinding>() {

    private val dialog by lazy {
        PromptDialog(this)
    }

    override fun createViewModel(): UserInfoViewModel = UserInfoViewModel()

    override fun createViewBinding(): ActivityOneClickLoginLayoutBinding {
        return ActivityOneClickLoginLayoutBinding.inflate(layoutInflater)
    }

    override fun initView() {
        StatusBarUtils.setStatusBar(this, "#FFFFFF")
        binding.ivBack.setOnClickListener {
            finish()
        }
        // The alternative login replaces this screen rather than stacking on it, so Back from
        // LoginActivity does not return here.
        binding.tvOtherLogin.setOnClickListener {
            startActivity(Intent(this@OneClickLoginActivity, LoginActivity::class.java))
            finish()
        }
        binding.tvLogin.setOnClickListener {
            // Without the tick the tap only shows a toast asking the user to read and accept the
            // agreements, and neither model call runs.
            if (!binding.imgCheckBox.isChecked) {
                ToastUtils.showShort("请先阅读并勾选相关协议")
                return@setOnClickListener
            }
            // Initialisation is repeated on every permitted tap and must come before the
            // environment check.
            model.initOneKeyLogin(application, AppConstantUtils.alyAuthKey, false)
            model.checkOneKeyLoginEnv()
        }
        initPrivacy()
    }

    private fun initPrivacy() {
        // The span offsets below are computed from these same literal pieces, so editing this
        // sentence means editing those pieces too.
        val privacy = "我已仔细阅读并同意《用户隐私政策》和《用户服务协议》"
        val spanString = SpannableString(privacy)

        // The privacy span starts after the 9-character prefix and covers the 8-character
        // bracketed title, so it spans 9 to 17.
        spanString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                PrivacyActivity.start(this@OneClickLoginActivity, PrivacyUrlType.USER_PRIVACY)
            }

            // super sets the default link style first, then the colour is replaced with orange and
            // the underline removed.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.parseColor("#FF9C42")
                ds.isUnderlineText = false
            }

        }, "我已仔细阅读并同意".length, "我已仔细阅读并同意".length + "《用户隐私政策》".length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // The service span skips the single character "和", so it starts at 9 + 8 + 1 = 18 and runs
        // to spanString.length, which is 26.
        spanString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                PrivacyActivity.start(this@OneClickLoginActivity, PrivacyUrlType.USER_SERVICE)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.parseColor("#FF9C42")
                ds.isUnderlineText = false
            }

        }, "我已仔细阅读并同意".length + "《用户隐私政策》".length + "和".length, spanString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.contentSecondary.text = spanString
        // A transparent highlight keeps a pressed link from being tinted.
        binding.contentSecondary.highlightColor = Color.TRANSPARENT
        // Without LinkMovementMethod the TextView does not pass taps to ClickableSpan.onClick, so
        // neither link would respond.
        binding.contentSecondary.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun initData() {
        setObserver()
    }

    private fun setObserver() {
        // Each observer runs in its own child coroutine, so one that keeps suspending does not
        // hold up the others, and all of them end with lifecycleScope.
        lifecycleScope.launch {
            launch { model.observeLoginState(this@OneClickLoginActivity) }
            launch { model.observeLoginError(this@OneClickLoginActivity) }
            launch {
                // collectLatest cancels the handling of an earlier entity if a newer one arrives;
                // the registration happens before the login info is saved and the activity
                // finishes.
                model.loginEntityFlow.collectLatest { entity: LoginEntity ->
                    GuiYinUploadUtils.registerAction(this@OneClickLoginActivity, application)
                    UserInfoManger.saveLoginInfo(entity)
                    finish()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        model.destroyOneKeyLogin()
    }


}
