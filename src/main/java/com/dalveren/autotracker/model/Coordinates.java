package com.dalveren.autotracker.model;

/**
 * The "info" node of a TrackingRecord; nothing reads its content yet, so it has no fields.
 */
public class Coordinates {
}
