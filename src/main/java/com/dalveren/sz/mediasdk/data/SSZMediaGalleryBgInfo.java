/*
 * A media picked from the album strip as a magic's background: the media type of the page it was
 * picked on, the media itself and, for a trimmed video, the trimmer's result.
 */
package com.dalveren.sz.mediasdk.data;

import com.dalveren.sz.mediasdk.media.SSZLocalMedia;

public class SSZMediaGalleryBgInfo {
    private final int mediaType;
    private SSZLocalMedia localMedia;
    private SSZTrimmerEntity trimmerEntity;

    public SSZMediaGalleryBgInfo(int mediaType) {
        this.mediaType = mediaType;
    }

    public int getMediaType() {
        return mediaType;
    }

    public SSZLocalMedia getLocalMedia() {
        return localMedia;
    }

    public void setLocalMedia(SSZLocalMedia localMedia) {
        this.localMedia = localMedia;
    }

    public SSZTrimmerEntity getTrimmerEntity() {
        return trimmerEntity;
    }

    public void setTrimmerEntity(SSZTrimmerEntity trimmerEntity) {
        this.trimmerEntity = trimmerEntity;
    }
}
