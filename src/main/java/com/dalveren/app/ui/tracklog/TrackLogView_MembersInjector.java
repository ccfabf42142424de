package com.dalveren.app.ui.tracklog;

public final class TrackLogView_MembersInjector implements dagger.b<TrackLogView> {
  /**
   * Overwrites trackTrakLogger on every call, without checking for null.
   */
  public static void injectDependency(TrackLogView instance, TrackTrakLogger dependency) {
    instance.trackTrakLogger = dependency;
  }
}
