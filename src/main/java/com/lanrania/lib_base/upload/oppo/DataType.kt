/*
 * Int constants for the OPPO data type; @IntDef with SOURCE retention lets lint check annotated
 * parameters and keeps nothing at runtime.
 */
package com.lanrania.lib_base.upload.oppo

import androidx.annotation.IntDef

/**
 * OPPO 上报的数据类型，作为 data_type 发送。
 */
@IntDef(DataType.ACTIVATE_TYPE, DataType.TOW_DAY)
@Retention(AnnotationRetention.SOURCE)
annotation class DataType {
    companion object {
        /** 激活 */
        const val ACTIVATE_TYPE = 1

        /** 次日留存 */
        const val TOW_DAY = 2
    }
}
