package com.dalveren.react.sdk.bridge.modules.ui.contactpicker;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.UiThreadUtil;
import com.dalveren.react.sdk.bridge.modules.base.PromiseResolver;
import com.dalveren.react.sdk.bridge.modules.base.ReactBaseActivityResultModule;
import com.dalveren.react.sdk.bridge.protocol.DataResponse;
import com.dalveren.react.sdk.bridge.protocol.contactpicker.GetContactRequest;
import com.dalveren.react.sdk.util.GsonUtil;

/**
 * "GAContactPicker": lists stored contacts for the current page and lets the page whose react tag
 * a call carries pick a phone contact.
 */
public abstract class ContactPickerModule extends ReactBaseActivityResultModule<ContactPickerHelper> {
    public static final String NAME = "GAContactPicker";

    public ContactPickerModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @NonNull
    @Override
    public String getName() {
        return NAME;
    }

    public void getContacts(String params, Promise promise) {
        UiThreadUtil.runOnUiThread(() -> {
            GetContactRequest request = GsonUtil.fromJson(params, GetContactRequest.class);
            Activity activity = getCurrentActivity();
            ContactPickerHelper helper = getHelper();
            if (request == null || activity == null || helper == null) {
                new PromiseResolver<DataResponse<Object>>(promise).resolve(DataResponse.error("Parameters are invalid"));
                return;
            }
            helper.getContacts(activity, request, new PromiseResolver<>(promise));
        });
    }

    public void pickContact(int reactTag, Promise promise) {
        UiThreadUtil.runOnUiThread(() -> {
            if (!isMatchingReactTag(reactTag)) {
                return;
            }
            Activity activity = getCurrentActivity();
            ContactPickerHelper helper = getHelper();
            if (activity == null || helper == null) {
                new PromiseResolver<DataResponse<Object>>(promise).resolve(DataResponse.error("Parameters are invalid"));
                return;
            }
            helper.pickContact(activity, new PromiseResolver<>(promise));
        });
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        ContactPickerHelper helper = getHelper();
        if (helper != null) {
            helper.onActivityResult(activity, requestCode, resultCode, data);
        }
    }
}
