/*
 * VipActivity lists purchasable goods, lets a logged-in user pay for the selected one through the
 * WeChat open SDK, and reacts to the payment result. initView wires the clicks, the header scroll
 * effect and the horizontal goods list. initData starts the view model collectors and then
 * requests the goods. The view model sends back a goods list, a created order and loading states,
 * and an order goes straight to callWxPay. The result does not return to callWxPay: an EventBus
 * event of type 4 carries a Boolean to handlePayRet, and a type 3 event closes the screen.
 */
package com.rz.lib_user.ui.vip

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ktx.immersionBar
import com.lanrania.lib_base.activity.MVVMBaseActivity
import com.lanrania.lib_base.common.event.Event
import com.lanrania.lib_base.upload.GuiYinUploadUtils
import com.lanrania.lib_base.utils.AppConstantUtils
import com.lanrania.lib_base.utils.DensityUtil
import com.lanrania.lib_base.viewmodel.BaseViewModel
import com.rz.lib_user.UserInfoManger
import com.rz.lib_user.adapter.GoodsAdapter
import com.rz.lib_user.databinding.ActivityVipLayoutBinding
import com.rz.lib_user.entity.GoodsData
import com.rz.lib_user.entity.PrivacyUrlType
import com.rz.lib_user.entity.WxOrderEntity
import com.rz.lib_user.model.VipViewModel
import com.rz.lib_user.ui.OneClickLoginActivity
import com.rz.lib_user.ui.PrivacyActivity
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import me.leefeng.promptlibrary.PromptDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Vip界面
 */

class VipActivity : MVVMBaseActivity<VipViewModel, ActivityVipLayoutBinding>() {

    /**
     * Lazily built adapter whose currentData is read as the selected goods by both clickPay and
     * handlePayRet.
     */
    private val goodsAdapter by lazy {
        GoodsAdapter(this)
    }

    /**
     * One loading dialog shared by the loading-state collector and the post-payment query, so
     * either may dismiss what the other showed.
     */
    private val dialog by lazy {
        PromptDialog(this)
    }

    private var startTime=0L


    override fun createViewModel(): VipViewModel {
        return ViewModelProvider(this)[VipViewModel::class.java]
    }

    override fun createViewBinding(): ActivityVipLayoutBinding {
        return ActivityVipLayoutBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // Paired with unregister in onDestroy; without this registration handleEvent never
        // receives the payment-result or close events.
        EventBus.getDefault().register(this)

        immersionBar()

        startTime=System.currentTimeMillis()
        binding.apply {

            //返回
            imgBack.setOnClickListener {
                onBackPressed()
            }
            ivPurchase.setOnClickListener {
                clickPay()
            }

            //协议详情
            tvVipProtocol.setOnClickListener {
                PrivacyActivity.start(this@VipActivity,PrivacyUrlType.VIP_BUY_PRIVACY)
            }

            initNsvScrollListener(binding)

            initGoodAdapter(binding)

        }
    }

    override fun initData() {
        // Collectors are launched before the request, so an emission caused by getGoodsInfo is not
        // missed.
        setObserver()
        model.getGoodsInfo()
    }

    //NSV滑动监听
    private fun initNsvScrollListener(binding: ActivityVipLayoutBinding) {
        binding.apply {
            // The header stays transparent until the scroll offset reaches its own measured
            // height. For example, with clTop 200px tall, scrollY 150 keeps it transparent and
            // scrollY 200 gives it the solid color.
            nsv.setOnScrollChangeListener { v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->

                if (scrollY < clTop.measuredHeight) {
                    clTop.setBackgroundColor(Color.TRANSPARENT)
                } else {
                    clTop.setBackgroundColor(Color.parseColor("#F8531B"))
                }
            }


        }
    }

    //商品适配器
    private fun initGoodAdapter(binding: ActivityVipLayoutBinding) {

        val linearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)

        val itemDecoration = object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Adds a 10dp right gap after every card, converted to pixels on each call, so the
                // last card also gets trailing space.
                outRect.set(0, 0, DensityUtil.dp2px(this@VipActivity, 10f), 0)
            }
        }

        binding.apply {
            rvGoods.addItemDecoration(itemDecoration)
            rvGoods.layoutManager = linearLayoutManager
            goodsAdapter.setOnItemClickListener(object : GoodsAdapter.OnItemClickListener {
                override fun onItemClick(data: GoodsData) {
                    // Selecting a card only refreshes the price label, for example goods_price 68
                    // shows "¥68"; the adapter's currentData is what clickPay actually buys.
                    tvCurGoodDesc.text = "¥" + (data.goods_price)
                }
            })
            rvGoods.adapter = goodsAdapter
        }

    }


    //购买按钮动画
    private fun initBuyAnimation(binding: ActivityVipLayoutBinding) {
        val valueAnimator = ValueAnimator.ofFloat(0.9f, 1.0f)
        valueAnimator.duration = 500

        valueAnimator.repeatCount = ValueAnimator.INFINITE

        valueAnimator.repeatMode = ValueAnimator.REVERSE

        valueAnimator.start()



        valueAnimator.addUpdateListener {
            val curAnimatorValue = it.animatedValue as Float

            binding.ivPurchase.scaleX = curAnimatorValue
            binding.ivPurchase.scaleY = curAnimatorValue
        }
    }


    //购买事件
    private fun clickPay() {

        // Checks run in order: login, WeChat installed, not already a permanent member, a selected
        // goods, a token. Each failure shows a toast and returns before any order is requested.
        if (!UserInfoManger.checkLogin()) {
            startActivity(Intent(this,OneClickLoginActivity::class.java))
            ToastUtils.showShort("请先登录")
            return
        }

        if (!AppUtils.isAppInstalled("com.tencent.mm")) {
            ToastUtils.showShort("请先安装微信")
            return
        }




        // Exact string comparison against the stored VIP type; any other value, including null, is
        // allowed to buy.
        if (UserInfoManger.getVipType() == "永久会员") {
            ToastUtils.showShort("永久会员无需重新购买")
            return
        }



        // If no goods is selected, the elvis branch shows "商品信息为空" instead of ordering.
        goodsAdapter.currentData?.let {

            val token = UserInfoManger.getToken()

            if (token != null) {
                model.addOrder(token, it)
            } else {
                ToastUtils.showShort("token获取为空")
            }
        } ?: ToastUtils.showShort("商品信息为空")

    }

    private fun callWxPay(wxOrderEntity: WxOrderEntity) {


        // The API is created and registered with the app key before use. Installation is checked
        // again because the order arrives asynchronously after clickPay's own check.
        var wxapi = WXAPIFactory.createWXAPI(this, AppConstantUtils.wxKey, false)
        wxapi.registerApp(AppConstantUtils.wxKey)
        if (!wxapi.isWXAppInstalled) {
            ToastUtils.showShort("请先安装微信")
            return
        }

        // Each field of the server-created order is copied unchanged; paySign maps to PayReq.sign.
        // Payment status is not returned here but later through the EventBus event.
        val payReq = PayReq()

        payReq.appId = wxOrderEntity.appId

        payReq.partnerId = wxOrderEntity.partnerId

        payReq.prepayId = wxOrderEntity.prepayId

        payReq.packageValue = wxOrderEntity.packageValue

        payReq.nonceStr = wxOrderEntity.nonceStr

        payReq.timeStamp = wxOrderEntity.timeStamp

        payReq.sign = wxOrderEntity.paySign


        wxapi.sendReq(payReq)
    }


    private fun handlePayRet(b: Boolean) {
        // Only a successful result triggers the account re-check and upload; false is ignored with
        // no message.
        if (b) {
            dialog.showLoading("查询中")
            // The listener callbacks switch to the UI thread before touching the dialog and
            // showing toasts.
            UserInfoManger.checkLoginInfoValid(object : UserInfoManger.LoginListener {
                override fun success() {
                    runOnUiThread {
                        dialog.dismissImmediately()
                        ToastUtils.showShort("查询成功")
                    }
                }

                override fun fail() {
                    runOnUiThread {
                        dialog.dismissImmediately()
                        ToastUtils.showShort("查询失败,请重试")

                    }
                }

            })

            //硅因支付上报
            try {
                // Uploads the price of whichever goods is selected at the time the event arrives.
                // Any exception from the Long conversion or the upload is printed and swallowed,
                // so the query above is unaffected.
                goodsAdapter.currentData?.let {
                    GuiYinUploadUtils.payAction(
                        this,
                        application,
                        it.goods_price.toLong()
                    )
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    private suspend fun onGoodsList(list: MutableList<GoodsData>) {
        // The first item's price becomes the default label; an empty list leaves the previous
        // label as it is.
        goodsAdapter.setData(list)
        if (list.isNotEmpty()) {
            binding.tvCurGoodDesc.text = "¥" + (list[0].goods_price)
        }

    }

    private fun setObserver() {

        lifecycleScope.launch {


            launch {
                // collectLatest cancels an unfinished onGoodsList when a newer list arrives, so
                // only the latest list is applied.
                model.goodsInfoList.filterNotNull().collectLatest {
                    onGoodsList(it.toMutableList())
                }
            }

            launch {
                // receiveAsFlow leaves the channel open when this collector is cancelled, so the
                // screen recreated on the same view model (a rotation) collects it again; each order
                // reaches callWxPay once.
                model.wxOrderEntity.receiveAsFlow().filterNotNull().collectLatest {
                    callWxPay(it)
                }

            }

            launch {

                model.loadingData.receiveAsFlow().filterNotNull().collectLatest {
                    // LOADING_SHOW shows the loading dialog; any other status dismisses it.
                    if (it.status == BaseViewModel.LOADING_SHOW) {
                        dialog.showLoading("加载中")
                    } else {
                        dialog.dismissImmediately()
                    }
                }
            }


        }


    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleEvent(event: Event) {
        when (event.type) {

            // Type 3 closes this screen.
            3 -> {
                finish()
            }

            4 -> {


                // Type 4 must carry a Boolean in obj; a failed cast or any error from handlePayRet
                // is logged instead of crashing.
                try {
                    val b = event.obj as Boolean

                    handlePayRet(b)
                } catch (throwable: Throwable) {
                    LogUtils.e(throwable.message)
                }

            }

        }
    }


    override fun onDestroy() {
        super.onDestroy()

        // Unregistered after super.onDestroy so no further events reach a destroyed activity.
        EventBus.getDefault().unregister(this)

    }

    companion object {

        /**
         * Takes an Activity, so the intent is started without the new-task flag that a
         * non-activity context would need.
         */
        fun start(context: Activity) {
            context.startActivity(Intent(context, VipActivity::class.java))
        }

    }

}
