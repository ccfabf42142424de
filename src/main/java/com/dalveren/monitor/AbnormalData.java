/*
 * Holds the fields of one abnormal-event report: category and subcategory with descriptions, type,
 * severity, error code and message, request id, optional HTTP headers and a free-form JSON extra.
 * Subclasses fill instances by setting the public fields directly, while the nested Builder writes
 * every setter into one shared instance. Gson annotations give several fields snake_case JSON
 * keys.
 */
package com.dalveren.monitor;

import androidx.annotation.Nullable;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import okhttp3.Headers;

public class AbnormalData {

    /**
     * Zero is the code isApiCallSuccessful reads as success, and errorCode starts with it.
     */
    public static final int DEFAULT_ERROR_CODE = 0;

    public String category;

    /**
     * Gson reads and writes this field under the key sub_category_v2, not subCategory.
     */
    @SerializedName("sub_category_v2")
    public String subCategory;

    public String categoryDescription;

    public String subCategoryDescription;

    public String type;

    public String hint;

    @SerializedName("severity_level")
    public String severityLevel;

    public boolean isNetwork;

    public boolean apiCallSuccessful;

    public JsonObject extra;

    /**
     * Stays 0 unless a subclass or Builder.errorCode sets it, so a fresh report counts as
     * successful.
     */
    public int errorCode = DEFAULT_ERROR_CODE;

    @SerializedName("error_msg")
    public String errorMsg;

    @SerializedName("request_id")
    public String requestId;

    /**
     * Null unless Builder.headers is called; getHeaders returns it as is.
     */
    public @Nullable
    Headers headers;

    public String dod;

    public String getCategory() {
        return category;
    }

    public String getCategoryDescription() {
        return categoryDescription;
    }

    public String getDod() {
        return dod;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public @Nullable JsonObject getExtra() {
        return extra;
    }

    public Headers getHeaders() {
        return headers;
    }

    public String getHint() {
        return hint;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getSeverityLevel() {
        return severityLevel;
    }

    public String getSubCategory() {
        return subCategory;
    }

    public String getSubCategoryDescription() {
        return subCategoryDescription;
    }

    public String getType() {
        return type;
    }

    /**
     * Derived from errorCode rather than from the apiCallSuccessful field: errorCode 0 gives true,
     * and the value 1 set by the router and processor subclasses gives false.
     */
    public boolean isApiCallSuccessful() {
        return errorCode == 0;
    }

    public boolean isNetwork() {
        return isNetwork;
    }

    /**
     * The builder creates its AbnormalData once, in the constructor; each setter writes into that
     * object and returns this for chaining.
     */
    public static class Builder {

        public AbnormalData abnormalData;

        public Builder(String category, String subCategory,
                String type) {
            abnormalData = new AbnormalData();
            abnormalData.category = category;
            abnormalData.subCategory = subCategory;
            abnormalData.type = type;
        }

        /**
         * Same as the three-argument constructor, then sets severityLevel.
         */
        public Builder(String category, String subCategory,
                String type, String severityLevel) {
            this(category, subCategory, type);
            abnormalData.severityLevel = severityLevel;
        }

        /**
         * Returns the same instance every time without copying or checking fields, so setters
         * called after build still change the object already handed out.
         */
        public AbnormalData build() {
            return abnormalData;
        }

        public AbnormalData.Builder categoryDescription(String categoryDescription) {
            abnormalData.categoryDescription = categoryDescription;
            return this;
        }

        public Builder dod(String dod) {
            abnormalData.dod = dod;
            return this;
        }

        public AbnormalData.Builder errorCode(int errorCode) {
            abnormalData.errorCode = errorCode;
            return this;
        }

        public AbnormalData.Builder errorMsg(String errorMsg) {
            abnormalData.errorMsg = errorMsg;
            return this;
        }

        public Builder extra(JsonObject extra) {
            abnormalData.extra = extra;
            return this;
        }

        public AbnormalData.Builder headers(Headers headers) {
            abnormalData.headers = headers;
            return this;
        }

        public AbnormalData.Builder hint(String hint) {
            abnormalData.hint = hint;
            return this;
        }

        public Builder isNetwork(boolean isNetwork) {
            abnormalData.isNetwork = isNetwork;
            return this;
        }

        public Builder requestId(String requestId) {
            abnormalData.requestId = requestId;
            return this;
        }

        public AbnormalData.Builder severityLevel(String severityLevel) {
            abnormalData.severityLevel = severityLevel;
            return this;
        }

        /**
         * Replaces the subcategory passed to the constructor.
         */
        public Builder subCategory(String subCategory) {
            abnormalData.subCategory = subCategory;
            return this;
        }

        public AbnormalData.Builder subCategoryDescription(String subCategoryDescription) {
            abnormalData.subCategoryDescription = subCategoryDescription;
            return this;
        }
    }
}
