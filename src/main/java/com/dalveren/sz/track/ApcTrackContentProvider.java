/*
 * Content provider that answers queries for TrackConfig values, each as a single-value cursor.
 * Setup runs once per process, from install or onCreate, but only after a config has been
 * supplied. Setup registers one URI per QueryParam under a package-based authority, adds the
 * activity tracker in the main process, installs TrackProviderImpl and requests init. In query,
 * the matched code is compared with each QueryParam ordinal, booleans are returned as 1 or 0, and
 * unmatched URIs go to the superclass.
 */
package com.dalveren.sz.track;

import android.app.Application;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dalveren.sz.track.base.TrackSdk;
import com.dalveren.sz.track.base.config.TrackConfig;
import com.dalveren.sz.track.base.util.Logger;
import com.dalveren.sz.track.di.TrackProviderImpl;
import com.dalveren.tracking.api.BaseQueryProvider;
import com.dalveren.tracking.api.TrackContentProvider;
import com.dalveren.tracking.query.QueryParam;
import com.dalveren.tracking.query.SingleValueCursor;
import com.dalveren.tracking.util.AppInfo;

public class ApcTrackContentProvider extends BaseQueryProvider {

    public static volatile String authority;
    public static TrackConfig config;
    public static volatile boolean initialized = false;
    public static UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    public static void init(Context context) {
        // Until install supplies a config, calls here do nothing, so an early onCreate simply
        // leaves setup to a later install.
        if (config == null) {
            return;
        }
        if (!initialized) {
            // The flag is set before the steps run, so a step that throws is not retried by later
            // calls.
            initialized = true;
            registerUris(context);
            registerLifecycleCallbacks(context);
            TrackSdk.getInstance().setProvider(new TrackProviderImpl());
            onInitialized(context);
            TrackContentProvider.requestInit(context);
        }
    }

    public static void onInitialized(Context context) {
    }

    public static void registerLifecycleCallbacks(Context context) {
        // Processes other than the main one skip registration and so do no foreground counting.
        if (!AppInfo.isMainProcess(context)) {
            return;
        }

        if (context.getApplicationContext() instanceof Application) {
            ((Application) (context.getApplicationContext())).registerActivityLifecycleCallbacks(new ActivityLifecycleTracker());
        }
    }

    public static void registerUris(Context context) {
        // The authority is built only once. Each QueryParam becomes a path equal to its name,
        // matched to its ordinal, for example <package>.track.ApcTrackContentProvider/COUNTRY.
        if (TextUtils.isEmpty(authority)) {
            authority = AppInfo.getPackageName(context) + ".track.ApcTrackContentProvider";
            for (QueryParam param : QueryParam.values()) {
                uriMatcher.addURI(authority, param.name(), param.ordinal());
            }
        }
    }

    public static void install(Context context, TrackConfig config) {
        ApcTrackContentProvider.config = config;
        init(context);
    }

    @Override
    public String getType(@NonNull Uri uri) {
        return super.getType(uri);
    }

    @Override
    public boolean onCreate() {
        init(getContext());
        return true;
    }

    @Override
    public Cursor query(@NonNull Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Queries get a null cursor while no config is installed.
        if (config == null) {
            return null;
        }
        // An unmatched URI gives NO_MATCH (-1), which equals no ordinal, so it reaches the final
        // else.
        int match = uriMatcher.match(uri);

        if (match == QueryParam.USER_ID.ordinal()) {
            return new SingleValueCursor<>(config.getSessionTimeout());
        } else if (match == QueryParam.AB_TEST_SIGNATURE.ordinal()) {
            return new SingleValueCursor<>(config.getAppId());
        } else if (match == QueryParam.SG_APP_ID.ordinal()) {
            return new SingleValueCursor<>(config.getEnvironment());
        } else if (match == QueryParam.COUNTRY.ordinal()) {
            return new SingleValueCursor<>(config.getChannel());
        } else if (match == QueryParam.DEBUG_MODE.ordinal()) {
            return new SingleValueCursor<>(config.isEnabledFlag() ? 1 : 0);
        } else if (match == QueryParam.ENABLE_REPORT.ordinal()) {
            return new SingleValueCursor<>(config.isAutoTrack() ? 1 : 0);
        } else if (match == QueryParam.ENABLE_LOG.ordinal()) {
            return new SingleValueCursor<>(config.isPerfEnabled() ? 1 : 0);
        } else if (match == QueryParam.ENABLE_APM.ordinal()) {
            return new SingleValueCursor<>(config.isReportEnabled() ? 1 : 0);
        } else if (match == QueryParam.CHANNEL.ordinal()) {
            return new SingleValueCursor<>(config.getUserId());
        } else if (match == QueryParam.NEED_EXCEPTION_HANDLE.ordinal()) {
            return new SingleValueCursor<>(config.isOfflineEnabled() ? 1 : 0);
        } else if (match == QueryParam.RN_VERSION.ordinal()) {
            return new SingleValueCursor<>(config.getRegion());
        } else if (match == QueryParam.GET_PERF_TYPE_ID.ordinal()) {
            int id = -1;
            // Exactly one selection argument, the type name, is expected; otherwise the answer is
            // -1.
            if (selectionArgs != null && selectionArgs.length == 1) {
                id = config.getIntFlag(selectionArgs[0]);
            }
            return new SingleValueCursor<>(id);
        } else if (match == QueryParam.GET_PERF_FILTER.ordinal()) {
            // 100 matches the default of getIntConfig for unknown labels.
            int limit = 100;
            if (selectionArgs != null && selectionArgs.length == 1) {
                limit = config.getIntConfig(selectionArgs[0]);
            }
            return new SingleValueCursor<>(limit);
        } else if (match == QueryParam.GET_PERF_FILTER_BY_ID.ordinal()) {
            try {
                if (selectionArgs != null && selectionArgs.length == 1) {
                    // The single argument must be a decimal event id. A parse failure is logged
                    // and answered with 100.
                    return new SingleValueCursor<>(config.getMaxRetry(Integer.parseInt(selectionArgs[0])));
                }
            } catch (Exception e) {
                Logger.withTag("data_tracking_tag").error(e);
            }
            return new SingleValueCursor<>(100);
        } else {
            return super.query(uri, projection, selection, selectionArgs, sortOrder);
        }
    }
}
