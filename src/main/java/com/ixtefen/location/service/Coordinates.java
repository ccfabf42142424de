package com.ixtefen.location.service;

import java.util.Locale;

/** A latitude / longitude pair in degrees. */
public class Coordinates {
  public final double latitude;
  public final double longitude;

  public Coordinates(double latitude, double longitude) {
    this.latitude = latitude;
    this.longitude = longitude;
  }

  /** "lat,lng", the form the geocoding API takes, e.g. "1.290270,103.851959". */
  public String toLatLngString() {
    return String.format(Locale.US, "%f,%f", latitude, longitude);
  }
}
