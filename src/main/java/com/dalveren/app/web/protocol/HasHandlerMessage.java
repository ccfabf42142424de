/*
 * Holds one handler name in a public field, which the getter returns unchanged.
 */
package com.dalveren.app.web.protocol;

public class HasHandlerMessage {
    private static final String TAG = "HasHandlerMessage";
    public String handler;

    public String getHandler() {
        return this.handler;
    }
}
