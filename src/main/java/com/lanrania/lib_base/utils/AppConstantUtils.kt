/*
 * Reads four settings from the app's manifest meta-data and keeps them in this singleton's
 * properties. Call init before reading them; until then they stay empty strings and false. If the
 * lookup throws, only the stack trace is printed and haveInit stays false, so a later init call
 * tries again.
 */
package com.lanrania.lib_base.utils

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import com.blankj.utilcode.util.LogUtils

object AppConstantUtils {

    /**
     * Once true, init returns at once. It is set even when the manifest has no meta-data at all.
     */
    private var haveInit: Boolean = false

    /** 友盟key*/
    var umKey: String = ""

    /** 微信key*/
    var wxKey: String = ""

    /** 是否使用用户系统*/
    var useUserSystem: Boolean = false

    /** 阿里云key*/
    var alyAuthKey: String = ""

    fun init(context: Context) {
        if (haveInit) {
            return
        }
        try {
            val appInfo: ApplicationInfo = context.packageManager
                .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            appInfo.apply {
                // With no meta-data, every property keeps its default.
                if (metaData != null) {
                    // A missing key stays empty, and a missing or non-boolean USE_USER_SYSTEM false.
                    umKey = metaData.get("UM_KEY")?.toString() ?: ""
                    wxKey = metaData.get("WX_KEY")?.toString() ?: ""
                    useUserSystem = metaData.get("USE_USER_SYSTEM") as? Boolean ?: false
                    alyAuthKey = metaData.get("ALY_AUTH_KEY")?.toString() ?: ""
                    // 只记录是否已配置，不输出key本身
                    LogUtils.d("友盟配置的key: ${umKey.isNotEmpty()}")
                    LogUtils.d("微信配置的key: ${wxKey.isNotEmpty()}")
                    LogUtils.d("是否接入用户系统: $useUserSystem")
                    LogUtils.d("阿里云配置的key: ${alyAuthKey.isNotEmpty()}")
                }
            }
            haveInit = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
