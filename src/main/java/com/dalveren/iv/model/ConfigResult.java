/*
 * Gson model of a configuration response: a numeric code, a message and a data object listing
 * algorithm entries, each with an md5 string, a download url, a code, a name and an id. Fields
 * absent from the JSON stay null, or 0 for ints.
 */
package com.dalveren.iv.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ConfigResult {
    @SerializedName("code")
    private int code;

    @SerializedName("msg")
    private String msg;

    @SerializedName("data")
    private Response data;

    public int getCode() {
        return code;
    }

    public Response getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class Response {
        @SerializedName("algorithm_info_list")
        private List<ConfigList> configList;

        public List<ConfigList> getConfigList() {
            return configList;
        }

        /**
         * One entry of algorithm_info_list; the md5 string is returned exactly as received, with
         * no check made here.
         */
        public static class ConfigList {
            @SerializedName("md5")
            private String messageDigest5;

            @SerializedName("url")
            private String url;

            @SerializedName("code")
            private int code;

            @SerializedName("name")
            private String name;

            @SerializedName("id")
            private int id;

            public int getCode() {
                return code;
            }

            public int getId() {
                return id;
            }

            public String getMessageDigest5() {
                return messageDigest5;
            }

            public String getName() {
                return name;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
