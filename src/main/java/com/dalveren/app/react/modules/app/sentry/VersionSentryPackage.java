/*
 * Swaps the Sentry React Native bridge module for a subclass that reports its own release details
 * to JavaScript. fetchRelease builds the release map: the id is the package name, the version is
 * "VN-" plus an environment read from the login store, and the build is the current app record's
 * version. Every other bridge method is redeclared only to call the superclass. This keeps
 * @ReactMethod and @Keep on this class's own methods, so the bridge still exposes them and
 * shrinking keeps them.
 */
package com.dalveren.app.react.modules.app.sentry;

import androidx.annotation.Keep;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.module.annotations.ReactModule;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.react.sdk.packagemanager.app.AppRecord;
import com.dalveren.react.sdk.reactmanager.ReactManagerService;

import io.sentry.react.RNSentryModule;
import io.sentry.react.RNSentryPackage;

import java.util.Arrays;
import java.util.List;

public class VersionSentryPackage extends RNSentryPackage {

    @Keep
    @Override
    public List<NativeModule> createNativeModules(final ReactApplicationContext reactContext) {
        // The list holds just this one module, so the base package's own module list is not used.
        return Arrays.asList(new NativeModule[]{new VersionSentryModule(reactContext)});
    }

    /**
     * Uses the same module name as the base Sentry module, so JavaScript calls to "RNSentry" reach
     * this class.
     */
    @Keep
    @ReactModule(name = "RNSentry")
    public static final class VersionSentryModule extends RNSentryModule {

        @Keep
        public VersionSentryModule(ReactApplicationContext reactContext) {
            super(reactContext);
        }

        /**
         * The flags are checked in order UAT, staging, test, and the first true one wins: if both
         * isUat and isTest are true the result is "VN-UAT", and if none is true it is "VN-LIVE".
         */
        private String getVersionString() {
            String version = "VN";
            String env;
            if (ShopeeApplication.get().getComponent().loginStore().isUat()) {
                env = "UAT";
            } else if (ShopeeApplication.get().getComponent().loginStore().isStaging()) {
                env = "STAGING";
            } else if (ShopeeApplication.get().getComponent().loginStore().isTest()) {
                env = "TEST";
            } else {
                env = "LIVE";
            }
            version += "-" + env;
            return version;
        }

        @Keep
        @Override
        @ReactMethod
        public void fetchRelease(final Promise promise) {
            WritableMap releaseInfo = Arguments.createMap();
            // packageInfo is inherited from the superclass, not set here.
            releaseInfo.putString("id", packageInfo.packageName);
            releaseInfo.putString("version", getVersionString());
            // With no app record for this context the build is "0"; otherwise it is the record's
            // version as text, so version 12 gives "12".
            final AppRecord record = ReactManagerService.get().getAppRecord(getReactApplicationContext());
            releaseInfo.putString("build", record != null
                    ? String.valueOf(record.getVersion()) : "0");
            // The promise is resolved on every path and never rejected here.
            promise.resolve(releaseInfo);
        }

        @Keep
        @Override
        @ReactMethod
        public void addBreadcrumb(final ReadableMap breadcrumb) {
            // Passes straight through, like the methods below.
            super.addBreadcrumb(breadcrumb);
        }

        @Keep
        @Override
        @ReactMethod
        public void captureEnvelope(final String rawBytes, final Promise promise) {
            super.captureEnvelope(rawBytes, promise);
        }

        @Keep
        @Override
        @ReactMethod
        public void clearBreadcrumbs() {
            super.clearBreadcrumbs();
        }

        @Keep
        @Override
        @ReactMethod
        public void closeNativeSdk(final Promise promise) {
            super.closeNativeSdk(promise);
        }

        @Keep
        @Override
        @ReactMethod
        public void crash() {
            super.crash();
        }

        @Keep
        @Override
        @ReactMethod
        public void getStringBytesLength(final String string, final Promise promise) {
            super.getStringBytesLength(string, promise);
        }

        @Keep
        @Override
        @ReactMethod
        public void setExtra(final String key, final String value) {
            super.setExtra(key, value);
        }

        @Keep
        @Override
        @ReactMethod
        public void setTag(final String key, final String value) {
            super.setTag(key, value);
        }

        @Keep
        @Override
        @ReactMethod
        public void setUser(final ReadableMap optionalUser,
                            final ReadableMap optionalDeviceKeys) {
            super.setUser(optionalUser, optionalDeviceKeys);
        }

        @Keep
        @Override
        @ReactMethod
        public void startWithOptions(final ReadableMap rnOptions,
                                     final Promise promise) {
            super.startWithOptions(rnOptions, promise);
        }
    }
}
