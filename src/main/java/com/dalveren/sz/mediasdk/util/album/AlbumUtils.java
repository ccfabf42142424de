package com.dalveren.sz.mediasdk.util.album;

import android.os.Parcel;

import com.dalveren.sz.mediasdk.media.SSZLocalMedia;

/**
 * Checks on media picked in an album.
 */
public final class AlbumUtils {
    /** Below this short side (px) a video is low resolution: it looks blurry at full screen. */
    private static final int MIN_SHORT_SIDE = 720;

    private AlbumUtils() {
    }

    /** Whether the media's shorter side is known and under 720 px. */
    public static boolean isLowResolution(SSZLocalMedia media) {
        int shortSide = Math.min(media.getWidth(), media.getHeight());
        return shortSide > 0 && shortSide < MIN_SHORT_SIDE;
    }

    /** A copy of the media (all its parcelled fields), so later changes to one don't reach the other. */
    public static SSZLocalMedia copyOf(SSZLocalMedia media) {
        Parcel parcel = Parcel.obtain();
        try {
            media.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return SSZLocalMedia.CREATOR.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }
}
