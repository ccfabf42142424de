package com.dalveren.chat.sdk.ui.image

import android.os.Parcel
import android.os.Parcelable

/** One image shown by the chat image browser, passed to it in the intent. */
class MediaData(val url: String?) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmStatic
        fun fromUrl(url: String?): MediaData = MediaData(url)

        @JvmField
        val CREATOR: Parcelable.Creator<MediaData> = object : Parcelable.Creator<MediaData> {
            override fun createFromParcel(source: Parcel): MediaData = MediaData(source.readString())

            override fun newArray(size: Int): Array<MediaData?> = arrayOfNulls(size)
        }
    }
}
