/*
 * ARouter-registered home module service whose methods pass through to home handlers. It reports
 * whether web search is active, supplies the main page hijack route, and converts install referrer
 * data through StoreLaunchHandler. It also shows tab bar tips on the live home activity.
 */
package com.dalveren.app.ui.home.services;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dalveren.app.apprl.routes.base.HijackRoute;
import com.dalveren.app.services.home.IHomeActivity;
import com.dalveren.app.services.home.IHomeModule;
import com.dalveren.app.ui.home.HomeActivity;
import com.dalveren.app.ui.home.handler.StoreLaunchHandler;
import com.dalveren.app.ui.home.handler.WebSearchHandler;
import com.dalveren.app.ui.home.router.MainPageRoute;
import com.dalveren.log.LogUtil;
import com.dalveren.network.task.TaskHandlers;

@Route(path = "/home/HomeModuleImpl")
public class HomeModuleImpl implements IHomeModule {

    @Override
    public void init(Context c){}

    @Override
    public boolean isEnabled() {
        LogUtil.debug("HomeModuleImpl", "iswebSearchHandlerStartSearch: ");
        // Reads a static flag on WebSearchHandler, so the answer reflects the search state last
        // recorded there, not any state of this object.
        return WebSearchHandler.searchActive;
    }

    @Override
    public HijackRoute getHijackRoute() {
        // A new route object is created on each call.
        return new MainPageRoute();
    }

    @Override
    public String convertUrl(String data){
        LogUtil.debug("HomeModuleImpl", "parseAppRoute: ");
        return StoreLaunchHandler.parseInstallRef(data);
    }

    @Override
    public void showTabBarTip(String tabBarPath, String content, String bizKey, boolean onlyShowOnce) {
        // Callers may be on a worker thread; the tip is a view, so it is shown on the main thread,
        // on the home screen's tooltip handler. Without a home screen nothing is shown.
        TaskHandlers.postMain(() -> {
            // The home activity is looked up inside the posted task, at run time rather than when
            // the tip was requested.
            Activity activity = ARouter.getInstance().navigation(IHomeActivity.class).getActivity();
            // The tooltip handler can be unset even on the home screen, and then the request is
            // dropped as well.
            if (activity instanceof HomeActivity && ((HomeActivity) activity).tooltipHandler != null) {
                ((HomeActivity) activity).tooltipHandler.showTabBarTip(tabBarPath, content, bizKey, onlyShowOnce);
            }
        });
    }
}
