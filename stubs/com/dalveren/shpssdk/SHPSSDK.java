/*
 * STAND-IN for the device-protection SDK (risk checks, soft token, request defense), whose native
 * library is not part of this build. It is never initialised and passes no check on its own behalf:
 * the risk list always reports UNINIT, no risk token, soft token or signature is made, every seed is
 * refused, and requests get no defense headers.
 */
package com.dalveren.shpssdk;

import android.content.Context;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class SHPSSDK {
    private static final SHPSSDK INSTANCE = new SHPSSDK();

    private SHPSSDK() {
    }

    public static SHPSSDK getInstance() {
        return INSTANCE;
    }

    public boolean isInitialised() {
        return false;
    }

    public List<SPSType> getRiskSync(Context context) {
        return Collections.singletonList(SPSType.UNINIT);
    }

    public String getRiskToken(Context context) {
        return "";
    }

    /** No soft-token key is made without the SDK. */
    public String softTokenInit(String secretKey) {
        return null;
    }

    public String getSoftToken(String uid) {
        return "";
    }

    public boolean plantSeed(String uid, String clientSeed, String signature) {
        return false;
    }

    /** Not available: no defense envelope, so no headers are added. */
    public Map<String, String> requestDefense(String url, byte[] body) {
        return Collections.emptyMap();
    }
}
