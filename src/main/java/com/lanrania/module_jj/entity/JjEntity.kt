/*
 * Response wrapper: a code plus a mutable list of gold-price entries.
 */
package com.lanrania.module_jj.entity

data class JjEntity(
    val code: Int, val 国内十大金店: MutableList<GoldPriceEntry>
)
