/*
 * Wraps one shared, lazily created MediaPlayer that plays one audio URL at a time and reports
 * changes to a single optional listener. start resets the player, loads the URL asynchronously and
 * installs the prepared, error and completion listeners. isInitSuccess becomes true only once
 * preparation finishes, and seekToPlay and continuePlay check it first. stop clears both flags and
 * resets the player, so start can follow again. Exceptions from the player are caught and logged,
 * not passed to callers.
 */
package com.lanrania.lib_base.utils

import android.media.MediaPlayer
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils

/**
 * @Description: 媒体播放、暂停、重新播放 相关工具类
 */
object MediaPlayerUtils {

    interface MediaPlayerListener {
        fun onStart()
        fun onPause()
        fun onContinue()
        fun onStop()
        fun onPrepared()
        fun onCompletion()
        fun onError()
    }

    /** 是否启动播放状态*/
    private var isPlaying: Boolean = false

    /** 初始化播放是否成功*/
    private var isInitSuccess: Boolean = false

    /**
     * Created on first use and reused for every track.
     */
    private val mediaPlayer: MediaPlayer by lazy {
        MediaPlayer()
    }

    /** 是否自动重复重新播放*/
    private var autoReplay:Boolean = false

    private var mediaPlayerListener: MediaPlayerListener? = null

    /**
     * 传入播放链接，自动开始播放
     * @param audioUrl String
     */
    fun start(audioUrl: String) {
        // Cleared first, so seek and continue do nothing until the new source is prepared.
        isInitSuccess = false
        if (mediaPlayer.isPlaying) {
            mediaPlayer.stop()
        }
        // Returns the player to the idle state that setDataSource needs, whatever state the last
        // track left it in.
        mediaPlayer.reset()
        kotlin.runCatching {
            if (audioUrl.isEmpty()) {
                ToastUtils.showShort("音频播放失败")
                // This return leaves start itself, because runCatching is inline. The player stays
                // reset and no listener is called.
                return
            }
            //异步装载资源
            mediaPlayer.apply {
                setDataSource(audioUrl)
                prepareAsync()
            }
            //设置播放监听
            mediaPlayer.setOnPreparedListener {
                it.start()
                isPlaying = true
                isInitSuccess = true
                mediaPlayerListener?.onStart()
            }
            // Returning false makes MediaPlayer also call the completion listener. Because stop
            // has cleared isInitSuccess, that listener only logs.
            mediaPlayer.setOnErrorListener { _, what, extra ->
                stop()
                mediaPlayerListener?.onError()
                LogUtils.d("播放出现问题: $what $extra")
                false
            }
            mediaPlayer.setOnCompletionListener {
                // Reached after an error, or when a track completes without having been prepared.
                if (!isInitSuccess) {
                    LogUtils.d("当前音频文件出现未知播放错误或已损坏！")
                    return@setOnCompletionListener
                }else if (autoReplay) {
                    // With autoReplay on, the track restarts from 0 and onStart fires instead of
                    // onCompletion.
                    seekToPlay(0)
                }else {
                    isPlaying = false
                    mediaPlayerListener?.onCompletion()
                }
            }
        }.onFailure {
            isPlaying = false
            isInitSuccess = false
            LogUtils.d("播放异常：${it.message}")
        }
    }


    /**
     * 重新播放
     */
    fun seekToPlay(timeStamp: Long) {
        kotlin.runCatching {
            if (isInitSuccess) {
                //如果当前处在播放，文始暂停播放
                if (mediaPlayer.isPlaying) {
                    mediaPlayer.pause()
                }
                //播放时间不设置为负数
                if (timeStamp >= 0) {
                    // seekTo takes milliseconds as an Int, so the Long is narrowed. A negative
                    // time skips this block, which leaves the player paused with no callback.
                    mediaPlayer.seekTo(timeStamp.toInt())
                    mediaPlayer.start()
                    mediaPlayerListener?.onStart()
                }
            }
        }.onFailure {
            LogUtils.d("重新播放异常：${it.message}")
        }
    }

    /**
     * 暂停播放
     */
    fun pause() {
        kotlin.runCatching {
            if (mediaPlayer.isPlaying) {
                mediaPlayer.pause()
                // isInitSuccess stays true, so continuePlay can resume from here.
                isPlaying = false
                mediaPlayerListener?.onPause()
            }
        }.onFailure {
            LogUtils.d("暂停播放异常：${it.message}")
        }
    }

    /**
     * 继续播放
     */
    fun continuePlay() {
        kotlin.runCatching {
            if (isInitSuccess) {
                if (!mediaPlayer.isPlaying) {
                    mediaPlayer.start()
                    mediaPlayerListener?.onContinue()
                }
            }
        }.onFailure {
            LogUtils.d("继续播放异常：${it.message}")
        }
    }

    /**
     * 停止播放 资源
     */
    fun stop() {
        kotlin.runCatching {
            // Read before clearing, so a prepared player that is paused is still stopped and
            // reset.
            val prepared = isInitSuccess
            isInitSuccess = false
            isPlaying = false
            // A playing or paused (prepared) player is stopped and reset, and onStop is sent.
            if (mediaPlayer.isPlaying || prepared) {
                mediaPlayer.stop()
                mediaPlayer.reset()
                isPlaying = false
                mediaPlayerListener?.onStop()
            }
        }.onFailure {
            LogUtils.d("停止播放异常：${it.message}")
        }
    }

    /**
     * 查询当前MediaPlayer的是否在播放状态
     */
    fun queryPlayStatus(): Boolean {
        return mediaPlayer.isPlaying
    }

    /**
     * 设置播放类型，是否播放完后自动重复播放
     * @param autoReplay Boolean
     */
    fun setAutoReplay(autoReplay: Boolean) {
        this.autoReplay = autoReplay
    }

    /**
     * 获取当前播放时间位置
     * @return Int
     */
    fun queryCurrentDuration(): Int {
        // This is the playback position in milliseconds, not the track's length.
        return mediaPlayer.currentPosition
    }

    /**
     * 设置播放监听器
     * @param listener MediaPlayerListener
     */
    fun setMediaPlayerListener(listener: MediaPlayerListener) {
        // Only one listener is kept, and a new call replaces the old one. Until this is called,
        // callbacks are skipped.
        this.mediaPlayerListener = listener
    }
}
