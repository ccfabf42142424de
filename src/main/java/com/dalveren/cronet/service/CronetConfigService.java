/*
 * Contract for lookups by key: two boolean checks, a string value, and a JSON object fetched by
 * key and id.
 */
package com.dalveren.cronet.service;

import com.google.gson.JsonObject;

public interface CronetConfigService {
    boolean abTestOn(String key, String scenario);

    String abExperimentValue(String key);

    boolean toggleOn(String key);

    JsonObject ccmsV2(String key, String id);
}
