/*
 * Identity also uses equals, so a changed item is diffed as a removal plus an insertion rather
 * than as an in-place update.
 */
package com.lanrania.lib_base.adapter

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

/**
 * 默认差异比较：两项相等（equals）即视为同一项且内容相同。
 */
class DefaultDiffCallback<T : Any> : DiffUtil.ItemCallback<T>() {

    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem
}
