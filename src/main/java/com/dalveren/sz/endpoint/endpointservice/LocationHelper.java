/*
 * Keeps the device's coordinates in static fields, filled first from the best enabled provider's
 * last known fix and then by updates every 3 seconds delivered on a dedicated HandlerThread. Both
 * fine and coarse location permission must be granted. Listener registration happens at most once,
 * guarded by the class lock. A value of zero means "no fix": once either coordinate is non-zero,
 * requestLocation does nothing, and getLocation returns (0.0, 0.0) unless both are non-zero.
 */
package com.dalveren.sz.endpoint.endpointservice;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Pair;

import androidx.core.content.ContextCompat;

import com.dalveren.sz.mmsendpointcommon.util.MMSLog;

public class LocationHelper {
    /**
     * Started lazily and shared by all calls; volatile lets the unlocked first check see a thread
     * that has already been published.
     */
    public static volatile HandlerThread locationThread = null;

    /**
     * Double-checked locking: the thread is started before it is assigned, so other threads never
     * see one that has not started.
     */
    public static void startLocationThread() {
        if (locationThread != null) return;
        synchronized (LocationHelper.class) {
            if (locationThread == null) {
                HandlerThread thread = new HandlerThread("MyHandlerThread");
                thread.start();
                locationThread = thread;
            }
        }
    }

    /**
     * Written under the class lock by the initial fix and by the listener; zero stands for "not
     * known yet".
     */
    public static volatile double latitude, longitude;

    /**
     * Read and set under the class lock, so only the first successful call registers its listener;
     * listeners made in later calls are never used.
     */
    private static boolean updatesRequested = false;

    public static void requestLocation(Context context) {
        try {
            // Any non-zero coordinate skips all the work, and so does a missing grant of either
            // permission.
            if (latitude != 0 || longitude != 0 || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            LocationListener locationListener = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    if (location != null) {
                        synchronized (LocationHelper.class) {
                            latitude = location.getLatitude();
                            longitude = location.getLongitude();
                        }
                    }
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String provider) {
                }

                @Override
                public void onProviderDisabled(String provider) {
                }
            };
            // Updates are delivered on the location thread's looper rather than the caller's
            // thread.
            startLocationThread();
            Looper looper = locationThread.getLooper();
            // Any accuracy and low power, with cost allowed. getBestProvider with true only
            // considers enabled providers and may return null, in which case nothing is requested.
            Criteria locationCriteria = new Criteria();
            locationCriteria.setAccuracy(Criteria.NO_REQUIREMENT);
            locationCriteria.setAltitudeRequired(false);
            locationCriteria.setBearingRequired(false);
            locationCriteria.setCostAllowed(true);
            locationCriteria.setPowerRequirement(Criteria.POWER_LOW);
            String providerName = locationManager.getBestProvider(locationCriteria, true);
            MMSLog.logDebug("GetLocationManager", "provider: " + providerName);
            if (!TextUtils.isEmpty(providerName)) {
                // Gives an immediate value from the provider's cached fix before any update
                // arrives.
                Location location = locationManager.getLastKnownLocation(providerName);
                if(location != null){
                    synchronized (LocationHelper.class) {
                        latitude = location.getLatitude();
                        longitude = location.getLongitude();
                    }
                }

                synchronized (LocationHelper.class) {
                    if (!updatesRequested) {
                        // Minimum time of 3000 ms and minimum distance of 0, so updates are
                        // limited only by time.
                        locationManager.requestLocationUpdates(providerName, 3000, 0, locationListener, looper);
                        updatesRequested = true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Needs both coordinates to be non-zero. For example, latitude 0.0 and longitude 12.5 returns
     * (0.0, 0.0), while requestLocation also returns early because the longitude is non-zero.
     */
    public static Pair<Double, Double> getLocation(Context context) {
        requestLocation(context);
        synchronized (LocationHelper.class) {
            if (latitude != 0 && longitude != 0) {
                return new Pair<>(latitude, longitude);
            }
        }
        return new Pair<>(0.0, 0.0);
    }
}
