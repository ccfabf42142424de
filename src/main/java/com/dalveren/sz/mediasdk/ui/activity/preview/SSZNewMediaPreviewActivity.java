package com.dalveren.sz.mediasdk.ui.activity.preview;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dalveren.sz.mediasdk.config.SSZMediaGlobalConfig;
import com.dalveren.sz.mediasdk.data.MusicInfo;
import com.dalveren.sz.mediasdk.editpage.SSZMultipleEditActivity;
import com.dalveren.sz.mediasdk.media.SSZLocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * The multi-pick album's full-screen preview: pages through the folder's media, the badge picks or
 * drops the media shown, and confirm opens the edit page with the picks (the media shown when
 * nothing is picked). Back hands the picks to the album (SSZMediaActivity) as the result.
 */
public class SSZNewMediaPreviewActivity extends SSZBaseMediaPreviewActivity {

    public static final String PREVIEW_KEY = "SSZNewMediaPreviewActivity";

    /**
     * The lists for the next page to open: a folder can hold more media than an Intent carries,
     * so they are handed over here, as copies the page may clear.
     */
    private static ArrayList<SSZLocalMedia> pendingMedia;
    private static ArrayList<SSZLocalMedia> pendingSelected;

    public ArrayList<SSZLocalMedia> mediaList = new ArrayList<>();
    public ArrayList<SSZLocalMedia> selectedList = new ArrayList<>();
    public ArrayList<SSZLocalMedia> initialSelected = new ArrayList<>();

    public static void start(Activity activity, List<SSZLocalMedia> allMedias, List<SSZLocalMedia> selectedMedias,
            int position, SSZMediaGlobalConfig config, MusicInfo musicInfo) {
        if (activity == null) {
            return;
        }
        pendingMedia = allMedias == null ? new ArrayList<>() : new ArrayList<>(allMedias);
        pendingSelected = selectedMedias == null ? new ArrayList<>() : new ArrayList<>(selectedMedias);
        Bundle bundle = new Bundle();
        bundle.putParcelable("config", config);
        bundle.putInt("default_position", position);
        if (musicInfo != null) {
            bundle.putParcelable("music_info", musicInfo);
        }
        Intent intent = new Intent(activity, SSZNewMediaPreviewActivity.class);
        intent.putExtra("SMediaPreview", bundle);
        activity.startActivityForResult(intent, 104);
    }

    @Override
    public void bindLayout() {
        if (pendingMedia != null) {
            mediaList = pendingMedia;
        }
        if (pendingSelected != null) {
            selectedList = pendingSelected;
        }
        pendingMedia = null;
        pendingSelected = null;
        initialSelected = new ArrayList<>(selectedList);
    }

    @Override
    public void initView() {
        setConfirmEnabled(!mediaList.isEmpty());
        updateSelectIndex(getCurrentPosition());
    }

    @Override
    public void onPageChanged(int position) {
        updateSelectIndex(position);
    }

    @Override
    public List<SSZLocalMedia> getMediaList() {
        return mediaList;
    }

    @Override
    public List<SSZLocalMedia> getSelectedList() {
        return selectedList;
    }

    @Override
    public int getSelectedCount() {
        return selectedList.size();
    }

    @Override
    public boolean isSelectionChanged() {
        return !initialSelected.equals(selectedList);
    }

    /** A tap on the index badge of a picked media drops it. */
    @Override
    public void onSelectIconAction(View targetView, SSZLocalMedia media) {
        toggleSelection(media);
    }

    /** A tap on the empty check picks the media when it passes the album's checks. */
    @Override
    public void onSelectIconAction2(View targetView, SSZLocalMedia media) {
        toggleSelection(media);
    }

    public final void toggleSelection(SSZLocalMedia media) {
        int index = indexOfMediaPath(media.getPath());
        if (index >= 0) {
            selectedList.remove(index);
            trackSelectState(false, getCurrentPosition());
        } else {
            if (!checkMediaValid(media, -1)) {
                return;
            }
            selectedList.add(media);
            trackSelectState(true, getCurrentPosition());
        }
        updateSelectIndex(getCurrentPosition());
        updateConfirmText();
    }

    @Override
    public boolean onConfirmClick(View confirmButton) {
        if (selectedList.isEmpty()) {
            SSZLocalMedia media = getCurrentMedia();
            if (media == null || !checkMediaValid(media, -1)) {
                return false;
            }
            selectedList.add(media);
            updateSelectIndex(getCurrentPosition());
            updateConfirmText();
        }
        SSZMultipleEditActivity.Launcher.startFromAlbum(this, new ArrayList<>(selectedList), getConfig(),
                musicInfo, PREVIEW_KEY);
        return true;
    }

    @Override
    public String getPreviewKey() {
        return PREVIEW_KEY;
    }

    @Override
    public String getTrackPageKey() {
        return "album_preview";
    }
}
