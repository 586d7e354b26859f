package com.lanrania.permission

import android.content.Context
import android.widget.Toast
import com.lanrania.permission.data.TimeDataSource

/**
 * What happens when the user refuses a permission request.
 */
object AllowPermissionUseCase {

    /**
     * Tells the user deninedMessage and records the refusal time under timeLimitTag.
     */
    fun deniedBlock(context: Context, timeLimitTag: String, deninedMessage: String) {
        // Each timeLimitTag keeps its own refusal time, overwritten on every refusal.
        Toast.makeText(context, deninedMessage, Toast.LENGTH_SHORT).show()
        TimeDataSource.updateTime(context, timeLimitTag)
    }
}
