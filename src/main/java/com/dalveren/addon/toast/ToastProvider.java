package com.dalveren.addon.toast;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dalveren.addon.toast.proto.ToastMessage;

/**
 * Shows a toast for the React Native module and the web bridge.
 */
public interface ToastProvider {
  void show(@NonNull Context context, @NonNull ToastMessage message);
}
