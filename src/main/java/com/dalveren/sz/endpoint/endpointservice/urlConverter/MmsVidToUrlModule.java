/*
 * Exposes a React Native bridge method that turns a JavaScript array of video ids into strings and
 * passes them to MmsUrlFacade.convertUrls. Each element is converted with toString. A non-empty
 * list goes to the facade with a UrlConverter.UrlCallback. An empty list instead invokes the
 * JavaScript callback with a single null argument. Anything thrown while building the list or
 * starting the conversion is logged and rejects the promise.
 */
package com.dalveren.sz.endpoint.endpointservice.urlConverter;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.dalveren.sz.endpoint.endpointservice.MmsUrlFacade;
import com.dalveren.sz.mmsendpointcommon.util.MMSLog;

import java.util.ArrayList;
import java.util.Map;

public class MmsVidToUrlModule extends ReactContextBaseJavaModule {
    private static final String NAME = "MmsVidToUrlModule";

    private static final String TAG = "MmsVidToUrlModule";

    public MmsVidToUrlModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @ReactMethod
    public void getUrl(ReadableArray args, @NonNull final Promise promise, final Callback callback) {
        MMSLog.logDebug(TAG, "getUrl " + args);
        try {
            // toArrayList gives plain Java values, such as strings, doubles or nested lists. Each
            // is stringified, so a numeric id such as 5 arrives as "5.0".
            ArrayList list = args.toArrayList();
            ArrayList<String> param = new ArrayList<>();
            for(Object item: list) {
                param.add(item.toString());
            }
            // An empty input array never reaches the facade. It is answered straight away through
            // the callback.
            if(!param.isEmpty()){
                MmsUrlFacade.getInstance().convertUrls(param, new UrlConverter.UrlCallback() {
                    @Override
                    public void onSuccess(Map<String, String> urls) {

                    }

                    @Override
                    public void onFailure(String reason) {

                    }
                });
            }else{
                // The array wraps one null, so JavaScript receives a single null argument rather
                // than no arguments.
                callback.invoke(new Object[]{null});
            }
        } catch (Throwable e) {
            // Any throwable, including one from a null element in args, is logged here
            // and the promise is rejected with it.
            MMSLog.logError(TAG, "getUrl error = " + e.toString());
            promise.reject(TAG, e.toString(), e);
        }
    }

    @Override
    @NonNull
    public String getName() {
        // React Native registers the module under this string, and JavaScript looks it up by the
        // same name.
        return NAME;
    }

}
