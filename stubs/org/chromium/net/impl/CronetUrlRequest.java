/*
 * STAND-IN for the request class of the vendor's Cronet fork, which is not part of this build. It
 * declares only the two members the app calls; no request of this type exists in this build.
 */
package org.chromium.net.impl;

import org.chromium.net.ExperimentalUrlRequest;

import java.util.List;
import java.util.Map;

public abstract class CronetUrlRequest extends ExperimentalUrlRequest {

    public abstract void setConnectTimeoutMilliSeconds(long timeoutMillis);

    public abstract List<Map.Entry<String, String>> getRequestHeadersList();
}
