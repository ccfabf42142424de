/*
 * Exposes a React Native bridge method that passes location requests to a LocationModuleHelper,
 * which initHelper builds from the host. Each call switches to the UI thread. The helper receives
 * the current activity, the config string and the promise only when the incoming react tag
 * matches.
 */
package com.dalveren.app.react.modules.ui.location;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.UiThreadUtil;
import com.facebook.react.module.annotations.ReactModule;
import com.dalveren.app.react.IShopeeReactHost;
import com.dalveren.app.react.modules.base.ReactBaseLifecycleModule;

@ReactModule(name = LocationModule.NAME)
public class LocationModule extends ReactBaseLifecycleModule<LocationModuleHelper> {

    private static final String TAG = LocationModule.class.getSimpleName();

    public static final String NAME = "GALocation";

    public LocationModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @ReactMethod
    public void getLocation(int reactTag, String cfg, Promise promise) {
        // Posting to the UI thread keeps the tag check, the activity lookup and the helper call
        // together on that thread, while the bridge method itself returns at once.
        UiThreadUtil.runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {
                        // When the tag does not match, the helper is skipped and nothing in this
                        // method settles the promise for that call.
                        if (isMatchingReactTag(reactTag)) {
                            getHelper()
                                    .getLocation(getCurrentActivity(), cfg, promise);
                        }
                    }
                });
    }

    @Override
    public LocationModuleHelper initHelper(IShopeeReactHost host) {
        return new LocationModuleHelper(host);
    }

    @Override
    public String getName() {
        return NAME;
    }
}
