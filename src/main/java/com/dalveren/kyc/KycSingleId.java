package com.dalveren.kyc;

/**
 * Compile-time constant copied into callers, so a changed value needs callers rebuilt.
 */
public final class KycSingleId {
    public static final int kycId7f1201a8             = 0x7f1201a8;
    /** The dialog theme, under the name the dialog reads. */
    public static final int kycIdSingle = kycId7f1201a8;
}
