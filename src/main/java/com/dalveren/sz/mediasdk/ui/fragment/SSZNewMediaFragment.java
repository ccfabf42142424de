/*
 * Runs the media-picking screen: a top bar with a folder dropdown, one album page, and a bottom
 * bar of picks, with the selectedMedia list as the shared selection state. The album page's
 * callback forwards taps to editBarPresenter, whose data listener is wired to canSelectMediaItem,
 * addMedia and removeMedia. Those methods update the bottom bar and the list, then
 * syncSelectedMedia pushes the list back into the presenter and the album. When maxCount is 1 the
 * bottom bar is hidden and a pick goes straight to the trimmer or edit page; otherwise the Next
 * button sends the whole selection to the edit page. The trim callback is registered in
 * initContent and the EventBus subscription in setupListeners, and both are removed in
 * onDestroyView.
 */
package com.dalveren.sz.mediasdk.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.widget.PopupWindowCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.dalveren.sz.mediasdk.data.AdaptRegion;
import com.dalveren.sz.mediasdk.data.MusicInfo;
import com.dalveren.sz.mediasdk.MediaSdkDimens;
import com.dalveren.sz.mediasdk.MediaStrings;
import com.dalveren.sz.mediasdk.event.MusicResultEvent;
import com.dalveren.sz.mediasdk.media.MediaInfoUtils;
import com.dalveren.sz.mediasdk.media.SSZLocalMedia;
import com.dalveren.sz.mediasdk.media.SSZLocalMediaFolder;
import com.dalveren.sz.mediasdk.trim.data.TrimVideoParams;
import com.dalveren.sz.mediasdk.ui.activity.SSZMediaActivity;
import com.dalveren.sz.mediasdk.editpage.SSZMultipleEditActivity;
import com.dalveren.sz.mediasdk.ui.activity.preview.SSZNewMediaPreviewActivity;
import com.dalveren.sz.mediasdk.ui.uti.FileSizeUtils;
import com.dalveren.sz.mediasdk.ui.uti.FolderUtils;
import com.dalveren.sz.mediasdk.ui.uti.PictureFileUtils;
import com.dalveren.sz.mediasdk.ui.uti.MediaUtils;
import com.dalveren.sz.mediasdk.ui.uti.VideoTrimLauncher;
import com.dalveren.sz.mediasdk.ui.uti.DisplayUtils;
import com.dalveren.sz.mediasdk.ui.view.bottombar.MediaEditBottomBarEntity;
import com.dalveren.sz.mediasdk.ui.view.bottombar.MediaPickMediaBottomBarView;
import com.dalveren.sz.mediasdk.ui.view.gallery.GalleryManager;
import com.dalveren.sz.mediasdk.ui.view.topbar.TopBarView;
import com.dalveren.sz.mediasdk.util.JobConfigUtils;
import com.dalveren.sz.mediasdk.mediautils.utils.view.ViewHelper;
import com.dalveren.sz.mediasdk.util.MediaTypeUtils;
import com.dalveren.sz.mediasdk.util.StringUtils2;
import com.dalveren.sz.mediasdk.util.track.TrackEventNames;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SSZNewMediaFragment extends SSZMediaBaseAlbumFragment implements SSZMediaActivity.SelectedMediaListener {

    /**
     * Built in getCustomTopBar. Its title shows the current folder name, shortened to
     * titleMaxLength, and a title click opens or closes the folder window.
     */
    public TopBarView topBar;
    /**
     * Built in getTopBar. Its indexOf is what the presenter's isSelected reads, so it must hold
     * the same items as selectedMedia.
     */
    public MediaPickMediaBottomBarView bottomBar;
    /**
     * The only page fragment returned by createPageFragments. It is null until that method runs.
     */
    public SSZMediaAlbumFragment albumFragment;
    public com.dalveren.sz.mediasdk.ui.view.folderwindow.FolderWindow folderWindow;
    /**
     * May be null. Each use checks for null first.
     */
    public MediaListener listener;
    /**
     * Created in onCreate before super.onCreate, so it exists before any page or bar callback can
     * reach it.
     */
    public GalleryManager<MediaEditBottomBarEntity> editBarPresenter;
    /**
     * Selection in pick order, matched by path. It is created in createPageFragments and is the
     * same object passed to SSZMediaAlbumFragment.newInstance. Updates change it in place rather
     * than replacing it.
     */
    public List<SSZLocalMedia> selectedMedia;
    /**
     * Set or cleared only by onMusicResultEvent. It is passed along with every preview and edit
     * launch.
     */
    public MusicInfo musicInfo;
    /**
     * Character limit given to StringUtils2.ellipsize for every title set on topBar.
     */
    public int titleMaxLength = 10;

    /**
     * Host hook. onMediaChanged relays album changes and close is used by handleClose when the
     * integration type is not 2.
     */
    public interface MediaListener {
        void onMediaChanged(SSZLocalMedia media);

        void close();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs first so editBarPresenter is not null if anything started from the base onCreate
        // reaches it.
        initEditBarPresenter();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initContent() {
        // Only an SSZMediaActivity host reports selection edits back through
        // onSelectedMediaChanged. Any other host never calls it.
        FragmentActivity activity = getActivity();
        if (activity instanceof SSZMediaActivity) {
            ((SSZMediaActivity) activity).setSelectedMediaListener(this);
        }

        // Registered under key 1. onDestroyView removes it with the same key, and
        // handleSingleSelect launches the trimmer with 1.
        com.dalveren.sz.mediasdk.ui.view.trimmer.TrimManager.getInstance()
                .addCallback(1, trimCallback);

        // The album-show report is sent here only for integration type 2 with a logger present.
        // The true/false pair marks a first show and not a refresh, as refreshAlbumState does with
        // its flag.
        if (getGlobalConfig().getGeneralConfig().getIntegrationType() == 2 &&
                getTrackLogger() != null) {
            getTrackLogger().reportAlbumShow(getGlobalConfig().getJobId(),
                    com.dalveren.sz.mediasdk.util.track.TrackEventNames.getMediaTypeTag(
                            getGlobalConfig().getAlbumConfig().getMediaType()),
                    true,
                    false,
                    TrackEventNames.getIntegrationTag(getGlobalConfig().getGeneralConfig().getIntegrationType()),
                    ""
            );
        }
    }

    @Override
    public void setupListeners() {
        // The folder window must exist before bindFolders or toggleFolderWindow touch it.
        initFolderWindow();

        // Receives MusicResultEvent until onDestroyView unregisters it.
        EventBus.getDefault().register(this);
    }

    public final void initFolderWindow() {
        folderWindow = new com.dalveren.sz.mediasdk.ui.view.folderwindow.FolderWindow(getContext());
        folderWindow.setCallback(new com.dalveren.sz.mediasdk.ui.view.folderwindow.FolderWindow.FolderWindowCallback() {
            @Override
            public void onFolderSelected(int index, SSZLocalMediaFolder folder) {
                // The loader learns the chosen folder name before the title and album switch to
                // it.
                getMediaLoader().setFolderName(folder.getName());

                onFolderChanged(index, folder);
            }
        });

    }

    public final void onFolderChanged(int index, SSZLocalMediaFolder folder) {
        // An empty folder name leaves the previous title in place. Otherwise a name longer than
        // titleMaxLength (10) is shortened by ellipsize.
        if (!FolderUtils.isEmpty(folder.getName())) {
            topBar.getTitleTv().setText(
                    StringUtils2.ellipsize(folder.getName(), titleMaxLength));
        }
        // The cast requires getMediaList to return an ArrayList. Any other List type throws
        // ClassCastException here.
        ArrayList<SSZLocalMedia> mediaList = (ArrayList<SSZLocalMedia>) folder.getMediaList();
        albumFragment.switchFolder(mediaList, index);

        // Reports with true here and with false from toggleFolderWindow, so picking a folder and
        // opening or closing the window are told apart.
        getTrackLogger().reportFolderClick(getGlobalConfig().getJobId(), true, "");
    }

    public final void initEditBarPresenter() {
        editBarPresenter = new GalleryManager<>();
        // Must be called before the listeners below are set.
        editBarPresenter.setMode(0);
        editBarPresenter.setOnGalleryEventListener(new GalleryManager.OnGalleryEventListener<MediaEditBottomBarEntity>() {
            @Override
            public void onSelectLimit(int limit) {
                // Formats the count tip with the limit the presenter passes in.
                showToast(com.ixtefen.android.appkit.tools.ResourceUtils.getString(
                        MediaStrings.selectCountTip,
                        limit));
            }

            @Override
            public void onDurationTip(long minDuration, long maxDuration) {
                // The bounds arrive already divided by 1000 when they come from
                // canSelectMediaItem.
                showToast(com.ixtefen.android.appkit.tools.ResourceUtils.getString(
                        com.dalveren.sz.mediasdk.MediaStrings.durationRangeTip,
                        minDuration,
                        maxDuration));
            }

            @Override
            public void onMaxSelectReached(int maxSelectNum) {
                showSelectLimitToast(maxSelectNum);
            }
        });
        editBarPresenter.setOnGalleryDataListener(new GalleryManager.OnGalleryDataListener<MediaEditBottomBarEntity>() {

            @Override
            public void onOpenFullscreenPreview(List<SSZLocalMedia> allMedias,
                    List<SSZLocalMedia> selectedMedias,
                    SSZLocalMedia clickMedia,
                    int position) {
                // Routes every fullscreen-preview request through onPreviewMedia, which decides
                // between opening the preview page and selecting directly.
                onPreviewMedia(
                        allMedias,
                        selectedMedias,
                        clickMedia,
                        position);
            }

            @Override
            public boolean canSelect(SSZLocalMedia media) {
                // The presenter's select check is the full rule chain in canSelectMediaItem.
                return canSelectMediaItem(media);
            }

            // Item clicks take no action here.
            @Override
            public void onMediaClick(SSZLocalMedia media) {

            }

            @Override
            public void onMediaRemoved(int index, SSZLocalMedia media) {
                removeMedia(media);
            }

            @Override
            public int getSelectedIndex(String path) {
                // Returns -1 when the path is not in the bottom bar. isSelected below depends on
                // that value.
                return bottomBar.indexOf(path);
            }

            @Override
            public int getMaxSelectNum() {
                return getGlobalConfig().getAlbumConfig().getMaxCount();
            }

            @Override
            public boolean isSelected(String path) {
                // This resolves to the getSelectedIndex just above, so selection state follows the
                // bottom bar's contents, not the selectedMedia list.
                return getSelectedIndex(path) != -1;
            }

            @Override
            public int getTotalSelectCount() {
                // Counts the album fragment's selected list, not the bottom bar's items.
                return albumFragment.getSelectedMedia().size();
            }

            @Override
            public void onAdd(int index, SSZLocalMedia media) {
                addMedia(media);
            }
        });
    }

    /**
     * Runs the checks in a fixed order. The first failure shows its own tip and returns false. The
     * count limit applies only to items not yet selected, so deselecting always passes it. For
     * example, with maxCount 9 and 9 picks, tapping a picked item continues while tapping a new
     * one shows the max-count tip.
     */
    public final boolean canSelectMediaItem(SSZLocalMedia media) {
        if (!new File(media.getPath()).exists()) {
            showToast(com.ixtefen.android.appkit.tools.ResourceUtils.getString(
                    MediaStrings.fileNotExistTip));
            return false;
        }

        int maxSelectedCount = getGlobalConfig().getAlbumConfig().getMaxCount();
        boolean isSelected = isMediaSelected(media);
        if (!isSelected && selectedMedia.size() >= maxSelectedCount) {
            editBarPresenter.showMaxCountTip(maxSelectedCount);
            return false;
        }

        // Video is judged by a "video" MIME prefix. Images skip every video check except the size
        // check, which uses its own type test.
        boolean isVideo = media.getMimeType().startsWith("video");
        if (isVideo && !MediaUtils.isValidVideoFile(media.getPath())) {
            showMediaError(media.getPath());
            return false;
        }

        if (isVideo && MediaUtils.isUnsupportedVideo(media)) {
            showToast(com.ixtefen.android.appkit.tools.ResourceUtils.getString(
                    MediaStrings.unsupportedVideoTip));
            return false;
        }

        long min = getGlobalConfig().getAlbumConfig().getMinDuration();
        long max = getGlobalConfig().getAlbumConfig().getMaxDuration();
        int maxVideoSize = getGlobalConfig().getAlbumConfig().getVideoMaxSize();
        // The job-level long-video setting replaces the configured max. The tip then shows 600_000
        // / 1000 = 600 as the upper bound.
        if (JobConfigUtils.supportsLongVideo(getGlobalConfig().getJobId())) {
            max = 600_000L;
        }
        // Bounds are inclusive: a duration equal to min or max passes.
        if (isVideo && (media.getDuration() < min || media.getDuration() > max)) {
            editBarPresenter.showDurationTip(min / 1000L,
                    max / 1000L);
            return false;
        }

        // A maxVideoSize of zero or less turns the size limit off.
        if (MediaInfoUtils.getMediaType(media.getMimeType()) == 2
                && maxVideoSize > 0 &&
                FileSizeUtils.getFileSize(media.getPath()) > maxVideoSize) {

            editBarPresenter.showSizeTip(maxVideoSize);
            return false;
        }

        if (isVideo && MediaUtils.isRestrictedVideo(media, getGlobalConfig().getJobId())) {
            showToast(com.ixtefen.android.appkit.tools.ResourceUtils.getString(
                    MediaStrings.restrictedVideoTip));
            return false;
        }

        return true;
    }

    /**
     * With maxCount above 1 the preview page opens, given the fragment's own selectedMedia list.
     * With maxCount 1 the clicked item is checked and picked at once. With maxCount below 1
     * nothing happens.
     */
    public final void onPreviewMedia(List<SSZLocalMedia> allMedias,
            List<SSZLocalMedia> selectedMedias,
            SSZLocalMedia clickMedia, int position) {

        if (getGlobalConfig().getAlbumConfig().getMaxCount() > 1) {
            trackPhotoSelection(clickMedia);
            SSZNewMediaPreviewActivity.start(
                    getActivity(),
                    allMedias,
                    selectedMedia,
                    position,
                    getGlobalConfig(),
                    musicInfo);
        } else if (getGlobalConfig().getAlbumConfig().getMaxCount()
                == 1) {
            // The trim decision is taken before the select checks run. Those checks may show a
            // toast and stop the pick.
            boolean isNeedTrim = isValidVideo(clickMedia);
            if (canSelectMediaItem(clickMedia)) {
                handleSingleSelect(clickMedia, isNeedTrim);
            }
        }

    }

    /**
     * Any MIME type not starting with "image" is reported as "video". The count check repeats the
     * condition of its only caller.
     */
    public final void trackPhotoSelection(SSZLocalMedia item) {
        String typeName =
                item.getMimeType().startsWith("image") ? "photo"
                        : "video";

        if (getGlobalConfig().getAlbumConfig().getMaxCount() > 1) {
            getTrackLogger().reportMediaClick(getGlobalConfig().getJobId(), typeName, "");
        }
    }

    /**
     * The trimmer is launched with 1, the key trimCallback is registered under, and its result
     * continues in onTrimResult.
     */
    public final void handleSingleSelect(SSZLocalMedia media, boolean isNeedTrim) {
        if (isNeedTrim) {
            VideoTrimLauncher.launch(getActivity(),
                    media,
                    1,
                    getGlobalConfig().getAlbumConfig().getMinDuration(),
                    getGlobalConfig().getAlbumConfig().getMaxDuration(),
                    getGlobalConfig().getJobId());
        } else {
            openEditActivity(media);
        }
    }

    /**
     * Reports the pick, with the flag passed as the string "true", then opens the edit page with a
     * one-item list.
     */
    public final void openEditActivity(SSZLocalMedia imageItem) {
        String typeName = getMediaTypeName(imageItem.getMimeType());
        getTrackLogger().reportMediaSelect(
                getGlobalConfig().getJobId(),
                typeName,
                "true",
                "");

        ArrayList<SSZLocalMedia> mediaList = new ArrayList<>(1);
        mediaList.add(imageItem);
        SSZMultipleEditActivity.Launcher.startFromAlbum(
                getActivity(),
                mediaList,
                getGlobalConfig(),
                musicInfo, "SSZNewMediaFragment");
    }

    /**
     * A null item is ignored. In multi-select the bottom bar is updated before the list, and sync
     * comes last so presenter and album see the new item. In single-select nothing is stored and
     * the edit page opens.
     */
    public final void addMedia(SSZLocalMedia imageItem) {
        if (imageItem == null) {
            return;
        }

        if (getGlobalConfig().getAlbumConfig().getMaxCount() > 1) {
            bottomBar.addMedia(imageItem, getGlobalConfig());
            selectedMedia.add(imageItem);
            syncSelectedMedia();
        } else {
            openEditActivity(imageItem);
        }
    }

    /**
     * Only the first item with a matching path is removed from the list, and the bottom bar is
     * updated before the list.
     */
    public final void removeMedia(SSZLocalMedia media) {
        bottomBar.removeMedia(media);

        Iterator<SSZLocalMedia> iterator = selectedMedia.iterator();
        while (iterator.hasNext()) {
            SSZLocalMedia imageItem = iterator.next();
            if (imageItem.getPath().equals(media.getPath())) {
                iterator.remove();
                break;
            }
        }
        syncSelectedMedia();
    }

    /**
     * Compares by path, so two different objects for the same file count as one selection.
     */
    public final boolean isMediaSelected(SSZLocalMedia media) {
        for (SSZLocalMedia mediaItem : selectedMedia) {
            if (media.getPath().equals(mediaItem.getPath())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds one JSON object per selected item in pick order. Images also get video_duration with
     * whatever duration they carry.
     */
    public final void trackMediaInfo() {
        JsonArray jsonArray = new JsonArray();
        for (SSZLocalMedia media : selectedMedia) {
            JsonObject mediaInfo = new JsonObject();
            mediaInfo.addProperty("media_type", media.getMimeType()
                            .startsWith("image")
                            ? "image"
                            : "video");
            mediaInfo.addProperty("video_duration", media.getDuration());
            // A negative rotation is read from the file and written back into the media object, so
            // later calls reuse it without probing again.
            if (media.getMimeType().startsWith("video") && media.getRotation() < 0) {
                media.setRotation(MediaInfoUtils.getMediaInfo(
                        media.getPath()).rotation);
            }
            mediaInfo.addProperty("media_scale",
                    PictureFileUtils.getMediaScale(media.getMimeType(), media.getWidth(),
                            media.getHeight(), media.getRotation()));

            jsonArray.add(mediaInfo);
        }
        getTrackLogger().reportNextClick(getGlobalConfig().getJobId(), jsonArray, "");
    }

    /**
     * Returns -1 for a null or empty path or when no pick has that path. Otherwise it returns the
     * index in pick order.
     */
    public final int indexOfSelectedMedia(String path) {
        if (TextUtils.isEmpty(path)) {
            return -1;
        }
        int size = selectedMedia.size();
        for (int i = 0; i < size; i++) {
            if (selectedMedia.get(i).getPath().equals(path)) {
                return i;
            }
        }
        return -1;
    }


    /**
     * The preview page receives the album fragment's selected list, not selectedMedia.
     */
    public final void openPreviewActivity(List<SSZLocalMedia> mediaList, int position) {
        SSZNewMediaPreviewActivity.start(
                getActivity(),
                mediaList,
                albumFragment.getSelectedMedia(),
                position,
                getGlobalConfig(),
                musicInfo);
    }


    @Override
    public View getCustomTopBar() {
        topBar = new TopBarView(getContext());
        topBar.setGlobalConfig(getGlobalConfig());
        topBar.setMediaPickTopBarCallback(new TopBarView.TopBarCallback() {
            @Override
            public void onCloseClick() {
                handleClose();
            }

            @Override
            public void onTitleClick() {
                toggleFolderWindow();
            }
        });
        return topBar;
    }

    /**
     * Integration type 2 finishes the activity and reports "close". Otherwise the listener is
     * asked to close and "back" is reported. The report is sent even when there is no activity or
     * listener.
     */
    public final void handleClose() {
        String actionType;
        if (getGlobalConfig().getGeneralConfig().getIntegrationType() == 2) {
            if (getActivity() != null) {
                getActivity().finish();
            }
            actionType = "close";
        } else {
            if (listener != null) {
                listener.close();
            }
            actionType = "back";
        }
        getTrackLogger().reportCloseClick(getGlobalConfig().getJobId(), actionType, "");
    }

    /**
     * Builds the bottom bar of picks. The three callbacks map Next, item click and item remove to
     * openEditAll, openPreviewFromBottomBar and removeFromEditBar.
     */
    @Override
    public View getTopBar() {
        bottomBar = new MediaPickMediaBottomBarView(getContext());
        bottomBar.setGlobalConfig(getGlobalConfig());
        bottomBar.setOnBottomEventCallBack(new MediaPickMediaBottomBarView.OnBottomEventCallBack() {
            @Override
            public void onNextClick() {
                openEditAll();
            }

            @Override
            public void onItemClick(MediaEditBottomBarEntity media, int position) {
                openPreviewFromBottomBar(media, position);
            }

            @Override
            public void onItemRemove(MediaEditBottomBarEntity media, int position) {
                removeFromEditBar(media, position);
            }
        });

        // Single-select never shows picks, so the bar is hidden.
        if (getGlobalConfig().getAlbumConfig().getMaxCount() == 1) {
            bottomBar.setVisibility(View.GONE);
        }
        bottomBar.setNextText(0);
        bottomBar.init();
        return bottomBar;
    }

    /**
     * Builds the single album page and its callback. This callback is the bridge from album taps
     * to editBarPresenter.
     */
    @Override
    public ArrayList<Fragment> createPageFragments() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        // A fresh empty selection is made here. Anything that reads selectedMedia must run after
        // this method.
        selectedMedia = new ArrayList<>();
        albumFragment = SSZMediaAlbumFragment.newInstance(selectedMedia, getGlobalConfig(),
                getGlobalConfig().getAlbumConfig().getMediaType());
        albumFragment.setAlbumCallback(new SSZMediaAlbumFragment.AlbumCallback() {
            @Override
            public boolean isSelected(String path) {
                // Selected state comes from the presenter, which reads the bottom bar, while the
                // index below comes from selectedMedia.
                return editBarPresenter.isSelected(path);
            }

            @Override
            public int getSelectedIndex(String path) {
                return indexOfSelectedMedia(path);
            }

            @Override
            public boolean canSelect(SSZLocalMedia media) {
                return editBarPresenter.canSelect(media);
            }

            @Override
            public void onLoadingEnd() {
                // Clears the loader's loading flag once the album reports its page is done.
                getMediaLoader().setLoading(false);
            }

            @Override
            public void onMediaChanged(SSZLocalMedia media) {
                if (listener != null) {
                    listener.onMediaChanged(media);
                }
            }

            @Override
            public void onPreview(List<SSZLocalMedia> allMedias, List<SSZLocalMedia> selectedMedias,
                    int position, SSZLocalMedia media) {
                // Passes the fragment's selectedMedia, not the selectedMedias argument.
                editBarPresenter.openFullscreenPreview(allMedias, selectedMedia, media, position);
            }

            @Override
            public void onMediaRemoved(int index, SSZLocalMedia media) {
                // Removal goes through the presenter, which reaches removeMedia through its data
                // listener.
                editBarPresenter.cancelSelection(index, media);
            }

            @Override
            public long getGalleryViewMaxDuration() {
                return getGlobalConfig().getAlbumConfig().getMaxDuration();
            }

            @Override
            public long getGalleryViewMinDuration() {
                return getGlobalConfig().getAlbumConfig().getMinDuration();
            }

            @Override
            public int getMaxSelectNum() {
                return editBarPresenter.getMaxSelectNum();
            }

            @Override
            public int getTotalSelectCount() {
                return editBarPresenter.getTotalSelectCount();
            }

            @Override
            public void onMediaAdded(int index, SSZLocalMedia media) {
                // Adds go through the presenter, which reaches addMedia through onAdd.
                editBarPresenter.add(index, media);
            }

            @Override
            public String getTemplateId() {
                return "";
            }
        });
        fragments.add(albumFragment);
        return fragments;
    }

    /**
     * The next-click report is sent before the edit page opens with the album fragment's selected
     * list.
     */
    public final void openEditAll() {
        trackMediaInfo();

        SSZMultipleEditActivity.Launcher.startFromAlbum(

                getActivity(), albumFragment.getSelectedMedia(),
                getGlobalConfig(),
                musicInfo, "SSZNewMediaFragment"
        );
    }

    /**
     * The bottom-bar position is used as an index into the album fragment's selected list, so both
     * must share the same order.
     */
    public final void openPreviewFromBottomBar(MediaEditBottomBarEntity media, int position) {
        String typeName = media.getPictureType().startsWith("image") ? "photo"
                : "video";
        getTrackLogger().reportSelectedMediaClick(getGlobalConfig().getJobId(), typeName, "", true);
        openPreviewActivity(albumFragment.getSelectedMedia(), position);
    }

    /**
     * Removes the item from the list by path and syncs. It then rebuilds the bottom bar from the
     * list instead of removing the one item as removeMedia does.
     */
    public final void removeFromEditBar(MediaEditBottomBarEntity media, int position) {
        String typeName = media.getPictureType().startsWith("image") ? "photo"
                : "video";
        getTrackLogger().reportSelectedMediaRemove(getGlobalConfig().getJobId(), typeName, "");

        removeMediaByPath(media.getPath());
        syncSelectedMedia();

        bottomBar.setSelectedMedia(selectedMedia, getGlobalConfig());
    }

    /**
     * Call after every change to selectedMedia so the presenter and the album page hold the same
     * list and redraw their marks.
     */
    public final void syncSelectedMedia() {
        editBarPresenter.updateMediaList(selectedMedia);
        albumFragment.setSelectedMedia(selectedMedia);
        albumFragment.refreshSelection();
    }

    /**
     * Partial and final folder lists are bound the same way, so the window fills in as folders
     * load.
     */
    @Override
    public void onProgressiveFolders(List<SSZLocalMediaFolder> folders) {
        bindFolders(folders);
    }

    @Override
    public void onFoldersLoaded(List<SSZLocalMediaFolder> folders) {
        bindFolders(folders);
    }

    /**
     * A null list is ignored. The update goes into the existing list so the album fragment keeps
     * the same reference. The cast holds because createPageFragments makes an ArrayList.
     */
    @Override
    public void onSelectedMediaChanged(ArrayList<SSZLocalMedia> mediaList) {
        if (mediaList != null) {
            this.selectedMedia.clear();
            this.selectedMedia.addAll(mediaList);

            syncSelectedMedia();
            bottomBar.setSelectedMedia((ArrayList<SSZLocalMedia>) selectedMedia,
                    getGlobalConfig());
        }
    }

    @Override
    public void onLoadingStart() {
        // A new load redraws the album and scrolls it to the top.
        refreshAlbum(true);
    }

    @Override
    public void onLoadFinished() {
        resetSelection();
    }

    @Override
    public void onMediaLoaded(String mediaPath, List<SSZLocalMedia> mediaList) {
        albumFragment.updateMedia(mediaPath, mediaList);
    }

    @Override
    public void onMediaPageLoaded(String moreUrl, List<SSZLocalMedia> mediaList, int more) {
        // The title shows the moreUrl value, shortened to titleMaxLength.
        topBar.getTitleTv().setText(
                StringUtils2.ellipsize(moreUrl, titleMaxLength));
        albumFragment.updateMediaPage(moreUrl, mediaList, more);
    }

    @Override
    public void onCheckChanged(boolean checked) {
        albumFragment.onCheckChanged(checked);
        bottomBar.refreshState();
    }

    @Override
    public void refreshData() {
        // The copy is taken on the calling thread, so the background file checks never iterate the
        // live list.
        final List<SSZLocalMedia> snapshot = new ArrayList<>(selectedMedia);
        runInBackground(new Runnable() {
            @Override
            public void run() {
                final List<SSZLocalMedia> missing = new ArrayList<>();
                Iterator<SSZLocalMedia> iterator = snapshot.iterator();
                while (iterator.hasNext()) {
                    SSZLocalMedia imageItem = iterator.next();

                    File file = new File(imageItem.getPath());
                    if (!file.exists()) {
                        missing.add(imageItem);
                    }
                }

                // Missing files are removed from selectedMedia, then the bottom bar and the album
                // are rebuilt from what is left.
                runOnThreadPool(new Runnable() {
                    @Override
                    public void run() {
                        selectedMedia.removeAll(missing);
                        bottomBar.setSelectedMedia(selectedMedia, getGlobalConfig());
                        syncSelectedMedia();
                    }
                });
            }
        });
    }

    /**
     * Does nothing before createPageFragments has built the album page.
     */
    public void refreshAlbumData() {
        if (albumFragment != null) {
            albumFragment.reloadData();
        }
    }

    /**
     * The first-show flag is the inverse of isRefresh. Tracking on the album page is reset only
     * when both logger and config are present.
     */
    public void refreshAlbumState(boolean isRefresh) {
        if (getTrackLogger() != null && getGlobalConfig() != null) {
            getTrackLogger().reportAlbumShow(getGlobalConfig().getJobId(),
                    com.dalveren.sz.mediasdk.util.track.TrackEventNames.getMediaTypeTag(
                            getGlobalConfig().getAlbumConfig().getMediaType()),
                    !isRefresh,
                    isRefresh,
                    TrackEventNames.getIntegrationTag(getGlobalConfig().getGeneralConfig().getIntegrationType()),
                    ""
            );
            if (albumFragment != null){
                albumFragment.resetTracking();
            }
        }
    }

    public final void bindFolders(List<SSZLocalMediaFolder> folders) {
        // The cast requires an ArrayList. A null list is passed on as null.
        folderWindow.setFolders((ArrayList<SSZLocalMediaFolder>) folders
                , getGlobalConfig().getAlbumConfig().getAlbumFolderName());
        // An empty first folder disables the title, and nothing in this class enables it again.
        if (folders != null && folders.size() > 0 && folders.get(0).getCount() == 0) {
            topBar.setTitleEnable(false);
        }
    }

    public final void toggleFolderWindow() {
        // Does nothing, and reports nothing, until the loader has folders.
        if (getMediaLoader().hasFolders()) {
            if (folderWindow.isShowing()) {
                folderWindow.dismiss();
            } else {
                showFolderWindow();
            }
            getTrackLogger().reportFolderClick(getGlobalConfig().getJobId(), false, "");
        }
    }

    /**
     * Measures the content against the window's own width and height before showing it. The
     * offsets are the negated dimension resources, and the window drops down from the title
     * aligned to its start.
     */
    public final void showFolderWindow() {
        folderWindow.getContentView().measure(
                DisplayUtils.makeMeasureSpec(folderWindow.getWidth()),
                DisplayUtils.makeMeasureSpec(folderWindow.getHeight()));
        int offsetY = -com.ixtefen.android.appkit.tools.ResourceUtils.getDimensionPixelSize(
                MediaSdkDimens.folderWindowOffsetY);

        // Refreshed before it is shown.
        folderWindow.refresh();
        PopupWindowCompat.showAsDropDown(folderWindow,
                topBar.getTitleTv(),
                -com.ixtefen.android.appkit.tools.ResourceUtils.getDimensionPixelSize(
                        MediaSdkDimens.folderWindowOffsetX),
                offsetY,
                Gravity.START);
    }

    /**
     * Redraws the bottom bar, then clears the album page's selection.
     */
    public final void resetSelection() {
        bottomBar.refreshState();
        albumFragment.resetSelection();
    }

    public final void refreshAlbum(boolean scrollTop) {
        albumFragment.refresh(scrollTop);
        bottomBar.refreshState();
    }

    /**
     * Removes only the first path match and does not sync. Callers must call syncSelectedMedia
     * afterwards.
     */
    public final void removeMediaByPath(String path) {
        Iterator<SSZLocalMedia> iterator = selectedMedia.iterator();
        while (iterator.hasNext()) {
            SSZLocalMedia imageItem = iterator.next();
            if (imageItem.getPath().equals(path)) {
                iterator.remove();
                break;
            }
        }
    }

    public void setListener(MediaListener listener) {
        this.listener = listener;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMusicResultEvent(MusicResultEvent event) {
        // Only source 1 events change musicInfo; a null musicInfo clears it. Whatever is held here
        // is passed to later preview, edit and trim launches.
        if (event.source == 1) {
            if (event.musicInfo != null) {
                musicInfo = event.musicInfo;
            } else {
                musicInfo = null;
            }
        }
    }

    @Override
    public void onMediaSelected(String selectedMediaPath, List<SSZLocalMedia> mediaList) {
        albumFragment.updateMedia(selectedMediaPath, mediaList);
    }

    /**
     * Does nothing if the top bar is not built yet.
     */
    public void applyAdaptRegion(AdaptRegion region) {
        if (topBar != null) {
            ViewHelper.setMarginTop(region.getMarginTop(), topBar);
        }
    }

    /**
     * Image-only albums get the image tip and video-only albums the video tip. Every other media
     * type keeps the general tip, each formatted with the limit.
     */
    public final void showSelectLimitToast(int maxSelectNum) {
        int resId = com.dalveren.sz.mediasdk.MediaStrings.maxSelectTip;
        if (MediaTypeUtils.isImageOnly(
                getGlobalConfig().getAlbumConfig().getMediaType())) {
            resId = com.dalveren.sz.mediasdk.MediaStrings.maxSelectImageTip;
        } else if (MediaTypeUtils.isVideoOnly(
                getGlobalConfig().getAlbumConfig().getMediaType())) {
            resId = MediaStrings.maxSelectVideoTip;
        }
        showToast(com.ixtefen.android.appkit.tools.ResourceUtils.getString(
                resId,
                maxSelectNum));
    }

    @Override
    public void onDestroyView() {
        // Both subscriptions are removed before super.onDestroyView, matching the key 1 used in
        // initContent.
        EventBus.getDefault().unregister(this);

        com.dalveren.sz.mediasdk.ui.view.trimmer.TrimManager.getInstance()
                .removeCallback(1,
                        trimCallback);
        super.onDestroyView();
    }

    /**
     * 裁减callback
     */
    public com.dalveren.sz.mediasdk.ui.view.trimmer.TrimManager.TrimCallback trimCallback =
            new com.dalveren.sz.mediasdk.ui.view.trimmer.TrimManager.TrimCallback() {
        // Acts only when the target is an SSZLocalMedia. When params are present, the chosen left
        // and right times become the range, and the normalized values and scroll reset to 0, 0..1
        // and 0. The method returns true even for other targets.
        @Override
        public boolean onTrimResult(FragmentActivity activity, TrimVideoParams finalParams,
                Object target) {
            if (target != null && target instanceof SSZLocalMedia) {
                if (finalParams != null) {
                    finalParams.setLeftRange(finalParams.getChooseLeftTime());
                    finalParams.setRightRange(finalParams.getChooseRightTime());
                    finalParams.setNormalizedLineValue(0);
                    finalParams.setNormalizedMinValue(0);
                    finalParams.setNormalizedMaxValue(1);
                    finalParams.setScrollX(0);
                    finalParams.setScrollPosition(0);
                }

                ArrayList<SSZLocalMedia> list = new ArrayList<SSZLocalMedia>(1);
                list.add((SSZLocalMedia) target);
                // The edit page takes the clip whole; its own trimmer cuts it again.
                SSZMultipleEditActivity.Launcher.startFromAlbum(activity, list,
                        getGlobalConfig(),
                        musicInfo, "SSZNewMediaFragment"
                );
            }
            return true;
        }
    };
}
