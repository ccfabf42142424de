package com.ixtefen.location.service;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.ixtefen.android.appkit.tools.ContextHolder;

/**
 * Location updates of one provider (GPS or network). requestUpdates answers 0 when updates were
 * requested, 4097 when the GPS provider and 4099 when the network provider is unavailable. While
 * updates run, each fix is kept as the last location and reported through the callback, and the
 * provider being switched off is reported as error 4098.
 */
public class LocationSource {
  private LocationManager locationManager;
  private LocationListener listener;
  private volatile Location lastLocation;

  /** The last fix this source received, or null before the first. */
  public Location getLastLocation() {
    return lastLocation;
  }

  /** sensorsEnabled is taken for the request but does not change which provider is asked. */
  @SuppressLint("MissingPermission")
  public int requestUpdates(boolean gps, boolean sensorsEnabled, final LocationCallback callback) {
    stop();
    int unavailable = gps ? 4097 : 4099;
    String provider = gps ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
    LocationManager lm = ContextHolder.context == null ? null
        : (LocationManager) ContextHolder.context.getSystemService(Context.LOCATION_SERVICE);
    if (lm == null || !lm.getAllProviders().contains(provider) || !lm.isProviderEnabled(provider)) {
      return unavailable;
    }
    LocationListener l = new LocationListener() {
      @Override
      public void onLocationChanged(Location location) {
        lastLocation = location;
        callback.onLocationChanged();
      }

      @Override
      public void onStatusChanged(String p, int status, Bundle extras) {
      }

      @Override
      public void onProviderEnabled(String p) {
      }

      @Override
      public void onProviderDisabled(String p) {
        callback.onError(4098);
      }
    };
    try {
      lm.requestLocationUpdates(provider, 0L, 0f, l, Looper.getMainLooper());
    } catch (SecurityException e) {
      return unavailable;
    }
    locationManager = lm;
    listener = l;
    return 0;
  }

  public void stop() {
    if (locationManager != null && listener != null) {
      locationManager.removeUpdates(listener);
    }
    locationManager = null;
    listener = null;
  }
}
