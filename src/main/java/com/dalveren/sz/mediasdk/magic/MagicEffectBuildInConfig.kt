/*
 * Holds per-effect settings for the camera screen and the edit screen as two optional nested
 * configs, which can be passed between Android components as a Parcel or through Java
 * serialization. The outer writeToParcel writes a 0/1 presence flag before each nested config, and
 * the outer CREATOR reads that flag to decide whether to call the nested CREATOR. Every read must
 * therefore mirror the writes in the same order. The Int button fields take the STATE_ constants
 * from the outer companion.
 */
package com.dalveren.sz.mediasdk.magic

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.io.Serializable

/**
 * Both nested configs default to null; a null one is written as a single 0 Int and read back as
 * null.
 */
@Keep
data class MagicEffectBuildInConfig(
    val cameraConfig: CameraConfig? = null,
    val editConfig: EditConfig? = null
) : Parcelable, Serializable {

    /**
     * Parcels as fourteen Ints: six button states, six booleans as 1 or 0, cameraFacing, then
     * isDisableFocus. Every state default of 0 equals STATE_KEEP_ORIGIN.
     */
    @Keep
    data class CameraConfig(
        // Status of timer set button.
        // STATE_KEEP_ORIGIN,STATE_ENABLE,STATE_DISABLE
        // STATE_HIDDEN
        val timerBtnState: Int = 0,

        // Status of pause set button.
        // STATE_KEEP_ORIGIN,STATE_ENABLE,STATE_DISABLE
        // STATE_HIDDEN
        val pauseBtnState: Int = 0,

        // Status of speed set button.
        // STATE_KEEP_ORIGIN,STATE_ENABLE,STATE_DISABLE
        // STATE_HIDDEN
        val speedBtnState: Int = 0,

        // Status of music set button.
        // STATE_KEEP_ORIGIN,STATE_ENABLE,STATE_DISABLE
        // STATE_HIDDEN
        val musicBtnState: Int = 0,

        // Status of beauty effect set button.
        // STATE_KEEP_ORIGIN,STATE_ENABLE,STATE_DISABLE
        // STATE_HIDDEN
        val beautyBtnState: Int = 0,

        // Status of record button while recording.
        // STATE_KEEP_ORIGIN,STATE_ENABLE,STATE_DISABLE
        // STATE_HIDDEN
        val recordBtnStateWhenRecording: Int = 0,

        // With this field enabled the recording is reset when paused.
        val isRecordResetWhenPause: Boolean = false,

        // Ignore the original duration.
        val isIgnoreOriginDuration: Boolean = false,

        // Forbid this magic in stitch mode.
        val isForbidUseWhenStitch: Boolean = false,

        // Forbid this magic in Duet mode.
        val isForbidUseWhenDuet: Boolean = false,

        // clear recorded data before recording
        val isClearRecordedDataBeforeRecord: Boolean = false,

        // always use magic music
        val isAlwaysUseMagicMusic: Boolean = false,

        // -1 when not set
        val cameraFacing: Int = -1,

        val isDisableFocus: Boolean = false
    ) : Parcelable, Serializable {

        companion object {
            /**
             * Java serialization compares this value when reading a stored instance, so it must
             * match between the writer's and reader's class.
             */
            private const val serialVersionUID = 1L

            @JvmField
            val CREATOR: Parcelable.Creator<CameraConfig> = object : Parcelable.Creator<CameraConfig> {
                // Reads must follow writeToParcel's order exactly, since the Parcel carries no
                // field names. Any nonzero Int becomes true. For example, the Ints
                // 0,1,2,3,0,0,1,0,0,0,0,0,-1,0 give timer KEEP_ORIGIN, pause ENABLE, speed
                // DISABLE, music HIDDEN, isRecordResetWhenPause true and cameraFacing -1.
                override fun createFromParcel(parcel: Parcel): CameraConfig =
                    CameraConfig(
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readInt(),
                        parcel.readInt() != 0
                    )

                // Parcelable.Creator requires this for typed arrays; the slots start null and are
                // filled by the caller.
                override fun newArray(size: Int): Array<CameraConfig?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Only Ints are written, so no file descriptors are reported.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * This order is the contract with createFromParcel. A new field must be written and read
         * at the same position in both places, or every later field shifts. The flags argument is
         * not used.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(timerBtnState)
            out.writeInt(pauseBtnState)
            out.writeInt(speedBtnState)
            out.writeInt(musicBtnState)
            out.writeInt(beautyBtnState)
            out.writeInt(recordBtnStateWhenRecording)
            out.writeInt(if (isRecordResetWhenPause) 1 else 0)
            out.writeInt(if (isIgnoreOriginDuration) 1 else 0)
            out.writeInt(if (isForbidUseWhenStitch) 1 else 0)
            out.writeInt(if (isForbidUseWhenDuet) 1 else 0)
            out.writeInt(if (isClearRecordedDataBeforeRecord) 1 else 0)
            out.writeInt(if (isAlwaysUseMagicMusic) 1 else 0)
            // Written as a raw Int, so the unset value -1 survives the round trip.
            out.writeInt(cameraFacing)
            out.writeInt(if (isDisableFocus) 1 else 0)
        }
    }

    /**
     * Parcels as five raw state Ints with no booleans. All fields default to 0, which is
     * STATE_KEEP_ORIGIN.
     */
    @Keep
    data class EditConfig(
        // Initial status of trimmer button.
        // STATE_KEEP_ORIGIN,STATE_ENABLE,STATE_DISABLE
        // STATE_HIDDEN
        val trimmerBtnState: Int = 0,

        // Initial status of music button.
        // STATE_KEEP_ORIGIN,STATE_ENABLE,STATE_DISABLE
        // STATE_HIDDEN
        val musicBtnState: Int = 0,

        // Initial status of voice over button.
        // STATE_KEEP_ORIGIN,STATE_ENABLE,STATE_DISABLE
        // STATE_HIDDEN
        val voiceOverBtnState: Int = 0,

        // Initial status of voice effect button.
        // STATE_KEEP_ORIGIN,STATE_ENABLE,STATE_DISABLE
        // STATE_HIDDEN
        val voiceEffectBtnState: Int = 0,

        // Initial status of sound button.
        // STATE_KEEP_ORIGIN,STATE_ENABLE,STATE_DISABLE
        // STATE_HIDDEN
        val soundBtnState: Int = 0
    ) : Parcelable, Serializable {

        companion object {
            private const val serialVersionUID = 1L

            @JvmField
            val CREATOR: Parcelable.Creator<EditConfig> = object : Parcelable.Creator<EditConfig> {
                // Reads trimmer, music, voice over, voice effect and sound, matching the write
                // order below.
                override fun createFromParcel(parcel: Parcel): EditConfig =
                    EditConfig(
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt()
                    )

                override fun newArray(size: Int): Array<EditConfig?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(trimmerBtnState)
            out.writeInt(musicBtnState)
            out.writeInt(voiceOverBtnState)
            out.writeInt(voiceEffectBtnState)
            out.writeInt(soundBtnState)
        }
    }

    companion object {
        private const val serialVersionUID = 1L

        /**
         * Neither CREATOR checks these values, so any Int in a state field passes through
         * unchanged.
         */
        const val STATE_KEEP_ORIGIN = 0
        const val STATE_ENABLE = 1
        const val STATE_DISABLE = 2
        const val STATE_HIDDEN = 3

        @JvmField
        val CREATOR: Parcelable.Creator<MagicEffectBuildInConfig> = object : Parcelable.Creator<MagicEffectBuildInConfig> {
            // Kotlin evaluates arguments left to right, so the camera flag and body are consumed
            // before the edit flag is read. For example, Ints 1, then fourteen camera Ints, then 0
            // yield a CameraConfig and a null editConfig.
            override fun createFromParcel(parcel: Parcel): MagicEffectBuildInConfig =
                MagicEffectBuildInConfig(
                    if (parcel.readInt() == 0) null else CameraConfig.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else EditConfig.CREATOR.createFromParcel(parcel)
                )

            override fun newArray(size: Int): Array<MagicEffectBuildInConfig?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The flags value is passed through to the nested writers. Each absent config costs one Int.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (cameraConfig == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The smart cast from the null check holds because cameraConfig is a val.
            cameraConfig.writeToParcel(out, flags)
        }
        if (editConfig == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            editConfig.writeToParcel(out, flags)
        }
    }
}
