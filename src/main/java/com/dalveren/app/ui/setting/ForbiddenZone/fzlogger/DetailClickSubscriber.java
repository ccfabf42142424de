/*
 * Forwards click events from the UI event bus to an FZLoggerPresenter while the UI is registered.
 * Each "CLICK" event's data is cast to a Pair and passed to handleMenuAction. Only the UI-bus
 * register and unregister methods do anything; the non-UI pair is left empty.
 */
package com.dalveren.app.ui.setting.ForbiddenZone.fzlogger;

import android.util.Pair;

import com.ixtefen.android.appkit.eventbus.EventBus;
import com.ixtefen.android.appkit.eventbus.EventHandler;
import com.ixtefen.android.appkit.eventbus.EventData;
import com.ixtefen.android.appkit.eventbus.EventSubscriber;

public final class DetailClickSubscriber implements EventSubscriber {

  public final FZLoggerPresenter presenter;
  /**
   * Held in a final field so unregisterUI removes the same handler instance that registerUI added.
   * Event data that is not a Pair throws ClassCastException.
   */
  public final EventHandler clickListener = new EventHandler() {
    @Override
    public void onEvent(EventData event) {
      Pair data = (Pair) event.data;
      getPresenter(DetailClickSubscriber.this).handleMenuAction(data);
    }
  };

  public DetailClickSubscriber(FZLoggerPresenter presenter) {
    this.presenter = presenter;
  }

  /**
   * Every registerUI needs a matching unregisterUI, or the presenter keeps receiving clicks after
   * the screen is gone.
   */
  @Override
  public void registerUI() {
    EventBus.subscribe("CLICK", clickListener, EventBus.BusType.UI_BUS);
  }

  @Override
  public void unregisterUI() {
    EventBus.unsubscribe("CLICK", clickListener, EventBus.BusType.UI_BUS);
  }

  @Override
  public void register() {

  }

  @Override
  public void unregister() {

  }

  /**
   * Static accessor the anonymous handler uses to reach the presenter field of its enclosing
   * subscriber.
   */
  public static FZLoggerPresenter getPresenter(DetailClickSubscriber subscriber) {
    return subscriber.presenter;
  }
}
