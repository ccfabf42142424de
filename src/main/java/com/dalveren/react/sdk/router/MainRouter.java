/*
 * Fills a given RouteRegistry with two route tables at construction time. The React table holds a
 * single catch-all AppReactRoute and is registered under key 1. The native table holds one
 * exact-path route per entry in RouterManager's map, each opening its mapped activity class, and
 * is registered under key 0. How the two keys are ordered during lookup is decided by
 * RouteRegistry.
 */
package com.dalveren.react.sdk.router;

import android.app.Activity;

import com.dalveren.navigator.routing.BaseRoute;
import com.dalveren.navigator.routing.RouteRegistry;
import com.dalveren.navigator.routing.RouteTable;
import com.dalveren.navigator.routing.path.ExactPathMatcher;
import com.dalveren.navigator.routing.path.PathMatcher;

import java.util.Map.Entry;
import java.util.Set;

public class MainRouter {

    private final RouteRegistry mRegistry;

    public MainRouter(RouteRegistry registry) {
        this.mRegistry = registry;
        initRNRouter();
        initNativeRouter();
    }

    private void addNativeRouterByAnnotation(final RouteTable routeTable) {
        Set<Entry<String, Class>> entrySet = RouterManager.get().getRouterMap().entrySet();
        for (final Entry<String, Class> entry : entrySet) {
            // Each anonymous route captures its own entry, so the path and the activity class stay
            // paired.
            routeTable.add(new BaseRoute() {
                @Override
                public PathMatcher getPath() {
                    return new ExactPathMatcher(entry.getKey());
                }

                @Override
                public Class<? extends Activity> getActivity() {
                    return entry.getValue();
                }
            });
        }
    }

    private void initNativeRouter() {
        RouteTable nativeRouterTable = new RouteTable("Native-Router");
        addNativeRouterByAnnotation(nativeRouterTable);
        // If the map is empty, this table is still registered, just with no routes.
        mRegistry.register(0, nativeRouterTable);
    }

    private void initRNRouter() {
        final RouteTable reactRouterTable = new RouteTable("RN-Router");
        reactRouterTable.add(new AppReactRoute());
        mRegistry.register(1, reactRouterTable);
    }
}
