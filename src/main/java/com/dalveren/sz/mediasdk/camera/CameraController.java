/*
 * Drives the camera page's camera view: which camera (front / back) and mode (photo / video) it
 * uses, its flash, magic, beauty and music, and the clips and photos it takes into the job's
 * media folder. The view's reports go to the page's CameraRecordListener.
 */
package com.dalveren.sz.mediasdk.camera;

import android.app.Activity;

import com.dalveren.sz.mediacamera.apis.SSZMediaCameraView;
import com.dalveren.sz.mediasdk.config.SSZMediaCameraConfig;

import java.io.File;

public class CameraController implements SSZMediaCameraView.Listener {

    /** The outcome of takePicture. */
    public interface TakePictureCallback {
        void onSuccess(String path);

        void onFailed();
    }

    private final SSZMediaCameraView cameraView;
    private CameraRecordListener recordListener;
    private TakePictureCallback pictureCallback;
    private Runnable stopCallback;
    private boolean front;
    private boolean recording;
    private String musicPath = "";
    /** Where the music of the next clip starts (the earlier clips' audio), and how many clips came before. */
    private int audioStart;
    private int segmentCount;

    public CameraController(Activity activity, SSZMediaCameraView cameraView, SSZMediaCameraConfig cameraConfig) {
        this.cameraView = cameraView;
        // Camera facing 1 asks for the front camera.
        this.front = cameraConfig != null && cameraConfig.getCameraFacing() == 1;
        cameraView.setListener(this);
    }

    public void setRecordListener(CameraRecordListener listener) {
        recordListener = listener;
    }

    public void setCameraParam(String param) {
        cameraView.setParam(param);
    }

    public void setPreviewSize(int width, int height) {
        cameraView.setPreviewSize(width, height);
    }

    public void openCamera() {
        cameraView.open(front);
    }

    public void startPreview() {
        openCamera();
    }

    public void pause() {
        if (recording) {
            stopRecord(null);
        }
        cameraView.close();
    }

    public void resume() {
        openCamera();
    }

    public void release() {
        cameraView.setListener(null);
        cameraView.close();
        recordListener = null;
        pictureCallback = null;
    }

    public void switchCamera() {
        front = !front;
        cameraView.close();
        cameraView.open(front);
    }

    public void switchToPhotoMode() {
        cameraView.setVideoMode(false);
    }

    public void switchToVideoMode() {
        cameraView.setVideoMode(true);
    }

    public void setFlash(boolean on) {
        // The front camera has no flash.
        cameraView.setFlash(on && !front);
    }

    /** The magic at path (null: none); apply false only keeps it for the next open. */
    public void setMagicEffect(String path, boolean apply) {
        if (apply) {
            cameraView.setMagic(path);
        }
    }

    public void setBeautyLevel(float level) {
        cameraView.setBeauty(level);
    }

    public void setMusicPath(String path) {
        musicPath = path == null ? "" : path;
        cameraView.setMusic(musicPath, audioStart);
    }

    public void setRecordParams(int audioStart, int segmentCount) {
        this.audioStart = audioStart;
        this.segmentCount = segmentCount;
        cameraView.setMusic(musicPath, audioStart);
    }

    /** A new clip file in dir, named by the time and the number of clips before it. */
    public String createVideoPath(String dir) {
        return new File(dir, "camera_" + System.currentTimeMillis() + "_" + segmentCount + ".mp4").getPath();
    }

    public void startRecord(String path) {
        File parent = new File(path).getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        recording = true;
        cameraView.startRecord(path);
    }

    /** Stops the clip; done runs once the recorder has stopped. */
    public void stopRecord(Runnable done) {
        stopCallback = done;
        cameraView.stopRecord();
        if (!recording) {
            runStopCallback();
        }
    }

    /** Stops the clip without keeping it. */
    public void cancelRecord() {
        stopCallback = null;
        if (recording) {
            recording = false;
            cameraView.stopRecord();
        }
    }

    public void takePicture(String dir, TakePictureCallback callback) {
        pictureCallback = callback;
        cameraView.takePicture(new File(dir, "photo_" + System.currentTimeMillis() + ".jpg").getPath());
    }

    private void runStopCallback() {
        Runnable done = stopCallback;
        stopCallback = null;
        if (done != null) {
            done.run();
        }
    }

    @Override
    public void onOpened() {
        if (recordListener != null) {
            recordListener.onConnected();
        }
    }

    @Override
    public void onOpenFailed() {
        if (recordListener != null) {
            recordListener.onConnectFailed();
        }
    }

    @Override
    public void onRecordProgress(long recordedMs) {
        if (recordListener != null) {
            recordListener.onProgress(recordedMs);
        }
    }

    @Override
    public void onRecordFinished(String outputPath, long videoMs, long audioMs) {
        recording = false;
        if (recordListener != null) {
            recordListener.onRecordCompleted(outputPath, videoMs, audioMs);
        }
        runStopCallback();
    }

    @Override
    public void onPictureTaken(String path) {
        TakePictureCallback callback = pictureCallback;
        pictureCallback = null;
        if (callback != null) {
            callback.onSuccess(path);
        }
    }

    @Override
    public void onPictureFailed() {
        TakePictureCallback callback = pictureCallback;
        pictureCallback = null;
        if (callback != null) {
            callback.onFailed();
        }
    }
}
