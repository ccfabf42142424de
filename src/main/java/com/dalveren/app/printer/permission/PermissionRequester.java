/*
 * Requests permissions for the shared printer code. A request for exactly the fine location
 * permission goes through PermissionPageManager, with its loading dialog, toasts and settings
 * dialog. Any other request, or a context that yields no FragmentActivity, goes unchanged to
 * YanzhenjiePermissionRequester.
 */
package com.dalveren.app.printer.permission;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.dalveren.dialog.TwoButtonWithCheckDialog;
import com.dalveren.sz.printer.permission.DeniedCallback;
import com.dalveren.sz.printer.permission.GrantedCallback;
import com.dalveren.sz.printer.permission.YanzhenjiePermissionRequester;
import com.dalveren.util.ActivityStarter;

/**
 * 自定义申请 location 权限的弹窗和拒绝处理
 */
public class PermissionRequester implements com.dalveren.sz.printer.permission.PermissionRequester {

    @Override
    public void requestPermissions(
            Context context,
            GrantedCallback grantedCallback,
            DeniedCallback deniedCallback,
            String... permissions) {
        // Example: {ACCESS_FINE_LOCATION} takes the custom path, while {ACCESS_FINE_LOCATION,
        // ACCESS_COARSE_LOCATION} or {ACCESS_COARSE_LOCATION} is passed on.
        if (permissions == null || permissions.length != 1 || !PermissionType.FINE_LOCATION.getPermission().equals(permissions[0])) {
            new YanzhenjiePermissionRequester().requestPermissions(
                    context, grantedCallback, deniedCallback, permissions);
            return;
        }

        // The custom dialog needs a FragmentActivity obtained from the context.
        Activity activity = ActivityStarter.getActivity(context);
        if (!(activity instanceof FragmentActivity)) {
            new YanzhenjiePermissionRequester().requestPermissions(
                    context, grantedCallback, deniedCallback, permissions);
            return;
        }

        // The lambdas adapt this interface's callbacks to PermissionPageManager's callbacks and
        // skip null ones.
        PermissionPageManager.getInstance().requestPermissions(
                (FragmentActivity) activity,
                new TwoButtonWithCheckDialog(false), true,
                () -> {
                    if (grantedCallback != null) {
                        grantedCallback.onGranted();
                    }
                },
                () -> {
                    if (deniedCallback != null) {
                        deniedCallback.onDenied();
                    }
                },
                PermissionType.FINE_LOCATION);
    }
}
