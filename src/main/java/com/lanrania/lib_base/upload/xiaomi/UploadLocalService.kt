package com.lanrania.lib_base.upload.xiaomi

import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 归因数据上传接口，body 为 JSON 字符串；返回服务端的 JSON 结果。
 */
interface UploadLocalService {

    /**
     * Relative path. The Retrofit base URL supplies the scheme, host and leading path.
     */
    @POST("xiaomi/upload")
    suspend fun uploadDataToSelfService(@Body body: RequestBody): Any
}
