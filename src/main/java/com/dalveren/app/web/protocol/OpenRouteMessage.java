/*
 * Wraps one route string in a public field, which getRoute also returns.
 */
package com.dalveren.app.web.protocol;

public class OpenRouteMessage {
    private static final String TAG = "OpenRouteMessage";
    public String route;

    public String getRoute() {
        return this.route;
    }
}
