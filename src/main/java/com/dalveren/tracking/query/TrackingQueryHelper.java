/*
 * Reads tracking settings from a content provider in the host package by querying one URI per
 * parameter name and reading index 0 of the returned cursor. Each getter builds its URI through
 * buildUri, queries it, and reads the value inside try-with-resources so the cursor is closed.
 * When the cursor is null or the query throws, the getter falls back to a default. Country,
 * channel, sgAppId and rnVersion are cached in static fields and only queried again while empty,
 * and the authority is likewise computed once. Cursor wrappers are peeled off before reading,
 * while closing still reaches the cursor the resolver returned.
 */
package com.dalveren.tracking.query;

import android.content.Context;
import android.database.Cursor;
import android.database.CursorWrapper;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dalveren.sz.track.base.config.Country;
import com.dalveren.sz.track.base.util.Logger;
import com.dalveren.tracking.util.AppInfo;

public class TrackingQueryHelper {

    /**
     * Set by initAuthority and shared by every URI this class builds.
     */
    public static String authority;
    /**
     * These fields cache the results of the matching getters. A null or empty value makes the next
     * call query again.
     */
    public static String country;
    public static String channel;
    public static String sgAppId;
    public static String rnVersion;

    /**
     * True only when the provider returns 1. A null cursor or any exception leaves it false.
     */
    public static boolean isDebugMode(Context context) {
        boolean isDebugMode = false;
        try {
            Cursor cursor = queryCursor(context, QueryParam.DEBUG_MODE.name());
            if (cursor != null) {
                int value;
                try (cursor) {
                    value = cursor.getInt(0);
                }
                isDebugMode = value == 1;
            }
        } catch (Exception e) {
            Logger.logThrowable(e);
        }
        return isDebugMode;
    }

    /**
     * The result starts as an empty string and becomes null when no cursor comes back. It stays
     * empty if the query throws, so callers see three distinct outcomes.
     */
    public static String getAbTestSignature(Context context) {
        String signature = "";
        try {
            Cursor cursor = queryCursor(context, QueryParam.AB_TEST_SIGNATURE.name());
            if (cursor != null) {
                String value;
                try (cursor) {
                    value = cursor.getString(0);
                }
                signature = value;
            } else {
                signature = null;
            }
        } catch (Exception e) {
            Logger.logThrowable(e);
        }
        return signature;
    }

    public static boolean isLogEnabled(Context context) {
        // A missing result disables logging, a failed query leaves it enabled
        boolean isLogEnabled = true;
        try {
            Cursor cursor = queryCursor(context, QueryParam.ENABLE_LOG.name());
            if (cursor != null) {
                int value;
                try (cursor) {
                    value = cursor.getInt(0);
                }
                isLogEnabled = value == 1;
            } else {
                isLogEnabled = false;
            }
        } catch (Exception e) {
            Logger.logThrowable(e);
        }
        return isLogEnabled;
    }

    public static boolean isExceptionHandleNeeded(Context context) {
        boolean isNeedExceptionHandle = false;
        try {
            Cursor cursor = queryCursor(context, QueryParam.NEED_EXCEPTION_HANDLE.name());
            if (cursor != null) {
                int value;
                try (cursor) {
                    value = cursor.getInt(0);
                }
                isNeedExceptionHandle = value == 1;
            }
        } catch (Exception e) {
            Logger.logThrowable(e);
        }
        return isNeedExceptionHandle;
    }

    /**
     * Defaults to 100 when no cursor comes back or the query fails. The key is sent as the single
     * selection argument.
     */
    public static int getPerfFilter(Context context, String key) {
        int filter = 100;
        try {
            Cursor cursor = queryCursorWithArg(context, QueryParam.GET_PERF_FILTER.name(), key);
            if (cursor != null) {
                int value;
                try (cursor) {
                    value = cursor.getInt(0);
                }
                filter = value;
            }
        } catch (Exception e) {
            Logger.logThrowable(e);
        }
        return filter;
    }

    /**
     * Falls back to the Singapore name only when no cursor comes back. If the query throws, the
     * field keeps its previous null or empty value, and that value is what gets returned.
     */
    @NonNull
    public static String getCountry(Context context) {
        if (TextUtils.isEmpty(country)) {
            try {
                Cursor cursor = queryCursor(context, QueryParam.COUNTRY.name());
                if (cursor != null) {
                    try (cursor) {
                        country = cursor.getString(0);
                    }
                } else {
                    country = Country.SINGAPORE.getName();
                }
            } catch (Exception e) {
                Logger.logThrowable(e);
            }
        }
        return country;
    }

    /**
     * An empty string is stored when no cursor comes back. Because emptiness triggers another
     * query, every later call queries again until a non-empty value arrives.
     */
    public static String getChannel(Context context) {
        if (TextUtils.isEmpty(channel)) {
            try {
                Cursor cursor = queryCursor(context, QueryParam.CHANNEL.name());
                if (cursor != null) {
                    try (cursor) {
                        channel = cursor.getString(0);
                    }
                } else {
                    channel = "";
                }
            } catch (Exception e) {
                Logger.logThrowable(e);
            }
        }

        return channel;
    }

    public static String getRnVersion(Context context) {
        if (TextUtils.isEmpty(rnVersion)) {
            try {
                Cursor cursor = queryCursor(context, QueryParam.RN_VERSION.name());
                if (cursor != null) {
                    try (cursor) {
                        rnVersion = cursor.getString(0);
                    }
                } else {
                    rnVersion = "";
                }
            } catch (Exception e) {
                Logger.logThrowable(e);
            }
        }

        return rnVersion;
    }

    public static String getSgAppId(Context context) {
        if (TextUtils.isEmpty(sgAppId)) {
            try {
                Cursor cursor = queryCursor(context, QueryParam.SG_APP_ID.name());
                if (cursor != null) {
                    try (cursor) {
                        sgAppId = cursor.getString(0);
                    }
                } else {
                    sgAppId = "";
                }
            } catch (Exception e) {
                Logger.logThrowable(e);
            }
        }

        return sgAppId;
    }

    /**
     * 获取用户 id 信息
     */
    public static long getUserId(Context context) {
        // Zero is returned when no cursor comes back or the query throws.
        long userId = 0;
        try {
            Cursor cursor = queryCursor(context, QueryParam.USER_ID.name());
            if (cursor != null) {
                long value;
                try (cursor){
                    value = cursor.getLong(0);
                }
                userId = value;
            }
        } catch (Exception e) {
            Logger.logThrowable(e);
        }
        return userId;
    }

    /**
     * Follows nested CursorWrapper layers down to the innermost cursor. A null or unwrapped cursor
     * is returned unchanged.
     */
    public static Cursor unwrapCursor(Cursor cursor) {
        while (cursor instanceof CursorWrapper) {
            cursor = ((CursorWrapper) cursor).getWrappedCursor();
        }
        return cursor;
    }

    /**
     * The authority is built from the host package name only once, so later calls keep the first
     * value even when given a different context.
     */
    public static void initAuthority(Context context) {
        if (TextUtils.isEmpty(authority)) {
            authority = AppInfo.getPackageName(context) + ".track.ApcTrackContentProvider";
        }
    }

    public static Uri buildUri(Context context, String param) {
        initAuthority(context);
        return Uri.parse("content://" + authority + "/" + param);
    }

    /**
     * Queries with no projection, selection or sort order, and the result may be null.
     */
    public static Cursor queryCursor(Context context, String param) {
        Uri uri = buildUri(context, param);
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        return unwrapForRead(cursor);
    }

    public static Cursor queryCursorWithArg(
            Context context, String param, String selectionArg) {
        Uri uri = buildUri(context, param);
        // The selection string itself is null, so only the argument array carries the key, and
        // interpreting it is left to the provider.
        Cursor cursor = context.getContentResolver().query(uri, null, null, new String[] {selectionArg}, null);
        return unwrapForRead(cursor);
    }

    /**
     * Returns null or an unwrapped cursor as it is. Otherwise it hands back the innermost cursor
     * in a new wrapper whose close goes to the original outer cursor, so closing the result
     * releases the whole wrapper chain rather than only the inner cursor.
     */
    private static Cursor unwrapForRead(final Cursor cursor) {
        final Cursor inner = unwrapCursor(cursor);
        if (inner == null || inner == cursor) {
            return inner;
        }
        return new CursorWrapper(inner) {
            @Override
            public void close() {
                cursor.close();
            }
        };
    }
}
