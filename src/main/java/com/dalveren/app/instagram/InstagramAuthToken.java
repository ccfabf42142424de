package com.dalveren.app.instagram;

/**
 * One Instagram media entry handed to the gallery: accessToken holds the media (or thumbnail)
 * URL, redirectUri the media id and scope the caption.
 */
public class InstagramAuthToken {

    private final String accessToken;
    private String redirectUri;
    private String scope;

    public InstagramAuthToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setRedirectUri(String redirectUri) {
        this.redirectUri = redirectUri;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    /** The image shown as thumbnail: the media URL itself. */
    public String getStatusCode() {
        return accessToken;
    }

    /** The media id. */
    public String getExpiresIn() {
        return redirectUri;
    }
}
