package com.rz.lib_user.entity

/**
 * 商品列表
 */
data class GoodsInfoEntity(val data_list: List<GoodsData>)
