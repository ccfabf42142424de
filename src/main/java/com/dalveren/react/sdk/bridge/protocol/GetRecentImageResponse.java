package com.dalveren.react.sdk.bridge.protocol;

import com.dalveren.navigator.JsonModel;

/**
 * The content uri of the image found.
 */
public class GetRecentImageResponse extends JsonModel {
    private final String uri;

    public GetRecentImageResponse(String uri) {
        this.uri = uri;
    }

    public String getUri() {
        return uri;
    }
}
