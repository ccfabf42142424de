/*
 * Loads media for the all-media mode by running two CursorLoaders at once and, once both have
 * delivered a cursor, handing the pair to collectMedia on a background thread through bolts Task.
 * startLoad wraps the caller's callback in a LoadCallbackWrapper, starts both loaders and also
 * calls queryMedia with that same wrapper. The two loader callbacks share one cursor list and one
 * AtomicInteger counter, and each reports to notifyIfReady at most once.
 */
package com.dalveren.sz.mediasdk.media.loader;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import bolts.Task;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * {@link MediaLoaderBase} 的子类，用于查询所有媒体。
 */
public class AllMediaLoader extends MediaLoaderBase {
    public AllMediaLoader(FragmentActivity activity, int type, boolean includeGifs,
        long minDuration, long maxDuration) {
        super(activity, type, includeGifs, minDuration, maxDuration);
    }

    @Override
    public void startLoad(final LoadCallback callback) {
        // The same wrapper goes to both loadMedia and queryMedia, so its loaded flag is shared by
        // both paths.
        LoadCallbackWrapper cbWrapper = new LoadCallbackWrapper(this, callback);
        this.loadMedia(cbWrapper);
        this.queryMedia(cbWrapper, false);
    }

    public final void notifyIfReady(final List<Cursor> cursors, AtomicInteger mediaCount,
        final LoadCallback callback) {
        // Only the second arrival passes: the first onLoadFinished raises the counter to 1 and
        // returns, and the second raises it to 2 and starts collectMedia with both cursors in
        // arrival order.
        if (mediaCount.get() == 2) {
            Task.callInBackground(new Callable<Object>() {
                @Override
                public Object call() throws Exception {
                    collectMedia(cursors, callback, false, false);
                    return null;
                }
            });
        }
    }

    /**
     * 查询本地所有媒体文件
     */
    public final void loadMedia(LoadCallback callback) {
        final List<Cursor> cursors = new ArrayList();
        final AtomicInteger count = new AtomicInteger();
        final LoadCallback loadCallback = callback;

        this.activity.getSupportLoaderManager().initLoader(getLoaderId(), null, new LoaderManager.LoaderCallbacks<Cursor>() {
            // Each of the two callbacks has its own flag, so each query adds at most one cursor
            // and one count; otherwise a repeated delivery from one query could reach 2 alone.
            private boolean finished;

            @Override
            public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
                // 避免收到重复的回调
                if (this.finished) return;
                this.finished = true;

                cursors.add(data);
                count.incrementAndGet();
                notifyIfReady(cursors, count, loadCallback);
            }

            @Override
            public void onLoaderReset(Loader<Cursor> loader) {
            }

            @Override
            public Loader<Cursor> onCreateLoader(int i, Bundle bundle) {
                // Newest _id first, with a limit=500 query parameter on the URI; the selection
                // matches the media_type from getSelectionArgs(1), drops zero-size rows and
                // excludes image/gif unless includeGifs is set.
                Uri uri = MEDIA_URI.buildUpon().appendQueryParameter("limit", "500").build();
                String[] selectionArgs = getSelectionArgs(1);
                String selecteion = includeGifs ? "media_type=? AND _size>0" : "media_type=? AND _size>0 AND mime_type!='image/gif'";
                return new CursorLoader(activity, uri, PROJECTION, selecteion, selectionArgs, "_id DESC");
            }
        });

        this.activity.getSupportLoaderManager().initLoader(getLoaderId(), null, new LoaderManager.LoaderCallbacks<Cursor>() {
            private boolean finished;

            @Override
            public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
                // 避免收到重复的回调
                if (this.finished) return;
                this.finished = true;

                cursors.add(data);
                count.incrementAndGet();
                notifyIfReady(cursors, count, loadCallback);
            }

            @Override
            public void onLoaderReset(Loader<Cursor> loader) {
            }

            @Override
            public Loader<Cursor> onCreateLoader(int i, Bundle bundle) {
                Uri uri = MEDIA_URI.buildUpon().appendQueryParameter("limit", "500").build();
                // The second query takes its selection from buildMediaSelection over
                // buildDurationSelection(0, 0) and its arguments from getSelectionArgs(3), and
                // keeps the same URI limit and _id DESC order as the first.
                String selection = buildMediaSelection(buildDurationSelection(0, 0));
                String[] selectionArgs = getSelectionArgs(3);
                return new CursorLoader(activity, uri, PROJECTION, selection, selectionArgs, "_id DESC");
            }
        });
    }
}
