/*
 * Stores and reads strings, booleans, ints and longs by key in MMKV's default instance, with one
 * save and one get overload per type; Kotlin picks the overload from the argument type.
 */
package com.lanrania.lib_base.mmkv

import com.tencent.mmkv.MMKV

/**
 * MMKV 存取工具；读取的类型由默认值决定，需先在 Application 中调用 MMKV.initialize。
 */
object MMKVUtils {

    /**
     * A getter, not a stored value: the default instance is looked up on each call, so loading
     * this object alone does not touch MMKV.
     */
    private val kv: MMKV
        get() = MMKV.defaultMMKV()

    fun save(key: String, value: String) {
        kv.encode(key, value)
    }

    fun save(key: String, value: Boolean) {
        kv.encode(key, value)
    }

    fun save(key: String, value: Int) {
        kv.encode(key, value)
    }

    fun save(key: String, value: Long) {
        kv.encode(key, value)
    }

    /**
     * decodeString can return null, so the elvis falls back to the caller's default.
     */
    fun get(key: String, default: String): String = kv.decodeString(key, default) ?: default

    fun get(key: String, default: Boolean): Boolean = kv.decodeBool(key, default)

    fun get(key: String, default: Int): Int = kv.decodeInt(key, default)

    fun get(key: String, default: Long): Long = kv.decodeLong(key, default)
}
