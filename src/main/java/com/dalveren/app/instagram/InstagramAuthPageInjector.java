/*
 * Static helper the component uses to store the Instagram client in the page's package-private
 * field; the MembersInjector method throws IllegalStateException if it is called.
 */
package com.dalveren.app.instagram;

import com.dalveren.social.instagram.InstagramClient;

import dagger.MembersInjector;

public final class InstagramAuthPageInjector
implements MembersInjector<InstagramAuthPage> {
  // Only the static injectClient is used by the component.
  @Override
  public void injectMembers(InstagramAuthPage instance) {
    throw new IllegalStateException("injectMembers(T) has not been assigned");
  }

  public static void injectClient(InstagramAuthPage instance, InstagramClient client) {
    instance.instagramClient = client;
  }
}
