/*
 * Exercises the splash's privacy consent dialog, launching through the package manager's launch
 * intent so the manifest's launcher entry is checked too. Consent is kept in MMKV under
 * FIRST_SHOW_PRIVACY: after cancel it reads false and the splash finishes; confirm sets it, starts
 * the SDKs and goes on to MainActivity, and a later launch with it set shows no dialog. Only the
 * tests that need the network start StubServers; the last one points the app at a stopped server
 * through the app.server system property.
 */
package com.lanrania.module_host

import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import com.lanrania.lib_base.mmkv.MMKVUtils
import com.lanrania.module_ad_switch_manager.AdSwitchConfigUtils
import com.lanrania.module_host.dialog.PrivacyAgreementDialog
import com.rz.lib_user.ui.PrivacyActivity
import com.umeng.commonsdk.UMConfigure
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.StubServers
import java.nio.file.Path

/** The splash's privacy consent, from the launcher entry. */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    private fun launch(): org.robolectric.android.controller.ActivityController<SplashActivity> {
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // Fails if the manifest's launcher entry is not SplashActivity.
        assertEquals(SplashActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(SplashActivity::class.java, intent).setup()
    }

    /**
     * The latest dialog must be the consent dialog and showing; the cast throws otherwise.
     */
    private fun privacyDialog() = (ShadowDialog.getLatestDialog() as PrivacyAgreementDialog).also { assertTrue(it.isShowing) }

    /** Polls the main looper up to 10 s until [done] holds. */
    private fun waitFor(done: () -> Boolean) {
        // 200 rounds of 50 ms give about 10 s; the looper is idled before each check so the first
        // check already sees posted work.
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun agreementLinksOpenTheirPages() {
        val splash = launch().get()
        val content = privacyDialog().findViewById<TextView>(R.id.content)
        val text = content.text as Spanned
        val pages = listOf("《隐私政策》" to "user_privacy.html", "《用户协议》" to "user_service.html")
        for ((link, page) in pages) {
            val start = text.indexOf(link)
            // Exactly one clickable span must cover each link's text.
            val spans = text.getSpans(start, start + link.length, ClickableSpan::class.java)
            assertEquals(link, 1, spans.size)
            // Calling onClick directly avoids finding the link's position for a touch.
            spans[0].onClick(content)
            val intent = shadowOf(splash).nextStartedActivity
            assertEquals(PrivacyActivity::class.java.name, intent.component!!.className)
            // Each link opens PrivacyActivity with a bundled asset page in PRIVACY_URL.
            assertEquals("file:///android_asset/$page", intent.getStringExtra(PrivacyActivity.PRIVACY_URL))
        }
    }

    @Test
    fun cancelClosesTheSplash() {
        val splash = launch().get()
        val dialog = privacyDialog()
        dialog.findViewById<TextView>(R.id.cancel).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
        assertTrue(splash.isFinishing)
        // The default false is returned when nothing is stored, so this holds whether the key is
        // unset or saved as false.
        assertFalse(MMKVUtils.get("FIRST_SHOW_PRIVACY", false))
        // No screen was started.
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun confirmStartsSdksAndReachesMainThenSecondLaunchSkipsDialog() {
        val servers = StubServers.start()
        try {
            // Ads off, so the splash does not wait on an ad before moving on.
            servers.adConfig.configFile = Path.of("stubs/server/data/ad_config_off.json")
            // A stored login whose token the user server doesn't know: the user info check clears it.
            MMKVUtils.save("USER_INFO", """{"token":"stale","user_info":{"vip_info":{"vip_type":0,"overdue_date":""}}}""")
            val splash = launch().get()
            privacyDialog().findViewById<TextView>(R.id.confirm).performClick()
            // Consent is stored during the click itself, before any looper idle.
            assertTrue(MMKVUtils.get("FIRST_SHOW_PRIVACY", false))
            // The Umeng app key is already set when the click returns.
            assertEquals("UM_KEY_PLACEHOLDER", UMConfigure.sAppkey)
            // A positive first-open time was stored.
            assertTrue(MMKVUtils.get("FIRST_OPEN_TIME", 0L) > 0)
            var next: android.content.Intent? = null
            // The start follows network work, so it is polled rather than read at once.
            waitFor { next = shadowOf(splash).nextStartedActivity; next != null }
            assertEquals(MainActivity::class.java.name, next!!.component!!.className)
            assertTrue(splash.isFinishing)
            assertEquals(0, AdSwitchConfigUtils.adConfigEntity!!.ad_config.status)
            // The default "x" is not empty, so only a stored empty value ends the wait.
            waitFor { MMKVUtils.get("USER_INFO", "x").isEmpty() }

            // Dialogs shown so far, so the second launch can be checked to add none.
            val shown = ShadowDialog.getShownDialogs().size
            val second = launch().get()
            // The second launch moves on to main without any confirm tap.
            waitFor { shadowOf(second).peekNextStartedActivity() != null }
            assertEquals(shown, ShadowDialog.getShownDialogs().size)
            assertEquals(MainActivity::class.java.name, shadowOf(second).nextStartedActivity.component!!.className)
        } finally {
            servers.stop()
        }
    }

    @Test
    fun unreachableAdConfigServerStillReachesMain() {
        // A consented second launch while the ad-config server can't be reached.
        MMKVUtils.save("FIRST_SHOW_PRIVACY", true)
        // Cleared so the splash must request the config and meet the failure.
        AdSwitchConfigUtils.adConfigEntity = null
        val down = StubServers.start()
        // Stopped at once, leaving the base URL of a server that no longer answers.
        down.stop()
        // Requests go to the stopped server through this property, which finally clears so later
        // tests are not affected.
        System.setProperty("app.server", down.baseUrl)
        try {
            val splash = launch().get()
            waitFor { shadowOf(splash).peekNextStartedActivity() != null }
            // A failed config request must still lead to main.
            assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        } finally {
            System.clearProperty("app.server")
        }
    }
}
