package com.rz.lib_user.entity

/**
 * 会员商品; prices are shown as sent, goods_desc is the medal text (empty hides the medal).
 */
data class GoodsData(
    val id: Int,
    val goods_name: String,
    val goods_price: String,
    val original_price: String,
    val goods_desc: String
)
