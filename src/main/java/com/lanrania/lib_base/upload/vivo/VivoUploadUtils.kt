/*
 * Reports install-attribution conversion events (activation and next-day retention) to a remote
 * endpoint through Retrofit. A lazily created singleton builds the HTTP service in its
 * constructor. On each launch, openAction reads and writes MMKV flags on an IO coroutine to decide
 * which event applies, and uploadActiveData then resolves the OAID, checks the device brand and
 * posts a JSON body. The OAID is shared state: initOaidAction fills it asynchronously from the
 * UMConfigure callback, and initOaid fills it on demand if it is still empty, so the two can run
 * in either order.
 */
package com.lanrania.lib_base.upload.vivo

import android.app.Application
import android.os.Build
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.lanrania.lib_base.mmkv.MMKVUtils
import com.lanrania.lib_base.utils.BrandUtil
import com.lanrania.lib_base.utils.ServerUrl
import com.umeng.analytics.pro.ab
import com.umeng.commonsdk.UMConfigure
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

//维沃上传工具类
class VivoUploadUtils {

    companion object {
        private const val baseUrl = "http://app-attribution.example/"

        private const val FIRST_LAUNCH = "FIRST_LAUNCH"
        private const val FIRST_LAUNCH_TIME = "FIRST_LAUNCH_TIME"
        private const val RETENTION_1_UPLOADED = "RETENTION_1_UPLOADED"

        @JvmStatic
        val instance: VivoUploadUtils by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            VivoUploadUtils()
        }
    }

    /**
     * Starts empty so that initOaid will try to resolve it before the first upload.
     */
    private var oaid: String? = ""
    private lateinit var uploadLocalService: UploadLocalService

    init {
        initUploadLocalService()
    }

    fun initOaidAction(application: Application) {
        try {
            // The callback may fire later, and until then uploads fall back to initOaid.
            UMConfigure.getOaid(application) {
                oaid = it
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getOaid(): String? {
        return oaid
    }

    fun openAction(lifecycleOwner: LifecycleOwner, application: Application) {
        // runCatching only guards the launch call itself; the body runs later on the IO dispatcher
        // in the owner's lifecycleScope, so it is cancelled if the owner is destroyed.
        runCatching {
            lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                //判断是否是首次安装
                if (checkIsFirstInstall(application)) {
                    // The flag is saved before the upload, so an activation upload that fails or
                    // is skipped is never retried on later launches. FIRST_LAUNCH_TIME anchors the
                    // retention window below.
                    MMKVUtils.save(FIRST_LAUNCH, false)
                    MMKVUtils.save(FIRST_LAUNCH_TIME, System.currentTimeMillis())
                    LogUtils.d("firstInstallAction: 首次安装启动")
                    //调用打开接口
                    uploadActiveData(application, VivoDataType.ACTIVATION)
                } else {
                    //非首次 判断是否首次安装后的次日  当前时间减去首次安装时间 大于等于24小时且小于48小时
                    val timeInMillis = System.currentTimeMillis()
                    // Defaults to 0 when nothing is stored, which makes the difference far larger
                    // than 48 hours, so no retention upload happens.
                    val firstLaunchTime = MMKVUtils.get(FIRST_LAUNCH_TIME, 0L)
                    val diffInMillis = timeInMillis - firstLaunchTime
                    // Retention window is [24h, 48h) since first launch. With a first launch at T,
                    // the first launch after T+24h (say at T+30h) uploads RETENTION_1, while later ones,
                    // or launches at T+20h or T+50h, upload nothing. As with activation, the flag is
                    // saved before the upload runs.
                    if(diffInMillis >= 86400000 && diffInMillis < (86400000 * 2) && !MMKVUtils.get(RETENTION_1_UPLOADED, false)){
                        MMKVUtils.save(RETENTION_1_UPLOADED, true)
                        LogUtils.d("firstInstallAction: 次留")
                        //调用次留接口
                        uploadActiveData(application, VivoDataType.RETENTION_1)
                    }

                }
            }
        }
    }

    fun registerAction(lifecycleOwner: LifecycleOwner, application: Application) {
    }

    fun payAction(lifecycleOwner: LifecycleOwner, application: Application, payAmount: Long) {
    }


    private suspend fun uploadActiveData(
        application: Application,
        type: VivoDataType,
        payAmount: Long? = null,
        duration: Long? = null
    ) {
        // runCatching swallows network and serialization errors. Because runCatching is inline,
        // the return statements inside it exit the whole function.
        runCatching {
            //初始化oaid
            initOaid(application)
            // Without a usable OAID the event is dropped rather than sent with an empty userId.
            if (oaid.isNullOrEmpty() || oaid == "00000000-0000-0000-0000-000000000000") {
                LogUtils.d("uploadActiveData: oaid为空")
                return
            }
            if (!BrandUtil.isVivo()) {
                LogUtils.d("uploadActiveData: 不是vivo渠道")
                return
            }
            val timeInMillis = System.currentTimeMillis()

            // For a retention event, cvType is "RETENTION_1", cvTime is epoch millis and channel
            // is 1. cvParam and duration are left out because both default to null.
            val map = hashMapOf<String, Any>()
            map["userIdType"] = "OAID"
            map["userId"] = oaid ?: ""
            map["cvType"] = type.name
            map["cvTime"] = timeInMillis
            payAmount?.let { map["cvParam"] = it }
            map["pkgName"] = application.packageName
            map["app_id"] = application.packageName
            map["srcType"] = "APP"
            map["brand"] = Build.BRAND
            map["manufacturer"] = Build.MANUFACTURER
            map["model"] = Build.MODEL
            map["channel"] = 1
            duration?.let { map["duration"] = duration }
            val json = GsonUtils.toJson(map)
            // Called without a media type, toRequestBody produces a body that sets no Content-Type
            // of its own.
            val requestBody: RequestBody =
                json.toRequestBody()
            //调用上传接口
            val result = uploadLocalService.uploadDataToSelfService(requestBody)
            LogUtils.d("上传结果2: $result")
        }
    }


    private fun checkIsFirstInstall(application: Application): Boolean {
        application.packageManager.getPackageInfo(application.packageName, 0).apply {
            // True only if the app has not been updated since install and FIRST_LAUNCH is unset.
            // After an upgrade, lastUpdateTime differs from firstInstallTime, so that launch never
            // counts as activation.
            return firstInstallTime == lastUpdateTime && MMKVUtils.get(
                FIRST_LAUNCH,
                true
            )
        }
    }

    private fun initOaid(application: Application) {
        // Only fills the value when it is empty, so any value already set by the UMConfigure
        // callback is kept.
        if (oaid.isNullOrEmpty()) {
            oaid = ab.a(application)
        }
    }

    /**
     * 初始化网络请求
     */
    private fun initUploadLocalService() {
        val logInterceptor = HttpLoggingInterceptor()// 初始化Log拦截器
        // BODY level logs full request and response bodies, including the userId field.
        logInterceptor.level = HttpLoggingInterceptor.Level.BODY

        val okHttpClient = OkHttpClient.Builder()
            .readTimeout(15000, TimeUnit.MILLISECONDS)
            .connectTimeout(15000, TimeUnit.MILLISECONDS)
            .addInterceptor(logInterceptor)
            .build()

        // The base URL passes through ServerUrl.of before use, and both timeouts are 15 seconds.
        uploadLocalService = Retrofit.Builder()
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(ServerUrl.of(baseUrl))
            .build()
            .create(UploadLocalService::class.java)
    }
}
