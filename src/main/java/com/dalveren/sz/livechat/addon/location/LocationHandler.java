package com.dalveren.sz.livechat.addon.location;

import android.app.Activity;
import android.content.Intent;

import com.dalveren.sz.livechat.addon.location.proto.LocationListener;
import com.dalveren.sz.livechat.addon.permission.PermissionRequester;

import org.jetbrains.annotations.NotNull;

/**
 * Gets the device location for the bridge. Results arrive through the LocationListener passed to
 * requestLocation.
 */
public interface LocationHandler {
    void requestLocation(Activity activity, PermissionRequester permissionRequester, boolean requestPermission, boolean withAddressInfo, @NotNull LocationListener listener);
    void onActivityResult(Activity activity,int requestCode, int resultCode, Intent data);
}
