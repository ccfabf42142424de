/*
 * Gson model of a model configuration document: an sdkVersion string and an android block. That
 * block lists features with rollout percentages and feature-to-model groups that carry a
 * percentage, a priority and their models. It also holds two free-form maps, params and
 * forceParams. The classes only hold parsed values; nothing here applies the percentages or
 * priorities.
 */
package com.dalveren.iv.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class ModelConfig {
    @SerializedName("android")
    private AndroidResponse response;

    @SerializedName("sdkVersion")
    private String sdkVersion;

    public AndroidResponse getResponse() {
        return response;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public static class AndroidResponse {
        @SerializedName("feature")
        private List<Feature> feature;

        @SerializedName("featureAndModel")
        private List<FeatureAndModel> featureAndModel;

        /**
         * Typed as Object, so Gson fills these with its default mappings: nested maps, lists,
         * strings, booleans, and Double for every JSON number, whole numbers included.
         */
        @SerializedName("forceParams")
        private Map<String, Object> forceParams;

        @SerializedName("params")
        private Map<String, Object> params;

        public List<Feature> getFeature() {
            return feature;
        }

        public List<FeatureAndModel> getFeatureAndModel() {
            return featureAndModel;
        }

        public Map<String, Object> getForceParams() {
            return forceParams;
        }

        public Map<String, Object> getParams() {
            return params;
        }

        /**
         * percentage and priority read as 0 when the JSON omits them, the same as an explicit 0.
         */
        public static class FeatureAndModel {
            @SerializedName("model")
            private List<Model> model;

            @SerializedName("name")
            private String name;

            @SerializedName("percentage")
            private int percentage;

            @SerializedName("priority")
            private int priority;

            public List<Model> getModel() {
                return model;
            }

            public String getName() {
                return name;
            }

            public int getPercentage() {
                return percentage;
            }

            public int getPriority() {
                return priority;
            }
        }

        public static class Feature {
            @SerializedName("name")
            private String name;

            @SerializedName("percentage")
            private int percentage;

            public String getName() {
                return name;
            }

            public int getPercentage() {
                return percentage;
            }
        }

        /**
         * The md5 is kept as a plain string and returned unchanged by getMessageDigest5.
         */
        public static class Model {
            @SerializedName("md5")
            private String messageDigest5;

            @SerializedName("name")
            private String name;

            @SerializedName("percentage")
            private int percentage;

            public String getMessageDigest5() {
                return messageDigest5;
            }

            public String getName() {
                return name;
            }

            public int getPercentage() {
                return percentage;
            }
        }
    }
}
