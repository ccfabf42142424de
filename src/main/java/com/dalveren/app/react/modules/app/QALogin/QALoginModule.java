/*
 * Exposes a React Native module that lets JavaScript start an account login. Each login call
 * builds a fresh LoginRequest and passes the account and password straight to it.
 */
package com.dalveren.app.react.modules.app.QALogin;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.module.annotations.ReactModule;
import com.dalveren.app.network.request.login.LoginRequest;

@ReactModule(name = QALoginModule.NAME)
public class QALoginModule extends ReactContextBaseJavaModule {
    public static final String NAME = "QALogin";

    private static final String TAG = QALoginModule.class.getSimpleName();

    public QALoginModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @ReactMethod
    public void login(String account, String password) {
        LoginRequest loginRequest = new LoginRequest();
        loginRequest.login(account, password);
    }

    @Override
    public String getName() {
        // Matches the name in the @ReactModule annotation, since JavaScript finds the module by
        // this string.
        return NAME;
    }
}
