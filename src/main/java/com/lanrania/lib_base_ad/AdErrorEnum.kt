package com.lanrania.lib_base_ad

/**
 * 广告加载失败的类型
 */
enum class AdErrorEnum {
    /** 广告加载或展示出错 */
    AD_ERROR,

    /** 不满足展示条件（用户关闭广告、vip、未到间隔时间），不加载 */
    AD_UNSATISFIED_SHOW
}
