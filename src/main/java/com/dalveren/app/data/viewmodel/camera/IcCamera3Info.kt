/*
 * Describes which camera mode to open, with optional tracking details, and lets both pass through
 * an Android Parcel. fromMessage builds it from a web protocol message. Each class's CREATOR
 * rebuilds instances through the Parcel constructor, which must read fields in writeToParcel's
 * order.
 */
package com.dalveren.app.data.viewmodel.camera

import android.os.Parcel
import android.os.Parcelable
import com.dalveren.app.web.protocol.OpenICCamera3Message

private const val TAG = "IcCamera3Info"

data class IcCamera3Info(val type: Int, val trackingParams: TrackingParams? = null) : Parcelable {
    /**
     * Reads in writeToParcel's order: the int type, then the tracking params. TrackingParams'
     * class loader lets Android find its CREATOR, and a null written earlier comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readParcelable(TrackingParams::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeParcelable(trackingParams, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Holds two nullable strings, parceled in declaration order; a null string survives the round
     * trip as null.
     */
    data class TrackingParams(val fromSource: String? = null, val feature: String? = null) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(fromSource)
            parcel.writeString(feature)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<TrackingParams> {
            override fun createFromParcel(parcel: Parcel): TrackingParams {
                return TrackingParams(parcel)
            }

            override fun newArray(size: Int): Array<TrackingParams?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Android looks for an object named CREATOR when unparceling; the TYPE_ constants give the
     * mode values 0 to 3 for type.
     */
    companion object CREATOR : Parcelable.Creator<IcCamera3Info> {
        const val TYPE_NORMAL = 0

        const val TYPE_SELFIE = 1

        const val TYPE_IC_FRONT = 2

        const val TYPE_IC_BACK = 3

        override fun createFromParcel(parcel: Parcel): IcCamera3Info {
            return IcCamera3Info(parcel)
        }

        override fun newArray(size: Int): Array<IcCamera3Info?> {
            return arrayOfNulls(size)
        }

        /**
         * Copies the message's type as is and converts its tracking params field by field, leaving
         * trackingParams null when the message has none.
         */
        fun fromMessage(message: OpenICCamera3Message): IcCamera3Info {
            return IcCamera3Info(
                type = message.type,
                trackingParams = message.trackingParams?.let {
                    IcCamera3Info.TrackingParams(
                        fromSource = it.fromSource,
                        feature = it.feature
                    )
                }
            )
        }
    }
}
