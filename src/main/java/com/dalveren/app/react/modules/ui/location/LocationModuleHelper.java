package com.dalveren.app.react.modules.ui.location;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

import com.facebook.react.bridge.Promise;
import com.google.gson.JsonObject;
import com.dalveren.addon.permissions.PermissionManager;
import com.dalveren.app.data.store.SettingConfigStore;
import com.dalveren.app.react.IShopeeReactHost;
import com.dalveren.app.react.modules.base.ShopeeReactBaseModuleHelper;
import com.dalveren.react.sdk.bridge.protocol.DataResponse;

import javax.inject.Inject;

/**
 * Answers "GALocation".getLocation with the device's last known position. The fields are filled by
 * the host's injector (LocationModuleHelper_MembersInjector) when the helper is built.
 */
public class LocationModuleHelper extends ShopeeReactBaseModuleHelper {

    private static final String TAG = "LocationModuleHelper";

    @Inject
    PermissionManager permissionHandler;

    @Inject
    SettingConfigStore settingConfigStore;

    public LocationModuleHelper(IShopeeReactHost host) {
        host.getInjector().inject(this);
    }

    public void getLocation(Activity activity, String cfg, Promise promise) {
        if (activity == null) {
            promise.resolve(DataResponse.error(new LocationErrorData(4096).getStatusCode(), (String) null).toString());
            return;
        }
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            LocationErrorData error = new LocationErrorData(4097);
            promise.resolve(DataResponse.error(error.getStatusCode(), activity.getString(error.getErrorMessageId())).toString());
            return;
        }
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        if (best == null) {
            LocationErrorData error = new LocationErrorData(4098);
            promise.resolve(DataResponse.error(error.getStatusCode(), activity.getString(error.getErrorMessageId())).toString());
            return;
        }
        JsonObject data = new JsonObject();
        data.addProperty("latitude", best.getLatitude());
        data.addProperty("longitude", best.getLongitude());
        promise.resolve(DataResponse.success(data).toString());
    }
}
