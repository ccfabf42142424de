/*
 * Carries a photo frame's ratio and horizontal margin so they can pass through an Android Parcel.
 * It builds these values from either of two web camera message types.
 */
package com.dalveren.app.data.viewmodel.camera

import android.os.Parcel
import android.os.Parcelable
import com.dalveren.app.web.OpenICCameraMessage1
import com.dalveren.app.web.protocol.OpenICCameraMessage

private const val TAG = "PhotoFrameInfo"

/**
 * frame ratio stand for the ratio that the length / width
 */
class PhotoFrameInfo(val frameRatio: Float = 0.6f, val horizontalMargin: Int = 30) : Parcelable {

    /**
     * Reads the float ratio, then the int margin, matching writeToParcel; reading them in the
     * other order would misread both values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readFloat(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(frameRatio)
        parcel.writeInt(horizontalMargin)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PhotoFrameInfo> {
        override fun createFromParcel(parcel: Parcel): PhotoFrameInfo {
            return PhotoFrameInfo(parcel)
        }

        override fun newArray(size: Int): Array<PhotoFrameInfo?> {
            return arrayOfNulls(size)
        }
    }

    object Util {
        /**
         * Returns null when the message reports no frame, so callers can tell "no frame" apart
         * from the defaults of 0.6 and 30.
         */
        fun from(message: OpenICCameraMessage): PhotoFrameInfo? {
            return if (message.hasFrame()) {
                    PhotoFrameInfo(
                        frameRatio = message.frameRatio,
                        horizontalMargin = message.frameHorizontalMargin
                    )
                } else {
                    null
                }
        }

        /**
         * For the older message, the crop ratio becomes the frame ratio and the margin is fixed at
         * 0, so this overload never returns null.
         */
        @Deprecated(message = "OpenICCameraMessage1 is depricated")
        fun from(message: OpenICCameraMessage1): PhotoFrameInfo {
            return PhotoFrameInfo(
                frameRatio = message.cropRatio,
                horizontalMargin = 0
            )
        }
    }
}
