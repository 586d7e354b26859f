/*
 * Shows a modal prompt for unlocking a feature by watching an ad, or by either an ad or VIP when
 * needVip is true. The ad button's text carries incentiveFreeTimes. Each of the three buttons
 * reports to the listener set through setOnPopupClickButtonListener and then dismisses the dialog.
 * The view binding exists only from onCreate until dismissal.
 */
package com.lanrania.module_ad_switch_manager.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import com.lanrania.module_ad_switch_manager.R
import com.lanrania.module_ad_switch_manager.databinding.DialogIncentiveModeTipBinding
import com.lanrania.module_ad_switch_manager.listener.OnPopupClickButtonListener

/**
 * @desc : 激励模式提示弹窗
 */
class IncentiveModeTipDialog(
    context: Context,
    private val needVip: Boolean,
    private val incentiveFreeTimes: Int,
    private val firstClick: Boolean
) : Dialog(context, R.style.StylePopupDialog) {

    /**
     * Non-null only between onCreate and dismissal, because the dismiss listener clears it;
     * callers reading it outside that window get null.
     */
    var binding: DialogIncentiveModeTipBinding? = null
        private set
    /**
     * Optional; with no listener set, every button simply dismisses the dialog.
     */
    private var onPopupClickButtonListener: OnPopupClickButtonListener? = null

    fun setOnPopupClickButtonListener(onPopupClickButtonListener: OnPopupClickButtonListener) {
        this.onPopupClickButtonListener = onPopupClickButtonListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogIncentiveModeTipBinding.inflate(layoutInflater)
        binding?.let {
            setContentView(it.root)
            // With needVip false the VIP button is removed and the ad button gets the gradient
            // background. In either branch the title is replaced only when firstClick is true;
            // otherwise the layout's own title stays.
            if (!needVip) {//只展示广告一个按钮
                it.tvVip.visibility = View.GONE
                it.tvAd.setBackgroundResource(R.drawable.shape_btn_gradient1)
                it.tvAd.text = "观看广告：获取${incentiveFreeTimes}次免费体验次数"

                if (firstClick){
                    it.tvTitle.text="完成观看广告可立即解锁功能，快来免费体验吧"
                }
            } else {//展示两个按钮(VIP和广告)
                if (firstClick){
                    it.tvTitle.text="完成观看广告可立即解锁功能，获得${incentiveFreeTimes}次免费体验次数"
                }
            }

            // The listener is called before dismiss, so it runs while binding is still set and the
            // dialog is still showing.
            it.ivClose.setOnClickListener {
                onPopupClickButtonListener?.onCancelClick()
                dismiss()
            }
            it.tvAd.setOnClickListener {
                onPopupClickButtonListener?.onAdClick()
                dismiss()
            }
            it.tvVip.setOnClickListener {
                onPopupClickButtonListener?.onVipClick()
                dismiss()
            }
        }

        // Taps outside the dialog do not close it, so the user has to choose through the buttons.
        setCanceledOnTouchOutside(false)

        setOnDismissListener {
            binding = null
        }
    }
}
