/*
 * Lazily created singleton that holds the path-to-activity-class map used for native routes.
 * getRouterMap returns the live HashMap rather than a copy, so any entries put into it before
 * MainRouter is built become native routes.
 */
package com.dalveren.react.sdk.router;

import java.util.HashMap;
import java.util.Map;

public class RouterManager {

    /**
     * Volatile so the double-checked creation in get() publishes a fully built instance.
     */
    private static volatile RouterManager instance = null;

    private Map<String, Class> routerMap = new HashMap<>();

    private RouterManager() {
        try {
            loadRouterMap();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static RouterManager get() {
        if (instance == null) {
            synchronized (RouterManager.class) {
                if (instance == null) {
                    instance = new RouterManager();
                }
            }
        }
        return instance;
    }

    private void loadRouterMap() {
    }

    public Map<String, Class> getRouterMap() {
        return routerMap;
    }

}
