/*
 * Operations a shop screen exposes so other code can show loading, errors, messages and toasts,
 * switch tabs, display images and shop info, and pass on back presses, permission results and
 * activity results.
 */
package com.dalveren.app.ui.common;

import android.content.Intent;

import com.google.gson.JsonObject;

import java.util.List;

public interface ShopView
{
  void dismissDialogs();
  
  void handleActivityResult(int requestCode, Intent data);
  
  void hideLoading();
  
  boolean onBackPressed();
  
  void onPermissionResult(int requestCode, List<String> permissions);
  
  void showError(String error);
  
  void showImages(List<String> images);
  
  void showLoading();
  
  void showMessage(String message);
  
  void showTab(int tab);
  
  void showToast(String message);
  
  void updateShopInfo(JsonObject shopInfo);
}
