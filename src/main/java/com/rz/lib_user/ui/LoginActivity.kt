/*
 * Phone and SMS-code login screen: initView wires the back, send-code and login buttons and builds
 * the clickable agreement text, and initData starts observers bound to this activity. Both buttons
 * first check the phone number; login also needs a six-character code and the ticked checkbox
 * before model.phoneLogin runs. isSendSms blocks repeated code requests: it is set before
 * model.sendSms and cleared by handleSmsSend.
 */
package com.rz.lib_user.ui

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ToastUtils
import com.lanrania.lib_base.activity.MVVMBaseActivity
import com.lanrania.lib_base.utils.StatusBarUtils
import com.rz.lib_user.databinding.ActivityLoginLayoutBinding
import com.rz.lib_user.entity.PrivacyUrlType
import com.rz.lib_user.model.UserInfoViewModel
import kotlinx.coroutines.launch
import me.leefeng.promptlibrary.PromptDialog

class LoginActivity : MVVMBaseActivity<UserInfoViewModel, ActivityLoginLayoutBinding>() {
    override fun createViewModel(): UserInfoViewModel = ViewModelProvider(this)[UserInfoViewModel::class.java]

    override fun createViewBinding() = ActivityLoginLayoutBinding.inflate(layoutInflater)


    override fun initView() {
        StatusBarUtils.setStatusBar(this, "#FFFFFF")

        binding.ivBack.setOnClickListener { finish() }
        binding.tvSms.setOnClickListener {
            val phone: String = binding.edPhone.text.toString()
            if (!RegexUtils.isMobileExact(phone)) {
                ToastUtils.showShort("请输入正确的手机号码")
                return@setOnClickListener
            }
            // Set before the request so fast repeated taps send one SMS; it stays true until
            // handleSmsSend clears it.
            if (!isSendSms) {
                isSendSms = true
                model.sendSms(phone)
            }
        }
        binding.tvLogin.setOnClickListener {
            val phone: String = binding.edPhone.text.toString()
            val sms: String = binding.edSms.text.toString()

            if (!RegexUtils.isMobileExact(phone)) {
                ToastUtils.showShort("请输入正确的手机号码")
                return@setOnClickListener
            }
            // Only the length is checked, so any six characters pass, e.g. 123456 but not 12345.
            if (sms.length != 6) {
                ToastUtils.showShort("请输入验证码")
                return@setOnClickListener
            }
            if (!binding.imgCheckBox.isChecked) {
                ToastUtils.showShort("请先阅读并勾选相关协议")
                return@setOnClickListener
            }
            model.phoneLogin(sms, phone)
        }

        initPrivacy()
    }

    private fun initPrivacy() {
        val agreeText = "我已仔细阅读并同意"
        val privacyLink = "《用户隐私政策》"
        val serviceLink = "《用户服务协议》"
        // the single character between the two links is skipped by the second span's start offset
        val spannableString = SpannableString(agreeText + privacyLink + "和" + serviceLink)
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                PrivacyActivity.start(this@LoginActivity, PrivacyUrlType.USER_PRIVACY)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.parseColor("#FF9C42")
                ds.setUnderlineText(false)
            }
        }, agreeText.length, agreeText.length + privacyLink.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                PrivacyActivity.start(this@LoginActivity, PrivacyUrlType.USER_SERVICE)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.parseColor("#FF9C42")
                ds.setUnderlineText(false)
            }
        }, agreeText.length + privacyLink.length+1, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.contentSecondary.setText(spannableString)
        binding.contentSecondary.setHighlightColor(Color.TRANSPARENT)
        // Without LinkMovementMethod the ClickableSpans get no taps; the transparent highlight
        // above hides the tap background.
        binding.contentSecondary.setMovementMethod(LinkMovementMethod.getInstance())
    }



    /**
     * Shared with handleSmsSend, which resets it; while true, tapping the SMS button sends
     * nothing.
     */
    internal var isSendSms = false

    /**
     * Built only on first access, then reused for the life of this activity.
     */
    internal val dialog by lazy { PromptDialog(this) }

    override fun initData() {
        setObserver()
    }

    private fun setObserver() {
        // Three sibling coroutines, so each observer runs on its own; all are cancelled with
        // lifecycleScope when the activity is destroyed.
        lifecycleScope.launch {
            launch {
                observeLogin(this@LoginActivity)
            }
            launch {
                observeSms(this@LoginActivity)
            }
            launch {
                observeLoading(this@LoginActivity)
            }

        }

    }

}
