/*
 * Base class for page models kept by KycDataStore. The submitted flag is transient, so Gson leaves
 * it out of pbData and KycDataStore stores and restores it separately.
 */
package com.dalveren.kyc.model;

public abstract class PageModel {
    public transient boolean submitted;

    public void setSubmitted(boolean isSubmitted) {
        this.submitted = isSubmitted;
    }

    public abstract int getPageType();
}
