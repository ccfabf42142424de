/*
 * Shared base for this addon's bridges. It passes the context and the request and response classes
 * to the SDK BridgeModule, and Void stands for an absent payload.
 */
package com.dalveren.sz.livechat.addon.common;

import android.content.Context;

import com.dalveren.web.sdk.bridge.internal.BridgeModule;

public abstract class CommonBridge<Request, Response> extends BridgeModule<Request, Response> {
    public CommonBridge(Context context, Class<Request> requestClass, Class<Response> responseClass) {
        super(context, requestClass, responseClass);
    }
}
