package com.ixtefen.location.service;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A reply of the geocoding API: its status and the results it lists. A reply that is not JSON
 * counts as unsuccessful with no results.
 */
public class GeocodeResponse {
  private String status = "";
  private final List<GeocodeResult> results = new ArrayList<>();

  public GeocodeResponse(String json) {
    try {
      JSONObject root = new JSONObject(json);
      status = root.optString("status");
      JSONArray array = root.optJSONArray("results");
      if (array != null) {
        for (int i = 0; i < array.length(); i++) {
          JSONObject item = array.optJSONObject(i);
          if (item != null) {
            results.add(new GeocodeResult(item.optString("formatted_address")));
          }
        }
      }
    } catch (Exception e) {
      status = "";
      results.clear();
    }
  }

  public boolean isSuccessful() {
    return "OK".equals(status);
  }

  public List<GeocodeResult> getResults() {
    return results;
  }

  /** One place the API matched. */
  public static class GeocodeResult {
    public final String formattedAddress;

    public GeocodeResult(String formattedAddress) {
      this.formattedAddress = formattedAddress;
    }
  }
}
