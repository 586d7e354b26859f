/*
 * Routes attribution reporting to per-channel uploaders: each call checks ChannelUtils for three
 * channels and forwards to the singleton instance of every uploader whose check matches. The
 * checks are separate ifs, not else-ifs, so more than one uploader runs if more than one check
 * returns true. registerAction and payAction are empty and forward nothing.
 */
package com.lanrania.lib_base.upload

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import com.lanrania.lib_base.channel.ChannelUtils
import com.lanrania.lib_base.upload.oppo.OppoUploadUtils
import com.lanrania.lib_base.upload.vivo.VivoUploadUtils
import com.lanrania.lib_base.upload.xiaomi.XiaomiUploadUtils

object GuiYinUploadUtils {


    /**
     * 获取用户oaid
     */
    fun initOaidAction(application: Application) {
        //VIVO渠道
        if (ChannelUtils.isVivoChannel()) {
            VivoUploadUtils.instance.initOaidAction(application)
        }
        //小米渠道
        if (ChannelUtils.isXmChannel()) {
            XiaomiUploadUtils.instance.initOaidAction(application)
        }
        //OPPO渠道
        if (ChannelUtils.isOppoChannel()) {
            // The OPPO uploader stores the oaid from UMConfigure's callback, which its later
            // uploads read before fetching one themselves.
            OppoUploadUtils.instance.initOaidAction(application)
        }
    }

    /**
     * 渠道包启动事件上报，建议在APP启动页调用
     * @param lifecycleOwner 生命活动周期对象
     * @param application APP对象
     */
    fun openAction(lifecycleOwner: LifecycleOwner, application: Application) {
        //VIVO渠道
        if (ChannelUtils.isVivoChannel()) {
            VivoUploadUtils.instance.openAction(lifecycleOwner, application)
        }
        //小米渠道
        if (ChannelUtils.isXmChannel()) {
            XiaomiUploadUtils.instance.openAction(lifecycleOwner, application)
        }
        //OPPO渠道
        if (ChannelUtils.isOppoChannel()) {
            // The OPPO uploader only launches a coroutine here, so this returns before any upload
            // finishes.
            OppoUploadUtils.instance.openAction(lifecycleOwner, application)
        }
    }

    /**
     * 注册事件上报，当前不做处理
     * @param lifecycleOwner 生命活动周期对象
     * @param application APP对象
     */
    fun registerAction(lifecycleOwner: LifecycleOwner, application: Application) {
    }

    /**
     * 付款成功后的事件上报，当前不做处理
     * @param lifecycleOwner 生命活动周期对象
     * @param application APP对象
     * @param payAmount 支付金额
     */
    fun payAction(lifecycleOwner: LifecycleOwner, application: Application, payAmount: Long) {
    }
}
