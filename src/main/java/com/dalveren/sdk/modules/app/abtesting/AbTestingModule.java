package com.dalveren.sdk.modules.app.abtesting;

/**
 * A/B testing access the host app hands to the SDK.
 */
public interface AbTestingModule {
}
