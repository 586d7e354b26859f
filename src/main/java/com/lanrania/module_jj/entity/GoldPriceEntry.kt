/*
 * Holds one gold-price quote as string fields plus a mutable queryTime, which toString prints
 * along with the other values.
 */
package com.lanrania.module_jj.entity

// 黄金价格
data class GoldPriceEntry(
    val 单位: String,
    val 品牌: String,
    val 报价时间: String,
    val 金条价格: String,
    val 铂金价格: String,
    val 黄金价格: String,
    var queryTime: Long
) {
    override fun toString(): String {
        return "国内十大金店(单位=$单位, 品牌=$品牌, 报价时间=$报价时间, 金条价格=$金条价格, 铂金价格=$铂金价格, 黄金价格=$黄金价格, queryTime=$queryTime)"
    }
}
