/*
 * Stand-in for the Android part of the Sentry React Native SDK (served by npm, not by a Maven
 * registry). No events are sent anywhere: breadcrumbs, tags, extras and the user are kept in
 * memory, envelopes are refused, and the release is read from the package info.
 */
package io.sentry.react;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RNSentryModule extends ReactContextBaseJavaModule {

    protected PackageInfo packageInfo;
    protected final List<ReadableMap> breadcrumbs = new ArrayList<>();
    protected final Map<String, String> tags = new HashMap<>();
    protected final Map<String, String> extras = new HashMap<>();
    protected ReadableMap user;

    public RNSentryModule(ReactApplicationContext reactContext) {
        super(reactContext);
        try {
            packageInfo = reactContext.getPackageManager().getPackageInfo(reactContext.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            packageInfo = new PackageInfo();
            packageInfo.packageName = reactContext.getPackageName();
        }
    }

    @Override
    public String getName() {
        return "RNSentry";
    }

    @ReactMethod
    public void startWithOptions(ReadableMap rnOptions, Promise promise) {
        promise.resolve(true);
    }

    @ReactMethod
    public void fetchRelease(Promise promise) {
        WritableMap release = Arguments.createMap();
        release.putString("id", packageInfo.packageName);
        release.putString("version", packageInfo.versionName);
        release.putString("build", String.valueOf(packageInfo.versionCode));
        promise.resolve(release);
    }

    @ReactMethod
    public void addBreadcrumb(ReadableMap breadcrumb) {
        breadcrumbs.add(breadcrumb);
    }

    @ReactMethod
    public void clearBreadcrumbs() {
        breadcrumbs.clear();
    }

    @ReactMethod
    public void captureEnvelope(String rawBytes, Promise promise) {
        promise.resolve(false);
    }

    @ReactMethod
    public void closeNativeSdk(Promise promise) {
        breadcrumbs.clear();
        promise.resolve(true);
    }

    @ReactMethod
    public void crash() {
        throw new RuntimeException("TEST - Sentry Client Crash (only for testing)");
    }

    @ReactMethod
    public void getStringBytesLength(String string, Promise promise) {
        promise.resolve(string == null ? 0 : string.getBytes(StandardCharsets.UTF_8).length);
    }

    @ReactMethod
    public void setExtra(String key, String value) {
        extras.put(key, value);
    }

    @ReactMethod
    public void setTag(String key, String value) {
        tags.put(key, value);
    }

    @ReactMethod
    public void setUser(ReadableMap optionalUser, ReadableMap optionalDeviceKeys) {
        user = optionalUser;
    }
}
