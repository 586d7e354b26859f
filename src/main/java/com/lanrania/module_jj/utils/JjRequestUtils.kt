/*
 * Builds one shared Retrofit service for JjServiceApi on an OkHttp client with 15-second read and
 * connect timeouts, using Gson to convert responses; callers reach it through the lazily created
 * instance.
 */
package com.lanrania.module_jj.utils

import com.lanrania.lib_base.utils.ServerUrl
import com.lanrania.module_jj.api.JjServiceApi
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class JjRequestUtils {

    companion object {
        private const val BASE_URL  = "https://api.lolimi.cn/"
        @JvmStatic
        val instance : JjRequestUtils by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { JjRequestUtils() }
    }
    private fun createClientBuilder() : OkHttpClient.Builder{
        val builder = OkHttpClient.Builder()
        builder.readTimeout(15 * 1000L, TimeUnit.MILLISECONDS)
            .connectTimeout(15 * 1000L, TimeUnit.MILLISECONDS)
        return builder
    }
    var jjServiceApi : JjServiceApi = Retrofit.Builder()
        .client(createClientBuilder().build())
        .addConverterFactory(GsonConverterFactory.create())
        .baseUrl(ServerUrl.of(BASE_URL))
        .build().create(JjServiceApi::class.java)

}
