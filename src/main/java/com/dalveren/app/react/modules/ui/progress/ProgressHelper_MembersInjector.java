/*
 * Dagger members injector that sets ProgressHelper.mProgress. injectMembers takes the value from a
 * Provider of LoadingOverlay on each call, while injectMProgress assigns an instance the caller
 * supplies.
 */
package com.dalveren.app.react.modules.ui.progress;

import com.dalveren.app.ui.common.LoadingOverlay;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProgressHelper_MembersInjector implements MembersInjector<ProgressHelper> {
    private final Provider<LoadingOverlay> mProgressProvider;

    public ProgressHelper_MembersInjector(Provider<LoadingOverlay> provider) {
        this.mProgressProvider = provider;
    }

    public static MembersInjector<ProgressHelper> create(Provider<LoadingOverlay> provider) {
        return new ProgressHelper_MembersInjector(provider);
    }

    public void injectMembers(ProgressHelper progressHelper) {
        // Assigns the field directly, so mProgress must stay non-private for this class to
        // compile.
        progressHelper.mProgress = this.mProgressProvider.get();
    }

    public static void injectMProgress(ProgressHelper progressHelper, LoadingOverlay loadingOverlay) {
        progressHelper.mProgress = loadingOverlay;
    }
}
