/*
 * The bottom bar of the camera take page: the photo / video mode tabs, the tools of the current
 * mode, the shutter with the recording progress (and its clip marks in segment mode), the camera
 * switch, the gallery entry and the next button. A tap on the shutter takes a photo in photo mode
 * and starts / stops a hands-free recording in video mode; a long press records while it is held.
 * What the taps mean for the page goes to the TakePhotoToolCallback and the RecordCallback.
 */
package com.dalveren.sz.mediasdk.ui.view.bottombar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dalveren.sz.mediasdk.R;
import com.dalveren.sz.mediasdk.data.AdaptRegion;
import com.dalveren.sz.mediasdk.media.SSZLocalMedia;
import com.dalveren.sz.mediasdk.mediautils.loader.SSZMediaImageLoader;
import com.dalveren.sz.mediasdk.mediautils.utils.DisplayUtils;
import com.dalveren.sz.mediasdk.ui.view.CameraCallbacks;
import com.dalveren.sz.mediasdk.ui.view.tool.SSZCameraToolView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MediaTakePhotoBottomView extends LinearLayout {

    /** The bar's own buttons, for the page. */
    public interface TakePhotoToolCallback {
        void onNextWhileRecording();

        void onDurationTooShort();

        void onNext();

        void onCameraSwitch(boolean isFront);

        void onGalleryClick();

        /** A tool (1 magic, 2 beauty, 3 music, 4 timer) was tapped. */
        void onToolClick(int toolType);
    }

    private static final int MODE_PHOTO = 1;
    private static final int MODE_VIDEO = 2;
    private static final float DISABLED_ALPHA = 0.4f;

    private static final int[] TOOL_ICONS = {0, R.drawable.mediasdk_magic_icon, R.drawable.media_sdk_ic_tool_beauty,
            R.drawable.mediasdk_music_default, R.drawable.mediasdk_timer_off};
    private static final int[] TOOL_TITLES = {0, R.string.media_sdk_tool_magic, R.string.media_sdk_tool_beauty,
            R.string.media_sdk_tool_music, R.string.media_sdk_tool_timer};

    public final LinearLayout toolBar;
    public final ProgressBar progressBar;
    public final TextView tipView;
    public final LinearLayout controls;
    public final ImageView galleryView;
    public final TextView galleryText;
    public final LinearLayout galleryEntry;
    public final View shutter;
    public final ImageView switchView;
    public final TextView nextView;
    public final LinearLayout modeTabs;
    public final TextView photoTab;
    public final TextView videoTab;

    public TakePhotoToolCallback toolCallback;
    public CameraCallbacks.RecordCallback recordCallback;

    /** The tools (type to the modes they are in, bit flags 1 photo, 2 video) and their views. */
    public final Map<Integer, Integer> toolModes = new LinkedHashMap<>();
    public final Map<Integer, SSZCameraToolView> toolViews = new LinkedHashMap<>();
    public int leftToolType;
    public int leftToolMode;

    public int availableModes = MODE_PHOTO | MODE_VIDEO;
    public int currentMode = MODE_PHOTO;
    public int videoMode;
    public boolean front;
    public boolean cameraEnabled = true;
    public boolean hasPermission;
    public boolean albumEnabled = true;

    /** Recording lengths in ms: the longest, the shortest, the recorded so far, and each clip's end. */
    public int maxProgress;
    public int minDuration;
    public int progress;
    public final List<Integer> segmentEnds = new ArrayList<>();

    public boolean recording;
    public boolean longPressRecording;
    public boolean preparing;
    public boolean countDownFinished;

    public MediaTakePhotoBottomView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int dp8 = DisplayUtils.dpToPx(context, 8);

        toolBar = new LinearLayout(context);
        toolBar.setGravity(Gravity.CENTER);
        addView(toolBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        tipView = new TextView(context);
        tipView.setTextColor(Color.WHITE);
        tipView.setGravity(Gravity.CENTER);
        tipView.setVisibility(GONE);
        addView(tipView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(1);
        LayoutParams progressParams = new LayoutParams(LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(context, 4));
        progressParams.setMargins(dp8, dp8, dp8, dp8);
        addView(progressBar, progressParams);

        controls = new LinearLayout(context);
        controls.setGravity(Gravity.CENTER_VERTICAL);
        controls.setPadding(dp8 * 2, dp8, dp8 * 2, dp8);
        addView(controls, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        galleryEntry = new LinearLayout(context);
        galleryEntry.setOrientation(VERTICAL);
        galleryEntry.setGravity(Gravity.CENTER_HORIZONTAL);
        galleryView = new ImageView(context);
        galleryView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        int thumb = DisplayUtils.dpToPx(context, 36);
        galleryEntry.addView(galleryView, new LayoutParams(thumb, thumb));
        galleryText = new TextView(context);
        galleryText.setTextColor(Color.WHITE);
        galleryText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
        galleryEntry.addView(galleryText);
        controls.addView(galleryEntry, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        shutter = new View(context);
        GradientDrawable ring = new GradientDrawable();
        ring.setShape(GradientDrawable.OVAL);
        ring.setColor(Color.WHITE);
        ring.setStroke(DisplayUtils.dpToPx(context, 4), Color.LTGRAY);
        shutter.setBackground(ring);
        int shutterSize = DisplayUtils.dpToPx(context, 72);
        controls.addView(shutter, new LayoutParams(shutterSize, shutterSize));

        FrameLayout right = new FrameLayout(context);
        switchView = new ImageView(context);
        switchView.setImageResource(R.drawable.media_sdk_ic_tool_flip);
        right.addView(switchView, new FrameLayout.LayoutParams(thumb, thumb, Gravity.CENTER));
        nextView = new TextView(context);
        nextView.setText(R.string.media_sdk_camera_next);
        nextView.setTextColor(Color.WHITE);
        nextView.setGravity(Gravity.CENTER);
        nextView.setVisibility(GONE);
        right.addView(nextView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        controls.addView(right, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        modeTabs = new LinearLayout(context);
        modeTabs.setGravity(Gravity.CENTER);
        photoTab = createTab(context, R.string.media_sdk_camera_mode_photo, MODE_PHOTO);
        videoTab = createTab(context, R.string.media_sdk_camera_mode_video, MODE_VIDEO);
        addView(modeTabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        galleryEntry.setOnClickListener(v -> {
            if (toolCallback != null) {
                toolCallback.onGalleryClick();
            }
        });
        switchView.setOnClickListener(v -> {
            front = !front;
            if (toolCallback != null) {
                toolCallback.onCameraSwitch(front);
            }
        });
        nextView.setOnClickListener(v -> onNextClick());
        initShutter();
        switchMode(currentMode);
    }

    private TextView createTab(Context context, int titleRes, int mode) {
        TextView tab = new TextView(context);
        tab.setText(titleRes);
        tab.setTextColor(Color.WHITE);
        int dp12 = DisplayUtils.dpToPx(context, 12);
        tab.setPadding(dp12, dp12 / 2, dp12, dp12);
        tab.setOnClickListener(v -> {
            if (!recording && segmentEnds.isEmpty()) {
                switchMode(mode);
            }
        });
        modeTabs.addView(tab);
        return tab;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initShutter() {
        shutter.setOnClickListener(v -> onShutterClick());
        shutter.setOnLongClickListener(v -> {
            if (currentMode != MODE_VIDEO || recording || !canUseShutter()) {
                return false;
            }
            if (recordCallback != null && !recordCallback.canStartRecord(currentMode)) {
                return true;
            }
            longPressRecording = true;
            startRecording(false);
            return true;
        });
        shutter.setOnTouchListener((v, event) -> {
            int action = event.getActionMasked();
            if (longPressRecording && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
                longPressRecording = false;
                stopRecording(true);
                return true;
            }
            return false;
        });
    }

    private boolean canUseShutter() {
        return cameraEnabled && hasPermission && !preparing;
    }

    private void onShutterClick() {
        if (!canUseShutter()) {
            return;
        }
        if (currentMode == MODE_PHOTO) {
            // -1 asks the page to take the photo.
            if (recordCallback != null) {
                recordCallback.onTakePhoto(-1);
            }
            return;
        }
        if (recording) {
            stopRecording(false);
            return;
        }
        if (recordCallback != null && !recordCallback.canStartRecord(currentMode)) {
            return;
        }
        startRecording(true);
    }

    private void startRecording(boolean handsFree) {
        recording = true;
        preparing = false;
        boolean partRecord = !segmentEnds.isEmpty();
        if (recordCallback != null) {
            recordCallback.onRecordStarted(handsFree, partRecord);
        }
    }

    /** fromKeyUp: the long press ended. The camera stops too unless the clip is a segment that leaves room. */
    private void stopRecording(boolean fromKeyUp) {
        if (!recording) {
            return;
        }
        recording = false;
        boolean stopCamera = maxProgress > 0 && progress >= maxProgress;
        if (recordCallback != null) {
            recordCallback.onRecordStop(false, stopCamera, fromKeyUp);
        }
    }

    private void onNextClick() {
        if (toolCallback == null) {
            return;
        }
        if (recording) {
            toolCallback.onNextWhileRecording();
        } else if (progress < minDuration) {
            toolCallback.onDurationTooShort();
        } else {
            toolCallback.onNext();
        }
    }

    public void setiTakePhotoTool(TakePhotoToolCallback callback) {
        toolCallback = callback;
    }

    public void setCameraCallback(CameraCallbacks.RecordCallback callback) {
        recordCallback = callback;
    }

    // ---- modes

    /** cameraType: the modes offered (bit flags 1 photo, 2 video); selectedMode: the first one. */
    public void setCameraModes(int cameraType, int selectedMode, int videoMode) {
        availableModes = cameraType > 0 ? cameraType : MODE_PHOTO | MODE_VIDEO;
        this.videoMode = videoMode;
        photoTab.setVisibility((availableModes & MODE_PHOTO) != 0 ? VISIBLE : GONE);
        videoTab.setVisibility((availableModes & MODE_VIDEO) != 0 ? VISIBLE : GONE);
        int mode = (availableModes & selectedMode) != 0 ? selectedMode
                : ((availableModes & MODE_VIDEO) != 0 ? MODE_VIDEO : MODE_PHOTO);
        switchMode(mode);
    }

    public void switchMode(int mode) {
        currentMode = mode;
        photoTab.setAlpha(mode == MODE_PHOTO ? 1f : 0.6f);
        videoTab.setAlpha(mode == MODE_VIDEO ? 1f : 0.6f);
        progressBar.setVisibility(mode == MODE_VIDEO ? VISIBLE : INVISIBLE);
        refreshTools();
    }

    public void hideModeTab() {
        modeTabs.setVisibility(INVISIBLE);
    }

    // ---- tools

    public void setTools(int[] tools, int[] supportModes) {
        toolModes.clear();
        if (tools != null && supportModes != null && tools.length == supportModes.length) {
            for (int i = 0; i < tools.length; i++) {
                if (tools[i] > 0 && tools[i] < TOOL_ICONS.length) {
                    toolModes.put(tools[i], supportModes[i]);
                }
            }
        }
        if (leftToolType > 0 && leftToolType < TOOL_ICONS.length) {
            toolModes.put(leftToolType, leftToolMode);
        }
        toolViews.clear();
        toolBar.removeAllViews();
        for (Map.Entry<Integer, Integer> entry : toolModes.entrySet()) {
            int type = entry.getKey();
            SSZCameraToolView view = new SSZCameraToolView(getContext(), null);
            view.setup(TOOL_ICONS[type], TOOL_TITLES[type]);
            view.setOnClickListener(v -> {
                if (toolCallback != null) {
                    toolCallback.onToolClick(type);
                }
            });
            int dp8 = DisplayUtils.dpToPx(getContext(), 8);
            view.setPadding(dp8, 0, dp8, 0);
            toolViews.put(type, view);
            toolBar.addView(view);
        }
        refreshTools();
    }

    /** The left-hand tool (of the type and modes) is one more tool of the bar. */
    public void setLeftTool(int toolType, int supportMode) {
        leftToolType = toolType;
        leftToolMode = supportMode;
        if (toolType > 0 && toolType < TOOL_ICONS.length && !toolModes.containsKey(toolType)) {
            int[] types = new int[toolModes.size() + 1];
            int[] modes = new int[types.length];
            int i = 0;
            for (Map.Entry<Integer, Integer> entry : toolModes.entrySet()) {
                types[i] = entry.getKey();
                modes[i++] = entry.getValue();
            }
            types[i] = toolType;
            modes[i] = supportMode;
            setTools(types, modes);
        }
    }

    public boolean hasTool(int mode, int toolType) {
        Integer modes = toolModes.get(toolType);
        return modes != null && (modes & mode) != 0;
    }

    private void refreshTools() {
        for (Map.Entry<Integer, SSZCameraToolView> entry : toolViews.entrySet()) {
            entry.getValue().setVisibility(hasTool(currentMode, entry.getKey()) ? VISIBLE : GONE);
        }
    }

    public void refreshTool(int mode, int toolType) {
        SSZCameraToolView view = toolViews.get(toolType);
        if (view != null) {
            view.setVisibility(hasTool(currentMode, toolType) ? VISIBLE : GONE);
        }
    }

    public void updateTool(int mode, int toolType, int iconRes, String title) {
        SSZCameraToolView view = toolViews.get(toolType);
        if (view != null && hasTool(mode, toolType)) {
            view.setIcon(iconRes);
            view.titleView.setText(title);
        }
    }

    public void setToolEnabled(int mode, int toolType, boolean enabled) {
        SSZCameraToolView view = toolViews.get(toolType);
        if (view != null && hasTool(mode, toolType)) {
            view.setEnabled(enabled);
        }
    }

    /** Shows the image at url (e.g. the picked magic's cover) as the tool's icon. */
    public void setToolCover(int toolType, String url) {
        SSZCameraToolView view = toolViews.get(toolType);
        if (view != null) {
            SSZMediaImageLoader.newRequest(getContext()).loadUrl(url)
                    .placeholder(TOOL_ICONS[toolType]).error(TOOL_ICONS[toolType]).into(view.iconView);
        }
    }

    public void resetToolCover(int toolType) {
        SSZCameraToolView view = toolViews.get(toolType);
        if (view != null) {
            view.setIcon(TOOL_ICONS[toolType]);
        }
    }

    public void hideToolBar() {
        toolBar.setVisibility(INVISIBLE);
    }

    // ---- gallery, camera, permission

    public void setEnableAlbum(boolean enabled) {
        albumEnabled = enabled;
        galleryEntry.setVisibility(enabled ? VISIBLE : INVISIBLE);
    }

    public void setGalleryPath(SSZLocalMedia media) {
        if (media != null) {
            SSZMediaImageLoader.newRequest(getContext()).loadPath("file://" + media.getPath())
                    .centerCrop().resize(galleryView.getLayoutParams().width, galleryView.getLayoutParams().height)
                    .into(galleryView);
        }
    }

    public void setGalleryText(String text) {
        galleryText.setText(text);
    }

    public void setIsFront(boolean front) {
        this.front = front;
    }

    public boolean isFrontCamera() {
        return front;
    }

    public void setHasPermission(boolean hasPermission) {
        this.hasPermission = hasPermission;
    }

    public void setCameraEnable(boolean enabled) {
        cameraEnabled = enabled;
        shutter.setEnabled(enabled);
        shutter.setAlpha(enabled ? 1f : DISABLED_ALPHA);
    }

    public void adaptRegion(AdaptRegion region) {
        if (region != null && region.isUseFunctionBottom()) {
            setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), region.getFunctionBottomHeight());
        }
    }

    // ---- progress (ms)

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
        progressBar.setMax(Math.max(1, maxProgress));
    }

    public void setMinDuration(int minDuration) {
        this.minDuration = minDuration;
    }

    /** The recorded length so far; reaching the longest recording stops it. */
    public void setDuration(int duration) {
        progress = duration;
        progressBar.setProgress(duration);
        if (recording && maxProgress > 0 && duration >= maxProgress) {
            if (recordCallback != null) {
                recordCallback.onMaxDurationReached();
            }
            longPressRecording = false;
            stopRecording(false);
        }
    }

    public int getProgress() {
        return progress;
    }

    public void resetProgress() {
        progress = 0;
        segmentEnds.clear();
        progressBar.setProgress(0);
    }

    /** The next button is usable once the recording is long enough (tooShort false). */
    public void updateNextState(int duration, boolean tooShort) {
        nextView.setAlpha(tooShort ? DISABLED_ALPHA : 1f);
    }

    public void showNextButton() {
        if (progress > 0) {
            nextView.setVisibility(VISIBLE);
            switchView.setVisibility(GONE);
        }
    }

    public void showMusicTip(int seconds) {
        tipView.setText(getContext().getString(R.string.media_sdk_camera_music_tip, seconds));
        tipView.setVisibility(VISIBLE);
        tipView.postDelayed(() -> tipView.setVisibility(GONE), 3000);
    }

    // ---- segments

    /** A clip was kept: its end is marked. */
    public void onSegmentRecorded(boolean locked) {
        if (segmentEnds.isEmpty() || segmentEnds.get(segmentEnds.size() - 1) != progress) {
            segmentEnds.add(progress);
        }
        hideModeTab();
        showSegmentControls();
    }

    public void onSegmentCompleted() {
        recording = false;
        if (segmentEnds.isEmpty() || segmentEnds.get(segmentEnds.size() - 1) != progress) {
            segmentEnds.add(progress);
        }
    }

    public void deleteLastSegment() {
        if (!segmentEnds.isEmpty()) {
            segmentEnds.remove(segmentEnds.size() - 1);
        }
        progress = segmentEnds.isEmpty() ? 0 : segmentEnds.get(segmentEnds.size() - 1);
        progressBar.setProgress(progress);
        if (segmentEnds.isEmpty()) {
            onRecordCleared(false);
        }
    }

    public void showSegmentControls() {
        controls.setVisibility(VISIBLE);
        galleryEntry.setVisibility(INVISIBLE);
        showNextButton();
    }

    // ---- record states

    public boolean isRecording() {
        return recording;
    }

    public boolean isPreparing() {
        return preparing;
    }

    public boolean isCountDownFinished() {
        return countDownFinished;
    }

    public void onCountDownStart() {
        preparing = true;
        countDownFinished = false;
    }

    /** The timer's countdown ended: the recording starts hands-free. */
    public void startRecordAfterCountDown() {
        preparing = false;
        countDownFinished = true;
        if (recordCallback == null || recordCallback.canStartRecord(currentMode)) {
            startRecording(true);
        }
        countDownFinished = false;
    }

    public void resetTimerState() {
        preparing = false;
        countDownFinished = false;
    }

    public void enterRecordingState() {
        toolBar.setVisibility(INVISIBLE);
        modeTabs.setVisibility(INVISIBLE);
        galleryEntry.setVisibility(INVISIBLE);
        switchView.setVisibility(INVISIBLE);
        nextView.setVisibility(GONE);
    }

    public void startRecordAnim() {
        shutter.animate().scaleX(1.2f).scaleY(1.2f).setDuration(200).start();
    }

    public void stopRecordAnim() {
        shutter.animate().scaleX(1f).scaleY(1f).setDuration(200).start();
    }

    public void resetRecordButton() {
        recording = false;
        longPressRecording = false;
        stopRecordAnim();
    }

    public void restoreRecordButton() {
        preparing = false;
        shutter.setVisibility(VISIBLE);
        setCameraEnable(true);
    }

    public void resetRecordState() {
        resetRecordButton();
        resetTimerState();
        resetProgress();
        showControls();
    }

    public void onRecordFinish() {
        recording = false;
        longPressRecording = false;
        stopRecordAnim();
    }

    /** Every clip is gone: the bar is back to its first state. */
    public void onRecordCleared(boolean locked) {
        resetProgress();
        resetRecordButton();
        nextView.setVisibility(GONE);
        switchView.setVisibility(VISIBLE);
        galleryEntry.setVisibility(albumEnabled ? VISIBLE : INVISIBLE);
        toolBar.setVisibility(VISIBLE);
        modeTabs.setVisibility(VISIBLE);
    }

    /** The bar's controls as they are outside a recording. */
    public void showControls() {
        controls.setVisibility(VISIBLE);
        shutter.setVisibility(VISIBLE);
        boolean hasClips = !segmentEnds.isEmpty();
        switchView.setVisibility(hasClips ? GONE : VISIBLE);
        galleryEntry.setVisibility(!hasClips && albumEnabled ? VISIBLE : INVISIBLE);
        toolBar.setVisibility(VISIBLE);
        modeTabs.setVisibility(hasClips ? INVISIBLE : VISIBLE);
        if (hasClips) {
            nextView.setVisibility(VISIBLE);
        }
    }

    /** A panel (magic, beauty) covers the bar. */
    public void onPanelShow() {
        setVisibility(INVISIBLE);
    }

    public void onPanelHide() {
        setVisibility(VISIBLE);
    }
}
