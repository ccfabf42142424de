/*
 * Callback contract for receiving a request to switch a tab icon.
 */
package com.dalveren.app.ui.home.interfaces;

import com.dalveren.react.sdk.bridge.protocol.SwitchTabIconRequest;

public interface SwitchTabIconListener {

  void onSwitchTabIcon(SwitchTabIconRequest request);
}
