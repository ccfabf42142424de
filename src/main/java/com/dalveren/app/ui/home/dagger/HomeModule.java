/*
 * Builds the home screen's TabController; the activity passed in must be a BaseActivity or the
 * cast throws ClassCastException.
 */
package com.dalveren.app.ui.home.dagger;

import android.app.Activity;

import com.dalveren.app.data.store.SettingConfigStore;
import com.dalveren.app.ui.base.BaseActivity;
import com.dalveren.app.ui.home.tabcontroller.TabController;

public class HomeModule {

	public TabController createTabController(Activity activity, SettingConfigStore settingConfigStore){
		return new TabController((BaseActivity) activity, settingConfigStore);
	}

}
