package com.dalveren.multifunctionalcamera.state;

/**
 * State of a use case that takes a photo on each resume().
 */
public interface PhotoLifecycle extends VideoLifecycle {
}
