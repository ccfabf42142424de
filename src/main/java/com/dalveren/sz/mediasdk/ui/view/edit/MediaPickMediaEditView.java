/*
 * Edit page content of the edit-media and draft-box pages (media_edit_view): it plays the media
 * being edited (the first of the page's EditMediaParams), holds it as the current entity that the
 * page saves, and reports the page's views. The page drives it: init once the media is ready,
 * refreshMedia when a child page changed the media, stopPlayback/onExit/release when it leaves.
 * While a save runs (setSaving) the view takes no touches. Panels are the child views the page
 * adds on top of the player; dismissPopups hides them.
 */
package com.dalveren.sz.mediasdk.ui.view.edit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.dalveren.sz.mediasdk.data.AdaptRegion;
import com.dalveren.sz.mediasdk.ui.view.EditMediaParams;
import com.dalveren.sz.mediasdk.ui.view.bottombar.MediaEditBottomBarEntity;
import com.dalveren.sz.mediasdk.util.JobIdUtils;
import com.dalveren.sz.mediasdk.util.track.BiTrack;
import com.dalveren.sz.mediasdk.util.track.TrackReporter;
import com.dalveren.sz.mediasdk.util.track.TrackUtils;

public class MediaPickMediaEditView extends FrameLayout {

    /** What the view asks of its page: go back, or leave once the edit is confirmed. */
    public interface EditViewCallback {
        void onBack();

        void onConfirm();
    }

    private static final String PAGE = "video_edit_page";

    /** The params of the media being edited, handed in by the page that shows the view. */
    private EditMediaParams editMediaParams;
    private EditViewCallback editViewCallback;
    private BiTrack biTrack;
    private Activity activity;
    private VideoView playerView;
    private int playPosition;
    private boolean saving;

    public MediaPickMediaEditView(Context context) {
        super(context);
    }

    public MediaPickMediaEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditMediaParams getEditMediaParams() {
        return editMediaParams;
    }

    public void setEditMediaParams(EditMediaParams editMediaParams) {
        this.editMediaParams = editMediaParams;
    }

    public void setMediaEditView(EditViewCallback callback) {
        this.editViewCallback = callback;
    }

    public void setBITrack(BiTrack biTrack) {
        this.biTrack = biTrack;
    }

    public void init(EditMediaParams params, Activity activity) {
        this.editMediaParams = params;
        this.activity = activity;
        if (playerView == null) {
            playerView = new VideoView(getContext());
            playerView.setOnPreparedListener(mp -> mp.setLooping(true));
            addView(playerView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        refreshMedia();
    }

    /** The media the page edits and saves, null before init or without media. */
    public MediaEditBottomBarEntity getCurrentEntity() {
        if (editMediaParams == null || editMediaParams.getMediaArrayList() == null
                || editMediaParams.getMediaArrayList().isEmpty()) {
            return null;
        }
        return editMediaParams.getMediaArrayList().get(0);
    }

    /** Plays the current entity's media again from its start, e.g. after the trim page changed it. */
    public void refreshMedia() {
        MediaEditBottomBarEntity entity = getCurrentEntity();
        if (playerView == null || entity == null || entity.getPath() == null) {
            return;
        }
        playPosition = 0;
        playerView.setVideoPath(entity.getPath());
        playerView.start();
    }

    /** Stops the player and keeps its position, so the saved entity is the one on screen. */
    public void prepareSave() {
        if (playerView != null) {
            playPosition = playerView.getCurrentPosition();
            playerView.pause();
        }
    }

    public void setSaving(boolean saving) {
        this.saving = saving;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return saving || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return saving || super.onTouchEvent(event);
    }

    /** The text page answered: the player goes on where it stopped, with the entity it edited. */
    public void onTextEditResult(Intent data, boolean isOk) {
        if (isOk) {
            refreshMedia();
        } else {
            resumePlayback();
        }
    }

    /** A child edit page was left without a change. */
    public void onEditCanceled(boolean resume) {
        if (resume) {
            resumePlayback();
        }
    }

    private void resumePlayback() {
        if (playerView != null && !playerView.isPlaying()) {
            playerView.seekTo(playPosition);
            playerView.start();
        }
    }

    /** Lays the content out below the cutout; the page's publish menu keeps the bottom bar's room. */
    public void adaptNotch(AdaptRegion region, boolean hasPublishMenu) {
        if (region == null) {
            return;
        }
        int top = region.getMarginTop() + (region.isUseStatusBar() ? region.getStatusBarHeight() : 0);
        int bottom = hasPublishMenu && region.isUseFunctionBottom() ? region.getFunctionBottomHeight() : 0;
        setPadding(getPaddingLeft(), top, getPaddingRight(), bottom);
    }

    /** Hides the panels shown over the player. */
    public void dismissPopups() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != playerView && child.getVisibility() == VISIBLE) {
                child.setVisibility(GONE);
            }
        }
    }

    public boolean isPanelShowing() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != playerView && child.getVisibility() == VISIBLE) {
                return true;
            }
        }
        return false;
    }

    /** True while a dialog window has the focus over the page's window. */
    public boolean isDialogShowing() {
        return activity != null && !activity.hasWindowFocus() && !activity.isFinishing();
    }

    /** True while the soft keyboard takes more than a quarter of the window. */
    public boolean isKeyboardShowing() {
        View root = getRootView();
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        return root.getHeight() - visible.bottom > root.getHeight() / 4;
    }

    /**
     * Back on the page: a shown panel is closed first (true: handled here); otherwise the page
     * decides (false). force hands the back to the page's callback.
     */
    public boolean handleBack(boolean force) {
        if (isPanelShowing()) {
            dismissPopups();
            return true;
        }
        if (force && editViewCallback != null) {
            editViewCallback.onBack();
            return true;
        }
        return false;
    }

    public void stopPlayback() {
        if (playerView != null) {
            playerView.stopPlayback();
        }
    }

    /** The page is left: playback ends and the exit is reported. */
    public void onExit() {
        stopPlayback();
        if (biTrack != null && editMediaParams != null) {
            biTrack.reportPageExit(editMediaParams.getJobId(), mediaType(), 0);
        }
    }

    public void release() {
        stopPlayback();
        activity = null;
        editViewCallback = null;
    }

    /** The page shows (first: it opened, else a child page came back). */
    public void reportPageView(boolean first) {
        if (editMediaParams == null) {
            return;
        }
        String jobId = editMediaParams.getJobId();
        String prePage = TrackUtils.getPrePageName(jobId, editMediaParams.getRouteSubPageName());
        if (first) {
            TrackReporter.getInstance().reportPageEnter(JobIdUtils.getBusinessId(jobId), PAGE, prePage, jobId);
        } else {
            TrackReporter.getInstance().reportPageView(JobIdUtils.getBusinessId(jobId), PAGE, prePage, jobId);
        }
    }

    /** The edited media is seen again (after the trim page changed it). */
    public void reportImpression() {
        if (biTrack != null && editMediaParams != null) {
            biTrack.reportPageEnter(editMediaParams.getJobId(), mediaType(), 0, null, null, true);
        }
    }

    private String mediaType() {
        MediaEditBottomBarEntity entity = getCurrentEntity();
        return entity != null && "image".equals(entity.getPictureType()) ? "photo" : "video";
    }
}
