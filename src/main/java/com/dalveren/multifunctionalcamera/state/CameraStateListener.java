package com.dalveren.multifunctionalcamera.state;

/**
 * State of a use case that analyses preview frames between resume() and pause().
 */
public interface CameraStateListener extends VideoLifecycle {
}
