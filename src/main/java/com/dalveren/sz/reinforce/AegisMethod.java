package com.dalveren.sz.reinforce;

/**
 * The ciphers Aegis.fire can apply.
 */
public enum AegisMethod {
    /** AES/CBC/PKCS5 with a fresh random IV; the result is Base64 of the IV followed by the ciphertext. */
    AEGIS_IV_AES_CBC_B64
}
