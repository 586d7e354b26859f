package com.lanrania.lib_base.upload.xiaomi

/**
 * 小米上报的转化类型，以枚举名作为 conv_type 发送。
 */
enum class XmDataType {
    /** 新增激活 */
    APP_ACTIVE_NEW,

    /** 次日留存 */
    APP_RETENTION
}
