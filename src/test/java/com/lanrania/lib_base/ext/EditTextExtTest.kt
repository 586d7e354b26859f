/*
 * Tests textChangeFlow on an EditText: each text change is emitted in order while the flow is
 * collected, and its TextWatcher is removed when collection is cancelled. replaceBlank is also
 * checked for removing every whitespace character.
 */
package com.lanrania.lib_base.ext

import android.widget.EditText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class EditTextExtTest {

    @Test
    fun typedTextArrivesInOrderUntilCollectionStops() {
        val edit = EditText(RuntimeEnvironment.getApplication())
        // Reads TextView's private mListeners list to count TextWatchers; the list is null before
        // any is added, which counts as 0.
        fun watchers() = ReflectionHelpers.getField<ArrayList<*>?>(edit, "mListeners")?.size ?: 0
        val got = mutableListOf<String>()
        // With Dispatchers.Unconfined, collection starts at once on this thread, so each change is
        // in got before the next line runs.
        val job = CoroutineScope(Dispatchers.Unconfined).launch { edit.textChangeFlow().collect { got += it } }
        assertEquals(1, watchers())
        edit.append("a")
        edit.append("b")
        edit.setText("")
        assertEquals(listOf("a", "ab", ""), got)
        job.cancel()
        // Cancelling the collector must remove its watcher, so later text changes add nothing.
        assertEquals(0, watchers())
        edit.setText("x")
        assertEquals(listOf("a", "ab", ""), got)
    }

    @Test
    fun replaceBlankRemovesAllWhitespace() {
        // Spaces, newline, tab and CR are all removed, including leading and trailing ones.
        assertEquals("abc", " a b\n\tc\r\n ".replaceBlank())
    }
}
