/*
 * Web bridge "requestAppPermission" that asks for permissions through a PermissionManager and
 * returns the outcome to the page. Results can arrive while the host is paused, so it tracks a
 * resumed flag from the lifecycle callbacks. It holds at most one undelivered result in the
 * pending fields and sends it on the next onResume. The host's permission-result callback must
 * reach this bridge so the manager sees the grant results. Requests are made only when the
 * bridge's context is an Activity.
 */
package com.dalveren.addon.permissions.bridge.web;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.dalveren.addon.permissions.PermissionManager;
import com.dalveren.addon.permissions.PermissionManager.PermissionManagerFactory;
import com.dalveren.addon.permissions.PermissionManager.PermissionResultCallback;
import com.dalveren.addon.permissions.proto.PermissionRequest;
import com.dalveren.addon.permissions.proto.PopupTapAction;
import com.dalveren.addon.permissions.proto.legacy.PermissionResult;
import com.dalveren.web.sdk.bridge.internal.BridgeModule;

import java.util.List;

public class RequestPermissionWebBridge
    extends BridgeModule<PermissionRequest, PermissionResult>
    implements PermissionResultCallback {

    public static final String BRIDGE_NAME = "requestAppPermission";

    /**
     * False until the first onResume, so a result that arrives before then is held rather than
     * sent.
     */
    public boolean resumed;
    /**
     * Only one result is kept: a second result arriving while paused overwrites the first.
     */
    public boolean hasPendingResult;
    public List<Boolean> pendingResultList;
    public List<Integer> pendingAuthorizationStatuses;
    public PopupTapAction pendingPopupTapAction;

    public final PermissionManager permissionManager;

    public RequestPermissionWebBridge(
        Context context,
        PermissionManagerFactory factory) {
        super(context, PermissionRequest.class, PermissionResult.class);
        this.resumed = false;
        this.hasPendingResult = false;
        this.pendingResultList = null;
        this.pendingAuthorizationStatuses = null;
        // Starts as NONE rather than null, because ofSuccess calls ordinal() on this value when
        // the pending result is sent.
        this.pendingPopupTapAction = PopupTapAction.NONE;

        permissionManager = factory.init(context);
    }

    @Override
    public void onPermissionsResult(
        List<Boolean> resultList,
        List<Integer> authorizationStatus,
        PopupTapAction popupTapAction) {
        // Results are delivered only while resumed; otherwise they are held until onResume.
        if (resumed) {
            sendResponse(PermissionResult.ofSuccess(resultList, authorizationStatus, popupTapAction));
        } else {
            hasPendingResult = true;
            pendingResultList = resultList;
            pendingAuthorizationStatuses = authorizationStatus;
            pendingPopupTapAction = popupTapAction;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared after super.onPause, so any later result is buffered.
        resumed = false;
    }

    @Override
    public void onRequestPermissionsResult(
        Activity activity,
        int requestCode,
        @NonNull String[] permissions,
        @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
        // Forwarded after the superclass has handled it; without this call the manager never
        // receives the grant results for its request.
        permissionManager.onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;

        // attach runs on every resume, before any pending result is delivered.
        permissionManager.attach(getContext());

        // The held result is sent once, and the flag is then cleared so later resumes do not send
        // it again.
        if (hasPendingResult) {
            sendResponse(PermissionResult.ofSuccess(pendingResultList, pendingAuthorizationStatuses, pendingPopupTapAction));
            hasPendingResult = false;
            pendingResultList = null;
            pendingPopupTapAction = PopupTapAction.NONE;
        }
    }

    @Override
    public void onBridgeCalled(PermissionRequest permissionRequest) {
        if (!permissionRequest.hasPermissions()) {
            sendResponse(PermissionResult.ofError("permissionList must not be null or empty"));
            return;
        }
        // A permission request needs an Activity; any other context gets an error result with a
        // null message.
        if (getContext() instanceof Activity) {
            Activity activity = (Activity) getContext();
            permissionManager.requestPermissions(activity, permissionRequest, this);
        } else {
            sendResponse(PermissionResult.ofError(null));
        }
    }

    @NonNull
    @Override
    public String getModuleName() {
        return BRIDGE_NAME;
    }
}
