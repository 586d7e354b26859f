/*
 * Lists saved gold price queries from JinjiaSpUtils with brand, price and query time. It swaps in
 * an empty-state text when there are none and requests a banner ad. All loading happens in
 * onResume.
 */
package com.lanrania.module_jj

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanrania.lib_base.fragment.BaseFragment
import com.lanrania.module_ad_switch_manager.AdShowHelper
import com.lanrania.module_jj.databinding.FragmentJjRecordLayoutBinding
import com.lanrania.module_jj.entity.GoldPriceEntry
import com.lanrania.module_jj.utils.JinjiaSpUtils

/**
 * Second tab: the saved price queries, read again on every resume so new queries show up.
 */
class JjRecordFragment : BaseFragment<FragmentJjRecordLayoutBinding>() {

    private val adapter = object : BaseQuickAdapter<GoldPriceEntry, BaseViewHolder>(R.layout.item_jinjia_record_layout) {
        override fun convert(holder: BaseViewHolder, item: GoldPriceEntry) {
            holder.setText(R.id.tvName, item.品牌)
            holder.setText(R.id.tvPrice, item.黄金价格)
            // queryTime is in milliseconds; shown as yyyy-MM-dd HH:mm:ss.
            holder.setText(R.id.tvTime, TimeUtils.millis2String(item.queryTime))
        }
    }

    override fun createViewBinding(): FragmentJjRecordLayoutBinding {
        return FragmentJjRecordLayoutBinding.inflate(layoutInflater)
    }

    override fun initView(containerView: View) {
        binding.rvContent.layoutManager = LinearLayoutManager(requireContext())
        binding.rvContent.adapter = adapter
    }

    /**
     * Left empty because onResume reloads the records every time.
     */
    override fun initData() {
    }

    override fun onResume() {
        super.onResume()
        val records = JinjiaSpUtils.getJinjiaRecord()
        // setList replaces the whole list, so a record removed from storage also disappears here.
        adapter.setList(records)
        // GONE rather than INVISIBLE, so the empty text takes no space when records exist.
        binding.tvNoData.visibility = if (records.isEmpty()) View.VISIBLE else View.GONE
        AdShowHelper.loadBannerAd(requireActivity(), "jj_record_banner", binding.adFrameLayout)
    }
}
