/*
 * Web bridge "checkAppPermission" that gets its PermissionManager once from the factory when it is
 * built. A request with a null or empty permissionList is answered at once with an error result.
 * Any other request is passed to checkPermissions with this bridge as the callback, and the answer
 * is sent back as a success PermissionResult. Unlike the request bridge, it sends results
 * immediately, whatever the lifecycle state.
 */
package com.dalveren.addon.permissions.bridge.web;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dalveren.addon.permissions.PermissionManager;
import com.dalveren.addon.permissions.PermissionManager.PermissionManagerFactory;
import com.dalveren.addon.permissions.PermissionManager.PermissionResultCallback;
import com.dalveren.addon.permissions.proto.PermissionListRequest;
import com.dalveren.addon.permissions.proto.PopupTapAction;
import com.dalveren.addon.permissions.proto.legacy.PermissionResult;
import com.dalveren.web.sdk.bridge.internal.BridgeModule;

import java.util.List;

public class CheckPermissionWebBridge
    extends BridgeModule<PermissionListRequest, PermissionResult>
    implements PermissionResultCallback {

    public static final String BRIDGE_NAME = "checkAppPermission";

    public final PermissionManager permissionManager;

    /**
     * factory.init runs once per bridge instance, and the manager it returns is kept for the
     * bridge's lifetime.
     */
    public CheckPermissionWebBridge(Context context, PermissionManagerFactory factory) {
        super(context, PermissionListRequest.class, PermissionResult.class);
        permissionManager = factory.init(context);
    }

    @Override
    public void onPermissionsResult(List<Boolean> resultList, List<Integer> authorizationStatus, PopupTapAction popupTapAction) {
        // Sent straight away, with no buffering while paused.
        sendResponse(PermissionResult.ofSuccess(resultList, authorizationStatus, popupTapAction));
    }

    @Override
    public void onBridgeCalled(PermissionListRequest permissionRequest) {
        // hasPermissions is false for a null or empty list; the early return keeps the manager
        // from being called with nothing to check.
        if (!permissionRequest.hasPermissions()) {
            sendResponse(PermissionResult.ofError("permissionList must not be null or empty"));
            return;
        }
        permissionManager.checkPermissions(getContext(), permissionRequest, this);
    }

    @NonNull
    @Override
    public String getModuleName() {
        return BRIDGE_NAME;
    }
}
