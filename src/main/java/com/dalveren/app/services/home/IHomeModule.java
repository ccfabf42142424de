package com.dalveren.app.services.home;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.dalveren.app.apprl.routes.base.HijackRoute;

/**
 * ARouter provider; callers get it by interface type.
 */
public interface IHomeModule extends IProvider {
    String convertUrl(String oaRouterUrl);

    boolean isEnabled();

    HijackRoute getHijackRoute();

    /**
     * Shows content as a tip on the bottom-bar tab named by tabBarPath; bizKey names the tip, and
     * with onlyShowOnce a tip already shown for that key is not shown again.
     */
    void showTabBarTip(String tabBarPath, String content, String bizKey, boolean onlyShowOnce);

}
