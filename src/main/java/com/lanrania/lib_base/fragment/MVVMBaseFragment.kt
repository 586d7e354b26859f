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

    // 定义－全局通用binding
    val binding: B by lazy {
        // Created once per fragment instance; the same binding is returned after the view is
        // destroyed.
        createViewBinding()
    }

    protected abstract fun initView(containerView: View)

    protected abstract fun initData()

    override fun onDestroyView() {
        super.onDestroyView()
        // Reset so initData runs again on the first onResume after the view is recreated.
        isFirstLoad = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Reading binding here forces the lazy to create it before initView runs.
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
