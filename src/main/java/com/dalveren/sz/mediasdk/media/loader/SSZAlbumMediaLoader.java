/*
 * Loads the media items of one folder, or of all folders, from MediaStore as a cursor with path,
 * name, MIME type, dimensions, size and duration, newest modified first. createLoader picks the
 * selection and arguments from whether the folder is the all-media folder and from the requested
 * media type. Every branch limits files to a fixed list of image and video MIME types and to
 * positive sizes. loadInBackground returns the provider cursor unchanged.
 */
package com.dalveren.sz.mediasdk.media.loader;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.loader.content.CursorLoader;

import com.dalveren.sz.mediasdk.media.SSZLocalMediaFolder;

public class SSZAlbumMediaLoader extends CursorLoader {
    public static final Uri FILES_URI = MediaStore.Files.getContentUri("external");

    public static final String[] PROJECTION = new String[] {MediaStore.Files.FileColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.WIDTH, MediaStore.MediaColumns.HEIGHT, MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.DURATION};

    /**
     * Fills the two type placeholders of the combined selection used for the all-media folder,
     * image first, then video.
     */
    public static final String[] MEDIA_TYPE_ARGS = new String[]{
            String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE), String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO)};

    /**
     * Argument order matches the placeholders of the combined per-folder selection: image type,
     * video type, then the bucket id.
     */
    public static String[] buildAllMediaArgs(String bucketId) {
        return new String[]{
                String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE), String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO), bucketId};
    }

    /**
     * The bucket id comes second because BUCKET_ID=? follows the media type placeholder in the
     * selection.
     */
    public static String[] buildImageArgs(String bucketId) {
        return new String[]{String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE), bucketId};
    }

    public static String[] buildVideoArgs(String bucketId) {
        return new String[]{String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO), bucketId};
    }

    /**
     * Used by the all-media image selection, whose only placeholder is the media type.
     */
    public static String[] buildImageTypeArgs() {
        return new String[]{String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE)};
    }

    public static String[] buildVideoTypeArgs() {
        return new String[]{String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO)};
    }

    public static CursorLoader createLoader(Context context, SSZLocalMediaFolder folder, int mediaType) {
        String[] selectionArgs;
        String selection;

        // The all-media folder needs no bucket filter, so its selections have only media type
        // placeholders. Any other folder adds BUCKET_ID=?, with folder.getId() as the last
        // argument.
        if (folder.isAll()) {
            if (mediaType == MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE) {
                selectionArgs = buildImageTypeArgs();
                // Images are limited to PNG, JPEG, WebP and BMP types. These are written as
                // literals rather than placeholders, so only the media type is bound.
                selection = MediaStore.Files.FileColumns.MEDIA_TYPE + "=? AND "
                        + "(" + MediaStore.MediaColumns.MIME_TYPE + "='image/png' OR "
                        + MediaStore.MediaColumns.MIME_TYPE + "='image/jpeg' OR "
                        + MediaStore.MediaColumns.MIME_TYPE + "='image/webp' OR "
                        + MediaStore.MediaColumns.MIME_TYPE + "='image/bmp' OR "
                        + MediaStore.MediaColumns.MIME_TYPE + "='image/x-ms-bmp') AND "
                        + MediaStore.MediaColumns.SIZE + ">0";
            } else if (mediaType == 2) {
                // mediaType 2 takes the video branch, limited to QuickTime, MP4, 3GPP, M4V and FLV
                // types.
                selectionArgs = buildVideoTypeArgs();
                selection = MediaStore.Files.FileColumns.MEDIA_TYPE + "=? AND "
                        + "(" + MediaStore.MediaColumns.MIME_TYPE + "='video/quicktime' OR "
                        + MediaStore.MediaColumns.MIME_TYPE + "='video/mp4' OR "
                        + MediaStore.MediaColumns.MIME_TYPE + "='video/3gpp' OR "
                        + MediaStore.MediaColumns.MIME_TYPE + "='video/m4v' OR "
                        + MediaStore.MediaColumns.MIME_TYPE + "='video/x-flv') AND "
                        + MediaStore.MediaColumns.SIZE + ">0";
            } else {
                // Any other mediaType value lists both images and videos.
                selectionArgs = MEDIA_TYPE_ARGS;
                selection = "((" + MediaStore.Files.FileColumns.MEDIA_TYPE + "=?" + " AND "
                        + "(" + MediaStore.MediaColumns.MIME_TYPE + "='image/png' OR "
                        + MediaStore.MediaColumns.MIME_TYPE + "='image/jpeg' OR "
                        + MediaStore.MediaColumns.MIME_TYPE + "='image/webp' OR "
                        + MediaStore.MediaColumns.MIME_TYPE + "='image/bmp' OR "
                        + MediaStore.MediaColumns.MIME_TYPE + "='image/x-ms-bmp'))" + " OR "
                        + "(" + MediaStore.Files.FileColumns.MEDIA_TYPE + "=?" + " AND "
                        + "(" + MediaStore.MediaColumns.MIME_TYPE + "='video/quicktime' OR "
                        + MediaStore.MediaColumns.MIME_TYPE + "='video/mp4' OR "
                        + MediaStore.MediaColumns.MIME_TYPE + "='video/3gpp' OR "
                        + MediaStore.MediaColumns.MIME_TYPE + "='video/m4v' OR "
                        + MediaStore.MediaColumns.MIME_TYPE + "='video/x-flv'))) AND "
                        + MediaStore.MediaColumns.SIZE + ">0";
            }

        } else {
            if (mediaType == MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE) {
                // Per-folder image query: the arguments become the image type followed by the
                // folder id; for example, folder id "123" is bound to the second placeholder.
                selectionArgs = buildImageArgs(folder.getId());
                selection = MediaStore.Files.FileColumns.MEDIA_TYPE + "=? AND "
                        + "(" + MediaStore.MediaColumns.MIME_TYPE + "='image/png' OR "
                        + MediaStore.MediaColumns.MIME_TYPE + "='image/jpeg' OR "
                        + MediaStore.MediaColumns.MIME_TYPE + "='image/webp' OR "
                        + MediaStore.MediaColumns.MIME_TYPE + "='image/bmp' OR "
                        + MediaStore.MediaColumns.MIME_TYPE + "='image/x-ms-bmp') AND "
                        + " " + MediaStore.MediaColumns.BUCKET_ID + "=? AND "
                        + MediaStore.MediaColumns.SIZE + ">0";
            } else if (mediaType == 2) {
                selectionArgs = buildVideoArgs(folder.getId());
                selection = MediaStore.Files.FileColumns.MEDIA_TYPE + "=? AND "
                        + "(" + MediaStore.MediaColumns.MIME_TYPE + "='video/quicktime' OR "
                        + MediaStore.MediaColumns.MIME_TYPE + "='video/mp4' OR "
                        + MediaStore.MediaColumns.MIME_TYPE + "='video/3gpp' OR "
                        + MediaStore.MediaColumns.MIME_TYPE + "='video/m4v' OR "
                        + MediaStore.MediaColumns.MIME_TYPE + "='video/x-flv') AND "
                        + " " + MediaStore.MediaColumns.BUCKET_ID + "=? AND "
                        + MediaStore.MediaColumns.SIZE + ">0";
            } else {
                // This selection has three placeholders, bound in buildAllMediaArgs order. The
                // outer parentheses group the two type clauses before the bucket and size
                // conditions are applied.
                selectionArgs = buildAllMediaArgs(folder.getId());
                selection = "((" + MediaStore.Files.FileColumns.MEDIA_TYPE + "=?" + " AND "
                        + "(" + MediaStore.MediaColumns.MIME_TYPE + "='image/png' OR "
                        + MediaStore.MediaColumns.MIME_TYPE + "='image/jpeg' OR "
                        + MediaStore.MediaColumns.MIME_TYPE + "='image/webp' OR "
                        + MediaStore.MediaColumns.MIME_TYPE + "='image/bmp' OR "
                        + MediaStore.MediaColumns.MIME_TYPE + "='image/x-ms-bmp'))" + " OR "
                        + "(" + MediaStore.Files.FileColumns.MEDIA_TYPE + "=?" + " AND "
                        + "(" + MediaStore.MediaColumns.MIME_TYPE + "='video/quicktime' OR "
                        + MediaStore.MediaColumns.MIME_TYPE + "='video/mp4' OR "
                        + MediaStore.MediaColumns.MIME_TYPE + "='video/3gpp' OR "
                        + MediaStore.MediaColumns.MIME_TYPE + "='video/m4v' OR "
                        + MediaStore.MediaColumns.MIME_TYPE + "='video/x-flv')))" + " AND "
                        + " " + MediaStore.MediaColumns.BUCKET_ID + "=? AND "
                        + MediaStore.MediaColumns.SIZE + ">0";
            }
        }
        return new SSZAlbumMediaLoader(context, selection, selectionArgs);
    }

    /**
     * Left empty so MediaStore change notifications do not force a reload of the delivered cursor.
     */
    @Override
    public void onContentChanged() {
    }

    @Override
    public Cursor loadInBackground() {
        // Returns the provider cursor as is, with no all row or per-bucket grouping added, unlike
        // SSZAlbumLoader.
        return super.loadInBackground();
    }

    public SSZAlbumMediaLoader(Context context, String selection, String[] selectionArgs) {
        // Sorted by date_modified descending, whereas the album loader orders by datetaken.
        super(context, FILES_URI, PROJECTION, selection, selectionArgs, MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC");
    }
}
