/*
 * Reports install-activation and next-day retention events for Xiaomi devices to an attribution
 * endpoint. One lazily built instance creates a Retrofit service in its constructor and holds the
 * device oaid. initOaidAction fills the oaid asynchronously, and uploadActiveData fills it itself
 * if it is still empty. openAction runs on an IO coroutine of the lifecycle owner and uses package
 * install times plus MMKV values to tell a first launch from a launch one to two days later. It
 * then posts a JSON body of the oaid, event type and device fields, and swallows any failure.
 */
package com.lanrania.lib_base.upload.xiaomi

import android.app.Application
import android.os.Build
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.lanrania.lib_base.mmkv.MMKVUtils
import com.lanrania.lib_base.utils.BrandUtil
import com.lanrania.lib_base.utils.ServerUrl
import com.umeng.analytics.pro.ab
import com.umeng.commonsdk.UMConfigure
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * 小米渠道上报
 */
class XiaomiUploadUtils {
    /**
     * Written by the UMConfigure callback and by initOaid, so readers see whichever value has
     * arrived so far.
     */
    var oaid: String? = ""
        private set
    private lateinit var uploadLocalService: UploadLocalService

    /**
     * Builds the service at construction, so the lateinit field is set before any upload can run.
     */
    init {
        initUploadLocalService()
    }

    companion object {
        //是否首次启动
        private const val FIRST_LAUNCH = "FIRST_LAUNCH"

        //首次启动的时间
        private const val FIRST_LAUNCH_TIME = "FIRST_LAUNCH_TIME"
        private const val baseUrl = "http://attribution.example/"

        @JvmStatic
        val instance: XiaomiUploadUtils by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { XiaomiUploadUtils() }
    }

    /**
     * 初始化oaid
     */
    fun initOaidAction(application: Application) {
        try {
            // The callback may arrive later; until then oaid stays empty and uploads rely on
            // initOaid.
            UMConfigure.getOaid(application) { oaid: String? -> this.oaid = oaid }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 首次安装，包含次留
     */
    fun openAction(lifecycleOwner: LifecycleOwner, application: Application) {
        try {
            lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                if (checkIsFirstInstall(application)) {
                    // The flag is cleared before uploading, so a failed upload is not repeated:
                    // the next launch takes the else branch.
                    MMKVUtils.save(FIRST_LAUNCH, false)
                    MMKVUtils.save(FIRST_LAUNCH_TIME, System.currentTimeMillis())
                    LogUtils.d("firstInstallAction: 首次安装启动")
                    uploadActiveData(application, XmDataType.APP_ACTIVE_NEW)
                } else {
                    // Defaults to 0 when never saved, which makes the difference far larger than
                    // two days, so no retention event is sent.
                    val firstLaunchTime = MMKVUtils.get(FIRST_LAUNCH_TIME, 0L)
                    val diffInMillis = System.currentTimeMillis() - firstLaunchTime
                    // The window is [86,400,000, 172,800,000) ms. For example, a first launch at T
                    // and this launch at T + 30 h (108,000,000 ms) sends APP_RETENTION.
                    if (diffInMillis >= 60 * 60 * 24 * 1000 && diffInMillis < 60 * 60 * 24 * 1000 * 2) {
                        LogUtils.d("firstInstallAction: 次留")
                        uploadActiveData(application, XmDataType.APP_RETENTION)
                    }
                }
            }
        } catch (e: Throwable) {
        }
    }

    fun registerAction(lifecycleOwner: LifecycleOwner, application: Application) {
    }

    fun payAction(
        lifecycleOwner: LifecycleOwner,
        application: Application,
        payAmount: Long
    ) {
    }

    private suspend fun uploadActiveData(
        application: Application, dataType: XmDataType
    ) {
        try {
            initOaid(application)

            // Without a usable oaid the event cannot be attributed, so nothing is sent.
            if (oaid.isNullOrEmpty() || oaid == "00000000-0000-0000-0000-000000000000") {
                LogUtils.d("uploadActiveData: oaid为空")
                return
            }

            if (!BrandUtil.isXiaoMi()) {
                LogUtils.d("uploadActiveData: 不是小米渠道")
                return
            }

            val map = HashMap<String, Any>()
            map["oaid"] = oaid ?: ""
            map["channel"] = 7
            // The enum constant's name is the wire value, so renaming a constant changes what the
            // server receives.
            map["conv_type"] = dataType.name
            map["conv_time"] = System.currentTimeMillis()
            map["client_ip"] = NetworkUtils.getIPAddress(true)
            map["ua"] = System.getProperty("http.agent") ?: ""
            map["pkgName"] = application.packageName
            //额外的用户信息
            map["brand"] = Build.BRAND
            map["manufacturer"] = Build.MANUFACTURER
            map["model"] = Build.MODEL
            val json = GsonUtils.toJson(map)
            LogUtils.d("uploadActiveData: 上传的参数: $json")

            // With a null media type the body carries no Content-Type of its own.
            val requestBodyData = json.toRequestBody(null)
            val result = uploadLocalService.uploadDataToSelfService(requestBodyData)
            LogUtils.d("上传结果2: $result")
        } catch (e: Throwable) {
        }
    }

    /**
     * 首次安装
     */
    private fun checkIsFirstInstall(application: Application): Boolean {
        val packageInfo =
            application.packageManager.getPackageInfo(application.packageName, 0)
        // True only when the app has not been updated since install and the MMKV flag is unset or
        // still true.
        return (packageInfo.firstInstallTime == packageInfo.lastUpdateTime
                && MMKVUtils.get(FIRST_LAUNCH, true))
    }

    private fun initOaid(application: Application) {
        // Only falls back to ab.a when the callback has not yet supplied a value.
        if (oaid.isNullOrEmpty()) {
            this.oaid = ab.a(application)
        }
    }

    /**
     * 初始化上传服务
     */
    private fun initUploadLocalService() {
        val logging = HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.BODY
        }

        // Read and connect time out after 15 s; BODY logging prints the full request and response
        // payloads.
        val client = OkHttpClient.Builder()
            .readTimeout(15000, TimeUnit.MILLISECONDS)
            .connectTimeout(15000, TimeUnit.MILLISECONDS)
            .addInterceptor(logging)
            .build()
        uploadLocalService = Retrofit.Builder()
            .client(client).addConverterFactory(GsonConverterFactory.create())
            .baseUrl(ServerUrl.of(baseUrl)).build().create(UploadLocalService::class.java)
    }
}
