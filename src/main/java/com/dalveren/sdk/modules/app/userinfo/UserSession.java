/*
 * Holds a user id, built through a Builder because the constructor is private. The Builder accepts
 * many user attributes through chained setters, but the constructor copies only userId, so the
 * other values stay in the builder and cannot be read from the session. Each build() call creates
 * a new session from the builder's current userId.
 */
package com.dalveren.sdk.modules.app.userinfo;

public class UserSession {

    private long userId;

    private UserSession(Builder builder) {
        userId = builder.userId;
    }

    /**
     * Returns 0 when setUserId was never called, because 0 is the default value of an unset long
     * field.
     */
    public long getUserId() {
        return userId;
    }

    public static final class Builder {
        private String sessionToken;
        private long userId;
        private long expireTime;
        private String avatarUrl;
        private String nickname;
        private String email;
        private String phone;
        private String region;
        private boolean verified;
        private int level;
        private String locale;
        private boolean active;

        /**
         * Reads userId from this builder at call time, so a later setUserId call on the same
         * builder changes only sessions built after it.
         */
        public UserSession build() {
            return new UserSession(this);
        }

        public Builder setSessionToken(String sessionToken) {
            this.sessionToken = sessionToken;
            return this;
        }

        /**
         * Accepts any long, including zero or negative values; nothing here checks the range.
         */
        public Builder setUserId(long userId) {
            this.userId = userId;
            return this;
        }

        public Builder setExpireTime(long expireTime) {
            this.expireTime = expireTime;
            return this;
        }

        public Builder setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
            return this;
        }

        public Builder setNickname(String nickname) {
            this.nickname = nickname;
            return this;
        }

        public Builder setEmail(String email) {
            this.email = email;
            return this;
        }

        public Builder setPhone(String phone) {
            this.phone = phone;
            return this;
        }

        public Builder setRegion(String region) {
            this.region = region;
            return this;
        }

        public Builder setVerified(boolean verified) {
            this.verified = verified;
            return this;
        }
    }
}
