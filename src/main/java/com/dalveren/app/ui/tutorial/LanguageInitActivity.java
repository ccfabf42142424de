/*
 * Routed full-screen activity that shows the language selector. It builds a tutorial component
 * from the user component and this activity, injects itself, and returns that component to callers
 * through getComponent.
 */
package com.dalveren.app.ui.tutorial;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixtefen.android.appkit.tools.ResourceUtils;
import com.dalveren.app.AppStrings;
import com.dalveren.app.activity.ActivityModule;
import com.dalveren.app.appuser.UserComponent;
import com.dalveren.app.ui.actionbar.ActionBar;
import com.dalveren.app.ui.base.AbsEnhancedBaseActionActivity;
import com.dalveren.app.util.ComponentProvider;

@Route(path = "/app/LanguageInitActivity")
public class LanguageInitActivity extends AbsEnhancedBaseActionActivity
    implements ComponentProvider<TutorialComponent> {

  /**
   * Stays null until onCreateComponent runs, so getComponent returns null before then.
   */
  public TutorialComponent component;

  @Override
  public TutorialComponent getComponent() {
    return component;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The fullscreen flag and the window title are set before super.onCreate, so they are already
    // on the window when the base class runs its own creation steps.
    getWindow()
        .setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN);
    getWindow().setTitle(ResourceUtils.getString(AppStrings.languageInitTitle));
    super.onCreate(savedInstanceState);
  }

  @Override
  public void onCreateComponent(UserComponent userComponent) {
    // The component is built and stored in the field before injection, so getComponent returns the
    // component that injected this activity.
    this.component =
        TutorialComponentImpl.builder()
            .setUserComponent(userComponent)
            .setActivity(new ActivityModule(this))
            .build();
    this.component.injectLanguageInitActivity(this);
  }

  @Override
  public void onCreateContent(Bundle savedInstanceState) {
    LanguageSelectorView view = LanguageSelectorViewImpl.build(this);
    setContent(view);
    // The action bar is hidden after the content is set, so the type and title applied in
    // setupActionBar are configured but not visible.
    actionBar().setVisibility(View.GONE);
  }

  @Override
  public void setupActionBar(ActionBar.ActionBarController ui) {
    ui.setType(1);
    ui.setTitle(AppStrings.languageInitTitle);
  }
}
