/*
 * Hosts a SurfaceView camera preview that feeds frames to a CameraScanTrigger, which passes them
 * to a ScanManager. init stores the result callback, adds the surface once and opens the camera.
 * open and close pair starting and stopping the camera with starting and stopping the trigger.
 * Lifecycle pause and start, surface changes and window detach all route through close and open,
 * and the paused flag keeps a surface change from reopening the camera while paused.
 */
package com.ixletra.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.ixletra.ScanManager;
import com.ixletra.analysis.result.ScanCallback;
import com.ixletra.camera.CameraManager;
import com.ixletra.common.ScanStyleable;
import com.ixletra.utils.ScanLog;

public class CameraPreview extends FrameLayout
    implements SurfaceHolder.Callback, LifecycleObserver {
    public int codeType = 3;
    public SurfaceView surfaceView;
    /**
     * Set by onPause and cleared by init and onStart; surfaceChanged reads it to skip reopening.
     */
    public volatile boolean paused = false;

    public CameraManager camera;
    public ScanManager scanManager;
    public CameraScanTrigger scanTrigger;

    public CameraPreview(Context context) {
        this(context, null);
    }

    public CameraPreview(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CameraPreview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        @SuppressLint("CustomViewStyleable")
        TypedArray typedArray = context.obtainStyledAttributes(attrs, ScanStyleable.attrs,
            defStyleAttr, 0);

        // scanTrigger is still null at this point, so setCodeType only stores the field; init
        // later passes the value on through configure.
        setCodeType(typedArray.getInteger(ScanStyleable.codeTypeAttr, 3));

        typedArray.recycle();

        camera = new CameraManager();
        scanTrigger = new CameraScanTrigger();
        scanManager = new ScanManager();
    }

    public void allowScan(boolean allow) {
        if (scanTrigger != null) {
            if (allow) {
                scanTrigger.start();
            } else {
                scanTrigger.stop();
            }
        }
    }

    /**
     * Also used to undo a failed open. Scanning is stopped last, after the camera and the preview
     * size are released.
     */
    public void close() {
        camera.stopPreview();
        camera.closeDriver();
        scanTrigger.setPreviewSize(null);
        allowScan(false);
    }

    public int getCodeType() {
        return codeType;
    }

    public ScanManager getScanManager() {
        return scanManager;
    }

    /**
     * Must run before open can succeed: open reads the holder of surfaceView, which stays null
     * until this method creates it, and the resulting exception is caught and reported as false.
     */
    public boolean init(final ScanCallback callback) {
        paused = false;
        scanTrigger.configure(scanManager, getCodeType(), callback);

        // The surface is created only once, so repeated init calls reconfigure the trigger without
        // adding more views.
        if (surfaceView == null) {
            surfaceView = new SurfaceView(getContext());
            LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

            addView(surfaceView, params);
            SurfaceHolder surfaceHolder = surfaceView.getHolder();
            surfaceHolder.addCallback(this);
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }

        // The camera may open before the surface is ready; surfaceChanged then closes it and
        // reopens it on the live surface.
        return open();
    }

    /**
     * Flash failures are logged and swallowed; the same holds for torchFlash.
     */
    public void offFlash() {
        try {
            camera.setFlashOff();
        } catch (Exception e) {
            ScanLog.errorWithThrowable("CameraPreview",
                "offFlash failed. Exception=", e);
        }
    }

    /**
     * Releases the camera before the view leaves the window.
     */
    @Override
    public void onDetachedFromWindow() {
        close();
        super.onDetachedFromWindow();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        paused = true;
        close();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        paused = false;
        open();
    }

    /**
     * Any failure in the sequence is logged, the partial state is released through close, and
     * false is returned. On success the trigger receives the camera's preview size before scanning
     * starts.
     */
    public boolean open() {
        try {
            camera.openDriver(getContext());
            camera.startPreview(getContext(), surfaceView.getHolder(), scanTrigger);
            scanTrigger.setPreviewSize(camera.getPreviewSize());
            allowScan(true);
        } catch (Exception e) {
            ScanLog.errorWithThrowable("CameraPreview",
                "open failed! Exception=", e);
            close();
            return false;
        }
        return true;
    }

    public void setCodeType(int codeType) {
        this.codeType = codeType;
        if (scanTrigger != null) {
            scanTrigger.setCodeType(codeType);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // There is no surface to attach to yet, so the camera state is left as it is.
        if (holder.getSurface() == null) {
            return;
        }

        // Closing first restarts the preview on the changed surface. While paused, the camera
        // stays closed until onStart.
        close();
        if (paused) {
            ScanLog.warn("CameraPreview", "surfaceChanged: open camera ignored. view has paused!");
            return;
        }

        open();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }

    public void torchFlash() {
        try {
            camera.setFlashTorch();
        } catch (Exception e) {
            ScanLog.errorWithThrowable("CameraPreview",
                "torchFlash failed. Exception=", e);
        }
    }
}
