package com.dalveren.app.data.viewmodel;

import com.dalveren.app.data.store.UnreadStore;

/**
 * Sets the injected members of a FollowCounter.
 */
public final class FollowCounter_MembersInjector {

  private FollowCounter_MembersInjector() {
  }

  public static void injectMStore(FollowCounter instance, UnreadStore store) {
    instance.mStore = store;
  }
}
