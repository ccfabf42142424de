/*
 * Supplies a JobManager built by the AppComponent from a NetworkStateProvider. get() pulls the
 * network state provider from sourceProvider and passes it to provideJobManager; the component
 * decides how the two are wired.
 */
package com.dalveren.app.application;

import com.path.android.jobqueue.JobManager;
import com.dalveren.app.util.NetworkStateProvider;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class JobManagerFactory implements Provider<JobManager> {
    public final AppComponent module;

    /**
     * A javax Provider of NetworkStateProvider; this outer provider is called, and its value, not
     * the provider itself, reaches the component.
     */
    public final Provider<NetworkStateProvider> sourceProvider;

    public JobManagerFactory(AppComponent module,
            Provider<NetworkStateProvider> sourceProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
    }

    @Override
    public JobManager get() {
        return provideJobManager(module, sourceProvider.get());
    }

    public static JobManagerFactory create(AppComponent module,
            Provider<NetworkStateProvider> sourceProvider) {
        return new JobManagerFactory(module, sourceProvider);
    }

    public static JobManager provideJobManager(AppComponent instance,
            NetworkStateProvider networkState) {
        // Any null JobManager is turned into a NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideJobManager(networkState),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
