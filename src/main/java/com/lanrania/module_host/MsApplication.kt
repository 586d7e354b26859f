/*
 * Sets up the app process. onCreate stores a static instance and starts local helpers: the WebView
 * data directory, DialogX, MMKV, app constants and channel. Third-party SDKs (Umeng, user info,
 * OAID upload) wait until initThirdSdk is called, which the splash screen does only after privacy
 * consent. Memory callbacks are passed on to Glide.
 */
package com.lanrania.module_host

import android.app.Application
import android.os.Build
import android.webkit.WebView
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.kongzue.dialogx.DialogX
import com.lanrania.lib_base.channel.ChannelUtils
import com.lanrania.lib_base.mmkv.MMKVKey
import com.lanrania.lib_base.mmkv.MMKVUtils
import com.lanrania.lib_base.upload.GuiYinUploadUtils
import com.lanrania.lib_base.utils.AppConstantUtils
import com.rz.lib_user.UserInfoManger
import com.tencent.mmkv.MMKV
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure

class MsApplication : Application() {

    companion object {
        /**
         * Set in onCreate, so context stays null until the Application has been created.
         */
        private var instance: MsApplication? = null

        val context: MsApplication?
            get() = instance
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        init()
    }

    private fun init() {
        initWebView()
        DialogX.init(this)//初始化DialogX
        MMKV.initialize(this)//初始化存储类
        // Must run after MMKV.initialize and before initUm, which reads AppConstantUtils.umKey.
        AppConstantUtils.init(this)//初始化appkey参数
        ChannelUtils.init(this)//初始化渠道
    }

    fun initThirdSdk() {
        initUm()
        UserInfoManger.init()
        GuiYinUploadUtils.initOaidAction(this)
        // The default of 0 means nothing has been saved yet, so the first-open time is written
        // only once and later calls leave it alone.
        if (MMKVUtils.get(MMKVKey.FIRST_OPEN_TIME, 0L) == 0L) {
            MMKVUtils.save(MMKVKey.FIRST_OPEN_TIME, System.currentTimeMillis())
        }
        LogUtils.d("同意隐私政策后初始化第三方sdk")
    }

    /**
     * ***************************安卓9及以上非默认进程需单独设置webview数据目录***************************
     */
    private fun initWebView() {
        // Since Android P, each process using WebView needs its own data directory; a non-main
        // process gets its process name as the suffix.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName = getProcessName()
            if (packageName != processName) { //判断不等于默认进程名称
                WebView.setDataDirectorySuffix(processName)
            }
        }
    }

    /**
     * ***************************友盟初始化***************************
     */
    private fun initUm() {
        val appKey = AppConstantUtils.umKey
        val channel = ChannelUtils.appChannel
        // preInit is called with the same key and channel before the full init.
        UMConfigure.preInit(this, appKey, channel)
        UMConfigure.init(
            this, appKey,
            channel, UMConfigure.DEVICE_TYPE_PHONE, ""
        )
        // Umeng logging is turned on only in debug builds.
        UMConfigure.setLogEnabled(BuildConfig.DEBUG)
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
        UMConfigure.submitPolicyGrantResult(this, true)// 用户同意隐私政策 并submitPolicyGrantResult(true)
    }


    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // Glide releases its memory caches according to the system trim level.
        Glide.get(this).trimMemory(level)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        Glide.get(this).onLowMemory()
    }

}
