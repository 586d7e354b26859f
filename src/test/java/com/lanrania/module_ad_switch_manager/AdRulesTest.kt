/*
 * Checks the ad rules in isolation, with no servers: each test installs a hand-built
 * AdConfigEntity through config(), and tearDown clears it so no other test sees it. blocked()
 * turns AdShowHelper's decision into a boolean by noting whether the incentive action ran
 * synchronously. The time of a key's last show is kept in MMKV under that key, which a test
 * overwrites to move it back past the interval.
 */
package com.lanrania.module_ad_switch_manager

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.lanrania.lib_base.mmkv.MMKVUtils
import com.lanrania.module_ad_switch_manager.config.entity.AdConfigEntity
import com.lanrania.module_ad_switch_manager.config.entity.AdConfigEntity.AdClickEvent
import com.lanrania.module_ad_switch_manager.config.entity.AdConfigEntity.AdSpace
import com.lanrania.module_ad_switch_manager.dialog.IncentiveModeTipDialog
import com.lanrania.module_ad_switch_manager.listener.OnPopupClickButtonListener
import com.lanrania.module_ad_switch_manager.utils.AdFunClickUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** AdShowHelper's switch/interval rule, AdFunClickUtils' click rules and the incentive tip dialog. */
@RunWith(RobolectricTestRunner::class)
class AdRulesTest {

    /**
     * Fixed top-level values, with only the given spaces and click events; the default empty list
     * means no incentive_video space at all.
     */
    private fun config(spaces: List<AdSpace> = emptyList(), clicks: List<AdClickEvent> = emptyList()) {
        val bean = AdConfigEntity.AdConfigBean(1, 1, "app", "1", "2", "3", "4", "5", "6")
        AdSwitchConfigUtils.adConfigEntity = AdConfigEntity(bean, spaces, clicks)
    }

    @After
    fun tearDown() {
        AdSwitchConfigUtils.adConfigEntity = null
    }

    /** True when AdShowHelper blocks the incentive space: then the action runs at once. */
    private fun blocked(activity: FragmentActivity, adKey: String): Boolean {
        // The action runs inside loadIncentiveVideo only when the show is blocked; an allowed show
        // would run it after a reward, which the test does not wait for.
        var ran = false
        AdShowHelper.loadIncentiveVideo(activity, adKey) { ran = true }
        return ran
    }

    @Test
    fun showHelperAllowsASwitchedOnSpaceOncePerInterval() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // No config set yet, so the space is blocked.
        assertTrue(blocked(activity, "key"))
        // Switch 1 with interval 60, in seconds as the 61,000 ms below shows.
        config(listOf(AdSpace("incentive_video", 1, 60)))
        assertFalse(blocked(activity, "key"))
        // Same key right after a show, still inside the 60 s interval, so blocked.
        assertTrue(blocked(activity, "key"))
        // Backdates the key's stored time by 61 s, past the interval, so the next call is allowed
        // again.
        MMKVUtils.save("key", System.currentTimeMillis() - 61_000)
        assertFalse(blocked(activity, "key"))
        config(listOf(AdSpace("incentive_video", 0, 0)))
        // Switched off: blocked even for a key never shown.
        assertTrue(blocked(activity, "other"))
    }

    @Test
    fun funClickShowsOnTheFirstClickIfSetThenAfterMoreThanClickTimes() {
        // Each checkShowAd(n) call counts one click of click_model_function n, so List(5) makes
        // five clicks in a row on one function.
        config(clicks = listOf(
            AdClickEvent("click_model_function1", 1, 1, 2),
            AdClickEvent("click_model_function2", 1, 2, 1),
            AdClickEvent("click_model_function3", 0, 1, 0)
        ))
        // Function 1 shows on the first click, then holds back three times and shows on the fifth;
        // function 2 shows only on its third click; function 3, whose event has 0 as its second
        // value, does not show.
        assertEquals(listOf(true, false, false, false, true), List(5) { AdFunClickUtils.checkShowAd(1) })
        assertEquals(listOf(false, false, true), List(3) { AdFunClickUtils.checkShowAd(2) })
        assertFalse(AdFunClickUtils.checkShowAd(3))
    }

    @Test
    fun tipDialogShowsOneOrTwoButtonsAndReportsTheTappedOne() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val taps = mutableListOf<String>()
        val listener = object : OnPopupClickButtonListener {
            override fun onCancelClick() { taps += "cancel" }
            override fun onAdClick() { taps += "ad" }
            override fun onVipClick() { taps += "vip" }
        }
        // Each call builds a new dialog with the same listener; the 3 is the count that appears in
        // the expected texts below.
        fun show(needVip: Boolean) = IncentiveModeTipDialog(activity, needVip, 3, true)
            .apply { setOnPopupClickButtonListener(listener); show() }
        // Laid out at a usable width: title and buttons span most of the screen, not a character's width.
        fun assertWide(vararg views: View) {
            // Idle first so layout has run and widths are measured before comparing them with half
            // the decor view's width.
            shadowOf(Looper.getMainLooper()).idle()
            views.forEach { assertTrue(it.width * 2 > activity.window.decorView.width) }
        }

        val adOnly = show(false)
        val one = adOnly.binding!!
        assertWide(one.tvTitle, one.tvAd)
        // Without needVip the vip button is gone and the title text differs from the two-button
        // case.
        assertEquals(View.GONE, one.tvVip.visibility)
        assertEquals("观看广告：获取3次免费体验次数", one.tvAd.text.toString())
        assertEquals("完成观看广告可立即解锁功能，快来免费体验吧", one.tvTitle.text.toString())
        one.tvAd.performClick()
        // A tap both reports the button and dismisses the dialog.
        assertFalse(adOnly.isShowing)

        val both = show(true)
        val two = both.binding!!
        assertWide(two.tvTitle, two.tvAd, two.tvVip)
        assertEquals(View.VISIBLE, two.tvVip.visibility)
        assertEquals("完成观看广告可立即解锁功能，获得3次免费体验次数", two.tvTitle.text.toString())
        two.tvVip.performClick()
        assertFalse(both.isShowing)
        // A third dialog closed by its close icon reports cancel, so taps records all three in
        // order.
        show(true).binding!!.ivClose.performClick()
        assertEquals(listOf("ad", "vip", "cancel"), taps)
    }
}
