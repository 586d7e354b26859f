/*
 * Tests the gold price tab, the price inquiry screen with its brand dialog, and the records tab,
 * against stub servers that serve a quotes file built from shops. setUp writes the file and
 * rebuilds the shared request client, so each test talks to that run's server. The inquiry test
 * moves between MainActivity and PriceInquiryActivity by pausing and resuming their controllers,
 * so the records tab reloads the records saved by the queries. Polling helpers sleep and drain the
 * main looper because answers arrive after network calls.
 */
package com.lanrania.module_jj

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.lanrania.module_host.MainActivity
import com.lanrania.module_jj.databinding.DialogSelectBrandLayoutBinding
import com.lanrania.module_jj.databinding.FragmentJjLayoutBinding
import com.lanrania.module_jj.databinding.FragmentJjRecordLayoutBinding
import com.lanrania.module_jj.entity.GoldPriceEntry
import com.lanrania.module_jj.utils.JinjiaSpUtils
import com.lanrania.module_jj.utils.JjRequestUtils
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

/** The gold price tab, the price inquiry with its brand dialog, and the records tab. */
@RunWith(RobolectricTestRunner::class)
class JjGoldPriceTest {
    /**
     * Nullable so the server-down test can stop the server itself and tearDown then skips stopping
     * it.
     */
    private var servers: StubServers? = null

    /**
     * Pairs of shop name and gold price, in the order the server lists them and the screens are
     * expected to show them.
     */
    private val shops = listOf("金店甲" to "701", "金店乙" to "702", "金店丙" to "703")

    @Before
    fun setUp() {
        servers = StubServers.start().also {
            val file = Files.createTempFile("quotes", ".json")
            // The entries differ only in name and gold price, which are the fields the tests
            // check. Every other field is the same.
            Files.writeString(file, shops.joinToString(",", "[", "]") { (name, price) ->
                """{"品牌":"$name","黄金价格":"$price","铂金价格":"300","金条价格":"690","单位":"元/克","报价时间":"2024-07-01"}"""
            })
            it.goldPrice.quotesFile = file
        }
        // The Retrofit client is built once per process: build it again for this run's server address.
        JjRequestUtils.instance.jjServiceApi = JjRequestUtils().jjServiceApi
    }

    @After
    fun tearDown() {
        // Stops nothing when a test has already stopped the servers and set the field to null.
        servers?.stop()
    }

    /**
     * Polls for up to ten seconds and returns without failing on timeout, so the next assertion
     * reports the problem.
     */
    private fun idleUntil(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!check() && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * Reads one TextView per laid-out child. Rows not laid out are not counted, so the screen must
     * be big enough for all rows.
     */
    private fun rows(rv: RecyclerView, id: Int) =
        (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(id).text.toString() }

    /** A finger's tap at the middle of [view] as laid out, dispatched to its window's [decor] as touch events. */
    private fun tap(decor: View, view: View) {
        // The view's position within its own window, which is the dialog's window here, so the
        // touch lands inside the dialog's decor.
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // DOWN and UP go through the decor view, so the dialog's touch handling delivers the
            // click the way a finger would, rather than calling performClick.
            decor.dispatchTouchEvent(MotionEvent.obtain(time, time, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** ToastUtils shows its text in the toast's custom view. */
    private fun toasts() = shadowOf(RuntimeEnvironment.getApplication()).shownToasts
        .map { it.view?.findViewById<TextView>(android.R.id.message)?.text.toString() }

    private fun tab(main: MainActivity, index: Int) {
        // The indicator's first child holds a layout whose first child is the strip of tab titles,
        // one child per tab.
        val strip = (main.binding.magicIndicator.getChildAt(0) as ViewGroup).getChildAt(0) as ViewGroup
        strip.getChildAt(index).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun priceTab(main: MainActivity): FragmentJjLayoutBinding =
        main.supportFragmentManager.fragments.filterIsInstance<JjFragment>().single().binding

    private fun recordTab(main: MainActivity): FragmentJjRecordLayoutBinding =
        main.supportFragmentManager.fragments.filterIsInstance<JjRecordFragment>().single().binding

    @Test
    fun priceTabListsShopsAndDate() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val b = priceTab(main)
        // The list fills only once the quotes request answers, so the test waits for one row per
        // shop.
        idleUntil { b.rvContent.childCount == shops.size }
        assertEquals(shops.map { it.first }, rows(b.rvContent, R.id.tvName))
        assertEquals(shops.map { it.second }, rows(b.rvContent, R.id.tvPrice))
        // The date shown is the quote time shared by all entries in the file.
        assertEquals("2024-07-01", b.tvDate.text.toString())
    }

    @Test
    fun inquirySavesRecordsThatTheRecordsTabLists() {
        val mainController = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = mainController.get()
        // The price tab must have loaded before the inquiry opens, because the inquiry starts with
        // the first shop shown.
        idleUntil { priceTab(main).rvContent.childCount == shops.size }
        tab(main, 1)
        // There are no records yet, so the empty message shows and the list is empty.
        assertEquals(View.VISIBLE, recordTab(main).tvNoData.visibility)
        assertEquals(0, recordTab(main).rvContent.childCount)
        tab(main, 0)

        priceTab(main).clContent.performClick()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // Main is paused and stopped as if covered by the inquiry screen; restart and resume later
        // make its tabs refresh.
        mainController.pause().stop()
        val priceController = Robolectric.buildActivity(PriceInquiryActivity::class.java, intent).setup()
        val price = priceController.get()
        assertEquals(shops[0].first, price.binding.tvName.text.toString())
        // The inquiry opens on the first shop and its price.
        assertEquals(shops[0].second, price.binding.tvPrice.text.toString())

        // Pick the third shop, then the second, querying each.
        for (pick in listOf(2, 1)) {
            price.binding.clContent.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // Exactly one DialogFragment, the brand dialog, must be attached at this point.
            val dialog = price.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
            val rv = DialogSelectBrandLayoutBinding.bind(dialog.requireView()).rvContent
            // The dialog lists every shop, in server order.
            assertEquals(shops.map { it.first }, rows(rv, R.id.tvName))
            tap(dialog.requireDialog().window!!.decorView, rv.getChildAt(pick))
            assertEquals(shops[pick].first, price.binding.tvName.text.toString())
            // Querying shows the chosen shop's price and saves one record.
            price.binding.tvLjcx.performClick()
            assertEquals(shops[pick].second, price.binding.tvPrice.text.toString())
        }
        priceController.pause().stop().destroy()
        // Coming back to main, the records tab shows the records the queries saved.
        mainController.restart().resume()
        tab(main, 1)

        val r = recordTab(main)
        assertEquals(View.GONE, r.tvNoData.visibility)
        // The records are listed in query order: the third shop, then the second.
        assertEquals(listOf(shops[2].first, shops[1].first), rows(r.rvContent, R.id.tvName))
        assertEquals(listOf(shops[2].second, shops[1].second), rows(r.rvContent, R.id.tvPrice))
        rows(r.rvContent, R.id.tvTime).forEach {
            // Each record's time is formatted as year-month-day hours:minutes:seconds.
            assertTrue(it, Regex("""\d{4}-\d\d-\d\d \d\d:\d\d:\d\d""").matches(it))
        }
    }

    @Test
    fun serverDownShowsRequestFailed() {
        // The address is kept before stopping, so the client points at a port with nothing
        // listening.
        val address = servers!!.baseUrl
        servers!!.stop()
        servers = null
        // The property is set before the client is rebuilt, and cleared in finally so later tests
        // build clients without it.
        System.setProperty("app.server", address)
        try {
            JjRequestUtils.instance.jjServiceApi = JjRequestUtils().jjServiceApi
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            idleUntil { "请求失败" in toasts() }
            assertTrue(toasts().toString(), "请求失败" in toasts())
            // A failed request shows the toast and leaves the price list empty.
            assertEquals(0, priceTab(main).rvContent.childCount)
        } finally {
            System.clearProperty("app.server")
        }
    }

    @Test
    fun recordsRoundTripInOrder() {
        // The entries are built locally and saved directly, without the server or any screen.
        val saved = shops.map { (name, price) -> GoldPriceEntry("元/克", name, "2024-07-01", "690", "300", price, 0) }
        saved.forEach { JinjiaSpUtils.saveJinjiaRecord(it) }
        val read = JinjiaSpUtils.getJinjiaRecord()
        // Reading back must give the same entries in the order they were saved.
        assertEquals(saved, read)
        // Every entry read back must carry a positive queryTime, even though each was built with 0
        // as its last argument.
        assertTrue(read.all { it.queryTime > 0 })
    }
}
