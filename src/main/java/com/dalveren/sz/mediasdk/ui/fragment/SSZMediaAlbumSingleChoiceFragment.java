/*
 * Runs a media picker that allows only one pick: it builds a top bar, a folder window and one
 * album page, and keeps the chosen media in two parallel lists, selectedMediaList and
 * templateEntityList, indexed by slot. Album clicks go through the listener set in createFragments
 * to galleryView, whose selection handler set in initGallery calls back into this class. Those
 * callbacks validate the media, post a MediaSelectEvent on the default EventBus, and fill, blank
 * or replace slots at selectedPosition. Each list change ends in refreshGallery, which pushes the
 * list back to both the gallery and the album page. Arguments must be read and the gallery built
 * in onCreate before the base class creates the album page.
 */
package com.dalveren.sz.mediasdk.ui.fragment;

import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixtefen.android.appkit.tools.ResourceUtils;
import com.dalveren.sz.mediasdk.MediaStrings;
import com.dalveren.sz.mediasdk.R;
import com.dalveren.sz.mediasdk.config.SSZMediaGlobalConfig;
import com.dalveren.sz.mediasdk.data.SSZMediaTemplateEntity;
import com.dalveren.sz.mediasdk.event.MediaSelectEvent;
import com.dalveren.sz.mediasdk.media.SSZLocalMedia;
import com.dalveren.sz.mediasdk.media.SSZLocalMediaFolder;
import com.dalveren.sz.mediasdk.mediautils.utils.FileUtils;
import com.dalveren.sz.mediasdk.mediautils.utils.StringUtils;
import com.dalveren.sz.mediasdk.mediautils.utils.log.Logger;
import com.dalveren.sz.mediasdk.mediautils.utils.view.ToastUtils;
import com.dalveren.sz.mediasdk.util.StringUtils2;
import com.dalveren.sz.mediasdk.ui.uti.VideoValidator;
import com.dalveren.sz.mediasdk.ui.view.bottombar.MediaEditBottomBarEntity;
import com.dalveren.sz.mediasdk.ui.view.folderwindow.FolderWindow;
import com.dalveren.sz.mediasdk.ui.view.gallery.MediaGalleryView;
import com.dalveren.sz.mediasdk.ui.view.topbar.MediaTemplatePickTopBar;
import com.dalveren.sz.mediasdk.util.JobConfigUtils;
import com.dalveren.sz.mediasdk.util.JobIdUtils;
import com.dalveren.sz.mediasdk.util.MediaTypeUtils;
import com.dalveren.sz.mediasdk.util.album.AlbumUtils;
import com.dalveren.sz.mediasdk.util.track.TrackReporter;
import com.dalveren.sz.mediasdk.util.track.TrackUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Album screen whose selection cap is one item; folder loading and paging come from the base class
 * through the overridden callbacks below.
 */
public class SSZMediaAlbumSingleChoiceFragment extends SSZMediaBaseAlbumFragment {

    public MediaTemplatePickTopBar topBar;

    /**
     * The only page returned by createFragments; most folder and cursor callbacks forward to it,
     * so they assume createFragments has already run.
     */
    public SSZMediaAlbumFragment albumFragment;

    public FolderWindow folderWindow; // folder view
    public int fromSource;

    /**
     * Shortest video length accepted by validateMedia, compared with media.getDuration() and
     * divided by 1000 for the tip, so it is kept in the same unit as the media duration.
     */
    public long minDuration;

    public long maxDuration;

    public int mediaType;

    public MediaGalleryView<MediaEditBottomBarEntity> galleryView;
    /**
     * Parallel to templateEntityList: slot i in one matches slot i in the other, and an emptied
     * slot keeps its entry with a blank path, so both lists keep the same size.
     */
    public List<SSZLocalMedia> selectedMediaList;
    public List<SSZMediaTemplateEntity> templateEntityList;

    public String logTag = "SSZMediaAlbumSingleChoiceFragment";

    /** The sub page that opened the library (the host's "pre_sub_page_name"), for the route. */
    public String pageSource;

    /**
     * Longest title shown in the top bar before StringUtils2.ellipsize shortens it.
     */
    public int maxTitleLength = 10;

    // index of the slot to fill next, -1 when there is none
    public int selectedPosition = 0;

    /**
     * Packs the arguments into a Bundle; the key strings must match those read back in onCreate,
     * or the fields silently keep their zero defaults.
     */
    public static SSZMediaAlbumSingleChoiceFragment newInstance(SSZMediaGlobalConfig config,
        int fromSource, long minDuration, long maxDuration, int mediaType) {
        SSZMediaAlbumSingleChoiceFragment fragment = new SSZMediaAlbumSingleChoiceFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("media_sdk_param", config);
        bundle.putInt("from_source", fromSource);
        bundle.putLong("min_duration", minDuration);
        bundle.putLong("max_duration", maxDuration);
        bundle.putInt("media_type", mediaType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initContent() {
        selectedMediaList = new ArrayList<>();
        templateEntityList = new ArrayList<>();
    }

    @Override
    public void onMediaPageLoaded(String bucketId, List<SSZLocalMedia> folderList, int type) {
        // Uses the bucket id itself as the title text, shortened to maxTitleLength.
        topBar.getAlbumTitleTv().setText(StringUtils2.ellipsize(bucketId, maxTitleLength));
        albumFragment.updateMedia(bucketId, folderList);
    }

    @Override
    public int getMediaType() {
        return mediaType;
    }

    @Override
    public View getCustomTopBar() {
        // The top bar is built in single mode with its title disabled, so onTitleClick and
        // onConfirm are left empty and only closing does anything.
        topBar = new MediaTemplatePickTopBar(getContext());
        topBar.setMultiMode(false);
        topBar.setDefaultTitle(getDefaultTitle(getMediaType()));
        topBar.setTitleEnable(false);
        topBar.setMediaTemplatePickTopBarEventListener(
            new MediaTemplatePickTopBar.EventListener() {
                @Override
                public void onTitleClick() {
                }

                @Override
                public void onConfirm() {
                }

                @Override
                public void onClose() {
                    // Reports the page exit and the close click, both keyed by the job id from the
                    // global config, before finishing the activity.
                    TrackReporter.getInstance().reportPageExit(
                        TrackUtils.formatBusinessId(JobIdUtils.getBusinessId(getGlobalConfig().getJobId())),
                        "video_library_page",
                        TrackUtils.buildRoute(getGlobalConfig().getJobId(), pageSource),
                        getGlobalConfig().getJobId(), "");
                    TrackReporter.getInstance().reportCloseClick(
                        TrackUtils.formatBusinessId(JobIdUtils.getBusinessId(getGlobalConfig().getJobId())),
                        "video_library_page", TrackUtils.buildRoute(getGlobalConfig().getJobId(), pageSource),
                        getGlobalConfig().getJobId(), TrackUtils.getMediaTypeName(getMediaType()));
                    getActivity().finish();
                }
            });
        topBar.setCloseIcon(R.drawable.media_sdk_ic_close_page_white);
        return topBar;
    }

    public final void initFolderWindow() {
        folderWindow = new FolderWindow(getContext());
        folderWindow.setOnFolderSelectListener(new FolderWindow.OnFolderSelectListener() {
            @Override
            public void onFolderSelected(int position, SSZLocalMediaFolder localMediaFolder) {
                // Stores the folder name in the album controller first, then shows that folder's
                // media and sets its name as the title.
                getMediaLoader().setFolderName(localMediaFolder.getName());
                showFolderImages(position, localMediaFolder);
            }
        });
    }

    /**
     * Chooses the title string from the media type: picture-only, video-only, or otherwise the
     * mixed string.
     */
    public String getDefaultTitle(int mediaType) {
        return JobConfigUtils.getDefaultTitle(mediaType);
    }

    @Override
    public View getTopBar() {
        return null;
    }

    @Override
    public ArrayList<Fragment> createPageFragments() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        // Reads galleryView, so initGallery must already have run; onCreate calls it before
        // super.onCreate for this reason.
        this.albumFragment = SSZMediaAlbumFragment.newInstance(galleryView.getSelectedList(), getGlobalConfig(),
            getMediaType());
        this.albumFragment.setAlbumCallback(
            new SSZMediaAlbumFragment.AlbumCallback() {
                @Override
                public String getTemplateId() {
                    //单选界面不处理模板
                    return "";
                }

                @Override
                public boolean isSelected(String path) {
                    // The selection queries below are delegated to galleryView, whose handler
                    // answers them from selectedMediaList.
                    return galleryView.isSelected(path);
                }

                @Override
                public int getSelectedIndex(String path) {
                    return galleryView.getSelectedIndex(path);
                }

                @Override
                public boolean canSelect(SSZLocalMedia media) {
                    return galleryView.canSelect(media);
                }

                @Override
                public void onMediaClick(
                    SSZLocalMediaFolder albumFolder,
                    List<SSZLocalMedia> folderList,
                    int position,
                    SSZLocalMedia media) {
                    // A click in the album goes to galleryView, which in turn fires the handler
                    // callbacks set in initGallery.
                    galleryView.selectMedia(albumFolder, folderList, media, position);
                }

                @Override
                public long getGalleryViewMinDuration() {
                    return minDuration;
                }

                @Override
                public long getGalleryViewMaxDuration() {
                    // Fixed ceiling of 600 × 1000 = 600 000 ms, the same bound validateMedia
                    // checks; the maxDuration field is not used here.
                    return 600 * DateUtils.SECOND_IN_MILLIS;
                }

                @Override
                public int getMaxSelectNum() {
                    return galleryView.getMaxSelectNum();
                }

                @Override
                public int getTotalSelectCount() {
                    return galleryView.getTotalSelectCount();
                }

                @Override
                public void onMediaAdded(int index, SSZLocalMedia media) {

                }

                @Override
                public void onMediaRemoved(int position, SSZLocalMedia media) {

                }

                @Override
                public void onMediaReplaced(int position, SSZLocalMedia media) {

                }
            });
        // Inserted at index 0 so the album page is the first and only page.
        fragments.add(0, albumFragment);
        return fragments;
    }

    public void onFolderRefresh() {
        albumFragment.refreshSelection();
    }

    public void onUserVisibleChanged(boolean isUserVisible) {
        albumFragment.setUserVisible(isUserVisible);
    }

    public void onShow() {
        albumFragment.setAlbumVisible(true);
    }

    public void onCursorLoaded(Cursor cursor) {
        // Gives the whole cursor to the folder window, then builds the album's current folder from
        // the cursor's first row.
        folderWindow.setCursor(cursor);
        cursor.moveToFirst();
        albumFragment.setCurrentFolder(SSZLocalMediaFolder.valueOf(cursor));
    }

    @Override
    public void onMediaLoaded(final String bucketId, final List<SSZLocalMedia> folderList) {
        showAlbumImages(bucketId, folderList);
    }

    @Override
    public void onFoldersLoaded(final List<SSZLocalMediaFolder> folders) {
        updateFolderList(folders);
    }

    @Override
    public void onProgressiveFolders(List<SSZLocalMediaFolder> folders) {
        updateFolderList(folders);
    }

    /** The folder window exists before the loader hands it folders. */
    @Override
    public void setupListeners() {
        initFolderWindow();
    }

    @Override
    public void onLoadingStart() {
        albumFragment.setLoading(true);
    }

    @Override
    public void onMediaSelected(String folderName, List<SSZLocalMedia> medias) {
        showAlbumImages(folderName, medias);
    }

    @Override
    public void onLoadFinished() {
        albumFragment.onLoadFinished();
    }

    @Override
    public void onCheckChanged(boolean click) {
        albumFragment.onCheckChanged(click);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (getActivity() != null) {
            pageSource = getActivity().getIntent().getStringExtra("pre_sub_page_name");
        }
        // With no arguments the fields keep their defaults: zero durations and media type 0.
        Bundle bundle = getArguments();
        if (bundle != null) {
            fromSource = bundle.getInt("from_source");
            minDuration = bundle.getLong("min_duration");
            maxDuration = bundle.getLong("max_duration");
            mediaType = bundle.getInt("media_type");
        }
        // The gallery must exist before super.onCreate, because createFragments and its listener
        // read galleryView.
        initGallery();
        super.onCreate(savedInstanceState);
    }


    public final void initGallery() {
        galleryView = new MediaGalleryView<>();
        galleryView.setMode(0);
        galleryView.setTipListener(
            new MediaGalleryView.TipListener<MediaEditBottomBarEntity>() {
                @Override
                public void onSelectNumLimit(int maxSelectNum) {
                    showToast(ResourceUtils.getFormattedString(MediaStrings.media_select_limit_tip, maxSelectNum));
                }

                @Override
                public void onDurationLimit(long min, long max) {
                    // Formats min with one decimal through formatDuration; max goes into the
                    // message unformatted.
                    String shortMin = formatDuration(min);
                    showToast(ResourceUtils.getFormattedString(MediaStrings.durationRangeTip, shortMin, max));
                }

                @Override
                public void onMaxSelectLimit(int maxSelectNum) {
                    showSelectLimitTip(maxSelectNum);
                }
            });

        galleryView.setSelectionHandler(
            new MediaGalleryView.SelectionHandler<SSZMediaTemplateEntity>() {
                @Override
                public boolean isSelected(String path) {
                    return findMediaIndexByPath(path) != -1;
                }

                @Override
                public int getSelectedIndex(String path) {
                    return findMediaIndexByPath(path);
                }

                @Override
                public int getMaxSelectNum() {
                    // Caps selection at one item, which is what makes this the single-choice
                    // screen.
                    return 1;
                }

                @Override
                public int getTotalSelectCount() {
                    // Counts only slots with a non-blank path, since removed slots stay in the
                    // list with an empty path.
                    return countNonEmptyMedia();
                }

                @Override
                public boolean canSelect(SSZLocalMedia media) {
                    return validateMedia(media);
                }

                @Override
                public void onMediaAdded(SSZLocalMedia media) {

                }

                @Override
                public void onMediaRemoved(int position, SSZLocalMedia media) {
                    clearMediaAt(position, media);
                }

                @Override
                public void onMediaReplaced(int position, SSZLocalMedia media) {
                    // The position argument is ignored; the media always goes into slot
                    // selectedPosition.
                    replaceSelectedMedia(media);
                }

                @Override
                public void onMediaSelected(
                    SSZLocalMediaFolder folder,
                    List<SSZLocalMedia> folderList,
                    SSZLocalMedia media,
                    int position) {
                    // Posts the event whether or not the media passes validation, passing the
                    // result as isValid, then checks resolution with a 100 ms delay.
                    postMediaEvent(media, position, validateMedia(media));
                    checkLowResolutionTip(media, 100);
                }
            });

        galleryView.setItemListener(
            new MediaGalleryView.ItemListener() {
                @Override
                public void onItemsCleared() {

                }

                @Override
                public void onItemClick(int preItemIndex, SSZLocalMedia item) {
                    // A tap on a gallery item makes that item's slot the next one to fill.
                    selectedPosition = preItemIndex;
                }

                @Override
                public void onItemMoved(int nowItemIndex, SSZLocalMedia item) {

                }

                @Override
                public void onItemDeleted(int position, SSZLocalMedia media) {

                }
            });
    }

    public final void showFolderImages(int type, SSZLocalMediaFolder folder) {
        if (!StringUtils.isEmpty(folder.getName())) {
            topBar.getAlbumTitleTv().setText(StringUtils2.ellipsize(folder.getName(), maxTitleLength));
        }
        List<SSZLocalMedia> folderList = folder.getMediaList();
        albumFragment.switchFolder(folderList, type);
    }

    public final void showAlbumImages(String bucketId, List<SSZLocalMedia> folderList) {
        topBar.getAlbumTitleTv().setText(StringUtils2.ellipsize(bucketId, maxTitleLength));
        albumFragment.updateMedia(bucketId, folderList);
    }

    /**
     * 列表更新
     */
    public final void updateFolderList(List<SSZLocalMediaFolder> folders) {
        // Passes the shortened default title along with the folders; the same cast rule applies to
        // the folders list.
        folderWindow.setFolders((ArrayList<SSZLocalMediaFolder>) folders,
            StringUtils2.ellipsize(getDefaultTitle(getMediaType()), maxTitleLength));
        // Only disables the title, and only when the first folder holds zero images; nothing here
        // enables it again.
        if (folders != null) {
            if (folders.size() > 0) {
                if (folders.get(0).getCount() == 0) {
                    topBar.setTitleEnable(false);
                }
            }
        }
    }

    /**
     * 删除指定position的数据
     */
    public final void clearMediaAt(int position, SSZLocalMedia media) {
        // The index is looked up before removal because removeMediaByPath blanks the path, and a
        // later lookup would no longer find it. selectedPosition then points at the slot just
        // freed, or -1 if the path was not selected.
        int targetPosition = findMediaIndexByPath(media.getPath());
        removeMediaByPath(media.getPath());
        selectedPosition = targetPosition;
    }

    /**
     * 通过path查询已选的media
     */
    public final int findMediaIndexByPath(String path) {
        // Linear search returning the first slot whose path equals path; an empty or null path, or
        // an empty list, gives -1.
        if (!TextUtils.isEmpty(path) && selectedMediaList.size() > 0) {
            for (int i = 0; i < selectedMediaList.size(); i++) {
                if (path.equals(selectedMediaList.get(i).getPath())) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * 刷新gallery
     */
    public final void refreshGallery() {
        // Gives the same list to the gallery and the album page, then redraws the album so
        // selection marks match.
        galleryView.updateMediaList(selectedMediaList);
        albumFragment.setSelectedMedia(selectedMediaList);
        albumFragment.refreshSelection();
    }

    /**
     * 通过media.mimeType判断视频是否满足剪辑条件
     */
    public final boolean validateMedia(SSZLocalMedia media) {
        // The file check comes first, so a missing file gives its own toast and never reaches the
        // video checks.
        if (!new File(media.getPath()).exists()) {
             showToast(ResourceUtils.getString(MediaStrings.fileNotExistTip));
             return false;
        }
        // Media is treated as video when its picture type begins with "video"; other media skip
        // the validator and duration checks.
        boolean isVideo = media.getPictureType().startsWith("video");

        if (isVideo) {
            // Any result code other than 1 counts as failure, and the code is passed to
            // showVideoErrorTip.
            int resultCode = VideoValidator.validate(media.getPath());
            if (resultCode != 1) {
                showVideoErrorTip(resultCode);
                return false;
            }
        }
        long minDuration = this.minDuration;
        if (isVideo) {
            // Example: with minDuration 3000 and a 2500 ms clip, the tip gets (3, 600) and the
            // media is rejected; a 700 000 ms clip fails the next check with the same tip.
            if (media.getDuration() < minDuration) {
                galleryView.showDurationLimitTip(minDuration / 1000, 600);
                return false;
            }

            if (media.getDuration() > 600 * 1000) {
                galleryView.showDurationLimitTip(minDuration / 1000, 600);
                return false;
            }
        }
        return true;
    }

    /** The tip for a video VideoValidator refused: 2 too large, 3 format not supported. */
    public final void showVideoErrorTip(int resultCode) {
        if (resultCode == 2) {
            showToast(ResourceUtils.getString(MediaStrings.media_error_tip_2));
        } else if (resultCode == 3) {
            showToast(ResourceUtils.getString(MediaStrings.media_error_tip_3));
        }
    }

    /**
     * 删除选中media
     */
    public final void removeMediaByPath(String path) {
        int targetPosition = findMediaIndexByPath(path);
        if (targetPosition != -1) {
            // Blanks the path in both lists instead of removing entries, so slot indexes stay the
            // same; a path that is not selected changes nothing but still triggers a refresh.
            selectedMediaList.get(targetPosition).setPath("");
            templateEntityList.get(targetPosition).getData().setPath("");
        }
        galleryView.updateMediaList(selectedMediaList);
        refreshGallery();
    }

    /**
     * A null media posts nothing; otherwise the event carries the media, its position, fromSource,
     * fixed type 1, the validation result and the hosting activity.
     */
    public final void postMediaEvent(SSZLocalMedia media, int position, boolean isValid) {
        if (media != null) {
            MediaSelectEvent event = new MediaSelectEvent();
            event.media = media;
            event.position = position;
            event.fromSource = fromSource;
            event.type = 1;
            event.isValid = isValid;
            event.activity = getActivity();
            EventBus.getDefault().post(event);
        }
    }


    /**
     * 查找空位置
     */
    public final int findEmptyMediaIndex() {
        // Search wraps around: it scans from selectedPosition to the end, then from 0 to just
        // before selectedPosition. Example: paths ["a", "", "b"] with selectedPosition 2 checks
        // slot 2 ("b"), then slot 0 and slot 1, returning 1.
        if (selectedPosition == -1) {
            return -1;
        }
        int size = selectedMediaList.size();
        for (int i = selectedPosition; i < size; i++) {
            if (selectedMediaList.get(i).getPath().equals("")) {
                return i;
            }
        }
        for (int i = 0; i < selectedPosition; i++) {
            if (selectedMediaList.get(i).getPath().equals("")) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 替换选中媒体
     */
    public final void replaceSelectedMedia(SSZLocalMedia media) {
        if (selectedPosition == -1) {
            return;
        }
        // Stores a copy rather than the passed object, and sets the same copy as the template
        // entity's data so both lists refer to one object.
        SSZLocalMedia localMedia = AlbumUtils.copyOf(media);
        selectedMediaList.set(selectedPosition, localMedia);
        templateEntityList.get(selectedPosition).setData(localMedia);
        // The slot just filled is no longer empty, so this moves selectedPosition to the next
        // blank slot after it, wrapping around, or to -1 if every slot is filled.
        updateSelectedIndex();
        galleryView.updateMediaList(selectedMediaList);
        refreshGallery();
    }

    /**
     * 已选媒体数量
     */
    public final int countNonEmptyMedia() {
        // Null entries are not checked; every item in selectedMediaList is expected to be
        // non-null.
        int count = 0;
        for (SSZLocalMedia item : selectedMediaList) {
            if (!TextUtils.isEmpty(item.getPath())) {
                count++;
            }
        }
        return count;
    }

    /**
     * 更新position信息
     */
    public final void updateSelectedIndex() {
        selectedPosition = findEmptyMediaIndex();
    }

    /**
     * 格式化时长
     */
    public final String formatDuration(long duration) {
        // Pattern "#0.0" always prints one decimal; a long has no fraction, so 3 becomes "3.0" and
        // 0 becomes "0.0".
        DecimalFormat df = new DecimalFormat();
        String style = "#0.0";
        df.applyPattern(style);
        return df.format(duration);
    }

    @Override
    public void onDestroy() {
        // Empties and drops both lists, then releases the gallery, all before super.onDestroy.
        if (selectedMediaList != null) {
            selectedMediaList.clear();
            selectedMediaList = null;
        }
        if (templateEntityList != null) {
            templateEntityList.clear();
            templateEntityList = null;
        }
        galleryView.release();
        galleryView = null;
        super.onDestroy();
    }

    /**
     * 校验视频分辨率
     */
    public final void checkLowResolutionTip(SSZLocalMedia media, int delayTime) {
        if (media == null) {
            return;
        }
        if (!media.getPictureType().startsWith("video")) {
            return;
        }
        // Each guard returns early: null media, non-video media, or the low-resolution tip turned
        // off in the album config.
        if (!getGlobalConfig().getAlbumConfig().isShowLowResolutionTip()) {
            return;
        }
        Logger.i(logTag, "handleSelectMediaLowResolutionTip, path: " + media.getPath() + ", width: " + media.getWidth() + ", height: " + media.getHeight());
        if (AlbumUtils.isLowResolution(media)) {
            // A positive delay shows the toast later through showLowResolutionToast; zero or less
            // shows it at once.
            if (delayTime > 0) {
                rootView.postDelayed(this::showLowResolutionToast, delayTime);
            } else {
                ToastUtils.showToast(getContext(), R.string.mediasdk_entry_low_resolution_tip);
            }
        }
    }

    /**
     * show low resolution toast
     */
    private void showLowResolutionToast() {
        ToastUtils.showToast(getContext(), R.string.mediasdk_entry_low_resolution_tip);
    }


    /**
     * 选择数量限制
     *
     * @param maxSelectNum max number
     */
    public final void showSelectLimitTip(int maxSelectNum) {
        int resId = MediaStrings.maxSelectTip;
        // Media type 1 picks the image-count string and 2 the video-count string; any other type
        // keeps the generic one.
        if (getMediaType() == 1) {
            resId = MediaStrings.maxSelectImageTip;
        } else if (getMediaType() == 2) {
            resId = MediaStrings.maxSelectVideoTip;
        }

        showToast(ResourceUtils.getFormattedString(resId, maxSelectNum));
    }

    /** Files are checked off the main thread; slots whose files were deleted are blanked on it. */
    @Override
    public void refreshData() {
        // The paths are read here and checked through runInBackground; the loop then runs on the
        // main thread and walks templateEntityList by index, reading selectedMediaList at the
        // same index, so it relies on the two lists having the same length.
        final List<String> paths = new ArrayList<>();
        for (SSZMediaTemplateEntity entity : templateEntityList) {
            if (entity != null && entity.getData() != null) {
                paths.add(entity.getData().getPath());
            }
        }
        for (SSZLocalMedia media : selectedMediaList) {
            if (media != null) {
                paths.add(media.getPath());
            }
        }
        runInBackground(
            new Runnable() {
                @Override
                public void run() {
                    final List<String> missing = new ArrayList<>();
                    for (String path : paths) {
                        if (!TextUtils.isEmpty(path) && !FileUtils.exists(new File(path))) {
                            missing.add(path);
                        }
                    }
                    if (missing.isEmpty()) {
                        return;
                    }
                    runOnThreadPool(new Runnable() {
                        @Override
                        public void run() {
                    if (selectedMediaList == null || templateEntityList == null) {
                        return;
                    }
                    for (int i = 0; i < templateEntityList.size(); i++) {
                        SSZMediaTemplateEntity entity = templateEntityList.get(i);
                        if (entity != null && entity.getData() != null && !TextUtils.isEmpty(entity.getData().getPath())) {
                            boolean isExist = !missing.contains(entity.getData().getPath());
                            if (!isExist) {
                                templateEntityList.get(i).getData().setPath("");
                                // A missing file clears the template's path, and selectedPosition
                                // moves to that slot only if it was -1; an existing target slot is
                                // kept.
                                selectedPosition = selectedPosition == -1 ? i : selectedPosition;
                            }
                        }

                        // The selected media's path is checked and cleared on its own, even though
                        // the template entry may already point to the same object.
                        SSZLocalMedia localMedia = selectedMediaList.get(i);
                        if (localMedia != null && !TextUtils.isEmpty(localMedia.getPath())) {
                            boolean isExist = !missing.contains(localMedia.getPath());
                            if (!isExist) {
                                selectedMediaList.get(i).setPath("");
                            }
                        }
                    }
                    refreshGallery();
                        }
                    });
                }
            });
    }
}
