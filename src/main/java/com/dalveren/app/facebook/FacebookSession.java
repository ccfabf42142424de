package com.dalveren.app.facebook;

import androidx.annotation.Nullable;

import com.facebook.AccessToken;

/**
 * The app's view of the Facebook login session, read from the Facebook SDK's current access token.
 */
public class FacebookSession {

    private static final FacebookSession INSTANCE = new FacebookSession();

    private FacebookSession() {
    }

    public static FacebookSession getInstance() {
        return INSTANCE;
    }

    /** The current Facebook access token string, or null when no one is logged in. */
    @Nullable
    public String getAccessToken() {
        AccessToken token = AccessToken.getCurrentAccessToken();
        return token == null ? null : token.getToken();
    }

    /** Drops the current Facebook access token. */
    public void clearSession() {
        AccessToken.setCurrentAccessToken(null);
    }
}
