/*
 * ContentProvider used only as an RPC entry point. Both call overloads pass the method name and
 * extras bundle to an RpcDispatcher created in onCreate. Every query, insert, update, delete and
 * getType request throws UnsupportedOperationException.
 */
package com.dalveren.sz.easyrpc.service;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RpcContentProvider extends ContentProvider {
    /**
     * Set in onCreate, and both call overloads depend on it being non-null.
     */
    public RpcDispatcher dispatcher;

    @Override
    public boolean onCreate() {
        dispatcher = new RpcDispatcher();
        return false;
    }

    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        throw new UnsupportedOperationException("Not support in EasyRPC");
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        throw new UnsupportedOperationException("Not support in EasyRPC");
    }

    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        throw new UnsupportedOperationException("Not support in EasyRPC");
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        throw new UnsupportedOperationException("Not support in EasyRPC");
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs) {
        throw new UnsupportedOperationException("Not support in EasyRPC");
    }

    @Nullable
    @Override
    public Bundle call(@NonNull String authority, @NonNull String requestMethod, @Nullable String requestArg, @Nullable Bundle extras) {
        // The authority and request argument are ignored, and only the method name and extras
        // reach the dispatcher. The result is whatever the dispatcher returns, possibly null.
        return dispatcher.dispatch(requestMethod, extras);
    }

    @Nullable
    @Override
    public Bundle call(@NonNull String method, @Nullable String arg, @Nullable Bundle extras) {
        // Same delegation as the overload that takes an authority, so both entry points behave the
        // same and arg is unused.
        return dispatcher.dispatch(method, extras);
    }
}
