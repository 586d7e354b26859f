/*
 * Shows an about page with a white status bar and the app's name and version, and closes when the
 * content image is tapped.
 */
package com.rz.lib_user.ui

import com.blankj.utilcode.util.AppUtils
import com.lanrania.lib_base.activity.BaseActivity
import com.lanrania.lib_base.utils.StatusBarUtils
import com.rz.lib_user.databinding.ActivityAboutUsLayoutBinding

/**
 * 关于我们
 */
class AboutUsActivity : BaseActivity<ActivityAboutUsLayoutBinding>() {

    override fun createViewBinding(): ActivityAboutUsLayoutBinding {
        return ActivityAboutUsLayoutBinding.inflate(layoutInflater)
    }

    override fun initView() {
        StatusBarUtils.setStatusBar(this, "#FFFFFF")
        // The name and version come from the installed package here, which is why initData has
        // nothing to load.
        binding.tvAppName.text = AppUtils.getAppName()
        binding.tvAppVersion.text = AppUtils.getAppVersionName()

        binding.ivContent.setOnClickListener {
            finish()
        }
    }

    override fun initData() {

    }
}
