/*
 * Content provider whose real work is starting the model downloader when Android creates it, which
 * happens during application startup. Each of the six provider operations goes through a static
 * handle method that records a launch key for this provider and the operation name, then calls the
 * matching do method. Those do methods return null or 0, and doCall falls back to the base
 * ContentProvider behaviour, so the provider hands out no data.
 */
package com.dalveren.iv.model;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import com.dalveren.luban.module.launch2.launchtype.LaunchTypeHelper;
import com.dalveren.luban.module.launch2.launchtype.LaunchTrace;

public class ModelDownloadProvider extends ContentProvider {
    // Each entry point first reports the provider access to the launch tracker, then does the work.
    public static Bundle handleCall(ModelDownloadProvider provider, String method, String arg, Bundle extras) {
        LaunchTrace.INSTANCE.record(LaunchTypeHelper.buildInfo(provider, "call"));
        return provider.doCall(method, arg, extras);
    }

    public static int handleDelete(ModelDownloadProvider provider, Uri uri, String selection, String[] selectionArgs) {
        LaunchTrace.INSTANCE.record(LaunchTypeHelper.buildInfo(provider, "delete"));
        return provider.doDelete(uri, selection, selectionArgs);
    }

    public static String handleGetType(ModelDownloadProvider provider, Uri uri) {
        LaunchTrace.INSTANCE.record(LaunchTypeHelper.buildInfo(provider, "getType"));
        return provider.doGetType(uri);
    }

    public static Uri handleInsert(ModelDownloadProvider provider, Uri uri, ContentValues values) {
        LaunchTrace.INSTANCE.record(LaunchTypeHelper.buildInfo(provider, "insert"));
        return provider.doInsert(uri, values);
    }

    public static Cursor handleQuery(ModelDownloadProvider provider, Uri uri, String[] projection, String selection,
                                     String[] selectionArgs, String sortOrder) {
        LaunchTrace.INSTANCE.record(LaunchTypeHelper.buildInfo(provider, "query"));
        return provider.doQuery(uri, projection, selection, selectionArgs, sortOrder);
    }

    public static int handleUpdate(ModelDownloadProvider provider, Uri uri, ContentValues values, String selection,
                                   String[] selectionArgs) {
        LaunchTrace.INSTANCE.record(LaunchTypeHelper.buildInfo(provider, "update"));
        return provider.doUpdate(uri, values, selection, selectionArgs);
    }

    /**
     * Runs when the provider is created, with its context; it bypasses the handle methods, so no
     * launch key is recorded for creation. Returning true reports a successful start.
     */
    @Override
    public boolean onCreate() {
        ModelDownloader.INSTANCE.init(getContext());
        return true;
    }

    /**
     * Returns null, so query callers get no cursor.
     */
    public Cursor doQuery(Uri uri, String[] projection, String selection,
                          String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {
        return handleQuery( this, uri, projection, selection, selectionArgs, sortOrder);

    }

    @Override
    public String getType(Uri uri) {
        return handleGetType(this, uri);
    }

    /**
     * No MIME type is reported for any Uri.
     */
    public String doGetType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return handleInsert(this, uri, values);
    }

    /**
     * Returns null, so nothing is inserted.
     */
    public Uri doInsert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return handleDelete(this, uri, selection, selectionArgs);
    }

    /**
     * Reports zero rows deleted.
     */
    public int doDelete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection,
                      String[] selectionArgs) {
        return handleUpdate(this, uri, values, selection, selectionArgs);
    }

    /**
     * Reports zero rows updated.
     */
    public int doUpdate(Uri uri, ContentValues values, String selection,
                        String[] selectionArgs) {
        return 0;
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        return handleCall(this, method, arg, extras);
    }

    /**
     * Defers to ContentProvider.call, whose base version returns null.
     */
    public Bundle doCall(String method, String arg, Bundle extras) {
        return super.call(method, arg, extras);
    }
}
