/*
 * The music library of the edit page's music panel: loads a tab's music list from the server
 * (SSZMusicAPI), downloads a piece of music into the music cache and reads its length once it is
 * there. Every event reaches the MusicDownloadListener on the main thread, with the item's
 * position in the panel's list. Download states: 0 not downloaded, 2 downloading, 4 downloaded.
 */
package com.dalveren.sz.mediasdk.bgm;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.dalveren.sz.mediasdk.data.MusicInfo;
import com.dalveren.sz.mediasdk.data.SSZMusicResponse;
import com.dalveren.sz.mediasdk.editpage.EditJobManager;
import com.dalveren.sz.mediasdk.editpage.entity.SSZEditPageComposeEntity;
import com.dalveren.sz.mediasdk.manager.SSZMusicAPI;
import com.dalveren.sz.mediasdk.mediautils.cache.MediaCacheManager;
import com.dalveren.sz.mediasdk.mediautils.utils.log.Logger;
import com.dalveren.sz.mediasdk.mediautils.utils.media.MediaDurationUtils;
import com.dalveren.sz.mediasdk.util.videoupload.UploadCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class BgmUtils {
    private static final String TAG = "BgmUtils";
    private static final int MUSIC_CACHE_TYPE = 104;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ThreadPoolExecutor executor =
            new ThreadPoolExecutor(3, 3, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
    private final Set<String> downloading = Collections.synchronizedSet(new HashSet<>());
    private volatile MusicDownloadListener listener;
    private volatile boolean released;

    public BgmUtils() {
        executor.allowCoreThreadTimeOut(true);
    }

    public void setMusicListener(MusicDownloadListener listener) {
        this.listener = listener;
    }

    /** Asks the server for the page of tabId after cursor (SSZMusicAPI). */
    public void getMusicList(String jobId, String tabId, String cursor) {
        SSZMusicAPI.doGetMusicInfoList(tabId == null ? "" : tabId, cursor == null ? "" : cursor, "",
                new UploadCallback() {
                    @Override
                    public void onSuccess(Object result, String traceId) {
                        SSZMusicResponse.MusicItem data = ((SSZMusicResponse) result).data;
                        post(l -> l.onMusicListSuccess(data));
                    }

                    @Override
                    public void onError(int code, String message) {
                        post(l -> l.onMusicListFailed(code, message));
                    }
                });
    }

    /**
     * Where in its music the job's background music is cut from (ms): the start of the part its
     * trim chose, 0 when the job has no trimmed music. A music page starts a new cut there.
     */
    public static long getCutOffset(String jobId) {
        SSZEditPageComposeEntity entity = EditJobManager.getInstance().getComposeEntity(jobId);
        MusicInfo music = entity == null ? null : entity.getMusicInfo();
        return music != null && music.trimAudioParams != null ? music.trimAudioParams.getSelectionStart() : 0L;
    }

    /** Where the music's file is (or will be): its own path for local music, else the music cache. */
    public String getMusicPath(MusicInfo musicInfo) {
        if (musicInfo.isLocalMusic || TextUtils.isEmpty(musicInfo.musicId)) {
            return musicInfo.musicPath;
        }
        return MediaCacheManager.getInstance().getCache().getFilePath(MUSIC_CACHE_TYPE, musicInfo.musicId);
    }

    public boolean isMusicExist(MusicInfo musicInfo) {
        String path = getMusicPath(musicInfo);
        return !TextUtils.isEmpty(path) && new File(path).isFile();
    }

    public int getDownloadState(MusicInfo musicInfo) {
        if (isMusicExist(musicInfo)) {
            return 4;
        }
        return downloading.contains(musicInfo.musicId) ? 2 : 0;
    }

    /**
     * Fetches the music's url into the music cache (under a temporary name until complete):
     * state 1 when it starts, progress while it runs, then state 4 or a failure.
     */
    public void downloadMusic(MusicInfo musicInfo, int position) {
        if (TextUtils.isEmpty(musicInfo.url) || TextUtils.isEmpty(musicInfo.musicId)
                || !downloading.add(musicInfo.musicId)) {
            return;
        }
        final String url = musicInfo.url;
        final File target = new File(getMusicPath(musicInfo));
        executor.execute(() -> {
            post(l -> l.onMusicStateChanged(1, position));
            File temp = new File(target.getPath() + ".tmp");
            HttpURLConnection connection = null;
            int error = 0;
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(30000);
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    error = connection.getResponseCode();
                } else {
                    long total = connection.getContentLength();
                    long current = 0;
                    try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                        byte[] buffer = new byte[8192];
                        int read;
                        while ((read = in.read(buffer)) != -1 && !released) {
                            out.write(buffer, 0, read);
                            current += read;
                            final long done = current;
                            post(l -> l.onDownloadProgress(done, total, position));
                        }
                    }
                    if (released || !temp.renameTo(target)) {
                        error = -1;
                    }
                }
            } catch (Exception e) {
                Logger.info(TAG, "download failed " + url + ": " + e.getMessage());
                error = -1;
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
                temp.delete();
                downloading.remove(musicInfo.musicId);
            }
            final int code = error;
            if (code == 0) {
                post(l -> l.onMusicStateChanged(4, position));
            } else {
                post(l -> l.onDownloadFailed(code, position));
            }
        });
    }

    /** Reads the downloaded (or local) file's length into musicInfo.durationMs, then reports onMusicAnalyzed. */
    public void parseMusic(MusicInfo musicInfo, int position) {
        final String path = TextUtils.isEmpty(musicInfo.musicPath) ? getMusicPath(musicInfo) : musicInfo.musicPath;
        executor.execute(() -> {
            long duration = MediaDurationUtils.getDuration(path);
            mainHandler.post(() -> {
                if (duration > 0) {
                    musicInfo.durationMs = duration;
                }
            });
            post(l -> l.onMusicAnalyzed(position));
        });
    }

    /** Stops the downloads and drops the listener; nothing is delivered afterwards. */
    public void release() {
        released = true;
        listener = null;
        executor.shutdown();
    }

    private void post(Event event) {
        mainHandler.post(() -> {
            MusicDownloadListener current = listener;
            if (!released && current != null) {
                event.send(current);
            }
        });
    }

    private interface Event {
        void send(MusicDownloadListener listener);
    }

    /** The music panel's events: the list page, and each item's download progress, state or failure. */
    public interface MusicDownloadListener {
        void onMusicListSuccess(SSZMusicResponse.MusicItem data);

        void onMusicListFailed(int code, String hint);

        void onDownloadProgress(long current, long total, int position);

        void onMusicStateChanged(int state, int position);

        void onDownloadFailed(int errorCode, int position);

        /** parseMusic has read the music's duration: it can be applied (only the edit page's list waits for it). */
        default void onMusicAnalyzed(int position) {
        }
    }
}
