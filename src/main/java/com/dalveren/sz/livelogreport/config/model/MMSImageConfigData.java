/*
 * Data holder for image compression, upload and endpoint settings, shaped for Gson-style JSON
 * mapping. The top level carries a version, an API timeout and a map of Config entries, each
 * combining Compress, Upload and an optional Endpoint. Field names are used as JSON keys directly,
 * except where @SerializedName renames one.
 */
package com.dalveren.sz.livelogreport.config.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;

public class MMSImageConfigData {
    public int ver;
    /**
     * Keyed by Integer, so JSON object keys must be numeric strings to map into it; stays null
     * until populated.
     */
    public HashMap<Integer, Config> configs;
    public int apiTimeout;

    public class Config implements Serializable {
        public Compress compress;
        public Upload upload;

        public Endpoint endpoint;

        @Override
        public String toString() {
            // compress and upload must be non-null before calling this, because only endpoint is
            // null-checked and printed as "null".
            return "Config{" +
                    "compress=" + compress.toString() +
                    ", upload=" + upload.toString() +
                    ", endpoint=" + (endpoint == null ? "null" : endpoint.toString()) +
                    '}';
        }
    }

    public class Compress implements Serializable {
        public int type;
        public int quality;
        public float scale;

        @Override
        public String toString() {
            return "Compress{" +
                    "type=" + type +
                    ", quality=" + quality +
                    ", scale=" + scale +
                    '}';
        }
    }

    public class Upload implements Serializable {
        public int slice;
        public int retry_count;
        public int concurrency;
        public int backoff_time;
        public int default_img_count;

        @Override
        public String toString() {
            return "Upload{" +
                    "slice=" + slice +
                    ", retry_count=" + retry_count +
                    ", concurrency=" + concurrency +
                    ", backoff_time=" + backoff_time +
                    ", default_img_count=" + default_img_count +
                    '}';
        }
    }

    public class Endpoint implements Serializable{
        public String default_suffix;
        public String extend_suffix;
        /**
         * Maps the JSON key "domain_rules" onto this camelCase field; the sibling fields keep
         * their snake_case names as keys.
         */
        @SerializedName("domain_rules")
        public DomainRules domainRules;
    }

    public class DomainRules implements Serializable {
        public String[] dest_domain;
        public String[] origin_domain;
    }

}
