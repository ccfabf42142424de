package com.dalveren.mms.mmsgenericuploader;

/**
 * Kind of media an upload certificate is for. Gson reads and writes it by constant name
 * (the "mimeType" key of an additional certificate).
 */
public enum MediaType {
    IMAGE,
    VIDEO,
    AUDIO
}
