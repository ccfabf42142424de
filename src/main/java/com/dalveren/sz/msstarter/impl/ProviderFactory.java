/*
 * Returns a new TaskSchedulerProviderImpl for the provider interface and null for any other class.
 */
package com.dalveren.sz.msstarter.impl;

import com.dalveren.sz.msstarter.TaskSchedulerProvider;

public class ProviderFactory {
    public static <T> T create(Class<T> clazz) {
        if (TaskSchedulerProvider.class.equals(clazz)) {
            return (T)new TaskSchedulerProviderImpl();
        }
        return null;
    }
}
