/*
 * Runs the app's ad flow end to end under Robolectric against local StubServers. Before each test
 * the servers start, the cached ad config is cleared and privacy consent is stored, so the splash
 * fetches the config and then shows ads. Ads are found as shown TextViews reading "AD", either
 * inside a given container or laid directly over the activity's content, and tests advance by
 * polling the main looper. startWithAds takes the app from splash to main and closes the first
 * interstitial, so later steps start from a known state.
 */
package com.lanrania.module_ad_switch_manager

import android.app.Activity
import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.lanrania.lib_ad.interstitial.loadInterstitialAd
import com.lanrania.lib_base.mmkv.MMKVUtils
import com.lanrania.lib_base_ad.SimpleAdListener
import com.lanrania.module_host.MainActivity
import com.lanrania.module_host.SplashActivity
import com.lanrania.module_jj.HlhsActivity
import com.lanrania.module_jj.PriceInquiryActivity
import com.lanrania.module_jj.SelectCurrencyActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.server.StubServers
import java.nio.file.Path
import java.time.Duration

/** The ads from the app's start: splash, banners, the half-screen interstitial, the rewarded video; ads off. */
@RunWith(RobolectricTestRunner::class)
class AdJobsTest {
    /**
     * Started anew before each test and stopped after it; the ad-config answer the app receives
     * comes from whatever file is set on adConfig.configFile.
     */
    private lateinit var servers: StubServers
    /**
     * Every controller a test builds, in build order, so tearDown can close them newest first.
     */
    private val opened = mutableListOf<ActivityController<*>>()

    @Before
    fun setUp() {
        servers = StubServers.start()
        // Reset so a config left by another test does not carry over; the app must request it
        // again.
        AdSwitchConfigUtils.adConfigEntity = null
        // A debug build (BuildConfig.DEBUG) is debuggable, so the config request skips the device
        // checks, which Robolectric's device fails (no dialer: "emulator").
        val app = RuntimeEnvironment.getApplication()
        // Changes the package info Robolectric holds for the app, so later reads of
        // applicationInfo.flags see FLAG_DEBUGGABLE.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!
            .apply { flags = flags or ApplicationInfo.FLAG_DEBUGGABLE }
        // Consent already given, so the splash goes on to its ad instead of showing the privacy
        // dialog.
        MMKVUtils.save("FIRST_SHOW_PRIVACY", true)
    }

    @After
    fun tearDown() {
        // Destroyed as the system would, so the ad managers kept per tag let go of them.
        opened.reversed().forEach { it.close() }
        servers.stop()
    }

    /**
     * Polls for up to 10 s of wall time: each 50 ms sleep lets background work such as network
     * replies finish, then idle runs what that work posted to the main looper. Returns the final
     * check, so a timeout gives false for assertTrue rather than throwing here.
     */
    private fun idleUntil(check: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 10_000
        while (!check() && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return check()
    }

    /** Lets posted work (the stand-in SDK answers on the main thread) run. */
    private fun settle() = repeat(10) {
        Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The shown "AD" placeholders under view. */
    private fun ads(view: View): List<View> = when {
        !view.isShown -> emptyList()
        view is TextView && view.text == "AD" -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { ads(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** A full-screen placeholder laid over the activity's content. */
    private fun cover(activity: Activity): View? {
        // Only direct children of android.R.id.content are checked, so an "AD" view nested inside
        // the screen's own layout is not taken for a cover.
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        return (0 until content.childCount).map { content.getChildAt(it) }.firstOrNull { it is TextView && it.text == "AD" }
    }

    /** Builds the activity [from] started, checking it is a [type]. */
    private fun <T : Activity> next(from: Activity, type: Class<T>): ActivityController<T> {
        // Peeking leaves the start queued so the next line can take it; fails if nothing starts
        // within 10 s.
        assertTrue(idleUntil { shadowOf(from).peekNextStartedActivity() != null })
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        // setup runs the activity up to resumed, and the controller is recorded for tearDown.
        return Robolectric.buildActivity(type, intent).setup().also { opened += it }
    }

    /** From the splash through its ad, which counts down untouched, to the main screen, whose first interstitial is closed. */
    private fun startWithAds(): ActivityController<MainActivity> {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().also { opened += it }.get()
        val container = splash.findViewById<ViewGroup>(com.lanrania.module_host.R.id.adContainer)
        // Waits for the splash ad to appear before looper time is advanced, so the countdown is
        // measured from the ad.
        assertTrue(idleUntil { ads(container).isNotEmpty() })
        // 4,900 ms of looper time with no start, then 100 ms more must start main: the splash
        // leaves no earlier than 4.9 s and no later than 5 s after its ad appears.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4_900))
        assertNull(shadowOf(splash).peekNextStartedActivity())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val main = next(splash, MainActivity::class.java)
        // Main's first interstitial arrives as a full-screen cover; clicking it must remove it at
        // once.
        assertTrue(idleUntil { cover(main.get()) != null })
        cover(main.get())!!.performClick()
        assertNull(cover(main.get()))
        return main
    }

    @Test
    fun adsOnSplashThenMainWithInterstitialOnceAndBanners() {
        val main = startWithAds()
        // Within the configured interval (60 s) the interstitial does not come again.
        main.pause().resume()
        // settle rather than idleUntil, since the check is that no cover comes.
        settle()
        assertNull(cover(main.get()))

        // The price and currency screens both put their banner in a view with this id; exactly one
        // "AD" view must show in it.
        val adFrame = com.lanrania.module_jj.R.id.adFrameLayout
        main.get().findViewById<View>(com.lanrania.module_jj.R.id.clContent).performClick()
        val price = next(main.get(), PriceInquiryActivity::class.java).get()
        assertTrue(idleUntil { ads(price.findViewById(adFrame)).size == 1 })

        main.get().findViewById<View>(com.lanrania.module_jj.R.id.clHlHs).performClick()
        val hlhs = next(main.get(), HlhsActivity::class.java).get()
        // The currency picker is reached from the hlhs screen's rl_from, not from main.
        hlhs.findViewById<View>(com.lanrania.module_jj.R.id.rl_from).performClick()
        val currency = next(hlhs, SelectCurrencyActivity::class.java).get()
        assertTrue(idleUntil { ads(currency.findViewById(adFrame)).size == 1 })
    }

    @Test
    fun incentiveActionRunsAfterRewardAndCloseOrAtOnceWhenOff() {
        val main = startWithAds().get()
        var runs = 0
        // The action must wait until the reward video has been shown and closed.
        AdShowHelper.loadIncentiveVideo(main, "incentive_test") { runs++ }
        assertTrue(idleUntil { cover(main) != null })
        // The video is showing but not yet closed, so the action has not run.
        assertEquals(0, runs)
        cover(main)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Closing it runs the action exactly once.
        assertEquals(1, runs)

        val entity = AdSwitchConfigUtils.adConfigEntity!!
        // Only the incentive_video space is switched off; other spaces keep their settings. A
        // fresh key is used below so the per-key interval cannot be what blocks the show.
        AdSwitchConfigUtils.adConfigEntity = entity.copy(ad_space = entity.ad_space.map {
            if (it.space_name == "incentive_video") it.copy(space_switch = 0) else it
        })
        AdShowHelper.loadIncentiveVideo(main, "incentive_test_off") { runs++ }
        // With the space off the action runs synchronously inside the call, before any looper
        // idle, and no video is shown.
        assertEquals(2, runs)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(cover(main))
    }

    @Test
    fun adsOffSplashGoesStraightToMainAndNoAdLoads() {
        // Ad config whose status is 0, as checked below.
        servers.adConfig.configFile = Path.of("stubs/server/data/ad_config_off.json")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().also { opened += it }.get()
        // Main is started without the splash waiting on an ad; next itself waits up to 10 s.
        val main = next(splash, MainActivity::class.java).get()
        assertEquals(0, AdSwitchConfigUtils.adConfigEntity!!.ad_config.status)
        settle()
        // Whole decor views are searched, so no ad may appear anywhere on either screen.
        assertTrue(ads(splash.window.decorView).isEmpty())
        assertTrue(ads(main.window.decorView).isEmpty())
    }

    @Test
    fun fullScreenVideoShowsOncePerLoad() {
        val main = startWithAds().get()
        val events = mutableListOf<String>()
        AdShowHelper.loadFullInteractionAd(main, "full_test", object : SimpleAdListener() {
            override fun onAdShow() { events += "show" }
            override fun onAdClose() { events += "close" }
        })
        assertTrue(idleUntil { cover(main) != null })
        cover(main)!!.performClick()
        settle()
        assertNull(cover(main))
        // One load gives one show and one close; a second show from the same load would add
        // another "show".
        assertEquals(listOf("show", "close"), events)
    }

    @Test
    fun adsKeptPerTagServeTheActivityAndListenerThatAsk() {
        startWithAds()
        // Two plain FragmentActivity hosts, not app screens, ask under the same tag "shared" with
        // identical arguments, so only the activity differs.
        val first = Robolectric.buildActivity(FragmentActivity::class.java).setup().also { opened += it }
        val second = Robolectric.buildActivity(FragmentActivity::class.java).setup().also { opened += it }
        first.get().loadInterstitialAd(false, true, tag = "shared")
        assertTrue(idleUntil { cover(first.get()) != null })
        cover(first.get())!!.performClick()
        // The first activity stays alive in the background while the second asks under its tag.
        first.pause().stop()
        // The second request under the same tag must show on the second activity even though the
        // first, still alive, already had an ad under that tag.
        second.get().loadInterstitialAd(false, true, tag = "shared")
        assertTrue(idleUntil { cover(second.get()) != null })
        cover(second.get())!!.performClick()

        val rewarded = mutableListOf<String>()
        fun listener(name: String) = object : SimpleAdListener() {
            override fun onAdReward(rewardValue: String?, args: Bundle?) { rewarded += name }
        }
        // Each pass asks under the shared tag with its own listener; the reward must reach the
        // listener passed with that activity's request, giving ["first", "second"] in order.
        for ((name, activity) in listOf("first" to first.get(), "second" to second.get())) {
            AdSwitchManger.loadRewardVideoAd(false, true, false, activity, null, "shared", listener(name), false)
            assertTrue(name, idleUntil { cover(activity) != null })
            cover(activity)!!.performClick()
        }
        assertEquals(listOf("first", "second"), rewarded)
    }
}
