package com.ixtefen.devalert.library;

/**
 * Shows a developer alert; see {@link DevAlert}.
 */
public final class DevAlertHelper {

  private DevAlertHelper() {
  }

  public static void showAlert(String tag, String message) {
    DevAlert.alert(tag, message);
  }
}
