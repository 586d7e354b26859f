/*
 * Builds one Retrofit client for the ad switch service and exposes its typed API. The instance is
 * created lazily under a lock, so all callers share a single Retrofit client and Gson converter.
 */
package com.lanrania.module_ad_switch_manager.config

import com.lanrania.lib_base.utils.ServerUrl
import com.lanrania.module_ad_switch_manager.config.entity.AdConfigEntity
import com.lanrania.module_ad_switch_manager.config.entity.BaseResponseEntity
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * 广告开关服务的请求
 */
class AdSwitchRequestUtils {

    companion object {
        private const val BASE_URL = "https://adswitch.example/ad_switch/"

        @JvmStatic
        val instance: AdSwitchRequestUtils by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AdSwitchRequestUtils() }
    }

    /**
     * Built once, when the instance is created. ServerUrl.of keeps the /ad_switch/ path when the
     * server property is set, so the base URL still ends with the slash Retrofit requires, and
     * getAdConfigs resolves beneath it.
     */
    val adSwitchApiServer: AdSwitchApiServer = Retrofit.Builder()
        .addConverterFactory(GsonConverterFactory.create())
        .baseUrl(ServerUrl.of(BASE_URL))
        .build().create(AdSwitchApiServer::class.java)
}

/**
 * 按包名、渠道和版本号取广告配置
 */
interface AdSwitchApiServer {
    /**
     * A relative path, appended after the base URL's /ad_switch/ segment; the three values go as
     * query parameters.
     */
    @GET("getAdConfigs")
    suspend fun getAdConfigs(
        @Query("package_name") packageName: String,
        @Query("channel") channel: String,
        @Query("version_code") versionCode: String
    ): BaseResponseEntity<AdConfigEntity>
}
