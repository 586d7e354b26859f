/*
 * Shows all knowledge entries from the bundled JSON in one list, reusing the tab's loader and row
 * adapter. A tap opens the details screen with that entry's title and content.
 */
package com.lanrania.module_jj

import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ktx.immersionBar
import com.lanrania.lib_base.activity.BaseActivity
import com.lanrania.module_jj.databinding.ActivityExpandAllLayoutBinding

/**
 * Lists every gold-knowledge entry; a tap opens ExpandDetailsActivity.
 */
class ExpandAllActivity : BaseActivity<ActivityExpandAllLayoutBinding>() {
    private val adapter = KzAdapter()

    override fun createViewBinding(): ActivityExpandAllLayoutBinding {
        return ActivityExpandAllLayoutBinding.inflate(layoutInflater)
    }

    override fun initView() {
        immersionBar()

        // The ivContent view acts as a back button and closes this screen.
        binding.ivContent.setOnClickListener { finish() }

        binding.rvContent.layoutManager = LinearLayoutManager(this)
        binding.rvContent.adapter = adapter
        // The position indexes the adapter's data, so the entry read is the one in the tapped row.
        adapter.setOnItemClickListener { _, _, position ->
            val bean = adapter.getItem(position)
            ExpandDetailsActivity.start(this, bean.title, bean.content)
        }
    }

    override fun initData() {
        adapter.setList(ExpandFragment.loadEntries(this))
    }
}
