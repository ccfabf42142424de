/*
 * Static helpers that turn raw SDK values into the strings and ints that tracking payloads carry,
 * with MediaTypeUtils deciding the media-type and validity checks.
 */
package com.dalveren.sz.mediasdk.util.track;

import com.dalveren.sz.mediasdk.config.SSZMediaGlobalConfig;
import com.dalveren.sz.mediasdk.util.MediaTypeUtils;

public class TrackEventNames {

    /**
     * "photo" gives single_capture and any other non-empty entry point gives mixed_interaction;
     * null or empty gives an empty string.
     */
    public static String getActionType(SSZMediaGlobalConfig config, String entryPoint) {
        if (entryPoint != null && !entryPoint.isEmpty()) {
            return "photo".equals(entryPoint) ? "single_capture" : "mixed_interaction";
        } else {
            return "";
        }
    }

    /**
     * Values that MediaTypeUtils flags as invalid become 0; all others pass through unchanged.
     */
    public static int normalizeValue(int inputValue) {
        return MediaTypeUtils.isInvalidValue(inputValue) ? 0 : inputValue;
    }


    /**
     * Media type 2 yields an empty name; every other value yields media_create.
     */
    public static String getCreateEventName(int mediaType) {
        return mediaType == 2 ? "" : "media_create";
    }

    /** The album's media type as tracked: "photo" (1), "video" (2), else "all". */
    public static String getMediaTypeTag(int mediaType) {
        if (MediaTypeUtils.isImageOnly(mediaType)) {
            return "photo";
        }
        return MediaTypeUtils.isVideoOnly(mediaType) ? "video" : "all";
    }

    /** The host's integration type as tracked: 2 is the stand-alone page, others are embedded. */
    public static String getIntegrationTag(int integrationType) {
        return integrationType == 2 ? "standalone" : "embedded";
    }
}
