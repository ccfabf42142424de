/*
 * Process-wide static holder for registered routes, the shared event bus and the module set.
 * setModules and addRoute fill it, and the static getters read it.
 */
package com.dalveren.sdk;

import com.dalveren.sdk.event.EventBus;
import com.dalveren.sdk.modules.SdkModules;
import com.dalveren.sdk.routing.Route;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

public class SdkRegistry {
    public static List<Route> routes;
    public static EventBus eventBus;
    public static SdkModules modules;

    public static void addRoute(Route route) {
        if(routes == null) {
            routes = new ArrayList<>();
        }
        routes.add(route);
    }

    /**
     * Synchronized so that concurrent first callers share one bus. The bus runs listeners on a
     * single worker thread, so events are handled one at a time in dispatch order.
     */
    public synchronized static EventBus getEventBus() {
        if(eventBus == null) {
            eventBus = new EventBus(Executors.newSingleThreadExecutor());
        }
        return eventBus;
    }

    /**
     * Null until the first addRoute call.
     */
    public static List<Route> getRoutes() { return routes; }
    public static SdkModules getModules() { return modules; }
    /**
     * Replaces the whole module set, and later getModules calls return the new one.
     */
    public static void setModules(SdkModules modules) { SdkRegistry.modules = modules; }
}
