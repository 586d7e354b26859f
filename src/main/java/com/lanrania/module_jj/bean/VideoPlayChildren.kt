/*
 * Makes a video item passable between Android components by writing its nine fields to a Parcel
 * and rebuilding them from one. A Parcel keeps no field names, so createFromParcel must read in
 * exactly the order writeToParcel writes.
 */
package com.lanrania.module_jj.bean

import android.os.Parcel
import android.os.Parcelable

data class VideoPlayChildren(
    val cover: String,
    val duration: Int,
    val id: Int,
    val oss_url: String,
    val pid: String,
    val status: Int,
    val title: String,
    val url: String,
    val vid: String
) : Parcelable {

    /**
     * This order is the record format, and VideoPlayEntity calls this method directly to embed
     * each child inline in its own parcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cover)
        parcel.writeInt(duration)
        parcel.writeInt(id)
        parcel.writeString(oss_url)
        parcel.writeString(pid)
        parcel.writeInt(status)
        parcel.writeString(title)
        parcel.writeString(url)
        parcel.writeString(vid)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VideoPlayChildren> {
        override fun createFromParcel(parcel: Parcel): VideoPlayChildren {
            // The reads mirror the writes: a string, two ints, two strings, an int, then three
            // strings.
            return VideoPlayChildren(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<VideoPlayChildren?> {
            return arrayOfNulls(size)
        }
    }
}
