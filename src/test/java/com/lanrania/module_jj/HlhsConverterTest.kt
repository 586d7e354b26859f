/*
 * Drives the currency converter through real touches on its keypad and through the currency picker
 * activity, against stub servers whose exchange-rate endpoint serves the rates file written in
 * setUp. Each test calls openConverter first, because it assigns b and every other helper reads
 * it. Results are awaited by polling: idleUntil sleeps and drains the main looper until a check
 * passes. Converted values are shown to four decimals, for example 25 USD at the CNY rate of 7.2
 * gives 180.0000.
 */
package com.lanrania.module_jj

import android.content.Intent
import android.inputmethodservice.Keyboard
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.lanrania.module_host.MainActivity
import com.lanrania.module_jj.databinding.ActivityJrhsBinding
import com.lanrania.module_jj.databinding.ActivitySelectCurrencyBinding
import com.lanrania.module_jj.widget.CustomizeKeyboardView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServers
import java.nio.file.Files

/** The currency converter opened from the price tab, its keypad and the currency picker. */
@RunWith(RobolectricTestRunner::class)
class HlhsConverterTest {
    /**
     * Restarted for every test in setUp and stopped in tearDown, so no rates or state carry over
     * between tests.
     */
    private lateinit var servers: StubServers
    /**
     * Bound by openConverter to the converter activity that the test opened.
     */
    private lateinit var b: ActivityJrhsBinding

    @Before
    fun setUp() {
        servers = StubServers.start()
        // KRW is left out, so the server answers it with an error code.
        val rates = Files.createTempFile("rates", ".json")
        Files.writeString(rates, """{"USD":1,"CNY":7.2,"JPY":150,"GBP":0.8}""")
        // The server reads this file for its rates: one unit of USD, 7.2 CNY, 150 JPY and 0.8 GBP,
        // which the expected results below come from.
        servers.exchangeRate.ratesFile = rates
    }

    @After
    fun tearDown() = servers.stop()

    /**
     * Polls for up to ten seconds of wall time, sleeping 50 ms and draining the main looper each
     * round. On timeout it returns without failing, so the caller's own assertions report the
     * error.
     */
    private fun idleUntil(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!check() && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * Each call takes one intent off the shadow application's queue of started activities, so each
     * start is read exactly once.
     */
    private fun nextStarted(): Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /**
     * Reads the text from each toast's custom view. A toast without that view maps to the string
     * "null", because toString on a null CharSequence gives that.
     */
    private fun toasts() = shadowOf(RuntimeEnvironment.getApplication()).shownToasts
        .map { it.view?.findViewById<TextView>(android.R.id.message)?.text.toString() }

    /** Taps the key with [code] on the keypad by touch, as a finger would. */
    private fun press(kb: CustomizeKeyboardView, code: Int) {
        // Throws if no key has this primary code.
        val key = kb.keyboard.keys.first { it.codes[0] == code }
        // Key positions are relative to the keyboard's content area, so the padding is added to
        // reach the key's centre in view coordinates.
        val x = (kb.paddingLeft + key.x + key.width / 2).toFloat()
        val y = (kb.paddingTop + key.y + key.height / 2).toFloat()
        val t = SystemClock.uptimeMillis()
        // DOWN and UP share one down time, with UP 20 ms later, so the view sees a short tap
        // rather than a long press.
        kb.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        kb.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, y, 0))
        // Runs whatever the key posts to the main thread before the caller checks the display.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun expect(input: String, result: String) {
        // Only the result is awaited. The input is asserted afterwards, and it usually changes at
        // the same time as the result.
        idleUntil { b.tvResult.text.toString() == result }
        assertEquals(input, b.tvInput.text.toString())
        assertEquals(result, b.tvResult.text.toString())
    }

    /**
     * The drawable resource the flag's background was created from, compared against mipmap ids.
     */
    private fun flag(view: ImageView) = shadowOf(view.background).createdFromResId

    /** Opens the picker from [side], picks row [position] (or nothing when -1) and taps OK. */
    private fun pick(side: View, position: Int) {
        // Clicking a side starts the picker, whose intent is then taken and used to build the
        // picker activity directly.
        side.performClick()
        val controller = Robolectric.buildActivity(SelectCurrencyActivity::class.java, nextStarted()).setup()
        // The layout root is the first child of the content frame, so the binding is attached to
        // the views already inflated.
        val sb = ActivitySelectCurrencyBinding.bind(controller.get().findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        if (position >= 0) {
            sb.rvSelect.getChildAt(position).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // A tapped row must show its checkbox as selected before OK is tapped.
            assertTrue(sb.rvSelect.getChildAt(position).findViewById<ImageView>(R.id.iv_cb).isSelected)
        }
        sb.tvOk.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The picker finishes only when a row was chosen; with -1 it must stay open.
        assertEquals(position >= 0, controller.get().isFinishing)
        // Drives the picker through the rest of its lifecycle, so any result it delivers reaches
        // the converter before the caller checks it.
        controller.pause().stop().destroy()
    }

    private fun openConverter() {
        // The price tab is a JjFragment inside MainActivity, and its clHlHs entry starts the
        // converter.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.supportFragmentManager.fragments.filterIsInstance<JjFragment>().single().binding.clHlHs.performClick()
        val hlhs = Robolectric.buildActivity(HlhsActivity::class.java, nextStarted()).setup().get()
        b = hlhs.binding
        // The defaults are USD to CNY with input 1, so the result is 1 × 7.2 = 7.2000.
        expect("1", "7.2000")
        assertEquals("USD", b.tvCurrenyFrom.text.toString())
        assertEquals("CNY", b.tvCurrencyTo.text.toString())
    }

    @Test
    fun keypadTypesDeletesAndClears() {
        openConverter()
        val kb = b.keybaordView
        press(kb, '.'.code) // a point can't start the input
        assertEquals("1", b.tvInput.text.toString())
        // The first digit replaces the default 1: 2 × 7.2 = 14.4000.
        press(kb, '2'.code); expect("2", "14.4000")
        press(kb, '5'.code); expect("25", "180.0000")
        // A trailing point leaves the value at 25, so the result stays 180.0000.
        press(kb, '.'.code); expect("25.", "180.0000")
        // 25.5 × 7.2 = 183.6000.
        press(kb, '5'.code); expect("25.5", "183.6000")
        press(kb, Keyboard.KEYCODE_DELETE); expect("25.", "180.0000")
        press(kb, Keyboard.KEYCODE_DELETE); expect("25", "180.0000")
        // Cancel goes back to the default input of 1 rather than to an empty field.
        press(kb, Keyboard.KEYCODE_CANCEL); expect("1", "7.2000")
        // As with the first 2, a digit typed after cancel replaces the 1, and 0 × 7.2 gives
        // 0.0000.
        press(kb, '0'.code); expect("0", "0.0000")
    }

    @Test
    fun pickerChangesEitherSideAndReportsErrors() {
        openConverter()
        // OK with nothing picked keeps the picker open and asks for a choice.
        pick(b.rlTo, -1)
        // The picker shows this toast and, as pick asserts, stays open.
        assertTrue("你还未选择货币" in toasts())

        pick(b.rlTo, 4) // 日元 JPY
        // USD to JPY at 150 per USD gives 150.0000 for an input of 1.
        expect("1", "150.0000")
        assertEquals("日元", b.tvCountyTo.text.toString())
        assertEquals("JPY", b.tvCurrencyTo.text.toString())
        assertEquals(R.mipmap.icon_gq_5, flag(b.ivTo))

        pick(b.rlFrom, 6) // 英镑 GBP
        // GBP to JPY is 150 / 0.8 = 187.5, so an input of 1 shows 187.5000.
        expect("1", "187.5000")
        assertEquals("英镑", b.tvCountyFrom.text.toString())
        assertEquals("GBP", b.tvCurrenyFrom.text.toString())
        assertEquals(R.mipmap.icon_gq_7, flag(b.ivFrom))

        pick(b.rlFrom, 2) // 韩元 KRW: not in the rates, the server's msg reaches the user
        idleUntil { "不支持的货币" in toasts() }
        assertTrue(toasts().toString(), "不支持的货币" in toasts())
        // A failed rate request leaves the previous result in place.
        assertEquals("187.5000", b.tvResult.text.toString())
    }
}
