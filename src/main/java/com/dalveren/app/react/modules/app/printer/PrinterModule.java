/*
 * Exposes the printer to JavaScript as the native module "SSZPrinter" and turns each call into a
 * Promise. Every bridge method posts its work through TaskHandlers.postMain, and the matching do*
 * method calls the IPrinterProvider passed to the constructor. Listener-based calls settle the
 * promise from onSuccess or onFail. init, disconnect, getConfig and getConnectionStatus resolve as
 * soon as the provider returns. Failures reach JavaScript as rejections whose code is the
 * provider's numeric error code written as a string.
 */
package com.dalveren.app.react.modules.app.printer;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.module.annotations.ReactModule;
import com.dalveren.log.LogUtil;
import com.dalveren.network.task.TaskHandlers;

import org.json.JSONException;
import org.json.JSONObject;

@ReactModule(name = PrinterModule.NAME)
public class PrinterModule extends ReactContextBaseJavaModule {
    public static final String NAME = "SSZPrinter";
    private static final String TAG = "PrinterModule";
    /**
     * Comes from the constructor's caller, so the module works with any IPrinterProvider
     * implementation.
     */
    private final IPrinterProvider printerProvider;

    public PrinterModule(ReactApplicationContext reactContext, IPrinterProvider printerProvider) {
        super(reactContext);
        this.printerProvider = printerProvider;
    }

    @Override
    @NonNull
    public String getName() {
        return NAME;
    }

    @ReactMethod
    public void init(String printerConfig, Promise promise) {
        // Each bridge method returns at once; the real work runs later in the posted task, and
        // that task settles the promise.
        TaskHandlers.postMain(() -> doInit(printerConfig, promise));
    }

    @ReactMethod
    public void connect(String printerConfig, Promise promise) {
        TaskHandlers.postMain(() -> doConnect(printerConfig, promise));
    }

    @ReactMethod
    public void disconnect(Promise promise) {
        TaskHandlers.postMain(() -> doDisconnect(promise));
    }

    @ReactMethod
    public void printBitmap(String uriStr, String printerConfig, Promise promise) {
        TaskHandlers.postMain(() -> doPrintBitmap(uriStr, printerConfig, promise));
    }

    @ReactMethod
    public void cutPaper(Promise promise) {
        TaskHandlers.postMain(() -> doCutPaper(promise));
    }

    @ReactMethod
    public void getConfig(Promise promise) {
        TaskHandlers.postMain(() -> doGetConfig(promise));
    }

    @ReactMethod
    public void lineWrap(int count, Promise promise) {
        TaskHandlers.postMain(() -> doLineWrap(count, promise));
    }

    @ReactMethod
    public void getConnectionStatus(Promise promise) {
        TaskHandlers.postMain(() -> doGetConnectionStatus(promise));
    }

    /**
     * Resolves right after the provider returns, so a resolved promise does not show that a
     * connection was made; connect or getConnectionStatus report that.
     */
    private void doInit(String printerConfig, Promise promise) {
        printerProvider.init(printerConfig);
        promise.resolve(null);
    }

    /**
     * The promise stays pending until the provider calls one of the two listener methods.
     */
    private void doConnect(String printerConfig, Promise promise) {
        printerProvider.connect(printerConfig, new IPrinterProvider.ResultListener() {
            @Override
            public void onFail(int errorCode, @Nullable String errorMsg) {
                rejectError(promise, errorCode, errorMsg);
            }

            @Override
            public void onSuccess() {
                promise.resolve(null);
            }
        });
    }

    private void doDisconnect(Promise promise) {
        printerProvider.disconnect();
        promise.resolve(null);
    }

    /**
     * printerConfig is handed to the provider as its printerId argument.
     */
    private void doPrintBitmap(String uri, String printerConfig, Promise promise) {
        printerProvider.printBitmap(
            uri,
            printerConfig,
            new IPrinterProvider.ResultListener() {
                @Override
                public void onFail(int errorCode, @Nullable String errorMsg) {
                    rejectError(promise, errorCode, errorMsg);
                }

                @Override
                public void onSuccess() {
                    promise.resolve(null);
                }
            }
        );
    }

    /**
     * TextUtils.isEmpty covers both null and "", so JavaScript never receives null or an empty
     * string here.
     */
    private void doGetConfig(Promise promise) {
        String configString = printerProvider.getConfig();
        if (TextUtils.isEmpty(configString)) {
            configString = "{}";
        }
        promise.resolve(configString);
    }

    private void doLineWrap(int count, Promise promise) {
        printerProvider.lineWrap(count, new IPrinterProvider.ResultListener() {
            @Override
            public void onFail(int errorCode, @Nullable String errorMsg) {
                rejectError(promise, errorCode, errorMsg);
            }

            @Override
            public void onSuccess() {
                promise.resolve(null);
            }
        });
    }

    /**
     * Resolves with a JSON string such as {"status":1} for STATUS_CONNECTED, not with a bare
     * number.
     */
    private void doGetConnectionStatus(Promise promise) {
        int status = printerProvider.getConnectionStatus();
        try {
            LogUtil.infoFormatted(TAG, "getConnectionStatus,status=%s", status);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("status", status);
            promise.resolve(jsonObject.toString());
        } catch (JSONException e) {
            LogUtil.logException(TAG, e);
            rejectError(promise, IPrinterProvider.INTERNAL_ERROR, e.toString());
        }
    }

    private void doCutPaper(Promise promise) {
        printerProvider.cutPaper(new IPrinterProvider.ResultListener() {
            @Override
            public void onFail(int errorCode, @Nullable String errorMsg) {
                rejectError(promise, errorCode, errorMsg);
            }

            @Override
            public void onSuccess() {
                promise.resolve(null);
            }
        });
    }

    /**
     * The code is sent as a string, e.g. NOT_CONNECTED (3) rejects with code "3"; errorMsg may be
     * null because the listener allows it.
     */
    private void rejectError(Promise promise, int errorCode, String errorMsg) {
        promise.reject(String.valueOf(errorCode), errorMsg);
    }
}
