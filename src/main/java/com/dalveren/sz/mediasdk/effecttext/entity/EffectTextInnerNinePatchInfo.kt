/*
 * Holds two optional lists of nine-patch divisions that Gson fills from the div_x and div_y keys
 * and that can travel by Java serialization or an Android Parcel. writeToParcel and CREATOR share
 * one layout: for divX, then divY, a presence int (0 for null, 1 otherwise), then the count, then
 * each entry. Reading is purely positional, so the two sides must change together.
 */
package com.dalveren.sz.mediasdk.effecttext.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class EffectTextInnerNinePatchInfo(
    @SerializedName("div_x")
    val divX: List<EffectTextNinePatchDiv>? = null,
    @SerializedName("div_y")
    val divY: List<EffectTextNinePatchDiv>? = null
) : Parcelable, Serializable {

    companion object {
        private const val serialVersionUID: Long = 1L

        @JvmField
        val CREATOR: Parcelable.Creator<EffectTextInnerNinePatchInfo> = object : Parcelable.Creator<EffectTextInnerNinePatchInfo> {
            override fun createFromParcel(parcel: Parcel): EffectTextInnerNinePatchInfo {
                return EffectTextInnerNinePatchInfo(
                    if (parcel.readInt() == 0) null else ArrayList<EffectTextNinePatchDiv>().apply {
                        val size = parcel.readInt()
                        for (i in 0 until size) {
                            // Each entry must consume exactly the bytes
                            // EffectTextNinePatchDiv.writeToParcel produced, or divY is read from
                            // the wrong position.
                            add(EffectTextNinePatchDiv.CREATOR.createFromParcel(parcel))
                        }
                    },
                    if (parcel.readInt() == 0) null else ArrayList<EffectTextNinePatchDiv>().apply {
                        val size = parcel.readInt()
                        for (i in 0 until size) {
                            add(EffectTextNinePatchDiv.CREATOR.createFromParcel(parcel))
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<EffectTextInnerNinePatchInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flag: Int) {
        // Example: divX null and divY with two entries writes 0, 1, 2, then both entries.
        if (divX == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(divX.size)
            for (div in divX) {
                div.writeToParcel(parcel, flag)
            }
        }
        if (divY == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(divY.size)
            for (div in divY) {
                div.writeToParcel(parcel, flag)
            }
        }
    }
}
