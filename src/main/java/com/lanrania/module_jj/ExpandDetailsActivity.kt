/*
 * Shows a detail screen whose title and body text arrive as intent extras, and closes it when the
 * content image is tapped; callers open it through start().
 */
package com.lanrania.module_jj

import android.app.Activity
import android.content.Intent
import com.gyf.immersionbar.ktx.immersionBar
import com.lanrania.lib_base.activity.BaseActivity
import com.lanrania.module_jj.databinding.ActivityExpandDetailsLayoutBinding

class ExpandDetailsActivity : BaseActivity<ActivityExpandDetailsLayoutBinding>() {
    override fun createViewBinding(): ActivityExpandDetailsLayoutBinding {
        return ActivityExpandDetailsLayoutBinding.inflate(layoutInflater)
    }

    override fun initView() {
        immersionBar()

        // Both texts come from the extras written by start(); if an extra is absent,
        // getStringExtra returns null.
        binding.tvTitle.text = intent.getStringExtra("title")
        binding.tvContent.text = intent.getStringExtra("content")

        binding.ivContent.setOnClickListener { finish() }
    }

    override fun initData() {
    }

    companion object {
        /**
         * The extra keys "title" and "content" must stay identical to the ones read in initView.
         */
        fun start(context: Activity, title: String, content: String) {
            val intent = Intent(context, ExpandDetailsActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("content", content)
            context.startActivity(intent)
        }
    }
}
