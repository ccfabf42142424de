/*
 * Static helpers: attachView does nothing, and getInitialIndex returns 0 for any view.
 */
package com.dalveren.app.services.home;

public final class HomeViewHelper {
    public static void attachView(IHomeView iHomeView, IHomeView iHomeView2) {
    }

    public static int getInitialIndex(IHomeView iHomeView) {
        return 0;
    }
}
