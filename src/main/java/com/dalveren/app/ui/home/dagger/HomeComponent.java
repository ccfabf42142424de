/*
 * Declares injection of the home activity and home view, on top of what HomeViewComponent
 * declares.
 */
package com.dalveren.app.ui.home.dagger;

import com.dalveren.app.ui.home.HomeActivity;
import com.dalveren.app.ui.home.HomeViewComponent;
import com.dalveren.app.ui.home.HomeView;

public interface HomeComponent extends HomeViewComponent {

	void injectHomeScreen(HomeActivity activity);

	void injectHomeTab(HomeView view);

}
