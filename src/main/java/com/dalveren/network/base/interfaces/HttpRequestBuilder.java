/*
 * Marker subtype of RequestBuilder for HTTP builders; it adds no methods.
 */
package com.dalveren.network.base.interfaces;

public interface HttpRequestBuilder extends RequestBuilder {

}
