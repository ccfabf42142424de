package com.ixtefen.android.appkit.eventbus;

/**
 * An event payload under the name {@code BBEventListener}; the same as {@link EventListener2}.
 */
public class BBEventListener extends EventListener2 {

  public BBEventListener() {
  }

  public BBEventListener(Object data) {
    super(data);
  }
}
