/*
 * Holds the settings for one background layer of effect text: an image path, optional nine-patch
 * info, gravity, pixel ratio, size modes, size and four margins. Gson fills it from JSON keys, and
 * margin_left and margin_right land in marginStart and marginEnd. The creator and writeToParcel
 * must stay in lockstep on thirteen values in declared order, with the nine-patch info preceded by
 * a presence flag.
 */
package com.dalveren.sz.mediasdk.effecttext.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Width and height dimension modes default to 1, while every other int defaults to 0.
 */
@Keep
data class EffectTextInnerBgConfig(
    @SerializedName("bg_file_path") val bgFilePath: String? = null,
    @SerializedName("is_nine_patch") val isNinePatch: Boolean = false,
    @SerializedName("nine_patch_info") val ninePatchInfo: EffectTextInnerNinePatchInfo? = null,
    @SerializedName("gravity") val gravity: Int = 0,
    @SerializedName("pixel_ratio") val pixelRatio: Int = 0,
    @SerializedName("width_dimen_mode") val widthDimenMode: Int = 1,
    @SerializedName("height_dimen_mode") val heightDimenMode: Int = 1,
    @SerializedName("width") val width: Int = 0,
    @SerializedName("height") val height: Int = 0,
    @SerializedName("margin_left") val marginStart: Int = 0,
    @SerializedName("margin_right") val marginEnd: Int = 0,
    @SerializedName("margin_top") val marginTop: Int = 0,
    @SerializedName("margin_bottom") val marginBottom: Int = 0
) : Parcelable, Serializable {

    companion object {
        private const val serialVersionUID = 1L

        @JvmField
        val CREATOR: Parcelable.Creator<EffectTextInnerBgConfig> =
            object : Parcelable.Creator<EffectTextInnerBgConfig> {
                // Reads values back in writeToParcel's order. The boolean arrives as a nonzero
                // int. A zero flag skips the nested nine-patch read, so the next int read is
                // gravity.
                override fun createFromParcel(source: Parcel): EffectTextInnerBgConfig =
                    EffectTextInnerBgConfig(
                        source.readString(),
                        source.readInt() != 0,
                        if (source.readInt() == 0) null else EffectTextInnerNinePatchInfo.CREATOR.createFromParcel(source),
                        source.readInt(),
                        source.readInt(),
                        source.readInt(),
                        source.readInt(),
                        source.readInt(),
                        source.readInt(),
                        source.readInt(),
                        source.readInt(),
                        source.readInt(),
                        source.readInt(),
                    )

                override fun newArray(size: Int): Array<EffectTextInnerBgConfig?> = arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(bgFilePath)
        // Booleans go out as 1 or 0 because the reader only tests for nonzero.
        writeInt(if (isNinePatch) 1 else 0)
        if (ninePatchInfo == null) {
            writeInt(0)
        } else {
            writeInt(1)
            ninePatchInfo.writeToParcel(dest, flags)
        }
        // The ten ints from gravity to marginBottom follow here. Adding or reordering a field
        // needs the same change in createFromParcel, or every later value shifts.
        writeInt(gravity)
        writeInt(pixelRatio)
        writeInt(widthDimenMode)
        writeInt(heightDimenMode)
        writeInt(width)
        writeInt(height)
        writeInt(marginStart)
        writeInt(marginEnd)
        writeInt(marginTop)
        writeInt(marginBottom)
    }
}
