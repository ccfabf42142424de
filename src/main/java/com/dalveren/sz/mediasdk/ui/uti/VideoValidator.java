/*
 * The picker's check of a picked video before it is used: 1 when it can be used, 2 when its frame
 * is too large to decode, 3 when the file holds no readable video (format not supported).
 */
package com.dalveren.sz.mediasdk.ui.uti;

import com.dalveren.sz.mediasdk.media.MediaInfoUtils;

public final class VideoValidator {

    private VideoValidator() {
    }

    public static int validate(String path) {
        if (MediaUtils.checkMediaType(path) != MediaUtils.MEDIA_OK) {
            return 3;
        }
        MediaInfoUtils.MediaInfo info = MediaInfoUtils.getMediaInfo(path);
        if (Math.max(info.width, info.height) > MediaUtils.MAX_VIDEO_SIDE) {
            return 2;
        }
        return 1;
    }
}
