/*
 * Sets the InstagramClient field of an InstagramGalleryActivity from a Provider, calling get once
 * for each injectMembers call.
 */
package com.dalveren.app.ui.gallery.instagram;

import com.dalveren.social.instagram.InstagramClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InstagramGalleryActivityMembersInjector implements MembersInjector<InstagramGalleryActivity> {
  private final Provider<InstagramClient> instagramClientProvider;

  public InstagramGalleryActivityMembersInjector(Provider<InstagramClient> instagramClientProvider) {
    this.instagramClientProvider = instagramClientProvider;
  }

  @Override
  public void injectMembers(InstagramGalleryActivity instance) {
    injectInstagramClient(instance, instagramClientProvider.get());
  }

  /**
   * Static, so component code can set the field directly without building this injector; it
   * assigns whatever client it receives.
   */
  public static void injectInstagramClient(InstagramGalleryActivity instance,
      InstagramClient instagramClient) {
    instance.instagramClient = instagramClient;
  }
}
