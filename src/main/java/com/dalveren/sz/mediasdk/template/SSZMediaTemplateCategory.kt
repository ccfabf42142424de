/*
 * A template category tab made of an id, a name and an icon URL. It can be passed through an
 * Intent or Bundle either as a Parcelable or as a Serializable. The parcel constructor reads
 * fields in the same order writeToParcel writes them (tabId, tabName, iconUrl), and both must
 * change together when a field is added.
 */
package com.dalveren.sz.mediasdk.template

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.io.Serializable

@Keep
class SSZMediaTemplateCategory() : Parcelable, Serializable {
    var tabId: String? = null
    var tabName: String? = null
    var iconUrl: String? = null

    constructor(parcel: Parcel) : this() {
        tabId = parcel.readString()
        tabName = parcel.readString()
        iconUrl = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tabId)
        parcel.writeString(tabName)
        parcel.writeString(iconUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * A fixed id lets serialized streams still be read after compatible class changes.
         */
        private const val serialVersionUID = -4449702L

        /**
         * JvmField exposes CREATOR as a static field, which Android looks up by that name when
         * unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SSZMediaTemplateCategory> = object : Parcelable.Creator<SSZMediaTemplateCategory> {
            override fun createFromParcel(parcel: Parcel): SSZMediaTemplateCategory {
                return SSZMediaTemplateCategory(parcel)
            }

            // Slots start null and are filled by the caller.
            override fun newArray(size: Int): Array<SSZMediaTemplateCategory?> {
                return arrayOfNulls<SSZMediaTemplateCategory>(size)
            }
        }
    }
}
