/*
 * Connects a tag-list presenter to search and click events on the UI event bus. Changed and
 * finished search text both filter the tags by the new string. A cancelled search shows all tags
 * again, and a click passes its Pair to handleMenuAction. The four subscriptions are added in
 * registerUI and removed in unregisterUI using the same handler instances.
 */
package com.dalveren.app.ui.setting.ForbiddenZone.fzlogger;

import android.util.Pair;

import com.ixtefen.android.appkit.eventbus.EventBus;
import com.ixtefen.android.appkit.eventbus.EventHandler;
import com.ixtefen.android.appkit.eventbus.EventData;
import com.ixtefen.android.appkit.eventbus.EventSubscriber;

public final class SearchEventSubscriber implements EventSubscriber {

  public final TagListPresenter presenter;
  /**
   * Shared by the changed and done topics, so both filter the same way. Data that is not a String
   * throws ClassCastException.
   */
  public final EventHandler textChangedListener = new EventHandler() {
    @Override
    public void onEvent(EventData event) {
      String data = (String) event.data;
      getPresenter(SearchEventSubscriber.this).filterTags(data);
    }
  };
  /**
   * Ignores the event's data entirely. It always restores the full tag list.
   */
  public final EventHandler cancelListener = new EventHandler() {
    @Override
    public void onEvent(EventData event) {
      getPresenter(SearchEventSubscriber.this).showAllTags();
    }
  };
  /**
   * Listens on the same "CLICK" topic as DetailClickSubscriber, but forwards to a TagListPresenter
   * instead.
   */
  public final EventHandler clickListener = new EventHandler() {
    @Override
    public void onEvent(EventData event) {
      Pair data = (Pair) event.data;
      getPresenter(SearchEventSubscriber.this).handleMenuAction(data);
    }
  };

  public SearchEventSubscriber(TagListPresenter presenter) {
    this.presenter = presenter;
  }

  /**
   * Subscriptions only last until unregisterUI. Calling it without the matching unregister leaves
   * the presenter receiving events.
   */
  @Override
  public void registerUI() {
    EventBus.subscribe("SEARCH_TEXT_CHANGED", textChangedListener, EventBus.BusType.UI_BUS);
    EventBus.subscribe("SEARCH_TEXT_DONE", textChangedListener, EventBus.BusType.UI_BUS);
    EventBus.subscribe("SEARCH_TEXT_CANCELLED", cancelListener, EventBus.BusType.UI_BUS);
    EventBus.subscribe("CLICK", clickListener, EventBus.BusType.UI_BUS);
  }

  /**
   * Each line mirrors one subscribe call with the same topic and handler, so all four are removed.
   */
  @Override
  public void unregisterUI() {
    EventBus.unsubscribe("SEARCH_TEXT_CHANGED", textChangedListener, EventBus.BusType.UI_BUS);
    EventBus.unsubscribe("SEARCH_TEXT_DONE", textChangedListener, EventBus.BusType.UI_BUS);
    EventBus.unsubscribe("SEARCH_TEXT_CANCELLED", cancelListener, EventBus.BusType.UI_BUS);
    EventBus.unsubscribe("CLICK", clickListener, EventBus.BusType.UI_BUS);
  }

  /**
   * Non-UI registration does nothing here. Only the UI bus carries this subscriber's events.
   */
  @Override
  public void register() {

  }

  @Override
  public void unregister() {

  }

  public static TagListPresenter getPresenter(SearchEventSubscriber subscriber) {
    return subscriber.presenter;
  }
}
