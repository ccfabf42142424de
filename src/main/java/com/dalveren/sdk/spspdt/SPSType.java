package com.dalveren.sdk.spspdt;

/**
 * Kinds of device risk that the digital signature add-on reports to its callers.
 */
public enum SPSType {
    HOOK,
    ROOT,
    DEBUG,
    SAFETY,
    UNINIT,
    EMULATOR
}
