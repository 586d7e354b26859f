package com.lanrania.module_jj

import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import android.widget.VideoView
import androidx.recyclerview.widget.RecyclerView
import com.lanrania.module_host.MainActivity
import com.lanrania.module_jj.databinding.ActivityVideoPlayLayoutBinding
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StubServers

/** The video tab (MainActivity's fourth tab) and the video screen it opens. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp") // a screen tall enough to show every part's row
class SgFragmentTest {
    private lateinit var servers: StubServers

    @Before
    fun setUp() {
        servers = StubServers.start()
    }

    @After
    fun tearDown() = servers.stop()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun titles(rv: RecyclerView) = (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(R.id.tvTitle).text.toString() }

    /** The URL the stand-in player's VideoView was last given. */
    private fun playing(b: ActivityVideoPlayLayoutBinding) = shadowOf(b.videoPlayer.getChildAt(0) as VideoView).videoURIString

    @Test
    fun videoTabListsVideosAndOpensTheChosenOne() {
        // Expected titles and parts come from the asset the app ships.
        val json = RuntimeEnvironment.getApplication().assets.open("sg_video.json").bufferedReader().use { it.readText() }
        val videos = JSONArray(json).let { a -> (0 until a.length()).map { a.getJSONObject(it) } }
        // A video's parts are the objects in its "children" array.
        fun parts(v: JSONObject) = v.getJSONArray("children").let { a -> (0 until a.length()).map { a.getJSONObject(it) } }

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        // Tap the fourth title of the real tab strip.
        val strip = (main.binding.magicIndicator.getChildAt(0) as ViewGroup).getChildAt(0) as ViewGroup
        // Index 3 is the fourth tab.
        strip.getChildAt(3).performClick()
        idle()
        val fragment = main.supportFragmentManager.fragments.filterIsInstance<SgFragment>().single()
        val rv = fragment.binding.rvContent
        assertEquals(videos.map { it.getString("title") }, titles(rv))

        // Open the second video: its title, its parts, and its first part handed to the player.
        rv.getChildAt(1).performClick()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val screen = Robolectric.buildActivity(VideoPlayActivity::class.java, intent).setup().get()
        idle()
        val b = screen.binding
        val video = videos[1]
        assertEquals(video.getString("title"), b.tvTitle.text.toString())
        assertEquals(parts(video).map { it.getString("title") }, titles(b.rvContent))
        // Opening the screen hands the first part to the player without any tap.
        assertEquals(parts(video)[0].getString("url"), playing(b))

        // Tapping another part hands that part's URL to the player.
        b.rvContent.getChildAt(1).performClick()
        // Switching parts changes the player's URL on the same screen.
        assertEquals(parts(video)[1].getString("url"), playing(b))
    }
}
