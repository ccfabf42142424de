/*
 * Outcome callbacks for a location request: coordinates, cancellation, or an integer error code.
 */
package com.dalveren.sz.livechat.addon.location.proto;

public interface LocationListener{
    void onLocation(double latitude, double longitude);
    void onCancel();
    void onError(int code);
}
