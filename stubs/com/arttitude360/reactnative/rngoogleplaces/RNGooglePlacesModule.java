/*
 * Stand-in for react-native-google-places (no Maven registry serves its Android part; the place
 * picker UI can't run here): the "RNGooglePlaces" module with its timeout setting.
 */
package com.arttitude360.reactnative.rngoogleplaces;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public class RNGooglePlacesModule extends ReactContextBaseJavaModule {

    private long timeoutPeriod;

    public RNGooglePlacesModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    public void setTimeoutPeriod(long timeoutPeriod) {
        this.timeoutPeriod = timeoutPeriod;
    }

    public long getTimeoutPeriod() {
        return timeoutPeriod;
    }

    @Override
    public String getName() {
        return "RNGooglePlaces";
    }
}
