/*
 * A Fragment base that pairs a lazily created ViewModel with a ViewBinding and turns the resume
 * and pause callbacks into onVisible and onHidden. The binding is built on its first read inside
 * onCreateView, and its root goes to initView before being returned. onDestroyView drops the
 * binding and rearms the first-load flag. A subclass therefore sees initData, then onVisible, then
 * one onHidden and onVisible pair for each pause and resume.
 */
package com.lanrania.lib_base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.lanrania.lib_base.viewmodel.BaseViewModel

/**
 * 可感知显示/隐藏的Fragment基类。在只恢复当前页的 ViewPager 中，页面显示时走 onResume、
 * 隐藏时走 onPause，因此每次显示调用 onVisible，每次隐藏调用 onHidden。
 */
abstract class BaseVisibleFragment<VM : BaseViewModel, B : ViewBinding> : Fragment() {

    /**
     * Set again in onDestroyView, so a fragment whose view is rebuilt runs initData anew on its
     * next resume.
     */
    private var isFirstLoad = true // 是否是第一次加载

    protected abstract fun createViewModel(): VM

    protected abstract fun createViewBinding(): B

    // 定义－全局通用model
    val model: VM by lazy { createViewModel() }

    private var viewBinding: B? = null

    // 定义－全局通用binding：每个视图一份，onDestroyView 时释放
    val binding: B get() = viewBinding ?: createViewBinding().also { viewBinding = it }

    protected abstract fun initView(containerView: View?)

    protected abstract fun initData()

    /** 页面每次可见时调用 */
    protected abstract fun onVisible()

    /** 页面每次不可见时调用 */
    protected abstract fun onHidden()

    /**
     * The inflater and container are not used: the subclass's createViewBinding builds the layout,
     * and initView runs before the fragment manager attaches the root.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        initView(binding.root)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
        isFirstLoad = true
    }

    @CallSuper
    override fun onResume() {
        super.onResume()
        // Data loads once per view lifetime, before the first onVisible.
        if (isFirstLoad) {
            initData()
            isFirstLoad = false
        }
        onVisible()
    }

    @CallSuper
    override fun onPause() {
        super.onPause()
        onHidden()
    }
}
