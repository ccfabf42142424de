package com.dalveren.app.react.modules.ui.actionsheet;

import androidx.annotation.NonNull;

import com.dalveren.app.react.IShopeeReactHost;
import com.dalveren.app.react.modules.base.ReactBaseLifecycleModule;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.UiThreadUtil;
import com.facebook.react.module.annotations.ReactModule;

/**
 * "GAActionSheet": shows a list of actions and answers with the index tapped (-1 when cancelled) for the page whose react tag the call carries.
 */
@ReactModule(name = ActionSheetModule.NAME)
public class ActionSheetModule extends ReactBaseLifecycleModule<ActionSheetHelper> {

    public static final String NAME = "GAActionSheet";

    public ActionSheetModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public ActionSheetHelper initHelper(IShopeeReactHost host) {
        return new ActionSheetHelper(host);
    }

    @NonNull
    @Override
    public String getName() {
        return NAME;
    }

    @ReactMethod
    public void showActionSheet(int reactTag, String data, Promise promise) {
        UiThreadUtil.runOnUiThread(() -> {
            if (isMatchingReactTag(reactTag)) {
                getHelper().showActionSheet(data, promise);
            }
        });
    }
}
