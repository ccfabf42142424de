package com.dalveren.sz.endpoint.endpointservice.model;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * Image compression before upload. type 1 or 2 turns compression on.
 */
@Keep
public class Compress implements Serializable {
    public int type;
    public int quality;
    public int max_width;
    public int max_height;

    @Override
    public String toString() {
        return "Compress{type=" + type + ", quality=" + quality + ", max_width=" + max_width
                + ", max_height=" + max_height + '}';
    }
}
