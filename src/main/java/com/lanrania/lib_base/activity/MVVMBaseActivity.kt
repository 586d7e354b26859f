/*
 * createViewModel runs once per activity instance, on the first read of model rather than in
 * onCreate.
 */
package com.lanrania.lib_base.activity

import androidx.viewbinding.ViewBinding
import com.lanrania.lib_base.viewmodel.BaseViewModel

/**
 * ViewModel+ViewBinding的Activity基类；model 在第一次使用时由 createViewModel 创建。
 */
abstract class MVVMBaseActivity<VM : BaseViewModel, B : ViewBinding> : BaseActivity<B>() {

    protected abstract fun createViewModel(): VM

    // 定义－全局通用model
    val model: VM by lazy { createViewModel() }
}
