/*
 * Impression target for a single view; ViewImpressionHelper.startExposure calls its getHelper.
 */
package com.dalveren.tracking.api.inject.target;

import com.dalveren.tracking.api.inject.impression.ViewImpressionHelper;

/**
 * 单view类型的曝光对象
 *
 */
public class ViewImpressionTarget extends BaseImpressionTarget{
    public ViewImpressionHelper getHelper(){
        throw null;
    }
}
