/*
 * Stand-in for the risk types of the device-protection SDK (com.dalveren.shpssdk), whose library is
 * not part of this build. Only the constants the app maps (DigitalSignatureProvider) are here.
 */
package com.dalveren.shpssdk;

public enum SPSType {
    HOOK,
    ROOT,
    DEBUG,
    SAFETY,
    UNINIT,
    EMULATOR
}
