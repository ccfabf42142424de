package com.dalveren.kyc.model;

/**
 * A KYC data model that names its kind by a fixed type number.
 */
public abstract class BaseKycModel {
    public abstract int getType();
}
