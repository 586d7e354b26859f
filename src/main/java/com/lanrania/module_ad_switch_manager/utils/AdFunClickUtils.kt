/*
 * Decides, per feature position, whether tapping a feature should show an ad. It uses the loaded
 * ad switch config and two MMKV-persisted values per position: a tap counter and a first-tap flag.
 * Every call that reaches the counter also increments it. The method is therefore not read-only
 * and should run once per real tap.
 */
package com.lanrania.module_ad_switch_manager.utils

import com.blankj.utilcode.util.LogUtils
import com.lanrania.lib_base.mmkv.MMKVUtils
import com.lanrania.module_ad_switch_manager.AdSwitchConfigUtils

object AdFunClickUtils {
    /**
     * These keys get funPos appended, giving each feature its own counter and flag, for example
     * CLICK_TIMES3.
     */
    private const val CLICK_TIMES = "CLICK_TIMES"
    private const val FIRST_CLICK = "FIRST_CLICK"
    private const val CLICK_MODEL_FUNCTION = "click_model_function"

    /**
     * 检查广告是否展示
     */
    fun checkShowAd(funPos: Int): Boolean {
        // No loaded config, or no entry named click_model_function plus funPos whose switch is 1,
        // ends in false.
        AdSwitchConfigUtils.adConfigEntity?.let { adConfigEntity ->
            val adClickEvents = adConfigEntity.ad_click_event
            // 遍历列表
            for (config in adClickEvents) {
                // An entry whose switch is not 1 is only logged, and the loop goes on to any later
                // entry with the same name.
                if (config.function_name.equals(CLICK_MODEL_FUNCTION + funPos)) {
                    if (1 == config.function_click_switch) {
                        val firstClick: Boolean = MMKVUtils.get(FIRST_CLICK + funPos, false)
                        if (2 == config.first_click) {//首点关闭
                            // The counter is read before it is incremented. With click_times 2,
                            // the stored values 0, 1 and 2 give false, and the fourth call,
                            // reading 3, gives true. Since the counter only grows, later calls
                            // stay true.
                            val clickTimes: Int = MMKVUtils.get(CLICK_TIMES + funPos, 0)
                            MMKVUtils.save(CLICK_TIMES + funPos, clickTimes + 1)
                            LogUtils.d("检查功能点" + funPos + "，首点击关闭，用户点击的次数: " + clickTimes + "，开关设置的点击次数: " + config.click_times)
                            if (clickTimes > config.click_times) {
                                return true
                            } else {
                                return false
                            }
                        } else {//首点开启
                            // For any first_click value other than 2, the first call ever sets the
                            // flag and shows the ad at once. Counting then starts from 0, so with
                            // click_times 2 calls two to four return false and call five returns
                            // true.
                            if (firstClick) {
                                val clickTimes: Int = MMKVUtils.get(CLICK_TIMES + funPos, 0)
                                MMKVUtils.save(CLICK_TIMES + funPos, clickTimes + 1)
                                LogUtils.d("检查功能点" + funPos + "，首点击开启，用户点击的次数: " + clickTimes + "，开关设置的点击次数: " + config.click_times)
                                if (clickTimes > config.click_times) {
                                    return true
                                } else {
                                    return false
                                }
                            } else {
                                LogUtils.d("检查功能点" + funPos + "，首点击开启，是否可以展示广告: true")
                                MMKVUtils.save(FIRST_CLICK + funPos, true)
                                return true
                            }
                        }
                    } else {
                        LogUtils.d("检查功能点" + funPos + "，开关未开启，不展示广告")
                    }
                }
            }
        }
        return false
    }
}
