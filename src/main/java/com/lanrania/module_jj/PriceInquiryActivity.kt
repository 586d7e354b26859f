/*
 * Shows a gold price lookup screen backed by the list shared in JjFragment.curJinjia. When the
 * screen opens, it shows the price and brand of the list's first entry. Picking a brand in
 * SelectBrandDialog stores the entry in curData and shows its name. Tapping the query button saves
 * that entry with JinjiaSpUtils and shows its price.
 */
package com.lanrania.module_jj

import com.gyf.immersionbar.ktx.immersionBar
import com.lanrania.lib_base.activity.BaseActivity
import com.lanrania.module_ad_switch_manager.AdShowHelper
import com.lanrania.module_jj.databinding.ActivityPriceLnquiryLayoutBinding
import com.lanrania.module_jj.dialog.SelectBrandDialog
import com.lanrania.module_jj.entity.GoldPriceEntry
import com.lanrania.module_jj.utils.JinjiaSpUtils

class PriceInquiryActivity : BaseActivity<ActivityPriceLnquiryLayoutBinding>() {
    override fun createViewBinding(): ActivityPriceLnquiryLayoutBinding {
        return ActivityPriceLnquiryLayoutBinding.inflate(layoutInflater)
    }

    /**
     * Stays null until a brand is picked in the dialog.
     */
    private var curData: GoldPriceEntry? = null

    override fun initView() {
        immersionBar()

        binding.ivContent.setOnClickListener {
            finish()
        }

        // When the shared list is null, the default text is left in place.
        JjFragment.curJinjia?.let {
            binding.tvPrice.text = it[0].黄金价格
            binding.tvName.text = it[0].品牌
        }

        binding.clContent.setOnClickListener {
            // The dialog receives the same shared list. A selection changes only the brand name,
            // and the price waits for the query button.
            SelectBrandDialog().setData(JjFragment.curJinjia)
                .setQueryListener(object : SelectBrandDialog.DialogListener {
                    override fun select(data: GoldPriceEntry) {
                        curData = data
                        binding.tvName.text = data.品牌
                    }

                }).show(supportFragmentManager, "")
        }

        binding.tvLjcx.setOnClickListener {
            // With no selection, the tap saves nothing and leaves the displayed price unchanged.
            curData?.let { shop ->
                JinjiaSpUtils.saveJinjiaRecord(shop)
                binding.tvPrice.text = shop.黄金价格
            }
            // The ad is requested on every tap, whether or not a brand was selected.
            AdShowHelper.loadHalfInteractionAd(
                this,
                "price_inquiry_half_interaction"
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // The banner is loaded into adFrameLayout again on each resume.
        AdShowHelper.loadBannerAd(
            this,
            "price_inquiry_banner",
            binding.adFrameLayout
        )
    }

    override fun initData() {

    }
}
