/*
 * handleIntent hands the intent to onReq or onResp of this activity, which is finished right after
 * and so never stays on screen. Only pay responses become a pay-result event.
 */
package com.lanrania.jjcx.wxapi

import android.app.Activity
import android.os.Bundle
import com.lanrania.lib_base.common.event.EventDispatcher
import com.lanrania.lib_base.utils.AppConstantUtils
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * 微信支付结果页：微信按 <包名>.wxapi.WXPayEntryActivity 启动它交回支付结果，转为支付结果事件后关闭，无界面。
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WXAPIFactory.createWXAPI(this, AppConstantUtils.wxKey, false).handleIntent(intent, this)
        finish()
    }

    override fun onReq(req: BaseReq?) {
    }

    override fun onResp(resp: BaseResp) {
        // Any errCode other than ERR_OK, including a user cancel, is reported as a failed payment.
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            EventDispatcher.notifyPayResult(resp.errCode == BaseResp.ErrCode.ERR_OK)
        }
    }
}
