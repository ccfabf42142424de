/*
 * Gets a reopened draft's resources ready before its edit page shows. The draft's music is the
 * one resource fetched from the network: when its file is gone but its url is known, it is
 * downloaded again into the draft's folder (or the draft box root when the draft has none) and
 * the music is pointed at the new file. The result reaches the Callback once per start():
 * success, or failure when the download fails or is cancelled.
 */
package com.dalveren.sz.mediasdk.draftbox.network;

import android.text.TextUtils;

import com.dalveren.sz.mediasdk.MediaResourceManager;
import com.dalveren.sz.mediasdk.MediaSDKSupportLibrary;
import com.dalveren.sz.mediasdk.data.MusicInfo;
import com.dalveren.sz.mediasdk.editpage.dataadapter.DataAdapter;
import com.dalveren.sz.mediasdk.mediautils.download.core.DownloadCall;
import com.dalveren.sz.mediasdk.mediautils.download.core.DownloadCallback;
import com.dalveren.sz.mediasdk.mediautils.download.core.DownloadRequest;
import com.dalveren.sz.mediasdk.mediautils.utils.log.Logger;

import java.io.File;

public class DraftBoxResourceLoader {
    private static final String TAG = "DraftBoxResourceLoader";

    public interface Callback {
        void onLoadResult(boolean isSuccess, String toastMessage);
    }

    private final String jobId;
    private final DataAdapter dataAdapter;
    private final String draftBoxDir;
    private final int index;
    private Callback callback;
    private volatile boolean released;

    public DraftBoxResourceLoader(String jobId, DataAdapter dataAdapter, String draftBoxDir, int index) {
        this.jobId = jobId;
        this.dataAdapter = dataAdapter;
        this.draftBoxDir = draftBoxDir;
        this.index = index;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void start() {
        released = false;
        final MusicInfo music = dataAdapter == null ? null : dataAdapter.getMusicInfo();
        if (music == null || music.isLocalMusic || TextUtils.isEmpty(music.url)
                || (!TextUtils.isEmpty(music.musicPath) && new File(music.musicPath).exists())) {
            deliver(true);
            return;
        }
        String dir = !TextUtils.isEmpty(draftBoxDir) ? draftBoxDir
                : new File(MediaSDKSupportLibrary.get().getApplicationContext().getFilesDir(), "draft_box").getPath();
        final String fileName = TextUtils.isEmpty(music.musicId) ? "music_" + index : "music_" + music.musicId;
        final File target = new File(dir, fileName);
        Logger.i(TAG, "job " + jobId + " downloads its draft music into " + target);
        DownloadRequest request = new DownloadRequest.DownloadRequestBuilder()
                .url(music.url).targetDir(dir).fileName(fileName).taskTag(jobId + "_" + index).build();
        DownloadCall call = MediaResourceManager.getInstance().getDownloadClient().newDownloadCall(request);
        MediaResourceManager.getInstance().getDownloadClient().enqueueCall(call, new DownloadCallback() {
            @Override
            public void onStart(String uuid) {
            }

            @Override
            public void onPause(String uuid, long currentBytes, long totalBytes) {
            }

            @Override
            public void onProgress(String uuid, long currentBytes, long totalBytes) {
            }

            @Override
            public void onCompleted(String uuid, long totalBytes) {
                music.musicPath = target.getPath();
                deliver(true);
            }

            @Override
            public void onCancel(String uuid, long currentBytes, long totalBytes) {
                deliver(false);
            }

            @Override
            public void onError(String uuid, long currentBytes, long totalBytes, Exception e) {
                Logger.w(TAG, "music download failed: " + e);
                deliver(false);
            }
        });
    }

    /** No result is delivered after release. */
    public void release() {
        released = true;
        callback = null;
    }

    private void deliver(boolean success) {
        Callback cb = callback;
        if (!released && cb != null) {
            cb.onLoadResult(success, "");
        }
    }
}
