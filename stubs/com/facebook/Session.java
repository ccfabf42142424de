/*
 * STAND-IN for the Facebook login session of the old Facebook SDK 3.x, which can't be used next to
 * the Facebook SDK 8 this app links. A sign-in stand-in: a session built here never opens, so there
 * is no active session unless one is set, and closing one only clears its cached token.
 */
package com.facebook;

import android.content.Context;

public class Session {
    private static volatile Session activeSession;

    private final String applicationId;
    private final SharedPreferencesTokenCachingStrategy tokenCache;

    private Session(String applicationId, SharedPreferencesTokenCachingStrategy tokenCache) {
        this.applicationId = applicationId;
        this.tokenCache = tokenCache;
    }

    public static Session getActiveSession() {
        return activeSession;
    }

    public static void setActiveSession(Session session) {
        activeSession = session;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public void closeAndClearTokenInformation() {
        if (tokenCache != null) {
            tokenCache.clear();
        }
    }

    public static class Builder {
        private final Context context;
        private String applicationId;
        private SharedPreferencesTokenCachingStrategy tokenCache;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setApplicationId(String applicationId) {
            this.applicationId = applicationId;
            return this;
        }

        public Builder setTokenCachingStrategy(SharedPreferencesTokenCachingStrategy tokenCache) {
            this.tokenCache = tokenCache;
            return this;
        }

        /** Without a cache of its own the session keeps its token in the default one. */
        public Session build() {
            return new Session(applicationId,
                    tokenCache != null ? tokenCache : new SharedPreferencesTokenCachingStrategy(context));
        }
    }
}
