/*
 * Reverse-geocodes a coordinate pair by querying the Google Maps Geocoding JSON endpoint over HTTP
 * and wrapping the body in GeocodeResponse. Callers get the result list, or null when the URI is
 * malformed, the fetch fails or the response reports failure.
 */
package com.ixtefen.location.service;

import com.ixtefen.android.appkit.http.HttpUtils;
import com.ixtefen.android.appkit.logging.AppLogger;

import java.io.IOException;
import java.net.URISyntaxException;
import java.util.List;

public class Geocoder {
  private static final String GEOCODE_URI = "https://maps.googleapis.com/maps/api/geocode/json";

  public static List<GeocodeResponse.GeocodeResult> reverseGeocode(Coordinates location) {
    String uri = String.format(GEOCODE_URI +
        "?latlng=%s&sensor=true", location.toLatLngString());
    String response = null;
    try {
      AppLogger.debug("location %s", uri);
      response = HttpUtils.get(uri);
    } catch (URISyntaxException e) {
      AppLogger.error(e);
      return null;
    } catch (IOException e) {
      // An I/O failure is only printed, which leaves response null so the check below returns
      // null.
      e.printStackTrace();
    }
    if (response == null) return null;
    GeocodeResponse geocodeResponse = new GeocodeResponse(response);
    if (!geocodeResponse.isSuccessful()) {
      return null;
    }
    return geocodeResponse.getResults();
  }

}
