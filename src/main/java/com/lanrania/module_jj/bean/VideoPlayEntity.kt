/*
 * Parcels a video entry together with its child items. It writes the child count, then each child
 * inline, then its own five fields. Reading replays that order.
 */
package com.lanrania.module_jj.bean

import android.os.Parcel
import android.os.Parcelable

data class VideoPlayEntity(
    val children: List<VideoPlayChildren>,
    val id: Int,
    val pid: String,
    val status: Int,
    val title: String,
    val url: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {


        // The count prefix tells createFromParcel how many child records come before id; an empty
        // list writes 0 and no child records.
        parcel.writeInt(children.size)
        children.forEach {
            it.writeToParcel(parcel,flags)
        }

        parcel.writeInt(id)
        parcel.writeString(pid)
        parcel.writeInt(status)
        parcel.writeString(title)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VideoPlayEntity> {
        override fun createFromParcel(parcel: Parcel): VideoPlayEntity {
            val size = parcel.readInt()
            val children = mutableListOf<VideoPlayChildren>()
            // With size 2, two child records are read before id; a size of 0 skips the loop.
            for (i in 0 until size) {
                children.add(VideoPlayChildren.createFromParcel(parcel))
            }
            return VideoPlayEntity(children,

                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!
                )
        }

        override fun newArray(size: Int): Array<VideoPlayEntity?> {
            return arrayOfNulls(size)
        }
    }
}
