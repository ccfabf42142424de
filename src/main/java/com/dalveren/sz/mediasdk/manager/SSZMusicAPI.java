/*
 * The media SDK's music list request. The music library comes from the host: the MusicProvider
 * it set on an open media job answers the page.
 */
package com.dalveren.sz.mediasdk.manager;

import com.dalveren.sz.mediasdk.SSZMediaJob;
import com.dalveren.sz.mediasdk.SSZMediaManager;
import com.dalveren.sz.mediasdk.data.SSZMusicResponse;
import com.dalveren.sz.mediasdk.load.LoadCallback;
import com.dalveren.sz.mediasdk.load.MusicProvider;
import com.dalveren.sz.mediasdk.util.videoupload.UploadCallback;

public final class SSZMusicAPI {
    private SSZMusicAPI() {
    }

    /**
     * Asks for the music page after cursor page (the provider decides the page size, number is
     * the size the caller wants shown); the reply is an SSZMusicResponse with the page in data.
     */
    public static void doGetMusicInfoList(String page, String number, UploadCallback callback) {
        MusicProvider provider = null;
        for (SSZMediaJob job : SSZMediaManager.getInstance().getJobs()) {
            if (job.getMusicProvider() != null) {
                provider = job.getMusicProvider();
                break;
            }
        }
        if (provider == null) {
            callback.onError(-1, "no music provider");
            return;
        }
        provider.queryMusicList("", page == null ? "" : page, new LoadCallback<SSZMusicResponse.MusicItem>() {
            @Override
            public void onSuccess(SSZMusicResponse.MusicItem result) {
                SSZMusicResponse response = new SSZMusicResponse();
                response.data = result;
                callback.onSuccess(response, "");
            }

            @Override
            public void onFailure(int code, String message) {
                callback.onError(code, message);
            }
        });
    }
}
