package com.dalveren.shopeetracker.model;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

/**
 * The "info" node of a v3 event: operation, page and target, usage id and data.
 */
public class InfoV3 {
    @SerializedName("operation")
    public String operation;
    @SerializedName("page_type")
    public String pageType;
    @SerializedName("page_section")
    public String pageSection;
    @SerializedName("target_type")
    public String targetType;
    @SerializedName("usage_id")
    public Integer usageId;
    @SerializedName("data")
    public JsonElement data;

    public static InfoV3 create(String operation, InfoBuilder builder, JsonElement data) {
        InfoV3 info = new InfoV3();
        info.operation = operation;
        info.pageType = builder.pageType;
        info.pageSection = builder.pageSection;
        info.targetType = builder.targetType;
        info.usageId = builder.usageId;
        info.data = data;
        return info;
    }

    public static InfoV3 action(String operation, InfoBuilder builder, JsonElement data) {
        return create(operation, builder, data);
    }

    public static class InfoBuilder {
        private String pageType;
        private String pageSection;
        private String targetType;
        private Integer usageId;

        public static InfoBuilder getInstance() {
            return new InfoBuilder();
        }

        public InfoBuilder withPageType(String pageType) {
            this.pageType = pageType;
            return this;
        }

        public InfoBuilder withPageSection(String pageSection) {
            this.pageSection = pageSection;
            return this;
        }

        public InfoBuilder withTargetType(String targetType) {
            this.targetType = targetType;
            return this;
        }

        public InfoBuilder withUsageId(int usageId) {
            this.usageId = usageId;
            return this;
        }
    }
}
