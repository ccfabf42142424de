package com.dalveren.mms.mmsgenericuploader;

/**
 * Fingerprint match of a media file against the server: hit code 1 is a normal hit (the file is
 * already stored and need not be uploaded), 2 a blacklisted hit, anything else no hit.
 */
public enum FingerprintHitStatus {
    NO_HIT,
    NORMAL_FINGERPRINT_HIT,
    BLACK_FINGERPRINT_HIT
}
