/*
 * Checks the knowledge tab against the asset file the app ships: entries reads
 * assets/expand_knowledge.json once per test instance, and every expected title and content comes
 * from it, so the tests follow whatever the file holds. The fragment splits the titles over two
 * lists, which the tests join to compare the whole order. Started activities are taken from the
 * application's queue and built by hand, since Robolectric does not launch them. The second test
 * puts the fragment in a bare host to check its view after the view is rebuilt.
 */
package com.lanrania.module_jj

import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.lanrania.module_host.MainActivity
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServers

/** The knowledge tab (MainActivity's third tab), its details screen and the all-entries screen. */
@RunWith(RobolectricTestRunner::class)
class ExpandFragmentTest {
    private lateinit var servers: StubServers

    @Before
    fun setUp() {
        servers = StubServers.start()
    }

    @After
    fun tearDown() = servers.stop()

    /** The (title, content) pairs the app ships in assets/expand_knowledge.json. */
    private val entries: List<Pair<String, String>> by lazy {
        // Read from the app's own assets as Robolectric provides them.
        val json = RuntimeEnvironment.getApplication().assets.open("expand_knowledge.json")
            .bufferedReader().use { it.readText() }
        val array = JSONArray(json)
        (0 until array.length()).map { array.getJSONObject(it).let { o -> o.getString("title") to o.getString("content") } }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Reads only the rows attached to the RecyclerView, so the comparisons hold only while every
     * entry is laid out.
     */
    private fun rowTexts(rv: RecyclerView) = (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(R.id.tvTip).text.toString() }

    private fun nextStarted(): Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    @Test
    fun knowledgeTabShowsEntriesOpensDetailsAndMore() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        // Tap the third title of the real tab strip.
        val strip = (main.binding.magicIndicator.getChildAt(0) as ViewGroup).getChildAt(0) as ViewGroup
        // Index 2 is the third tab.
        strip.getChildAt(2).performClick()
        idle()
        // single fails if the tab made no ExpandFragment or more than one.
        val fragment = main.supportFragmentManager.fragments.filterIsInstance<ExpandFragment>().single()
        val b = fragment.binding
        assertEquals(entries.map { it.first }, rowTexts(b.rvContent1) + rowTexts(b.rvContent2))

        // A tap on the first row of the lower list opens that entry's details.
        val upper = b.rvContent1.childCount
        b.rvContent2.getChildAt(0).performClick()
        // The details screen is built from the very intent the tap queued.
        val details = Robolectric.buildActivity(ExpandDetailsActivity::class.java, nextStarted()).setup().get()
        val db = details.binding
        assertEquals(entries[upper].first, db.tvTitle.text.toString())
        assertEquals(entries[upper].second, db.tvContent.text.toString())

        // "more" lists every entry; a tap there opens the details of that entry.
        b.tvMore.performClick()
        val all = Robolectric.buildActivity(ExpandAllActivity::class.java, nextStarted()).setup().get()
        idle()
        val ab = all.binding
        assertEquals(entries.map { it.first }, rowTexts(ab.rvContent))
        // The last row is at entries.size - 1, which again needs every row attached.
        ab.rvContent.getChildAt(entries.size - 1).performClick()
        val intent = nextStarted()
        assertEquals(ExpandDetailsActivity::class.java.name, intent.component!!.className)
        // The entry travels to the details screen in the "title" and "content" extras.
        assertEquals(entries.last().first, intent.getStringExtra("title"))
        assertEquals(entries.last().second, intent.getStringExtra("content"))
        // Back on the all-entries screen closes it.
        ab.ivContent.performClick()
        assertEquals(true, all.isFinishing)
    }

    @Test
    fun recreatedViewIsNewAndShowsTheEntriesAgain() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = ExpandFragment()
        // commitNow so the fragment's view exists before requireView.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
        val old = fragment.requireView()
        // Another page covers it from the back stack, which destroys its view; back brings it again.
        host.supportFragmentManager.beginTransaction().replace(android.R.id.content, Fragment()).addToBackStack(null).commit()
        host.supportFragmentManager.executePendingTransactions()
        host.supportFragmentManager.popBackStackImmediate()
        idle()
        // Popping the back stack must create a new view object.
        assertNotSame(old, fragment.requireView())
        val b = fragment.binding
        // The binding read after the pop must point at the new view's lists, which again show
        // every title in order.
        assertEquals(entries.map { it.first }, rowTexts(b.rvContent1) + rowTexts(b.rvContent2))
    }
}
