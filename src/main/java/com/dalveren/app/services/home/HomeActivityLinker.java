/*
 * Static hook whose linkActivities ignores both activities and does nothing.
 */
package com.dalveren.app.services.home;

public final class HomeActivityLinker {
    public static void linkActivities(IHomeActivity homeActivity, IHomeActivity homeActivity2) {

    }
}
