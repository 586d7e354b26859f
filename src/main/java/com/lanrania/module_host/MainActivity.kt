/*
 * Hosts the app's main screen: five fragments in a ViewPager, with tabs drawn by a MagicIndicator
 * CommonNavigator that is bound to the same pager. initView sets up the status bar and then builds
 * the pager and tab bar, and initData starts the upload action. Back presses go through AppExit,
 * and each resume asks AdShowHelper to load a half-screen interaction ad.
 */
package com.lanrania.module_host

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.lanrania.lib_base.activity.BaseActivity
import com.lanrania.lib_base.upload.GuiYinUploadUtils
import com.lanrania.lib_base.utils.AppExit
import com.lanrania.module_ad_switch_manager.AdShowHelper
import com.lanrania.module_host.adapter.DefaultViewPagerAdapter
import com.lanrania.module_host.adapter.MainTabAdapter
import com.lanrania.module_host.databinding.ActivityMainBinding
import com.lanrania.module_host.entity.TabInfoEntity
import com.lanrania.module_jj.ExpandFragment
import com.lanrania.module_jj.JjFragment
import com.lanrania.module_jj.JjRecordFragment
import com.lanrania.module_jj.SgFragment
import com.rz.lib_user.ui.MineFragment
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class MainActivity : BaseActivity<ActivityMainBinding>() {

    companion object {
        /**
         * Starts this screen from any Activity with a plain explicit Intent; the splash screen
         * calls it and then finishes itself.
         */
        fun start(context: Activity) = context.startActivity(
            Intent(
                context,
                MainActivity::class.java
            )
        )
    }

    override fun createViewBinding(): ActivityMainBinding {
        return ActivityMainBinding.inflate(layoutInflater)
    }

    @SuppressLint("CheckResult")
    override fun initView() {
        // The second argument is false, and dark status-bar text is turned on so the icons stay
        // readable on a light bar.
        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(true)
            init()
        }
        initNavAdapter(binding)
    }

    override fun initData() {
        GuiYinUploadUtils.openAction(this, application)
    }

    private fun initNavAdapter(binding: ActivityMainBinding) {
        // The order here sets the page index of each fragment, and the tab entries in
        // TabInfoEntity.data are shown over these pages by position.
        val fragmentList = mutableListOf<Fragment>().apply {
            add(JjFragment())
            add(JjRecordFragment())
            add(ExpandFragment())
            add(SgFragment())
            add(MineFragment())
        }
        val commonNavigator = CommonNavigator(this)
        // MainTabAdapter gets the ViewPager so tapping a tab can switch the page; the tab labels
        // come from TabInfoEntity.data.
        val adapter = MainTabAdapter(this, binding.viewPager, TabInfoEntity.data)
        commonNavigator.adapter = adapter
        commonNavigator.isAdjustMode = true
        binding.magicIndicator.navigator = commonNavigator

        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page is moved to RESUMED,
        // and the other pages stay at STARTED.
        binding.viewPager.adapter =
            DefaultViewPagerAdapter(supportFragmentManager, fragmentList, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
        // Setting the limit to the list size (5) keeps every page alive, so switching tabs does
        // not rebuild their views.
        binding.viewPager.offscreenPageLimit = fragmentList.size
        // Links pager scrolling to the indicator, so swipes move the tab highlight and tab state
        // stays in step with the page.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager)
        binding.viewPager.setCurrentItem(0, false)
    }

    override fun onBackPressed() {
        // The lambda only shows a short toast; AppExit decides when to call it and when to leave.
        AppExit.onBackPressed(this, {
            ToastUtils.showShort(getString(com.mingzhi.lib_base.R.string.base_app_exit_one_more_press))
        })
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returns from other screens, so the ad load is tried each
        // time the home screen comes back.
        AdShowHelper.loadHalfInteractionAd(this, "home_half_interaction")

    }
}
