package com.dalveren.shopeetracker.bimodel;

/**
 * Cookies sent with every tracking event: user id, fingerprint and tracking token pair.
 */
public class TrackingCookie {
    public String SPC_U;
    public String SPC_F;
    public String SPC_T_ID;
    public String SPC_T_IV;
}
