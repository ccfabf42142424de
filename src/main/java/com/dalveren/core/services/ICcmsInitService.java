/*
 * ARouter provider contract for starting a service from a single configuration object. Callers
 * fill a CcmsInitConfig.Builder through chained setters, call build, and pass the result to
 * initialize. The config copies every builder field once, at construction, so later builder
 * changes never reach a config already built. Its fields stay public and mutable after that.
 */
package com.dalveren.core.services;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface ICcmsInitService  extends IProvider {

    void initialize(CcmsInitConfig config);

    class CcmsInitConfig {
        public Context context;
        public String appKey;
        public String channel;
        public boolean debug;
        public String environment;
        public String deviceId;
        public String userId;
        public String sessionId;

        /**
         * Reads the builder's private fields directly, which the nesting permits. Any field never
         * set stays null, and debug stays false.
         */
        public CcmsInitConfig(final Builder builder) {
            context = builder.context;
            appKey = builder.appKey;
            channel = builder.channel;
            debug = builder.debug;
            environment = builder.environment;
            deviceId = builder.deviceId;
            userId = builder.userId;
            sessionId = builder.sessionId;
        }

        /**
         * Setters can be called in any order and repeated, and the last value wins. build checks
         * nothing, so a config may lack a context or an appKey.
         */
        public static final class Builder {
            private Context context;
            private String appKey;
            private String channel;
            private boolean debug;
            private String environment;
            private String deviceId;
            private String userId;
            private String sessionId;

            public Builder() {
            }

            public Builder setUserId(String userId) {
                this.userId = userId;
                return this;
            }

            public Builder setSessionId(String sessionId) {
                this.sessionId = sessionId;
                return this;
            }

            public Builder setAppKey(String appKey) {
                this.appKey = appKey;
                return this;
            }

            /**
             * Each call returns a new config, so one builder can produce several independent
             * snapshots.
             */
            public CcmsInitConfig build() {
                return new CcmsInitConfig(this);
            }

            public Builder setContext(Context context) {
                this.context = context;
                return this;
            }

            public Builder setDebug(boolean debug) {
                this.debug = debug;
                return this;
            }

            public Builder setEnvironment(String environment) {
                this.environment = environment;
                return this;
            }

            public Builder setDeviceId(String deviceId) {
                this.deviceId = deviceId;
                return this;
            }

            public Builder setChannel(String channel) {
                this.channel = channel;
                return this;
            }
        }
    }
}
