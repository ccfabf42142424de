package com.ixtefen.andriod.appkit.eventbus;

import com.ixtefen.android.appkit.eventbus.BusRegistrar;
import com.ixtefen.android.appkit.eventbus.BusSubscriber;
import com.ixtefen.android.appkit.eventbus.EventBusSubscriber;
import com.ixtefen.android.appkit.eventbus.EventRegistrar;
import com.ixtefen.android.appkit.eventbus.EventSubscription;
import com.ixtefen.android.appkit.eventbus.UiEventHandler;

/**
 * The event-bus registrar of one owner, as handed out by {@link EventHandlerFactory}: passes
 * each call on to the owner's registrar (none when the owner listens to nothing).
 */
public final class EventRegistration
    implements UiEventHandler, BusRegistrar, BusSubscriber, EventBusSubscriber, EventSubscription {

  private final EventRegistrar target;

  public EventRegistration(EventRegistrar target) {
    this.target = target;
  }

  @Override
  public void register() {
    if (target != null) {
      target.register();
    }
  }

  @Override
  public void unregister() {
    if (target != null) {
      target.unregister();
    }
  }

  @Override
  public void registerUI() {
    if (target != null) {
      target.registerUI();
    }
  }

  @Override
  public void unregisterUI() {
    if (target != null) {
      target.unregisterUI();
    }
  }
}
