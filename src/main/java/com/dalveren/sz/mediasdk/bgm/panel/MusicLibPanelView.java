/*
 * The music library tab of the music panel: a horizontal list of the server's music (loaded through
 * BgmUtils) behind a pick-local-music entry at position 0. Picking a
 * track downloads it if needed, then selects it and asks the host to preview it; picking it again
 * removes it. The controls row asks for a trim of the selected track, the close image confirms.
 * While the music is locked (setTrimmedMusic with isLocked) the selection cannot change.
 */
package com.dalveren.sz.mediasdk.bgm.panel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalveren.sz.mediasdk.bgm.BgmUtils;
import com.dalveren.sz.mediasdk.bgm.trim.TrimAudioParams;
import com.dalveren.sz.mediasdk.data.MusicInfo;
import com.dalveren.sz.mediasdk.data.SSZMusicResponse;
import com.dalveren.sz.mediasdk.databinding.MediaSdkLayoutMusicPanelLibBinding;
import com.dalveren.sz.mediasdk.mediautils.utils.log.Logger;
import com.dalveren.sz.mediasdk.util.track.MediaTrackReporter;
import com.dalveren.sz.mediasdk.util.track.TrackerFactory;

import java.util.ArrayList;
import java.util.List;

public class MusicLibPanelView extends FrameLayout implements MusicPanelAdapter.ItemSelectionListener {
    private static final String TAG = "MusicLibPanelView";

    private final MediaSdkLayoutMusicPanelLibBinding binding;
    private final MusicPanelAdapter adapter;
    private final BgmUtils bgmUtils = new BgmUtils();
    private final MediaTrackReporter tracker;
    private MusicLibPanelViewCallback callback;
    private MusicInfo selectedMusic;
    private String jobId;
    private int pageIndex;
    private boolean loaded;
    private boolean loading;
    private boolean locked;

    public MusicLibPanelView(Context context) {
        super(context);
        binding = MediaSdkLayoutMusicPanelLibBinding.inflate(LayoutInflater.from(context), this, true);
        tracker = TrackerFactory.createTracker(context);
        adapter = new MusicPanelAdapter(context);
        adapter.setListener(this);
        binding.musicList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        binding.musicList.setAdapter(adapter);
        binding.closeImage.setOnClickListener(v -> {
            if (callback != null) {
                callback.onConfirm();
            }
        });
        binding.controlsLayout.setOnClickListener(v -> {
            if (callback != null && selectedMusic != null) {
                callback.onMusicTrim(selectedMusic);
            }
        });
        binding.errorView.setLoadingFailedCallback(this::loadMusicList);
        bgmUtils.setMusicListener(new LibraryListener());
    }

    public void setMusicLibPanelViewCallback(MusicLibPanelViewCallback callback) {
        this.callback = callback;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    /** Loads the library the first time the panel shows (and after a failed load). */
    public void onPanelShown() {
        if (!loaded && !loading) {
            loadMusicList();
        }
    }

    private void loadMusicList() {
        loading = true;
        binding.loadingView.setVisibility(VISIBLE);
        binding.errorView.setVisibility(GONE);
        bgmUtils.getMusicList(jobId, "", "");
    }

    /** Shows musicInfo as the selected track (none for null). */
    public void updateMusic(MusicInfo musicInfo) {
        selectedMusic = musicInfo;
        adapter.setSelectedPosition(indexOf(musicInfo));
        adapter.notifyDataSetChanged();
    }

    public void setTrimmedMusic(MusicInfo musicInfo, boolean isLocked) {
        locked = isLocked;
        updateMusic(musicInfo);
    }

    /** Marks musicInfo as the track being played. */
    public void playMusic(MusicInfo musicInfo) {
        for (MusicInfo info : adapter.getDataList()) {
            info.isPlaying = musicInfo != null && info.musicId != null && info.musicId.equals(musicInfo.musicId);
        }
        if (musicInfo != null) {
            musicInfo.isPlaying = true;
        }
    }

    public void stopMusic() {
        for (MusicInfo info : adapter.getDataList()) {
            info.isPlaying = false;
        }
        if (selectedMusic != null) {
            selectedMusic.isPlaying = false;
        }
    }

    /** The panel closed (whichever tab was showing): playback stops and the close is reported. */
    public void onPanelClosed(boolean volumeTabShowing) {
        Logger.info(TAG, "onPanelClosed, volume tab showing: " + volumeTabShowing);
        stopMusic();
        tracker.reportMusicPanelShow(jobId, pageIndex, false);
    }

    /** The host's trim of the selected track: the new cut is applied to it. */
    public void setTrimResult(TrimAudioParams params) {
        if (selectedMusic != null) {
            selectedMusic.trimAudioParams = params;
            if (callback != null) {
                callback.onMusicSelected(selectedMusic);
            }
        }
    }

    /** The trim failed: the selected track keeps its cut and is previewed again. */
    public void onTrimFailed() {
        if (selectedMusic != null && callback != null) {
            callback.onMusicPreview(selectedMusic);
        }
    }

    @Override
    public void onItemSelected(MusicInfo info, int position) {
        if (locked) {
            updateMusic(selectedMusic);
            return;
        }
        if (info.state == 4 || bgmUtils.isMusicExist(info)) {
            info.state = 4;
            info.musicPath = bgmUtils.getMusicPath(info);
            adapter.setSelectedPosition(position);
            adapter.notifyItemChanged(position);
            select(info);
        } else {
            bgmUtils.downloadMusic(info, position);
        }
    }

    @Override
    public void onItemDeselected(MusicInfo info, int position) {
        if (locked) {
            updateMusic(selectedMusic);
            return;
        }
        select(null);
    }

    /**
     * The pick-local-music entry: this panel's host interface has no hook for the device picker, so
     * the tap is only logged.
     */
    @Override
    public void onPickLocalMusic() {
        Logger.info(TAG, "onPickLocalMusic: no local music picker in the music panel");
    }

    private void select(MusicInfo info) {
        selectedMusic = info;
        if (callback == null) {
            return;
        }
        callback.onMusicSelected(info);
        callback.onSeekStateChanged(false, info == null);
        if (info != null) {
            callback.onMusicPreview(info);
        }
    }

    private int indexOf(MusicInfo musicInfo) {
        if (musicInfo == null || musicInfo.musicId == null) {
            return -1;
        }
        List<MusicInfo> list = adapter.getDataList();
        for (int i = 1; i < list.size(); i++) {
            if (musicInfo.musicId.equals(list.get(i).musicId)) {
                return i;
            }
        }
        return -1;
    }

    private MusicInfo itemAt(int position) {
        List<MusicInfo> list = adapter.getDataList();
        return position > 0 && position < list.size() ? list.get(position) : null;
    }

    private class LibraryListener implements BgmUtils.MusicDownloadListener {
        @Override
        public void onMusicListSuccess(SSZMusicResponse.MusicItem data) {
            loading = false;
            loaded = true;
            binding.loadingView.setVisibility(GONE);
            List<MusicInfo> list = new ArrayList<>();
            MusicInfo pickEntry = new MusicInfo();
            pickEntry.itemType = 0;
            list.add(pickEntry);
            if (data != null && data.list != null) {
                for (MusicInfo info : data.list) {
                    info.state = Math.max(info.state, bgmUtils.getDownloadState(info));
                    list.add(info);
                }
            }
            adapter.setData(list);
            updateMusic(selectedMusic);
        }

        @Override
        public void onMusicListFailed(int code, String hint) {
            Logger.info(TAG, "music list failed: " + code + " " + hint);
            loading = false;
            binding.loadingView.setVisibility(GONE);
            binding.errorView.setVisibility(VISIBLE);
        }

        @Override
        public void onDownloadProgress(long current, long total, int position) {
            MusicInfo info = itemAt(position);
            if (info != null && info.state != 2) {
                info.state = 2;
                adapter.notifyItemChanged(position);
            }
        }

        @Override
        public void onMusicStateChanged(int state, int position) {
            MusicInfo info = itemAt(position);
            if (info == null) {
                return;
            }
            info.state = state;
            if (state == 4) {
                info.musicPath = bgmUtils.getMusicPath(info);
                bgmUtils.parseMusic(info, position);
                // The track the user is waiting for becomes the selection once it is there.
                if (adapter.getLoadingPosition() == position && !locked) {
                    adapter.setSelectedPosition(position);
                    select(info);
                }
            }
            adapter.notifyItemChanged(position);
        }

        @Override
        public void onDownloadFailed(int errorCode, int position) {
            MusicInfo info = itemAt(position);
            if (info != null) {
                info.state = 6;
                if (adapter.getLoadingPosition() == position) {
                    adapter.setLoadingPosition(-1);
                }
                adapter.notifyItemChanged(position);
            }
        }
    }

    /** What the library tab asks of the music panel. */
    public interface MusicLibPanelViewCallback {
        void onMusicPreview(MusicInfo musicInfo);

        void onMusicSelected(MusicInfo musicInfo);

        void onMusicTrim(MusicInfo musicInfo);

        void onVolumeUpdate(boolean isOriginal, float rate);

        void onSeekStateChanged(boolean isOriginal, boolean visibility);

        void onConfirm();

        int getMediaDuration();
    }
}
