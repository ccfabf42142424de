/*
 * Builds LoadInstagramImageInteractor instances from explicitly passed dependencies, not through
 * the Provider contract.
 */
package com.dalveren.app.domain.interactor;

import com.dalveren.app.util.EventBusWrapper;
import com.dalveren.social.instagram.InstagramClient;

import javax.inject.Provider;

public final class LoadInstagramImageInteractorFactory
    implements Provider<LoadInstagramImageInteractor> {
  @Override
  public LoadInstagramImageInteractor get() {
    // Instances are only built through create(...)
    throw new UnsupportedOperationException();
  }

  /**
   * Returns a new interactor on every call, with no caching.
   */
  public static LoadInstagramImageInteractor create(
      final EventBusWrapper eventBus, final InstagramClient instagramClient) {
    return new LoadInstagramImageInteractor(eventBus, instagramClient);
  }
}
