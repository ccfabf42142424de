/*
 * A ContentProvider that sets up process-wide lifecycle tracking when it is created. Every data
 * entry point is wrapped: the public override calls a static hook, the hook records a launch-trace
 * event naming the entry point, then calls the matching ___twin___ method. The ___twin___ methods
 * hold the real behavior. The data operations do nothing and return 0 or null, and call defers to
 * the ContentProvider default. onCreate is not routed through a hook, so creating the provider
 * records no event here.
 */
package androidx.lifecycle;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

/**
 * Restricted to the library group; the system creates it, and it is not meant to be instantiated
 * directly.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class ProcessLifecycleOwnerInitializer extends ContentProvider {

    // Launch-type hooks: record which provider call happened, then delegate to the original implementation.
    public static Bundle androidx_lifecycle_ProcessLifecycleOwnerInitializer_com_dalveren_luban_module_launch2_launchtype_ContentProviderHookForLaunchType_call(ProcessLifecycleOwnerInitializer initializer, String method, String arg, Bundle extras) {
        // The event is recorded before delegating, so it is logged even if the delegate throws.
        com.dalveren.luban.module.launch2.launchtype.LaunchTrace.LaunchInfo.record(com.dalveren.luban.module.launch2.launchtype.LaunchTypeHelper.createProviderEvent(initializer, "call"));
        return initializer.androidx_lifecycle_ProcessLifecycleOwnerInitializer__call$___twin___(method, arg, extras);
    }

    /**
     * Same pattern as the call hook. The ___twin___ delete always returns 0, so callers see no
     * rows removed.
     */
    public static int androidx_lifecycle_ProcessLifecycleOwnerInitializer_com_dalveren_luban_module_launch2_launchtype_ContentProviderHookForLaunchType_delete(ProcessLifecycleOwnerInitializer initializer, Uri uri, String selection, String[] selectionArgs) {
        com.dalveren.luban.module.launch2.launchtype.LaunchTrace.LaunchInfo.record(com.dalveren.luban.module.launch2.launchtype.LaunchTypeHelper.createProviderEvent(initializer, "delete"));
        return initializer.androidx_lifecycle_ProcessLifecycleOwnerInitializer__delete$___twin___(uri, selection, selectionArgs);
    }

    /**
     * The delegate always returns null, so no MIME type is reported for any Uri.
     */
    public static String androidx_lifecycle_ProcessLifecycleOwnerInitializer_com_dalveren_luban_module_launch2_launchtype_ContentProviderHookForLaunchType_getType(ProcessLifecycleOwnerInitializer initializer, Uri uri) {
        com.dalveren.luban.module.launch2.launchtype.LaunchTrace.LaunchInfo.record(com.dalveren.luban.module.launch2.launchtype.LaunchTypeHelper.createProviderEvent(initializer, "getType"));
        return initializer.androidx_lifecycle_ProcessLifecycleOwnerInitializer__getType$___twin___(uri);
    }

    /**
     * The delegate always returns null, so nothing is stored and no new Uri is produced.
     */
    public static Uri androidx_lifecycle_ProcessLifecycleOwnerInitializer_com_dalveren_luban_module_launch2_launchtype_ContentProviderHookForLaunchType_insert(ProcessLifecycleOwnerInitializer initializer, Uri uri, ContentValues values) {
        com.dalveren.luban.module.launch2.launchtype.LaunchTrace.LaunchInfo.record(com.dalveren.luban.module.launch2.launchtype.LaunchTypeHelper.createProviderEvent(initializer, "insert"));
        return initializer.androidx_lifecycle_ProcessLifecycleOwnerInitializer__insert$___twin___(uri, values);
    }

    /**
     * The delegate always returns null, not an empty Cursor, so callers must handle a null result.
     */
    public static Cursor androidx_lifecycle_ProcessLifecycleOwnerInitializer_com_dalveren_luban_module_launch2_launchtype_ContentProviderHookForLaunchType_query(ProcessLifecycleOwnerInitializer initializer, Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        com.dalveren.luban.module.launch2.launchtype.LaunchTrace.LaunchInfo.record(com.dalveren.luban.module.launch2.launchtype.LaunchTypeHelper.createProviderEvent(initializer, "query"));
        return initializer.androidx_lifecycle_ProcessLifecycleOwnerInitializer__query$___twin___(uri, projection, selection, selectionArgs, sortOrder);
    }

    /**
     * The delegate always returns 0, matching delete: no rows are ever changed.
     */
    public static int androidx_lifecycle_ProcessLifecycleOwnerInitializer_com_dalveren_luban_module_launch2_launchtype_ContentProviderHookForLaunchType_update(ProcessLifecycleOwnerInitializer initializer, Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        com.dalveren.luban.module.launch2.launchtype.LaunchTrace.LaunchInfo.record(com.dalveren.luban.module.launch2.launchtype.LaunchTypeHelper.createProviderEvent(initializer, "update"));
        return initializer.androidx_lifecycle_ProcessLifecycleOwnerInitializer__update$___twin___(uri, values, selection, selectionArgs);
    }

    /**
     * Initializes LifecycleDispatcher before ProcessLifecycleOwner, both with the provider's
     * context. Returning true tells the system the provider loaded.
     */
    @Override
    public boolean onCreate() {
        Context context = getContext();
        LifecycleDispatcher.init(context);
        ProcessLifecycleOwner.init(context);
        return true;
    }

    /**
     * Keeps the framework's default call behavior reachable from the hook. The override below
     * cannot call super directly without skipping the trace.
     */
    public Bundle androidx_lifecycle_ProcessLifecycleOwnerInitializer__call$___twin___(String method, String arg, Bundle extras) {
        return super.call(method, arg, extras);
    }

    /**
     * This provider stores no data, so every ___twin___ data operation is a fixed no-op result.
     */
    public int androidx_lifecycle_ProcessLifecycleOwnerInitializer__delete$___twin___(@NonNull Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Nullable
    public String androidx_lifecycle_ProcessLifecycleOwnerInitializer__getType$___twin___(@NonNull Uri uri) {
        return null;
    }

    @Nullable
    public Uri androidx_lifecycle_ProcessLifecycleOwnerInitializer__insert$___twin___(@NonNull Uri uri, ContentValues values) {
        return null;
    }

    @Nullable
    public Cursor androidx_lifecycle_ProcessLifecycleOwnerInitializer__query$___twin___(@NonNull Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    public int androidx_lifecycle_ProcessLifecycleOwnerInitializer__update$___twin___(@NonNull Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    /**
     * Each public override only forwards to its static hook, so every external call is traced
     * before anything else runs.
     */
    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        return androidx_lifecycle_ProcessLifecycleOwnerInitializer_com_dalveren_luban_module_launch2_launchtype_ContentProviderHookForLaunchType_call(this, method, arg, extras);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return androidx_lifecycle_ProcessLifecycleOwnerInitializer_com_dalveren_luban_module_launch2_launchtype_ContentProviderHookForLaunchType_delete(this, uri, selection, selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        return androidx_lifecycle_ProcessLifecycleOwnerInitializer_com_dalveren_luban_module_launch2_launchtype_ContentProviderHookForLaunchType_getType(this, uri);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return androidx_lifecycle_ProcessLifecycleOwnerInitializer_com_dalveren_luban_module_launch2_launchtype_ContentProviderHookForLaunchType_insert(this, uri, values);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return androidx_lifecycle_ProcessLifecycleOwnerInitializer_com_dalveren_luban_module_launch2_launchtype_ContentProviderHookForLaunchType_query(this, uri, projection, selection, selectionArgs, sortOrder);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return androidx_lifecycle_ProcessLifecycleOwnerInitializer_com_dalveren_luban_module_launch2_launchtype_ContentProviderHookForLaunchType_update(this, uri, values, selection, selectionArgs);
    }
}
