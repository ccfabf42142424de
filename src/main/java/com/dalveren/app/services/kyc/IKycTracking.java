/*
 * Declares tracking calls for the KYC flow as an ARouter provider; every call takes no arguments
 * except trackEvent, which takes an event name.
 */
package com.dalveren.app.services.kyc;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IKycTracking extends IProvider {
    void trackKycStart();

    void trackKycDone();

    void trackReportResult();

    void trackVerifyStep();

    void trackVerifyComplete();

    void trackDialogShown();

    void trackInit();

    void trackEvent(String event);

    void trackCancel();
}
