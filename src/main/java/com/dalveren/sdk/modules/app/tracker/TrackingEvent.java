package com.dalveren.sdk.modules.app.tracker;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

/**
 * One tracking event as the SDK hands it to the tracker module, which serializes it with Gson.
 */
public class TrackingEvent {
    @SerializedName("type")
    public final String type;
    @SerializedName("source")
    public final String source;
    @SerializedName("timestamp")
    public final long timestamp;
    @SerializedName("info")
    public final TrackingInfo info;

    private TrackingEvent(Builder builder) {
        this.type = builder.type;
        this.source = builder.source;
        this.timestamp = builder.timestamp;
        this.info = builder.info;
    }

    public static class Builder {
        private String type;
        private String source;
        private long timestamp;
        private TrackingInfo info;

        public Builder type(String type) {
            this.type = type;
            return this;
        }

        public Builder source(String source) {
            this.source = source;
            return this;
        }

        public Builder timestamp(long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public Builder info(TrackingInfo info) {
            this.info = info;
            return this;
        }

        public TrackingEvent build() {
            return new TrackingEvent(this);
        }
    }

    public static class TrackingInfo {
        @SerializedName("operation")
        public final String operation;
        @SerializedName("page_section")
        public final String pageSection;
        @SerializedName("page_type")
        public final String pageType;
        @SerializedName("target_type")
        public final String targetType;
        @SerializedName("usage_id")
        public final int usageId;
        @SerializedName("data")
        public final JsonObject data;

        private TrackingInfo(Builder builder) {
            this.operation = builder.operation;
            this.pageSection = builder.pageSection;
            this.pageType = builder.pageType;
            this.targetType = builder.targetType;
            this.usageId = builder.usageId;
            this.data = builder.data;
        }

        public static class Builder {
            private String operation;
            private String pageSection;
            private String pageType;
            private String targetType;
            private int usageId;
            private JsonObject data;

            public Builder operation(String operation) {
                this.operation = operation;
                return this;
            }

            public Builder pageSection(String pageSection) {
                this.pageSection = pageSection;
                return this;
            }

            public Builder pageType(String pageType) {
                this.pageType = pageType;
                return this;
            }

            public Builder targetType(String targetType) {
                this.targetType = targetType;
                return this;
            }

            public Builder usageId(int usageId) {
                this.usageId = usageId;
                return this;
            }

            public Builder data(JsonObject data) {
                this.data = data;
                return this;
            }

            public TrackingInfo build() {
                return new TrackingInfo(this);
            }
        }
    }
}
