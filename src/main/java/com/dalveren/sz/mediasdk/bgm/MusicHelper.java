/*
 * Checks, downloads and lists background-music tracks. A track's state comes from two sources:
 * whether its file exists in the media cache, and whether DownloadClient still holds a running or
 * queued call for it. downloadMusic enqueues a request and relays each DownloadCallback event to
 * MusicDownloadListener on the main thread, as a numeric state plus the caller's row position.
 * requestMusicInfo forwards the music list API result to the same listener. The constructor builds
 * the client and links pausing and resuming all downloads to app background and foreground;
 * release nulls the client, so state queries and downloads must not run after it.
 */
package com.dalveren.sz.mediasdk.bgm;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.ixtefen.android.appkit.thread.MainThreadExecutor;
import com.dalveren.sdk.SdkRegistry;
import com.dalveren.sz.mediasdk.MediaSDKProcessLifecycleObserver;
import com.dalveren.sz.mediasdk.data.MusicInfo;
import com.dalveren.sz.mediasdk.data.SSZMusicResponse;
import com.dalveren.sz.mediasdk.manager.SSZMusicAPI;
import com.dalveren.sz.mediasdk.mediautils.cache.SSZMediaCacheManager;
import com.dalveren.sz.mediasdk.mediautils.download.core.DownloadCall;
import com.dalveren.sz.mediasdk.mediautils.download.core.DownloadCallback;
import com.dalveren.sz.mediasdk.mediautils.download.core.DownloadClient;
import com.dalveren.sz.mediasdk.mediautils.download.core.DownloadRequest;
import com.dalveren.sz.mediasdk.mediautils.utils.SafeRunnableWrapper;
import com.dalveren.sz.mediasdk.util.videoupload.UploadCallback;

import java.io.File;
import java.util.Locale;

/**
 * 音乐下载 Helper
 */
public class MusicHelper {
    public Context context;
    public DownloadClient downloadClient;
    /**
     * Registered with the process observer in initDownloader and removed in release.
     */
    public AppLifecycleObserver lifecycleObserver;
    
    /**
     * Receives both download events and list results; release clears it.
     */
    public MusicDownloadListener listener;

    public MusicHelper(Context context) {
        this.context = context;
        initDownloader();
    }

    /**
     * 音乐是否下载完成
     */
    public boolean isMusicDownloaded(MusicInfo musicInfo) {
        String filePath;
        // A non-empty musicPath always wins. Otherwise local tracks use musicPath as-is, and
        // remote ones use the cache path for resource type 104, the type this class passes to
        // every cache and download call.
        if (!TextUtils.isEmpty(musicInfo.musicPath)) {
            filePath = musicInfo.musicPath;
        } else {
            if (musicInfo.isLocalMusic) {
                filePath = musicInfo.musicPath;
            } else {
                SSZMediaCacheManager sszMediaCacheManager = SSZMediaCacheManager.getInstance(context.getApplicationContext());
                filePath = sszMediaCacheManager.getController().resourcePath(104, musicInfo.musicId);
            }
        }
        File localFile = new File(filePath);
        // Only existence is checked, not size or content.
        return localFile.exists();
    }

    /**
     * 获取音乐下载状态（0 未下载，2 下载中，4 已下载）
     */
    public int getDownloadState(MusicInfo musicInfo) {
        int state = 0;
        if (musicInfo == null) return state;
        if (TextUtils.isEmpty(musicInfo.musicId)) {
            return state;
        }
        //音频页已下载完成
        if (isMusicDownloaded(musicInfo)) {
            // Existence gives 4, but the download checks below can still override it with 2.
            state = 4;
        }
        SSZMediaCacheManager sszMediaCacheManager = SSZMediaCacheManager.getInstance(context);
        String tempPath = sszMediaCacheManager.getController().generateResourcePath(104, musicInfo.musicId);
        // The key is a plain concatenation of url, generated path and id; e.g. url "u", path "p"
        // and id "9" give "up9".
        String key = String.format(Locale.getDefault(), "%1$s%2$s%3$s", musicInfo.url, tempPath, musicInfo.musicId);
        //音频页已进入下载，但是没有结束
        if (downloadClient.existInRunningCalls(key)) {
            // A running or queued call yields 2 even if a file is already on disk, so a row never
            // shows as complete mid-download.
            state = 2;
        }
        //音频页任然存在在Queue中
        if (downloadClient.existInWaitingCalls(key)) {
            state = 2;
        }
        return state;
    }

    /**
     * 下载音乐
     */
    public void downloadMusic(final MusicInfo musicInfo, final int itemPosition) {
        SSZMediaCacheManager sszMediaCacheManager = SSZMediaCacheManager.getInstance(context);
        // The file is written to the cache's dirty path for this track, named by musicId, starting
        // at byte 0, with musicId as uuid and an empty md5.
        final String dirtyPath = sszMediaCacheManager.getController().resourceDirtyPath(104, musicInfo.musicId);
        final String url = musicInfo.url;
        DownloadRequest downloadRequest = new DownloadRequest.Builder()
                .url(url)
                .downloadDir(dirtyPath)
                .fileName(musicInfo.musicId)
                .startPosition(0L)
                .resourceType(104).uuid(musicInfo.musicId).md5("").build();
        DownloadCall downloadCall = downloadClient.newDownloadCall(downloadRequest);
        // Each event is re-posted to the main thread and mapped to the listener's states: start 1,
        // pause 3, complete 4, cancel 5, error 6. itemPosition is captured so the UI can refresh
        // the row that started the download; state 2 is never sent here and only comes from
        // getDownloadState.
        downloadClient.enqueueCall(downloadCall, new DownloadCallback() {
            @Override
            public void onStart(String uuid) {
                if (listener != null) {
                    runOnMainThread(() -> notifyStarted(itemPosition));
                }
            }

            @Override
            public void onPause(String uuid, long currentBytes, long totalBytes) {
                if (listener != null) {
                    runOnMainThread(() -> notifyPaused(itemPosition));
                }
            }

            @Override
            public void onProgress(String uuid, long currentBytes, long totalBytes) {
                if (listener != null) {
                    // Progress bypasses onStateChanged and carries the raw byte counts the client
                    // reports.
                    runOnMainThread(() -> notifyProgress(currentBytes, totalBytes, itemPosition));
                }
            }

            @Override
            public void onCompleted(String uuid, long totalBytes) {
                if (listener != null) {
                    runOnMainThread(() -> notifyCompleted(itemPosition));
                }
            }

            @Override
            public void onCancel(String uuid, long currentBytes, long totalBytes) {
                if (listener != null) {
                    runOnMainThread(() -> notifyCanceled(itemPosition));
                }
            }

            @Override
            public void onError(String uuid, long currentBytes, long totalBytes,
                                Exception e) {
                if (listener != null) {
                    runOnMainThread(() -> notifyError(itemPosition));
                }
            }

            private void notifyProgress(long currentBytes, long totalBytes, int itemPosition) {
                listener.onProgress(currentBytes,totalBytes,itemPosition);
            }

            private void notifyStarted(int itemPosition) {
                listener.onStateChanged(1,itemPosition);
            }

            private void notifyPaused(int itemPosition) {
                listener.onStateChanged(3,itemPosition);
            }

            private void notifyCompleted(int itemPosition) {
                listener.onStateChanged(4,itemPosition);
            }

            private void notifyCanceled(int itemPosition) {
                listener.onStateChanged(5,itemPosition);
            }

            private void notifyError(int itemPosition) {
                listener.onStateChanged(6,itemPosition);
            }
        });
    }

    public String getMusicFilePath(MusicInfo musicInfo) {
        SSZMediaCacheManager sszMediaCacheManager = SSZMediaCacheManager.getInstance(context);
        // The path is the cache's in-use directory plus musicId, the same file name downloadMusic
        // gives the request.
        return sszMediaCacheManager.getController().useResourcePath(104, musicInfo.musicId) + File.separator + musicInfo.musicId;
    }

    /**
     * 请求音乐数据
     */
    public void requestMusicInfo(String page, String number) {
         // The result is cast to SSZMusicResponse. A response with null data produces no callback
         // at all, while API failures go to onError.
         SSZMusicAPI.doGetMusicInfoList(page,number, new UploadCallback() {
            @Override
            public void onSuccess(Object result, String traceId) {
                SSZMusicResponse sszMusicResponse = (SSZMusicResponse) result;
                if (sszMusicResponse
                        .data != null) {
                    if (listener != null) {
                        listener.onSuccess((sszMusicResponse).data);
                    }

                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                if (listener != null) {
                    listener.onError(errorCode, msg);
                }
            }
        });
    }

    /**
     * 音乐下载初始化
     */
    public final void initDownloader() {
        // The client reuses the HTTP client from the SDK network module.
        downloadClient = new DownloadClient(
                SdkRegistry.getModules().getNetworkModule().getHttpClient(),
                3);
        downloadClient.setDefaultWaitRequestIndex(0);
        String musicPath = context.getExternalFilesDir("shopeeMedia") + File.separator + "music" + File.separator;

        lifecycleObserver = new AppLifecycleObserver();
        // Downloads follow the app: all are paused on background and resumed on foreground.
        MediaSDKProcessLifecycleObserver.getInstance().addListener(lifecycleObserver);
    }

    public class AppLifecycleObserver implements MediaSDKProcessLifecycleObserver.AppStateListener {
        @Override
        public void onAppChangeToForeground() {
            if (downloadClient != null) {
                Log.d("MusicHelper", "onAppChangeToForeground: 恢复下载");
                downloadClient.resume();
            }
        }

        @Override
        public void onAppChangeToBackground() {
            if (downloadClient != null) {
                Log.d("MusicHelper", "onAppChangeToBackground: 暂停全部下载");
                downloadClient.pauseAll();
            }
        }
    }

    public interface MusicDownloadListener {
        void onProgress(long currentBytes, long totalBytes, int position);
        // state：1 开始，3 暂停，4 完成，5 取消，6 失败
        void onStateChanged(int state, int itemPosition);
        void onSuccess(SSZMusicResponse.MusicItem musicInfo);
        void onError(int errorCode, String msg);
    }

    public boolean isDownloadComplete(MusicInfo musicInfo) {
        // True only when the file exists and no running or queued call matches the key.
        return getDownloadState(musicInfo) == 4;
    }

    public void release() {
        if (listener != null) {
            listener = null;
        }
        if (downloadClient != null) {
            // The client is quit and nulled, so lifecycle callbacks that still fire skip it.
            downloadClient.quit(false);
            downloadClient = null;
        }
        if (lifecycleObserver != null) {
            // Unregistering keeps the singleton observer from holding this helper after release.
            MediaSDKProcessLifecycleObserver.getInstance().removeListener(lifecycleObserver);
            lifecycleObserver = null;
        }
    }

    public final void runOnMainThread(Runnable runnable) {
        // Every download notification passes through here, wrapped in SafeRunnableWrapper and
        // posted via MainThreadExecutor.
        SafeRunnableWrapper safeRunnable = new SafeRunnableWrapper(runnable);
        MainThreadExecutor.getInstance().post(safeRunnable);
    }

    public void setListener(MusicDownloadListener listener) {
        this.listener = listener;
    }
}
