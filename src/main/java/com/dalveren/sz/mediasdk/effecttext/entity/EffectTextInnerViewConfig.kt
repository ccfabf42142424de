/*
 * Holds padding, margin, size-mode, aspect-ratio and minimum-width settings for a view, read by
 * Gson under snake_case keys, Java-serializable and passed through a Parcel. writeToParcel emits
 * ten ints, one float and one int in constructor order. createFromParcel feeds the reads straight
 * into the constructor by position, so field order, write order and read order must all change
 * together.
 */
package com.dalveren.sz.mediasdk.effecttext.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class EffectTextInnerViewConfig(
    @SerializedName("padding_start") val paddingStart: Int = 0,
    @SerializedName("padding_end") val paddingEnd: Int = 0,
    @SerializedName("padding_top") val paddingTop: Int = 0,
    @SerializedName("padding_bottom") val paddingBottom: Int = 0,
    @SerializedName("margin_left") val marginStart: Int = 0,
    @SerializedName("margin_right") val marginEnd: Int = 0,
    @SerializedName("margin_top") val marginTop: Int = 0,
    @SerializedName("margin_bottom") val marginBottom: Int = 0,
    @SerializedName("width_dimen_mode") val widthDimenMode: Int = 2,
    @SerializedName("height_dimen_mode") val heightDimenMode: Int = 2,
    @SerializedName("wh_ratio") val whRatio: Float = 0f,
    @SerializedName("min_content_width") val minContentWidth: Int = 0
) : Parcelable, Serializable {

    companion object {
        private const val serialVersionUID: Long = 1L

        @JvmField
        val CREATOR: Parcelable.Creator<EffectTextInnerViewConfig> = object : Parcelable.Creator<EffectTextInnerViewConfig> {
            override fun createFromParcel(parcel: Parcel): EffectTextInnerViewConfig {
                return EffectTextInnerViewConfig(
                    parcel.readInt(), parcel.readInt(),
                    parcel.readInt(), parcel.readInt(),
                    parcel.readInt(), parcel.readInt(),
                    parcel.readInt(), parcel.readInt(),
                    parcel.readInt(), parcel.readInt(),
                    parcel.readFloat(), parcel.readInt())
            }

            override fun newArray(size: Int): Array<EffectTextInnerViewConfig?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flag: Int) {
        parcel.writeInt(paddingStart)
        parcel.writeInt(paddingEnd)
        parcel.writeInt(paddingTop)
        parcel.writeInt(paddingBottom)
        parcel.writeInt(marginStart)
        parcel.writeInt(marginEnd)
        parcel.writeInt(marginTop)
        parcel.writeInt(marginBottom)
        parcel.writeInt(widthDimenMode)
        parcel.writeInt(heightDimenMode)
        parcel.writeFloat(whRatio)
        parcel.writeInt(minContentWidth)
    }
}
