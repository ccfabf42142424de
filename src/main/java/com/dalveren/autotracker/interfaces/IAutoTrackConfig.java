package com.dalveren.autotracker.interfaces;

/**
 * How a screen is auto-tracked: tag (the page name, null = not tracked), its page type and an
 * extra parameter reported with its page views.
 */
public interface IAutoTrackConfig {
    String tag();

    String pageType();

    String extraParam();
}
