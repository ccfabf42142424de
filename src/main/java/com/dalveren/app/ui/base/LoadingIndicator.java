/*
 * Two callbacks that show or hide a loading indicator.
 */
package com.dalveren.app.ui.base;

public interface LoadingIndicator {
  void hideLoading();

  void showLoading();
}
