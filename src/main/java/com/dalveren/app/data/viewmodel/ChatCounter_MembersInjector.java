package com.dalveren.app.data.viewmodel;

import com.dalveren.app.data.store.UnreadStore;

/**
 * Sets the injected members of a ChatCounter.
 */
public final class ChatCounter_MembersInjector {

  private ChatCounter_MembersInjector() {
  }

  public static void injectMStore(ChatCounter instance, UnreadStore store) {
    instance.mStore = store;
  }
}
