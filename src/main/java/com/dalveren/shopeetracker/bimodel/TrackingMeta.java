package com.dalveren.shopeetracker.bimodel;

import com.google.gson.annotations.SerializedName;

/**
 * App and device metadata attached to tracking events; supplied by the app through
 * ShopeeTracker.setTrackingMetaFunction.
 */
public class TrackingMeta {

    public enum Platform {
        @SerializedName("android")
        ANDROID("android");

        public final String value;

        Platform(String value) {
            this.value = value;
        }
    }

    public String app_version;
    public String locale;
    public String finger_print;
    public String advertising_id;
    public String client_ip;
    public int install_channel;
    public int appId;
    public TrackingCookie cookies;
    public String mmp_pre_install_name;
    public String af_pre_install_name;
    public Platform platform = Platform.ANDROID;
}
