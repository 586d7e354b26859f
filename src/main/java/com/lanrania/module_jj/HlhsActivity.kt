/*
 * Converts an amount between two currencies, starting at USD to CNY with an amount of "1". Edits
 * on the on-screen keyboard and currency choices made in SelectCurrencyActivity each call
 * model.getCurrency with the current pair and amount. The model publishes its answer through the
 * result LiveData, which is written into tvResult. Currency choices come back as MyEventBusBean
 * events, so the activity registers with EventBus in initView and unregisters in onDestroy.
 */
package com.lanrania.module_jj

import android.content.Intent
import com.blankj.utilcode.util.LogUtils
import com.gyf.immersionbar.ktx.immersionBar
import com.lanrania.lib_base.activity.MVVMBaseActivity
import com.lanrania.module_ad_switch_manager.AdShowHelper
import com.lanrania.module_jj.bean.MyEventBusBean
import com.lanrania.module_jj.databinding.ActivityJrhsBinding
import com.lanrania.module_jj.model.ConvertViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HlhsActivity : MVVMBaseActivity<ConvertViewModel, ActivityJrhsBinding>() {
    private lateinit var from: String
    private lateinit var to: String

    /**
     * The amount is kept as the keyboard's text, and an empty entry falls back to "1".
     */
    private var inputValue = "1"

    override fun createViewModel(): ConvertViewModel {
        return ConvertViewModel()
    }

    override fun createViewBinding(): ActivityJrhsBinding {
        return ActivityJrhsBinding.inflate(layoutInflater)
    }

    override fun initView() {
        immersionBar()

        // Registration must happen before SelectCurrencyActivity can post a selection, or that
        // choice is lost.
        EventBus.getDefault().register(this)

        // Both codes must be set before the first getCurrency call below, because lateinit fields
        // throw if they are read unset.
        from = "USD"
        to = "CNY"
        binding.tvInput.text = inputValue

        binding.rlFrom.setOnClickListener {
            val intent = Intent(this, SelectCurrencyActivity::class.java)
            // The tag comes back as MyEventBusBean.currencyTag and decides which side onEvent
            // updates.
            intent.putExtra("currencyTag", "from")
            startActivity(intent)
        }
        binding.rlTo.setOnClickListener {
            val intent = Intent(this, SelectCurrencyActivity::class.java)
            intent.putExtra("currencyTag", "to")
            startActivity(intent)
        }

        // The observer is attached before the first request, so the initial result is shown.
        model.result.observe(this) {
            binding.tvResult.text = it
        }
        model.getCurrency(this, from, to, inputValue)

        binding.keybaordView.setOnInputListener { input ->
            LogUtils.d("键盘输入：$input")
            inputValue = input
            // For example, deleting every digit gives "", which is shown and converted as "1".
            if (input.isEmpty()) {
                inputValue = "1"
            }
            binding.tvInput.text = inputValue
            model.getCurrency(this, from, to, inputValue)
        }
    }

    /**
     * Events are delivered on the main thread, so the views can be updated directly here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: MyEventBusBean) {
        // Any tag other than "from" is treated as the target currency.
        if (event.currencyTag == "from") {
            from = event.currencyName
            binding.tvCountyFrom.text = event.countryName
            binding.tvCurrenyFrom.text = event.currencyName
            binding.ivFrom.setBackgroundResource(event.resId)
        } else {
            to = event.currencyName
            binding.tvCountyTo.text = event.countryName
            binding.tvCurrencyTo.text = event.currencyName
            binding.ivTo.setBackgroundResource(event.resId)
        }
        // The conversion is recalculated with the updated pair and the amount entered last.
        model.getCurrency(this, from, to, inputValue)
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including the return from SelectCurrencyActivity.
        AdShowHelper.loadHalfInteractionAd(this, "hlhs_half_interaction")
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun initData() {

    }
}
