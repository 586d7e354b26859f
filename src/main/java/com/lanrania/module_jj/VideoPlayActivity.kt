/*
 * Plays the parts of one video handed over by start. initData reads the entity back from the
 * Intent, lists its parts and plays the first one. A tapped row calls play with that part.
 * onPause, onResume and onDestroy pass the activity's lifecycle on to the player view, so playback
 * pauses, resumes and frees its resources along with the screen.
 */
package com.lanrania.module_jj

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gyf.immersionbar.ktx.immersionBar
import com.lanrania.lib_base.activity.BaseActivity
import com.lanrania.module_jj.bean.VideoPlayChildren
import com.lanrania.module_jj.bean.VideoPlayEntity
import com.lanrania.module_jj.databinding.ActivityVideoPlayLayoutBinding
import com.lanrania.module_jj.databinding.ItemSgVideoLayoutBinding

/**
 * Plays a video's parts: the video comes in as a Parcelable extra, its first part plays at once,
 * and a tap on a listed part plays that one.
 */
class VideoPlayActivity : BaseActivity<ActivityVideoPlayLayoutBinding>() {
    /**
     * Uses the same row layout as the video grid, but here each part has its own cover to load.
     */
    private val adapter = object : BaseQuickAdapter<VideoPlayChildren, BaseViewHolder>(R.layout.item_sg_video_layout) {
        override fun convert(holder: BaseViewHolder, item: VideoPlayChildren) {
            val itemBinding = ItemSgVideoLayoutBinding.bind(holder.itemView)
            itemBinding.tvTitle.text = item.title
            Glide.with(itemBinding.ivContent).load(item.cover)
                .placeholder(R.mipmap.icon_video_preview).into(itemBinding.ivContent)
        }
    }

    override fun createViewBinding(): ActivityVideoPlayLayoutBinding {
        return ActivityVideoPlayLayoutBinding.inflate(layoutInflater)
    }

    override fun initView() {
        immersionBar()

        binding.rvContent.layoutManager = LinearLayoutManager(this)
        binding.rvContent.adapter = adapter
        adapter.setOnItemClickListener { _, _, position -> play(adapter.getItem(position)) }
    }

    override fun initData() {
        // With no such extra the method returns early, leaving the title and list empty and
        // nothing playing.
        val entity = intent.getParcelableExtra<VideoPlayEntity>(KEY_VIDEO) ?: return
        binding.tvTitle.text = entity.title
        adapter.setList(entity.children)
        // A video with no parts shows an empty list and starts nothing.
        entity.children.firstOrNull()?.let { play(it) }
    }

    private fun play(part: VideoPlayChildren) {
        binding.videoPlayer.setUp(part.url, true, part.title)
        binding.videoPlayer.startPlayLogic()
    }

    override fun onPause() {
        super.onPause()
        binding.videoPlayer.onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        binding.videoPlayer.onVideoResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.videoPlayer.release()
    }

    companion object {
        private const val KEY_VIDEO = "videoPlayEntity"

        /**
         * Taking an Activity lets startActivity run without the new-task flag that a non-activity
         * Context would need.
         */
        fun start(context: Activity, entity: VideoPlayEntity) {
            val intent = Intent(context, VideoPlayActivity::class.java)
            // Stored as a Parcelable under KEY_VIDEO so that initData's getParcelableExtra with
            // the same key reads it back.
            intent.putExtra(KEY_VIDEO, entity)
            context.startActivity(intent)
        }
    }
}
