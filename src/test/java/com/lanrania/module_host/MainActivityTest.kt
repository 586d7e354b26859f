/*
 * Drives MainActivity under Robolectric with the local StubServers up during each test. titles()
 * digs the tab views out of the magic indicator, and assertSelected compares each one with
 * TabInfoEntity.data by index, so the order of the views and of the data must match. The
 * back-press test swaps in its own JVM security manager only for the press that exits and puts the
 * previous one back in finally.
 */
package com.lanrania.module_host

import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.lanrania.module_host.entity.TabInfoEntity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.server.StubServers
import java.security.Permission
import java.time.Duration

/** The main screen: its five bottom tabs and the double back press that exits. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private lateinit var servers: StubServers

    @Before
    fun setUp() {
        servers = StubServers.start()
    }

    @After
    fun tearDown() = servers.stop()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The title views the navigator shows, in order. */
    private fun titles(activity: MainActivity): List<View> {
        // Assumes the indicator's first child holds the title strip as its own first child; a
        // change in that structure breaks every lookup here.
        val strip = (activity.binding.magicIndicator.getChildAt(0) as ViewGroup).getChildAt(0) as ViewGroup
        return (0 until strip.childCount).map { strip.getChildAt(it) }
    }

    /** Checks that only tab [selected] shows its selected icon and colour. */
    private fun assertSelected(titles: List<View>, selected: Int) {
        titles.forEachIndexed { i, title ->
            val tab = TabInfoEntity.data[i]
            val icon = title.findViewById<ImageView>(R.id.ivTabIcon).drawable
            val name = title.findViewById<TextView>(R.id.tvTabName)
            assertEquals(tab.name, name.text.toString())
            // createdFromResId compares the resource id the drawable was loaded from, not its
            // pixels.
            assertEquals(if (i == selected) tab.selIcon else tab.unSelIcon, shadowOf(icon).createdFromResId)
            assertEquals(Color.parseColor(if (i == selected) "#FF970D" else "#818598"), name.currentTextColor)
        }
    }

    @Test
    fun tabsSwitchPagesOnTapButNotOnSwipe() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val titles = titles(activity)
        assertEquals(listOf("金价", "记录", "知识", "视频", "我的"), TabInfoEntity.data.map { it.name })
        assertEquals(5, titles.size)
        assertSelected(titles, 0)

        // A tap on the fourth title moves the pager to page 3.
        titles[3].performClick()
        idle()
        assertEquals(3, activity.binding.viewPager.currentItem)
        assertSelected(titles, 3)

        // A drag across the pager leaves the page where it is.
        val pager = activity.binding.viewPager
        val t = SystemClock.uptimeMillis()
        // The pager's width, but at least 300 px, so the drag stays long even if layout gave the
        // pager little width.
        val w = pager.width.toFloat().coerceAtLeast(300f)
        // A right-to-left drag over 80% of the width, from 0.9 to 0.1 of it, which a swipeable
        // pager would take as a page change.
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to w * 0.9f, MotionEvent.ACTION_MOVE to w * 0.5f,
                MotionEvent.ACTION_MOVE to w * 0.1f, MotionEvent.ACTION_UP to w * 0.1f)) {
            // All four events share downTime t and event time t + 10, at a fixed y of 100.
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, action, x, 100f, 0))
        }
        idle()
        assertEquals(3, pager.currentItem)
        assertSelected(titles, 3)
    }

    @Test
    fun backTwiceWithinTwoSecondsExits() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val pressAgain = activity.getString(com.mingzhi.lib_base.R.string.base_app_exit_one_more_press)
        // ToastUtils shows its own view, with the text in android:id/message.
        fun tips() = shadowOf(activity.application).shownToasts
            .count { it.view?.findViewById<TextView>(android.R.id.message)?.text?.toString() == pressAgain }
        // The first press only shows the tip and leaves the activity open.
        activity.onBackPressed()
        idle()
        assertEquals(1, tips())
        assertFalse(activity.isFinishing)

        // More than two seconds later a press only shows the tip again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100))
        activity.onBackPressed()
        idle()
        assertEquals(2, tips())
        assertFalse(activity.isFinishing)

        // A second press inside the window exits: System.exit is refused here so the JVM lives on.
        val previous = System.getSecurityManager()
        System.setSecurityManager(object : SecurityManager() {
            // A no-op checkPermission leaves every other action allowed, including restoring the
            // previous manager; only exit throws, carrying its status.
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) = throw SecurityException("exit $status")
        })
        try {
            activity.onBackPressed()
            // Reached only if onBackPressed returns without calling exit.
            throw AssertionError("no exit")
        } catch (e: SecurityException) {
            assertEquals("exit 0", e.message)
        } finally {
            System.setSecurityManager(previous)
        }
        // finish was called before the exit attempt threw.
        assertTrue(activity.isFinishing)
    }
}
