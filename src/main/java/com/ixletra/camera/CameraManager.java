/*
 * Controls the back-facing camera for scanning through the android.hardware.Camera API. openDriver
 * opens the camera and configures it via CameraConfigurator. startPreview binds a surface and
 * frame callback and sets orientation and continuous focus, and stopPreview then closeDriver undo
 * this. The camera, previewing and driverOpened fields carry state between these calls, and the
 * flash methods act only while previewing. Open, stop and close log failures and return false,
 * while startPreview and the flash methods let exceptions reach the caller.
 */
package com.ixletra.camera;

import android.content.Context;
import android.hardware.Camera;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import com.ixletra.utils.ScanLog;

import java.io.IOException;
import java.util.List;
import java.util.Timer;

/**
 * 这个类的对象，负责对相机的控制
 */
public final class CameraManager {

    /**
     * Index chosen by openCamera, later used to look up the sensor orientation.
     */
    public int cameraId;

    public final CameraConfigurator configurator = new CameraConfigurator();

    /**
     * Guards configurator.init; closeDriver clears it, so each reopen initialises again.
     */
    public boolean driverOpened;

    // The viewfinder preview instance object object is saved here
    public Camera camera;
    //定时器
    public Timer autoFocusTimer;

    public Camera.Size previewSize;

    public boolean previewing;

    /**
     * The preview callback is detached before release, and the finally block resets state even
     * when release throws. Returns true only when release succeeded.
     */
    public boolean closeDriver() {
        if (camera != null) {
            ScanLog.debug("CameraManager", "camera closeDriver");
            try {
                camera.setPreviewCallback(null);
                camera.release();
                return true;
            } catch (Exception e) {
                ScanLog.errorWithThrowable("CameraManager", "camera closeDriver failed! Exception=", e);
            } finally {
                driverOpened = false;
                previewing = false;
                camera = null;
            }
        }
        return false;
    }

    public Camera.Size getPreviewSize() {
        return previewSize;
    }

    /**
     * True if the flash is already off or was switched off; false when not previewing, when no
     * flash modes are reported, or when off is unsupported.
     */
    public boolean setFlashOff() throws RuntimeException {
        if(camera != null && previewing ){
            Camera.Parameters parameters = camera.getParameters();
            if (parameters == null) {
                return false;
            }
            List<String> models = parameters.getSupportedFlashModes();
            if(models == null || models.size() == 0) {
                return false;
            }
            // Check, if attribute was already added? then don't repeat for efficiency
            if (Camera.Parameters.FLASH_MODE_OFF.equals(parameters.getFlashMode())) {
                return true;
            }
            if (models.contains(Camera.Parameters.FLASH_MODE_OFF)) {
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                camera.setParameters(parameters);
                return true;
            }
        }
        return false;
    }

    /**
     * Takes the first back-facing camera; if there is none, camera stays null and cameraId keeps
     * its old value. Camera.open throws a RuntimeException if the camera cannot be opened.
     */
    public final void openCamera() throws RuntimeException {
        int numberOfCameras = Camera.getNumberOfCameras();
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        for (int i = 0; i < numberOfCameras; ++i) {
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                cameraId = i;
                camera = Camera.open(i);
                break;
            }
        }
    }

    /**
     * Returns false while a camera is already held or when none faces back. Any exception while
     * opening or configuring closes the driver, so a half-set-up camera is released.
     */
    public boolean openDriver(Context activity) {
        if (camera == null) {
            ScanLog.debug("CameraManager", "camera open driver");
            try {
                openCamera();
                if (camera != null) {
                    Camera.Parameters parameters = camera.getParameters();
                    //这里可能抛出运行时异常。
                    camera.setParameters(parameters);

                    if (!driverOpened) {
                        driverOpened = true;
                        configurator.init(activity, camera);
                    }

                    configurator.applyParameters(camera);
                    return true;
                }
            } catch (Exception e) {
                ScanLog.errorWithThrowable("CameraManager", "camera openDriver failed! Exception=", e);
                closeDriver();
            }
        }
        return false;
    }

    /**
     * A null camera raises an exception here that is caught and logged.
     */
    public final void startAutoFocus() {
        //设置相机参数，相机自聚焦
        try {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            camera.setParameters(parameters);
            // cancelAutoFocus clears any pending single-shot focus so the continuous mode just set
            // applies.
            camera.cancelAutoFocus();
        } catch (Exception e) {
            ScanLog.errorWithThrowable("CameraManager", "start continuous auto focus failed! e= ", e);
        }
    }

    /**
     * Asks the camera hardware to begin drawing preview frames to the screen.
     */
    public void startPreview(Context context, SurfaceHolder holder, Camera.PreviewCallback previewCallback)
            throws IOException, RuntimeException {
        // previewing becomes true before the null check, so it is true after this call whether or
        // not a camera is open.
        previewing = true;
        if (camera != null) {
            ScanLog.debug("CameraManager", "camera startPreview");
            setCameraDisplayOrientation(context, cameraId, camera);
            camera.setPreviewDisplay(holder);
            camera.setPreviewCallback(previewCallback);

            // Read from the camera's current parameters, so it reflects whatever openDriver
            // applied.
            previewSize = camera.getParameters().getPreviewSize();

            camera.startPreview();

            startAutoFocus();
        }
    }

    /**
     * The timer and previewSize are cleared even when no preview is running; returns true only
     * when a running preview stopped without error.
     */
    public boolean stopPreview() {
        if (autoFocusTimer != null) {
            autoFocusTimer.cancel();
            autoFocusTimer = null;
        }
        previewSize = null;
        if (camera != null && previewing) {
            previewing = false;
            ScanLog.debug("CameraManager", "camera stopPreview");
            // Call stopPreview() to stop updating the preview surface.
            try {
                camera.stopPreview();
                return true;
            } catch (Exception e) {
                ScanLog.errorWithThrowable("CameraManager", "camera stopPreview failed! Exception=", e);
            }
        }
        return false;
    }

    /**
     * Same checks and return rules as setFlashOff, for torch mode.
     */
    public boolean setFlashTorch() throws RuntimeException {
        if(camera != null && previewing ){
            Camera.Parameters parameters = camera.getParameters();
            if (parameters == null) {
                return false;
            }
            List<String> models = parameters.getSupportedFlashModes();
            if(models == null || models.size() == 0) {
                return false;
            }
            // Check, if attribute was already added? then don't repeat for efficiency
            if (Camera.Parameters.FLASH_MODE_TORCH.equals(parameters.getFlashMode())) {
                return true;
            }
            if (models.contains(Camera.Parameters.FLASH_MODE_TORCH)) {
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                camera.setParameters(parameters);
                return true;
            }
        }
        return false;
    }

    /**
     * 设置将要打开的摄像头的方向
     *
     * @throws RuntimeException
     */
    public void setCameraDisplayOrientation(Context context, int cameraId, Camera camera) throws RuntimeException {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int rotation = windowManager.getDefaultDisplay().getRotation();
        int degrees = 0;
        // An unrecognised rotation leaves degrees at 0.
        switch (rotation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            default:
        }

        int result;
        // Example: a back camera with orientation 90 at rotation 0 gives (90-0+360)%360=90; a
        // front camera with orientation 270 at rotation 0 gives 270, then (360-270)%360=90.
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            result = (info.orientation + degrees) % 360;
            result = (360 - result) % 360;  // compensate the mirror
        } else {
            // back-facing
            result = (info.orientation - degrees + 360) % 360;
        }
        camera.setDisplayOrientation(result);
    }
}
