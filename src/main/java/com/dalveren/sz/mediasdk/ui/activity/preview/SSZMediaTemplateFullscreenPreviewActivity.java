package com.dalveren.sz.mediasdk.ui.activity.preview;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.dalveren.sz.mediasdk.config.SSZMediaGlobalConfig;
import com.dalveren.sz.mediasdk.data.SSZMediaTemplateEntity;
import com.dalveren.sz.mediasdk.data.SSZTemplatePreviewParams;
import com.dalveren.sz.mediasdk.media.SSZLocalMedia;
import com.dalveren.sz.mediasdk.ui.activity.SSZSspTemplatePreviewActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The template album's full-screen preview: pages through the given media, and the badge shows
 * which template slot holds the media shown (1-based). Tapping the badge empties that slot, and
 * tapping the empty check puts the media into the current slot (or the first empty one). Back
 * hands the slots to the template album (SSZMediaTemplateAlbumActivity reads
 * "preview_result_selected_list"); confirm opens the template preview with the filled slots.
 */
public class SSZMediaTemplateFullscreenPreviewActivity extends SSZBaseMediaPreviewActivity {

    public static final String PREVIEW_KEY = "SSZMediaTemplateFullscreenPreviewActivity";

    /**
     * Handed to the next page to open: the media to page through, a copy of the slots, and the
     * template's preview params (its entities are the album's own, so confirm updates them).
     */
    private static ArrayList<SSZLocalMedia> pendingMedia;
    private static ArrayList<SSZLocalMedia> pendingSlots;
    private static SSZTemplatePreviewParams pendingParams;

    public ArrayList<SSZLocalMedia> mediaList = new ArrayList<>();
    /** One entry per template slot, in slot order; an empty slot holds a media without a path. */
    public ArrayList<SSZLocalMedia> slots = new ArrayList<>();
    public ArrayList<String> initialPaths = new ArrayList<>();
    public SSZTemplatePreviewParams previewParams;
    /** The slot the next pick goes to; -1 for the first empty one. */
    public int currentSlot = -1;

    public static void start(Activity activity, List<SSZLocalMedia> previewMedias, List<SSZLocalMedia> slotMedias,
            int position, SSZMediaGlobalConfig config, SSZTemplatePreviewParams params, int currentSlot) {
        if (activity == null) {
            return;
        }
        pendingMedia = previewMedias == null ? new ArrayList<>() : new ArrayList<>(previewMedias);
        pendingSlots = slotMedias == null ? new ArrayList<>() : new ArrayList<>(slotMedias);
        pendingParams = params;
        Bundle bundle = new Bundle();
        bundle.putParcelable("config", config);
        bundle.putInt("default_position", position);
        bundle.putInt("current_slot", currentSlot);
        Intent intent = new Intent(activity, SSZMediaTemplateFullscreenPreviewActivity.class);
        intent.putExtra("SMediaPreview", bundle);
        activity.startActivityForResult(intent, 104);
    }

    @Override
    public void bindLayout() {
        if (pendingMedia != null) {
            mediaList = pendingMedia;
        }
        if (pendingSlots != null) {
            slots = pendingSlots;
        }
        previewParams = pendingParams;
        pendingMedia = null;
        pendingSlots = null;
        pendingParams = null;
        Bundle bundle = getIntent().getBundleExtra("SMediaPreview");
        if (bundle != null) {
            currentSlot = bundle.getInt("current_slot", -1);
        }
        initialPaths = slotPaths();
    }

    @Override
    public void initView() {
        setConfirmEnabled(getSelectedCount() > 0);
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
        return slots;
    }

    /** The filled slots. */
    @Override
    public int getSelectedCount() {
        int count = 0;
        for (SSZLocalMedia slot : slots) {
            if (slot != null && !TextUtils.isEmpty(slot.getPath())) {
                count++;
            }
        }
        return count;
    }

    @Override
    public boolean isSelectionChanged() {
        return !initialPaths.equals(slotPaths());
    }

    /** A tap on the slot badge empties the slot; the other slots keep their places. */
    @Override
    public void onSelectIconAction(View targetView, SSZLocalMedia media) {
        int index = indexOfMediaPath(media.getPath());
        if (index < 0) {
            return;
        }
        slots.set(index, new SSZLocalMedia());
        currentSlot = index;
        trackSelectState(false, getCurrentPosition());
        refreshSelection();
    }

    /** A tap on the empty check puts the media into the current slot, or the first empty one. */
    @Override
    public void onSelectIconAction2(View targetView, SSZLocalMedia media) {
        int target = currentSlot >= 0 && currentSlot < slots.size() && TextUtils.isEmpty(slots.get(currentSlot).getPath())
                ? currentSlot : firstEmptySlot();
        if (target < 0) {
            showMaxCountError(slots.size());
            return;
        }
        if (!checkMediaValid(media, getSelectedCount())) {
            return;
        }
        slots.set(target, media);
        currentSlot = firstEmptySlot();
        trackSelectState(true, getCurrentPosition());
        refreshSelection();
    }

    @Override
    public boolean onConfirmClick(View confirmButton) {
        if (previewParams == null || getSelectedCount() == 0) {
            return false;
        }
        List<SSZMediaTemplateEntity> entities = previewParams.getTemplateEntityList();
        if (entities != null) {
            for (int i = 0; i < entities.size() && i < slots.size(); i++) {
                entities.get(i).setData(slots.get(i));
            }
        }
        SSZSspTemplatePreviewActivity.openPreview(this, previewParams, getConfig(), null,
                previewParams.getTemplateId(), PREVIEW_KEY);
        return true;
    }

    @Override
    public String getPreviewKey() {
        return PREVIEW_KEY;
    }

    @Override
    public String getTrackPageKey() {
        return "template_album_preview";
    }

    private void refreshSelection() {
        updateSelectIndex(getCurrentPosition());
        updateConfirmText();
        setConfirmEnabled(getSelectedCount() > 0);
    }

    private int firstEmptySlot() {
        for (int i = 0; i < slots.size(); i++) {
            if (slots.get(i) == null || TextUtils.isEmpty(slots.get(i).getPath())) {
                return i;
            }
        }
        return -1;
    }

    private ArrayList<String> slotPaths() {
        ArrayList<String> paths = new ArrayList<>();
        for (SSZLocalMedia slot : slots) {
            paths.add(slot == null || slot.getPath() == null ? "" : slot.getPath());
        }
        return paths;
    }
}
