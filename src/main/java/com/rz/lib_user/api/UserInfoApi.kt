package com.rz.lib_user.api

import com.rz.lib_user.entity.BaseResponse
import com.rz.lib_user.entity.GoodsInfoEntity
import com.rz.lib_user.entity.LoginEntity
import com.rz.lib_user.entity.WxOrderEntity
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 用户服务接口; token parameters are the full "Bearer ..." header value, bodies are JSON.
 */
interface UserInfoApi {

    /** 用户信息 */
    @GET("user/info")
    suspend fun getUserInfo(@Header("Authorization") token: String): BaseResponse<LoginEntity>

    /** 商品列表 */
    @GET("goods/list")
    suspend fun getGoods(
        @Query("package_name") packageName: String,
        @Query("page") page: String,
        @Query("page_size") pageSize: String,
        @Query("market_channel") marketChannel: String
    ): BaseResponse<GoodsInfoEntity>

    /** 微信预下单, body: pay_channel, market_channel, goods_id */
    @POST("order/pre")
    suspend fun preOrder(
        @Header("Authorization") token: String,
        @Query("package_name") packageName: String,
        @Body body: RequestBody
    ): BaseResponse<WxOrderEntity>

    /** 发送验证码, body: phone */
    @POST("sms/send")
    suspend fun sendSms(@Body body: RequestBody): BaseResponse<Any>

    /** 验证码登录, body: phone, code */
    @POST("login/phone")
    suspend fun phoneLogin(@Body body: RequestBody): BaseResponse<LoginEntity>

    /** 一键登录, body: token (from the one-click login SDK) */
    @POST("login/one_click")
    suspend fun oneClickLogin(@Body body: RequestBody): BaseResponse<LoginEntity>

    /** 注销账号 */
    @POST("user/log_off")
    suspend fun logOff(@Header("Authorization") token: String): BaseResponse<Any>
}
