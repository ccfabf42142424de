package com.dalveren.kyc.network.rnnetwork;

/**
 * Helper class holding the success test shared by RnResult implementations.
 */
public final class RnResponseKt {
    /**
     * A result counts as successful exactly when its error code is 0.
     */
    public static boolean isSuccess(RnResult result) {
      return result.getErrorCode()==0;
    }
}
