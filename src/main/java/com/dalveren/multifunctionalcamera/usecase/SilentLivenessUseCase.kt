/*
 * Runs the silent liveness check on camera preview frames while active, and relays the processor's
 * callbacks to the SimpleLivenessFunction listener on the main thread. onBind configures the
 * camera and attaches a SilentFrameProcessor. onUnbind detaches it and releases it. The active
 * flag starts false: resume on a bound camera turns frame processing on, and pause turns it off
 * while keeping the processor attached. Each processor callback becomes a SilentCallback event
 * posted to the main looper, and it is delivered only if cameraView is still non-null when it
 * runs.
 */
package com.dalveren.multifunctionalcamera.usecase

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.annotation.UiThread
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.controls.Audio
import com.dalveren.multifunctionalcamera.frameprocessor.CameraFrame
import com.dalveren.multifunctionalcamera.frameprocessor.ImageFrameProcessor
import com.dalveren.multifunctionalcamera.function.SimpleLivenessFunction
import com.dalveren.multifunctionalcamera.state.CameraStateListener
import com.dalveren.silentlivenesscheckpw.LivenessCheckListener
import com.dalveren.silentlivenesscheckpw.core.FrameBank
import com.dalveren.silentlivenesscheckpw.core.LivenessCheckProcessor
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean

class SilentLivenessUseCase(function: SimpleLivenessFunction) :
        UseCase<SimpleLivenessFunction>(function), CameraStateListener {
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Read once, at construction. A null listener means dispatchToMain drops every event.
     */
    private val functionListener = function.listener
    /**
     * Read from onFrame and written by pause and resume, which may run on different threads, so it
     * is atomic.
     */
    private val active = AtomicBoolean(false)
    /**
     * Set in onBind and cleared in onUnbind.
     */
    private var frameProcessor: SilentFrameProcessor? = null

    /**
     * Does nothing unless a camera is bound and the use case is active. After it runs, onFrame
     * discards incoming frames.
     */
    override fun pause() {
        if (null != cameraView && isActive()) {
            active.set(false)
        }
    }

    /**
     * Disables device-orientation tracking and audio, then creates a processor from the camera's
     * context and adds it to the camera. Processing starts only after resume.
     */
    override fun onBind(camera: CameraView) {
        super.onBind(camera)

        camera.useDeviceOrientation = false
        camera.audio = Audio.OFF
        Log.e("jat", function.livenessCheckConfig)
        frameProcessor = SilentFrameProcessor(camera.context)
        camera.addFrameProcessor(frameProcessor!!)
        log("-- onBind")
    }

    /**
     * Detaching before release means the camera stops delivering frames before the processor is
     * freed. The field is nulled before super.onUnbind runs.
     */
    override fun onUnbind() {
        cameraView?.removeFrameProcessor(frameProcessor)
        frameProcessor?.release()
        frameProcessor = null
        super.onUnbind()
    }

    /**
     * Only takes effect with a bound camera, so resume before onBind leaves frames ignored.
     */
    override fun resume() {
        if (null != cameraView && !isActive()) {
            active.set(true)
        }
    }

    fun isActive(): Boolean {
        return active.get()
    }

    private fun log(log: String) {
        Log.d("SLC_HOST", "SLC_HOST : --UseCase" + log)
    }

    /**
     * One processor event waiting for main-thread delivery. Each implementation calls the matching
     * listener method and skips a null listener.
     */
    interface SilentCallback {
        @UiThread
        fun deliver(listener: SimpleLivenessFunction.SimpleLivenessListener?)
    }

    /**
     * Adapts CameraView frames for the silent LivenessCheckProcessor, and turns its callbacks into
     * SilentCallback events. Created in onBind and released in onUnbind.
     */
    inner class SilentFrameProcessor(context: Context) :
            ImageFrameProcessor() {
        /**
         * Starts empty and is passed to the processor in init. release resets it.
         */
        private val frameBank = FrameBank(null)
        private val processor: LivenessCheckProcessor
        private val checkListener: LivenessCheckListener
        private var frameCount = 0

        // Runs the callback on the main thread, only while a camera is still bound.
        private fun dispatchToMain(callback: SilentCallback) {
            mainHandler.post {
                if (cameraView != null && functionListener != null) {
                    callback.deliver(functionListener)
                }
            }
        }

        /**
         * Returns early while the use case is inactive. Exceptions from receiveFrame are logged
         * rather than propagated out of onFrame.
         */
        override fun onFrame(frame: CameraFrame) {
            if (!this@SilentLivenessUseCase.isActive()) {
                return
            }
            try {
                receiveFrame(frame)
            } catch (e: Exception) {
                Log.e("SLC_HOST", "SLC_HOST : --UseCase-- receiveFrame", e)
            }
        }

        /**
         * Forwards the frame data, dimensions, rotation and mirror flag directly to the processor.
         */
        private fun receiveFrame(frame: CameraFrame) {
            ++frameCount
            processor.receiveFrames(
                    frame.data,
                    frame.size.getWidth(),
                    frame.size.getHeight(),
                    frame.rotation,
                    frame.mirror
            )
        }

        /**
         * Called by onUnbind once the processor is off the camera. It empties the frame bank, then
         * releases the processor.
         */
        fun release() {
            frameBank.setFrame(null as Array<ByteArray?>?)
            processor.release()
        }

        /**
         * Builds the processor from the function's config, the frame bank and the context, and
         * registers the listener afterwards. Every callback logs its name and posts an event, so
         * the listener is invoked on the main thread.
         */
        init {
            this.processor =
                    LivenessCheckProcessor(
                            function.livenessCheckConfig,
                            frameBank,
                            context
                    )

            checkListener = object : LivenessCheckListener {
                override fun onResult(result: Int, uuid: String) {
                    log("-- onResult")
                    dispatchToMain(SilentResultEvent(result, uuid))
                }

                override fun onGeneratedUUID(uuid8: String) {
                    log("-- onGenerateUUID")
                    dispatchToMain(GeneratedUuidEvent(uuid8))
                }

                override fun onSaveCaptureImage(captureImage: File) {
                    log("-- onSaveCaptureImage")
                    dispatchToMain(SilentCaptureImageEvent(captureImage))
                }

                override fun onSaveDebugFile(filePath: File, fileName: String) {
                    log("-- onSaveDebugFile")
                    dispatchToMain(SilentDebugFileEvent(filePath, fileName))
                }

                override fun onNativeLog(str: String) {
                    log("-- onNativeLog")
                    dispatchToMain(SilentNativeLogEvent(str))
                }

                override fun onStateChanged(step: Int) {
                    log("-- onStateChanged")
                    dispatchToMain(SilentStateChangedEvent(step))
                }

            }

            processor.setCheckListener(checkListener)
            log("-- init")
        }
    }
}
