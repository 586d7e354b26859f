package com.lanrania.lib_base.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.lanrania.lib_base.viewmodel.BaseViewModel

/**
 * ViewModel+ViewBinding的Fragment基类
 *
 */
abstract class MVVMBaseFragment<T : BaseViewModel, B : ViewBinding> : Fragment() {

    private var isFirstLoad = true // 是否是第一次加载

    // viewBinding初始化
    @SuppressLint("SuspiciousIndentation")
    protected abstract fun createViewBinding(): B

    protected abstract fun createViewModel(): T

    // 定义－全局通用model
    val model: T by lazy { createViewModel() }

    private var viewBinding: B? = null

    // 定义－全局通用binding：每个视图一份，onDestroyView 时释放
    val binding: B get() = viewBinding ?: createViewBinding().also { viewBinding = it }

    protected abstract fun initView(containerView: View)

    protected abstract fun initData()

    override fun onDestroyView() {
        super.onDestroyView()
        // The destroyed view hierarchy is let go; a recreated view gets a new binding, and initData
        // runs again on its first onResume.
        viewBinding = null
        isFirstLoad = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Reading binding here creates it for this view before initView runs.
        if (binding == null) throw NullPointerException("binding is must not be null")
        // Reading model forces createViewModel to run before initView, so subclasses may use model
        // there.
        if (model == null) throw NullPointerException("ViewModel is must not be null")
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
            // Runs once per view lifetime: isFirstLoad is cleared here and set again only in
            // onDestroyView.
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
