/*
 * Displays an agreement page in a WebView. start turns a PrivacyUrlType into the URL held on that
 * enum entry plus a fixed title and sends both as intent extras. initExtra reads those extras back
 * and applies only the ones that are non-null. Back steps through the WebView history before
 * closing the screen, and the WebView's pause, resume and destroy calls follow the activity's own.
 */
package com.rz.lib_user.ui

import android.content.Context
import android.content.Intent
import com.lanrania.lib_base.activity.BaseActivity
import com.lanrania.lib_base.utils.StatusBarUtils
import com.rz.lib_user.databinding.ActivityPrivacyLayoutBinding
import com.rz.lib_user.entity.PrivacyUrlType

class PrivacyActivity : BaseActivity<ActivityPrivacyLayoutBinding>() {

    companion object {
        const val PRIVACY_URL = "PRIVACY_URL"
        const val PRIVACY_TITLE = "PRIVACY_TITLE"

        /**
         * Any type other than the three listed gets a null URL and a null title, so the screen
         * opens with nothing loaded and keeps the layout's default title.
         */
        fun start(context: Context, type: PrivacyUrlType) {
            val url: String?
            val title: String?
            when (type) {
                PrivacyUrlType.USER_PRIVACY -> {
                    url = PrivacyUrlType.USER_PRIVACY.url
                    title = "用户隐私协议"
                }

                PrivacyUrlType.USER_SERVICE -> {
                    url = PrivacyUrlType.USER_SERVICE.url
                    title = "用户服务协议"
                }

                PrivacyUrlType.VIP_BUY_PRIVACY -> {
                    url = PrivacyUrlType.VIP_BUY_PRIVACY.url
                    title = "会员购买协议"
                }
                else -> {
                    title = null
                    url = null
                }
            }
            val intent = Intent(context, PrivacyActivity::class.java)
            intent.putExtra(PRIVACY_URL, url)
            intent.putExtra(PRIVACY_TITLE, title)
            context.startActivity(intent)
        }

    }

    override fun createViewBinding(): ActivityPrivacyLayoutBinding {
        return ActivityPrivacyLayoutBinding.inflate(layoutInflater)
    }

    override fun initView() {
        StatusBarUtils.setStatusBar(this@PrivacyActivity, "#FFFFFF")
        binding.ivBack.setOnClickListener {
            finish()
        }
    }

    override fun initData() {
        initExtra()
    }

    private fun initExtra() {
        val url = intent.getStringExtra(PRIVACY_URL)
        // Both extras are checked for null separately, which matches the null values that start's
        // else branch sends.
        if (url != null) {
            binding.webView.loadUrl(url)
        }
        val title = intent.getStringExtra(PRIVACY_TITLE)
        if (title != null) {
            binding.tvTitle.text = title
        }
    }

    /**
     * Back returns to the previous page inside the WebView while it has history, and closes the
     * activity only once that history is empty.
     */
    override fun onBackPressed() = runOnUiThread {
        val webView = binding.webView
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            this@PrivacyActivity.finish()
        }
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.webView.onPause()
    }

    /**
     * The WebView is stopped, emptied and destroyed before super.onDestroy runs.
     */
    override fun onDestroy() {
        val webView = binding.webView
        webView.apply {
            stopLoading()
            settings.javaScriptEnabled = false
            clearHistory()
            clearView()
            removeAllViews()
            destroy()
        }
        super.onDestroy()
    }

}
