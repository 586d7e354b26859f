/*
 * Builds a SpannableString in which every occurrence of the given words is coloured, not
 * underlined and clickable, and each click reports through ICallback which word was hit.
 */
package com.lanrania.lib_base.utils

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

object SpanTextUtil {

    interface ICallback {
        fun onClick(findStr: String)
    }

    /**
     * 将 text 中每处出现的 findStrings 着色为 color（如 "#4096FF"）并可点击，点击时回调被点的字符串。
     * 显示的 TextView 需设置 LinkMovementMethod。
     */
    @JvmStatic
    fun getSpanText(text: String, findStrings: Array<String>, color: String, callback: ICallback): CharSequence {
        val spannable = SpannableString(text)
        // parseColor throws IllegalArgumentException for a colour string it cannot read, before
        // any span is set.
        val spanColor = Color.parseColor(color)
        // Empty strings are dropped because indexOf of an empty string matches at once and,
        // advancing by zero, the loop would never end.
        findStrings.filter { it.isNotEmpty() }.forEach { findStr ->
            var start = text.indexOf(findStr)
            while (start >= 0) {
                spannable.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        callback.onClick(findStr)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = spanColor
                        ds.isUnderlineText = false
                    }
                }, start, start + findStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                // Searching resumes after the end of the match, so matches never overlap: in
                // "aaa", "aa" is marked once, from 0 to 2.
                start = text.indexOf(findStr, start + findStr.length)
            }
        }
        return spannable
    }
}
