/*
 * Groups the optional view, text and background settings of one effect-text style for Gson, Java
 * serialization and Parcel. Parcelling writes each part behind a presence flag and hands off to
 * that part's own writeToParcel. The creator reads the same flags in the same order and calls each
 * part's creator. For example, no view config, a text config and two backgrounds go out as 0, 1,
 * the text fields, 1, 2, then two background blocks.
 */
package com.dalveren.sz.mediasdk.effecttext.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class EffectTextInnerConfig(
    @SerializedName("view_config") var viewConfig: EffectTextInnerViewConfig? = null,
    @SerializedName("text_config") var textConfig: EffectTextInnerTextConfig? = null,
    @SerializedName("bg_configs") var bgConfigs: List<EffectTextInnerBgConfig>? = null
) : Parcelable, Serializable {
    companion object {
        private const val serialVersionUID = 1L

        @JvmField
        val CREATOR: Parcelable.Creator<EffectTextInnerConfig> =
            object : Parcelable.Creator<EffectTextInnerConfig> {
                override fun createFromParcel(source: Parcel): EffectTextInnerConfig {
                    val hasViewConfig = source.readInt()
                    val viewConfig =
                        if (hasViewConfig == 0) null else EffectTextInnerViewConfig.CREATOR.createFromParcel(
                            source
                        )

                    val hasTextConfig = source.readInt()
                    val textConfig =
                        if (hasTextConfig == 0) null else EffectTextInnerTextConfig.CREATOR.createFromParcel(
                            source
                        )

                    // An empty list is written as flag 1 and count 0 and comes back as an empty
                    // list, while a null list stays null.
                    val hasBgConfigs = source.readInt()
                    var bgConfigs: MutableList<EffectTextInnerBgConfig>? = null
                    if (hasBgConfigs != 0) {
                        val size = source.readInt()
                        // Preallocates the list with the parcelled count. Elements are then read
                        // one after another, since background blocks carry no length prefix.
                        bgConfigs = ArrayList(size)
                        for (i in 0 until size) {
                            bgConfigs.add(EffectTextInnerBgConfig.CREATOR.createFromParcel(source))
                        }
                    }
                    return EffectTextInnerConfig(viewConfig, textConfig, bgConfigs)
                }

                override fun newArray(size: Int): Array<EffectTextInnerConfig?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        if (viewConfig == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The properties are var, so Kotlin cannot smart-cast them after the null check and
            // needs the non-null assertion.
            viewConfig!!.writeToParcel(dest, flags)
        }
        if (textConfig == null) {
            writeInt(0)
        } else {
            writeInt(1)
            textConfig!!.writeToParcel(dest, flags)
        }
        if (bgConfigs == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(bgConfigs!!.size)
            bgConfigs!!.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }
}
