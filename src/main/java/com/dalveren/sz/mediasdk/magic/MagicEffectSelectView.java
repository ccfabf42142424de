/*
 * Magic effect picker of the magic-effect edit page and of the camera's magic panel
 * (magic_effect_select_view). When it first opens it shows the job's magic list (a
 * MagicEffectListFragment of the camera magics) in its content area. It keeps the magics it offers
 * besides (the camera mode's default magic and a recommended one), the magic picked now and the one
 * picked when the panel opened, and tells its MagicEffectSelectCallback what a pick does.
 */
package com.dalveren.sz.mediasdk.magic;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.dalveren.sz.mediasdk.mediautils.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class MagicEffectSelectView extends FrameLayout {

    /** Photo camera mode; 2 is the video mode. */
    private static final int MODE_PHOTO = 1;
    private static final int MODE_VIDEO = 2;

    public String jobId = "";
    public int cameraMode = MODE_PHOTO;
    /** The third value onShow got (the page's tab or the number of clips taken). */
    public int showIndex;
    public MagicEffectSelectCallback selectCallback;
    public SSZMediaMagicEffectEntity defaultPhotoMagic;
    public SSZMediaMagicEffectEntity defaultVideoMagic;
    public SSZMediaMagicEffectEntity recommendedMagic;
    public SSZMediaMagicEffectEntity selectedMagic;
    /** The magic picked when the panel last opened. */
    public SSZMediaMagicEffectEntity magicAtShow;
    /** The magics offered, in order: the recommended one, then the mode's default one. */
    public final List<SSZMediaMagicEffectEntity> magicList = new ArrayList<>();
    /** Camera magics (the list's magic type 0). */
    private static final int CAMERA_MAGIC_TYPE = 0;
    public final FrameLayout listContainer;
    public MagicEffectListFragment listFragment;

    public MagicEffectSelectView(Context context) {
        this(context, null);
    }

    public MagicEffectSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        listContainer = new FrameLayout(context);
        listContainer.setId(View.generateViewId());
        addView(listContainer, new LayoutParams(LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(context, 280)));
    }

    /** Puts the job's magic list into the content area, once, when the page can host it. */
    private void showMagicList() {
        if (listFragment != null || !(getContext() instanceof FragmentActivity)) {
            return;
        }
        FragmentActivity activity = (FragmentActivity) getContext();
        if (activity.isFinishing() || activity.getSupportFragmentManager().isStateSaved()) {
            return;
        }
        MagicEffectListFragment fragment = MagicEffectListFragment.newInstance(CAMERA_MAGIC_TYPE, "", "",
                jobId, cameraMode, showIndex, 0, 0);
        fragment.setLoader(new MagicEffectLoader(jobId, CAMERA_MAGIC_TYPE));
        fragment.setSelectListener(new MagicSelectListener() {
            @Override
            public void onMagicEffectApplied() {
                // The magic is applied once its files are ready (onMagicEffectReady).
            }

            @Override
            public void onMagicEffectReady(SSZMediaMagicEffectEntity entity) {
                select(entity, magicList.indexOf(entity), true, selectedMagic != null);
            }

            @Override
            public void onMagicEffectDeselected(SSZMediaMagicEffectEntity entity) {
                resetSelection();
            }
        });
        activity.getSupportFragmentManager().beginTransaction()
                .add(listContainer.getId(), fragment)
                .commitAllowingStateLoss();
        listFragment = fragment;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public void setMagicEffectSelectCallback(MagicEffectSelectCallback callback) {
        this.selectCallback = callback;
    }

    public void setCameraMode(int mode) {
        cameraMode = mode;
        refreshMagicList();
    }

    /** The camera mode changed to index (1 photo, 2 video): its default magic is offered. */
    public void updateModeIndex(int index) {
        setCameraMode(index);
        refreshDefaultMagic();
    }

    public void setRecommendedMagic(SSZMediaMagicEffectEntity entity) {
        recommendedMagic = entity;
        refreshMagicList();
    }

    public void setDefaultPhotoMagic(SSZMediaMagicEffectEntity entity) {
        defaultPhotoMagic = entity;
    }

    public void setDefaultVideoMagic(SSZMediaMagicEffectEntity entity) {
        defaultVideoMagic = entity;
    }

    private SSZMediaMagicEffectEntity getDefaultMagic() {
        return cameraMode == MODE_VIDEO ? defaultVideoMagic : defaultPhotoMagic;
    }

    private void refreshMagicList() {
        magicList.clear();
        if (recommendedMagic != null) {
            magicList.add(recommendedMagic);
        }
        SSZMediaMagicEffectEntity defaultMagic = getDefaultMagic();
        if (defaultMagic != null) {
            magicList.add(defaultMagic);
        }
    }

    /** Applies the camera mode's default magic when nothing is picked or a default one is. */
    public void refreshDefaultMagic() {
        refreshMagicList();
        SSZMediaMagicEffectEntity defaultMagic = getDefaultMagic();
        if (defaultMagic == null || defaultMagic == selectedMagic) {
            return;
        }
        if (selectedMagic == null || selectedMagic.isDefaultMagic()) {
            select(defaultMagic, magicList.indexOf(defaultMagic), false, true);
        }
    }

    /** The panel opens (source 0: the camera) in camera mode mode; a recommended magic is picked. */
    public void onShow(int source, int mode, int index) {
        showIndex = index;
        magicAtShow = selectedMagic;
        setCameraMode(mode);
        showMagicList();
        if (recommendedMagic != null && recommendedMagic != selectedMagic) {
            select(recommendedMagic, magicList.indexOf(recommendedMagic), false, true);
        }
    }

    public void onHide() {
        recommendedMagic = null;
        refreshMagicList();
    }

    public boolean isMagicInfoChanged() {
        return magicAtShow != selectedMagic;
    }

    /** How the magic changed while the panel was open: "add", "remove" or "change". */
    public String getMagicInfoActionType() {
        if (magicAtShow == null) {
            return "add";
        }
        if (selectedMagic == null) {
            return "remove";
        }
        return "change";
    }

    public SSZMediaMagicEffectEntity getMagicEntity(int position) {
        if (position < 0 || position >= magicList.size()) {
            return null;
        }
        return magicList.get(position);
    }

    /** Picks the offered magic of that name. */
    public void selectMagic(String magicName) {
        for (int i = 0; i < magicList.size(); i++) {
            SSZMediaMagicEffectEntity entity = magicList.get(i);
            if (TextUtils.equals(entity.getName(), magicName)) {
                select(entity, i, true, false);
                return;
            }
        }
    }

    /** Picks the offered magic with that uuid; magicIds are the ids the caller knows the magic by. */
    public void applyMagicIds(String uuid, String magicIds) {
        for (int i = 0; i < magicList.size(); i++) {
            SSZMediaMagicEffectEntity entity = magicList.get(i);
            if (TextUtils.equals(entity.getUuid(), uuid)) {
                select(entity, i, false, false);
                return;
            }
        }
    }

    /**
     * A pick: the callback may take it over; otherwise the magic is applied, and a magic with its
     * own music is handed on with it.
     */
    public void select(SSZMediaMagicEffectEntity entity, int position, boolean manual, boolean change) {
        MagicEffectSelectCallback callback = selectCallback;
        if (callback != null && callback.interceptMagicSelect(entity, position)) {
            return;
        }
        selectedMagic = entity;
        if (callback == null) {
            return;
        }
        if (manual) {
            callback.magicClick(entity);
        }
        if (!TextUtils.isEmpty(entity.getMusicId())) {
            callback.magicWithMusic(entity);
        }
        callback.applyMagic(entity, manual, change);
        callback.onSelect(entity, manual);
    }

    /** No magic is picked any more. */
    public void resetSelection() {
        if (selectedMagic == null) {
            return;
        }
        selectedMagic = null;
        if (selectCallback != null) {
            selectCallback.clearAppliedMagic();
            selectCallback.onUnselect();
        }
    }

    public void release() {
        selectCallback = null;
        magicList.clear();
        if (listFragment != null && getContext() instanceof FragmentActivity) {
            FragmentActivity activity = (FragmentActivity) getContext();
            if (!activity.getSupportFragmentManager().isDestroyed()) {
                activity.getSupportFragmentManager().beginTransaction().remove(listFragment)
                        .commitAllowingStateLoss();
            }
        }
        listFragment = null;
    }

    /** Hears what happens to the magic effects picked in the lists of this view. */
    public interface MagicSelectListener {
        /** The picked effect was applied (or a pick was repeated). */
        void onMagicEffectApplied();

        /** The picked effect's files are ready at its magic path. */
        void onMagicEffectReady(SSZMediaMagicEffectEntity entity);

        void onMagicEffectDeselected(SSZMediaMagicEffectEntity entity);
    }

    /**
     * Hears the picks of this view. The camera page listens to onSelect / onUnselect, the camera's
     * magic panel to the rest; a listener keeps the empty default of what it does not need.
     */
    public interface MagicEffectSelectCallback {
        /** A magic was picked; byUser when the user picked it. */
        default void onSelect(SSZMediaMagicEffectEntity entity, boolean byUser) {
        }

        default void onUnselect() {
        }

        default void clearAppliedMagic() {
        }

        default void magicClick(SSZMediaMagicEffectEntity entity) {
        }

        default void magicWithMusic(SSZMediaMagicEffectEntity entity) {
        }

        /** True when the listener takes the pick over (the view then applies nothing). */
        default boolean interceptMagicSelect(SSZMediaMagicEffectEntity entity, int position) {
            return false;
        }

        default boolean interceptMagicPreview(SSZMediaMagicEffectEntity entity) {
            return false;
        }

        default void showCenterToast(String content, boolean isMagicTriggerAction) {
        }

        default void applyMagic(SSZMediaMagicEffectEntity entity, boolean isManualClick, boolean isChange) {
        }

        default void togglePanel(boolean isShow) {
        }

        default void applyMagicFromGallery(SSZMediaMagicEffectEntity entity) {
        }
    }
}
