/*
 * A null view, or a parent that is not a ViewGroup, is left alone.
 */
package com.lanrania.lib_ad

import android.view.View
import android.view.ViewGroup

object UIUtils {
    /**
     * 把 view 从它的父布局中移除，没有父布局时不做事
     */
    fun removeFromParent(view: View?) {
        (view?.parent as? ViewGroup)?.removeView(view)
    }
}
