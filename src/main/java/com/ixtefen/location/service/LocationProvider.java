/*
 * Obtains device locations by requesting updates from a network source and, unless networkOnly is
 * set, a GPS source, then relays fixes to one LocationListener. Both sources' callbacks read GPS's
 * last location before network's, and cancel the timeout once a fix is delivered. If nothing
 * arrives within 6 seconds of start, the timeout task falls back to any system provider's cached
 * fix or reports an error code. start must run before any callback fires, since the callbacks use
 * listener.
 */
package com.ixtefen.location.service;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.ixtefen.android.appkit.thread.ThreadManager;
import com.ixtefen.android.appkit.thread.ThreadTask;
import com.ixtefen.android.appkit.tools.ContextHolder;
import com.ixtefen.android.appkit.tools.helper.BBTimeHelper;

import java.util.List;

public class LocationProvider {
  public static interface LocationListener {
    void onLocationChanged(Location loc);
    void onError(int i);
  }
  public boolean networkOnly = false;
  public boolean sensorsEnabled = false;
  public LocationListener listener;
  /**
   * Holds the status from the latest requestUpdates call, which is the GPS status when start also
   * requests GPS and the network status otherwise.
   */
  public int lastStatus = 0;
  public LocationSource gpsSource;
  public LocationSource networkSource;
  /**
   * start posts this task with a 6000 ms delay. stop sets it to null.
   */
  public ThreadTask timeoutTask = new ThreadTask() {
    @Override
    public void execute() {
      notifyListener();
    }
  };
  public LocationCallback gpsCallback = new LocationCallback() {
    @Override
    public void onLocationChanged() {
      // Prefers the GPS fix over the network fix, whichever source triggered this callback.
      Location loc = gpsSource != null ? gpsSource.getLastLocation() : null;
      if(loc == null && networkSource != null){
        loc = networkSource.getLastLocation();
      }
      if(loc != null){
        listener.onLocationChanged(loc);
        if(timeoutTask != null){
          timeoutTask.cancel();
        }
      }
    }

    @Override
    public void onError(int code) {
      // Only code 4098 is forwarded. Other GPS error codes are dropped and the timeout keeps
      // running.
      if(code == 4098){
        listener.onError(code);
      }
    }
  };
  public LocationCallback networkCallback = new LocationCallback() {
    @Override
    public void onLocationChanged() {
      Location loc = gpsSource != null ? gpsSource.getLastLocation() : null;
      if(loc == null && networkSource != null){
        loc = networkSource.getLastLocation();
      }
      if(loc != null){
        listener.onLocationChanged(loc);
        if(timeoutTask != null){
          timeoutTask.cancel();
        }
      }
    }

    @Override
    public void onError(int code) {
      if(code == 4098){
        // A network 4098 error also cancels the pending timeout, so notifyListener does not run
        // afterwards.
        timeoutTask.cancel();
        listener.onError(code);
      }
    }
  };
  /**
   * Both fields start as true and are recomputed by start from the request statuses.
   * notifyListener uses them to choose its error code.
   */
  public boolean networkAvailable = true;
  public boolean gpsAvailable  = true;

  public boolean isGpsAvailable() {
    return gpsAvailable;
  }

  public boolean isNetworkAvailable() {
    return networkAvailable;
  }

  // Falls back to any provider's last known fix when no source delivered a location in time.
  public final void notifyListener() {
    Location bestEstimateLocation = gpsSource != null ? gpsSource.getLastLocation() : null;
    if(bestEstimateLocation == null && networkSource != null){
      bestEstimateLocation = networkSource.getLastLocation();
    }
    if(bestEstimateLocation == null){
      LocationManager lm = (LocationManager) ContextHolder.context.getSystemService(Context.LOCATION_SERVICE);
      if(lm != null){
        List<String> providers = lm.getAllProviders();
        // Takes the first provider that has any cached fix, without checking its age.
        for (String provider : providers) {
          Location loc = lm.getLastKnownLocation(provider);
          if(loc != null){
            bestEstimateLocation = loc;
            break;
          }
        }
      }
    }
    if(bestEstimateLocation == null){
      // For example, if the network is unavailable the code is 4099; otherwise unavailable GPS
      // gives 4097, and otherwise 4100 is sent.
      if(!networkAvailable){
        listener.onError(4099);
      }else if(!gpsAvailable){
        listener.onError(4097);
      }else{
        listener.onError(4100);
      }
    }else{
      this.listener.onLocationChanged(bestEstimateLocation);
    }
  }

  // A location older than 30 minutes counts as stale.
  public final boolean isStale(Location loc) {
    if(loc == null) return true;
    // A fix taken 31 minutes ago gives a diff of 1,860,000 ms, above 1,800,000, so it is stale. A
    // fix exactly 30 minutes old is not.
    long diff = BBTimeHelper.currentTimeMillis() - loc.getTime();
    boolean isStale =  diff > 1800000L;
    return isStale;
  }

  /**
   * Creates the sources if they are missing, then tries GPS, network and each system provider in
   * turn. Only system provider fixes are age-checked. Returns null if no candidate qualifies.
   */
  public Location getLastKnownLocation() {
    if(gpsSource == null){
      gpsSource = new LocationSource();
    }
    Location position = gpsSource.getLastLocation();
    if(position == null) {
      if(networkSource == null){
        networkSource = new LocationSource();
      }
      position = networkSource.getLastLocation();
      if (position == null) {
        LocationManager lm = (LocationManager) ContextHolder.context.getSystemService(Context.LOCATION_SERVICE);
        if (lm != null) {
          List<String> providers = lm.getAllProviders();
          for (String provider : providers) {
            position = lm.getLastKnownLocation(provider);
            if (position != null) {
              if (isStale(position)) {
                // Clearing a stale fix makes the method return null, not that stale fix, if the
                // loop ends without a fresh one.
                position = null;
              } else {
                break;
              }
            }
          }
        }
      }
    }
    return position;
  }

  public void setSensorsEnabled(boolean enabled) {
    this.sensorsEnabled = enabled;
  }

  public void setNetworkOnly(boolean enabled) {
    this.networkOnly = enabled;
  }

  public void start(LocationListener callback){
    this.listener = callback;
    if(networkSource == null) {
      networkSource = new LocationSource();
    }
    // The network request goes first. A status of 4099 marks the network unavailable.
    lastStatus = networkSource.requestUpdates(false, sensorsEnabled, networkCallback);
    networkAvailable = lastStatus != 4099;
    if(!networkOnly) {
      if (gpsSource == null) {
        gpsSource = new LocationSource();
      }
      lastStatus = gpsSource.requestUpdates(true, sensorsEnabled, gpsCallback);
      // A GPS status of 4097 marks GPS unavailable. start then reports an error and returns
      // without scheduling the timeout.
      gpsAvailable = lastStatus != 4097;
      if(!gpsAvailable) {
        this.listener.onError(4099);
        return;
      }
    }else{
      // In network-only mode, an unavailable network ends start with error 4100 and schedules no
      // timeout.
      if(!networkAvailable){
        this.listener.onError(4100);
        return;
      }
    }
    // Gives the sources 6 seconds to report. Any delivered fix cancels this task.
    ThreadManager.getInstance().postDelayed(timeoutTask, 6000);
  }

  /**
   * Nulls both sources and the timeout task, so a later getLastKnownLocation creates fresh
   * sources.
   */
  public void stop(){
    if(networkSource != null) {
      networkSource.stop();
      networkSource = null;
    }
    if(gpsSource != null) {
      gpsSource.stop();
      gpsSource = null;
    }
    if(timeoutTask != null) {
      timeoutTask.cancel();
      timeoutTask = null;
    }
  }

}
