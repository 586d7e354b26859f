/*
 * Keeps the current login in memory and in MMKV under USER_INFO, and checks it against the server.
 * init loads the stored JSON, then checkLoginInfoValid sends the token as a Bearer header through
 * the lazily built Retrofit service. A success saves the returned entity, and a rejection clears
 * it and fires the exit-login event. The read methods look only at loginInfo, so they reflect
 * storage only after init has run.
 */
package com.rz.lib_user

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.lanrania.lib_base.common.event.EventDispatcher
import com.lanrania.lib_base.mmkv.MMKVUtils
import com.lanrania.lib_base.utils.ServerUrl
import com.rz.lib_user.api.UserInfoApi
import com.rz.lib_user.entity.LoginEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit
import kotlin.coroutines.EmptyCoroutineContext

object UserInfoManger {

    /**
     * Volatile because the validation coroutine writes it on a background thread while UI code
     * reads it.
     */
    @Volatile
    private var loginInfo: LoginEntity? = null

    private fun createClientBuilder(): OkHttpClient.Builder {
        val loggingInterceptor = HttpLoggingInterceptor()
        loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        // Keep the bearer token out of the request logs
        loggingInterceptor.redactHeader("Authorization")
        return OkHttpClient.Builder()
            .readTimeout(15000, TimeUnit.MILLISECONDS)
            .connectTimeout(15000, TimeUnit.MILLISECONDS)
            .addInterceptor(loggingInterceptor)
    }

    /**
     * Must run before checkLogin, getToken or the VIP checks give stored values; without it
     * loginInfo stays null until a save.
     */
    fun init() {
        loginInfo = getDbLoginInfo()
        checkLoginInfoValid(null)
    }

    /**
     * With no dispatcher in the context, launch runs on Dispatchers.Default, so listener callbacks
     * arrive off the main thread. No token means fail() at once with no request.
     */
    fun checkLoginInfoValid(listener: LoginListener?) {
        val token = getToken()
        if (token != null) {
            CoroutineScope(EmptyCoroutineContext).launch {
                // With no answer (offline, server unreachable) the stored login stays and
                // fail() is called.
                val userInfo = try {
                    apiService.getUserInfo("Bearer $token")
                } catch (e: Exception) {
                    listener?.fail()
                    return@launch
                }
                // Only code 10000 with non-null data keeps the login. For example, code 10000 with
                // data null, or any other code, calls fail() and clears the stored login.
                if (userInfo.code == 10000) {
                    userInfo.data?.apply {
                        listener?.success()
                        saveLoginInfo(this)
                    } ?: run {
                        listener?.fail()
                        clearLoginInfo()
                    }
                } else {
                    listener?.fail()
                    clearLoginInfo()
                }
                LogUtils.d("刷新用户信息: $userInfo")
            }
        } else {
            listener?.fail()
        }
    }

    fun getLoginInfo(): LoginEntity? = loginInfo

    private fun getDbLoginInfo(): LoginEntity? {
        // An empty string is what clearLoginInfo writes, so it reads as logged out; the default
        // covers a key that was never saved.
        val json = MMKVUtils.get("USER_INFO", "")!!
        if (json.isNotEmpty()) {
            return GsonUtils.fromJson(json, LoginEntity::class.java)
        }
        return null
    }

    fun saveLoginInfo(entity: LoginEntity) {
        loginInfo = entity
        MMKVUtils.save("USER_INFO", GsonUtils.toJson(entity))
    }

    fun clearLoginInfo() {
        loginInfo = null
        MMKVUtils.save("USER_INFO", "")
        EventDispatcher.notifyExitLogin()
    }

    fun checkLogin() = loginInfo != null

    /**
     *0	普通用户
     *1	永久会员
     *2	月度会员
     *3	季度会员
     *4	年度会员
     */
    fun checkVip(): Boolean =
        loginInfo != null && loginInfo?.user_info?.vip_info?.vip_type != 0

    /**
     * A login whose vip_type is outside 1 to 4, including 0, gets the ordinary-user label, while
     * checkVip counts any non-zero type as VIP.
     */
    fun getVipType(): String {
        loginInfo?.let {
            when (it.user_info.vip_info.vip_type) {
                1 -> return "永久会员"
                2 -> return "月度会员"
                3 -> return "季度会员"
                4 -> return "年度会员"
            }
        }
        return "普通用户"
    }

    fun getToken() = loginInfo?.token

    /**
     * Built on first access, which is the first checkLoginInfoValid call with a token; requests
     * log full bodies with the Authorization header redacted.
     */
    val apiService: UserInfoApi by lazy {
        Retrofit.Builder()
            .client(createClientBuilder().build())
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(ServerUrl.of("https://user_manage.example/api/v1/"))
            .build()
            .create(UserInfoApi::class.java)
    }

    interface LoginListener {
        fun success()
        fun fail()
    }
}
