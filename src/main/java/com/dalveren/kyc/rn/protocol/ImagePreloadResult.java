/*
 * Result of preloadImages: code 0 when the request was given, 1 for a null request, plus a
 * message.
 */
package com.dalveren.kyc.rn.protocol;

public class ImagePreloadResult {

    public ImagePreloadResult(int code, String message) {
    }
}
