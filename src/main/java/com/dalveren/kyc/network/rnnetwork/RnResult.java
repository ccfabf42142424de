/*
 * Contract that RnHttpListener relies on: isSuccessful picks onSuccess, and otherwise the code and
 * message go to handleError.
 */
package com.dalveren.kyc.network.rnnetwork;

public interface RnResult {
    public int getErrorCode();

    public String getErrorMsg();

    boolean isSuccessful();
}
