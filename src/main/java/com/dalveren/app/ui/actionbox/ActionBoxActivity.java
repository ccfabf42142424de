package com.dalveren.app.ui.actionbox;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalveren.app.activity.ActivityModule;
import com.dalveren.app.appuser.UserComponent;
import com.dalveren.app.data.viewmodel.ActionRequiredCounter;
import com.dalveren.app.services.react.IReactApplication;
import com.dalveren.app.tracking.trackingv3.PageTracker;
import com.dalveren.app.ui.actionbar.ActionBar;
import com.dalveren.app.ui.actionbox2.ActionBoxView;
import com.dalveren.app.ui.actionbox2.ActionBoxViewImpl;
import com.dalveren.app.ui.actionbox2.notifolder.AbstractNotiFolder;
import com.dalveren.app.ui.actionbox2.notifolder.NotiFolderManager;
import com.dalveren.app.ui.base.BaseActionActivity;
import com.dalveren.app.ui.home.HomeComponent;
import com.dalveren.app.ui.home.HomeViewComponent;
import com.dalveren.app.util.ComponentProvider;
import com.dalveren.app.util.Navigator;

/**
 * Screen with the action list of one notification folder, the folder type given in the
 * "actionBoxType" extra. It builds its own HomeViewComponent for the list view.
 */
public class ActionBoxActivity extends BaseActionActivity implements ComponentProvider<HomeViewComponent> {

    public static final String EXTRA_ACTION_BOX_TYPE = "actionBoxType";

    public PageTracker tracker;
    public Navigator navigator;
    public ActionRequiredCounter actionRequiredCounter;

    public HomeViewComponent component;
    public int actionBoxType;
    public ActionBoxView actionBoxView;

    public static Intent buildIntent(Context context, int actionBoxType) {
        Intent intent = new Intent(context, ActionBoxActivity.class);
        intent.putExtra(EXTRA_ACTION_BOX_TYPE, actionBoxType);
        return intent;
    }

    @Override
    public void onCreateComponent(UserComponent userComponent) {
        actionBoxType = getIntent().getIntExtra(EXTRA_ACTION_BOX_TYPE, 0);
        component = HomeComponent.builder()
                .reactComponent(ARouter.getInstance().navigation(IReactApplication.class).getComponent())
                .activityModule(new ActivityModule(this))
                .build();
        component.injectActionBoxScreen(this);
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        actionBoxView = ActionBoxViewImpl.create(this, actionBoxType);
        setContent(actionBoxView);
    }

    @Override
    public void setupActionBar(ActionBar.ActionBarController controller) {
        controller.setType(1);
        AbstractNotiFolder folder = NotiFolderManager.instance.findFolderByType(
                getIntent().getIntExtra(EXTRA_ACTION_BOX_TYPE, 0));
        if (folder != null && folder.getSortOrder() != 0) {
            // The folders keep their title string in getSortOrder.
            controller.setTitle(folder.getSortOrder());
        }
    }

    @Override
    public HomeViewComponent getComponent() {
        return component;
    }
}
