/*
 * Drives bindAdapter on a real RecyclerView under Robolectric with the settings rows. It checks
 * that each row is bound with its name, that a click reports the item and its position, and that
 * after a reordered submitList the rows move and a click reports the row's new position.
 */
package com.lanrania.lib_base.adapter

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rz.lib_user.R
import com.rz.lib_user.databinding.ItemSettingLayoutBinding
import com.rz.lib_user.entity.SettingItemEntity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ViewBindAdapterTest {

    @Test
    fun bindsRowsAndReportsTappedRow() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val rv = RecyclerView(activity)
        activity.setContentView(rv)
        val taps = mutableListOf<Pair<String, Int>>()
        // onBindView writes the name into tvName; onItemClick records the name and position of
        // each tap.
        val adapter = rv.bindAdapter(BindViewAdapterConfig<SettingItemEntity, ItemSettingLayoutBinding>().apply {
            onBindView { b, data, _ -> b.tvName.text = data.name }
            onItemClick { _, data, position -> taps += data.name to position }
        }, DefaultDiffCallback())
        fun rows(): List<String> {
            // Idling the main looper lets the pending layout and list updates run before the
            // children are read.
            shadowOf(Looper.getMainLooper()).idle()
            return (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(R.id.tvName).text.toString() }
        }
        val data = SettingItemEntity.data
        adapter.submitList(data)
        assertEquals(data.map { it.name }, rows())
        // Tapping child 1 should record (data[1].name, 1).
        rv.getChildAt(1).performClick()
        // Reordered rows are moved, not rebound: a tap still reports the row's current position.
        adapter.submitList(data.reversed())
        // The new list is applied asynchronously; this loop idles the main looper every 20 ms
        // until currentList matches, for up to 10 seconds.
        val end = System.currentTimeMillis() + 10_000
        while (adapter.currentList != data.reversed() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(data.reversed().map { it.name }, rows())
        rv.getChildAt(0).performClick()
        // After the reversal child 0 shows data[2], so its tap reports (data[2].name, 0) after the
        // earlier (data[1].name, 1).
        assertEquals(listOf(data[1].name to 1, data[2].name to 0), taps)
    }
}
