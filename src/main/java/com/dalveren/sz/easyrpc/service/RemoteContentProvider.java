package com.dalveren.sz.easyrpc.service;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

/**
 * EasyRPC provider of the remote (non-main) process. The superX methods reach this class's
 * parent implementation, for subclasses that wrap the entry points.
 */
public class RemoteContentProvider extends RpcContentProvider {

    public Uri superInsert(Uri uri, ContentValues values) {
        return super.insert(uri, values);
    }

    public Bundle superCall(String method, String arg, Bundle extras) {
        return super.call(method, arg, extras);
    }

    public Cursor superQuery(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return super.query(uri, projection, selection, selectionArgs, sortOrder);
    }

    public int superDelete(Uri uri, String selection, String[] selectionArgs) {
        return super.delete(uri, selection, selectionArgs);
    }

    public int superUpdate(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return super.update(uri, values, selection, selectionArgs);
    }

    public String superGetType(Uri uri) {
        return super.getType(uri);
    }
}
