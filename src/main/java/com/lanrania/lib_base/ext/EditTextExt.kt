/*
 * Turns an EditText's edits into a Flow of the full text after each change. The watcher is
 * attached when collection starts and removed when the flow closes or is cancelled.
 */
package com.lanrania.lib_base.ext

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

fun EditText.textChangeFlow(): Flow<String> = callbackFlow<String> {
    val watch = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            // trySend does not suspend, so a value is lost if the buffer is full.
            trySend(s.toString())
        }
    }
    addTextChangedListener(watch)
    awaitClose {
        removeTextChangedListener(watch)
    }
}
