/*
 * Implements permission requests with the AndPermission runtime API. It builds a request for the
 * given permissions and routes the library's granted and denied results to the caller's callbacks.
 * A short toast follows every denial.
 */
package com.dalveren.sz.printer.permission;

import android.content.Context;
import android.widget.Toast;

import com.ixtefen.receiptprintservice.ResString;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.PermissionRequest;

import java.util.List;

public class YanzhenjiePermissionRequester implements PermissionRequester {

    @Override
    public void requestPermissions(Context context, final GrantedCallback granted, final DeniedCallback denied, String... permissions) {
        PermissionRequest request = AndPermission.with(context)
                .runtime()
                .permission(permissions);
        // The permission list handed to these lambdas is passed along, but neither handler reads
        // it.
        request.onGranted(rationale -> YanzhenjiePermissionRequester.this.onGranted(context, granted, rationale));
        request.onDenied(rationale -> YanzhenjiePermissionRequester.this.onDenied(context, denied, rationale));
        // Nothing is asked until start(), so both handlers must be registered before this call.
        request.start();
    }

    private void onGranted(Context context, GrantedCallback granted, List<String> permissions) {
        handleGranted(context, granted, permissions);
    }

    private void onDenied(Context context, DeniedCallback denied, List<String> permissions) {
        handleDenied(context, denied, permissions);
    }

    /**
     * A null callback is tolerated, and the denial toast is shown either way.
     */
    public void handleDenied(Context context, DeniedCallback denied, List<String> permissions) {
        if (denied != null) {
            denied.onDenied();
        }
        Toast.makeText(context, ResString.permissionDeniedTip, Toast.LENGTH_SHORT).show();
    }

    public void handleGranted(Context context, GrantedCallback granted, List<String> permissions) {
        if (granted != null) {
            granted.onGranted();
        }
    }
}
