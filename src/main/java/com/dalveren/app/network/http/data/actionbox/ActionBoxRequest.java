/*
 * Base for action-box request bodies; each call makes a new ApiRequest and returns its nextId.
 */
package com.dalveren.app.network.http.data.actionbox;

import com.dalveren.app.network.ApiRequest;

public class ActionBoxRequest {
    public String generateRequestId() {
        return new ApiRequest().nextId();
    }
}
