/*
 * Reports first-install activation and next-day retention for the OPPO channel to an attribution
 * server through Retrofit. openAction launches an IO coroutine on the caller's lifecycle scope and
 * uses MMKV values to choose the data type, then uploadActiveData fills the oaid if it is empty.
 * It drops the request for an unusable oaid, a non-OPPO brand or a tablet, and otherwise posts a
 * JSON body. The oaid is shared state set by initOaidAction's callback or during an upload, and
 * the Retrofit service is built once per object.
 */
package com.lanrania.lib_base.upload.oppo

import android.app.Application
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.lanrania.lib_base.mmkv.MMKVUtils
import com.lanrania.lib_base.utils.BrandUtil
import com.lanrania.lib_base.utils.ServerUrl
import com.umeng.analytics.pro.ab
import com.umeng.commonsdk.UMConfigure
import java.util.concurrent.TimeUnit
import kotlin.math.pow
import kotlin.math.sqrt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

//OPPO手机归因上报工具类
class OppoUploadUtils {

    // 声明一个 oaid 属性，初始值为空字符串
    var oaid: String? = ""
        /**
         * Only this class writes oaid, either from the UMConfigure callback or from initOaid
         * during an upload.
         */
        private set

    //    用于网络请求
    private lateinit var uploadLocalService: UploadLocalService

    // 初始化网络请求服务
    init {
        initUploadLocalService()
    }

    /**
     * 获取oaid
     */
    fun initOaidAction(application: Application) {

        try {
            // The callback overwrites oaid whenever it fires, even if initOaid has already filled
            // it.
            UMConfigure.getOaid(application) { oaid ->
                this.oaid = oaid
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * OPPO渠道启动事件上传接口，支持首次安装上传激活及次日留存
     */
    fun openAction(lifecycleOwner: LifecycleOwner, application: Application) {
        runCatching {
            // Runs on the caller's lifecycle scope, so the work is cancelled if that owner is
            // destroyed first.
            lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                if (checkIsFirstInstall(application)) {
                    // The flag is cleared before uploading, so a failed or skipped activation
                    // upload is not retried on later opens.
                    MMKVUtils.save(FIRST_LAUNCH, false)
                    MMKVUtils.save(FIRST_LAUNCH_TIME, System.currentTimeMillis())
                    //首次安装上传激活数据
                    LogUtils.d("firstInstallAction: 首次安装启动")
                    uploadActiveData(application, DataType.ACTIVATE_TYPE)
                } else {
                    // A missing timestamp defaults to 0, which makes the difference far larger
                    // than 48 hours, so nothing is sent.
                    val firstLaunchTime =
                        MMKVUtils.get(FIRST_LAUNCH_TIME, 0L)
                    // Example: reopening 30 hours after first launch gives 108,000,000 ms, which
                    // lies within 86,400,000 to 172,800,000, so the next-day upload fires; at 50
                    // hours nothing is sent.
                    val diffInMillis = System.currentTimeMillis() - firstLaunchTime
                    // 检测距首次启动是否在24小时至48小时之间
                    if (diffInMillis >= 86_400_000 && diffInMillis < 86_400_000 * 2) {
                        // Nothing records that this upload happened, so each open inside the
                        // window sends it again.
                        LogUtils.d("firstInstallAction: 次留")
                        //次留
                        uploadActiveData(application, DataType.TOW_DAY)
                    }
                }
            }
        }
    }


    /**
     * OPPO渠道注册事件上传接口
     */
    fun registerAction(lifecycleOwner: LifecycleOwner, application: Application) {

    }

    /**
     * OPPO渠道支付事件上传接口
     */
    fun payAction(lifecycleOwner: LifecycleOwner, application: Application, payAmount: Long) {

    }

    /**
     * 请求数据上传接口
     */
    private suspend fun uploadActiveData(
        application: Application,
        @DataType dataType: Int,
        payAmount: Long? = null,
        duration: Long? = null
    ) {
        // runCatching is inline, so the returns below leave uploadActiveData itself, and any
        // exception thrown in the block is captured and discarded.
        runCatching {

            //初始化oaid
            initOaid(application)

            //判断oaid是否为空
            if (oaid.isNullOrEmpty() || oaid == "00000000-0000-0000-0000-000000000000") {
                LogUtils.d("uploadActiveData: oaid为空")
                return
            }
            //判断oaid是不是以A开头
            if (oaid!!.startsWith("A")) {
                LogUtils.d("uploadActiveData: oaid以A开头")
                return
            }

            //判断是不是OPPO手机
            if (!BrandUtil.isOppo()) {
                LogUtils.d("uploadActiveData: 不是OPPO渠道")
                return
            }
            //判断是不是平板设备
            if (isPad(application)) {
                LogUtils.d("uploadActiveData: 平板设备")
                return
            }

            //            创建一个 HashMap对象
            val params =
                HashMap<String, Any>().apply {
                    //                用户包名
                    this["app_id"] = application.packageName
                    //                渠道，OPPO为4
                    this["channel"] = 4
                    //                设备oaid
                    this["oaid"] = oaid!!
                    //                数据类型
                    this["data_type"] = dataType
                    //                包名
                    this["pkg"] = application.packageName
                    //                额外的支付
                    payAmount?.let {
                        // payAmount is added only when given, and openAction never passes it, so
                        // its payloads lack this key.
                        this["payAmount"] = it
                    }
                }

//            归因参数 转换JSON
            val data = GsonUtils.toJson(params)
            //传入声明RequestBody对象
            try {
                val requestBody = data.toRequestBody()
                val result = uploadLocalService.uploadDataToSelfService(requestBody)
                LogUtils.d("上传结果: $result")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 检查是否是首次安装
     *
     * 安装时间与更新时间一致，且本地首次启动标记未被清除，则判断是首次安装
     */
    private fun checkIsFirstInstall(application: Application): Boolean {
        val packageManager = application.packageManager
        val packageInfo = packageManager.getPackageInfo(application.packageName, 0)
        // firstInstallTime equals lastUpdateTime only before any app update, and an unset
        // FIRST_LAUNCH reads as true, so an updated app never counts as a first install.
        return (packageInfo.firstInstallTime == packageInfo.lastUpdateTime)
                && MMKVUtils.get(FIRST_LAUNCH, true)
    }

    /**
     * 获取oaid
     *
     */
    private fun initOaid(application: Application) {
        if (oaid.isNullOrEmpty()) {
            // Runs only while oaid is empty, so a value already supplied by the UMConfigure
            // callback is kept.
            oaid = ab.a(application)
        }
    }

    /**
     * 判断是不是平板设备
     */
    private fun isPad(context: Context): Boolean {
        val display = context.resources.displayMetrics
        // Width and height in inches are pixels divided by the dpi of that axis.
        val x = (display.widthPixels / display.xdpi).toDouble().pow(2.0)
        val y = (display.heightPixels / display.ydpi).toDouble().pow(2.0)

//                屏幕尺寸
        val screenInches = sqrt(x + y)

        // Example: 1080x2400 px at 400 dpi gives 2.7 and 6.0 inches and a diagonal near 6.58, so
        // the device is a phone unless DeviceUtils.isTablet says otherwise.
        return DeviceUtils.isTablet() || screenInches >= 7.0
    }


    /**
     * 初始化网络请求
     */
    private fun initUploadLocalService() {
        val httpLoggingInterceptor = HttpLoggingInterceptor()
        // BODY level logs full request and response bodies, including the oaid.
        httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        val okHttpClient =
            OkHttpClient.Builder()
                .readTimeout(15000, TimeUnit.MILLISECONDS)
                .connectTimeout(15000, TimeUnit.MILLISECONDS)
                .addInterceptor(httpLoggingInterceptor)
                .build()

        uploadLocalService =
            Retrofit.Builder()
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(ServerUrl.of(baseUrl))
                .build()
                .create(UploadLocalService::class.java)
    }

    companion object {
        //    存储第一次启动标记的key
        private const val FIRST_LAUNCH = "FIRST_LAUNCH"

        //    存储第一次启动时间的key
        private const val FIRST_LAUNCH_TIME = "FIRST_LAUNCH_TIME"

        private const val baseUrl = "http://attribution.example/"

        //通过by lazy声明的线程安全单例，供外部全局访问
        @JvmStatic
        val instance: OppoUploadUtils by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            // SYNCHRONIZED lazy creation means that concurrent first reads still build a single
            // instance and one Retrofit service.
            OppoUploadUtils()
        }
    }
}
