package com.dalveren.react.sdk.bridge.modules.ui.datepicker;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.UiThreadUtil;
import com.dalveren.react.sdk.bridge.modules.base.PromiseResolver;
import com.dalveren.react.sdk.bridge.modules.base.ReactBaseModule;
import com.dalveren.react.sdk.bridge.protocol.DatePickerOption;
import com.dalveren.react.sdk.bridge.protocol.TimePickerOption;
import com.dalveren.react.sdk.util.GsonUtil;

/**
 * "GADatePicker": shows a date or time picker for the page whose react tag a call carries; the
 * options are JSON. Unreadable options or a page without an activity leave the call unanswered
 * by a picker and resolve it with null.
 */
public abstract class DatePickerModule extends ReactBaseModule<DatePickerHelper> {
    public static final String NAME = "GADatePicker";

    public DatePickerModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @NonNull
    @Override
    public String getName() {
        return NAME;
    }

    public void show(int reactTag, String options, Promise promise) {
        UiThreadUtil.runOnUiThread(() -> {
            if (!isMatchingReactTag(reactTag)) {
                return;
            }
            DatePickerOption option = GsonUtil.fromJson(options, DatePickerOption.class);
            Activity activity = getCurrentActivity();
            DatePickerHelper helper = getHelper();
            if (option == null || activity == null || helper == null) {
                promise.resolve(null);
                return;
            }
            helper.showDatePicker(activity, option, new PromiseResolver<>(promise));
        });
    }

    public void showTimePicker(int reactTag, String options, Promise promise) {
        UiThreadUtil.runOnUiThread(() -> {
            if (!isMatchingReactTag(reactTag)) {
                return;
            }
            TimePickerOption option = GsonUtil.fromJson(options, TimePickerOption.class);
            Activity activity = getCurrentActivity();
            DatePickerHelper helper = getHelper();
            if (option == null || activity == null || helper == null) {
                promise.resolve(null);
                return;
            }
            helper.showTimePicker(activity, option, new PromiseResolver<>(promise));
        });
    }
}
