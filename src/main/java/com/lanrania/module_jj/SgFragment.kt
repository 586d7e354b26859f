/*
 * Fills a two-column grid with video entries parsed from a bundled JSON asset, and opens the
 * player for a tapped entry. The adapter field is shared: initView gives it a grid and a click
 * listener, and initData gives it its list.
 */
package com.lanrania.module_jj

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanrania.lib_base.fragment.BaseFragment
import com.lanrania.module_jj.bean.VideoPlayEntity
import com.lanrania.module_jj.databinding.FragmentSgLayoutBinding
import com.lanrania.module_jj.databinding.ItemSgVideoLayoutBinding

/**
 * Video tab: a banner and the videos listed in assets/sg_video.json; a tap opens
 * VideoPlayActivity with the chosen video.
 */
class SgFragment : BaseFragment<FragmentSgLayoutBinding>() {
    private val adapter = object : BaseQuickAdapter<VideoPlayEntity, BaseViewHolder>(R.layout.item_sg_video_layout) {
        override fun convert(holder: BaseViewHolder, item: VideoPlayEntity) {
            val itemBinding = ItemSgVideoLayoutBinding.bind(holder.itemView)
            itemBinding.tvTitle.text = item.title
            // The entity has no cover of its own; its first part's cover stands for it.
            Glide.with(itemBinding.ivContent).load(item.children.firstOrNull()?.cover)
                .placeholder(R.mipmap.icon_video_preview).into(itemBinding.ivContent)
        }
    }

    override fun createViewBinding(): FragmentSgLayoutBinding {
        return FragmentSgLayoutBinding.inflate(layoutInflater)
    }

    override fun initView(containerView: View) {
        binding.rvContent.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.rvContent.adapter = adapter
        // position indexes the adapter's current list, so the entity handed over is the one in
        // that cell.
        adapter.setOnItemClickListener { _, _, position ->
            VideoPlayActivity.start(requireActivity(), adapter.getItem(position))
        }
    }

    override fun initData() {
        // Reads the whole asset on the calling thread; use closes the reader even if reading
        // throws, and a missing asset throws IOException here.
        val json = requireContext().assets.open("sg_video.json").bufferedReader().use { it.readText() }
        // getListType supplies List<VideoPlayEntity> so Gson builds entities rather than maps;
        // setList replaces whatever items the adapter held.
        adapter.setList(GsonUtils.fromJson<List<VideoPlayEntity>>(json, GsonUtils.getListType(VideoPlayEntity::class.java)))
    }
}
