/*
 * Supplies a request config whose request type and builder type are both null, so
 * NetEngine.createRequest issues no request for it.
 */
package com.dalveren.network;

public class DefaultRequestConfig implements NetEngine.RequestConfig {

    @Override
    public NetEngine.RequestType getRequestType() {
        return null;
    }

    @Override
    public NetEngine.BuilderType getBuilderType() {
        return null;
    }

}
