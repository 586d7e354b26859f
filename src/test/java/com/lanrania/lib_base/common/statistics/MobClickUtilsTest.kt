/*
 * Replaces MobclickAgent's two onEvent forms with a shadow that records each event and the thread
 * it ran on. The test then checks that MobClickUtils.updateEvent drops empty ids. It also checks
 * that calls from a background thread are posted to the main looper instead of reaching the agent
 * directly.
 */
package com.lanrania.lib_base.common.statistics

import android.content.Context
import android.os.Looper
import com.umeng.analytics.MobclickAgent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.concurrent.CopyOnWriteArrayList

/** Records what reaches Umeng, and on which thread. */
@Implements(MobclickAgent::class)
class ShadowMobclickAgent {
    companion object {
        /**
         * Stored in the companion, so it lives across tests; the test clears it first. A
         * CopyOnWriteArrayList allows writes from any thread.
         */
        val events = CopyOnWriteArrayList<String>()

        /**
         * Tags each event "main" or "other", so a single string shows both the event and the
         * thread it ran on.
         */
        private fun where() = if (Looper.getMainLooper().isCurrentThread) "main" else "other"

        @JvmStatic
        @Implementation
        fun onEvent(context: Context, id: String) {
            events += "$id@${where()}"
        }

        @JvmStatic
        @Implementation
        fun onEvent(context: Context, id: String, params: Map<String, String>) {
            // The params map is written with its toString, so {"k":"v"} shows as {k=v}.
            events += "$id$params@${where()}"
        }
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMobclickAgent::class], instrumentedPackages = ["com.umeng.analytics"])
class MobClickUtilsTest {

    @Test
    fun eventsReachUmengOnTheMainThread() {
        val app = RuntimeEnvironment.getApplication()
        val events = ShadowMobclickAgent.events.apply { clear() }
        // Both forms are called with an empty id and neither must reach the agent.
        MobClickUtils.updateEvent(app, "")
        MobClickUtils.updateEvent(app, "", mapOf("k" to "v"))
        MobClickUtils.updateEvent(app, "open")
        assertEquals(listOf("open@main"), events)
        Thread {
            MobClickUtils.updateEvent(app, "tap")
            MobClickUtils.updateEvent(app, "buy", mapOf("k" to "v"))
        }.apply { start(); join() }
        // The background calls have returned, but only "open" is recorded until the main looper
        // runs.
        assertEquals(1, events.size) // posted to the main thread, not yet run
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("open@main", "tap@main", "buy{k=v}@main"), events)
    }
}
