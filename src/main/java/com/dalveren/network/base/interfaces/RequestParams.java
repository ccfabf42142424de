/*
 * Empty marker for request parameters; GetRequest checks it against its own GetRequestParams.
 */
package com.dalveren.network.base.interfaces;

public interface RequestParams {

}
