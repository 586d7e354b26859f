/*
 * Checks that SpanTextUtil.getSpanText marks every occurrence of each given text as a link in the
 * given colour, and that a click reports that link's own text.
 */
package com.lanrania.lib_base.utils

import android.graphics.Color
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SpanTextUtilTest {

    @Test
    fun eachLinkReportsItsOwnText() {
        // 《用户协议》 occurs twice, so three links are expected: the repeat must be found too.
        val text = "请阅读《用户协议》和《隐私政策》，再看《用户协议》"
        val tapped = mutableListOf<String>()
        val span = SpanTextUtil.getSpanText(text, arrayOf("《用户协议》", "《隐私政策》"), "#4096FF",
            object : SpanTextUtil.ICallback {
                override fun onClick(findStr: String) {
                    tapped += findStr
                }
            }) as Spanned
        // getSpans gives no order, so the links are sorted by start position to match the order in
        // the text.
        val links = span.getSpans(0, span.length, ClickableSpan::class.java).sortedBy { span.getSpanStart(it) }
        assertEquals(listOf("《用户协议》", "《隐私政策》", "《用户协议》"),
            links.map { text.substring(span.getSpanStart(it), span.getSpanEnd(it)) })
        val view = TextView(RuntimeEnvironment.getApplication())
        // Clicking each link in text order must report its text, the repeated one twice.
        links.forEach { it.onClick(view) }
        assertEquals(listOf("《用户协议》", "《隐私政策》", "《用户协议》"), tapped)
        // updateDrawState on the middle link must set the paint to the colour passed as "#4096FF".
        val paint = TextPaint().also { links[1].updateDrawState(it) }
        assertEquals(Color.parseColor("#4096FF"), paint.color)
    }
}
