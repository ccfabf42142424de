/*
 * Dagger members injector that sets TrackLogView's trackTrakLogger field. injectMembers asks the
 * provider for a logger on every call, while the static helper assigns a logger the caller already
 * holds.
 */
package com.dalveren.app.ui.tracklog;

public final class TrackLogView_MembersInjector implements dagger.MembersInjector<TrackLogView> {
  private final javax.inject.Provider<TrackLogger> dependencyProvider;

  public TrackLogView_MembersInjector(javax.inject.Provider<TrackLogger> dependencyProvider) {
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public void injectMembers(TrackLogView instance) {
    injectDependency(instance, dependencyProvider.get());
  }

  public static void injectDependency(TrackLogView instance, TrackLogger dependency) {
    instance.trackTrakLogger = dependency;
  }
}
