/*
 * The media SDK's music list request: asks the configured server (MediaListRequest.MUSIC_LIST)
 * for a tab's page of music after a cursor.
 */
package com.dalveren.sz.mediasdk.manager;

import com.dalveren.sz.mediasdk.data.SSZMusicResponse;
import com.dalveren.sz.mediasdk.load.LoadCallback;
import com.dalveren.sz.mediasdk.network.MediaListRequest;
import com.dalveren.sz.mediasdk.util.videoupload.UploadCallback;

public final class SSZMusicAPI {
    private SSZMusicAPI() {
    }

    /**
     * Asks for the music page after cursor page, of number pieces at most; the reply is an
     * SSZMusicResponse with the page in data.
     */
    public static void doGetMusicInfoList(String page, String number, UploadCallback callback) {
        doGetMusicInfoList("", page, number, callback);
    }

    /** The same for one tab of the music library ("" for all). */
    public static void doGetMusicInfoList(String tabId, String page, String number, UploadCallback callback) {
        MediaListRequest.get(MediaListRequest.MUSIC_LIST, SSZMusicResponse.MusicItem.class,
                new LoadCallback<SSZMusicResponse.MusicItem>() {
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
                }, "tab_id", tabId, "cursor", page, "count", number);
    }
}
