/*
 * binding is lazy, so createViewBinding first runs inside onCreate when setContentView reads
 * binding.root. initView and initData therefore find the views already in place.
 */
package com.lanrania.lib_base.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

/**
 * Activity基础类：onCreate 里把 binding 的根视图设为内容，再依次调用 initView、initData。
 */
abstract class BaseActivity<B : ViewBinding> : AppCompatActivity() {

    protected abstract fun createViewBinding(): B

    // 定义－全局通用binding
    val binding: B by lazy { createViewBinding() }

    protected abstract fun initView()

    protected abstract fun initData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initView()
        initData()
    }
}
