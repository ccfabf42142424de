package com.dalveren.autotracker.interfaces;

/**
 * A screen (activity or tab cell) that the auto tracker reports page views for.
 */
public interface AutoTrackHost {
    IAutoTrackConfig provideAutoTrackConfig();
}
