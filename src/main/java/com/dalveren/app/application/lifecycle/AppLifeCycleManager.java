package com.dalveren.app.application.lifecycle;

/**
 * The lifecycle manager under the name the image editor component uses.
 */
public interface AppLifeCycleManager extends ILifecycleManager {
}
