/*
 * Loads the purchasable goods list and creates a payment pre-order. Each request runs on the IO
 * dispatcher inside requestIO, with the loading indicator shown around it. The goods list is
 * exposed as a state flow, and a successful pre-order is pushed into a channel for the screen to
 * consume. A response code of 10000 counts as success; any other code toasts the server message.
 */
package com.rz.lib_user.model

import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.lanrania.lib_base.viewmodel.BaseViewModel
import com.rz.lib_user.UserInfoManger
import com.rz.lib_user.entity.GoodsData
import com.rz.lib_user.entity.WxOrderEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * 订阅页面ViewModel
 */
class VipViewModel : BaseViewModel() {

    /**
     * Null until the first successful load; a failed request leaves the previous value in place.
     */
    private val _goodsInfoList = MutableStateFlow<List<GoodsData>?>(null)
    val goodsInfoList: StateFlow<List<GoodsData>?> = _goodsInfoList.asStateFlow()

    /**
     * 购买所需信息
     */
    val wxOrderEntity = Channel<WxOrderEntity>(Channel.CONFLATED)

    /**
     * 获取商品信息
     */
    fun getGoodsInfo() {
        viewModelScope.launch(Dispatchers.IO, block = requestIO({
            showLoading()
            val result = UserInfoManger
                .apiService
                .getGoods(
                    AppUtils.getAppPackageName(),
                    "1",
                    "100",
                    "1"
                )
            // A successful response can still emit null when data or data_list is null.
            if (result.code == 10000) {
                _goodsInfoList.emit(result.data?.data_list)
            } else {
                ToastUtils.showShort(result.msg)
            }
            hideLoading()
        }))
    }


    /**
     * 创建订单
     * @param token 用户token
     * @param goodInfo 商品信息
     */
    fun addOrder(token: String, goodInfo: GoodsData) {
        viewModelScope.launch(Dispatchers.IO, block = requestIO({
            showLoading()
            val params = HashMap<String, Any>()
            params["pay_channel"] = 1
            params["market_channel"] = 1
            params["goods_id"] = goodInfo.id
            val result = UserInfoManger
                .apiService
                .preOrder(
                    "Bearer $token",
                    AppUtils.getAppPackageName(),
                    GsonUtils.toJson(params).toRequestBody(null)
                )
            // hideLoading must run before the early return, or the indicator would stay visible.
            if (result.code != 10000) {
                ToastUtils.showShort(result.msg)
                hideLoading()
                return@requestIO
            }

            val wxBean = result.data as WxOrderEntity?
            if (wxBean != null) {
                // The channel is conflated, so if the collector falls behind, only the latest
                // unreceived order is kept.
                wxOrderEntity.send(wxBean)
            } else {
                ToastUtils.showShort(result.msg)
            }
            hideLoading()
        }))
    }
}
