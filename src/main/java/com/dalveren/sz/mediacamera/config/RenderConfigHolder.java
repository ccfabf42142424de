package com.dalveren.sz.mediacamera.config;

/**
 * The render settings handed to a camera source together with its CameraConfig when the camera
 * is reconfigured.
 */
public class RenderConfigHolder {
}
