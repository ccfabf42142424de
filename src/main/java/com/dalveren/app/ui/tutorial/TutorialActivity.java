/*
 * Routed tutorial activity that runs in immersive full screen. onCreate applies theme dimensions,
 * initialises the time helper and fetches the login store from the application component. The
 * store is then told when back closes the tutorial. Immersive mode is reapplied each time the
 * window gains focus.
 */
package com.dalveren.app.ui.tutorial;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixtefen.android.appkit.tools.helper.BBTimeHelper;
import com.dalveren.app.activity.ActivityModule;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.appuser.UserComponent;
import com.dalveren.app.data.store.LoginStore;
import com.dalveren.app.ui.actionbar.ActionBar;
import com.dalveren.app.ui.base.AbsEnhancedBaseActionActivity;
import com.dalveren.app.util.ComponentProvider;
import com.dalveren.app.util.theme.ThemeDimensions;

@Route(path = "/app/TutorialActivity")
public class TutorialActivity extends AbsEnhancedBaseActionActivity
    implements ComponentProvider<TutorialComponent> {

  public TutorialComponent component;
  /**
   * Assigned in onCreate, after super.onCreate. onBackPressed depends on it, so it must be set
   * before the user can press back.
   */
  public LoginStore loginStore;

  @Override
  public TutorialComponent getComponent() {
    return component;
  }

  public final void setImmersiveMode() {
    int version = Build.VERSION.SDK_INT;
    // The display cutout mode field exists only from Android P onward, so the short-edges layout
    // is applied only on those versions.
    if (version >= Build.VERSION_CODES.P) {
      WindowManager.LayoutParams lp = getWindow().getAttributes();
      lp.layoutInDisplayCutoutMode =
          WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
      getWindow().setAttributes(lp);
    }
    // Picks one of two system UI visibility flag sets, depending on whether the device runs KitKat
    // or newer.
    int immersiveModeCode = version >= Build.VERSION_CODES.KITKAT ? 3846 : 1798;
    getWindow().getDecorView().setSystemUiVisibility(immersiveModeCode);
  }

  @Override
  public void onBackPressed() {
    // The base back handling runs first, then the login store is notified that the tutorial was
    // closed.
    super.onBackPressed();
    loginStore.onTutorialClosed();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ThemeDimensions.getInstance().apply(this);
    BBTimeHelper.init();
    loginStore = ShopeeApplication.get().getComponent().loginStore();
  }

  @Override
  public void onWindowFocusChanged(boolean hasFocus) {
    super.onWindowFocusChanged(hasFocus);
    // Immersive flags are set again only when focus is gained, not when it is lost.
    if (hasFocus) {
      setImmersiveMode();
    }
  }

  @Override
  public void onCreateComponent(UserComponent userComponent) {
    // Built the same way as in the language screen, so both activities share the tutorial
    // component's shape while each keeps its own instance.
    component =
        TutorialComponentImpl.builder()
            .setUserComponent(userComponent)
            .setActivity(new ActivityModule(this))
            .build();
    component.injectTutorialActivity(this);
  }

  @Override
  public void onCreateContent(Bundle savedInstanceState) {
    TutorialView view = TutorialViewImpl.build(this, false);
    setContent(view);
    actionBar().setVisibility(View.GONE);
  }

  @Override
  public void setupActionBar(ActionBar.ActionBarController ui) {
    ui.setType(1);
  }
}
