/*
 * Callbacks for the three buttons of the incentive-mode popup.
 */
package com.lanrania.module_ad_switch_manager.listener

/**
 * 激励模式弹窗的按钮点击：关闭、看广告、开通vip
 */
interface OnPopupClickButtonListener {
    fun onCancelClick()

    fun onAdClick()

    fun onVipClick()
}
