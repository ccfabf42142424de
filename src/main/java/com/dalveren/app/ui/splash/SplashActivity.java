/*
 * Hosts the splash screen and shows one of two fragments: merchant home when the launching intent
 * carries extra_goto_merchant_home=true, otherwise the routing splash fragment. Routing code may
 * replace the activity's intent and call gotoMerchantHome. That call either swaps in merchant home
 * or runs handlePopPage, which finishes at once or waits for the React SDK to be ready. When the
 * SDK is ready, jumpToHome opens the home activity.
 */
package com.dalveren.app.ui.splash;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalveren.app.application.AppTrace;
import com.dalveren.app.data.StoreDetailRepo;
import com.dalveren.app.services.kyc.IKycTracking;
import com.dalveren.app.tracking.performance.StarterTmsPerformanceTracker;
import com.dalveren.app.ui.base.BetterBaseActivity;
import com.dalveren.app.ui.merchanthome.MerchantHomeFragment;
import com.dalveren.core.services.IHomeIntent;
import com.dalveren.log.LogUtil;
import com.dalveren.react.sdk.ReactSDK;
import com.dalveren.splash.SplashIds;
import com.dalveren.splash.SplashLayouts;
import com.dalveren.splash.SplashStyles;

public class SplashActivity extends BetterBaseActivity {

  @Override
  @SuppressLint("InflateParams")
  public View inflateBindingView(Bundle savedInstanceState) {
    return getLayoutInflater().inflate(SplashLayouts.activitySplash, null);
  }

  @Override
  public void onContentReady(Bundle savedInstanceState) {
    super.onContentReady(savedInstanceState);
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    // The choice uses the intent at creation time; onCreate has already applied the matching theme
    // for the merchant home case.
    Fragment fragment = shouldGotoMerchantHome() ? new MerchantHomeFragment(this)
        : new SplashFragment(this);
    transaction.add(SplashIds.fragmentContainer, fragment);
    transaction.commit();
  }

  public void gotoMerchantHome() {
    // Stops all work once the activity is finishing or destroyed, so no fragment is added to a
    // dying activity.
    if (isDestroyed() || isFinishing()) {
      LogUtil.info("SplashActivity", "gotoMerchantHome: isDestroyed");
      return;
    }
    // When store details need no fetch, the merchant home fragment is skipped and the pop-or-wait
    // step runs instead.
    if (!StoreDetailRepo.needFetchStoreDetail()) {
      handlePopPage();
      return;
    }
    LogUtil.info("SplashActivity", "gotoMerchantHome");
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    MerchantHomeFragment fragment = new MerchantHomeFragment(this);
    transaction.replace(SplashIds.fragmentContainer, fragment);
    // Allowing state loss lets the replace go through even after the activity's state has been
    // saved, where a plain commit would throw.
    transaction.commitAllowingStateLoss();
  }

  public final boolean shouldGotoMerchantHome() {
    Intent intent = getIntent();
    if (intent != null && intent.hasExtra("extra_goto_merchant_home")) {
      return intent.getBooleanExtra("extra_goto_merchant_home", false);
    }
    return false;
  }

  public final void jumpToHome() {
    LogUtil.info("SplashActivity", "jumpToHome");
    StarterTmsPerformanceTracker.getInstance().markSplashEnd();
    // The home activity class is resolved at run time through the ARouter service, and every extra
    // of the current intent is forwarded to it.
    Class<?> homeActivityClass = ARouter.getInstance()
        .navigation(IHomeIntent.class).getTargetActivity();
    Intent intent = new Intent(this, homeActivityClass);
    Intent activityIntent = getIntent();
    if (activityIntent != null && activityIntent.getExtras() != null) {
      intent.putExtras(activityIntent.getExtras());
    }
    startActivity(intent);
    finish();
  }

  public void handlePopPage() {
    Intent intent = getIntent();
    // popPage counts as true only when the extra is present and set to true.
    boolean popPage = intent != null && intent.hasExtra("popPage") && intent.getBooleanExtra("popPage", false);
    LogUtil.infoFormatted("SplashActivity", "onCreate: popPage=%b", popPage);

    AppTrace.Companion.onSplashReady();

    // if popPage=true, then pop to the previous activity.
    if (popPage) {
      finish();
    } else {
      // The activity stays on screen until the SDK calls the listener, which leads to jumpToHome.
      ReactSDK.INSTANCE.addInitListener(new ReactInitListener(this));
    }
  }

  @Override
  public boolean isValid() {
    return false;
  }

  @Override
  public void lockOrientation() {
  }

  @Override
  public boolean needFetchAnyDialog() {
    return false;
  }

  @Override
  public void onBackPressed() {
    // Back navigation is ignored on the splash screen.
  }

  @Override
  public void finish() {
    super.finish();
    // Zero animation resources remove the exit transition for each finish of this activity.
    overridePendingTransition(0, 0);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    StarterTmsPerformanceTracker.getInstance().markHomeRenderStart();
    LogUtil.info("SplashActivity", "onCreate, savedInstanceState=" + savedInstanceState);
    boolean gotoMerchantHome = shouldGotoMerchantHome();
    LogUtil.info("SplashActivity", "onCreate: gotoMerchantHome=" + gotoMerchantHome);
    AppTrace.Companion.getInstance().onSplashCreate();
    // The theme must be set before super.onCreate so it applies when the content view is inflated;
    // a failure is only logged.
    if (gotoMerchantHome) {
      try {
        setTheme(SplashStyles.merchantHomeTheme);
      } catch (Throwable error) {
        LogUtil.logException("SplashActivity", error);
      }
    }
    super.onCreate(savedInstanceState);
    ARouter.getInstance().navigation(IKycTracking.class).trackDialogShown();
  }

  @Override
  public void onSaveInstanceState(@NonNull Bundle outState) {
    // A fresh bundle goes to the superclass instead of outState, so whatever the superclass saves
    // is discarded.
    super.onSaveInstanceState(new Bundle());
  }

  public static void jumpToHomeOnReady(SplashActivity activity) {
    activity.jumpToHome();
  }

}
