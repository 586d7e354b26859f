/*
 * Loads the entries from a JSON asset in initData and splits them between two lists that use the
 * same row adapter type and the same details action. A banner ad is requested into its container
 * on every resume. loadEntries is also used by the full-list screen.
 */
package com.lanrania.module_jj

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanrania.lib_base.fragment.BaseFragment
import com.lanrania.module_ad_switch_manager.AdShowHelper
import com.lanrania.module_jj.bean.ExpandBean
import com.lanrania.module_jj.databinding.FragmentExpandLayoutBinding
import com.lanrania.module_jj.databinding.ItemKzLayoutBinding

/**
 * Gold-knowledge tab: a banner, the entries split over two lists, a banner ad, and "more" for the
 * full list. A tapped entry opens ExpandDetailsActivity.
 */
class ExpandFragment : BaseFragment<FragmentExpandLayoutBinding>() {
    /**
     * Each list needs its own adapter, because each adapter holds its own data set.
     */
    private val adapter1 = KzAdapter()
    private val adapter2 = KzAdapter()

    override fun createViewBinding(): FragmentExpandLayoutBinding {
        return FragmentExpandLayoutBinding.inflate(layoutInflater)
    }

    override fun initView(containerView: View) {
        binding.rvContent1.layoutManager = LinearLayoutManager(requireContext())
        binding.rvContent1.adapter = adapter1
        binding.rvContent2.layoutManager = LinearLayoutManager(requireContext())
        binding.rvContent2.adapter = adapter2
        // Each listener reads from its own adapter, since the same position means different
        // entries in the two lists.
        adapter1.setOnItemClickListener { _, _, position -> openDetails(adapter1.getItem(position)) }
        adapter2.setOnItemClickListener { _, _, position -> openDetails(adapter2.getItem(position)) }

        binding.tvMore.setOnClickListener {
            startActivity(Intent(requireActivity(), ExpandAllActivity::class.java))
        }
    }

    override fun initData() {
        // The first half goes to the upper list, the rest to the lower one.
        val list = loadEntries(requireContext())
        // Rounding up puts the odd entry in the upper list: 5 entries give 3 and 2, 1 gives 1 and
        // 0, and 0 leaves both lists empty.
        val half = (list.size + 1) / 2
        adapter1.setList(list.take(half))
        adapter2.setList(list.drop(half))
    }

    override fun onResume() {
        super.onResume()
        // Requested on each resume under the expand_banner key; whether it shows is left to
        // AdShowHelper.
        AdShowHelper.loadBannerAd(requireActivity(), "expand_banner", binding.adFrameLayout)
    }

    private fun openDetails(bean: ExpandBean) {
        ExpandDetailsActivity.start(requireActivity(), bean.title, bean.content)
    }

    companion object {
        /**
         * Reads every entry from assets/expand_knowledge.json.
         */
        fun loadEntries(context: Context): List<ExpandBean> {
            // use closes the reader after reading; a missing asset throws IOException.
            val json = context.assets.open("expand_knowledge.json").bufferedReader().use { it.readText() }
            // getListType supplies the List<ExpandBean> type, which erasure would otherwise hide
            // from Gson.
            return GsonUtils.fromJson(json, GsonUtils.getListType(ExpandBean::class.java))
        }
    }
}

/**
 * Rows of item_kz_layout showing each entry's title.
 */
class KzAdapter : BaseQuickAdapter<ExpandBean, BaseViewHolder>(R.layout.item_kz_layout) {
    override fun convert(holder: BaseViewHolder, item: ExpandBean) {
        // The binding is rebuilt from the item view on each bind just to reach tvTip.
        ItemKzLayoutBinding.bind(holder.itemView).tvTip.text = item.title
    }
}
