package com.lanrania.permission.data

import android.content.Context

/**
 * Remembers, per key, the last time it was recorded.
 */
object TimeDataSource {

    private const val SP_NAME = "permission_time"

    fun updateTime(context: Context, permission: String) {
        // apply() saves in the background; a later call with the same key replaces the time.
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit()
            .putLong(permission, System.currentTimeMillis()).apply()
    }
}
