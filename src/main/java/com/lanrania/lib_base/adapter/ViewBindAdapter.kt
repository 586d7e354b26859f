/*
 * The ListAdapter diffs each submitted list with the given callback. Rows are inflated through the
 * inflate function, and they are bound and clicked through the blocks in BindViewAdapterConfig.
 * bindAdapter finds B's static inflate by reflection once, wraps it as that function, sets the
 * layout manager and attaches the adapter.
 */
package com.lanrania.lib_base.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * 行为 ViewBinding 的列表适配器；inflate 为行的 ViewBinding 创建方法。
 */
class ViewBindAdapter<T : Any, B : ViewBinding>(
    private val config: BindViewAdapterConfig<T, B>,
    diffCallback: DiffUtil.ItemCallback<T>,
    private val inflate: (LayoutInflater, ViewGroup, Boolean) -> B,
) : ListAdapter<T, ViewBindAdapter.BindViewHolder<B>>(diffCallback) {

    class BindViewHolder<B : ViewBinding>(val binding: B) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindViewHolder<B> {
        /**
         * attachToParent is false because RecyclerView attaches row views itself.
         */
        val holder = BindViewHolder(inflate(LayoutInflater.from(parent.context), parent, false))
        holder.itemView.setOnClickListener { view ->
            // The position is read at tap time, so rows moved by later submits report correctly.
            val position = holder.bindingAdapterPosition
            // NO_POSITION means the row is no longer bound to an adapter item, so the tap is
            // ignored.
            if (position != RecyclerView.NO_POSITION) {
                config.itemClick?.invoke(view, getItem(position), position)
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: BindViewHolder<B>, position: Int) {
        // position is the bind-time index; unlike the click handler, it is not re-read later.
        config.bindView?.invoke(holder.binding, getItem(position), position)
    }
}

/**
 * 为 RecyclerView 创建并设置 [ViewBindAdapter]；行通过 B 的静态 inflate(LayoutInflater, ViewGroup, boolean) 创建。
 */
inline fun <T : Any, reified B : ViewBinding> RecyclerView.bindAdapter(
    adapterSv: BindViewAdapterConfig<T, B>,
    diffCallback: DiffUtil.ItemCallback<T>,
): ViewBindAdapter<T, B> {
    // This throws NoSuchMethodException when B has no such static inflate. Because B is reified,
    // B::class is available at the call site.
    val method = B::class.java.getMethod(
        "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
    )
    val adapter = ViewBindAdapter(adapterSv, diffCallback) { inflater, parent, attach ->
        method.invoke(null, inflater, parent, attach) as B
    }
    layoutManager = adapterSv.layoutManger ?: LinearLayoutManager(context)
    this.adapter = adapter
    return adapter
}
