/*
 * Declares one suspending Retrofit GET call whose response becomes a JjEntity.
 */
package com.lanrania.module_jj.api

import com.lanrania.module_jj.entity.JjEntity
import retrofit2.http.GET

interface JjServiceApi {
    @GET("API/huangj/api.php")
    suspend fun getjj(): JjEntity
}
