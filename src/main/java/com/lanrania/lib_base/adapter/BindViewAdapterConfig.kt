/*
 * ViewBindAdapter reads bindView on every bind and itemClick on every row tap. Each onBindView or
 * onItemClick call replaces the earlier block, and a block that is never set leaves rows unbound
 * or taps ignored.
 */
package com.lanrania.lib_base.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * 列表配置：布局管理器、行绑定回调和行点击回调，交给 [bindAdapter] 使用。
 */
class BindViewAdapterConfig<T : Any, B : ViewBinding> {

    /** 为空时使用竖直 LinearLayoutManager */
    var layoutManger: RecyclerView.LayoutManager? = null

    internal var bindView: ((binding: B, data: T, position: Int) -> Unit)? = null

    internal var itemClick: ((view: View, data: T, position: Int) -> Unit)? = null

    fun onBindView(block: (binding: B, data: T, position: Int) -> Unit) {
        bindView = block
    }

    fun onItemClick(block: (view: View, data: T, position: Int) -> Unit) {
        itemClick = block
    }
}
