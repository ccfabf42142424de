/*
 * Base class for list-style sections: getPayload returns what KycDataStore serializes into the
 * section's pbData.
 */
package com.dalveren.kyc.model;

public abstract class PbFieldModel {
    public abstract  Object getPayload();
}
