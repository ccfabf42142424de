/*
 * Registered with ARouter under "/kyc/tracking" as the IKycTracking implementation. Each named
 * track method, and the one-argument trackEvent, forwards an event name and a list of key names to
 * the varargs trackEvent. That method's body is empty, so no call here records anything, and init
 * does nothing with its context.
 */
package com.dalveren.kyc.tracking;

import android.content.Context;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalveren.app.services.kyc.IKycTracking;

@Route(path = "/kyc/tracking")
public class KycTracking implements IKycTracking {

    @Override
    public void init(Context context) {

    }

    public final void trackEvent(@NonNull String eventName, @NonNull String... keys) {
        // No-op.
    }

    @Override
    public void trackEvent(String eventName) {
        // The one-argument form passes all four key names; the named methods below each pass a
        // subset.
        trackEvent(eventName, "country", "toc_uid", "tob_uid", "request_id");
    }

    @Override
    public void trackKycStart() {
        trackEvent("Home_Pay_and_Food", "country", "tob_uid");
    }

    @Override
    public void trackKycDone() {
        trackEvent("Submit_Pay_and_Food", "country", "toc_uid", "request_id");
    }

    @Override
    public void trackCancel() {
        trackEvent("Submit_Food", "country", "toc_uid", "request_id");
    }

    @Override
    public void trackReportResult() {
        trackEvent("Home_Food", "country", "tob_uid");
    }

    @Override
    public void trackVerifyStep() {
        trackEvent("Submit_Pay", "country", "toc_uid", "request_id");
    }

    @Override
    public void trackVerifyComplete() {
        trackEvent("Login_APP", "country", "toc_uid", "tob_uid");
    }

    @Override
    public void trackDialogShown() {
        trackEvent("Open_APP", "country");
    }

    @Override
    public void trackInit() {
        trackEvent("Home_Pay", "country", "tob_uid");
    }
}
