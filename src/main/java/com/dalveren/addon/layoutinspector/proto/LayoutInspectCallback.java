/*
 * Receives the outcome of a layout inspection as an ApiResponse.
 */
package com.dalveren.addon.layoutinspector.proto;

import com.dalveren.addon.common.ApiResponse;

public interface LayoutInspectCallback {
    void onInspected(ApiResponse<Object> result);
}
