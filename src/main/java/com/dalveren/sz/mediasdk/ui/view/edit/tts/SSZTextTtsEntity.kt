/*
 * Mutable holder for tts, duration and path that can pass through both a Parcel and Java
 * serialization.
 */
package com.dalveren.sz.mediasdk.ui.view.edit.tts

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class SSZTextTtsEntity(
    var tts: Int = -1,
    var duration: Long = 0L,
    var path: String = ""
) : Parcelable, Serializable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match the reads in createFromParcel, or values land in the wrong
     * fields.
     */
    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeInt(tts)
        out.writeLong(duration)
        out.writeString(path)
    }

    class Creator : Parcelable.Creator<SSZTextTtsEntity> {
        override fun createFromParcel(parcel: Parcel): SSZTextTtsEntity {
            // A null string read from the parcel throws here through the !! operator.
            return SSZTextTtsEntity(parcel.readInt(), parcel.readLong(), parcel.readString()!!)
        }

        override fun newArray(i: Int): Array<SSZTextTtsEntity?> {
            return arrayOfNulls(i)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SSZTextTtsEntity> =
            Creator()
    }
}
