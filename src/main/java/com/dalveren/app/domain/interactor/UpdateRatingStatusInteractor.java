/*
 * Enables or disables one rating in RatingStore, then registers an event on the bus to report the
 * change. update stores the id and flag in fields, then calls execute, which leads to onExecute
 * reading them.
 */
package com.dalveren.app.domain.interactor;

import com.ixtefen.android.appkit.eventbus.Event;
import com.dalveren.app.data.store.RatingStore;
import com.dalveren.app.util.EventBusWrapper;

public class UpdateRatingStatusInteractor extends Interactor {

  /**
   * These two fields are shared between update and onExecute, so a second update before the first
   * run reads could replace them.
   */
  public int ratingId;
  public boolean enabled;
  public final RatingStore ratingStore;
  public final EventBusWrapper eventBus;

  public UpdateRatingStatusInteractor(EventBusWrapper eventBus, RatingStore ratingStore) {
    super(eventBus);

    this.eventBus = eventBus;
    this.ratingStore = ratingStore;
  }

  @Override
  public void onExecute() {
    if (enabled) {
      ratingStore.enableRating(ratingId);
    } else {
      ratingStore.disableRating(ratingId);
    }

    // Listeners must use exactly this key string to receive the change.
    eventBus.register("RARING_STATUS_CHANGE", new Event());
  }

  public void update(int ratingId, boolean enabled) {
    this.ratingId = ratingId;
    this.enabled = enabled;
    execute();
  }

  @Override
  public String getName() {
    return "UpdateRatingStatusInteractor";
  }
}
