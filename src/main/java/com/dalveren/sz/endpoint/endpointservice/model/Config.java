package com.dalveren.sz.endpoint.endpointservice.model;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * Settings of one app id: CDN endpoint, image compression and upload.
 */
@Keep
public class Config implements Serializable {
    public Endpoint endpoint;
    public Compress compress;
    public Upload upload;

    @Override
    public String toString() {
        return "Config{endpoint=" + endpoint + ", compress=" + compress + ", upload=" + upload + '}';
    }
}
