/*
 * Result of an address pick; the params are null when nothing was picked.
 */
package com.dalveren.kyc.rn.protocol;

public class AddressPickResult {

    public AddressPickResult(int code, String message, AddressPickParams params) {
    }
}
