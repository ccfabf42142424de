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

}
