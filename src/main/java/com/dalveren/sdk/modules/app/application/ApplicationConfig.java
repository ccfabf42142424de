/*
 * Holds ten string settings that are copied once from a Builder in the constructor and then only
 * read through getters, since the config itself has no setters. Callers chain Builder setters,
 * each of which stores its argument as given (null included) and returns the same builder, then
 * call build(). Because build() reads the builder's fields at that moment, one builder can produce
 * several configs, and setter calls made after a build affect only later builds.
 */
package com.dalveren.sdk.modules.app.application;

public class ApplicationConfig {

    private String deviceId;

    private String appName;

    private String countryCode;

    private String channel;

    private String region;

    private String appId;

    private String environment;

    private String userAgent;

    private String language;

    private String version;

    /**
     * Only these ten values reach the config. Every other builder setting stays in the builder,
     * and any field that was never set is null.
     */
    protected ApplicationConfig(Builder builder) {
        appId = builder.appId;
        appName = builder.appName;
        channel = builder.channel;
        deviceId = builder.deviceId;
        region = builder.region;
        countryCode = builder.countryCode;
        userAgent = builder.userAgent;
        environment = builder.environment;
        language = builder.language;
        version = builder.version;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getAppName() {
        return appName;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getChannel() {
        return channel;
    }

    public String getRegion() {
        return region;
    }

    public String getAppId() {
        return appId;
    }

    public String getEnvironment() {
        return environment;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public String getLanguage() {
        return language;
    }

    public String getVersion() {
        return version;
    }

    /**
     * Each setter overwrites the previous value for its field, so when a setter is called twice
     * the last call wins; a field whose setter is never called stays null in the built config.
     */
    public static final class Builder {
        private String appId;

        private String appName;

        private String userAgent;
        private String tag;
        private boolean debug;

        private String environment;

        private String sessionId;
        private String deviceToken;

        private String extra;

        private String version;

        private String channel;

        private String deviceId;

        private String language;

        private String region;

        private String countryCode;

        private String logLevel;

        private String clientVersion;

        /**
         * Passes the builder itself rather than a copy, so the new config takes whatever values
         * the builder holds right now; configs built earlier keep their own copies of the strings.
         */
        public ApplicationConfig build() {
            return new ApplicationConfig(this);
        }

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setAppName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder setEnvironment(String environment) {
            this.environment = environment;
            return this;
        }

        public Builder setRegion(String region) {
            this.region = region;
            return this;
        }

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder setUserAgent(String userAgent) {
            this.userAgent = userAgent;
            return this;
        }

        public Builder setDeviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public Builder setVersion(String version) {
            this.version = version;
            return this;
        }

        public Builder setCountryCode(String countryCode) {
            this.countryCode = countryCode;
            return this;
        }

        public Builder setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        public Builder setLanguage(String language) {
            this.language = language;
            return this;
        }

        public Builder setClientVersion(String clientVersion) {
            this.clientVersion = clientVersion;
            return this;
        }

    }
}
