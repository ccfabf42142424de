/*
 * ARouter provider contract that prepares printing for a context, using a boolean isIndonesia
 * flag. It also creates a React Native bridge module bound to the given React application context.
 */
package com.dalveren.core.services;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public interface IPrinterService extends IProvider {
    void setupPrinter(final Context context, boolean isIndonesia);
    ReactContextBaseJavaModule createPrinterModule(ReactApplicationContext reactContext);
}
