/*
 * Contract for adding congestion-control items, clearing them, and reading back a configuration
 * string that may be null.
 */
package com.dalveren.cronet.service;

import androidx.annotation.Nullable;

import com.dalveren.cronet.entity.CongestionControlItem;

public interface CronetOptionsService {
    void addCongestionControlItem(CongestionControlItem value);

    void cleanCongestionControlConfig();

    @Nullable
    String readCongestionControlConfig();
}
