/*
 * Registers the dialog bridge module under the name GADialog and plugs MaterialDialogHelper into
 * the base DialogModule. showPopup only forwards to the base class, and overriding it with
 * @ReactMethod exposes it on this module. initHelper ignores the host and returns a new helper on
 * every call.
 */
package com.dalveren.app.react.modules.ui.materialdialog;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.module.annotations.ReactModule;
import com.dalveren.react.sdk.activity.IReactHost;
import com.dalveren.react.sdk.bridge.modules.ui.dialog.DialogHelper;
import com.dalveren.react.sdk.bridge.modules.ui.dialog.DialogModule;

@ReactModule(name = "GADialog")
public class MaterialDialogModule extends DialogModule {

    private static final String TAG = MaterialDialogModule.class.getSimpleName();

    public MaterialDialogModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    @ReactMethod
    public void showPopup(int reactTag, String popupDataMap, Promise promise) {
        super.showPopup(reactTag, popupDataMap, promise);
    }

    @Override
    public DialogHelper initHelper(IReactHost host) {
        return new MaterialDialogHelper();
    }
}
