package com.dalveren.app.tracking;

/**
 * The user session's tracker handle, handed out by the user component to the screens that take
 * part in tracking.
 */
public class Tracker {
}
