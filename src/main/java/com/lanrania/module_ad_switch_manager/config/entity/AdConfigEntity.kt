package com.lanrania.module_ad_switch_manager.config.entity

/**
 * 广告配置：总配置、各广告位开关和功能点击广告
 */
data class AdConfigEntity(
    val ad_config: AdConfigBean,
    val ad_space: List<AdSpace>,
    val ad_click_event: List<AdClickEvent>
) {
    /**
     * status 为 0 时广告关闭；ad_channel 为 2 时使用聚合；其余为应用id和各广告位id
     */
    data class AdConfigBean(
        val status: Int,
        val ad_channel: Int,
        val ad_app_id: String?,
        val open_screen: String?,
        val new_insert_half_screen: String?,
        val banner: String?,
        val incentive_video: String?,
        val new_insert_full_screen: String?,
        val information: String?
    )

    /**
     * 广告位：space_switch 为 1 时开启，time_interval 为两次展示的最小间隔，秒
     */
    data class AdSpace(val space_name: String, val space_switch: Int, val time_interval: Int)

    /**
     * 功能点击广告：function_click_switch 为 1 时开启，first_click 为 2 时首次点击不展示，
     * click_times 为展示前要超过的点击次数
     */
    data class AdClickEvent(
        val function_name: String,
        val function_click_switch: Int,
        val first_click: Int,
        val click_times: Int
    )
}
