/*
 * Keeps a gold price history as one JSON array string in MMKV under a single key. Reading decodes
 * the whole array, and each save decodes it, appends one entry and writes the full array back, so
 * entries keep the order they were saved in.
 */
package com.lanrania.module_jj.utils

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.lanrania.lib_base.mmkv.MMKVUtils
import com.lanrania.module_jj.entity.GoldPriceEntry

object JinjiaSpUtils {
    private const val JINJIA_RECORD = "JINJIA_RECORD"
    fun getJinjiaRecord():List<GoldPriceEntry>{
        // An empty string is the default when nothing has been saved yet and means there is no
        // history.
        val goldRecord = MMKVUtils.get(JINJIA_RECORD, "")
        return if (goldRecord.isNotEmpty()) {
            GsonUtils.fromJson<List<GoldPriceEntry>>(
                goldRecord, object : TypeToken<List<GoldPriceEntry>>() {
                }.type
            )
        }else{
            // With no stored record, the caller gets an empty list rather than null.
            mutableListOf<GoldPriceEntry>()
        }
    }
    fun saveJinjiaRecord(data: GoldPriceEntry){
        val goldRecord = MMKVUtils.get(JINJIA_RECORD, "")
        if (goldRecord.isNotEmpty()){
            val oldData = GsonUtils.fromJson<MutableList<GoldPriceEntry>>(goldRecord, object : TypeToken<List<GoldPriceEntry>>() {
            }.type)
            // The caller's own entry object is stamped with the save time in milliseconds before
            // it is appended.
            data.queryTime = System.currentTimeMillis()
            oldData.add(data)
            MMKVUtils.save(JINJIA_RECORD, GsonUtils.toJson(oldData))
        }else{
            val records = mutableListOf<GoldPriceEntry>()
            data.queryTime = System.currentTimeMillis()
            records.add(data)
            MMKVUtils.save(JINJIA_RECORD, GsonUtils.toJson(records))
        }
    }
}
