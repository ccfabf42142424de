/*
 * Builds UpdateRatingStatusInteractor instances from explicitly passed dependencies; the Provider
 * method always throws.
 */
package com.dalveren.app.domain.interactor;

import com.dalveren.app.data.store.RatingStore;
import com.dalveren.app.util.EventBusWrapper;

import javax.inject.Provider;

public final class UpdateRatingStatusInteractorFactory
    implements Provider<UpdateRatingStatusInteractor> {
  @Override
  public UpdateRatingStatusInteractor get() {
    // Instances are only built through create(...)
    throw new UnsupportedOperationException();
  }

  /**
   * Each call returns a new interactor, with no caching.
   */
  public static UpdateRatingStatusInteractor create(
      final EventBusWrapper eventBus, final RatingStore ratingStore) {
    return new UpdateRatingStatusInteractor(eventBus, ratingStore);
  }

  /**
   * Same result as create, which it delegates to.
   */
  public static UpdateRatingStatusInteractor newInstance(
      final EventBusWrapper eventBus, final RatingStore ratingStore) {
    return create(eventBus, ratingStore);
  }
}
