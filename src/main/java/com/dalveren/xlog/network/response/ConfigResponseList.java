package com.dalveren.xlog.network.response;

import com.dalveren.xlog.storage.entity.ConfigObject;

import java.util.List;

/**
 * Data of the log config response: the upload configs that apply to this app.
 */
public class ConfigResponseList {
    private List<ConfigObject> configs;

    public List<ConfigObject> getConfigs() {
        return configs;
    }
}
