package com.lanrania.lib_base.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Fragment基础类
 *
 */
abstract class BaseFragment<B : ViewBinding> : Fragment() {
    /**
     * Reset to true in onDestroyView, so each new view hierarchy loads its data again on its first
     * onResume.
     */
    private var isFirstLoad = true // 是否是第一次加载

    protected abstract fun createViewBinding(): B

    private var viewBinding: B? = null

    // 定义－全局通用binding：每个视图一份，onDestroyView 时释放
    val binding: B get() = viewBinding ?: createViewBinding().also { viewBinding = it }

    protected abstract fun initView(containerView: View)

    protected abstract fun initData()

    override fun onDestroyView() {
        super.onDestroyView()
        // The destroyed view hierarchy is let go; a recreated view gets a new binding.
        viewBinding = null
        isFirstLoad = true
    }

    @SuppressLint("SuspiciousIndentation")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is a non-null type, so this check never throws; reading it here is what inflates
        // the binding for this view.
        if (binding == null) throw NullPointerException("binding is must not be null")
        initView(binding.root)
        if (!isUseLazyLoad()) {
            initData()
        }
        return binding.root
    }

    @CallSuper
    override fun onResume() {
        super.onResume()
        //如果设置支持懒加载，则在onResume()加载数据（成功加载一次之后不在加载）
        if (isFirstLoad && isUseLazyLoad()) {
            // Lazy loading is always on, so initData runs from onResume, after the view exists,
            // not from onCreateView.
            initData()
            isFirstLoad = false
        }
    }

    /**
     * 设置是否支持懒加载，当前固定为true。
     * 加载数据方法需重写initData()
     *
     */
    private fun isUseLazyLoad(): Boolean {
        return true
    }
}
