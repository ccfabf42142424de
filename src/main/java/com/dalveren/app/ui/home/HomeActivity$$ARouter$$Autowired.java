/*
 * Copies intent extras into the matching fields of a HomeActivity, and looks up a
 * SerializationService through ARouter before doing so. When an extra is absent, each field keeps
 * its current value. String fields are also guarded against a missing extras bundle; int and
 * boolean fields are read with the intent's typed getters, using the field as the default.
 */
package com.dalveren.app.ui.home;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HomeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HomeActivity substitute = (HomeActivity)target;
    // With no extras bundle, all three string fields keep their values. getString with the field
    // as its default does the same when only that one key is missing.
    substitute.tabId = substitute.getIntent().getExtras() == null ? substitute.tabId : substitute.getIntent().getExtras().getString("tabId", substitute.tabId);
    substitute.redirectUrl = substitute.getIntent().getExtras() == null ? substitute.redirectUrl : substitute.getIntent().getExtras().getString("redirect", substitute.redirectUrl);
    substitute.httpUrl = substitute.getIntent().getExtras() == null ? substitute.httpUrl : substitute.getIntent().getExtras().getString("httpURL", substitute.httpUrl);
    substitute.notiTaskId = substitute.getIntent().getIntExtra("notiTaskId", substitute.notiTaskId);
    substitute.resetLocale = substitute.getIntent().getBooleanExtra("resetLocale", substitute.resetLocale);
    substitute.resetHomeView = substitute.getIntent().getBooleanExtra("reset_home_view", substitute.resetHomeView);

  }
}
