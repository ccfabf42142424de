/*
 * Describes an effect-text item by five optional strings (id, name, thumbnail, zip_url, md5),
 * mapped from JSON by Gson through the SerializedName keys. Instances travel as a Parcelable, with
 * writeToParcel and CREATOR kept in the same field order, or through Java serialization.
 */
package com.dalveren.sz.mediasdk.effecttext.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class SSZMediaEffectTextModel(
    @SerializedName("id")
    val id: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("thumbnail")
    val thumbnail: String? = null,
    @SerializedName("zip_url")
    val zipUrl: String? = null,
    @SerializedName("md5")
    val md5: String? = null
) : Parcelable, Serializable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Every field may be null, and Parcel.writeString/readString carry null through unchanged,
        // so a null zipUrl or md5 comes back null rather than empty.
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(thumbnail)
        parcel.writeString(zipUrl)
        parcel.writeString(md5)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        private const val serialVersionUID: Long = 1

        @JvmField
        val CREATOR: Parcelable.Creator<SSZMediaEffectTextModel> = object : Parcelable.Creator<SSZMediaEffectTextModel> {
            override fun createFromParcel(parcel: Parcel): SSZMediaEffectTextModel {
                // Arguments are positional, so the five reads map to id, name, thumbnail, zipUrl
                // and md5 in exactly the order written.
                return SSZMediaEffectTextModel(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<SSZMediaEffectTextModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
