/*
 * Base of the media picker's loaders. A loader queries MediaStore through the activity's
 * LoaderManager (createLoader builds the query; each query gets a fresh loader id), then
 * collectMedia turns the cursors into folders on a background thread: one folder of all media
 * first, then one per bucket, newest first. Subclasses change the query (type, duration bounds,
 * row limit) or the collecting; results go to a LoadCallback. Bounds of 0 mean no bound.
 */
package com.dalveren.sz.mediasdk.media.loader;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.dalveren.sz.mediasdk.media.SSZLocalMedia;
import com.dalveren.sz.mediasdk.media.SSZLocalMediaFolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import bolts.Task;

public class MediaLoaderBase {
    public static final Uri MEDIA_URI = MediaStore.Files.getContentUri("external");

    public static final String[] PROJECTION = {
            MediaStore.Files.FileColumns._ID,
            MediaStore.MediaColumns.DATA,
            MediaStore.MediaColumns.MIME_TYPE,
            MediaStore.MediaColumns.WIDTH,
            MediaStore.MediaColumns.HEIGHT,
            MediaStore.MediaColumns.DURATION,
            MediaStore.MediaColumns.BUCKET_ID,
            MediaStore.MediaColumns.BUCKET_DISPLAY_NAME,
    };

    private static final AtomicInteger NEXT_LOADER_ID = new AtomicInteger(1000);

    public final FragmentActivity activity;
    public final Context context;
    public final int type;
    public final boolean includeGifs;
    public final long min;
    public final long max;
    public volatile boolean cancelled;
    public String folderName = "";

    public MediaLoaderBase(FragmentActivity activity, int type, boolean includeGifs, long minDuration, long maxDuration) {
        this.activity = activity;
        this.context = activity;
        this.type = type;
        this.includeGifs = includeGifs;
        this.min = minDuration;
        this.max = maxDuration;
    }

    public interface LoadCallback {
        void onFoldersLoaded(List<SSZLocalMediaFolder> folders);

        void onLoadComplete(List<SSZLocalMediaFolder> folders, boolean flag);
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    /** Stops collecting; a cancelled load makes no more callbacks. */
    public void cancel() {
        cancelled = true;
    }

    /** A loader id no other query of the process uses. */
    public int getLoaderId() {
        return NEXT_LOADER_ID.getAndIncrement();
    }

    /** The most rows one query returns; 0 for no limit. */
    public int getLimit() {
        return 0;
    }

    public void startLoad(LoadCallback callback) {
        queryMedia(callback, true);
    }

    /** Runs createLoader once and hands its cursor to collectMedia with the given flag. */
    public void queryMedia(final LoadCallback callback, final boolean flag) {
        activity.getSupportLoaderManager().initLoader(getLoaderId(), null, new LoaderManager.LoaderCallbacks<Cursor>() {
            private boolean finished;

            @NonNull
            @Override
            public Loader<Cursor> onCreateLoader(int id, Bundle args) {
                return createLoader();
            }

            @Override
            public void onLoadFinished(@NonNull Loader<Cursor> loader, final Cursor data) {
                if (finished) {
                    return;
                }
                finished = true;
                Task.callInBackground(new Callable<Object>() {
                    @Override
                    public Object call() {
                        collectMedia(Collections.singletonList(data), callback, includeGifs, flag);
                        return null;
                    }
                });
            }

            @Override
            public void onLoaderReset(@NonNull Loader<Cursor> loader) {
            }
        });
    }

    /** Images and videos of positive size, newest first. */
    public CursorLoader createLoader() {
        String selection = "(" + MediaStore.Files.FileColumns.MEDIA_TYPE + "=? OR "
                + MediaStore.Files.FileColumns.MEDIA_TYPE + "=?) AND _size>0";
        if (!includeGifs) {
            selection += " AND mime_type!='image/gif'";
        }
        String[] args = {String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE),
                String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO)};
        return new CursorLoader(context, limitedUri(MEDIA_URI), PROJECTION, selection, args, "_id DESC");
    }

    public Uri limitedUri(Uri uri) {
        int limit = getLimit();
        return limit > 0 ? uri.buildUpon().appendQueryParameter("limit", String.valueOf(limit)).build() : uri;
    }

    /**
     * The selection of one media type with the duration clause, for the arguments of
     * getSelectionArgs.
     */
    public String buildMediaSelection(String durationSelection) {
        return MediaStore.Files.FileColumns.MEDIA_TYPE + "=? AND _size>0 AND " + durationSelection;
    }

    /**
     * A duration clause with two placeholders that getSelectionArgs fills with this loader's
     * bounds; rows with no duration pass. Subclasses may write the caller's bounds into it.
     */
    public String buildDurationSelection(long maxDuration, long minDuration) {
        return "(" + MediaStore.MediaColumns.DURATION + " is null OR "
                + MediaStore.MediaColumns.DURATION + ">=? AND " + MediaStore.MediaColumns.DURATION + "<=?)";
    }

    /**
     * Arguments for a query of one MediaStore type: the type alone for images, the type and this
     * loader's duration bounds for videos (for the clause of buildDurationSelection).
     */
    public String[] getSelectionArgs(int mediaStoreType) {
        if (mediaStoreType == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO) {
            long upper = max == 0 ? Long.MAX_VALUE : max;
            return new String[]{String.valueOf(mediaStoreType), String.valueOf(min), String.valueOf(upper)};
        }
        return new String[]{String.valueOf(mediaStoreType)};
    }

    /**
     * Turns the cursors' rows into the all-media folder and one folder per bucket, newest first,
     * and reports them with onLoadComplete(folders, flag). GIFs are left out unless includeGif.
     */
    public void collectMedia(List<Cursor> cursors, LoadCallback callback, boolean includeGif, boolean flag) {
        List<SSZLocalMedia> all = new ArrayList<>();
        Map<String, SSZLocalMediaFolder> buckets = new LinkedHashMap<>();
        List<Long> ids = new ArrayList<>();
        for (Cursor cursor : cursors) {
            if (cursor == null || cursor.isClosed() || !cursor.moveToFirst()) {
                continue;
            }
            do {
                if (cancelled) {
                    return;
                }
                String mimeType = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.MIME_TYPE));
                if (!includeGif && "image/gif".equals(mimeType)) {
                    continue;
                }
                SSZLocalMedia media = new SSZLocalMedia(
                        cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)),
                        cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DURATION)),
                        mimeType, mimeType,
                        cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.WIDTH)),
                        cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.HEIGHT)));
                long id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID));
                media.setId((int) id);
                // Rows of several cursors are merged newest first by id.
                int at = 0;
                while (at < ids.size() && ids.get(at) > id) {
                    at++;
                }
                ids.add(at, id);
                all.add(at, media);
                String bucketId = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.BUCKET_ID));
                SSZLocalMediaFolder bucket = buckets.get(bucketId);
                if (bucket == null) {
                    bucket = new SSZLocalMediaFolder(bucketId, media.getPath(), 0);
                    String name = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME));
                    bucket.setName(name == null ? "" : name);
                    bucket.setMedia(new ArrayList<SSZLocalMedia>());
                    buckets.put(bucketId, bucket);
                }
                bucket.getMediaList().add(media);
            } while (cursor.moveToNext());
        }
        List<SSZLocalMediaFolder> folders = new ArrayList<>();
        SSZLocalMediaFolder allFolder = new SSZLocalMediaFolder(SSZLocalMediaFolder.ALBUM_ID_ALL,
                all.isEmpty() ? "" : all.get(0).getPath(), 0);
        allFolder.setName(SSZLocalMediaFolder.ALBUM_NAME_ALL);
        allFolder.setMedia(all);
        folders.add(allFolder);
        for (SSZLocalMediaFolder bucket : buckets.values()) {
            bucket.setMedia(bucket.getMediaList());
            folders.add(bucket);
        }
        callback.onLoadComplete(folders, flag);
    }
}
