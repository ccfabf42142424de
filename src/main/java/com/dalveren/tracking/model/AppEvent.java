/*
 * Presets for app lifecycle events: every AppEvent carries operation "app", and the two nested
 * subclasses add page type app_start or app_end.
 */
package com.dalveren.tracking.model;

public class AppEvent extends TrackEvent {

    public AppEvent() {
        setOperation("app");
    }

    public static class AppStartEvent extends AppEvent {

        public AppStartEvent() {
            super();

            setPageType("app_start");
        }
    }

    public static class AppEndEvent extends AppEvent {

        public AppEndEvent() {
            super();

            setPageType("app_end");
        }
    }
}
