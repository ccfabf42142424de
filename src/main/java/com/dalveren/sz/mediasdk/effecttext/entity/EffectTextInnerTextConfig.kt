/*
 * Holds text style settings (colors, a typeface id and three on/off switches) under Gson key
 * names, with Java serialization support and a hand-written Parcel format of six ints whose order
 * writeToParcel and createFromParcel must keep identical.
 */
package com.dalveren.sz.mediasdk.effecttext.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.dalveren.sz.mediasdk.ui.view.fontpicker.FontPickerConfig
import java.io.Serializable

@Keep
data class EffectTextInnerTextConfig(
    @SerializedName("text_color")
    var textColor: Int = -0x1,
    @SerializedName("typeface_id")
    var typefaceId: Int = FontPickerConfig.FontPickerDefaults.defaultTypefaceId(),
    @SerializedName("bg_color")
    var bgColor: Int = 0,
    @SerializedName("shadow_layer")
    var enableShadowLayer: Boolean = true,
    @SerializedName("set_margin")
    var enableSetMargin: Boolean = true,
    @SerializedName("is_highLight")
    var isHighLight: Boolean = true
) : Parcelable, Serializable {

    companion object {
        private const val serialVersionUID: Long = 1L

        @JvmField
        val CREATOR: Parcelable.Creator<EffectTextInnerTextConfig> = object : Parcelable.Creator<EffectTextInnerTextConfig> {
            override fun createFromParcel(parcel: Parcel): EffectTextInnerTextConfig {
                return EffectTextInnerTextConfig(
                    parcel.readInt(), parcel.readInt(),
                    parcel.readInt(), parcel.readInt() != 0, parcel.readInt() != 0,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<EffectTextInnerTextConfig?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flag: Int) {
        parcel.writeInt(textColor)
        parcel.writeInt(typefaceId)
        parcel.writeInt(bgColor)
        // Booleans are written as 1 or 0 so they fit the all-int layout that createFromParcel
        // reads back.
        parcel.writeInt(if (enableShadowLayer) 1 else 0)
        parcel.writeInt(if (enableSetMargin) 1 else 0)
        parcel.writeInt(if (isHighLight) 1 else 0)

    }
}
