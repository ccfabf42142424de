package com.dalveren.sz.endpoint.endpointservice.model;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.Arrays;

/**
 * CDN domains and URL suffixes of one app id.
 */
@Keep
public class Endpoint implements Serializable {
    public String default_suffix = "";
    public String extend_suffix = "";
    public boolean disable = false;
    public String[] domains;

    @Override
    public String toString() {
        return "Endpoint{default_suffix='" + default_suffix + "', extend_suffix='" + extend_suffix
                + "', disable=" + disable + ", domains=" + Arrays.toString(domains) + '}';
    }
}
