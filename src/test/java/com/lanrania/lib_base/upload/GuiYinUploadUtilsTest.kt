/*
 * Runs MainActivity on a vivo channel build and checks the attribution uploads sent to the stub
 * server. An activation is sent on the first launch, and a next-day retention event on the first
 * launch 24 to 48 hours later. Nothing is sent on repeat launches, or when the brand is not vivo.
 * Each launch waits for the upload job under the activity's lifecycleScope to finish, so the MMKV
 * flags and the server's record can be checked in turn.
 */
package com.lanrania.lib_base.upload

import android.os.Looper
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.lanrania.lib_base.channel.ChannelUtils
import com.lanrania.lib_base.mmkv.MMKVUtils
import com.lanrania.lib_base.upload.vivo.VivoUploadUtils
import com.lanrania.module_host.MainActivity
import kotlinx.coroutines.job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.util.ReflectionHelpers
import stubs.server.StubServers

@RunWith(RobolectricTestRunner::class)
class GuiYinUploadUtilsTest {

    /**
     * One hour in milliseconds, used to move FIRST_LAUNCH_TIME into the past.
     */
    private val hour = 3_600_000L

    /** Launches MainActivity (whose initData calls GuiYinUploadUtils.openAction) and waits for the upload job to end. */
    private fun launch() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // The job of lifecycleScope; the uploads run as its children, so no children means the
        // upload ended.
        val job = controller.get().lifecycleScope.coroutineContext.job
        val end = System.currentTimeMillis() + 10_000
        // Polls every 50 ms, idling the main looper so the work can finish, for up to 10 seconds.
        while (job.children.any() && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertFalse("upload job still running", job.children.any())
        // The activity is destroyed so the next launch() starts a fresh MainActivity and a new
        // openAction.
        controller.pause().stop().destroy()
    }

    @Test
    fun vivoBuildReportsActivationOnceAndNextDayRetention() {
        val servers = StubServers.start()
        val app = RuntimeEnvironment.getApplication()
        val metaData = shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
            .applicationInfo!!.metaData
        val given = metaData.getString("UMENG_CHANNEL")
        try {
            // The channel must be vivo and the brand vivo as well; the samsung case shows the
            // brand alone stops the upload.
            metaData.putString("UMENG_CHANNEL", "vivo")
            ChannelUtils.init(app)
            ShadowBuild.setBrand("vivo")
            // The OAID the device's OAID service would hand to initOaidAction's callback.
            ReflectionHelpers.setField(VivoUploadUtils.instance, "oaid", "oaid-1")
            val uploads = servers.attribution.uploads

            val before = System.currentTimeMillis()
            launch()
            // The first launch stores its time and sets FIRST_LAUNCH to false.
            val first = MMKVUtils.get("FIRST_LAUNCH_TIME", 0L)
            assertFalse(MMKVUtils.get("FIRST_LAUNCH", true))
            assertTrue(first in before..System.currentTimeMillis())
            launch() // same day: not a first launch, nothing sent, time kept
            assertEquals(first, MMKVUtils.get("FIRST_LAUNCH_TIME", 0L))
            assertEquals(1, uploads.size)

            // 30 hours ago falls on the next day, so this launch sends RETENTION_1 as the second
            // upload.
            MMKVUtils.save("FIRST_LAUNCH_TIME", System.currentTimeMillis() - 30 * hour)
            launch()
            assertEquals(2, uploads.size)
            launch() // the next day's second launch: retention was already sent
            assertEquals(2, uploads.size)
            // 50 hours ago is past the next day; the count of 2 checked below covers this launch
            // as well.
            MMKVUtils.save("FIRST_LAUNCH_TIME", System.currentTimeMillis() - 50 * hour)
            launch()
            ShadowBuild.setBrand("samsung") // a vivo channel build on another brand sends nothing
            // The retention flag is reset and the time set back to 30 hours, so only the samsung
            // brand can stop this upload.
            MMKVUtils.save("RETENTION_1_UPLOADED", false)
            MMKVUtils.save("FIRST_LAUNCH_TIME", System.currentTimeMillis() - 30 * hour)
            launch()
            assertEquals(2, uploads.size)

            // Gson reads JSON numbers into a Map as Double, hence 1.0 for channel, which is the
            // vivo number also checked in ChannelUtilsTest.
            val bodies = uploads.map { Gson().fromJson(it.body(), Map::class.java) }
            assertEquals(listOf("/vivo/upload", "/vivo/upload"), uploads.map { it.path() })
            assertEquals(listOf("ACTIVATION", "RETENTION_1"), bodies.map { it["cvType"] })
            for (b in bodies) {
                assertEquals("oaid-1", b["userId"])
                assertEquals(app.packageName, b["pkgName"])
                assertEquals(1.0, b["channel"])
            }
        } finally {
            // Restores the channel and stops the stub servers even when an assertion fails.
            metaData.putString("UMENG_CHANNEL", given)
            ChannelUtils.init(app)
            servers.stop()
        }
    }
}
