package com.ixtefen.android.appkit.eventbus;

/**
 * An event payload under the name {@code BBEventListener}; the same as {@link EventData}.
 */
public class BBEventListener extends EventData {

  public BBEventListener() {
  }

  public BBEventListener(Object data) {
    super(data);
  }
}
