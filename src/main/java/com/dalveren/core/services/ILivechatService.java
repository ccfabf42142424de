/*
 * ARouter provider contract for live chat. Callers start it with a LivechatConfig, open
 * conversations by token, log out, set a session token, and ask whether chat may open, either
 * overall or for an activity and an optional order. The config is built with
 * LivechatConfigBuilder. Its constructor takes the application and an Availability callback, while
 * the user, locale, channel, merchant and session values are optional setters. LivechatConfig
 * copies every builder value into final fields, so a built config never changes.
 */
package com.dalveren.core.services;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.dalveren.navigator.routing.BaseRoute;

public interface ILivechatService extends IProvider {

    void startLivechat(@NonNull LivechatConfig config);

    void openConversation(@NonNull String token);

    void logout();

    /**
     * orderId may be null, so the check can be made without an order.
     */
    boolean canOpenChat(@NonNull Activity activity, @Nullable String orderId);

    @NonNull
    BaseRoute getRouter();

    /**
     * Whether live chat may be opened now; live chat pages are only routed while it is.
     */
    boolean isEnabled();

    void setSessionToken(@Nullable String token);


    /**
     * Stored in the config as an object rather than a boolean, so its answer is taken when
     * isAvailable is called and can change after the config is built.
     */
    interface Availability {
        boolean isAvailable();
    }

    /**
     * Every field is final and only getters are exposed. Any value never given to the builder
     * reads back as null.
     */
    class LivechatConfig {
        private final Application application;
        private final Availability availability;
        private final String userId;
        private final String region;
        private final String language;
        private final String channel;
        private final String merchantId;
        private final String sessionId;

        /**
         * Copies every builder field, availability included. A field added to the builder needs a
         * matching line here, or its value is silently dropped.
         */
        public LivechatConfig(final LivechatConfigBuilder builder) {
            this.application = builder.application;
            this.userId = builder.userId;
            this.region = builder.region;
            this.language = builder.language;
            this.channel = builder.channel;
            this.merchantId = builder.merchantId;
            this.sessionId = builder.sessionId;
            this.availability = builder.availability;
        }

        public Application getApplication() {
            return application;
        }

        public String getRegion() {
            return region;
        }

        public String getLanguage() {
            return language;
        }

        public String getChannel() {
            return channel;
        }

        public Availability getAvailability() {
            return availability;
        }

        public String getUserId() {
            return userId;
        }

        public String getSessionId() {
            return sessionId;
        }

        public String getMerchantId() {
            return merchantId;
        }

        /**
         * Application and Availability are final and set only by the constructor, so a config
         * cannot be built without passing them, though null is not rejected.
         */
        public static final class LivechatConfigBuilder {
            private final Application application;
            private String userId;
            private final Availability availability;
            private String region;
            private String language;
            private String channel;
            private String merchantId;
            private String sessionId;

            public LivechatConfigBuilder(Application application, Availability availability) {
                this.application = application;
                this.availability = availability;
            }

            /**
             * Returns a new LivechatConfig on each call. Setter calls made afterwards do not
             * affect configs already built.
             */
            public LivechatConfig build() {
                return new LivechatConfig(this);
            }

            public LivechatConfigBuilder setRegion(String region) {
                this.region = region;
                return this;
            }

            public LivechatConfigBuilder setLanguage(String language) {
                this.language = language;
                return this;
            }

            public LivechatConfigBuilder setChannel(String channel) {
                this.channel = channel;
                return this;
            }

            public LivechatConfigBuilder setUserId(String userId) {
                this.userId = userId;
                return this;
            }

            public LivechatConfigBuilder setSessionId(String sessionId) {
                this.sessionId = sessionId;
                return this;
            }

            public LivechatConfigBuilder setMerchantId(String merchantId) {
                this.merchantId = merchantId;
                return this;
            }
        }
    }
}
