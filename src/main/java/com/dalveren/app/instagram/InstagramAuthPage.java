/*
 * Hosts the Instagram sign-in page. It builds a component from the user component, injects itself
 * with it, and shows an auth view that loads the url field. Child views get that same component
 * back through getComponent.
 */
package com.dalveren.app.instagram;

import android.os.Bundle;

import com.dalveren.app.AppStrings;
import com.dalveren.app.activity.ActivityModule;
import com.dalveren.app.appuser.UserComponent;
import com.dalveren.app.ui.actionbar.ActionBar;
import com.dalveren.app.ui.base.BaseActionActivity;
import com.dalveren.app.util.ComponentProvider;
import com.dalveren.social.instagram.InstagramClient;

public class InstagramAuthPage
    extends BaseActionActivity
        implements ComponentProvider<InstagramComponent> {

  InstagramClient instagramClient;

  String url;

  InstagramAuthView authView;

  InstagramComponent component;


  @Override
  public void onCreateContent(Bundle bundle) {
    // The view's constructor injects itself from getComponent(), so component must already be
    // built when this runs.
    setContent(authView = InstagramAuthView_.build(this));
    authView.setUrl(url);
  }

  @Override
  public void onCreateComponent(UserComponent userComponent) {
    component = InstagramComponentImpl.builder()
        .userComponent(userComponent)
        .activityModule(new ActivityModule(this))
        .build();
    component.inject(this);
  }

  @Override
  public void setupActionBar(ActionBar.ActionBarController controller) {
    controller.setType(1);
    controller.setTitle(AppStrings.instagram_auth_title);
    controller.setType(0);
  }

  @Override
  public InstagramComponent getComponent() {
    return component;
  }
}
