/*
 * Exposes date and time pickers to JavaScript as the module GADatePicker; both bridge methods
 * forward their arguments unchanged to the inherited implementation.
 */
package com.dalveren.app.react.modules.ui.datepicker;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.module.annotations.ReactModule;
import com.dalveren.react.sdk.activity.IReactHost;

@ReactModule(name = "GADatePicker")
public class DatePickerModule
    extends com.dalveren.react.sdk.bridge.modules.ui.datepicker.DatePickerModule {

  private static final String TAG = "DatePickerModule";

  public DatePickerModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  @ReactMethod
  public void show(int mode, String options, Promise promise) {
    super.show(mode, options, promise);
  }

  @Override
  @ReactMethod
  public void showTimePicker(int mode, String options, Promise promise) {
    super.showTimePicker(mode, options, promise);
  }

  @Override
  public DatePickerHelper initHelper(IReactHost host) {
    return new DatePickerHelper();
  }
}
