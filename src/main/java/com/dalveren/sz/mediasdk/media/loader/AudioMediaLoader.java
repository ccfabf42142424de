/*
 * Loads device audio from MediaStore for the media picker. createLoader reads the music config and
 * turns its duration bounds into a SQL selection through buildDurationSelection. It then prefixes
 * a nonzero-size filter and queries external audio newest first by ID. collectMedia walks the
 * resulting cursors, drops rows whose file is gone or unsupported, and gathers every remaining
 * track into one folder handed to the callback. The cancelled flag is checked on each row, so
 * cancelling stops collection without any callback.
 */
package com.dalveren.sz.mediasdk.media.loader;

import android.database.Cursor;
import android.provider.MediaStore;

import androidx.fragment.app.FragmentActivity;
import androidx.loader.content.CursorLoader;

import com.dalveren.sz.mediasdk.config.SSZMediaMusicConfig;
import com.dalveren.sz.mediasdk.media.MediaInfoUtils;
import com.dalveren.sz.mediasdk.media.SSZLocalMedia;
import com.dalveren.sz.mediasdk.media.SSZLocalMediaFolder;
import com.dalveren.sz.mediasdk.util.JobConfigUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 获取系统音频媒体数据
 */
public class AudioMediaLoader extends MediaLoaderBase {

    /**
     * The needed columns
     */
    public final static String[] PROJECTION = {
            MediaStore.Audio.Media._ID,
            MediaStore.Audio.Media.DATA,
            MediaStore.Audio.Media.ARTIST,
            MediaStore.Audio.Media.ALBUM_ID,
            MediaStore.Audio.Media.DURATION,
            MediaStore.Files.FileColumns.MIME_TYPE,
            MediaStore.Files.FileColumns.DISPLAY_NAME,
    };

    public AudioMediaLoader(FragmentActivity activity, int mediaType, boolean isGif, long videoSecondMax, long videoSecondMin) {
        super(activity, mediaType, isGif, videoSecondMax, videoSecondMin);
    }

    /**
     * Combines this loader's bounds with the caller's: the larger minimum and the smaller nonzero
     * maximum win, while rows with no duration always pass.
     */
    @Override
    public String buildDurationSelection(long videoMaxS, long videoMinS) {
        // A zero maximum means no upper bound
        long maxS = this.max == 0 ? Long.MAX_VALUE : this.max;
        // A zero caller maximum leaves the loader's bound in place. Example: max 0 and videoMaxS
        // 60000 give maxS 60000, and with videoMinS 1000 and min 0 the clause becomes duration >=
        // 1000 and duration <= 60000.
        if (videoMaxS != 0) {
            maxS = Math.min(maxS, videoMaxS);
        }
        // The outer parentheses keep the OR grouped when withSizeFilter prepends its AND.
        String rawQuery = String.format(Locale.CHINA,
                "(%s is null OR %s >= %d and %s <= %d)",
                PROJECTION[4],
                PROJECTION[4], Math.max(videoMinS, this.min),
                PROJECTION[4], maxS);

        return rawQuery;
    }

    @Override
    public void collectMedia(List<Cursor> cursorList, LoadCallback callback, boolean enableGif, boolean enableVideo) {
        List<SSZLocalMediaFolder> dataList = new ArrayList<>();
        // 所有音频
        SSZLocalMediaFolder mediaItemAll = new SSZLocalMediaFolder();
        List<SSZLocalMedia> itemsAll = new ArrayList<>();
        mediaItemAll.setMedia(itemsAll);
        // Rows from every cursor go into the single all-audio folder, and null or empty cursors
        // are skipped.
        for (Cursor cursor : cursorList) {
            if (cursor != null) {
                int count = cursor.getCount();
                if (count > 0) {
                    cursor.moveToFirst();
                    do {
                        // Returning here skips onComplete, so a cancelled load never reports
                        // partial results.
                        if (cancelled) {
                            return;
                        }
                        String path = cursor.getString(cursor.getColumnIndexOrThrow(PROJECTION[1]));
                        File file = new File(path);

                        // Rows whose file no longer exists on disk are left out, as are paths
                        // MediaInfoUtils does not accept.
                        if (!file.exists()) {
                            continue;
                        }
                        if (!MediaInfoUtils.isSupportedMedia(path)) {
                            continue;
                        }

                        String mimeType = cursor.getString(cursor.getColumnIndexOrThrow(PROJECTION[5]));

                        String name = cursor.getString(cursor.getColumnIndexOrThrow(PROJECTION[6]));
                        long id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID));
                        String artist = cursor.getString(cursor
                                .getColumnIndexOrThrow(PROJECTION[2]));
                        long albumId = cursor.getLong(cursor
                                .getColumnIndexOrThrow(PROJECTION[3]));
                        int duration = cursor.getInt(cursor
                                .getColumnIndexOrThrow(PROJECTION[4]));
                        // The last three constructor arguments are fixed at an empty string and
                        // two zeros for every audio item.
                        SSZLocalMedia item = new SSZLocalMedia(path, duration, mimeType, "", 0, 0);
                        // The MediaStore ID is narrowed from long to int here.
                        item.setId((int) id);
                        item.setArtist(artist);
                        item.setAlbumId(albumId);
                        itemsAll.add(item);

                    } while (cursor.moveToNext());
                }
            }
        }
        dataList.add(mediaItemAll);
        callback.onLoadComplete(dataList, false);
    }

    @Override
    public CursorLoader createLoader() {
        SSZMediaMusicConfig musicConfig = JobConfigUtils.getMusicConfig(activity);
        // Config durations are multiplied by 1000 before becoming the caller bounds, so a config
        // value of 60 yields 60000 in the query.
        String selection = buildDurationSelection(musicConfig.getLocalMusicMaxDuration() * 1000, musicConfig.getLocalMusicMinDuration() * 1000);
        selection = withSizeFilter(selection);
        String order = MediaStore.Audio.Media._ID + " DESC";
        return new CursorLoader(context, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, PROJECTION, selection, null, order);
    }

    /**
     * Prefixes a positive-size condition, so zero-byte entries are dropped. The base clause must
     * be self-contained because it is joined with a bare AND.
     */
    public static String withSizeFilter(String base) {
        return "_size>0 AND " + base;
    }
}
