/*
 * Runs an album screen for filling a template: each rule in the library params' source list
 * becomes one slot, and the user fills the slots with media picked from a gallery. The slots are
 * held twice, as index-aligned entries of templateEntityList and localMediaList, and an empty path
 * marks an empty slot. A GalleryManager links the album grid fragment, the bottom bar and this
 * fragment. Its data listener sends selection checks, counts and path lookups back to the slot
 * lists, and its action listener handles slot deletes, taps on empty slots, previews and the next
 * step. currentIndex names the slot the next pick fills, and -1 means no slot is targeted.
 */
package com.dalveren.sz.mediasdk.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.widget.PopupWindowCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ixtefen.android.appkit.tools.ResourceUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.dalveren.sz.mediasdk.MediaSdkDimens;
import com.dalveren.sz.mediasdk.MediaStrings;
import com.dalveren.sz.mediasdk.config.SSZMediaGlobalConfig;
import com.dalveren.sz.mediasdk.data.SSZLibraryParams;
import com.dalveren.sz.mediasdk.data.SSZMediaTemplateEntity;
import com.dalveren.sz.mediasdk.data.SSZMediaTemplateRuleEntity;
import com.dalveren.sz.mediasdk.data.SSZTemplatePreviewParams;
import com.dalveren.sz.mediasdk.media.MediaInfoUtils;
import com.dalveren.sz.mediasdk.media.SSZLocalMedia;
import com.dalveren.sz.mediasdk.media.SSZLocalMediaFolder;
import com.dalveren.sz.mediasdk.ui.activity.SSZMediaTemplateAlbumActivity;
import com.dalveren.sz.mediasdk.ui.activity.SSZSspTemplatePreviewActivity;
import com.dalveren.sz.mediasdk.ui.activity.preview.SSZMediaTemplateFullscreenPreviewActivity;
import com.dalveren.sz.mediasdk.ui.uti.DisplayUtils;
import com.dalveren.sz.mediasdk.ui.uti.FileSizeUtils;
import com.dalveren.sz.mediasdk.ui.uti.FolderUtils;
import com.dalveren.sz.mediasdk.ui.uti.MediaDurationUtils;
import com.dalveren.sz.mediasdk.ui.uti.MediaUtils;
import com.dalveren.sz.mediasdk.ui.uti.PictureFileUtils;
import com.dalveren.sz.mediasdk.ui.view.bottombar.MediaEditBottomBarEntity;
import com.dalveren.sz.mediasdk.ui.view.bottombar.MediaTemplateBottomBar;
import com.dalveren.sz.mediasdk.ui.view.folderwindow.FolderWindow;
import com.dalveren.sz.mediasdk.ui.view.gallery.GalleryManager;
import com.dalveren.sz.mediasdk.ui.view.topbar.MediaTemplateTopBar;
import com.dalveren.sz.mediasdk.util.JobConfigUtils;
import com.dalveren.sz.mediasdk.util.album.AlbumUtils;
import com.dalveren.sz.mediasdk.util.StringUtils2;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class SSZMediaTemplateAlbumFragment extends SSZMediaBaseAlbumFragment implements SSZMediaTemplateAlbumActivity
        .TemplateAlbumListener {

    /**
     * Read from the "fragment_list" argument. When it is non-empty, the top bar switches to multi
     * mode and createChildFragments adds one page per entry after the album page.
     */
    public ArrayList<SSZMediaGalleryFragmentEntity> galleryFragmentEntities;
    public MediaTemplateTopBar topBar;
    public MediaTemplateBottomBar bottomBar;
    public FolderWindow folderWindow;
    public SSZMediaAlbumFragment mediaAlbumFragment;
    /**
     * Stays empty until onCreate copies it from the library params. It is passed to every tracking
     * report and to each preview launch.
     */
    public String templateId = ""; // 模板ID
    public List<SSZMediaTemplateEntity> templateEntityList;// 模板预览列表,包含数据,规则,位置信息
    /**
     * Empty slots are SSZLocalMedia objects whose path is empty. They are not removed from the
     * list, so its size keeps matching the rule count.
     */
    public List<SSZLocalMedia> localMediaList;// 底部预览列表,需要和templateEntityList一一对应,一旦有变动
    // 需要同步到底部预览列表

    public SSZLibraryParams libraryParams;
    /**
     * A value of -1 makes checkMediaBeforeAdd reject every pick. findFirstEmptyIndex also never
     * leaves -1, so only a direct assignment gives a slot back.
     */
    public int currentIndex = 0;// 底部预览列表中index的元素对应当前选中的模板规则（可能为空）,一次
    // 仅只有一个，当单击替换该资源时有效
    public GalleryManager<MediaEditBottomBarEntity> galleryManager;
    public String logTag = SSZMediaTemplateAlbumFragment.class.getSimpleName();
    public int titleMaxLength = 10;
    /**
     * -1 means the value has not been computed yet. The first check, or the album's min-duration
     * query, uses getMaxRuleDuration instead. Only checkMediaBeforeAdd stores the result here, and
     * later calls reuse it.
     */
    public long galleryMinDuration = -1;// 缓存一下gallery的最小时长

    @Override
    public int getMediaType() {
        // Missing params give 0, which mapMediaType turns into 3, the same as any type other than
        // 1 or 2.
        return mapMediaType(libraryParams != null ? libraryParams.getMediaType() : 0);
    }

    /**
     * Returns the largest rule duration, for example 5000 for rules of 3000, 5000 and 2000. It
     * returns 0 when the params or their source list are null. An empty list leaves the starting
     * Long.MIN_VALUE as the result, because the loop never runs.
     */
    public final long getMaxRuleDuration() {
        if (libraryParams != null && libraryParams.getSource() != null) {
            long result = Long.MIN_VALUE;
            ArrayList<SSZMediaTemplateRuleEntity> sources = libraryParams.getSource();

            for (SSZMediaTemplateRuleEntity entity : sources) {
                if (entity.getDuration() > result) {
                    result = entity.getDuration();
                }
            }
            return result;
        }

        return 0;
    }

    /**
     * onCreate reads "params" back, and readFragmentArguments reads "fragment_list". The remaining
     * key carries the global config.
     */
    public static SSZMediaTemplateAlbumFragment newInstance(SSZMediaGlobalConfig globalConfig,
            ArrayList<SSZMediaGalleryFragmentEntity> entities, SSZLibraryParams libraryParams) {
        SSZMediaTemplateAlbumFragment fragment = new SSZMediaTemplateAlbumFragment();
        Bundle args = new Bundle();
        args.putParcelable("media_sdk_param", globalConfig);
        args.putParcelableArrayList("fragment_list", entities);
        args.putParcelable("params", libraryParams);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Searches in a ring for the next empty slot, starting at currentIndex itself and wrapping to
     * the start. Example: with five slots, currentIndex 3 and slots 1 and 4 empty, it returns 4.
     * If only slot 1 is empty, it returns 1. It returns -1 when every slot is filled or when
     * currentIndex is already -1.
     */
    public final int findFirstEmptyIndex() {
        if (currentIndex == -1) {
            return -1;
        }

        for (int i = currentIndex, length = localMediaList.size(); i < length; i++) {
            SSZLocalMedia media = localMediaList.get(i);
            if (media.getPath()
                    .equals("")) {
                return i;
            }
        }

        for (int i = 0; i < currentIndex; i++) {
            SSZLocalMedia media = localMediaList.get(i);
            if (media.getPath()
                    .equals("")) {
                return i;
            }
        }

        return -1;
    }

    @Override
    public View getCustomTopBar() {
        topBar = new MediaTemplateTopBar(getContext());
        // Multi mode is on only when there are extra pages beyond the album page.
        topBar.setMultiMode(galleryFragmentEntities != null && galleryFragmentEntities.size() > 0);
        topBar.setDefaultTitle(JobConfigUtils.getDefaultTitle(getMediaType()));
        topBar.setMediaTemplatePickTopBarEventListener(new MediaTemplateTopBar.TopBarEventListener() {
            @Override
            public void onClose() {
                getTrackLogger().reportCloseClick(getGlobalConfig().getJobId(), "close", templateId);
                getActivity().finish();
            }

            @Override
            public void onSwitchTab() {
                // The album page sits at index 0, as createPageFragments inserts it first, so page
                // 1 is the first extra fragment.
                getViewPager().setCurrentItem(1);
            }

            @Override
            public void onTitleClick() {
                // A title tap on any other page returns to the album page. On the album page the
                // same tap opens or closes the folder popup.
                if (getViewPager().getCurrentItem() != 0) {
                    getViewPager().setCurrentItem(0);
                } else {
                    toggleFolderWindow();
                }
            }
        });
        // The folder popup is created here, together with the top bar, because showFolderWindow
        // anchors it to the bar's title view.
        initFolderWindow();
        return topBar;
    }

    /**
     * Returns copies of the filled slots in slot order, so positions shift past gaps. Slots [a,
     * "", b] give [a', b'], with b at position 1 instead of 2.
     */
    public final List<SSZLocalMedia> copyNonEmptyMedia() {
        List<SSZLocalMedia> list = new ArrayList<>();
        for (SSZLocalMedia media : this.localMediaList) {
            if (!TextUtils.isEmpty(media.getPath())) {
                list.add(AlbumUtils.copyOf(media));
            }
        }
        return list;
    }

    /**
     * Returns the first slot holding this path. An empty path returns -1, so empty slots never
     * match and cannot be found this way.
     */
    public final int findMediaIndex(String path) {
        if (TextUtils.isEmpty(path) || localMediaList.size() <= 0) {
            return -1;
        }

        for (int i = 0; i < localMediaList.size(); i++) {
            if (path.equals(localMediaList.get(i)
                    .getPath())) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Same search as findMediaIndex, but over a given list. onPreviewMedia uses it to turn a slot
     * index into a position in the compacted list from copyNonEmptyMedia.
     */
    public final int findIndexInList(List<SSZLocalMedia> list, String path) {
        if (list == null || TextUtils.isEmpty(path)) {
            return -1;
        }

        for (int i = 0; i < list.size(); i++) {
            if (list.get(i)
                    .getPath()
                    .equals(path)) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Counts the filled slots. It serves as the gallery's total selection count and as the
     * fullness test in checkMediaBeforeAdd.
     */
    public final int countNonEmptyMedia() {
        int count = 0;
        for (SSZLocalMedia media : this.localMediaList) {
            if (!TextUtils.isEmpty(media.getPath())) {
                count++;
            }
        }
        return count;
    }

    @Override
    public void initContent() {
        FragmentActivity mActivity = getActivity();
        // Registering lets the hosting activity call this fragment's listener methods.
        // unregisterFromActivity undoes it in onDestroy.
        if (mActivity instanceof SSZMediaTemplateAlbumActivity) {
            ((SSZMediaTemplateAlbumActivity) mActivity).registerTemplateAlbumListener(this);
        }

        // 单独上报集成类型2的相册页
        if (getGlobalConfig().getGeneralConfig().getIntegrationType() == 2) {
            trackPageView(false);
        }
        // Both lists are recreated empty, and initTemplateEntities then adds one empty slot per
        // rule.
        localMediaList = new ArrayList<>();
        templateEntityList = new ArrayList<>();
        initTemplateEntities(libraryParams);
    }

    public final SSZTemplatePreviewParams buildPreviewParams() {
        SSZTemplatePreviewParams params = new SSZTemplatePreviewParams();
        params.setTemplateEntityList(templateEntityList);
        params.setLocalPath(libraryParams.getLocalPath());
        params.setTemplateId(templateId);
        params.setMediaType(getMediaType());
        return params;
    }

    /**
     * The checks run in this order: file exists, a slot is available, the video is valid, the
     * video is supported, then duration. Each failure shows its own message and returns false, so
     * the gallery refuses the pick.
     */
    public final boolean checkMediaBeforeAdd(SSZLocalMedia localMedia2) {
        if (!new File(localMedia2.getPath()).exists()) {
            showToast(ResourceUtils.getString(MediaStrings.media_file_not_exist));
            return false;
        }
        Log.i(logTag, "handleCheckBeforeAddResource file = " + localMedia2.getPath());

        // A path already in a slot passes the fullness test even when every slot is filled, so
        // only new media is blocked. For example, with 3 rules, 3 filled slots and a new path,
        // notifySelectFull(3) fires.
        int tLength = templateEntityList.size();
        // 新资源且底部预览栏已经全部选满时不再添加
        if (currentIndex == -1 || (findMediaIndex(localMedia2.getPath()) == -1 && countNonEmptyMedia() >= tLength)) {
            galleryManager.notifySelectFull(tLength);
            return false;
        }

        SSZMediaTemplateEntity currentEntity = templateEntityList.get(currentIndex); // 当前选中位置的模板规则

        // Any mime type not starting with "video" counts as a picture and skips every video and
        // duration check below.
        boolean isPicture = localMedia2.getMimeType()
                .startsWith("video") ? false : true;
        if (!isPicture && !MediaUtils.isVideoValid(localMedia2.getPath())) {
            showMediaError(localMedia2.getPath());
            return false;
        } else if (!isPicture && MediaUtils.isVideoUnsupported(localMedia2)) {
            showToast(ResourceUtils.getString(MediaStrings.media_video_unsupported));
            return false;
        }

        galleryMinDuration = galleryMinDuration == -1 ? getMaxRuleDuration() :
                galleryMinDuration;

        // This is the current slot's required length in milliseconds. toSeconds' result is scaled
        // by 1000, so 2.5 gives 2500.
        long tMaxDuration = (long) (
                MediaDurationUtils.toSeconds(currentEntity.getRule()
                        .getDuration()) * 1000.0);

        // The media's own duration goes through getValidDuration together with the cached minimum
        // and the 600000 ms ceiling. The checks below compare against this result.
        long localMediaDuration = MediaDurationUtils.getValidDuration(localMedia2.getDuration(), galleryMinDuration,
                600000L);
        Log.d(logTag, "handleCheckBeforeAddResource: templateDuration = " + tMaxDuration
                + " localMediaDuration = " + localMediaDuration);

        // Videos over 600000 ms (600 s) are refused. The notice receives the slot length and the
        // 600-second limit.
        if (!isPicture && localMediaDuration > 600000L) {
            galleryManager.notifyDurationExceeded(tMaxDuration, 600L);
            return false;
        }

        // A video shorter than its slot needs is refused. For example, a 5000 ms slot given a 4200
        // ms clip shows the tip with "5.0".
        if (!isPicture && localMediaDuration < tMaxDuration) {
            showDurationTooShort(tMaxDuration);
            return false;
        }

        // 检验通过
        return true;
    }

    /**
     * Media type 1 picks the image tip, 2 picks the video tip, and anything else keeps the generic
     * tip.
     */
    public final void showMaxSelectTip(int maxSelectCount) {
        int i = MediaStrings.media_max_select_tip;
        if (getMediaType() == 1) {
            i = MediaStrings.media_max_select_image_tip;
        } else if (getMediaType() == 2) {
            i = MediaStrings.media_max_select_video_tip;
        }
        showToast(ResourceUtils.formatString(i, maxSelectCount));
    }

    /**
     * Clears whichever slot holds this path, then targets the given index so the next pick refills
     * that position.
     */
    public final void onSelectMediaAt(int index, SSZLocalMedia localMedia) {
        removeMediaAt(localMedia.getPath());
        currentIndex = index;
        getTrackLogger().reportSelectedMediaRemove(getGlobalConfig().getJobId(), getMediaTypeName(localMedia.getMimeType()),
                templateId);
    }

    public final void onPreviewMedia(SSZLocalMedia localMedia, int index) {
        getTrackLogger().reportSelectedMediaClick(getGlobalConfig().getJobId(), getMediaTypeName(localMedia.getMimeType()),
                templateId, true);
        // index is a slot index. The preview opens at that media's position among the filled slots
        // only, and an empty slot returns without opening anything.
        SSZLocalMedia previewItem = localMediaList.get(index);
        List<SSZLocalMedia> notEmptyMedia = copyNonEmptyMedia();
        int previewIndex = findIndexInList(notEmptyMedia, previewItem.getPath());

        if (previewIndex == -1) {
            return;
        }

        SSZTemplatePreviewParams params = buildPreviewParams();
        SSZMediaTemplateFullscreenPreviewActivity.start(getActivity(), notEmptyMedia,
                localMediaList, previewIndex, getGlobalConfig(), params, currentIndex);
    }

    public final void onFolderSelected(int index, SSZLocalMediaFolder folder) {
        if (!FolderUtils.isDefaultFolder(folder.getName())) {
            topBar.getAlbumTitleTv()
                    .setText(StringUtils2.ellipsize(folder.getName(), titleMaxLength));
        }

        // The folder's media list must be an ArrayList at runtime for this cast to succeed.
        ArrayList<SSZLocalMedia> mediaList = (ArrayList<SSZLocalMedia>) folder.getMediaList();
        mediaAlbumFragment.switchFolder(mediaList, index);

        getTrackLogger().reportFolderClick(
                getGlobalConfig().getJobId(), true, templateId);
    }

    public final void openFullscreenPreviewInternal(List<SSZLocalMedia> result,
            List<SSZLocalMedia> extra,
            SSZLocalMedia media,
            int index) {
        getTrackLogger().reportMediaClick(getGlobalConfig().getJobId(), getMediaTypeName(media.getMimeType()), templateId);
        SSZTemplatePreviewParams params = buildPreviewParams();
        SSZMediaTemplateFullscreenPreviewActivity.start(getActivity(), result,
                localMediaList, index, getGlobalConfig(), params, currentIndex);
    }

    @Override
    public void onLoadingStart() {
        mediaAlbumFragment.setLoading(true);
    }

    /**
     * Writes one copy into the current slot of both lists and the bottom bar, then moves on to the
     * next empty slot. Example: with 4 slots, currentIndex 1 and slot 2 empty, the target becomes
     * 2. When every slot is filled it becomes -1 and further picks are refused until a slot is
     * freed.
     */
    public final void replaceEditedMedia(SSZLocalMedia media) {
        if (currentIndex == -1) {
            return;
        }

        SSZLocalMedia copy = AlbumUtils.copyOf(media);
        localMediaList.set(currentIndex, copy);
        templateEntityList.get(currentIndex)
                .setData(copy);
        // 同步底部预览条
        bottomBar.setItemMedia(currentIndex, copy);
        //当前位置移动到下一个空位置
        resetCurrentIndex();
        galleryManager.updateMediaList(localMediaList);
        refreshAll();
        trackMediaAction(media, "true");
    }

    @Override
    public void onMediaSelected(String folderName, List<SSZLocalMedia> mediaList) {
        updateAlbum(folderName, mediaList);
    }

    public final void onCancelSelection(int index, SSZLocalMedia media) {
        // the index specified by parameter is used by bottom bar, and the parameter 'media'
        // is used to remove it from localMediaList.
        int curIndex = findMediaIndex(media.getPath());
        // The slot index was taken before removeMediaAt clears the path, because afterwards
        // findMediaIndex can no longer find it. The freed slot then becomes the target, or -1 if
        // the media was in no slot.
        bottomBar.removeItemMedia(index, media);
        removeMediaAt(media.getPath());
        currentIndex = curIndex;

        // Log when cancel
        trackMediaAction(media, "cancel_selection");
    }

    @Override
    public void onFoldersLoaded(List<SSZLocalMediaFolder> folders) {
        updateFolderWindow(folders);
    }

    /**
     * Sets the title to the folder name, cut to titleMaxLength, and hands the media to the album
     * grid. Both the first and the later media callbacks pass through here.
     */
    public final void updateAlbum(String folderName, List<SSZLocalMedia> mediaList) {
        topBar.getAlbumTitleTv()
                .setText(StringUtils2.ellipsize(folderName, titleMaxLength));
        mediaAlbumFragment.updateMedia(folderName, mediaList);
    }

    @Override
    public void onProgressiveFolders(List<SSZLocalMediaFolder> folders) {
        updateFolderWindow(folders);
    }

    /**
     * Expects an ArrayList at runtime. The default title is shortened in the same way as folder
     * titles.
     */
    public final void updateFolderWindow(List<SSZLocalMediaFolder> folders) {
        folderWindow.bindFolders((ArrayList<SSZLocalMediaFolder>) folders,
                StringUtils2.ellipsize(JobConfigUtils.getDefaultTitle(getMediaType()), titleMaxLength));

        // When the first folder reports zero items, the title stops reacting to taps. Nothing in
        // this class turns it back on.
        if (folders != null && folders.size() > 0 && folders.get(0)
                .getCount() == 0) {
            topBar.setTitleEnable(false);
        }
    }

    @Override
    public void onMediaPageLoaded(String folderName, List<SSZLocalMedia> mediaList, int count) {
        topBar.getAlbumTitleTv()
                .setText(StringUtils2.ellipsize(folderName, titleMaxLength));
        mediaAlbumFragment.updateMediaPage(folderName, mediaList, count);
    }

    /**
     * Builds one JSON object per slot, empty slots included, and sends them with the next-step
     * click. The type name "photo" is reported as "image".
     */
    public final void reportSelectedMedia() {
        JsonArray jsonArray = new JsonArray();
        for (SSZLocalMedia media : this.localMediaList) {
            JsonObject mediaObject = new JsonObject();
            mediaObject.addProperty("media_type", getMediaTypeName(media.getMimeType()).equals("photo")
                    ? "image" : getMediaTypeName(media.getMimeType()));

            mediaObject.addProperty("video_duration", media.getDuration());

            if (media.getMimeType()
                    .startsWith("video") && media.getOrientation() < 0) {
                // A video with a negative orientation has its orientation read from the file and
                // stored on the slot's own media object, so the lookup is not repeated.
                media.setOrientation(MediaInfoUtils.getMediaInfo(media.getPath()).orientation);
            }

            mediaObject.addProperty("media_scale", PictureFileUtils.getMediaScale(media.getMimeType(),
                    media.getWidth(), media.getHeight(), media.getOrientation()));
            jsonArray.add(mediaObject);
        }

        getTrackLogger().reportNextClick(getGlobalConfig().getJobId(), jsonArray, templateId);
    }

    @Override
    public void onMediaLoaded(String folderName, List<SSZLocalMedia> mediaList) {
        updateAlbum(folderName, mediaList);
    }

    public final void trackExceedSelection(SSZLocalMedia media) {
        getTrackLogger().reportMediaSelect(getGlobalConfig().getJobId(),
                getMediaTypeName(media.getMimeType()), "exceed_selection", templateId);
    }

    @Override
    public void onLoadFinished() {
        mediaAlbumFragment.onLoadFinished();
    }

    public final void initFolderWindow() {
        folderWindow = new FolderWindow(getContext());
        folderWindow.setFolderWindowCallback(new FolderWindow.FolderWindowCallback() {
            @Override
            public void onFolderSelected(int position, SSZLocalMediaFolder folder) {
                // The loader's folder name is updated before the grid switches, so loading then
                // works on the chosen folder.
                getMediaLoader().setFolderName(folder.getName());
                SSZMediaTemplateAlbumFragment.this.onFolderSelected(position, folder);
            }
        });
    }

    @Override
    public void setupListeners() {

    }

    /**
     * Builds the manager that the bottom bar, the album grid and the GalleryAware child pages
     * share. Its listeners read and change this fragment's slot lists.
     */
    public final void initGalleryManager() {
        galleryManager = new GalleryManager<>();
        galleryManager.setMode(1);
        galleryManager.setOnGalleryEventListener(new GalleryManager.OnGalleryEventListener<MediaEditBottomBarEntity>() {
            @Override
            public void onSelectLimit(int totalCount) {
                showToast(ResourceUtils.formatString(MediaStrings.media_select_limit_tip, totalCount));
            }

            @Override
            public void onMaxSelectReached(int maxCount) {
                showMaxSelectTip(maxCount);
            }

            @Override
            public void onDurationExceeded(long maxSelectMs, long currentMs) {
                // The limit is shown in seconds with one decimal through formatDuration. currentMs
                // is passed unformatted.
                showToast(ResourceUtils.formatString(MediaStrings.media_duration_exceed_tip,
                        formatDuration(maxSelectMs), currentMs));
            }
        });

        galleryManager.setOnGalleryDataListener(new GalleryManager.OnGalleryDataListener<SSZMediaTemplateEntity>() {
            @Override
            public boolean canSelect(SSZLocalMedia media) {
                return checkMediaBeforeAdd(media);
            }

            @Override
            public void onExceedSelection(SSZLocalMedia media) {
                trackExceedSelection(media);
            }

            /**
             * 根据文件路径查找加入到了哪个位置
             * @param filePath
             * @return
             */
            @Override
            public int getSelectedIndex(String filePath) {
                return findMediaIndex(filePath);
            }

            @Override
            public boolean isSelected(String filePath) {
                return findMediaIndex(filePath) != -1;
            }

            /**
             * 统计当前所有非空
             * @return
             */
            @Override
            public int getTotalSelectCount() {
                return countNonEmptyMedia();
            }

            @Override
            public void onOpenFullscreenPreview(List<SSZLocalMedia> result,
                    List<SSZLocalMedia> extra,
                    SSZLocalMedia localMedia,
                    int index) {
                openFullscreenPreviewInternal(result, extra, localMedia, index);
            }

            @Override
            public void onMediaRemoved(int index, SSZLocalMedia media) {
                onCancelSelection(index, media);
            }

            @Override
            public void onMediaReplaced(int index, SSZLocalMedia media) {
                replaceEditedMedia(media);
            }

            @Override
            public int getMaxSelectNum() {
                // One pick is allowed per template rule, so this equals the slot count.
                return templateEntityList.size();
            }
        });

        galleryManager.setOnGalleryActionListener(new GalleryManager.OnGalleryActionListener() {

            @Override
            public void onNextClick() {
                // The selection is reported before the template preview opens, using the same
                // preview params as the fullscreen previews.
                reportSelectedMedia();
                SSZTemplatePreviewParams params = buildPreviewParams();
                SSZSspTemplatePreviewActivity
                        .openPreview(getActivity(), params, getGlobalConfig(), null, templateId,
                                "SSZMediaTemplateAlbumFragment");
            }

            @Override
            public void onItemDelete(int index, SSZLocalMedia media) {
                onSelectMediaAt(index, media);
            }

            @Override
            public void onEmptyItemClick(int position, SSZLocalMedia entity) {
                getTrackLogger().reportSelectedMediaClick(getGlobalConfig().getJobId(), "",
                        templateId, false);
                // Tapping an empty slot makes it the target of the next pick.
                currentIndex = position;
            }

            @Override
            public void onItemPreview(int position, SSZLocalMedia media) {
                onPreviewMedia(media, position);
            }
        });
    }

    public final void readFragmentArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            galleryFragmentEntities = arguments.getParcelableArrayList("fragment_list");
        }
    }

    /**
     * 刷新galleryManager和相册页的选中数据
     */
    public final void refreshAll() {
        // Pushes the current slots to the gallery manager and the album grid, then redraws the
        // grid's selection marks.
        galleryManager.updateMediaList(localMediaList);
        mediaAlbumFragment.setSelectedMedia(localMediaList);
        mediaAlbumFragment.refreshSelection();
    }

    public final void showDurationTooShort(long minDuration) {
        showToast(ResourceUtils.formatString(MediaStrings.media_duration_too_short_tip, formatDuration(minDuration)));
    }

    /**
     * Only an activity of the template album type was registered in initContent, so the same type
     * check applies here.
     */
    public final void unregisterFromActivity() {
        FragmentActivity mActivity = getActivity();
        if (mActivity instanceof SSZMediaTemplateAlbumActivity) {
            ((SSZMediaTemplateAlbumActivity) mActivity).unregisterTemplateAlbumListener(this);
        }
    }

    /**
     * 从localMediaList中删除source,并同步到galleryManager和相册页中
     */
    public final void removeMediaAt(String path) {
        // Clears the path at the same index in both lists instead of removing entries, which keeps
        // the two lists aligned. After syncTemplateData or replaceEditedMedia, both entries for a
        // slot are the same object.
        int index = findMediaIndex(path);
        if ((index != -1)) {
            localMediaList.get(index)
                    .setPath("");
            templateEntityList.get(index)
                    .getData()
                    .setPath("");
        }

        galleryManager.updateMediaList(localMediaList);
        refreshAll();
    }

    public final void resetCurrentIndex() {
        // The search starts from the current target, so the slot just filled is checked last.
        currentIndex = findFirstEmptyIndex();
        bottomBar.setSelectedIndex(currentIndex);
    }

    /**
     * Reports the page view with the new visibility and redraws selection marks, which may have
     * changed while the page was hidden.
     */
    public void onVisibilityChanged(boolean visible) {
        trackPageView(visible);
        if (mediaAlbumFragment != null) {
            mediaAlbumFragment.refreshSelection();
        }
    }

    /**
     * 切换文件夹弹窗
     */
    public final void toggleFolderWindow() {
        // Without any loaded folders, a title tap does nothing and nothing is reported.
        if (getMediaLoader().hasFolders()) {
            if (folderWindow.isShowing()) {
                folderWindow.dismiss();
            } else {
                showFolderWindow();
            }
            getTrackLogger().reportFolderClick(getGlobalConfig().getJobId(), false, templateId);
        }
    }

    /**
     * 显示文件夹PopupWindow信息
     */
    public final void showFolderWindow() {
        // The content view is measured first so the popup has its size before it is placed.
        View mContentView = folderWindow.getContentView();
        mContentView.measure(DisplayUtils.getMeasureSpec(folderWindow.getWidth()),
                DisplayUtils.getMeasureSpec(folderWindow.getHeight()));
        // Both dimension offsets are negated, which shifts the popup up and toward the start side
        // of the title.
        int yOffset = -ResourceUtils.getDimensionPixelSize(MediaSdkDimens.folder_window_offset_y);
        folderWindow.refreshFolders();
        PopupWindowCompat.showAsDropDown(folderWindow, topBar.getAlbumTitleTv(),
                -ResourceUtils.getDimensionPixelSize(MediaSdkDimens.folder_window_offset_x), yOffset, Gravity.START);
    }

    /**
     * Converts milliseconds to seconds with one decimal. 2500 gives "2.5", and 800 gives "0.8"
     * because "#0.0" keeps the leading zero.
     */
    public final String formatDuration(long duration) {
        DecimalFormat decimalFormat = new DecimalFormat();
        decimalFormat.applyPattern("#0.0");
        return decimalFormat.format(duration / 1000f);
    }

    public final void trackMediaAction(SSZLocalMedia media, String action) {
        String tag = getMediaTypeName(media.getMimeType());
        getTrackLogger().reportMediaSelect(getGlobalConfig().getJobId(), tag, action, templateId);
    }

    /**
     * Sends the raw library media type, not the mapped one, and reports the visibility flag in
     * both its plain and negated form.
     */
    public final void trackPageView(boolean isVisible) {
        if (getTrackLogger() != null) {
            getTrackLogger().reportAlbumShow(getGlobalConfig().getJobId(),
                    String.valueOf(libraryParams != null ? libraryParams.getMediaType() : 0), !isVisible,
                    isVisible, "media_template", templateId);
        }
    }

    /**
     * Only 1 and 2 pass through unchanged. Every other value becomes 3.
     */
    public final int mapMediaType(int type) {
        switch (type) {
            case 1:
                return 1;
            case 2:
                return 2;
            default:
                return 3;
        }
    }

    @Override
    public void onTemplateMediaReady(ArrayList<SSZLocalMedia> result, int firstEmptyIndex) {
        // A null result leaves slots, bar and target unchanged.
        if (result == null) {
            return;
        }

        // The result replaces every slot. It needs at least as many entries as there are
        // templates, since syncTemplateData reads localMediaList at each template index.
        localMediaList.clear();
        localMediaList.addAll(result);
        //将localMediaList 的数据信息同步到templateEntityList中
        syncTemplateData();

        refreshAll();

        // The bar gets the entities after syncing, so its slots show the new data and adapter
        // types.
        bottomBar.setTemplateResources(templateEntityList);

        // The caller's index is used as given, with no search through findFirstEmptyIndex.
        currentIndex = firstEmptyIndex;
        bottomBar.setSelectedIndex(firstEmptyIndex);
    }

    /**
     * Points each template entry at the slot's media object and marks it with adapter type 1 when
     * filled or 0 when empty.
     */
    public final void syncTemplateData() {
        if (templateEntityList == null) {
            return;
        }

        for (int i = 0; i < templateEntityList.size(); i++) {
            templateEntityList.get(i)
                    .setData(localMediaList.get(i));
            if (!TextUtils.isEmpty(localMediaList.get(i)
                    .getPath())) {
                templateEntityList.get(i)
                        .setAdapterType(1);
            } else {
                templateEntityList.get(i)
                        .setAdapterType(0);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // libraryParams and templateId are read before anything else, because getMediaType,
            // trackPageView and the track reports all read them.
            libraryParams = bundle.getParcelable("params");
            // libraryParams must be present in the bundle, because getTemplateId is called on it
            // without a check.
            templateId = libraryParams.getTemplateId();
        }
        // galleryManager and galleryFragmentEntities are set up here, in onCreate, because
        // getTopBar, getCustomTopBar and createPageFragments all read them.
        initGalleryManager();
        readFragmentArguments();
        super.onCreate(savedInstanceState);
        // The page view is reported after super.onCreate, with templateId and libraryParams
        // already set.
        trackPageView(false);
    }

    @Override
    public void onDestroy() {
        // Both lists are emptied and dropped together with the params. The gallery manager is
        // released next, and the fragment then unregisters from the activity.
        if (localMediaList != null) {
            localMediaList.clear();
            localMediaList = null;
        }

        if (templateEntityList != null) {
            templateEntityList.clear();
            templateEntityList = null;
        }

        if (libraryParams != null) {
            libraryParams = null;
        }

        galleryManager.release();
        galleryManager = null;
        unregisterFromActivity();
        super.onDestroy();
    }

    @Override
    public void onCheckChanged(boolean isChecked) {
        mediaAlbumFragment.onCheckChanged(isChecked);
    }

    @Override
    public void refreshData() {
        runInBackground(new Runnable() {

            @Override
            public void run() {
                // 将文件不存在的数据清理掉
                for (int i = 0; i < templateEntityList.size(); i++) {
                    // In the background, slots whose files are no longer valid are emptied. If no
                    // slot was targeted, the first slot cleared here becomes the target.
                    SSZMediaTemplateEntity entity = templateEntityList.get(i);
                    if (entity != null
                            && entity.getData() != null
                            && !TextUtils.isEmpty(
                            entity.getData()
                                    .getPath())
                            && !FileSizeUtils.isFileValid(new File(
                            entity.getData()
                                    .getPath()))) {
                        templateEntityList.get(i)
                                .getData()
                                .setPath("");
                        currentIndex = (currentIndex == -1) ? i : currentIndex;
                    }
                    // localMediaList is checked on its own as well, because its entry for a slot
                    // can be a different object from the template entry's data.
                    SSZLocalMedia media = localMediaList.get(i);
                    if (media != null
                            && !TextUtils.isEmpty(media.getPath())
                            && !FileSizeUtils.isFileValid(new File(media.getPath()))) {
                        localMediaList.get(i)
                                .setPath("");
                    }
                }
                // The bar and the album grid are redrawn only after the whole pass, so a single
                // refresh covers every cleared slot.
                runOnThreadPool(new Runnable() {

                    @Override
                    public void run() {
                        refreshAll();
                        bottomBar.setTemplateResources(templateEntityList);
                        bottomBar.setSelectedIndex(currentIndex);
                    }
                });
            }
        });
    }

    @Override
    public View getTopBar() {
        // Builds the bottom slot strip. It shares galleryManager and starts from the current
        // template entities.
        bottomBar = new MediaTemplateBottomBar(getContext());
        bottomBar.setGalleryManager(galleryManager);
        bottomBar.setTemplateResources(templateEntityList);
        bottomBar.setMediaType(getMediaType());
        bottomBar.setGlobalConfig(getGlobalConfig());
        return bottomBar;
    }

    @Override
    public ArrayList<Fragment> createPageFragments() {
        // Extra pages come first, and the album fragment is then inserted at index 0. Its starting
        // selection is the gallery manager's list.
        List<Fragment> fragments = createChildFragments(galleryFragmentEntities);
        mediaAlbumFragment = SSZMediaAlbumFragment.newInstance(
                galleryManager.getSelectedList(), getGlobalConfig(),
                getMediaType());

        mediaAlbumFragment.setAlbumCallback(new SSZMediaAlbumFragment.AlbumCallback() {
            @Override
            public void onPreview(List<SSZLocalMedia> result, List<SSZLocalMedia> extra, int index,
                    SSZLocalMedia localMedia) {
                // Most album callbacks go through galleryManager, which then calls this fragment's
                // data listener. Selection state therefore lives only in the slot lists.
                galleryManager.openFullscreenPreview(result, extra, localMedia, index);
            }

            @Override
            public boolean isSelected(String filePath) {
                return galleryManager.isSelected(filePath);
            }

            @Override
            public long getGalleryViewMaxDuration() {
                // This is the same 600000 ms ceiling that checkMediaBeforeAdd enforces.
                return 600000L;
            }

            @Override
            public long getGalleryViewMinDuration() {
                // Uses the same cached minimum as checkMediaBeforeAdd, falling back to
                // getMaxRuleDuration before it is cached.
                return galleryMinDuration == -1 ? getMaxRuleDuration() : galleryMinDuration;
            }


            @Override
            public void onMediaAdded(int index, SSZLocalMedia media) {
            }

            @Override
            public void onGalleryShow() {
                getMediaLoader().setNeedRefresh(false);
            }

            @Override
            public boolean canSelect(SSZLocalMedia media) {
                return galleryManager.canSelect(media);
            }

            @Override
            public int getMaxSelectNum() {
                return galleryManager.getMaxSelectNum();
            }

            @Override
            public int getTotalSelectCount() {
                return galleryManager.getTotalSelectCount();
            }

            @Override
            public int getSelectedIndex(String filePath) {
                return galleryManager.getSelectedIndex(filePath);
            }

            @Override
            public void onMediaReplaced(int index, SSZLocalMedia media) {
                galleryManager.replaceMedia(index, media);
            }

            @Override
            public void onMediaRemoved(int index, SSZLocalMedia media) {
                galleryManager.cancelSelection(index, media);
            }

            @Override
            public String getTemplateId() {
                return templateId;
            }
        });
        fragments.add(0, mediaAlbumFragment);
        return (ArrayList<Fragment>) fragments;
    }

    /**
     * Adds one empty media and one entity per rule. Each entity gets its rule now and its data
     * only on sync or replace. Null params leave both lists empty, which makes the maximum
     * selection 0.
     */
    public final void initTemplateEntities(SSZLibraryParams params) {
        if (params == null) {
            return;
        }

        ArrayList<SSZMediaTemplateRuleEntity> templates = params.getSource();
        int length = templates.size();
        for (int i = 0; i < length; i++) {
            SSZLocalMedia localMedia = new SSZLocalMedia();
            localMediaList.add(localMedia);
            SSZMediaTemplateEntity media = new SSZMediaTemplateEntity();
            media.setRule(templates.get(i));
            templateEntityList.add(media);
        }
        bottomBar.setTemplateResources(templateEntityList);
    }

    /**
     * Reuses an existing child fragment where findOrCreateFragment finds one. Pages that implement
     * GalleryAware get the shared galleryManager.
     */
    public final List<Fragment> createChildFragments(ArrayList<SSZMediaGalleryFragmentEntity> entities) {
        List<Fragment> fragments = new ArrayList<>();
        if (entities == null || entities.size() <= 0) {
            return fragments;
        }

        for (SSZMediaGalleryFragmentEntity entity : entities) {
            Fragment fragment = findOrCreateFragment(getChildFragmentManager(),
                    entity.getFragmentClass(), entity.getArgument());
            if (fragment instanceof GalleryManager.GalleryAware) {
                ((GalleryManager.GalleryAware) fragment).setGalleryManager(galleryManager);
            }
            fragments.add(fragment);
        }

        return fragments;
    }


}
