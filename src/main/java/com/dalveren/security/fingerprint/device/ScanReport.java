/*
 * Mutable holder of three strings that toJson writes into a JSONObject under three constant keys.
 */
package com.dalveren.security.fingerprint.device;

import com.dalveren.security.fingerprint.StringDecoder;

import org.json.JSONObject;

public final class ScanReport {
    public String sdkVersion;
    public String appKey;
    public String scanId;

    public final JSONObject toJson() {
        JSONObject json = new JSONObject();
        // org.json's put with a null value removes the key, so unset fields are simply absent. Any
        // exception is ignored and the keys written so far are returned.
        try {
            json.put(StringDecoder.decode("1C19120336111304", "uwwwwuwvv"), scanId);
            json.put(StringDecoder.decode("1516140503", "wuuvwwwuw"), sdkVersion);
            json.put(StringDecoder.decode("1B17051C", "vvvwwwuww"), appKey);
        } catch (Exception ignored) {
        }
        return json;
    }
}
