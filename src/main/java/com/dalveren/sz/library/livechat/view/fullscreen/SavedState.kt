/*
 * Parcelable view state that adds a control icon resource id, a playback position and a playing
 * flag stored as an Int to the base View state. writeToParcel writes the superclass state first
 * and then an int, a long and an int. The Parcel constructor reads them back in that same order,
 * so the two must change together.
 */
package com.dalveren.sz.library.livechat.view.fullscreen

import android.os.Parcel
import android.os.Parcelable
import android.view.View

class SavedState: View.BaseSavedState {
    private var controlIconResourceId: Int = 0
    private var currentPosition: Long = 0
    /**
     * The playing flag is stored as an Int and written with writeInt, not as a Boolean.
     */
    private var isPlaying: Int = 0

    constructor(parcel: android.os.Parcel): super(parcel) {
        controlIconResourceId = parcel?.readInt() ?: controlIconResourceId
        currentPosition = parcel?.readLong() ?: currentPosition
        isPlaying = parcel?.readInt() ?: isPlaying
    }

    /**
     * Wraps a parent state; the three fields stay 0 until they are set.
     */
    constructor(orig: Parcelable) : super(orig)

    fun getControlIconResourceId(): Int {
        return controlIconResourceId
    }

    fun setControlIconResourceId(id: Int) {
        controlIconResourceId = id
    }

    fun getCurrentPosition(): Long {
        return currentPosition
    }

    fun setCurrentPosition(position: Long) {
        currentPosition = position
    }

    fun getIsPlaying(): Int {
        return isPlaying
    }

    fun setIsPlaying(isPlaying: Int) {
        this.isPlaying = isPlaying
    }

    override fun writeToParcel(out: Parcel?, flags: Int) {
        if (out != null) {
            super.writeToParcel(out, flags)
        }
        out?.writeInt(controlIconResourceId)
        out?.writeLong(currentPosition)
        out?.writeInt(isPlaying)
    }

    /**
     * Android's parcel unmarshalling finds this through the CREATOR field and rebuilds instances
     * with the Parcel constructor.
     */
    class SavedStateCreator : Parcelable.Creator<SavedState> {
        override fun createFromParcel(parcel: Parcel): SavedState {
            return SavedState(parcel)
        }

        override fun newArray(size: Int): Array<SavedState?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SavedState> = SavedStateCreator()
    }
}
