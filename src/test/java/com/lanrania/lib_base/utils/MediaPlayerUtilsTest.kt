/*
 * Drives MediaPlayerUtils against Robolectric's shadow MediaPlayer and records which listener
 * callbacks fire for each call. The main looper clock is moved forward with idleFor, so
 * preparation and playback to the end take place without waiting.
 */
package com.lanrania.lib_base.utils

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MediaPlayerUtilsTest {

    /**
     * Filled by the listener and emptied by seen(), so each check covers only the steps since the
     * last one.
     */
    private val events = mutableListOf<String>()

    /**
     * idleFor moves the main looper's clock forward by ms, running the shadow player's timed steps
     * in that span.
     */
    private fun run(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Takes the events reported since the last call. */
    private fun seen(): List<String> = events.toList().also { events.clear() }

    @Test
    fun playbackReportsEachStep() {
        val url = "http://media.example/tick.mp3"
        // The shadow player treats this URL as a clip of 1000 ms whose preparation takes 10 ms.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(1000, 10))
        MediaPlayerUtils.setMediaPlayerListener(object : MediaPlayerUtils.MediaPlayerListener {
            override fun onStart() { events += "start" }
            override fun onPause() { events += "pause" }
            override fun onContinue() { events += "continue" }
            override fun onStop() { events += "stop" }
            override fun onPrepared() { events += "prepared" }
            override fun onCompletion() { events += "completion" }
            override fun onError() { events += "error" }
        })
        MediaPlayerUtils.start(url)
        run(50)
        // Within 50 ms preparation ends and start is reported; onPrepared is not among the events.
        assertEquals(listOf("start"), seen())
        MediaPlayerUtils.pause()
        MediaPlayerUtils.continuePlay()
        MediaPlayerUtils.stop()
        assertEquals(listOf("pause", "continue", "stop"), seen())
        // After stop, continuePlay and a start with an empty URL report nothing, and the status
        // shows no playback.
        MediaPlayerUtils.continuePlay() // stopped: nothing to continue
        MediaPlayerUtils.start("")
        run(50)
        assertEquals(emptyList<String>(), seen())
        assertFalse(MediaPlayerUtils.queryPlayStatus())

        MediaPlayerUtils.start(url)
        // 2000 ms is past the 1000 ms length, so completion follows start.
        run(2000) // plays to its end
        assertEquals(listOf("start", "completion"), seen())
        MediaPlayerUtils.setAutoReplay(true)
        MediaPlayerUtils.start(url)
        run(1500)
        // With auto replay, reaching the end after 1000 ms restarts the clip, so within 1500 ms a
        // second start is reported instead of completion.
        assertEquals(listOf("start", "start"), seen())
        assertTrue(MediaPlayerUtils.queryPlayStatus())
        // Auto replay is switched off and playback stopped, since MediaPlayerUtils keeps this
        // state for later tests.
        MediaPlayerUtils.setAutoReplay(false)
        MediaPlayerUtils.stop()
    }
}
