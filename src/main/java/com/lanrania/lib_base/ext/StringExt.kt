/*
 * Removes all whitespace, including spaces and line breaks, from a string.
 */
package com.lanrania.lib_base.ext

import java.util.regex.Matcher
import java.util.regex.Pattern

/** 清楚字符串中间空格换行 */
fun String.replaceBlank(): String {
    val p: Pattern = Pattern.compile("\\s*|\t|\r|\n")
    val m: Matcher = p.matcher(this)
    return m.replaceAll("")
}
