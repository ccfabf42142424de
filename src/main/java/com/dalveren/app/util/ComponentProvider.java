package com.dalveren.app.util;

/**
 * Implemented by activities (and other hosts) that own a dagger component; views and fragments
 * cast their context to it to get the component and inject themselves.
 */
public interface ComponentProvider<T> {
    T getComponent();
}
