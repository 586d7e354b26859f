/*
 * Runs the user module's login and account calls: SMS code sending and login, one-click login
 * through PhoneNumberAuthHelper, and logging the account off. Each action launches a request on
 * the IO dispatcher through BaseViewModel's requestIO, then reports its outcome into a conflated
 * Channel. The screen reads each Channel as a flow or through an observe method that reacts on the
 * given Activity. One-click login works only after initOneKeyLogin: checkOneKeyLoginEnv starts the
 * SDK check, the listener asks for a token, and oneKeyLogin exchanges that token with the server.
 */
package com.rz.lib_user.model

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.lanrania.lib_base.viewmodel.BaseViewModel
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.ResultCode
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet
import com.rz.lib_user.UserInfoManger
import com.rz.lib_user.entity.LoginEntity
import com.rz.lib_user.ui.LoginActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * 登录/账号ViewModel: 验证码登录, 一键登录 and 注销. Every result is answered as code / msg / data,
 * where only code 10000 counts as success.
 */
class UserInfoViewModel : BaseViewModel() {

    /**
     * CONFLATED keeps only the newest unread login, so a result sent while nobody collects is not
     * lost but is replaced by a later one; receiveAsFlow hands each value to one collector only.
     */
    private val loginEntity = Channel<LoginEntity>(Channel.CONFLATED)

    /**
     * 登录成功的用户信息, from either login way.
     */
    val loginEntityFlow: Flow<LoginEntity> = loginEntity.receiveAsFlow()

    /**
     * 验证码发送结果: true once the server sent a code, false when sending failed.
     */
    val smsState = Channel<Boolean>(Channel.CONFLATED)

    /**
     * 一键登录环境检测结果
     */
    private val loginState = Channel<Boolean>(Channel.CONFLATED)

    /**
     * 一键登录失败原因
     */
    private val loginError = Channel<String>(Channel.CONFLATED)

    /**
     * Fires once the server has logged the account off.
     */
    private val logOffState = Channel<Unit>(Channel.CONFLATED)

    /**
     * Null until initOneKeyLogin and again after destroyOneKeyLogin; every call goes through ?.,
     * so it does nothing in either state.
     */
    private var authHelper: PhoneNumberAuthHelper? = null

    /**
     * 发送验证码
     */
    fun sendSms(phone: String) {
        viewModelScope.launch(Dispatchers.IO, block = requestIO({
            showLoading()
            val result = UserInfoManger.apiService.sendSms(jsonBody("phone" to phone))
            // The toast shows the server's msg only on failure; a successful send is reported
            // through smsState alone.
            if (result.code != 10000) {
                ToastUtils.showShort(result.msg)
            }
            smsState.send(result.code == 10000)
            hideLoading()
        }))
    }

    /**
     * 验证码登录
     * @param code 验证码
     * @param phone 手机号
     */
    fun phoneLogin(code: String, phone: String) {
        viewModelScope.launch(Dispatchers.IO, block = requestIO({
            showLoading()
            val result = UserInfoManger.apiService.phoneLogin(jsonBody("phone" to phone, "code" to code))
            val entity = result.data
            // A success code with null data is treated as a failure and toasts msg, so loginEntity
            // only ever carries a real entity.
            if (result.code == 10000 && entity != null) {
                loginEntity.send(entity)
            } else {
                ToastUtils.showShort(result.msg)
            }
            hideLoading()
        }))
    }

    /**
     * 初始化一键登录SDK; its results arrive in the listener: a passed environment check asks for a
     * login token, and a token is exchanged with the server for the login.
     */
    fun initOneKeyLogin(application: Application, key: String, debug: Boolean) {
        // The listener is registered before setAuthSDKInfo, so results of the later environment
        // check and token request reach it.
        authHelper = PhoneNumberAuthHelper.getInstance(application, object : TokenResultListener {
            override fun onTokenSuccess(ret: String) {
                val tokenRet = TokenRet.fromJson(ret)
                when (tokenRet.code) {
                    // Inside the SDK callback there is no coroutine, so trySend is used; on a
                    // conflated channel it succeeds while the channel is open. The passed check
                    // leads straight to the token request, with 5000 as its timeout.
                    ResultCode.CODE_ERROR_ENV_CHECK_SUCCESS -> {
                        loginState.trySend(true)
                        authHelper?.getLoginToken(application, 5000)
                    }

                    // A token arrives here after getLoginToken succeeds and goes to the server in
                    // oneKeyLogin.
                    ResultCode.CODE_SUCCESS -> oneKeyLogin(tokenRet.token)
                }
            }

            override fun onTokenFailed(ret: String) {
                val tokenRet = TokenRet.fromJson(ret)
                // Only a failed environment check becomes false on loginState, which sends the
                // user to SMS login; any other failure is shown as a message through loginError.
                if (tokenRet.code == ResultCode.CODE_ERROR_ENV_CHECK_FAIL) {
                    loginState.trySend(false)
                } else {
                    loginError.trySend(tokenRet.msg)
                }
            }
        })
        authHelper?.reporter?.setLoggerEnable(debug)
        authHelper?.setAuthSDKInfo(key)
    }

    /**
     * 检测一键登录环境
     */
    fun checkOneKeyLoginEnv() {
        // Starts the chain the listener continues; does nothing if initOneKeyLogin has not run.
        authHelper?.checkEnvAvailable(PhoneNumberAuthHelper.SERVICE_TYPE_LOGIN)
    }

    /**
     * Unlike phoneLogin this shows no loading state, and a server failure goes to loginError
     * instead of a direct toast.
     */
    private fun oneKeyLogin(token: String) {
        viewModelScope.launch(Dispatchers.IO, block = requestIO({
            val result = UserInfoManger.apiService.oneClickLogin(jsonBody("token" to token))
            val entity = result.data
            if (result.code == 10000 && entity != null) {
                loginEntity.send(entity)
            } else {
                loginError.send(result.msg)
            }
        }))
    }

    /**
     * Without one-click support the user is sent on to 验证码登录.
     */
    suspend fun observeLoginState(activity: Activity) {
        // A true value needs no action here; only false leaves the screen for LoginActivity and
        // finishes the current one.
        loginState.receiveAsFlow().collect { available ->
            if (!available) {
                ToastUtils.showShort("当前环境不支持一键登录")
                activity.startActivity(Intent(activity, LoginActivity::class.java))
                activity.finish()
            }
        }
    }

    suspend fun observeLoginError(activity: Activity) {
        loginError.receiveAsFlow().collect {
            if (!activity.isFinishing) {
                ToastUtils.showShort(it)
            }
        }
    }

    /**
     * 释放一键登录SDK
     */
    fun destroyOneKeyLogin() {
        // Clears the listener first so later SDK callbacks no longer reach this ViewModel.
        authHelper?.setAuthListener(null)
        authHelper = null
    }

    /**
     * 注销账号
     * @param token 用户token
     */
    fun logOff(token: String) {
        viewModelScope.launch(Dispatchers.IO, block = requestIO({
            // The token is sent as an Authorization-style value with a Bearer prefix.
            val result = UserInfoManger.apiService.logOff("Bearer $token")
            if (result.code == 10000) {
                logOffState.send(Unit)
            } else {
                ToastUtils.showShort(result.msg)
            }
        }))
    }

    /**
     * A logged-off account is also logged out here, and the screen closes.
     */
    suspend fun observeUser(activity: Activity) {
        // Each log-off success toasts, clears the stored login through UserInfoManger and finishes
        // the Activity.
        logOffState.receiveAsFlow().collect {
            ToastUtils.showShort("注销成功")
            UserInfoManger.clearLoginInfo()
            activity.finish()
        }
    }

    /**
     * Builds a map from the pairs and serialises it with Gson; for example jsonBody("token" to
     * "t") gives {"token":"t"}. With a repeated key mapOf keeps the last value.
     * toRequestBody(null) attaches no media type.
     */
    private fun jsonBody(vararg params: Pair<String, Any>): RequestBody =
        GsonUtils.toJson(mapOf(*params)).toRequestBody(null)
}
