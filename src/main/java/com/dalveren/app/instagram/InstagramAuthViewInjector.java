/*
 * Static helper the component uses to set the view's Instagram client field; the MembersInjector
 * method throws IllegalStateException if it is called.
 */
package com.dalveren.app.instagram;

import com.dalveren.social.instagram.InstagramClient;

import dagger.MembersInjector;

public final class InstagramAuthViewInjector
implements MembersInjector<InstagramAuthView> {
  // Only the static injectClient is used by the component.
  @Override
  public void injectMembers(InstagramAuthView instance) {
    throw new IllegalStateException("injectMembers(T) has not been assigned");
  }

  public static void injectClient(InstagramAuthView instance, InstagramClient client) {
    instance.instagramClient = client;
  }
}
