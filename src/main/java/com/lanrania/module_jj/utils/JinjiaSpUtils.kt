package com.lanrania.module_jj.utils

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.lanrania.lib_base.mmkv.MMKVUtils
import com.lanrania.module_jj.entity.国内十大金店

object JinjiaSpUtils {
    private const val JINJIA_RECORD = "JINJIA_RECORD"
    /**
     * Reads the whole stored record list; an empty stored string means nothing was saved yet and
     * gives an empty list.
     */
    fun getJinjiaRecord():List<国内十大金店>{
        val goldRecord = MMKVUtils.get(JINJIA_RECORD, "")
        return if (goldRecord.isNotEmpty()) {
            GsonUtils.fromJson<List<国内十大金店>>(
                goldRecord, object : TypeToken<List<国内十大金店>>() {
                }.type
            )
        }else{
            mutableListOf<国内十大金店>()
        }
    }
    /**
     * Appends one entry stamped with the current time; the list is never trimmed, so it grows with
     * every save.
     */
    fun saveJinjiaRecord(data: 国内十大金店){
        val goldRecord = MMKVUtils.get(JINJIA_RECORD, "")
        if (goldRecord.isNotEmpty()){
            // Parses as List but types as MutableList so add() can be called on the Gson-built
            // list.
            val oldData = GsonUtils.fromJson<MutableList<国内十大金店>>(goldRecord, object : TypeToken<List<国内十大金店>>() {
            }.type)
            data.queryTime = System.currentTimeMillis()
            oldData.add(data)
            val toJson = GsonUtils.toJson(oldData)
            MMKVUtils.save(JINJIA_RECORD, toJson)
        }else{
            val mutableListOf = mutableListOf<国内十大金店>()
            data.queryTime = System.currentTimeMillis()
            mutableListOf.add(data)
            MMKVUtils.save(JINJIA_RECORD, GsonUtils.toJson(mutableListOf))
        }
    }
}
