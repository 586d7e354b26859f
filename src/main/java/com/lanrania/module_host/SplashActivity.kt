/*
 * Runs the launch screen: it gets privacy consent, starts the SDKs, fetches the ad switch config
 * and shows a splash ad before opening MainActivity. On first launch a PrivacyAgreementDialog must
 * be accepted; refusing it closes the app, and accepting it is stored in MMKV so later launches
 * skip the dialog. canJump, set by onResume and onPause, holds back the jump while the screen is
 * in the background and carries it out on the next resume.
 */
package com.lanrania.module_host

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.lanrania.lib_base.channel.ChannelUtils
import com.lanrania.lib_base.mmkv.MMKVKey
import com.lanrania.lib_base.mmkv.MMKVUtils
import com.lanrania.lib_base_ad.AdConfig
import com.lanrania.module_ad_switch_manager.AdShowHelper
import com.lanrania.module_ad_switch_manager.AdSwitchConfigUtils
import com.lanrania.module_ad_switch_manager.AdSwitchManger
import com.lanrania.module_host.databinding.ActivitySplashLayoutBinding
import com.lanrania.module_host.dialog.PrivacyAgreementDialog
import kotlinx.coroutines.launch

class SplashActivity : AppCompatActivity() {
    private val binding by lazy {
        ActivitySplashLayoutBinding.inflate(layoutInflater)
    }
    /**
     * False while paused; jumpMainActivity turns a call made in that state into a deferred jump by
     * setting this to true.
     */
    private var canJump = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        if (!MMKVUtils.get(MMKVKey.FIRST_SHOW_PRIVACY, false)) {
            PrivacyAgreementDialog(this)
                .setListener {
                    if (it) {
                        MMKVUtils.save(MMKVKey.FIRST_SHOW_PRIVACY, true)
                        // context is null only if the Application has not been created, and then
                        // the SDK setup is skipped.
                        MsApplication.context?.initThirdSdk()
                        initAdSdk()
                    } else {
                        finish() // 同意协议才能进入首页
                    }
                }.show()
        } else {
            MsApplication.context?.initThirdSdk()
            initAdSdk()
        }
    }

    private fun initAdSdk() {
        // Only the success callback is given, so every jump to MainActivity starts from inside it.
        AdSwitchConfigUtils.request(ChannelUtils.getNetChannel().toString(), success = {
            val adConfigEntity = AdSwitchConfigUtils.adConfigEntity
            if (adConfigEntity == null) {
                jumpMainActivity()
                return@request
            }

            if (adConfigEntity.ad_config.status == 0) {//广告关闭时直接进入首页
                jumpMainActivity()
                return@request
            }
            val config = AdConfig().apply {
                adAppId = adConfigEntity.ad_config.ad_app_id
                splashId = adConfigEntity.ad_config.open_screen
                interactionId = adConfigEntity.ad_config.new_insert_half_screen
                bannerId = adConfigEntity.ad_config.banner
                rewardVideoId = adConfigEntity.ad_config.incentive_video
                fullScreenVideoId = adConfigEntity.ad_config.new_insert_full_screen
                informationFlowId = adConfigEntity.ad_config.information
                // Mediation is used only when ad_channel is 2.
                csjUseMediation = adConfigEntity.ad_config.ad_channel == 2
            }
            AdSwitchManger.initAdSdkV3(application, isDebug = BuildConfig.DEBUG, adVersion = 1, config) {
                // The splash ad is loaded in lifecycleScope, so the coroutine is cancelled if this
                // activity is destroyed.
                lifecycleScope.launch {
                    AdShowHelper.loadSplashAd(this@SplashActivity, binding.adContainer, "splash_page_splash_ad") {
                        jumpMainActivity()
                    }

                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Example: the ad finishes while the app is in the background, so jumpMainActivity sets
        // canJump to true and returns. On return, this check sees true and jumps.
        if (canJump) { //后台切换到前台
            jumpMainActivity()
        }
        canJump = true
    }

    override fun onPause() {
        super.onPause()
        canJump = false
    }

    private fun jumpMainActivity() {
        // Example: onPause set false and the ad callback then arrives, so the jump is deferred
        // until the next onResume.
        if (!canJump) {
            canJump = true
            return
        }
        MainActivity.start(this)
        finish()
    }

    /**
     * Back is ignored so the user cannot leave during the consent or ad flow.
     */
    override fun onBackPressed() {
        // 启动页不处理
    }
}
