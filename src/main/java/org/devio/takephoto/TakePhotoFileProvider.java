/*
 * Each ContentProvider entry point hands off to a public static helper that takes the provider
 * explicitly. The helper records a description built from that provider and the operation's name,
 * and then calls a matching superX method that runs FileProvider's own implementation. Recording
 * always comes before delegation, so an operation is recorded even when FileProvider then throws.
 */
package org.devio.takephoto;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.content.FileProvider;

import com.dalveren.luban.module.launch2.launchtype.LaunchTypeHelper;
import com.dalveren.luban.module.launch2.launchtype.LaunchTrace;

/**
 * FileProvider whose ContentProvider entry points first report the invoked
 * operation to the launch trace and then delegate to FileProvider.
 */
public class TakePhotoFileProvider extends FileProvider {

    /**
     * Because the helper is static it takes the provider as a parameter instead of using this. The
     * returned Bundle, and any exception, come unchanged from FileProvider.call.
     */
    public static Bundle recordAndCall(TakePhotoFileProvider provider, String method, String arg, Bundle extras) {
        // The label passed to describe is the name of the overridden method, one label for each of
        // the six entry points.
        LaunchTrace.INSTANCE.record(LaunchTypeHelper.buildInfo(provider, "call"));
        return provider.superCall(method, arg, extras);
    }

    public static int recordAndDelete(TakePhotoFileProvider provider, Uri uri, String selection, String[] selectionArgs) {
        LaunchTrace.INSTANCE.record(LaunchTypeHelper.buildInfo(provider, "delete"));
        return provider.superDelete(uri, selection, selectionArgs);
    }

    public static String recordAndGetType(TakePhotoFileProvider provider, Uri uri) {
        LaunchTrace.INSTANCE.record(LaunchTypeHelper.buildInfo(provider, "getType"));
        return provider.superGetType(uri);
    }

    public static Uri recordAndInsert(TakePhotoFileProvider provider, Uri uri, ContentValues values) {
        LaunchTrace.INSTANCE.record(LaunchTypeHelper.buildInfo(provider, "insert"));
        return provider.superInsert(uri, values);
    }

    public static Cursor recordAndQuery(TakePhotoFileProvider provider, Uri uri, String[] projection, String selection,
                                        String[] selectionArgs, String sortOrder) {
        LaunchTrace.INSTANCE.record(LaunchTypeHelper.buildInfo(provider, "query"));
        return provider.superQuery(uri, projection, selection, selectionArgs, sortOrder);
    }

    public static int recordAndUpdate(TakePhotoFileProvider provider, Uri uri, ContentValues values, String selection,
                                      String[] selectionArgs) {
        LaunchTrace.INSTANCE.record(LaunchTypeHelper.buildInfo(provider, "update"));
        return provider.superUpdate(uri, values, selection, selectionArgs);
    }

    /**
     * This public bridge is what lets a static helper reach FileProvider.call. Calling
     * provider.call there instead would re-enter the override below and recurse without end.
     */
    public Bundle superCall(String method, String arg, Bundle extras) {
        return super.call(method, arg, extras);
    }

    public int superDelete(Uri uri, String selection, String[] selectionArgs) {
        return super.delete(uri, selection, selectionArgs);
    }

    public String superGetType(Uri uri) {
        return super.getType(uri);
    }

    public Uri superInsert(Uri uri, ContentValues values) {
        return super.insert(uri, values);
    }

    /**
     * All arguments, including a null projection or selection, pass through untouched, so their
     * meaning is whatever FileProvider gives them.
     */
    public Cursor superQuery(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return super.query(uri, projection, selection, selectionArgs, sortOrder);
    }

    public int superUpdate(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return super.update(uri, values, selection, selectionArgs);
    }

    /**
     * Each override passes this and its own arguments to the helper for the same operation. Adding
     * an entry point therefore needs a helper, a superX bridge and an override together.
     */
    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        return recordAndCall(this, method, arg, extras);
    }


    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return recordAndDelete(this, uri, selection, selectionArgs);
    }


    @Override
    public String getType(Uri uri) {
        return recordAndGetType(this, uri);
    }


    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return recordAndInsert(this, uri, values);
    }


    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return recordAndQuery(this, uri, projection, selection, selectionArgs, sortOrder);
    }


    /**
     * Like the other overrides it adds no handling of its own, so the update count it returns is
     * FileProvider's.
     */
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return recordAndUpdate(this, uri, values, selection, selectionArgs);
    }
    
}
