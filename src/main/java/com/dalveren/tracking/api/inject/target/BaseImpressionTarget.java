package com.dalveren.tracking.api.inject.target;

/**
 * 可曝光的view属性
 *
 */
public abstract class BaseImpressionTarget {
}
