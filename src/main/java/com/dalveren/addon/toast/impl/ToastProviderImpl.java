package com.dalveren.addon.toast.impl;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dalveren.addon.toast.ToastProvider;
import com.dalveren.addon.toast.proto.ToastMessage;
import com.dalveren.design.toast.Toast;

public class ToastProviderImpl implements ToastProvider {
  /**
   * This function will show the toast message.
   *
   * @param context Context.
   * @param message Toast message to display.
   */
  @Override
  public void show(@NonNull Context context, @NonNull ToastMessage message) {
    // Boxed so that null means no icon. It stays null when the icon type is missing or
    // unrecognised.
    Integer icon = null;
    if (message.getIconType() != null) {
      // String switch matching is case-sensitive, so "Success" gets no icon.
      switch (message.getIconType()) {
        case "success": {
          icon = ToastIconResources.successIcon;
          break;
        }

        case "failure": {
          icon = ToastIconResources.failureIcon;
          break;
        }

        default: {
          // Unknown icon types leave the icon unset
          break;
        }
      }
    }

    new Toast(message.getMessage(), icon).display();
  }
}
