package com.dalveren.app.ui.permissions;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.dalveren.addon.permissions.PermissionManager;
import com.dalveren.addon.permissions.proto.PopupTapAction;
import com.dalveren.addon.permissions.proto.PermissionListRequest;
import com.dalveren.addon.permissions.proto.PermissionRequest;
import com.dalveren.app.AppStrings;
import com.dalveren.app.data.store.LoginStore;
import com.dalveren.app.data.store.PermissionRequestStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The app's PermissionManager. Pages ask by name ("camera", "storage", "photo", "location",
 * "notification", "contacts", "microphone", "phone"); each name stands for the Android permissions
 * it needs on this device. For each name the result says whether it is granted, and its
 * authorization status: STATUS_GRANTED, STATUS_DENIED (may be asked again) or STATUS_BLOCKED (the
 * system no longer asks). When a requested permission is blocked and the request has a popup text,
 * a dialog offers the app's settings page.
 */
public class AppPermissionManager implements PermissionManager {

    public static final int STATUS_DENIED = 0;
    public static final int STATUS_GRANTED = 1;
    public static final int STATUS_BLOCKED = 2;

    static final int REQUEST_CODE = 0x5E7;

    public final LoginStore loginStore;
    public final PermissionRequestStore permissionRequestStore;
    private Context context;

    private static final class Pending {
        final List<String> names;
        final String popupText;
        final PermissionResultCallback callback;

        Pending(List<String> names, String popupText, PermissionResultCallback callback) {
            this.names = names;
            this.popupText = popupText;
            this.callback = callback;
        }
    }

    private final Map<Integer, Pending> pending = new HashMap<>();
    private int nextRequestCode = REQUEST_CODE;

    public AppPermissionManager(LoginStore loginStore, PermissionRequestStore permissionRequestStore) {
        this.loginStore = loginStore;
        this.permissionRequestStore = permissionRequestStore;
    }

    /**
     * The Android permissions behind a permission name; empty when the name needs none here, null
     * when it is unknown.
     */
    static List<String> androidPermissions(String name) {
        List<String> result = new ArrayList<>();
        if (name == null) {
            return null;
        }
        switch (name) {
            case "camera":
                result.add(Manifest.permission.CAMERA);
                break;
            case "storage":
            case "photo":
                if (Build.VERSION.SDK_INT >= 33) {
                    result.add(Manifest.permission.READ_MEDIA_IMAGES);
                    if ("storage".equals(name)) {
                        result.add(Manifest.permission.READ_MEDIA_VIDEO);
                    }
                } else {
                    result.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                    if ("storage".equals(name) && Build.VERSION.SDK_INT < 29) {
                        result.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    }
                }
                break;
            case "location":
                result.add(Manifest.permission.ACCESS_FINE_LOCATION);
                result.add(Manifest.permission.ACCESS_COARSE_LOCATION);
                break;
            case "notification":
                if (Build.VERSION.SDK_INT >= 33) {
                    result.add(Manifest.permission.POST_NOTIFICATIONS);
                }
                break;
            case "contacts":
                result.add(Manifest.permission.READ_CONTACTS);
                break;
            case "microphone":
                result.add(Manifest.permission.RECORD_AUDIO);
                break;
            case "phone":
                result.add(Manifest.permission.READ_PHONE_STATE);
                break;
            default:
                return null;
        }
        return result;
    }

    private static boolean granted(Context context, List<String> permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private int status(Activity activity, Context context, List<String> permissions) {
        if (granted(context, permissions)) {
            return STATUS_GRANTED;
        }
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED
                    && permissionRequestStore.hasRequestedPermission(permission)
                    && (activity == null || !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission))) {
                return STATUS_BLOCKED;
            }
        }
        return STATUS_DENIED;
    }

    @Override
    public void checkPermissions(Context context, @NonNull PermissionListRequest permissionRequest,
                                 @NonNull PermissionResultCallback callback) {
        Context target = context != null ? context : this.context;
        List<Boolean> results = new ArrayList<>();
        List<Integer> statuses = new ArrayList<>();
        List<String> names = permissionRequest.getPermissionList();
        if (names != null && target != null) {
            Activity activity = target instanceof Activity ? (Activity) target : null;
            for (String name : names) {
                List<String> permissions = androidPermissions(name);
                int status = permissions == null ? STATUS_DENIED : status(activity, target, permissions);
                results.add(status == STATUS_GRANTED);
                statuses.add(status);
            }
        }
        callback.onPermissionsResult(results, statuses, PopupTapAction.NONE);
    }

    @Override
    public void requestPermissions(@NonNull Activity activity, @NonNull PermissionRequest permissionRequest,
                                   @NonNull PermissionResultCallback callback) {
        List<String> names = permissionRequest.getPermissionList() == null
                ? Collections.emptyList() : permissionRequest.getPermissionList();
        Set<String> missing = new LinkedHashSet<>();
        boolean blocked = false;
        for (String name : names) {
            List<String> permissions = androidPermissions(name);
            if (permissions == null) {
                continue;
            }
            int status = status(activity, activity, permissions);
            if (status == STATUS_BLOCKED) {
                blocked = true;
            } else if (status == STATUS_DENIED) {
                for (String permission : permissions) {
                    if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                        missing.add(permission);
                    }
                }
            }
        }
        Pending request = new Pending(names, permissionRequest.getPopupText(), callback);
        if (missing.isEmpty()) {
            finish(activity, request, blocked);
            return;
        }
        int requestCode = nextRequestCode++;
        pending.put(requestCode, request);
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
    }

    @Override
    public void attach(Context context) {
        this.context = context;
    }

    @Override
    public void onRequestPermissionsResult(Activity activity, int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        Pending request = pending.remove(requestCode);
        if (request == null) {
            return;
        }
        for (String permission : permissions) {
            permissionRequestStore.markPermissionRequested(permission);
        }
        boolean blocked = false;
        for (String name : request.names) {
            List<String> androidPermissions = androidPermissions(name);
            if (androidPermissions != null && status(activity, activity, androidPermissions) == STATUS_BLOCKED) {
                blocked = true;
            }
        }
        finish(activity, request, blocked);
    }

    /**
     * Reports the request; a blocked permission with a popup text first asks whether to open the
     * app's settings, and the answer is reported as the popup tap action.
     */
    private void finish(Activity activity, Pending request, boolean blocked) {
        if (!blocked || TextUtils.isEmpty(request.popupText) || activity.isFinishing()) {
            report(activity, request, PopupTapAction.NONE);
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(request.popupText)
                .setPositiveButton(AppStrings.settingsDialogPositive, (dialog, which) -> {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.parse("package:" + activity.getPackageName()));
                    activity.startActivity(intent);
                    report(activity, request, PopupTapAction.SETTINGS);
                })
                .setNegativeButton(AppStrings.settingsDialogNegative,
                        (dialog, which) -> report(activity, request, PopupTapAction.CANCEL))
                .setOnCancelListener(dialog -> report(activity, request, PopupTapAction.CANCEL))
                .show();
    }

    private void report(Activity activity, Pending request, PopupTapAction action) {
        List<Boolean> results = new ArrayList<>();
        List<Integer> statuses = new ArrayList<>();
        for (String name : request.names) {
            List<String> permissions = androidPermissions(name);
            int status = permissions == null ? STATUS_DENIED : status(activity, activity, permissions);
            results.add(status == STATUS_GRANTED);
            statuses.add(status);
        }
        request.callback.onPermissionsResult(results, statuses, action);
    }
}
