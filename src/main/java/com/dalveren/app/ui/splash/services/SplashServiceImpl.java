/*
 * Publishes the splash screen to other modules as an ARouter service at the path given on the
 * class. It returns intents or the target class for SplashActivity, and keeps one weakly held
 * callback that showSplash runs while the callback is still reachable. It also hands out
 * IntentBuilder instances whose setters only record values until get() turns the non-default ones
 * into flags and extras.
 */
package com.dalveren.app.ui.splash.services;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dalveren.app.services.home.IHomeActivity;
import com.dalveren.app.ui.merchanthome.MerchantInfoHijacker;
import com.dalveren.app.ui.splash.SplashActivity;
import com.dalveren.core.services.ISplashActivity;
import com.dalveren.core.services.SimpleCallback;
import com.dalveren.navigator.routing.BaseRoute;

import java.lang.ref.WeakReference;

@Route(path = "/splash/SplashActivityImpl")
public class SplashServiceImpl implements ISplashActivity {

  /**
   * Weak, so a callback whose owner has been collected is skipped. addCallback replaces any
   * earlier callback, and showSplash does nothing if none was added or it is gone.
   */
  public WeakReference<SimpleCallback> serviceRef;

  @Override
  public Intent getSplashIntent(@NonNull Context context) {
    return new Intent(context, SplashActivity.class);
  }

  /**
   * Nothing is prepared here, so the other methods do not depend on init being called first.
   */
  @Override
  public void init(Context context) {

  }

  @Override
  public void showSplash() {
    SimpleCallback callback = serviceRef != null ? serviceRef.get() : null;
    if (callback != null) {
      callback.execute();
    }
  }

  @Override
  public BaseRoute getRouter() {
    return new MerchantInfoHijacker();
  }

  @Override
  public void addCallback(@NonNull SimpleCallback simpleCallback) {
    serviceRef = new WeakReference<>(simpleCallback);
  }

  @Override
  public Class<? extends Activity> getTargetActivity() {
    return SplashActivity.class;
  }

  @Override
  public ISplashActivity.SplashIntentBuilder intentBuilderFrom(Activity activity) {
    return new IntentBuilder(activity);
  }

  @Override
  public ISplashActivity.SplashIntentBuilder intentBuilder(Context context) {
    return new IntentBuilder(context);
  }

  /**
   * Setter names do not match the stored fields: setAction fills tabId, setAnimated fills
   * resetLocale, setData fills redirect, setRequestCode fills notiTaskId and setExtra fills
   * httpUrl.
   */
  public static class IntentBuilder implements ISplashActivity.SplashIntentBuilder {
    public final Context context;
    public String tabId;
    public int flags;
    public int notiTaskId;
    /**
     * Boxed so an unset value (null) adds no extra, while an explicit false is still sent.
     */
    public Boolean resetLocale;
    public String redirect;
    public String httpUrl;

    public IntentBuilder(Context context) {
      this.context = context;
    }

    @Override
    public ISplashActivity.SplashIntentBuilder setAction(String action) {
      // tab id
      tabId = action;
      return this;
    }

    @Override
    public ISplashActivity.SplashIntentBuilder setFlags(int flag) {
      flags = flag;
      return this;
    }

    @Override
    public ISplashActivity.SplashIntentBuilder setAnimated(boolean animated) {
      resetLocale = animated;
      return this;
    }

    @Override
    public ISplashActivity.SplashIntentBuilder setData(String data) {
      redirect = data;
      return this;
    }

    @Override
    public ISplashActivity.SplashIntentBuilder setRequestCode(int requestCode) {
      notiTaskId = requestCode;
      return this;
    }

    @Override
    public ISplashActivity.SplashIntentBuilder setExtra(String extra) {
      httpUrl = extra;
      return this;
    }

    @Override
    public Intent get() {
      // A null context yields null rather than an intent, so callers must check the result.
      if (context == null) {
        return null;
      }
      Intent intent = new Intent(context, SplashActivity.class);
      // Without the home activity service the extras are left out
      IHomeActivity homeActivity = ARouter.getInstance().navigation(IHomeActivity.class);
      // Flags are skipped on this path as well, so the caller gets a bare SplashActivity intent.
      if (homeActivity == null) {
        return intent;
      }

      // Zero counts as unset for both flags and notiTaskId, so a task id of 0 is never sent;
      // setFlags replaces any flags already on the intent.
      if (flags != 0) {
        intent.setFlags(flags);
      }

      if (notiTaskId != 0) {
        intent.putExtra("notiTaskId", notiTaskId);
      }

      // TextUtils.isEmpty treats null and an empty string alike, so neither one adds an extra.
      if (!TextUtils.isEmpty(tabId)) {
        intent.putExtra("tabId", tabId);
      }
      if (!TextUtils.isEmpty(redirect)) {
        intent.putExtra("redirect", redirect);
      }
      if (!TextUtils.isEmpty(httpUrl)) {
        // The extra key is spelled httpURL, unlike the field name, so readers must use that exact
        // key.
        intent.putExtra("httpURL", httpUrl);
      }
      if (resetLocale != null) {
        intent.putExtra("resetLocale", resetLocale.booleanValue());
      }
      return intent;
    }
  }


}
