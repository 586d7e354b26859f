/*
 * Extensions that show a view, or hide it while keeping its layout space.
 */
package com.lanrania.lib_base.ext

import android.view.View

fun View.visible() {
    visibility = View.VISIBLE
}

/** 隐藏但保留占位 */
fun View.invisible() {
    visibility = View.INVISIBLE
}
