/*
 * Hosts a CameraView that fills this layout and drives it through a use case chosen by a
 * CameraFunction, which comes from XML attributes or from selectFunction. Selecting a function
 * detaches the previous use case, applies the function's CameraSettings, then attaches a new use
 * case; takeAction resumes it and cancelAction pauses it. New settings are compared against the
 * last applied ones, so only changed properties touch the camera, and size changes reopen an open
 * camera. Once setLifecycleOwner is called, the camera opens on resume, closes on pause, and is
 * destroyed along with its use case on destroy.
 */
package com.dalveren.multifunctionalcamera;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.os.Build;
import android.util.AttributeSet;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.otaliastudios.cameraview.CameraLogger;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.controls.Audio;
import com.otaliastudios.cameraview.controls.Engine;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.controls.Mode;
import com.otaliastudios.cameraview.controls.Preview;
import com.otaliastudios.cameraview.frame.Frame;
import com.otaliastudios.cameraview.frame.FrameProcessor;
import com.otaliastudios.cameraview.gesture.Gesture;
import com.otaliastudios.cameraview.gesture.GestureAction;
import com.otaliastudios.cameraview.markers.DefaultAutoFocusMarker;
import com.otaliastudios.cameraview.size.AspectRatio;
import com.otaliastudios.cameraview.size.Size;
import com.otaliastudios.cameraview.size.SizeSelector;
import com.otaliastudios.cameraview.size.SizeSelectors;

import com.dalveren.multifunctionalcamera.attrparser.AttrParser;
import com.dalveren.multifunctionalcamera.factory.UseCaseFactory;
import com.dalveren.multifunctionalcamera.function.CameraFunction;
import com.dalveren.multifunctionalcamera.listener.CameraEventDispatcher;
import com.dalveren.multifunctionalcamera.listener.CameraEventListener;
import com.dalveren.multifunctionalcamera.state.VideoLifecycle;
import com.dalveren.multifunctionalcamera.usecase.UseCase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class FunctionalCameraView extends FrameLayout implements LifecycleObserver {
    public static final String TAG = "multifunctionalcamera";
    public static final CameraLogger LOGGER =
        CameraLogger.create("MultifunctionalCamera");
    private CameraView camera;
    @NonNull
    private List<CameraEventListener> cameraListeners = new ArrayList<>();
    @Nullable
    private CameraSettings config;
    @Nullable
    private UseCase cameraUseCase;

    /**
     * Kept so a later setLifecycleOwner can unregister this observer from it.
     */
    private Lifecycle lifecycle;

    public FunctionalCameraView(@NonNull Context context) {
        this(context, null);
    }

    public FunctionalCameraView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FunctionalCameraView(@NonNull Context context, @Nullable AttributeSet attrs,
                                int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // initView must run first, because initAttrs may select a function, which configures and
        // attaches to the camera created there.
        initView(context);
        initAttrs(context, attrs);
        initListener();
    }

    /**
     * Reopens the camera if it is already open.
     */
    private void applyChangeToCamera() {
        if (camera.isOpened()) {
            camera.close();
            camera.open();
        }
    }

    private void applyNewConfigInternal(@NonNull CameraSettings config) {
        Facing facing = config.getFacing();
        Flash flash = config.getFlash();
        Audio audio = config.getAudio();
        Mode mode = config.getMode();
        Size pictureSize = config.getPictureSize();
        SizeSelector previewSize = config.getSnapshotSize();
        float zoomLevel = config.getZoom();

        if (camera.getFacing() != facing) {
            // Switching facing reopens an open camera immediately, independent of the later reopen
            // for size changes.
            boolean wasOpened = camera.isOpened();
            // close runs even when the camera was not open, but only a camera that was open is
            // reopened.
            camera.close();
            camera.setFacing(facing);
            if (wasOpened) camera.open();
        }
        if (camera.getAudio() != audio) {
            camera.setAudio(audio);
        }
        if (camera.getFlash() != flash) {
            camera.setFlash(flash);
        }
        if (camera.getMode() != mode) {
            camera.setMode(mode);
        }

        // On the first call config is null, so zoom is set even if it already equals the camera's
        // value.
        if (this.config == null || camera.getZoom() != zoomLevel) {
            camera.setZoom(zoomLevel);
        }


        boolean needToApply = false;

        // A changed picture size rebuilds the picture, video and preview stream selectors through
        // selectPreviewStreamSize.
        if (this.config == null || !this.config.getPictureSize().equals(pictureSize)) {
            selectPreviewStreamSize(pictureSize);
            needToApply = true;
        }

        // This runs after selectPreviewStreamSize, so when both run, as on the first call, the
        // snapshot selector replaces the preview stream selector set there. A previous null
        // snapshot size never counts as a change.
        if (this.config == null
            || (this.config.getSnapshotSize() != null
                && !this.config.getSnapshotSize().equals(previewSize))) {
            camera.setPreviewStreamSize(previewSize);
            needToApply = true;
        }

        // Only size changes trigger this close-and-reopen; a facing change was already handled
        // above.
        if (needToApply) applyChangeToCamera();

        // Stored as a new CameraSettings built from the argument; setConfig compares later
        // arguments against it.
        this.config = new CameraSettings(config);
    }

    @NonNull
    private SizeSelector buildSizeSelector() {
        Point screenSize = new Point();
        WindowManager wm = (WindowManager) getContext().getApplicationContext()
            .getSystemService(Context.WINDOW_SERVICE);
        if (Build.VERSION.SDK_INT >= 17) {
            // getRealSize on API 17 and later includes the system bars, while getSize on older
            // versions excludes them.
            wm.getDefaultDisplay().getRealSize(screenSize);
        } else {
            wm.getDefaultDisplay().getSize(screenSize);
        }
        // Example: a 1080x2340 screen allows sizes up to 1620x3510.
        int maxWidth = (int) (screenSize.x * 1.5f);
        int maxHeight = (int) (screenSize.y * 1.5f);
        SizeSelector sizeSelector =
            SizeSelectors.and(SizeSelectors.maxWidth(maxWidth), SizeSelectors.maxHeight(maxHeight));

        SizeSelector mSizeStreamSelector = SizeSelectors.aspectRatio(AspectRatio.of(screenSize.x, screenSize.y), 0.1f);
        // SizeSelectors.or takes the first selector with a non-empty result. The order is: within
        // the bounds and within 0.1 of the screen aspect ratio, then the ratio alone, then the
        // bounds alone, then the single biggest size.
        sizeSelector =
            SizeSelectors.or(SizeSelectors.and(sizeSelector, mSizeStreamSelector), mSizeStreamSelector, sizeSelector,
                SizeSelectors.biggest());
        return sizeSelector;
    }

    /**
     * Prefers the biggest size no larger than the request in either dimension, else the smallest
     * size at least as large in both. Asking for 1920x1080 among 1280x720, 1920x1080 and 2560x1440
     * picks 1920x1080. Asking for 640x480 among 1280x720 and 1920x1080 finds nothing at or below
     * it, so 1280x720 is picked.
     */
    private SizeSelector buildSizeSelector(int pictureWidth, int pictureHeight) {
        SizeSelector sizeSelector =
            SizeSelectors.and(SizeSelectors.maxWidth(pictureWidth), SizeSelectors.maxHeight(pictureHeight));

        SizeSelector mSizeStreamSelector = SizeSelectors.and(SizeSelectors.minWidth(pictureWidth), SizeSelectors.minHeight(pictureHeight));

        return SizeSelectors.or(SizeSelectors.and(sizeSelector, SizeSelectors.biggest()), SizeSelectors.and(mSizeStreamSelector, SizeSelectors.smallest()));
    }

    private void initAttrs(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Layout previews skip attribute parsing, so no function is selected there.
        if (isInEditMode()) {
            return;
        }

        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, AttrIds.ATTRS, 0, 0);
        AttrParser attrParser = new AttrParser(typedArray);
        typedArray.recycle();
        CameraFunction function = attrParser.createFunction();
        // When the attributes yield no function, config and cameraUseCase stay null until
        // selectFunction or setConfig is called.
        if (function != null) {
            selectFunction(function);
        }
    }

    private void initListener() {
        camera.addCameraListener(new CameraEventDispatcher(cameraListeners));
        camera.addFrameProcessor(new FrameProcessor() {
            @Override
            public void process(@NonNull Frame frame) {

            }
        });
    }

    private void initView(@NonNull Context context) {
        camera = new CameraView(context);
        camera.setExperimental(true);
        camera.setEngine(Engine.CAMERA1);
        camera.setPlaySounds(true);
        camera.setPreview(Preview.GL_SURFACE);

        camera.setAutoFocusMarker(new DefaultAutoFocusMarker());

        // Tapping the preview runs autofocus, shown with the default marker.
        camera.mapGesture(Gesture.TAP, GestureAction.AUTO_FOCUS);
        camera.setPictureSnapshotMetering(true);
        camera.setPictureMetering(true);

        // Audio starts off; applyNewConfigInternal changes it only when a config asks for another
        // value.
        camera.setAudio(Audio.OFF);
        LayoutParams params = new LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT);

        addView(camera, params);
    }

    private void releaseUseCase() {
        if (cameraUseCase != null) {
            cameraUseCase.detach();
            cameraUseCase = null;
        }
    }

    private void selectPreviewStreamSize(@NonNull Size pictureSize) {
        SizeSelector sizeSelector = null;
        SizeSelector previewSelector = null;
        // The default size uses the screen-based selector for picture and video, plus a preview
        // selector that returns no sizes. An explicit size uses one selector for all three.
        if (CameraSettings.DEFAULT_SIZE.equals(pictureSize)) {
            sizeSelector = buildSizeSelector();
            previewSelector = new SizeSelector() {
                @NonNull
                @Override
                public List<Size> select(@NonNull List<Size> list) {
                    return Collections.emptyList();
                }
            };
        } else {
            sizeSelector = buildSizeSelector(pictureSize.getWidth(), pictureSize.getHeight());
            previewSelector = sizeSelector;
        }

        camera.setPictureSize(sizeSelector);
        camera.setVideoSize(sizeSelector);
        camera.setPreviewStreamSize(previewSelector);
    }

    public void addCameraListener(@NonNull CameraEventListener cameraListener) {
        // Listeners equal to one already present are ignored.
        if (cameraListeners.contains(cameraListener)) return;
        cameraListeners.add(cameraListener);
    }

    public void cancelAction() {
        // Does nothing until a function has been selected.
        if (cameraUseCase == null) {
            return;
        }

        // Pausing the use case is how the current action is cancelled.
        cameraUseCase.pause();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void closeCamera() {
        if (camera != null) {
            camera.close();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void destroyCamera() {
        if (camera != null) {
            // Only ON_DESTROY destroys the camera; ON_PAUSE just closes it so that ON_RESUME can
            // reopen it.
            camera.destroy();
        }

        releaseUseCase();
    }

    @NonNull
    public CameraSettings getCopiedConfig() {
        return new CameraSettings(config);
    }

    @Nullable
    public VideoLifecycle getState() {
        // Non-null only while the selected use case implements VideoLifecycle.
        return (cameraUseCase instanceof VideoLifecycle) ?
            (VideoLifecycle) cameraUseCase :
            null;
    }

    public boolean isCameraOpened() {
        return camera != null && camera.isOpened();
    }

    public void onRequestPermissionResult(int requestCode, @NonNull String[] permissions,
                                          @NonNull int[] grantResults) {
        // Only request code 16 is handled. The camera opens only if CAMERA is among the
        // permissions and was granted; a missing entry or a too-short grant array is ignored.
        if (requestCode == 16) {
            int cameraPermission = Arrays.asList(permissions).indexOf(Manifest.permission.CAMERA);
            if (cameraPermission < 0 || cameraPermission >= grantResults.length) {
                return;
            }

            if (grantResults[cameraPermission] != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            openCamera();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void openCamera() {
        if (camera != null) {
            camera.open();
        }
    }

    public boolean removeCameraListener(@NonNull CameraEventListener cameraListener) {
        return cameraListeners.remove(cameraListener);
    }

    public void selectFunction(@NonNull CameraFunction function) {
        // The old use case is detached before the new settings apply, and the new one attaches
        // only afterwards, to a camera already configured.
        releaseUseCase();
        setConfig(function.getCamera());
        cameraUseCase = UseCaseFactory.createUseCase(function);
        cameraUseCase.attach(camera);
    }

    /**
     * @return whether the config is applied
     */
    public boolean setConfig(@NonNull CameraSettings config) {
        // An equal config returns false without touching the camera.
        if (config.equals(this.config)) {
            return false;
        }

        applyNewConfigInternal(config);
        return true;
    }

    public void setLifecycleOwner(LifecycleOwner owner) {
        // Unregistering from the previous lifecycle keeps this view from observing two owners at
        // once.
        if (lifecycle != null) {
            lifecycle.removeObserver(this);
        }
        lifecycle = owner.getLifecycle();
        lifecycle.addObserver(this);
    }

    public void startAutoFocus(float x, float y) {
        camera.startAutoFocus(x, y);
    }

    public void takeAction() {
        // Does nothing until a function has been selected.
        if (cameraUseCase == null) {
            return;
        }

        cameraUseCase.resume();
    }
}
