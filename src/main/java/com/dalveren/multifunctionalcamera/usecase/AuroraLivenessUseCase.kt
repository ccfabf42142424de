/*
 * Feeds camera preview frames into the Aurora liveness check processor while the use case is
 * active, and relays the processor's callbacks to the function's listener on the main thread.
 * onBind sets up the camera, builds an inner frame processor and attaches it to the CameraView.
 * onUnbind detaches that processor and releases it. The active flag starts false, so frames are
 * ignored until resume is called on a bound camera; pause stops frames again without unbinding.
 * Each processor callback is wrapped in an AuroraCallback event and posted to the main looper,
 * where it reaches the listener only while cameraView is non-null.
 */
package com.dalveren.multifunctionalcamera.usecase

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.annotation.UiThread
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.controls.Audio
import com.dalveren.livenesscheckaurora.LivenessCheckListener
import com.dalveren.livenesscheckaurora.core.FrameBank
import com.dalveren.livenesscheckaurora.core.LivenessCheckProcessor
import com.dalveren.multifunctionalcamera.frameprocessor.CameraFrame
import com.dalveren.multifunctionalcamera.frameprocessor.ImageFrameProcessor
import com.dalveren.multifunctionalcamera.function.ColorLivenessFunction
import com.dalveren.multifunctionalcamera.state.CameraStateListener
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean

class AuroraLivenessUseCase(function: ColorLivenessFunction) :
    UseCase<ColorLivenessFunction>(function), CameraStateListener {
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Captured once, at construction. If it is null, every event posted by dispatchToMain is
     * dropped.
     */
    private val functionListener = function.listener
    /**
     * Gates frame processing. It is atomic because onFrame may read it on a different thread from
     * the one that calls pause and resume.
     */
    private val active = AtomicBoolean(false)
    /**
     * Non-null only between onBind and onUnbind.
     */
    private var frameProcessor: AuroraFrameProcessor? = null

    /**
     * Has no effect when no camera is bound or the use case is already inactive. Otherwise onFrame
     * drops every frame that follows.
     */
    override fun pause() {
        if (null != cameraView && isActive()) {
            active.set(false)
        }
    }

    /**
     * Turns off device-orientation tracking and audio, then attaches a new frame processor built
     * with the camera's context. Frames still go unprocessed until resume sets the flag.
     */
    override fun onBind(camera: CameraView) {
        super.onBind(camera)

        camera.useDeviceOrientation = false
        camera.audio = Audio.OFF
        frameProcessor = AuroraFrameProcessor(camera.context)
        camera.addFrameProcessor(frameProcessor!!)
        log("-- onBind")
    }

    /**
     * Removes the processor from the camera before releasing it, so the CameraView stops handing
     * it frames. The reference is cleared before super.onUnbind runs.
     */
    override fun onUnbind() {
        cameraView?.removeFrameProcessor(frameProcessor)
        frameProcessor?.release()
        frameProcessor = null
        super.onUnbind()
    }

    /**
     * Works only once a camera is bound. Calling it before onBind leaves the flag false, so frames
     * stay ignored.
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
        Log.d("AURORA_HOST", "AURORA_HOST : --UseCase" + log)
    }

    /**
     * A deferred delivery of one processor event. Implementations hold the event's data and call
     * the matching listener method, doing nothing when the listener is null.
     */
    interface AuroraCallback {
        @UiThread
        fun deliver(listener: ColorLivenessFunction.ColorListener?)
    }

    /**
     * Connects CameraView frames to LivenessCheckProcessor, and turns the processor's listener
     * callbacks into main-thread events. It lives from onBind to onUnbind.
     */
    inner class AuroraFrameProcessor(context: Context) :
        ImageFrameProcessor() {
        private val frameBank = FrameBank(null)
        private val processor: LivenessCheckProcessor
        private val checkListener: LivenessCheckListener
        private var frameCount = 0

        // Runs the callback on the main thread, only while a camera is still bound.
        private fun dispatchToMain(callback: AuroraCallback) {
            mainHandler.post {
                if (cameraView != null && functionListener != null) {
                    callback.deliver(functionListener)
                }
            }
        }

        /**
         * Drops the frame while the outer use case is inactive. An exception from receiveFrame is
         * logged instead of escaping onFrame.
         */
        override fun onFrame(frame: CameraFrame) {
            if (!this@AuroraLivenessUseCase.isActive()) {
                return
            }
            try {
                receiveFrame(frame)
            } catch (e: Exception) {
                Log.e("AURORA_HOST", "AURORA_HOST : --UseCase-- receiveFrame failed", e)
            }
        }

        /**
         * Passes the frame's raw bytes, width, height, rotation and mirror flag unchanged to the
         * processor.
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
         * Runs from onUnbind after the camera has stopped sending frames. It clears the frame bank
         * first, then releases the processor.
         */
        fun release() {
            frameBank.setFrame(null as Array<ByteArray?>?)
            processor.release()
        }

        /**
         * The listener is registered only after the processor exists. Each callback logs its name
         * and posts a matching event object, so listener methods run on the main thread rather
         * than on whatever thread the processor calls back on.
         */
        init {
            this.processor =
                LivenessCheckProcessor(
                    function.livenessCheckConfig,
                    frameBank,
                    context
                )

            checkListener = object : LivenessCheckListener {
                override fun onStateChanged(step: Int) {
                    log("-- onStateChanged")
                    dispatchToMain(StateChangedEvent(step))
                }

                override fun onColorChange(state: Int) {
                    log("-- onColorChange")
                    dispatchToMain(ColorChangeEvent(state))
                }

                override fun onResult(result: Int, uuid: String) {
                    log("-- onResult")
                    dispatchToMain(ResultEvent(result, uuid))

                }

                override fun onGeneratedUUID(uuid8: String) {
                    log("-- onGenerateUUID")
                    dispatchToMain(AuroraUuidEvent(uuid8))
                }

                override fun onSaveCaptureImage(captureImage: File) {
                    log("-- onSaveCaptureImage")
                    dispatchToMain(CaptureImageEvent(captureImage))
                }

                override fun onSaveDebugFile(filePath: File, fileName: String) {
                    log("-- onSaveDebugFile")
                    dispatchToMain(DebugFileEvent(filePath, fileName))
                }

                override fun onNativeLog(str: String) {
                    log("-- onNativeLog")
                    dispatchToMain(NativeLogEvent(str))
                }

            }

            processor.setCheckListener(checkListener)
            log("-- init")
        }
    }
}
