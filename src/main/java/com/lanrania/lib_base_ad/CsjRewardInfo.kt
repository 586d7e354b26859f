package com.lanrania.lib_base_ad

/**
 * 聚合中的第三方广告平台，platformName 为平台名称
 */
data class CsjPlatform(val platformName: String)

/**
 * 激励视频的奖励：名称、数量，以及按平台传给第三方的额外数据
 */
class CsjRewardInfo(
    val rewardName: String,
    val rewardAmount: Int,
    val mediaExtra: Map<CsjPlatform, Any> = emptyMap()
)

/**
 * 聚合时开屏兜底的第三方平台与它的开屏广告位id、应用id、应用key
 */
class CsjSplashRequestInfo(
    val platform: CsjPlatform,
    val platformSplashCodeId: String,
    val appId: String,
    val appKey: String
)
