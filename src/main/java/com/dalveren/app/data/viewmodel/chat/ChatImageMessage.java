/*
 * Holds an image chat message's full-size and thumbnail URLs, the thumbnail's size and a file
 * server id. getFileServer turns that id into a base URL by reading the app's chat image download
 * config, with a built-in default when no entry exists.
 */
package com.dalveren.app.data.viewmodel.chat;

import androidx.annotation.NonNull;

import com.dalveren.app.application.ShopeeApplication;

import java.util.Map;

public class ChatImageMessage extends ChatMessage {



    private static final String TAG = ChatImageMessage.class.getSimpleName();
    private String imageUrl;
    private String thumbUrl;
    /**
     * Key into the download file server config; it is looked up as its decimal string.
     */
    private int fileServerId;
    private int thumbHeight;
    private int thumbWidth;

    public ChatImageMessage() {
        super();
    }

    @NonNull
    public String getFileServer() {
        Map<?, ?> chatImageDownloadFileServerConfig = ShopeeApplication.get().getComponent().settingConfigStore().getChatImageDownloadFileServerConfig();
        // String.valueOf turns an id of 3 into the key "3". An id with no entry gives null.
        String retfileserver = (String) chatImageDownloadFileServerConfig.get(String.valueOf(fileServerId)) ;

        // The null fallback keeps the @NonNull contract even when the config has no entry for this
        // id.
        return retfileserver == null ? "http://cf.files.example/file/" : retfileserver;
    }

    public int getFileServerId() {
        return fileServerId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getThumbHeight() {
        return thumbHeight;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public int getThumbWidth() {
        return thumbWidth;
    }

    public void setFileServerId(int fileServerId) {
        this.fileServerId = fileServerId;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setThumbHeight(int thumbHeight) {
        this.thumbHeight = thumbHeight;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public void setThumbWidth(int thumbWidth) {
        this.thumbWidth = thumbWidth;
    }

}
