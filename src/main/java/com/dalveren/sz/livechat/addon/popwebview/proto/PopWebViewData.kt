/*
 * Parcelable holder of a status code and an optional phone string, so it can travel in Intents or
 * Bundles.
 */
package com.dalveren.sz.livechat.addon.popwebview.proto

import android.os.Parcel
import android.os.Parcelable

data class PopWebViewData(
    var mStatus: Int,
    var mPhone: String?
) : Parcelable {
    /**
     * Reads fields in the same order that writeToParcel writes them, the int first and then the
     * string; changing one order without the other mixes up the values.
     */
    constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(mStatus)
        parcel.writeString(mPhone)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PopWebViewData> {
            override fun createFromParcel(parcel: Parcel): PopWebViewData {
                return PopWebViewData(parcel)
            }

            override fun newArray(size: Int): Array<PopWebViewData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
