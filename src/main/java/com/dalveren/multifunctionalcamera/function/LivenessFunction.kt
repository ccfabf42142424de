/*
 * Defines a camera function for liveness checks that carries a config string, together with its
 * builder and listener contract. The builder supplies front-facing camera settings whose snapshot
 * size comes from PreviewSizeFilter. It holds the config set through setConfig, which defaults to
 * "{}", and build passes both to the function. Subclasses override build to return their own type.
 * Listener callbacks are annotated to run on the UI thread.
 */
package com.dalveren.multifunctionalcamera.function

import androidx.annotation.UiThread
import com.otaliastudios.cameraview.controls.Facing
import com.otaliastudios.cameraview.size.Size
import com.otaliastudios.cameraview.size.SizeSelector
import com.dalveren.multifunctionalcamera.CameraSettings

open class LivenessFunction<T> constructor(
    config: CameraSettings,
    open val livenessCheckConfig: String
) : CameraFunction<T>(config) {
    open class LivenessBuilder<U> : CameraFunctionBuilder<LivenessFunction<U>, LivenessBuilder<U>>() {
        private var livenessCheckConfig: String = "{}"
        override fun getCamera(): CameraSettings = CameraSettings().apply {
            setFacing(Facing.FRONT)
            setSnapshotSize(PreviewSizeFilter)
        }
        open override fun build(): LivenessFunction<U> = LivenessFunction(camera, livenessCheckConfig)
        fun getConfig() = livenessCheckConfig
        /**
         * Returns the builder itself so setter calls can be chained.
         */
        fun setConfig(config: String) = this.apply {
            this.livenessCheckConfig = config
        }

        /**
         * Keeps sizes up to 700 on both sides with a ratio in (1, 4/3], largest area first.
         */
        object PreviewSizeFilter: SizeSelector {
            override fun select(source: List<Size>): List<Size> {
                // Ratio is height over width. For example, width 480 and height 640 give 1.333,
                // which is kept; 640x480 gives 0.75 and 480x480 gives 1.0, and both are dropped.
                return source.toMutableList().filter {
                    it.getWidth() <= 700 && it.getHeight()<=700 &&
                    (it.getHeight().toFloat()/it.getWidth().toFloat() <= 1.3333334f) &&
                    (it.getHeight().toFloat() / it.getWidth().toFloat() > 1.0f)
                }.sortedWith(AreaComparator())
            }
            internal class AreaComparator : Comparator<Size> {
                override fun compare(o1: Size, o2: Size): Int {
                    // Comparing o2 before o1 puts larger areas first.
                    return compareValues(o2.getWidth()*o2.getHeight(), o1.getWidth()*o1.getHeight())
                }
            }
        }
    }

    interface LivenessListener {
        @UiThread
        fun onStateChanged(newState: Int)

        @UiThread
        fun onGeneratedUUID(uuid: String)

        @UiThread
        fun onError(status_code: String, message: String)

        @UiThread
        fun onResult(resultCode: Int, result: String)

        @UiThread
        fun onStatus(status: String)

        @UiThread
        fun onNativeLog(msg: String)
    }
}
