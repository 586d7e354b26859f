/*
 * The loop follows each activity start the app makes, keeping one controller current, and ends
 * after 20 rounds in a row without a new start, each round 100 ms of real time plus 200 ms of
 * looper time. The texts and screenshot then come from the last activity built, plus the latest
 * dialog if it is still showing. The dialog is drawn centred over a dimmed copy of the screen.
 */
package com.lanrania.module_host

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stubs.server.StubServers
import java.io.File
import java.time.Duration

/**
 * The app's start (not a test: `mvn -q test -Dtest=StartApp`). Starts the stand-in servers, then
 * launches the app from its manifest's launcher entry inside Robolectric as the system would
 * (Application first, then the launcher activity, then each activity the app starts), runs it until
 * it is idle, prints the texts the resumed screen shows and writes target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {

    @Test
    fun start() {
        val servers = StubServers.start()
        try {
            val app = RuntimeEnvironment.getApplication()
            var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
            // The activity now in front; null until the launch intent has been built.
            var current: ActivityController<out Activity>? = null
            // Rounds in a row with no new start; reset to 0 whenever one begins.
            var quiet = 0
            while (quiet < 20) {
                if (intent != null) {
                    // The previous activity is destroyed only if it called finish; otherwise it
                    // stays stopped, as one left on the back stack would.
                    current?.let { if (it.get().isFinishing) it.pause().stop().destroy() else it.pause().stop() }
                    @Suppress("UNCHECKED_CAST")
                    val type = Class.forName(intent.component!!.className) as Class<Activity>
                    current = Robolectric.buildActivity(type, intent).setup()
                    quiet = 0
                }
                Thread.sleep(100)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
                // The next queued start from the application's shadow; null means none this round.
                intent = shadowOf(app).nextStartedActivity
                quiet++
            }
            // Fails if the package has no launch intent, since no activity was built.
            val activity = current!!.get()
            val dialog: Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
            println("Resumed screen: ${activity.javaClass.name}")
            printTexts(activity.window.decorView)
            if (dialog != null) {
                println("Dialog over it:")
                printTexts(dialog.window!!.decorView)
            }
            screenshot(activity.window.decorView, dialog?.window?.decorView)
        } finally {
            servers.stop()
        }
    }

    private fun printTexts(view: View) {
        // A hidden view skips its whole subtree.
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) println("  ${view.text}")
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }

    private fun screenshot(screen: View, dialog: View?) {
        // The qualifiers give a 360×640 dp screen at xhdpi, so the decor view is 720×1280 px;
        // NATIVE graphics mode makes draw produce real pixels.
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        screen.draw(canvas)
        if (dialog != null) {
            // Alpha 128 of 255 black dims the screen by about half before the dialog is centred on
            // it.
            canvas.drawARGB(128, 0, 0, 0)
            canvas.translate((screen.width - dialog.width) / 2f, (screen.height - dialog.height) / 2f)
            dialog.draw(canvas)
        }
        val file = File("target/start-screen.png")
        // The relative path resolves against the working directory; PNG is lossless, so the
        // quality of 100 has no effect.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
    }
}
