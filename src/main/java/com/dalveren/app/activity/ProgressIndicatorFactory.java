package com.dalveren.app.activity;

import com.dalveren.app.ui.common.ProgressIndicator;

import javax.inject.Provider;

/**
 * Provides a new ProgressIndicator over the module's activity on each get().
 */
public final class ProgressIndicatorFactory implements Provider<ProgressIndicator> {
    public final ActivityModule module;

    public ProgressIndicatorFactory(ActivityModule module) {
        this.module = module;
    }

    public static ProgressIndicatorFactory create(ActivityModule module) {
        return new ProgressIndicatorFactory(module);
    }

    public static ProgressIndicator provideProgressIndicator(ActivityModule instance) {
        return new ProgressIndicator(instance.activity);
    }

    @Override
    public ProgressIndicator get() {
        return provideProgressIndicator(module);
    }
}
