/*
 * Provides a LoadingOverlay through ActivityModule.createViewHelper, which builds a new overlay on
 * the module's activity at every call. Each get() therefore yields a separate overlay, and the
 * null check cannot fire.
 */
package com.dalveren.app.activity;

import com.dalveren.app.ui.common.LoadingOverlay;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ViewHelperFactory implements Provider<LoadingOverlay> {
    public final ActivityModule module;

    public ViewHelperFactory(ActivityModule module) {
        this.module = module;
    }

    public static ViewHelperFactory create(ActivityModule module) {
        return new ViewHelperFactory(module);
    }

    public static LoadingOverlay provideViewHelper(ActivityModule instance) {
        return Preconditions.checkNotNull(
                instance.createViewHelper(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public LoadingOverlay get() {
        return provideViewHelper(module);
    }
}
