/*
 * Contract a signature backend fulfils: a Context-based support check and device identifier,
 * string signing, hashing and signature verification, and a list of supported types.
 */
package com.dalveren.addon.digitalsignature;

import android.content.Context;

import com.dalveren.sdk.spspdt.SPSType;

import java.util.List;

public interface DigitalSignatureProvider {
    boolean isSupported(Context context);
    String getDeviceIdentifier(Context context);
    String signData(String data);
    String hashData(String data);
    boolean verifySignature(String data, String signature, String publicKey);
    List<SPSType> getSupportedTypes();
}
