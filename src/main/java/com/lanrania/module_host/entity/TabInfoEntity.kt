package com.lanrania.module_host.entity

import com.lanrania.module_host.R

/**
 * One bottom tab: its name and the icons shown when selected and unselected.
 */
data class TabInfoEntity(val name: String, val selIcon: Int, val unSelIcon: Int) {

    /**
     * data is app-wide and mutable, so every reader sees any change. Entry i must stay the tab for
     * fragment i.
     */
    companion object {
        /**
         * In the order of MainActivity's fragment list.
         */
        val data = mutableListOf(
            TabInfoEntity("金价", R.mipmap.module_host_tab_gold_sel, R.mipmap.module_host_tab_gold_unsel),
            TabInfoEntity("记录", R.mipmap.module_host_tab_record_sel, R.mipmap.module_host_tab_record_unsel),
            TabInfoEntity("知识", R.mipmap.module_host_tab_knowledge_sel, R.mipmap.module_host_tab_knowledge_unsel),
            TabInfoEntity("视频", R.mipmap.module_host_tab_video_sel, R.mipmap.module_host_tab_video_unsel),
            TabInfoEntity("我的", R.mipmap.module_host_tab_mine_sel, R.mipmap.module_host_tab_mine_unsel),
        )
    }
}
