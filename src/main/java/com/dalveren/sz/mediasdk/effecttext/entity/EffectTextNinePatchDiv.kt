/*
 * Holds a start/end integer pair that Gson fills from the "start" and "end" JSON keys, and that
 * can cross component boundaries as a Parcelable or through Java serialization.
 */
package com.dalveren.sz.mediasdk.effecttext.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class EffectTextNinePatchDiv(
    @SerializedName(value = "start")
    val start: Int = 0,
    @SerializedName(value = "end")
    val end: Int = 0
) : Parcelable, Serializable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(start)
        parcel.writeInt(end)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * The fixed serialVersionUID keeps Java-serialized instances readable as long as the field
         * layout stays compatible.
         */
        private const val serialVersionUID: Long = 1

        @JvmField
        val CREATOR: Parcelable.Creator<EffectTextNinePatchDiv> = object : Parcelable.Creator<EffectTextNinePatchDiv> {
            override fun createFromParcel(parcel: Parcel): EffectTextNinePatchDiv {
                // Reads follow the write order in writeToParcel, start first and then end, so
                // reordering either side silently swaps the two values.
                return EffectTextNinePatchDiv(
                    parcel.readInt(),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<EffectTextNinePatchDiv?> {
                return arrayOfNulls(size)
            }
        }
    }
}
