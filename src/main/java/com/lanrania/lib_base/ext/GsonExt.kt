/*
 * Serialises any receiver to a JSON string with GsonUtils.
 */
package com.lanrania.lib_base.ext

import com.blankj.utilcode.util.GsonUtils

fun Any.toJson(): String = GsonUtils.toJson(this)
