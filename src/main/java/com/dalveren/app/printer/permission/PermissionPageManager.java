/*
 * Requests runtime permissions through the AndPermission library and decides what the user sees
 * when they are refused. requestPermissions turns PermissionType values into permission strings,
 * shows an optional loading dialog and registers a grant handler and a denial handler. A grant
 * clears the stored denial state. A denial goes through handleDeniedPermissions, which shows a
 * toast or reaches handlePermissionDenied and showPermissionDialog. The dialog's settings button
 * opens TranslucentActivity, which calls openManufacturerSettings to reach a device-specific page,
 * with this app's details page as the fallback. State for each permission is kept in
 * PreferenceHelper under two keys: the permission name holds an int, set to 1 after
 * tick-and-cancel, and the name plus "alreadySet" holds a boolean.
 */
package com.dalveren.app.printer.permission;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.dalveren.app.printer.PrinterStrings;
import com.dalveren.app.util.ToastHelper;
import com.dalveren.dialog.DialogParams;
import com.dalveren.dialog.TwoButtonWithCheckDialog;
import com.dalveren.sz.printer.util.PreferenceHelper;
import com.dalveren.util.ActivityStarter;
import com.dalveren.widget.LoadingDialog;
import com.dalveren.xlog.MLog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.PermissionRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 权限请求与权限拒绝处理弹窗
 */
public class PermissionPageManager {

    /**
     * Called once the whole request is granted; from requestBluetoothPermissions it can also run
     * at once, without any request being made.
     */
    public interface GrantedCallback {
        void invoke();
    }

    /**
     * Called on any denial, before the toast or dialog is chosen.
     */
    public interface DeniedCallback {
        void invoke();
    }

    /**
     * Holds the shared instance, which is created the first time this holder class is used.
     */
    public static class InstanceHolder {
        public static final PermissionPageManager INSTANCE = new PermissionPageManager();

        public static PermissionPageManager getInstance() {
            return INSTANCE;
        }
    }

    /**
     * The manager has no instance fields and every method takes its activity or context as an
     * argument, so one shared instance serves all callers.
     */
    public static PermissionPageManager getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Runs on denial. It dismisses the loading dialog and always invokes deniedCallback before
     * choosing what feedback to show. Denied permissions are split by whether they are denied for good (hasAlwaysDeniedPermission).
     */
    private void handleDeniedPermissions(boolean needLoading, LoadingDialog loadingDialog, DeniedCallback deniedCallback, FragmentActivity activity, Map<String, PermissionType> permissionMap, TwoButtonWithCheckDialog twoButtonWithCheckDialog, List<String> deniedPermissions) {
        if (needLoading) {
            loadingDialog.dismissDialog();
        }
        if (deniedCallback != null) {
            deniedCallback.invoke();
        }

        // The callback has already run, so a null or empty list only skips the user feedback.
        if (deniedPermissions == null || deniedPermissions.isEmpty()) {
            return;
        }
        List<String> hasPermissionButDenied = new ArrayList<>();
        List<String> noPermission = new ArrayList<>();
        for (String deniedPermission : deniedPermissions) {
            if (TextUtils.isEmpty(deniedPermission)) {
                continue;
            }
            // Permissions denied for good go to hasPermissionButDenied; the ones that can still be
            // asked again go to noPermission.
            if (AndPermission.hasAlwaysDeniedPermission(activity, deniedPermission)) {
                hasPermissionButDenied.add(deniedPermission);
            } else {
                noPermission.add(deniedPermission);
            }
        }
        // A permission that can still be asked takes priority, and the toast is for the last such
        // one. For example, if BLUETOOTH_CONNECT and BLUETOOTH_SCAN are both still askable, the
        // toast for BLUETOOTH_SCAN is shown. The lookup expects each denied string to be a key of
        // permissionMap.
        if (!noPermission.isEmpty()) {
            ToastHelper.showToastRes(
                    permissionMap.get(noPermission.get(noPermission.size() - 1)).getToastStrId());
        } else if (!hasPermissionButDenied.isEmpty()) {
            // Ends as the last permission whose alreadySet flag was still false. The loop sets
            // each such flag to true, so a permission gets this plain toast only on its first
            // permanent denial.
            String firstDenyTime = "";
            for (String denied : hasPermissionButDenied) {
                if (!PreferenceHelper.init(activity).getBoolean(denied + "alreadySet", false)) {
                    PreferenceHelper.init(activity).putBoolean(denied + "alreadySet", true);
                    firstDenyTime = denied;
                }
            }
            // Example: the first permanent denial of FINE_LOCATION sets its flag and shows the
            // toast. The next one finds the flag true, leaves firstDenyTime empty and takes the
            // dialog path for the first permanently denied permission.
            if (!TextUtils.isEmpty(firstDenyTime)) {
                ToastHelper.showToastRes(
                        permissionMap.get(firstDenyTime).getToastStrId());
            } else {
                handlePermissionDenied(
                        activity,
                        permissionMap.get(hasPermissionButDenied.get(0)),
                        twoButtonWithCheckDialog);
            }
        }
    }

    private void onSettingsClicked(
            FragmentActivity activity,
            TwoButtonWithCheckDialog twoButtonWithCheckDialog,
            View view) {
        // Settings open through TranslucentActivity before the dialog is dismissed.
        openTranslucentSettings(activity);
        twoButtonWithCheckDialog.dismissAllowingStateLoss();
    }

    /**
     * Asks for BLUETOOTH_CONNECT and BLUETOOTH_SCAN together with a loading dialog. Below Android
     * 12, or without a FragmentActivity, no request is made and grantedCallback runs at once, so
     * callers see both cases as a grant.
     */
    public void requestBluetoothPermissions(
            Activity activity,
            GrantedCallback grantedCallback,
            DeniedCallback deniedCallback) {
        // Android 12 以下，只有定位权限
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            if (grantedCallback != null) {
                grantedCallback.invoke();
            }
            return;
        }

        // The dialog flow below needs a FragmentActivity; any other activity is treated as
        // granted.
        if (!(activity instanceof FragmentActivity)) {
            if (grantedCallback != null) {
                grantedCallback.invoke();
            }
            return;
        }

        // The lambdas add null checks, because requestPermissions calls grantedCallback without
        // one.
        getInstance().requestPermissions(
                (FragmentActivity) activity,
                new TwoButtonWithCheckDialog(false),
                true,
                () -> {
                    if (grantedCallback != null) {
                        grantedCallback.invoke();
                    }
                }, () -> {
                    if (deniedCallback != null) {
                        deniedCallback.invoke();
                    }
                },
                PermissionType.BLUETOOTH_CONNECT, PermissionType.BLUETOOTH_SCAN);
    }

    /**
     * Builds one request from permissionTypes and returns without calling either callback when the
     * array is null or empty. permissionMap maps each permission string back to its type for the
     * denial handler. A repeated type overwrites its own map entry but appears twice in the
     * request list.
     */
    public void requestPermissions(FragmentActivity activity,
                                   TwoButtonWithCheckDialog twoButtonWithCheckDialog,
                                   boolean needLoading,
                                   GrantedCallback grantedCallback,
                                   DeniedCallback deniedCallback,
                                   PermissionType... permissionTypes) {
        if (permissionTypes == null) {
            return;
        }

        // The dialog is created even when needLoading is false, because both result handlers
        // capture it; it is shown and dismissed only when needLoading is true.
        LoadingDialog loadingDialog = new LoadingDialog(activity);
        if (needLoading) {
            loadingDialog.showDialog();
        }

        List<String> permissions = new ArrayList<>();
        Map<String, PermissionType> permissionMap = new HashMap<>();
        for (PermissionType permissionType : permissionTypes) {
            permissions.add(permissionType.getPermission());
            permissionMap.put(permissionType.getPermission(), permissionType);
        }

        // Only an empty varargs call gets here, and the dialog is closed so it does not stay on
        // screen.
        if (permissions.isEmpty()) {
            if (needLoading) {
                loadingDialog.dismissDialog();
            }
            return;
        }

        PermissionRequest requester = AndPermission.with(activity).runtime().permission(permissions.toArray(new String[0]));

        requester.onGranted(result -> {
            if (needLoading) {
                loadingDialog.dismissDialog();
            }
            // grantedCallback is called without a null check, so it must not be null here.
            grantedCallback.invoke();

            // Reset the stored denial state of every granted permission
            for (String grantedPermission : result) {
                if (TextUtils.isEmpty(grantedPermission)) {
                    continue;
                }
                // Stored state is reset only for granted strings that match a PermissionType. The
                // int under the permission name returns to 0 and the alreadySet flag to false, so
                // a later denial starts again with the first toast.
                for (PermissionType permissionType : PermissionType.values()) {
                    if (permissionType == null) {
                        continue;
                    }
                    String permission = permissionType.getPermission();
                    if (!TextUtils.isEmpty(permission) && grantedPermission.equals(permission)) {
                        PreferenceHelper.init(activity).putInt(grantedPermission, 0);
                        PreferenceHelper.init(activity).putBoolean(grantedPermission + "alreadySet", false);
                    }
                }
            }
        });

        // Denial handling gets the same loading dialog and type map that this method built.
        requester.onDenied(deniedPermissions -> handleDeniedPermissions(needLoading, loadingDialog, deniedCallback, activity, permissionMap, twoButtonWithCheckDialog, deniedPermissions));

        // The request is sent only here, after both handlers have been set.
        requester.start();
    }

    /**
     * Starts the first launcher activity of the package named by target. If the package is not
     * installed, has no launcher activity, or the start throws, this app's details page opens
     * instead.
     */
    public final void launchPackageLauncher(String target, Context context) {
        PackageInfo packageInfo = null;
        String packageName = target;

        try {
            PackageManager packageManager = context.getPackageManager();
            packageInfo = packageManager.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        if (packageInfo == null) {
            openAppDetailsSettings(context);
        } else {
            Intent resolveIntent = new Intent(Intent.ACTION_MAIN, null);
            resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            resolveIntent.setPackage(packageInfo.packageName);

            List<ResolveInfo> resolveInfoList = context.getPackageManager()
                    .queryIntentActivities(resolveIntent, 0);
            // Each launcher activity found is logged at error level as its package name followed
            // by its class name.
            MLog.error("PermissionPageManager", "resolveinfoList" + resolveInfoList.size());
            for (int i = 0; i < resolveInfoList.size(); i++) {
                MLog.error("PermissionPageManager", resolveInfoList.get(i).activityInfo.packageName + resolveInfoList.get(i).activityInfo.name);
            }

            if (resolveInfoList.isEmpty()) {
                openAppDetailsSettings(context);
                return;
            }

            // When the package has several launcher activities, the first one returned by the
            // query is used.
            ResolveInfo resolveInfo = resolveInfoList.iterator().next();
            if (resolveInfo != null) {
                String resolvePackageName = resolveInfo.activityInfo.packageName;
                String className = resolveInfo.activityInfo.name;

                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);

                ComponentName componentName = new ComponentName(resolvePackageName, className);

                intent.setComponent(componentName);
                try {
                    context.startActivity(intent);
                } catch (Exception e) {
                    openAppDetailsSettings(context);
                    e.printStackTrace();
                }
            } else {
                openAppDetailsSettings(context);
            }
        }
    }

    public final void openCoolpadSecurity(Context context) {
        // The fixed package string goes to launchPackageLauncher, which falls back to the app
        // details page.
        launchPackageLauncher("com.yulong.android.security:remote", context);
    }

    public final void openHuaweiSettings(Context context) {
        // Starts a fixed component of another package. Any Throwable, including a missing
        // activity, leads to the app details page.
        try {
            Intent intent = new Intent("com.example.app");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ComponentName componentName = new ComponentName("com.huawei.systemmanager",
                    "com.huawei.permissionmanager.ui.MainActivity");
            intent.setComponent(componentName);
            context.startActivity(intent);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            openAppDetailsSettings(context);
        }
    }

    /**
     * Opens the system app info screen for this app using a package: URI that holds this app's own
     * package name. The other openers fall back to this method, and a failure here is only logged.
     */
    public final void openAppDetailsSettings(Context context) {

        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uriPackage = Uri.fromParts("package", context.getPackageName(), null);
        intent.setData(uriPackage);
        try {
            ActivityStarter.safeStart(context, intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void openLgSettings(Context context) {
        try {
            Intent intent = new Intent("com.example.app");
            // The component class name is built by joining two literals, which gives a
            // nested-class name containing "$".
            ComponentName componentName = new ComponentName("com.android.settings",
                    "com.android.settings" +
                            ".Settings$AccessLockSummaryActivity");
            intent.setComponent(componentName);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            openAppDetailsSettings(context);
        }
    }

    public final void openMeizuSettings(Context context) {
        try {
            Intent intent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.putExtra("packageName", "com.example.app");
            context.startActivity(intent);
        } catch (ActivityNotFoundException localActivityNotFoundException) {
            localActivityNotFoundException.printStackTrace();
            openAppDetailsSettings(context);
        }

    }

    public final void openOppoSafeCenter(Context context) {
        launchPackageLauncher("com.coloros.safecenter", context);
    }

    /**
     * Chooses an opener by an exact, case-sensitive match on Build.MANUFACTURER, so a value that
     * differs only in case falls to the default. The default case, and the samsung and Xiaomi
     * cases, end on the app details page.
     */
    public void openManufacturerSettings(Context context) {
        switch (Build.MANUFACTURER) {
            case "HUAWEI":
                openHuaweiSettings(context);
                break;
            case "Meizu":
                openMeizuSettings(context);
                break;
            case "LG":
                openLgSettings(context);
                break;
            case "Sony":
                openSonySettings(context);
                break;
            case "OPPO":
                openOppoSafeCenter(context);
                break;
            case "Coolpad":
                openCoolpadSecurity(context);
                break;
            case "vivo":
                openVivoSettings(context);
                break;
            case "samsung":
                openSamsungSettings(context);
                break;
            case "Xiaomi":
                openXiaomiSettings(context);
                break;
            default:
                openAppDetailsSettings(context);
                break;
        }
    }

    public final void openSamsungSettings(Context context) {
        openAppDetailsSettings(context);
    }

    public final void openSonySettings(Context context) {
        try {
            Intent intent = new Intent("com.example.app");
            ComponentName componentName = new ComponentName("com.sonymobile.cta",
                    "com.sonymobile.cta" +
                            ".SomcCTAMainActivity");
            intent.setComponent(componentName);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            openAppDetailsSettings(context);
        }
    }

    /**
     * Settings open through TranslucentActivity rather than directly, so that activity can finish
     * itself when the user returns.
     */
    public final void openTranslucentSettings(Context context) {
        TranslucentActivity.launchSettings(context);
    }

    public final void openVivoSettings(Context context) {
        launchPackageLauncher("com.bairenkeji.icaller", context);
    }

    public final void openXiaomiSettings(Context context) {
        openAppDetailsSettings(context);
    }

    /**
     * Returns silently on a null argument or any empty string. When the permission is not denied for good, only a toast is
     * shown. Otherwise a stored value of 1, written when the user ticks the check box and cancels,
     * also gives only a toast. Any other value shows the dialog, but only if one was passed.
     */
    public final void handlePermissionDenied(FragmentActivity activity, PermissionType permissionType, TwoButtonWithCheckDialog twoButtonWithCheckDialog) {
        if (activity == null || permissionType == null) {
            return;
        }

        String permission = permissionType.getPermission();
        // Both resource ids are resolved before any check, so every PermissionType must carry
        // valid string ids.
        String toast = activity.getString(permissionType.getToastStrId());
        String dialogContent = activity.getString(permissionType.getDialogId());
        if (TextUtils.isEmpty(permission) || TextUtils.isEmpty(toast) || TextUtils.isEmpty(dialogContent)) {
            return;
        }

        boolean hasPermission = AndPermission.hasAlwaysDeniedPermission(activity, permission);
        // permission is blanked when it is not denied for good, and the emptiness test below then
        // picks the branch.
        permission = hasPermission ? permission : "";
        if (!TextUtils.isEmpty(permission)) {
            if (PreferenceHelper.init(activity).getInt(permission, 0) == 1) {
                ToastHelper.showToastOrDefault(toast);
            } else if (twoButtonWithCheckDialog != null) {
                showPermissionDialog(activity, permissionType, twoButtonWithCheckDialog);
            }
        } else {
            ToastHelper.showToastOrDefault(toast);
        }
    }

    /**
     * Fills the check-box dialog: the title is the toast text, the message is the dialog text, and
     * the buttons are cancel and go-to-settings. Cancel with the box ticked stores 1 under the
     * permission name, so handlePermissionDenied shows only a toast next time. The method does no
     * null checks, so all arguments must be set.
     */
    public void showPermissionDialog(FragmentActivity activity,
                                     PermissionType permissionType,
                                     TwoButtonWithCheckDialog twoButtonWithCheckDialog) {
        String permission = permissionType.getPermission();
        String toast = activity.getString(permissionType.getToastStrId());
        String dialogContent = activity.getString(permissionType.getDialogId());
        boolean hasPermission = AndPermission.hasAlwaysDeniedPermission(activity, permission);
        // denyId is fixed when the dialog opens and is captured by the cancel listener.
        final String denyId = hasPermission ? permission : "";

        DialogParams params = DialogParams.create();
        params.setTitle(toast);
        params.setMessage(dialogContent);
        params.setCheckText(activity.getString(PrinterStrings.CHECK_TEXT));
        params.setFirstButtonText(activity.getString(PrinterStrings.CANCEL));
        params.setSecondButtonText(activity.getString(PrinterStrings.GO_TO_SETTINGS));
        params.setFirstListener(view -> {
            if (twoButtonWithCheckDialog.isChecked()) {
                PreferenceHelper.init(activity).putInt(denyId, 1);
            }
            // Cancel shows the toast whether or not the box is ticked.
            ToastHelper.showToastOrDefault(toast);
            twoButtonWithCheckDialog.dismissAllowingStateLoss();
        });
        params.setSecondListener(view -> onSettingsClicked(activity, twoButtonWithCheckDialog, view));

        twoButtonWithCheckDialog.showInActivity(activity, params);
    }
}
