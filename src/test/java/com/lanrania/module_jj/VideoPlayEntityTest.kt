/*
 * Checks that VideoPlayEntity and its children survive being written to and read back from a
 * Parcel, both with several children and with an empty list.
 */
package com.lanrania.module_jj

import android.os.Parcel
import com.lanrania.module_jj.bean.VideoPlayChildren
import com.lanrania.module_jj.bean.VideoPlayEntity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** VideoPlayEntity is handed to the video screen as a Parcelable. */
@RunWith(RobolectricTestRunner::class)
class VideoPlayEntityTest {

    /**
     * Every field is derived from id, so each part is distinct, and id % 2 gives alternating
     * values.
     */
    private fun part(id: Int) =
        VideoPlayChildren("c$id.jpg", 100 + id, id, "o$id.mp4", "7", id % 2, "part $id", "u$id.mp4", "v$id")

    @Test
    fun survivesParcelRoundTripWithSeveralChildrenAndWithNone() {
        for (entity in listOf(
            VideoPlayEntity(listOf(part(1), part(2), part(3)), 7, "0", 1, "video", "index.html"),
            VideoPlayEntity(emptyList(), 8, "0", 0, "empty", "")
        )) {
            // A fresh parcel for each entity, recycled at the end of each round.
            val parcel = Parcel.obtain()
            parcel.writeParcelable(entity, 0)
            parcel.writeInt(42) // anything written after must still be read back in place
            // Rewinds to the start so reading begins where writing began.
            parcel.setDataPosition(0)
            val back = parcel.readParcelable<VideoPlayEntity>(VideoPlayEntity::class.java.classLoader)
            assertEquals(entity, back)
            // Reading the 42 back proves the entity consumed exactly the bytes it wrote, including
            // with no children.
            assertEquals(42, parcel.readInt())
            parcel.recycle()
        }
    }
}
