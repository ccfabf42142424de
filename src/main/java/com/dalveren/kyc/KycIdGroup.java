package com.dalveren.kyc;

/**
 * Compile-time constants copied into callers, so a changed value needs callers rebuilt.
 */
public final class KycIdGroup {
    public static final int kycId7f0a0025             = 0x7f0a0025;
    public static final int kycId7f0a0028             = 0x7f0a0028;
    /** The digit-length limits, under the names the validator reads. */
    public static final int digitsMinLength = kycId7f0a0025;
    public static final int digitsMaxLength = kycId7f0a0028;
}
