/*
 * Double-press-to-exit logic: the first unhandled back press shows a toast and returns true, and a
 * second press within 2000 ms returns false.
 */
package com.dalveren.app.ui.home.handler;

import com.dalveren.app.AppStrings;
import com.dalveren.app.manager.ToastManager;
import com.dalveren.app.ui.home.HomeActivity;
import com.dalveren.app.ui.home.HomeView;
import com.dalveren.log.LogUtil;
import com.dalveren.network.task.TaskHandlers;

public class BackPressHandler {

  public final HomeActivity homeActivity;

  public boolean backPressed = false;

  public BackPressHandler(HomeActivity homeActivity) {
    this.homeActivity = homeActivity;
  }

  /**
   * Returns true when the press is consumed; if the home view reports it handled the press, the
   * exit flag is left alone.
   */
  public boolean onBackPress() {
    LogUtil.info("BackHandler", "onBackPress: ");
    // Handle communicating with homeView back handling implementation.
    HomeView homeView = homeActivity.getView();
    if (homeView != null && homeView.isBackHandled()) {
      // Do nothing
    } else if (backPressed) {
      return false;
    } else {
      backPressed = true;
      ToastManager.getInstance().showResourceAsync(AppStrings.press_back_again_to_exit);
      // The delayed reset reopens the window: a press at 0 ms is consumed, a press at 1500 ms
      // returns false, and a press at 2500 ms shows the toast again.
      TaskHandlers.postMainDelayed(new Runnable() {
        @Override
        public void run() {
          backPressed = false;
        }
      }, 2000L);
    }
    return true;
  }
}
