/*
 * A mutable holder of ad SDK settings: the ids stay null until they are filled, and the numeric
 * fields carry working defaults.
 */
package com.lanrania.lib_base_ad

/**
 * 广告配置：应用id、各广告位id与展示参数，启动页按后台配置填好后用来初始化广告SDK。
 */
class AdConfig {
    var adAppId: String? = null
    var splashId: String? = null
    var interactionId: String? = null
    var bannerId: String? = null

    var rewardVideoId: String? = null
    var fullScreenVideoId: String? = null
    var informationFlowId: String? = null

    /** 是否使用穿山甲聚合 */
    var csjUseMediation = false

    /** 同一标识的广告两次加载的最小间隔，秒 */
    var intervalTime = 180

    /** 开屏广告加载超时，毫秒 */
    var splashTimeOut = 3000
    /**
     * All three orientations default to VERTICAL, whose num is 1.
     */
    var splashOrientation = AdOrientation.VERTICAL
    var interactionOrientation = AdOrientation.VERTICAL
    var rewardOrientation = AdOrientation.VERTICAL

    /** banner 宽高，dp；宽为 -1 时用屏幕宽度、高为宽的 1/4 */
    var bannerDpWidth = -1
    var bannerDpHeight = -1

    /** 聚合时开屏兜底的第三方平台，没有时为 null */
    var csjSplashRequestInfo: CsjSplashRequestInfo? = null
}

/**
 * 广告方向，num 为SDK的取值
 */
enum class AdOrientation(val num: Int) {
    VERTICAL(1),
    HORIZONTAL(2)
}
