/*
 * Loads the device's image and video folders from MediaStore as a cursor with one row per bucket,
 * each holding an id, name, MIME type, cover URI and item count. A synthetic row for all media
 * comes first. createLoader builds the selection for the requested media type and sets the shared
 * all-album name, which loadInBackground later writes into that synthetic row, so createLoader
 * must run first. Below Android Q the query itself groups and counts per bucket; on Q and above
 * every matching file is returned and loadInBackground groups and counts them in memory.
 */
package com.dalveren.sz.mediasdk.media.loader;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.MergeCursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.loader.content.CursorLoader;

import com.ixtefen.android.appkit.tools.ResourceUtils;
import com.dalveren.sz.mediasdk.StringRes;
import com.dalveren.sz.mediasdk.media.SSZLocalMediaFolder;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class SSZAlbumLoader
        extends CursorLoader {

    public static final Uri FILES_URI = MediaStore.Files.getContentUri("external");

    /**
     * Column layout of the returned cursor. The six values of every row added below follow this
     * order, with uri and count stored as strings.
     */
    public static final String[] PROJECTION_ALL = new String[] {MediaStore.Files.FileColumns._ID, MediaStore.MediaColumns.BUCKET_ID, MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, MediaStore.Files.FileColumns.MIME_TYPE, "uri", "count"};
    /**
     * Used below Q together with the GROUP BY suffix from createLoader, so each result row carries
     * its bucket's item count in a column named count.
     */
    public static final String[] PROJECTION_COUNT = new String[]{
            MediaStore.Files.FileColumns._ID,
            MediaStore.MediaColumns.BUCKET_ID,
            MediaStore.MediaColumns.BUCKET_DISPLAY_NAME,
            MediaStore.Files.FileColumns.MIME_TYPE,
            "COUNT(*) AS count"};
    public static final String[] PROJECTION_BASE = new String[]{
            MediaStore.Files.FileColumns._ID,
            MediaStore.MediaColumns.BUCKET_ID,
            MediaStore.MediaColumns.BUCKET_DISPLAY_NAME,
            MediaStore.Files.FileColumns.MIME_TYPE
    };

    public static final String[] MEDIA_TYPE_ARGS = new String[]{
            String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE),
            String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO)
    };

    public SSZAlbumLoader(Context context, String selection, String[] selectionArgs) {
        // Rows come newest first by datetaken, which is why the first row seen for each bucket
        // serves as that bucket's cover.
        super(context, FILES_URI, isLegacyStorage() ? PROJECTION_COUNT : PROJECTION_BASE, selection,
                selectionArgs, "datetaken DESC");
    }

    public static CursorLoader createLoader(Context context, int mediaType, String title) {
        String selection;
        String[] selectionArgs;
        if (mediaType == MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE) {
            selection = MediaStore.Files.FileColumns.MEDIA_TYPE + "=? AND " + MediaStore.Files.FileColumns.SIZE + ">0";
            if (isLegacyStorage()) {
                // The provider wraps the selection in parentheses, so this suffix closes that
                // group and appends GROUP BY (bucket_id), turning the query into one row per
                // bucket.
                selection = selection + ") GROUP BY (bucket_id";
            }
            selectionArgs = buildMediaTypeArgs(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE);
            SSZLocalMediaFolder.ALBUM_NAME_ALL = ResourceUtils.getString(StringRes.allPhotosAlbumName);
        } else if (mediaType == 2) {
            selection = MediaStore.Files.FileColumns.MEDIA_TYPE + "=? AND " + MediaStore.Files.FileColumns.SIZE + ">0";
            if (isLegacyStorage()) {
                selection = selection + ") GROUP BY (bucket_id";
            }
            selectionArgs = buildMediaTypeArgs(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO);
            SSZLocalMediaFolder.ALBUM_NAME_ALL = ResourceUtils.getString(StringRes.allVideosAlbumName);
        } else {
            selection = "(" + MediaStore.Files.FileColumns.MEDIA_TYPE + "=?" + " OR " + MediaStore.Files.FileColumns.MEDIA_TYPE + "=?)" + " AND " + MediaStore.Files.FileColumns.SIZE + ">0";
            if (isLegacyStorage()) {
                selection = selection + ") GROUP BY (bucket_id";
            }
            // The two placeholders in this selection take the image and video type values, in that
            // order.
            selectionArgs = MEDIA_TYPE_ARGS;
            SSZLocalMediaFolder.ALBUM_NAME_ALL = ResourceUtils.getString(StringRes.allMediaAlbumName);
        }
        // A non-empty title replaces the localized name shown on the all row.
        if (!TextUtils.isEmpty(title)) {
            SSZLocalMediaFolder.ALBUM_NAME_ALL = title;
        }
        return new SSZAlbumLoader(context, selection, selectionArgs);
    }

    /**
     * Left empty so that MediaStore change notifications do not force a new load; the delivered
     * cursor stays as first loaded.
     */
    @Override
    public void onContentChanged() {
        // Content changes are ignored.
    }

    @Override
    public Cursor loadInBackground() {
        Cursor albums = super.loadInBackground();
        // Holds the single all-media row. It is merged in front of the per-bucket rows, so it is
        // always at position 0, even when no buckets were found.
        MatrixCursor allAlbum = new MatrixCursor(PROJECTION_ALL);
        int totalCount = 0;
        Uri allAlbumCoverUri = null;

        if (isLegacyStorage()) {
            MatrixCursor result = new MatrixCursor(PROJECTION_ALL);

            if (albums != null) {
                while (albums.moveToNext()) {
                    long id = albums.getLong(albums.getColumnIndex(MediaStore.Files.FileColumns._ID));
                    long bucketId = albums.getLong(albums.getColumnIndex(MediaStore.MediaColumns.BUCKET_ID));
                    String bucketDisplayName = albums.getString(albums.getColumnIndex(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME));
                    String mimeType = albums.getString(albums.getColumnIndex(MediaStore.Files.FileColumns.MIME_TYPE));
                    Uri uri = getItemUri(albums);
                    // count comes from the COUNT(*) alias. The running sum gives the all row its
                    // total; for example, buckets of 12 and 3 items give 15.
                    int count = albums.getInt(albums.getColumnIndex("count"));
                    result.addRow(new String[]{Long.toString(id), Long.toString(bucketId), bucketDisplayName, mimeType, uri.toString(), String.valueOf(count)});
                    totalCount = totalCount + count;
                }
                // The loop left the cursor past the end, so it is rewound; the item on the first
                // grouped row becomes the all row's cover.
                if (albums.moveToFirst()) {
                    allAlbumCoverUri = getItemUri(albums);
                }
                albums.close();
            }
            String[] occupyRow = new String[6];
            occupyRow[0] = SSZLocalMediaFolder.ALBUM_ID_ALL;
            occupyRow[1] = SSZLocalMediaFolder.ALBUM_ID_ALL;
            occupyRow[2] = SSZLocalMediaFolder.ALBUM_NAME_ALL;
            occupyRow[3] = null;
            // With no rows, the cover stays null and the total stays 0.
            occupyRow[4] = allAlbumCoverUri == null ? null : allAlbumCoverUri.toString();
            occupyRow[5] = String.valueOf(totalCount);
            allAlbum.addRow(occupyRow);
            return new MergeCursor(new Cursor[]{allAlbum, result});
        }
        // Count the items per bucket, then keep the first row of each bucket
        Map<Long, Long> countMap = new HashMap<>();
        // First pass counts rows per bucket; for example, rows in buckets A, A, B give {A=2, B=1}.
        // A row whose columns fail to read is skipped.
        if (albums != null) {
            while (albums.moveToNext()) {
                try {
                    long bucketId = albums.getLong(albums.getColumnIndex(MediaStore.MediaColumns.BUCKET_ID));
                    Long count = countMap.get(bucketId);
                    if (count == null) count = 0L;
                    count = count + 1;
                    countMap.put(bucketId, count);
                } catch (Exception e) {
                }
            }
        }
        MatrixCursor result = new MatrixCursor(PROJECTION_ALL);
        // The second pass restarts at the first row, which is the newest item overall and so
        // becomes the all row's cover.
        if (albums != null && albums.moveToFirst()) {
            allAlbumCoverUri = getItemUri(albums);
            Set<Long> bucketIdArray = new HashSet<>();
            do {
                try {
                    long bucketId = albums.getLong(albums.getColumnIndex(MediaStore.MediaColumns.BUCKET_ID));
                    // Only a bucket's first, and therefore newest, row is emitted; bucketIdArray
                    // records the buckets already written. With rows A, A, B this adds A with
                    // count 2 and B with count 1, and totalCount becomes 3.
                    if (!bucketIdArray.contains(bucketId)) {
                        long id = albums.getLong(albums.getColumnIndex(MediaStore.Files.FileColumns._ID));
                        String bucketDisplayName = albums.getString(albums.getColumnIndex(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME));
                        String mimeType = albums.getString(albums.getColumnIndex(MediaStore.Files.FileColumns.MIME_TYPE));
                        Uri uri = getItemUri(albums);
                        long count = countMap.get(bucketId);
                        result.addRow(new String[]{Long.toString(id), Long.toString(bucketId), bucketDisplayName, mimeType, uri.toString(), String.valueOf(count)});
                        bucketIdArray.add(bucketId);
                        totalCount = (int)(totalCount + count);
                    }
                } catch (Exception e) {
                }
            } while (albums.moveToNext());
        }
        if (albums != null) {
            albums.close();
        }

        String[] occupyRow = new String[6];
        occupyRow[0] = SSZLocalMediaFolder.ALBUM_ID_ALL;
        occupyRow[1] = SSZLocalMediaFolder.ALBUM_ID_ALL;
        occupyRow[2] = SSZLocalMediaFolder.ALBUM_NAME_ALL;
        occupyRow[3] = null;
        occupyRow[4] = allAlbumCoverUri == null ? null : allAlbumCoverUri.toString();
        occupyRow[5] = String.valueOf(totalCount);
        allAlbum.addRow(occupyRow);
        return new MergeCursor(new Cursor[]{allAlbum, result});
    }

    public static boolean isLegacyStorage() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q;
    }

    public static String[] buildMediaTypeArgs(int mediaType) {
        return new String[]{String.valueOf(mediaType)};
    }

    /**
     * Builds a content URI from the row's _ID. It picks the images or video collection by MIME
     * prefix and falls back to the generic files collection when the type is empty or matches
     * neither; for example, id 42 with image/jpeg gives the external images URI with 42 appended.
     */
    public static Uri getItemUri(Cursor cursor) {
        long id = cursor.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns._ID));
        String mimeType = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.MIME_TYPE));
        Uri contentUri;
        if (!TextUtils.isEmpty(mimeType)) {
            if (mimeType.startsWith("image")) {
                contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            } else {
                if (mimeType.startsWith("video")) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else {
                    contentUri = MediaStore.Files.getContentUri("external");
                }
            }
        } else {
            contentUri = MediaStore.Files.getContentUri("external");
        }
        return ContentUris.withAppendedId(contentUri, id);
    }
}
