package com.lanrania.module_jj

import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanrania.lib_base.fragment.BaseFragment
import com.lanrania.module_ad_switch_manager.AdShowHelper
import com.lanrania.module_jj.databinding.FragmentJjLayoutBinding
import com.lanrania.module_jj.entity.GoldPriceEntry
import com.lanrania.module_jj.utils.JjRequestUtils
import kotlinx.coroutines.launch

/**
 * First tab: today's gold prices of the major gold shops, fetched once on the first resume of each
 * view, with the entries to the currency converter and the price inquiry.
 */
class JjFragment : BaseFragment<FragmentJjLayoutBinding>() {

    companion object {
        /**
         * The last fetched list; null until a request has succeeded. PriceInquiryActivity reads it.
         */
        var curJinjia: MutableList<GoldPriceEntry>? = null
    }

    /**
     * Rows show each entry's 品牌 and 黄金价格 exactly as received, with no formatting.
     */
    private val adapter = object : BaseQuickAdapter<GoldPriceEntry, BaseViewHolder>(R.layout.item_jj_layout) {
        override fun convert(holder: BaseViewHolder, item: GoldPriceEntry) {
            holder.setText(R.id.tvName, item.品牌)
            holder.setText(R.id.tvPrice, item.黄金价格)
        }
    }

    override fun createViewBinding(): FragmentJjLayoutBinding {
        return FragmentJjLayoutBinding.inflate(layoutInflater)
    }

    override fun initView(containerView: View) {
        binding.rvContent.layoutManager = LinearLayoutManager(requireContext())
        binding.rvContent.adapter = adapter
        binding.clHlHs.setOnClickListener {
            startActivity(Intent(requireContext(), HlhsActivity::class.java))
        }
        binding.clContent.setOnClickListener {
            startActivity(Intent(requireContext(), PriceInquiryActivity::class.java))
        }
    }

    override fun initData() {
        lifecycleScope.launch {
            // Any failure (no network, bad body) only shows a toast and keeps the list as it was.
            try {
                // The whole body is parsed before any state changes, so a failed request leaves
                // curJinjia, the list and the date untouched.
                val list = JjRequestUtils.instance.jjServiceApi.getjj().国内十大金店
                // Stored before display so PriceInquiryActivity reads the same list that is on
                // screen.
                curJinjia = list
                adapter.setList(list)
                // The first entry's 报价时间 dates the whole list; an empty list sets the text to null
                // and so clears it.
                binding.tvDate.text = list.firstOrNull()?.报价时间
            } catch (e: Exception) {
                ToastUtils.showLong("请求失败")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Loaded on every resume under the key jj_banner, unlike the prices.
        AdShowHelper.loadBannerAd(requireActivity(), "jj_banner", binding.adFrameLayout)
    }
}
