/*
 * Subclass of TrackEvent that adds nothing, inheriting all fields, serialization and tagging.
 */
package com.dalveren.tracking.model;

public class ScreenEvent extends TrackEvent {

}
