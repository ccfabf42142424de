/*
 * Hosts the sticker and text-overlay editing surface drawn over a media preview: it sizes a
 * sticker container to fit the source inside the UI area, tracks each sticker's time window, and
 * decides from the playback position which stickers are visible. Stickers live in a
 * MediaStickerInstance with text and GIF plugins, while a StickerPresenter applies changes to the
 * player. Time windows are kept in stickerTrimParams and pre-rendered images in
 * stickerCompressEntitys; both feed appendStickerCompressEntity, which writes the render list into
 * the MediaEditBottomBarEntity for export. Touch handling, tooltips and the text editor pause and
 * resume playback and GIF animation. Music, voice effect and volume controllers get the job id,
 * entity and params forwarded to them.
 */
package com.dalveren.sz.mediasdk.ui.view.edit;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.ixtefen.android.appkit.tools.ResourceUtils;
import com.google.gson.JsonObject;
import com.dalveren.sz.mediasdk.LayoutRes;
import com.dalveren.sz.mediasdk.SSZMediaJob;
import com.dalveren.sz.mediasdk.SSZMediaManager;
import com.dalveren.sz.mediasdk.StringRes;
import com.dalveren.sz.mediasdk.ViewIds;
import com.dalveren.sz.mediasdk.bgm.trim.TrimAudioParams;
import com.dalveren.sz.mediasdk.data.AdaptRegion;
import com.dalveren.sz.mediasdk.data.MusicInfo;
import com.dalveren.sz.mediasdk.data.SSZTrimmerEntity;
import com.dalveren.sz.mediasdk.event.EditToolClickEvent;
import com.dalveren.sz.mediasdk.event.TrimPageClosedEvent;
import com.dalveren.sz.mediasdk.mediautils.utils.SafeRunnableWrapper;
import com.dalveren.sz.mediasdk.mediautils.utils.ColorParser;
import com.dalveren.sz.mediasdk.mediautils.utils.FileUtils;
import com.dalveren.sz.mediasdk.mediautils.utils.StringUtils;
import com.dalveren.sz.mediasdk.mediautils.utils.log.Logger;
import com.dalveren.sz.mediasdk.sticker.StickerType;
import com.dalveren.sz.mediasdk.sticker.framwork.common.utils.StickerTouchUtils;
import com.dalveren.sz.mediasdk.sticker.framwork.model.StickerVm;
import com.dalveren.sz.mediasdk.sticker.framwork.plugin.imageplugin.ImageStickerVm;
import com.dalveren.sz.mediasdk.trim.data.TrimVideoParams;
import com.dalveren.sz.mediasdk.ui.activity.SSZMediaStickerDurationActivity;
import com.dalveren.sz.mediasdk.ui.activity.textsticker.TextEditInfo;
import com.dalveren.sz.mediasdk.ui.activity.textsticker.TextEditView;
import com.dalveren.sz.mediasdk.ui.view.EditMediaParams;
import com.dalveren.sz.mediasdk.ui.view.StickerPresenter;
import com.dalveren.sz.mediasdk.ui.view.bottombar.MediaEditBottomBarEntity;
import com.dalveren.sz.mediasdk.ui.view.bottombar.MediaRenderEntity;
import com.dalveren.sz.mediasdk.ui.view.edit.duration.SSZMediaStickerTrimParam;
import com.dalveren.sz.mediasdk.ui.view.edit.gif.EditorHolder;
import com.dalveren.sz.mediasdk.ui.view.edit.gif.GifStickerVm;
import com.dalveren.sz.mediasdk.ui.view.edit.gif.SSZMediaGifImageView;
import com.dalveren.sz.mediasdk.ui.view.edit.line.MediaPickEditLineView;
import com.dalveren.sz.mediasdk.ui.view.edit.music.MusicEditController;
import com.dalveren.sz.mediasdk.ui.view.edit.sticker.MediaStickerInstance;
import com.dalveren.sz.mediasdk.ui.view.edit.sticker.SSZMediaStickerContainer;
import com.dalveren.sz.mediasdk.ui.view.edit.sticker.StickerCompressEntity;
import com.dalveren.sz.mediasdk.ui.view.edit.sticker.StickerCompressManager;
import com.dalveren.sz.mediasdk.ui.view.edit.text.EditTextController;
import com.dalveren.sz.mediasdk.ui.view.edit.tooltip.hint.HintTooltipHelper;
import com.dalveren.sz.mediasdk.ui.view.edit.tooltip.hint.HintTooltipView;
import com.dalveren.sz.mediasdk.ui.view.edit.tooltip.sticker.MenuItem;
import com.dalveren.sz.mediasdk.ui.view.edit.tooltip.sticker.StickerMenuConfig;
import com.dalveren.sz.mediasdk.ui.view.edit.tooltip.sticker.StickerMenuView;
import com.dalveren.sz.mediasdk.ui.view.edit.tooltip.sticker.StickerTooltipView;
import com.dalveren.sz.mediasdk.ui.view.edit.tts.TtsHelper;
import com.dalveren.sz.mediasdk.ui.view.fontpicker.FontStyleManager;
import com.dalveren.sz.mediasdk.util.track.BiTrack;
import com.dalveren.sz.mediasdk.util.track.BiTrackFactory;
import com.dalveren.sz.mediasdk.util.track.TrackReporter;
import com.dalveren.sz.mediasdk.util.track.TrackUtils;
import com.dalveren.sz.mediasdk.volume.VolumeController;
import com.dalveren.sz.mediasdk.vioceeffect.VoiceEffectController;
import com.dalveren.sz.mediasdk.widget.SSZDisableMultiFingerView;
import com.dalveren.sz.sszplayer.SSZBusinessVideoPlayer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The constructor registers this view with the default EventBus, and only release unregisters it,
 * so the owner must call release when the layer is discarded or the bus keeps a reference to it.
 * setEntity, setPickEditView and adjustLayout must run before touch or sticker work, because many
 * methods use entity, pickEditView and adaptRegion without null checks.
 */
public class EditLayer extends FrameLayout {

    private static final String TAG = "EditLayer";

    private String jobId = "";

    private String businessId;

    private Context context;

    private View rootView;

    /**
     * 删除
     */
    private RelativeLayout deleteView;

    private FrameLayout sourceViewFrame;

    /**
     * Holds the sticker views and the sticker menu; adjustLayout sizes it to the fitted media
     * area, and its measured size is written into every compress entity.
     */
    private SSZMediaStickerContainer itemContainer;


    private MediaPickEditLineView lineView;

    /**
     * Offset and size of the fitted media area inside the UI area, set by adjustLayout and copied
     * onto each sticker by applyUiMetrics.
     */
    private int containerLeft;
    private int containerTop;
    private int containerWidth;
    private int containerHeight;

    private SSZBusinessVideoPlayer sourceVideoPlayer;

    private PickEditView pickEditView;

    private EditMediaParams editMediaParams;

    private VoiceEffectController voiceEffectController;

    private MusicEditController musicController;
    private VolumeController volumeController;

    /**
     * 选定的贴纸
     */
    private StickerVm editStickerVm;

    /**
     * Cached compress entities keyed by sticker, which appendStickerCompressEntity reuses for
     * non-GIF stickers. Editing an existing text sticker removes its entry and deletes the entry's
     * file so a fresh image is produced.
     */
    private final Map<StickerVm, StickerCompressEntity> stickerCompressEntitys = new ConcurrentHashMap<>();

    /**
     * 操作过后的贴纸及对应裁剪信息
     */
    private final Map<StickerVm, TrimVideoParams> stickerTrimParams = new HashMap<>();

    /**
     * Scaled touch slop in pixels; a finger that moves no further than this between down and up
     * counts as a tap in dispatchTouchEvent.
     */
    private int touchSlop = 0;

    private HintTooltipView hintTooltip;

    private StickerTooltipView stickerTooltip;
    private StickerMenuView stickerMenuView;

    private TextEditView tevEdit;

    /**
     * UI容器宽度
     */
    private int uiWidth;
    /**
     * UI容器高度
     */
    private int uiHeight;

    private StickerCompressManager stickerCompressManager;
    private BiTrack biTrack;
    private MediaEditBottomBarEntity entity;

    /**
     * Set the first time restoreStickers posts its work and never cleared in this class, so
     * restoration is scheduled at most once per layer.
     */
    private boolean pendingSync;
    private MediaStickerInstance stickerInstance;
    private StickerPresenter stickerPresenter;
    private EditTextController textStickerPlugin;
    private EditorHolder gifStickerPlugin;
    /**
     * Raw screen coordinates of the last recorded down and up events. Down is only recorded while
     * the sticker menu and tooltip are both showing, so at other times the move and up checks
     * compare against an older position.
     */
    private int downX;
    private int downY;
    private int upX;
    private int upY;
    /**
     * isLongPress is set during a move once the press passes 300 ms, and longPressHandled makes
     * sure the tooltip is dismissed only once for that press. ACTION_UP resets both.
     */
    private boolean isLongPress;
    private boolean longPressHandled;

    private TextEditListener textCallback;

    /**
     * True while stickers are being added as new text or restored (draft, duration result,
     * restore). onStickerAdded reads it to pick the hint tooltip and to decide whether to push
     * text into the presenter.
     */
    private boolean textEditPending;

    /**
     * True while the text editor is open; onStickerDismissed reads it so that closing a tooltip
     * does not resume playback under the editor.
     */
    private boolean inEditMode = false;

    /**
     * Records the last setGifAnimating argument. When true, onVideoProgressUpdated does not
     * restart GIF animations, so they stay paused while a tooltip or the editor is up.
     */
    private boolean gifAnimating;

    public EditLayer(Context context) {
        this(context, null);
    }

    public EditLayer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditLayer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Registration has to happen before any EditToolClickEvent can arrive; it is paired with
        // the unregister in release.
        EventBus.getDefault().register(this);
        init(context);
    }

    /**
     * Uses strict overlap: the sticker counts as in the video only when its window and the trimmed
     * video window share some time. For example, video 2000–8000 ms and sticker 8000–9000 ms share
     * only an end point, so the result is false. Without a stored trim the sticker spans 0 to the
     * entity duration. Without trimmer params the video spans 0 to the same duration. The video
     * start comes from getVideoStartTime and the end from the trim params' right time.
     */
    public boolean isStickerInVideo(StickerVm stickerVm) {
        long videoEndTime = entity.getDuration();
        long stickerEndTime = entity.getDuration();
        long videoStartTime = 0;
        long stickerStartTime = 0;

        if (stickerTrimParams.containsKey(stickerVm)) {
            TrimVideoParams stickerTrimVideoParams = stickerTrimParams.get(stickerVm);

            if (stickerTrimVideoParams != null) {
                stickerStartTime = stickerTrimVideoParams.getChooseLeftTime();
                stickerEndTime = stickerTrimVideoParams.getChooseRightTime();
            }
        }

        if (entity.getTrimmerEntity() != null && entity.getTrimmerEntity().getTrimVideoParams() != null) {
            videoStartTime = entity.getTrimmerEntity().getVideoStartTime();
            videoEndTime = entity.getTrimmerEntity().getTrimVideoParams().getChooseRightTime();
        }

        return videoStartTime < stickerEndTime && videoEndTime > stickerStartTime;
    }

    /**
     * A true argument pauses every visible GIF sticker and false starts them, and the flag is
     * stored afterwards for onVideoProgressUpdated. Hidden GIFs are skipped here and are restarted
     * by onVideoProgressUpdated when they come into their window.
     */
    public void setGifAnimating(boolean needPlay) {
        List<StickerVm> stickerVmList = stickerInstance.getStickers();
        if (stickerVmList != null) {
            for (StickerVm stickerVm : stickerVmList) {
                if (stickerVm == null || stickerVm.getStickerView() == null) {
                    continue;
                }
                int type = stickerVm.getType();
                View containerView = stickerVm.getStickerView();
                if (StickerType.Gif.code == type && containerView.getVisibility() == View.VISIBLE) {
                    SSZMediaGifImageView mediaGifImageView = containerView.findViewById(ViewIds.iv_gif);
                    if(mediaGifImageView != null) {
                        if (needPlay) {
                            mediaGifImageView.pauseAnimation();
                        } else {
                            mediaGifImageView.startAnimation();
                        }
                    }
                }
            }
        }

        gifAnimating = needPlay;
    }

    /**
     * Rebuilds the entity's render list from the current stickers before leaving the page. Passing
     * sync as true lets stickers without a cached entity get one from the StickerCompressManager.
     * forNextPage is passed as invalidateRanges, which keeps raw sticker windows instead of
     * clamping them to the video. With no stickers the render entity is set to null, so nothing is
     * rendered.
     */
    public void prepareRenderEntity(MediaEditBottomBarEntity entity, boolean forNextPage) {
        List<StickerVm> stickerVmList = stickerInstance.getStickers();
        if (stickerVmList != null && stickerVmList.size() > 0) {
            MediaRenderEntity mediaRenderEntity = entity.getMediaRenderEntity();
            if (mediaRenderEntity == null) {
                mediaRenderEntity = new MediaRenderEntity();
                entity.setMediaRenderEntity(mediaRenderEntity);
            } else {
                mediaRenderEntity.getStickerCompressEntityList().clear();
            }
            clearRenderEntityStickers();
            for (StickerVm stickerVm : stickerVmList) {
                appendStickerCompressEntity(entity, stickerVm, true, forNextPage);
            }
        } else {
            entity.setMediaRenderEntity(null);
        }
    }

    /**
     * Pauses the player and GIFs while the editor is open and resumes on close. The menu
     * visibility is read after that so the presenter learns whether the sticker menu is still up.
     */
    public void onTextEditChanged(boolean opened, StickerVm editStickerVm) {
        this.inEditMode = opened;
        if (opened) {
            pauseEditing();
        } else {
            resumeEditing();
        }
        boolean menuVisible = stickerMenuView != null && stickerMenuView.getVisibility() == View.VISIBLE;
        stickerPresenter.onTextEditStateChanged(opened, editStickerVm, menuVisible);
    }

    /**
     * The tooltip is dismissed before acting on the item. Item type 0 opens the duration editor
     * for the tapped sticker and type 1 opens the text editor on editStickerVm; other types only
     * close the tooltip.
     */
    private void handleTooltipMenuClick(MenuItem item, int index, StickerVm stickerVm) {
        stickerTooltip.dismiss();
        switch (item.getType()) {
            case 0:
                openStickerDurationEditor(stickerVm);
                break;
            case 1:
                Logger.info(TAG, "EditLayer handleToolTipMenuClick : showTextEditView");
                showTextEditView();
                break;
            default:
                break;
        }
    }

    /**
     * Re-adds stickers saved in the entity's render list after the view has been recreated.
     * Posting to the container delays the work until the current layout pass has run, so the
     * stickers get measured sizes.
     */
    public void restoreStickers() {
        if (itemContainer != null && !pendingSync) {
            pendingSync = true;
            itemContainer.post(new Runnable() {
                @Override
                public void run() {

                    if (entity == null
                            || entity.getMediaRenderEntity() == null
                            || entity.getMediaRenderEntity().getStickerCompressEntityList() == null) {
                        return;
                    }

                    // Equal counts are taken to mean the stickers are already present, which
                    // avoids adding each one a second time.
                    if (entity.getMediaRenderEntity().getStickerCompressEntityList().size() ==
                            (stickerInstance.getStickers() != null ? stickerInstance.getStickers().size() : 0)) {
                        return;
                    }

                    for (StickerCompressEntity compressEntity : entity.getMediaRenderEntity().getStickerCompressEntityList()) {
                        StickerVm vm = compressEntity.getStickerVm();
                        if (vm == null) {
                            continue;
                        }
                        // Move counters are reset so a restored sticker does not report earlier
                        // moves as new ones.
                        vm.resetMoveTime();

                        // A trim window already in the map wins over the one saved in the compress
                        // entity.
                        if (!stickerTrimParams.containsKey(vm) && compressEntity.getStickerTrimParams() != null) {
                            stickerTrimParams.put(vm, compressEntity.getStickerTrimParams());
                        }

                        // Set before each add so onStickerAdded treats the sticker as restored
                        // rather than newly created.
                        textEditPending = true;

                        stickerInstance.addSticker(vm);
                    }
                }
            });
        }
    }

    /**
     * The menu is added to the sticker container with wrap-content size and starts hidden; it is
     * only shown for a selected sticker.
     */
    private void initStickerMenuView() {
        stickerMenuView = new StickerMenuView(context);
        RelativeLayout.LayoutParams menuParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        stickerMenuView.setVisibility(GONE);
        itemContainer.addView(stickerMenuView, menuParams);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void init(Context context) {
        this.context = context;
        this.biTrack = BiTrackFactory.create();

        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        rootView = LayoutInflater.from(getContext()).inflate(LayoutRes.layout_edit_layer, this, true);
        deleteView = rootView.findViewById(ViewIds.rl_delete);
        sourceViewFrame = rootView.findViewById(ViewIds.fl_source);
        itemContainer = rootView.findViewById(ViewIds.sticker_container);
        lineView = rootView.findViewById(ViewIds.line_view);
        // disableMultiFingerView is declared further down the class but assigned here; taps on it
        // stop any audio preview.
        disableMultiFingerView = (SSZDisableMultiFingerView) rootView.findViewById(ViewIds.disable_multi_finger_view);

        tevEdit = rootView.findViewById(ViewIds.tev_edit);
        musicController = new MusicEditController(getContext(), this);
        voiceEffectController = new VoiceEffectController(getContext(), this);
        volumeController = new VolumeController(getContext(), this);

        /**
         * 贴纸MenuView
         */
        initStickerMenuView();

        /**
         * 贴纸的ToolTip
         */
        stickerTooltip = new StickerTooltipView(this.context);
        stickerTooltip.setCallback(new StickerTooltipListener(this));

        this.hintTooltip = new HintTooltipView(this.context);
        this.hintTooltip.setCallback(new HintTooltipListener(this));

        textCallback = new TextEditListener();
        tevEdit.setTextEditViewCallback(textCallback);

        // The listener chain lets the sticker instance call back into this layer when stickers
        // change.
        stickerInstance = new MediaStickerInstance(context, new MediaStickerInstance.ListenerWrapper(new MediaStickerInstance.EditLayerListener(this)));
        textStickerPlugin = new EditTextController<>(true);
        stickerInstance.registerPlugin(textStickerPlugin);
        gifStickerPlugin = new EditorHolder<>();
        stickerInstance.registerPlugin(gifStickerPlugin);

        disableMultiFingerView.setOnClickListener(view-> {
            onDisableViewClick(view);
        });

        stickerPresenter = new StickerPresenter(stickerInstance);
    }


    /**
     * Screen-fitting data set by adjustLayout; dispatchTouchEvent and the tooltips read it without
     * a null check, so adjustLayout must run first.
     */
    private AdaptRegion adaptRegion;

    /**
     * Receives text editor events and turns them into sticker adds, updates and removals. It uses
     * the layer's editStickerVm, textEditPending and caches directly.
     */
    public class TextEditListener implements TextEditView.TextEditViewCallback {
        @Override
        public void onEditStart() {

        }

        /**
         * When the editor finishes fading, the sticker being edited is hidden and the presenter is
         * refreshed. editStickerVm must be set at that point.
         */
        @Override
        public void onTextAnimationStart(boolean isEditViewFading) {
            if (!isEditViewFading) {
                editStickerVm.setVisibility(View.GONE);
                stickerPresenter.refreshStickerVisibility(editStickerVm, true);
            }
        }

        @Override
        public void onEditDone(TextEditInfo info, boolean isEditViewFading, boolean addFromDraft, boolean isChangeContent) {
            // The flag is set first so the add triggered inside updateTextInfo sees the right mode
            // in onStickerAdded.
            textEditPending = addFromDraft;

            if (addFromDraft) {
                updateTextInfo(info, addFromDraft);
                Logger.info(TAG, " onEditDone: create text accumulate = " + info.accumulate);
                if (!TextUtils.isEmpty(info.getText())) {
                    reportTextTrackOf(info, "add");
                }
            } else {
                if (TextUtils.isEmpty(info.getText()) || StringUtils.isBlank(info.getText())) {
                    EditLayer.this.getStickerInstance().removeSticker(info);
                } else {
                    updateTextSticker(info, true);
                }
            }

            // Only existing stickers are made visible again here; draft text gets its view from
            // the new add.
            if (!TextUtils.isEmpty(info.getText()) && info.getStickerView() != null && !addFromDraft) {
                info.getStickerView().setVisibility(VISIBLE);
            }

            tevEdit.setVisibility(View.GONE);
            EventBus.getDefault().post(new TextEditEvent(2));

            pickEditView.resume();

            setGifAnimating(false);

            itemContainer.setForceIntercept(false);
        }

        /**
         * Replaces a text sticker by removing it and adding it back. When an existing sticker is
         * edited, its cached compress entity and image file are dropped so the new text is
         * rendered again. A sticker whose text is empty or blank is only removed. needAccumulate
         * follows addFromDraft.
         */
        private void updateTextInfo(TextEditInfo info, boolean addFromDraft) {
            if (!addFromDraft && stickerCompressEntitys.containsKey(info)) {
                StickerCompressEntity oldEntity = stickerCompressEntitys.remove(info);

                if (oldEntity != null && !TextUtils.isEmpty(oldEntity.getPath())) {
                    List<String> pathList = new ArrayList<>();
                    pathList.add(oldEntity.getPath());
                    FileUtils.deleteFiles(pathList);
                }
            }

            EditLayer.this.getStickerInstance().removeSticker(info);

            if (!TextUtils.isEmpty(info.getText()) && !StringUtils.isBlank(info.getText())) {
                info.needAccumulate = addFromDraft;
                EditLayer.this.getStickerInstance().addSticker(info);
            }
        }

        @Override
        public void onTextExitAnimationStart(TextEditInfo info, boolean isEditViewFading, boolean isNewInstance, boolean bChange) {
            // Marks the sticker as hidden and not yet initialised before it is re-added.
            // onVideoProgressUpdated skips stickers whose hasInit is false, so the exit animation
            // is not interrupted by visibility changes.
            info.controlVisibile = true;
            info.defaultVisibile = View.GONE;
            info.hasInit = false;
            updateTextInfo(info, isNewInstance);

            Logger.info(TAG, " onTextExitAnimationStart: bChange text = " + bChange);
            if (bChange) {
                Logger.info(TAG, " onTextExitAnimationStart: change text accumulate = " + info.accumulate);
                reportTextTrackOf(info, "edit");
            }
        }

        @Override
        public String getKey() {
            // The key is this listener's identity hash as a string, so each TextEditListener gets
            // its own key.
            return String.valueOf(this.hashCode());
        }
    }

    /**
     * Sends one operation event per sticker, or per current sticker when the list is null or
     * empty. Flags compare against defaults: any non-zero angle counts as rotated, a scale other
     * than 1 as resized, and a pivot away from 0.5/0.5 as moved. Text stickers report their
     * content and other stickers their id. On "delete" a "cancel" track event is also sent for
     * each. The position passed is 1-based.
     */
    public void reportStickerOperation(@NonNull String action, List<StickerVm> stickerList) {
        List<StickerVm> stickerVmList = stickerInstance.getStickers();
        if (stickerList == null || stickerList.size() <= 0) {
            stickerList = stickerVmList;
        }
        if (stickerList != null && stickerList.size() > 0) {
            for (StickerVm vm : stickerList) {
                // Any picture type starting with "image" is reported as "photo"; everything else
                // is reported as "video". getPictureType must not be null.
                String mediaType = entity.getPictureType().startsWith("image") ? "photo" : "video";

                JsonObject stickerJson = new JsonObject();

                int rotateAngle = vm.getAngle();
                float scaleSize = vm.getScale();
                float moveX = vm.getPivotXPos();
                float moveY = vm.getPivotYPos();

                stickerJson.addProperty("is_rotated", rotateAngle != 0);
                stickerJson.addProperty("is_resized", scaleSize != 1);
                stickerJson.addProperty("is_moved", moveX != 0.5f || moveY != 0.5f);

                stickerJson.addProperty("rotate_time", vm.rotateTime);
                stickerJson.addProperty("move_time", vm.moveTime);
                stickerJson.addProperty("resize_time", vm.resizeTime);
                stickerJson.addProperty("duration", getStickerVisibleDuration(vm));
                stickerJson.addProperty("in_video", isStickerInVideo(vm));

                if (vm instanceof TextEditInfo) {
                    stickerJson.addProperty("text_accumulate", vm.accumulate);
                    stickerJson.addProperty("text_content", ((TextEditInfo) vm).getText());

                    biTrack.reportTextOperation(
                            jobId,
                            stickerJson,
                            mediaType,
                            action,
                            entity.getPosition() + 1
                    );

                    if ("delete".equals(action)) {
                        reportTextTrackOf(vm, "cancel");
                    }
                } else {
                    stickerJson.addProperty("sticker_accumulate", vm.accumulate);
                    stickerJson.addProperty("sticker_id", vm.id);

                    biTrack.reportStickerOperation(
                            jobId,
                            stickerJson,
                            mediaType,
                            action,
                            entity.getPosition() + 1);

                    if ("delete".equals(action)) {
                        reportStickerTrackOf(vm, "cancel");
                    }
                }
            }
        }
    }

    /**
     * For each sticker, either the text object or the sticker object is filled and the other stays
     * empty, and both are always sent. When bChange is false the move, rotate and resize counts
     * are reported as 0.
     */
    public void reportStickerDuration(@NonNull String action, List<StickerVm> stickerList, boolean bChange) {
        List<StickerVm> stickerVmList = stickerInstance.getStickers();
        if (stickerList == null || stickerList.size() <= 0) {
            stickerList = stickerVmList;
        }
        if (stickerList != null && stickerList.size() > 0) {
            for (StickerVm vm : stickerList) {
                String mediaType = entity.getPictureType().startsWith("image") ? "photo" : "video";

                JsonObject textJson = new JsonObject();
                JsonObject stickerJson = new JsonObject();

                if (vm.getType() == StickerType.Text.code && vm instanceof TextEditInfo) {
                    TextEditInfo textEditInfo = (TextEditInfo) vm;
                    textJson.addProperty("text_content", textEditInfo.getText());
                    textJson.addProperty("move_time", bChange ? textEditInfo.moveTime : 0);
                    textJson.addProperty("rotate_time", bChange ? textEditInfo.rotateTime : 0);
                    textJson.addProperty("resize_time", bChange ? textEditInfo.resizeTime : 0);
                    textJson.addProperty("duration", getStickerVisibleDuration(vm));
                    textJson.addProperty("text_accumulate", textEditInfo.accumulate);
                    textJson.addProperty("in_video", isStickerInVideo(vm));
                } else {
                    stickerJson.addProperty("sticker_id", vm.id);
                    stickerJson.addProperty("move_time", bChange ? vm.moveTime : 0);
                    stickerJson.addProperty("rotate_time", bChange ? vm.rotateTime : 0);
                    stickerJson.addProperty("resize_time", bChange ? vm.resizeTime : 0);
                    stickerJson.addProperty("duration", getStickerVisibleDuration(vm));
                    stickerJson.addProperty("sticker_accumulate", vm.accumulate);
                    stickerJson.addProperty("in_video", isStickerInVideo(vm));
                }

                biTrack.reportStickerDuration(
                        jobId,
                        textJson,
                        mediaType,
                        getIndexNumber(),
                        stickerJson);
            }
        }
    }

    /**
     * Runs after a sticker joins the layer. UI metrics are applied first so the hint tooltip can
     * place itself against the current layout. A hint is shown only when the helper returns text
     * for this sticker and mode. Stickers not added from a draft post TrimPageClosedEvent. In
     * text-pending mode a new text sticker is pushed to the presenter without accumulating.
     */
    public void onStickerAdded(StickerVm vm) {
        applyUiMetrics(vm);

        String tipRes = HintTooltipHelper.INSTANCE.getHintText(HintTooltipHelper.INSTANCE.getHintType(vm, businessId, jobId, textEditPending));

        if (!TextUtils.isEmpty(tipRes)) {
            hintTooltip.show(this, vm, adaptRegion, getIndexNumber(), tipRes);
        }

        if (vm.getTranZ() != StickerType.Text.code) {
            reportStickerTrackOf(vm, "add");
        }
        if (!vm.addFromDraft) {
            EventBus.getDefault().post(new TrimPageClosedEvent());
        }

        if (textEditPending && vm instanceof TextEditInfo) {
            updateTextSticker((TextEditInfo) vm, false);
        }
    }

    public void setMusicVolume(float volume) {
        if (musicController != null) {
            musicController.setVolume(volume);
        }
    }

    /**
     * The music player is stopped only when music is ready but not switched on. Active
     * voice-effect and volume previews are always stopped.
     */
    private void stopAudioPlayback() {
        if (musicController != null && musicController.isReady()) {
            if (!musicController.isOn()) {
                musicController.setPlaying(false);
            }
        }
        if (voiceEffectController != null && voiceEffectController.isActive()) {
            voiceEffectController.stop();
        }
        if (volumeController != null && volumeController.isActive()) {
            volumeController.stop();
        }
    }

    /**
     * Uses the stored window, or 0 to Integer.MAX_VALUE when there is none, and then refreshes the
     * sticker's compress entity without syncing. Stickers other than GIF and image are ignored.
     */
    public void updateStickerTimeRange(StickerVm vm, String startTime) {
        long[] range = getStickerTrimRange(vm);

        if (vm instanceof GifStickerVm) {
            stickerPresenter.updateGifSticker((GifStickerVm) vm, startTime, range[0], range[1]);
            appendStickerCompressEntity(entity, vm, false, false);
        } else if (vm instanceof ImageStickerVm) {
            stickerPresenter.updateImageSticker((ImageStickerVm) vm, startTime, range[0], range[1]);
            appendStickerCompressEntity(entity, vm, false, false);
        }
    }

    /**
     * selectMusic must run before the report because the report uses fields of the same MusicInfo.
     */
    public void onMusicSelected(MusicInfo info, long startTime) {
        musicController.selectMusic(info, startTime);
        biTrack.reportMusicSelected(
                jobId,
                getIndexNumber(),
                info.musicId,
                info.title,
                info.duration,
                "media_edit_music",
                FileUtils.getFileName(info.musicPath));
    }

    /**
     * Launches the duration activity with one param per sticker, carrying a null trim when none is
     * stored, plus the current progress. Nothing launches when there are no stickers. The view's
     * context must be an Activity because of the cast.
     */
    public void openStickerDurationEditor(StickerVm vm) {
        if (vm == null) {
            return;
        }

        long videoMinDuration = entity.getVideoMinDuration();
        long videoMaxDuration = entity.getVideoMaxDuration();

        List<StickerVm> stickerVmList = stickerInstance.getStickers();
        List<SSZMediaStickerTrimParam> trimParamList = new ArrayList<>();
        if (stickerVmList != null && stickerVmList.size() > 0) {
            for (StickerVm stickerVm : stickerVmList) {
                TrimVideoParams trimVideoParams = null;
                if (stickerTrimParams.containsKey(stickerVm)) {
                    trimVideoParams = stickerTrimParams.get(stickerVm);
                }
                SSZMediaStickerTrimParam param = new SSZMediaStickerTrimParam(stickerVm, trimVideoParams);
                trimParamList.add(param);
            }

            SSZMediaStickerDurationActivity.launch((Activity) getContext(), entity, 0, videoMinDuration, videoMaxDuration,
                    ResourceUtils.getString(StringRes.sticker_duration_title), vm, trimParamList,
                    pickEditView.getCurrentProgress());
        }
    }

    /**
     * Applies the result of the duration page. The trim map is cleared first, so stickers absent
     * from resultList end up with no window. Each returned sticker replaces the old instance: it
     * keeps the old move, rotate and resize counters, is added without accumulating, and
     * textEditPending is set for onStickerAdded. Trims are then stored against the instance
     * findSticker returns, pushed to the presenter, and copied into the matching render entry.
     */
    public void onStickerDurationResult(@NonNull List<SSZMediaStickerTrimParam> resultList, List<StickerVm> stickers) {
        stickerTrimParams.clear();

        if (stickers != null && stickers.size() > 0) {
            textEditPending = true;
            for (StickerVm sticker : stickers) {
                sticker.controlVisibile = false;

                StickerVm oldVm = stickerInstance.findSticker(sticker);

                if (oldVm != null) {
                    sticker.resizeTime = oldVm.resizeTime;
                    sticker.moveTime = oldVm.moveTime;
                    sticker.rotateTime = oldVm.rotateTime;
                }
                sticker.needAccumulate = false;

                stickerInstance.removeSticker(sticker);

                Logger.info(TAG, " #onViewShapeChanged onStickerDurationResult " +
                        "stickerVm:" + sticker.toString());

                stickerInstance.addSticker(sticker);
            }
        }

        MediaRenderEntity renderEntity = entity.getMediaRenderEntity();

        for (SSZMediaStickerTrimParam param : resultList) {
            StickerVm vm = param.getStickerVm();
            TrimVideoParams trimParams = param.getTrimVideoParams();

            // Looks up the instance now held by the sticker instance, since the map and the render
            // list must be keyed by that object.
            StickerVm newStickerVm = getStickerInstance().findSticker(vm);

            if (newStickerVm != null && trimParams != null) {
                stickerTrimParams.put(newStickerVm, trimParams);
                stickerPresenter.updateRange(newStickerVm, trimParams.getChooseLeftTime(), trimParams.getChooseRightTime(), false);

                if (renderEntity != null) {
                    for (StickerCompressEntity stickerCompressEntity : renderEntity.getStickerCompressEntityList()) {
                        if (newStickerVm.equals(stickerCompressEntity.getStickerVm())) {
                            applyTrimToEntity(entity, stickerCompressEntity, newStickerVm, false);
                            break;
                        }
                    }
                }
            }
        }
    }

    public BiTrack getBiTrack() {
        return biTrack;
    }

    /**
     * Takes the sticker out of the presenter and out of the render list, but leaves its cached
     * compress entity and trim in place.
     */
    public void refreshSticker(StickerVm stickerVm) {
        stickerPresenter.removeSticker(stickerVm);
        removeStickerCompressEntity(stickerVm);
    }

    /**
     * Called as playback advances. A sticker is INVISIBLE outside its stored window and VISIBLE
     * otherwise; stickers without a view or not yet initialised are skipped. If a hidden sticker
     * owns the open menu, the menu and tooltip are closed with it.
     */
    public void onVideoProgressUpdated(int currentProgress) {
        List<StickerVm> allStickers = stickerInstance.getStickers();
        if (allStickers == null) {
            return;
        }
        for (StickerVm vm : allStickers) {
            View stickerView = vm.getStickerView();
            TrimVideoParams trimVideoParams = stickerTrimParams.get(vm);
            if (stickerView == null || !vm.hasInit) {
                continue;
            }
            int showState = View.VISIBLE;
            if (trimVideoParams != null
                    && (currentProgress < trimVideoParams.getChooseLeftTime() || currentProgress > trimVideoParams.getChooseRightTime())) {
                showState = View.INVISIBLE;

                Logger.info(TAG, "onVideoProgressUpdated "
                        + " currentProgress:" + currentProgress
                        + " getChooseLeftTime=" + trimVideoParams.getChooseLeftTime()
                        + " getChooseRightTime=" + trimVideoParams.getChooseRightTime());

                if (stickerMenuView.getVisibility() == View.VISIBLE) {
                    if (vm == stickerMenuView.getCurStickerVm()) {
                        stickerMenuView.setVisibility(GONE);
                        stickerTooltip.dismiss();
                    }
                }
            }
            if (StickerType.Gif.code == vm.getType()) {
                SSZMediaGifImageView view = vm.getStickerView().findViewById(ViewIds.iv_gif);
                if (view != null) {
                    // The view's old visibility is read before it is updated at the end of the
                    // loop, so this detects a GIF coming back into view and syncs it to the right
                    // frame first.
                    if (stickerView.getVisibility() != View.VISIBLE && showState == View.VISIBLE) {
                        syncGifFrame(trimVideoParams, view);
                    }
                    // Animation is restarted only when nothing has paused GIFs through
                    // setGifAnimating(true).
                    if (!gifAnimating && stickerView.getVisibility() == View.VISIBLE && showState == View.VISIBLE && !view.isAnimating()) {
                        view.startAnimation();
                    }
                }
            }
            stickerView.setVisibility(showState);
        }
    }

    /**
     * Seeks every initialised GIF sticker to the frame matching the current trim offset, for
     * example after the video trim changes.
     */
    public void updateGifFrames() {
        List<StickerVm> allStickers = stickerInstance.getStickers();
        if (allStickers == null) {
            return;
        }
        for (StickerVm vm : allStickers) {
            View stickerView = vm.getStickerView();
            TrimVideoParams trimVideoParams = stickerTrimParams.get(vm);
            if (stickerView == null || !vm.hasInit) {
                continue;
            }
            if (StickerType.Gif.code == vm.getType()) {
                syncGifFrame(trimVideoParams, vm.getStickerView().findViewById(ViewIds.iv_gif));
            }
        }
    }

    /**
     * Seeks a GIF to the frame it would show at the start of the trimmed video. The offset is the
     * video start minus the sticker start, floored at 0 and wrapped by the GIF duration. For
     * example, video start 2500 ms and sticker start 1000 ms give an offset of 1500; with a 1000
     * ms GIF, 1500 % 1000 = 500, a ratio of 0.5, and frame 10 of 20. GIFs that report no frames or
     * no duration are left alone.
     */
    private void syncGifFrame(TrimVideoParams trimVideoParams, SSZMediaGifImageView view) {
        if (view == null) {
            return;
        }
        long videoStartTime;
        SSZTrimmerEntity trimmerEntity = getEntity().getTrimmerEntity();
        videoStartTime = trimmerEntity == null ? 0 : trimmerEntity.getVideoStartTime();

        long stickerStartTime = trimVideoParams == null ? 0 : trimVideoParams.getChooseLeftTime();

        long offset = videoStartTime - stickerStartTime;
        offset = offset < 0 ? 0 : offset;

        int duration = view.getDuration();
        int totalFrame = view.getTotalFrame();
        if (totalFrame > 0 && duration > 0) {
            float offsetRatio = ((int) offset % duration) / (float) duration;
            int offsetFrameIndex = (int) (offsetRatio * totalFrame);
            if (offsetFrameIndex != view.getCurrentFrameIndex()) {
                view.seekToFrame(offsetFrameIndex);
            }
        }
    }

    /**
     * Both music and volume controllers get the same enable flag and level.
     */
    public void setAudioVolumeEnabled(boolean isEnable, float volume) {
        musicController.setVolumeEnabled(isEnable, volume);
        volumeController.setVolumeEnabled(isEnable, volume);
    }

    /**
     * Pauses the preview and all visible GIFs; resumeEditing reverses only the player and the
     * flag.
     */
    private void pauseEditing() {
        pickEditView.pause();
        setGifAnimating(true);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (hintTooltip.isShowing()) {
                hintTooltip.dismiss();
            }
            if (stickerMenuView.isShown() && stickerTooltip.isShowing()) {
                StickerVm vm = stickerMenuView.getCurStickerVm();
                Rect bounds = StickerTouchUtils.getStickerRect(vm, adaptRegion.isUseStatusBar(), adaptRegion.getStatusBarHeight());
                downX = (int) ev.getRawX();
                downY = (int) ev.getRawY();
                int rotateAngle = vm.getAngle();
                if (!StickerTouchUtils.isPointInSticker(downX, downY, bounds, rotateAngle)) {
                    stickerTooltip.dismiss();
                }
            }

        }
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            if (!isLongPress) {
                long currentDownTime = ev.getDownTime();
                long currentTouchTime = ev.getEventTime();
                // Long press uses a 300 ms threshold measured from the gesture's down time.
                isLongPress = StickerTouchUtils.isLongPress(downX, downY,
                        ev.getRawX(), ev.getRawY(),
                        currentDownTime, currentTouchTime,
                        300L);
            }
            if (isLongPress && !longPressHandled) {
                stickerTooltip.dismiss();
                longPressHandled = true;
            }
            if (Math.sqrt(Math.pow(Math.abs(downX - ev.getRawX()), 2) +
                    Math.pow(Math.abs(downY - ev.getRawY()), 2)) > (double) touchSlop) {
                if (stickerTooltip.isShowing()) {
                    stickerTooltip.dismiss();
                }
            }
        }
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            if (isLongPress) {
                isLongPress = false;
                longPressHandled = false;
            }
            upX = (int) ev.getRawX();
            upY = (int) ev.getRawY();
            if (Math.sqrt(Math.pow(Math.abs(downX - upX), 2) +
                    Math.pow(Math.abs(downY - upY), 2)) <= (double) touchSlop) {
                if (stickerMenuView.isShown()) {
                    if (stickerTooltip.isShowing()) {
                        if (stickerMenuView.getCurStickerVm().getType() == StickerType.Text.code) {
                            reportStickerSelect(false, stickerMenuView.getCurStickerVm());
                            stickerTooltip.dismiss();
                            Logger.info(TAG, "EditLayer dispatchTouchEvent : showTextEditView");
                            showTextEditView();
                            // Returning true without calling super keeps the up event from the
                            // children, so the tap only opens the editor.
                            return true;
                        } else {
                            StickerVm vm = stickerMenuView.getCurStickerVm();
                            stickerMenuView.hide();
                            stickerTooltip.dismiss();

                            // The menu and tooltip are shown again 100 ms later, after the
                            // dismissal above has taken effect; the sticker is captured so a later
                            // selection does not change which one is shown.
                            postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    stickerMenuView.show(vm);
                                    showStickerToolTip(EditLayer.this, vm, adaptRegion);
                                }
                            }, 100);

                            reportStickerSelect(true, vm);
                            return super.dispatchTouchEvent(ev);
                        }
                    }
                }
            }
        }


        return super.dispatchTouchEvent(ev);
    }

    /**
     * Releases the text editor, unregisters from the bus and clears the stickers before releasing
     * their instance. Controllers and tooltips are not released here.
     */
    public void release() {

        if (tevEdit != null) {
            tevEdit.release();
        }

        EventBus.getDefault().unregister(this);

        stickerInstance.clear();
        stickerInstance.release();
    }

    /**
     * The flag is cleared so that the next progress update restarts GIF animations rather than
     * starting them directly.
     */
    private void resumeEditing() {
        gifAnimating = false;

        pickEditView.resume();
    }

    /**
     * Static with a weak reference, so the hint tooltip cannot keep a discarded layer alive.
     * Confirming a hint selects its sticker the same way as selectSticker, apart from applying
     * metrics.
     */
    public static class HintTooltipListener implements HintTooltipView.Callback {

        public final WeakReference<EditLayer> layerRef;

        public HintTooltipListener(EditLayer layer) {
            this.layerRef = new WeakReference<>(layer);
        }

        @Override
        public void onConfirm() {
            if (layerRef.get() != null) {
                StickerVm vm = layerRef.get().hintTooltip.getStickerVm();
                layerRef.get().editStickerVm = vm;
                layerRef.get().showStickerToolTip(layerRef.get(), vm, layerRef.get().adaptRegion);
                layerRef.get().stickerMenuView.show(vm);
                layerRef.get().hintTooltip.dismiss();
                layerRef.get().reportStickerSelect(true, vm);
            }
        }
    }

    /**
     * Removes the first render entry whose sticker equals the given one. The loop breaks right
     * after the removal so the iterator is not advanced over the changed list. A null render
     * entity means nothing to remove.
     */
    private void removeStickerCompressEntity(StickerVm stickerVm) {
        if (entity != null && stickerVm != null) {
            MediaRenderEntity renderEntity = entity.getMediaRenderEntity();
            if (renderEntity == null) {
                return;
            }

            for (StickerCompressEntity compressEntity : renderEntity.getStickerCompressEntityList()) {
                if (compressEntity.getStickerVm().equals(stickerVm)) {
                    renderEntity.getStickerCompressEntityList().remove(compressEntity);
                    break;
                }
            }
        }
    }

    /**
     * Text stickers send a text-select event with their content, while other stickers send id and
     * count with the 1-based index in two slots. The media type is always reported as "video". A
     * text type sticker must be a TextEditInfo because of the cast.
     */
    private void reportStickerSelect(boolean isRepostTrack, StickerVm sticker) {
        boolean isText = sticker.getType() == StickerType.Text.code;
        if (isText) {
            TextEditInfo editInfo = (TextEditInfo) sticker;
            JsonObject textJson = new JsonObject();
            textJson.addProperty("text_content", editInfo.getText());
            textJson.addProperty("text_accumulate", sticker.accumulate);
            biTrack.reportTextSelect(
                    jobId,
                    "video",
                    getIndexNumber(),
                    textJson,
                    isRepostTrack
            );
        } else {
            JsonObject stickerJson = new JsonObject();
            stickerJson.addProperty("sticker_id", sticker.id);
            stickerJson.addProperty("sticker_accumulate", sticker.accumulate);

            biTrack.reportStickerSelect(
                    jobId,
                    "video",
                    getIndexNumber(),
                    getIndexNumber(),
                    stickerJson, true);
        }
    }

    /**
     * Only non-text stickers are reported. A stored trim is sent as flag 1 with its bounds cast to
     * int, and no trim as flag 0 with -1 bounds. editMediaParams must be set.
     */
    private void reportStickerTrackOf(StickerVm sticker, String operate) {
        if (sticker.getType() != StickerType.Text.code) {
            TrimVideoParams params = stickerTrimParams.get(sticker);

            TrackReporter.getInstance()
                    .reportSticker(businessId, "video_edit_page",
                            TrackUtils.getPageSource(jobId, editMediaParams.getRouteSubPageName()),
                            jobId,
                            params == null ? 0 : 1,
                            sticker.id,
                            params == null ? -1 : (int) params.getChooseLeftTime(),
                            params == null ? -1 : (int) params.getChooseRightTime(),
                            operate);
        }
    }

    /**
     * Only text stickers are reported. The window defaults to 0 up to the entity duration when no
     * trim is stored. The TTS end is videoStartTime plus the TTS duration, or the TTS duration
     * alone when the start is negative. Unlike the sticker report, a null editMediaParams is
     * accepted here.
     */
    private void reportTextTrackOf(StickerVm sticker, String action) {
        if (sticker.getType() == StickerType.Text.code) {
            long videoStartTime = 0;
            long videoEndTime = 0;
            TextEditInfo textEditInfo = (TextEditInfo) sticker;
            TrimVideoParams trimVideoParams = stickerTrimParams.get(sticker);
            if (trimVideoParams != null) {
                videoStartTime = trimVideoParams.getChooseLeftTime();
                videoEndTime = trimVideoParams.getChooseRightTime();
            } else {
                videoEndTime = entity.getDuration();
            }

            String fontColor = ColorParser.toHexString(textEditInfo.getFontColorId());
            Logger.info(TAG, "Report font style: " + FontStyleManager.INSTANCE.getFontName(textEditInfo.getFontId()));

            TrackReporter.getInstance()
                    .reportTextSticker(
                            businessId,
                            "video_edit_page",
                            TrackUtils.getPageSource(jobId,
                                    editMediaParams == null ? "" : editMediaParams.getRouteSubPageName()
                            ),
                            jobId,
                            sticker.accumulate,
                            textEditInfo.getTextSize(),
                            fontColor,
                            textEditInfo.getText(),
                            stickerTrimParams.containsKey(sticker) ? 1 : 0,
                            videoStartTime, videoEndTime,
                            action,
                            FontStyleManager.INSTANCE.getFontName(textEditInfo.getFontId()),
                            TtsHelper.INSTANCE.hasTts(textEditInfo.getTts())?1:0,
                            (int) (videoStartTime<0?textEditInfo.getTtsDuration():videoStartTime+textEditInfo.getTtsDuration()),
                            TtsHelper.INSTANCE.getTtsText(textEditInfo.getTts())
                    );
        }
    }

    /**
     * Stops GIF animation for stickers that are not component V2. When the entity has a trimmer
     * and forResult is false it returns without stopping anything. Each such GIF sticker must have
     * a view containing the GIF image.
     */
    public void stopGifAnimations(MediaEditBottomBarEntity entity, boolean forResult) {

        List<StickerVm> stickers = stickerInstance.getStickers();

        if (entity.getTrimmerEntity() != null && !forResult) {
            return;
        }

        if (stickers != null && stickers.size() > 0) {
            for (StickerVm stickerVm : stickers) {
                if (stickerVm instanceof GifStickerVm
                        && !stickerVm.isComponentV2()) {
                    SSZMediaGifImageView gifImageView = stickerVm.getStickerView().findViewById(ViewIds.iv_gif);
                    gifImageView.stopAnimation();
                }
            }
        }
    }

    /**
     * Runs inline when already on the main looper, so the caller sees the effect before returning.
     * Otherwise the runnable is posted through ThreadManager wrapped in SafeRunnableWrapper.
     */
    public void runOnMainThread(@NonNull Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            com.ixtefen.android.appkit.thread.ThreadManager.getInstance().runOnUiThread(new SafeRunnableWrapper(runnable));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    public void onEditToolClick(EditToolClickEvent event) {
        if (stickerTooltip != null && stickerTooltip.isShowing()) {
            stickerTooltip.dismiss();
        }
        if (hintTooltip != null && hintTooltip.isShowing()) {
            hintTooltip.dismiss();
        }
    }

    /**
     * Static with a weak reference for the same reason as HintTooltipListener. Menu clicks are
     * passed to handleTooltipMenuClick. Dismissal hides the menu and resumes playback unless the
     * text editor is open.
     */
    public static class StickerTooltipListener implements StickerTooltipView.Callback {

        public final WeakReference<EditLayer> layerRef;

        public StickerTooltipListener(EditLayer layer) {
            this.layerRef = new WeakReference<>(layer);
        }

        @Override
        public void onMenuItemClick(MenuItem item, int index, StickerVm sticker) {
            if (layerRef.get() != null) {
                layerRef.get().handleTooltipMenuClick(item, index, sticker);
            }
        }

        @Override
        public void onStickerDismissed(StickerVm sticker) {
            if (layerRef.get() != null) {
                layerRef.get().stickerMenuView.hide();
                if (!layerRef.get().inEditMode) {
                    layerRef.get().resumeEditing();
                }
            }
        }
    }

    /**
     * Fits the source aspect ratio inside the UI area and centres the sticker container. For a
     * 1920×1080 source in a 1080×1920 UI, the source ratio of 1.78 is larger than 0.56, so the
     * width is 1080, the height is 607, and the top padding is (1920 − 607) / 2 = 656. Only the
     * top margin is applied, because horizontal centring comes from gravity. Sizes and offsets are
     * saved for applyUiMetrics, the entity and the text editor.
     */
    public void adjustLayout(int sourceWidth, int sourceHeight, AdaptRegion adaptRegion) {
        this.adaptRegion = adaptRegion;
        uiWidth = adaptRegion.getUiWidth();
        uiHeight = adaptRegion.getUiHeight();
        float srcRatio = sourceWidth * 1.0f / sourceHeight;
        float dstRatio = adaptRegion.getUiWidth() * 1.0f / adaptRegion.getUiHeight();
        int actualWidth;
        int actualHeight;
        int hPadding;
        int vPadding;
        if (srcRatio > dstRatio) {
            actualWidth = adaptRegion.getUiWidth();
            actualHeight = (int) (actualWidth / srcRatio);
            vPadding = (adaptRegion.getUiHeight() - actualHeight) / 2;
            hPadding = 0;
        } else {
            actualHeight = adaptRegion.getUiHeight();
            actualWidth = (int) (actualHeight * srcRatio);
            hPadding = (adaptRegion.getUiWidth() - actualWidth) / 2;
            vPadding = 0;
        }
        LayoutParams layoutParams = (LayoutParams) itemContainer.getLayoutParams();
        layoutParams.width = actualWidth;
        layoutParams.height = actualHeight;
        layoutParams.topMargin = vPadding;
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        containerLeft = hPadding;
        containerTop = vPadding;
        containerWidth = actualWidth;
        containerHeight = actualHeight;
        itemContainer.setLayoutParams(layoutParams);
        lineView.updateSize(adaptRegion.getUiWidth(), adaptRegion.getUiHeight());
        // The entity gets the layout only if it is already set; setting the entity later does not
        // resend it.
        if (this.entity != null) {
            this.entity.setMediaPickLayerMsg(new MediaPickLayerMsg(actualWidth, actualHeight, hPadding,
                    vPadding, adaptRegion.getUiWidth(), adaptRegion.getUiHeight()));
        }
        if (tevEdit != null) {
            tevEdit.setContainerSize(containerWidth, containerHeight);
        }
    }

    /**
     * The player position is cast to int; 0 is returned before a player is set.
     */
    public int getCurrentPosition() {
        if (sourceVideoPlayer != null) {
            return (int) sourceVideoPlayer.getCurrentPosition();
        }
        return 0;
    }

    public int getStickerCount() {
        List<StickerVm> stickerList = stickerInstance.getStickers();
        return stickerList != null ? stickerList.size() : 0;
    }

    private void clearRenderEntityStickers() {
        MediaRenderEntity renderEntity = entity.getMediaRenderEntity();
        if (renderEntity != null) {
            renderEntity.getStickerCompressEntityList().clear();
        }
    }

    /**
     * Marks the sticker selected, shows its menu and tooltip (which pauses editing), and reports
     * the selection. The sticker must already have a view.
     */
    public void selectSticker(StickerVm stickerVm) {
        applyUiMetrics(stickerVm);
        editStickerVm = stickerVm;
        stickerVm.getStickerView().setSelected(true);
        stickerMenuView.show(stickerVm);
        showStickerToolTip(this, stickerVm, adaptRegion);
        reportStickerSelect(true, stickerVm);
    }

    /**
     * For text stickers, the leading menu codes are checked in order: a first code of 3 sets
     * hasPeriod and is removed, then a first code of 2 sets hasEdit. If either is found, the
     * tooltip is shown with its last flag true. Other stickers always pass false. Showing the
     * tooltip always pauses the preview and GIFs.
     */
    private void showStickerToolTip(View toolTipAnchor, StickerVm stickerVm, AdaptRegion adaptRegion) {
        if (stickerVm instanceof TextEditInfo) {
            LinkedList<Integer> tooltipList = StickerMenuConfig.getInstance().getMenuItems(stickerVm.type);
            boolean hasPeriod = false;
            if (tooltipList.getFirst() == 3) {
                tooltipList.removeFirst();
                hasPeriod = true;
            }
            boolean hasEdit = false;
            if (tooltipList.getFirst() == 2) {
                tooltipList.removeFirst();
                hasEdit = true;
            }

            if (hasPeriod || hasEdit) {
                stickerTooltip.show(toolTipAnchor, stickerVm, adaptRegion, getIndexNumber(), true);
            } else {
                stickerTooltip.show(toolTipAnchor, stickerVm, adaptRegion, getIndexNumber(), false);
            }
        } else {
            stickerTooltip.show(toolTipAnchor, stickerVm, adaptRegion, getIndexNumber(), false);
        }

        pauseEditing();
    }

    /**
     * Applies the same clipping to the source frame and the sticker container so stickers are cut
     * or overflow the same way in both.
     */
    public void setEditLayerClipChildren(boolean isClipChildren) {
        sourceViewFrame.setClipChildren(isClipChildren);
        getItemContainer().setClipChildren(isClipChildren);
    }

    public int[] getCenterLocation() {
        return lineView.getCenterLocation();
    }

    public FrameLayout getSourceView() {
        return sourceViewFrame;
    }

    public RelativeLayout getDeleteView() {
        return deleteView;
    }

    /**
     * The presenter gets the same player so sticker updates can use it.
     */
    public void setSourceView(SSZBusinessVideoPlayer sourceVideoPlayer) {
        this.sourceVideoPlayer = sourceVideoPlayer;
        stickerPresenter.bindPlayer(sourceVideoPlayer);
    }

    /**
     * Also forwards the params to the text editor and controllers that exist; it must be set
     * before reporting or setOriginalVolume.
     */
    public void setEditMediaParams(EditMediaParams editMediaParams) {
        this.editMediaParams = editMediaParams;

        if (tevEdit != null) {
            tevEdit.setEditMediaParams(editMediaParams);
        }

        if (voiceEffectController != null) {
            voiceEffectController.setEditMediaParams(editMediaParams);
        }
        if (musicController != null) {
            musicController.setEditMediaParams(editMediaParams);
        }
        if (volumeController != null) {
            volumeController.setEditMediaParams(editMediaParams);
        }
    }

    private void onDisableViewClick(View view) {
        stopAudioPlayback();
    }

    public boolean isMusicOn() {
        return musicController.isOn();
    }

    public boolean isMusicReady() {
        return musicController.isReady();
    }

    public void stopMusic(boolean reset) {
        musicController.stop();
    }

    public void setMusicPlaying(boolean start) {
        musicController.setPlaying(start);
    }

    public void releaseMusic() {
        musicController.release();
    }

    public void setMusicTrim(TrimAudioParams trimAudioParams, boolean isPlay) {
        musicController.setTrim(trimAudioParams, isPlay);
    }

    /**
     * Without a stitch id the original volume goes to the music controller, and otherwise to the
     * volume controller.
     */
    public void setOriginalVolume(float v) {
        SSZMediaManager.getInstance().getJob(jobId);
        if (StringUtils.isEmpty(editMediaParams.getStitchId())) {
            musicController.setOriginalVolume(v);
        } else {
            volumeController.setOriginalVolume(v);
        }
    }

    public void setStitchVolume(float v) {
        volumeController.setStitchVolume(v);
    }

    public void setStitchVolumeDisable(boolean disable) {
        volumeController.setStitchVolumeDisable(disable);
    }

    public float getMusicVolume() {
        return musicController.getVolume();
    }

    public boolean isVolumeActive() {
        return volumeController.isActive();
    }

    public void setDefaultSelectedVoiceEffect(int pos) {
        if (voiceEffectController != null) {
            voiceEffectController.setDefaultSelected(pos);
        }
    }

    public boolean isVoiceEffectActive() {
        return voiceEffectController.isActive();
    }

    public void stopVolumeAdjust() {
        volumeController.stop();
    }

    public void stopVoiceEffect() {
        voiceEffectController.stop();
    }

    /**
     * Opens the voice-effect panel and reports a tool click under the converted business id of the
     * job.
     */
    public void reportVoiceEffect() {
        if (voiceEffectController != null) {
            voiceEffectController.open();
            String bizId = SSZMediaManager.getInstance().getBusinessId(jobId);
            String subPageName = editMediaParams != null ? editMediaParams.getRouteSubPageName() : "";
            TrackReporter.getInstance()
                    .reportToolClick(TrackUtils.convertBusinessId(bizId), "video_edit_page",
                            TrackUtils.getPageSource(jobId, subPageName), jobId, "voice_effect");
        }
    }

    public void resetVolumeState() {
        if (volumeController != null) {
            volumeController.reset();
        }
    }

    public String getJobId() {
        return jobId;
    }

    /**
     * The business id comes from the job's general config and keeps its previous value if any part
     * is missing. Both ids are then passed to the text editor, controllers and tooltips, which all
     * exist after construction.
     */
    public void setJobId(String jobId) {
        this.jobId = jobId;
        SSZMediaJob job = SSZMediaManager.getInstance().getJob(jobId);
        if (job != null
                && job.getGlobalConfig() != null
                && job.getGlobalConfig().getGeneralConfig() != null) {
            businessId = job.getGlobalConfig().getGeneralConfig().getBusinessId();
        }

        Logger.info(TAG, "setJobId: businessId = " + businessId);

        tevEdit.setJobId(jobId);
        musicController.setJobId(jobId);
        musicController.setBusinessId(businessId);
        voiceEffectController.setJobId(jobId);
        voiceEffectController.setBusinessId(businessId);
        volumeController.setJobId(jobId);
        volumeController.setBusinessId(businessId);
        hintTooltip.setJobId(jobId);
        stickerTooltip.setJobId(jobId);
    }

    public TextEditView getTevEdit() {
        return tevEdit;
    }

    /**
     * Only the music and volume controllers get the entity; the layer reads it directly for
     * reports and rendering.
     */
    public void setEntity(MediaEditBottomBarEntity entity) {
        this.entity = entity;
        musicController.setEntity(entity);
        volumeController.setEntity(entity);
    }

    public MediaEditBottomBarEntity getEntity() {
        return entity;
    }

    public void setStickerCompressManager(StickerCompressManager stickerCompressManager) {
        this.stickerCompressManager = stickerCompressManager;
    }

    public StickerCompressManager getStickerCompressManager() {
        return stickerCompressManager;
    }

    public RelativeLayout getItemContainer() {
        return itemContainer;
    }

    public Map<StickerVm, StickerCompressEntity> getStickerCompressEntitys() {
        return stickerCompressEntitys;
    }

    /**
     * Pushes the text and its window to the presenter, then refreshes the sticker's compress entry
     * without syncing.
     */
    private void updateTextSticker(TextEditInfo vm, boolean accumulate) {
        long[] range = getStickerTrimRange(vm);

        stickerPresenter.updateTextSticker(vm, range[0], range[1], accumulate);
        appendStickerCompressEntity(entity, vm, false, false);
    }

    /**
     * Returns {start, end} in ms, using 0 to Integer.MAX_VALUE when the sticker has no stored
     * window or is null.
     */
    public long[] getStickerTrimRange(StickerVm sticker) {
        long start = 0;
        long end = 2147483647L;
        TrimVideoParams trimVideoParams = stickerTrimParams.get(sticker);
        if (trimVideoParams != null && sticker != null) {
            start = trimVideoParams.getChooseLeftTime();
            end = trimVideoParams.getChooseRightTime();
        }
        return new long[]{start, end};
    }

    /**
     * Builds or reuses a render entry for a sticker and appends it to the entity's render list,
     * creating the render entity if needed. A GIF always gets a new entry from its file path.
     * Other stickers reuse the cached entry, or get one from the manager when sync is true, or an
     * empty-path entry otherwise. New entries are not added to the cache here. The container and
     * the sticker view must exist because their measured sizes are recorded.
     */
    public void appendStickerCompressEntity(MediaEditBottomBarEntity entity, StickerVm vm, boolean sync, boolean invalidateRanges) {
        if (entity == null || vm == null) {
            return;
        }
        MediaRenderEntity renderEntity = entity.getMediaRenderEntity();
        if (renderEntity == null) {
            renderEntity = new MediaRenderEntity();
            entity.setMediaRenderEntity(renderEntity);
        }
        StickerCompressEntity stickerCompressEntity;
        if (vm instanceof GifStickerVm) {
            stickerCompressEntity = new StickerCompressEntity(((GifStickerVm) vm).gifFilePath);
            stickerCompressEntity.setGif(true);
        } else if (stickerCompressEntitys.containsKey(vm)) {
            stickerCompressEntity = stickerCompressEntitys.get(vm);
        } else {
            if (sync) {
                stickerCompressEntity = stickerCompressManager.createCompressEntity(vm, this, false);
            } else {
                stickerCompressEntity = new StickerCompressEntity("");
            }
        }
        if (stickerCompressEntity == null || itemContainer == null || vm.getStickerView() == null) {
            return;
        }
        stickerCompressEntity.setPivotCenterXPos(vm.pivotXPos);
        stickerCompressEntity.setPivotCenterYPos(vm.pivotYPos);
        stickerCompressEntity.setScale(vm.scale);
        stickerCompressEntity.setRotate(vm.angle);
        stickerCompressEntity.setVideoParentWidth(itemContainer.getMeasuredWidth());
        stickerCompressEntity.setVideoParentHeight(itemContainer.getMeasuredHeight());
        stickerCompressEntity.setStickerVm(vm);
        stickerCompressEntity.setStickerWidth(vm.getStickerView().getMeasuredWidth());
        stickerCompressEntity.setStickerHeight(vm.getStickerView().getMeasuredHeight());
        // Called after position, scale, rotation and sizes are all set, since corner points are
        // computed from them.
        stickerCompressEntity.calculationPoints();
        stickerCompressEntity.setStickerId(vm.id);
        // The trim is cleared before applyTrimToEntity, so a sticker with no stored window does
        // not keep one from an earlier pass.
        stickerCompressEntity.setStickerTrimParams(null);
        applyTrimToEntity(entity, stickerCompressEntity, vm, invalidateRanges);
        if (vm instanceof TextEditInfo) {
            TextEditInfo textEditInfo = (TextEditInfo) vm;
            stickerCompressEntity.setText(textEditInfo.getText());
            stickerCompressEntity.setTextFont(textEditInfo.getTextSize());
            stickerCompressEntity.setTextColor(ColorParser.toHexString(textEditInfo.getFontColorId()));
            stickerCompressEntity.setFontType(FontStyleManager.INSTANCE.getFontName(textEditInfo.getFontId()));
            // Flags on the render entity record that at least one text, or one non-text, sticker
            // is present.
            renderEntity.setUseTextState(1);
        } else {
            renderEntity.setUseStickerState(1);
        }
        TrimVideoParams trimVideoParams = stickerTrimParams.get(vm);
        // Effective duration is 1 only when a window is stored and its thumb was moved.
        stickerCompressEntity.setIsUseEffectiveDuration(trimVideoParams == null || !trimVideoParams.isMoveThumb() ? 0 : 1);
        stickerCompressEntity.setMoveTime(vm.moveTime);
        stickerCompressEntity.setRotateTime(vm.rotateTime);
        stickerCompressEntity.setResizeTime(vm.resizeTime);
        stickerCompressEntity.setAccumulate(vm.accumulate);
        stickerCompressEntity.setExtraInfo(stickerPresenter.getExtraInfo(vm.objectId));
        renderEntity.addStickerCompressEntity(stickerCompressEntity);
    }

    /**
     * Copies the sticker's window into the entry, clamped to the trimmed video. With video
     * 1000–6000 ms and sticker 500–7000 ms the entry gets 1000–6000. A window wholly outside the
     * video, or any call with invalidateRanges true, keeps the raw window. Nothing happens when
     * the render entity is missing or no window is stored.
     */
    public void applyTrimToEntity(MediaEditBottomBarEntity entity, StickerCompressEntity stickerCompressEntity, StickerVm vm, boolean invalidateRanges) {
        if (entity == null || vm == null) {
            return;
        }
        long videoStart;
        long videoEnd = entity.getDuration();
        videoStart = 0;
        TrimVideoParams videoParams = null;
        if (entity.getTrimmerEntity() != null) {
            videoParams = entity.getTrimmerEntity().getTrimVideoParams();
        }
        if (videoParams != null) {
            videoStart = videoParams.getChooseLeftTime();
            videoEnd = videoParams.getChooseRightTime();
        }
        if (entity.getMediaRenderEntity() != null
                && stickerCompressEntity != null
                && stickerTrimParams.containsKey(vm)) {
            TrimVideoParams stickerParams = stickerTrimParams.get(vm);
            if (stickerParams != null) {
                stickerCompressEntity.setStickerTrimParams(stickerParams);
                if (stickerParams.getChooseLeftTime() > videoEnd || stickerParams.getChooseRightTime() < videoStart || invalidateRanges) {
                    Logger.warn(TAG, "handleStickerCompressEntity: sticker不在视频范围内");
                    stickerCompressEntity.setStartTime(stickerParams.getChooseLeftTime());
                    stickerCompressEntity.setEndTime(stickerParams.getChooseRightTime());
                    return;
                }
                stickerCompressEntity.setStartTime(Math.max(stickerParams.getChooseLeftTime(), videoStart));
                stickerCompressEntity.setEndTime(Math.min(stickerParams.getChooseRightTime(), videoEnd));
            }
        }
    }

    public EditMediaParams getEditMediaParams() {
        return editMediaParams;
    }

    public long getDuration() {
        if (sourceVideoPlayer != null) {
            return sourceVideoPlayer.getDuration();
        }
        return 0;
    }

    public MediaStickerInstance getStickerInstance() {
        return stickerInstance;
    }

    public EditTextController getTextStickerPlugin() {
        return textStickerPlugin;
    }

    /**
     * 1-based position for reports, falling back to 1 when no entity is set.
     */
    private int getIndexNumber() {
        return entity != null ? entity.getPosition() + 1 : 1;
    }

    /**
     * Returns the overlap of the sticker and video windows in ms, or 0 when they do not overlap
     * under the strict test used by isStickerInVideo. For video 2000–8000 and sticker 1000–5000
     * the overlap runs from 2000 to 5000, which is 3000. The duration computed inside the trimmer
     * branch is only logged and is replaced by the overlap.
     */
    public long getStickerVisibleDuration(StickerVm sticker) {
        long videoStartTime = 0;
        long videoEndTime = entity.getDuration();

        // 贴纸有效区域
        long stickerStartTime = 0;
        long stickerEndTime = entity.getDuration();

        if (stickerTrimParams.containsKey(sticker)) {
            TrimVideoParams stickerTrimVideoParams = stickerTrimParams.get(sticker);

            if (stickerTrimVideoParams != null) {
                stickerStartTime = stickerTrimVideoParams.getChooseLeftTime();
                stickerEndTime = stickerTrimVideoParams.getChooseRightTime();
            }
        }

        long duration = 0;

        if (entity.getTrimmerEntity() != null && entity.getTrimmerEntity().getTrimVideoParams() != null) {
            videoStartTime = entity.getTrimmerEntity().getVideoStartTime();
            videoEndTime = entity.getTrimmerEntity().getTrimVideoParams().getChooseRightTime();
            duration = videoEndTime - videoStartTime;
        }

        Logger.info(TAG, "getStickerIsInVideo: videoStartTime = " + videoStartTime);
        Logger.info(TAG, "getStickerIsInVideo: videoEndTime = " + videoEndTime);
        Logger.info(TAG, "getStickerIsInVideo: stickerStartTime = " + stickerStartTime);
        Logger.info(TAG, "getStickerIsInVideo: stickerEndTime = " + stickerEndTime);
        Logger.info(TAG, "getStickerIsInVideo: duration = " + duration);

        long maxStartTime = Math.max(stickerStartTime, videoStartTime);
        long minEndTime = Math.min(stickerEndTime, videoEndTime);
        duration = (videoStartTime < stickerEndTime && videoEndTime > stickerStartTime) ? minEndTime - maxStartTime : 0;

        return duration;
    }

    public StickerVm getEditStickerVm() {
        return editStickerVm;
    }

    public void setDeleteViewVisible(boolean isVisible) {
        lineView.setDeleteViewVisible(isVisible);
    }

    public void setLineViewVisible(boolean isVisible) {
        lineView.setLineViewVisible(isVisible);
    }

    private SSZDisableMultiFingerView disableMultiFingerView;

    public PickEditView getPickEditView() {
        return pickEditView;
    }

    public void setPickEditView(PickEditView pickEditView) {
        this.pickEditView = pickEditView;
    }

    public SSZDisableMultiFingerView getDisableMultiFingerView() {
        return disableMultiFingerView;
    }

    /**
     * Copies the UI size, container size and container offsets onto the sticker so it can position
     * itself. The top and left offsets go into setHalfUiHeight and setHalfUiWidth.
     */
    public void applyUiMetrics(StickerVm vm) {
        vm.setUiHeight(this.uiHeight);
        vm.setUiWidth(this.uiWidth);
        vm.setContainerHeight(this.containerHeight);
        vm.setContainerWidth(this.containerWidth);
        vm.setHalfUiHeight(this.containerTop);
        vm.setHalfUiWidth(this.containerLeft);
    }

    /**
     * Opens the text editor on editStickerVm, which must be null or a TextEditInfo. Playback and
     * GIFs are paused. textEditPending is true for a new or empty text, so onEditDone and
     * onStickerAdded treat it as an add. The opening TextEditEvent is posted, the guide views are
     * hidden, and the container is forced to intercept touches until onEditDone clears it.
     */
    private void showTextEditView() {
        Logger.info(TAG, "EditLayer : showTextEditView");

        pickEditView.pause();

        setGifAnimating(true);

        textEditPending = editStickerVm == null || (editStickerVm instanceof TextEditInfo && TextUtils.isEmpty(((TextEditInfo) editStickerVm).getText()));

        tevEdit.show((TextEditInfo) editStickerVm, entity.getPosition());

        EventBus.getDefault().post(new TextEditEvent(1));

        setDeleteViewVisible(false);

        setLineViewVisible(false);

        itemContainer.setForceIntercept(true);
    }
}
