package com.lanrania.lib_base.upload.vivo

/**
 * vivo 上报的转化类型，以枚举名作为 cvType 发送。
 */
enum class VivoDataType {
    /** 激活 */
    ACTIVATION,

    /** 次日留存 */
    RETENTION_1
}
