/*
 * Maps a location result read with Gson through the JSON keys "lat", "lng" and "detailAddress",
 * and checks it with the same range-and-text rule as AddressViewData.
 */
package com.dalveren.kyc.address.viewdata;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class PlaceInfo {
    /**
     * A missing "lat" or "lng" key leaves the field at 0.0, which passes the range check, so only
     * an empty address makes such a result invalid.
     */
    @SerializedName(value = "lat")
    public double latitude;
    @SerializedName(value = "lng")
    public double longitude;
    @SerializedName(value = "detailAddress")
    public String resultAddress;

    public boolean hasValidLatLngValue() {
        return Math.abs(latitude) <= 90 && Math.abs(longitude) <= 180 && !TextUtils.isEmpty(resultAddress);
    }

    @NonNull
    @Override
    public String toString() {
        return "PlaceInfo{" +
                "latitude=" + latitude +
                ", longitude=" + longitude +
                ", resultAddress='" + resultAddress + '\'' +
                '}';
    }
}
