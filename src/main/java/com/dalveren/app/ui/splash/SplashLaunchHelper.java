/*
 * Decides where the app goes after the splash screen and handles install referrer deep links.
 * routeOnLaunch checks login state in a fixed order. routeToTutorial serves new users: it shows
 * the tutorial or, when a referrer holds a valid deep link, opens home with it. The referrer comes
 * from a stored static value or an asynchronous referrer connection, and the paths check the
 * shared flags hasHandledReferrer and activityResumed before redirecting. parseReferrer alone
 * decides whether a referrer string is usable.
 */
package com.dalveren.app.ui.splash;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.appuser.UserInfo;
import com.dalveren.app.data.store.LoginStore;
import com.dalveren.app.tracking.performance.FoodPerformanceTracker;
import com.dalveren.app.tracking.pushnotification.PushNotificationHelper;
import com.dalveren.app.util.ShopeeInstallReceiver;
import com.dalveren.app.util.Navigator;
import com.dalveren.app.util.ActivityLauncher;
import com.dalveren.app.util.client.WebIntentProvider;
import com.dalveren.core.services.IHomeIntent;
import com.dalveren.core.services.IScheme;
import com.dalveren.log.LogUtil;
import com.dalveren.navigator.NavigationPath;

import java.util.HashMap;
import java.util.Map;

public class SplashLaunchHelper {

  public final SplashActivity activity;
  public final Navigator tutorialNavigator;
  public final LoginStore userStore;
  /**
   * Set by routeToTutorial and redirectWithReferrer; once true, routeToTutorial skips its own
   * referrer check.
   */
  public boolean hasHandledReferrer;
  /**
   * Set by redirectWithStoredReferrer; once true, redirectWithReferrer does nothing.
   */
  public boolean activityResumed;

  public SplashLaunchHelper(SplashActivity activity, LoginStore userStore, Navigator tutorialNavigator) {
    this.activity = activity;
    this.userStore = userStore;
    this.tutorialNavigator = tutorialNavigator;
    this.hasHandledReferrer = false;
    this.activityResumed = false;
  }

  public final boolean handleRedirect(@NonNull Intent intent) {
    // Returns true only when the redirect extra starts with home?apprl=; then the rest is opened
    // as a scheme and the activity finishes.
    if (intent.hasExtra("redirect")) {
      String redirect = intent.getStringExtra("redirect");
      if (TextUtils.isEmpty(redirect)) {
        return false;
      } else {
        if (redirect.startsWith("home?apprl=")) {
          // The prefix home?apprl= has 11 characters, so for home?apprl=abc the URL-decoded form
          // of abc is opened.
          String schemeUrl = ActivityLauncher.decodeUrl(redirect.substring(11));
          IScheme schemeHelper = ARouter.getInstance().navigation(IScheme.class);
          schemeHelper.openScheme(activity, schemeUrl);
          activity.finish();
          return true;
        } else {
          return false;
        }
      }
    } else {
      return false;
    }
  }

  public final void readInstallReferrer(InstallReferrerClient client) throws RemoteException {
    ReferrerDetails referrerDetails = client.getInstallReferrer();
    String referrer = referrerDetails.getInstallReferrer();
    // The referrer is stored and followed only if it parses to a deep link; the connection is
    // closed afterwards on the normal path.
    if (parseReferrer(referrer) != null) {
      ShopeeInstallReceiver.installReferrer = referrer;
      redirectWithReferrer(referrer);
    }
    client.endConnection();
  }

  public void redirectWithStoredReferrer() {
    // Set first, so a later asynchronous referrer result is ignored by redirectWithReferrer.
    activityResumed = true;
    String link = parseReferrer(ShopeeInstallReceiver.installReferrer);
    if (!TextUtils.isEmpty(link)) {
      // Later splash routing then treats the user as having seen the tutorial.
      userStore.markTutorialSeen();

      IHomeIntent.IntentBuilder builder = ARouter.getInstance().navigation(IHomeIntent.class)
          .intentBuilder(ShopeeApplication.get());
      builder.setData(link + "&indicator=threeDots");
      Intent intent = builder.get();
      activity.startActivity(intent);
    }
    //RequestPermission.
    requestPhoneStatePermission();
  }

  public void redirectWithReferrer(String referrer) {
    // Flagged as handled even when the redirect is then skipped, so routeToTutorial will not also
    // act on a referrer.
    hasHandledReferrer = true;
    if (activityResumed) {
      // The stored referrer has already been handled
      return;
    }
    String link = parseReferrer(referrer);
    if (!TextUtils.isEmpty(link)) {
      userStore.markTutorialSeen();

      IHomeIntent.IntentBuilder builder = ARouter.getInstance().navigation(IHomeIntent.class)
          .intentBuilder(ShopeeApplication.get());
      builder.setData(link + "&indicator=threeDots");
      Intent intent = builder.get();
      activity.startActivity(intent);
    }
  }

  public String parseReferrer(String install_referrer) {
    if (TextUtils.isEmpty(install_referrer)) {
      return null;
    }
    try {
      String encoded_deep_link = ActivityLauncher.decodeUrl(install_referrer);
      Map<String, String> url_params = new HashMap<>();
      ActivityLauncher.parseQueryParams(encoded_deep_link, url_params);

      if (url_params.containsKey("af_sub1")) {

        String link = new String(Base64.decode(url_params.get("af_sub1"), Base64.DEFAULT));
        Map<String, String> deepLinkParams = new HashMap<>();
        // Only the text between the first and second ? is read as the deep link's query.
        String[] common_separated_deep_link = link.split("\\?");
        if (common_separated_deep_link.length < 2) {
          return null;
        }
        String deepLink = common_separated_deep_link[1];

        ActivityLauncher.parseQueryParams(deepLink, deepLinkParams);

        if (deepLinkParams.containsKey("version")) {
          try {
            // A non-numeric version throws, is ignored and falls through to null.
            Integer version = Integer.parseInt(deepLinkParams.get("version"));

            if (version == 1) {
              return link; // matched, return the link
            }

          } catch (Exception ignored) {}
        }
      }
    } catch (Throwable t) {}
    return null;
  }

  public final void requestPhoneStatePermission() {
    int permission = Build.VERSION.SDK_INT;
    // Runtime permission requests exist only from API 23; older versions grant permissions at
    // install.
    if (permission >= Build.VERSION_CODES.M) {
      int status = ContextCompat.checkSelfPermission(activity,
          Manifest.permission.READ_PHONE_STATE);

      if (status != PackageManager.PERMISSION_GRANTED) {
        String[] PERMISSIONS = {
            Manifest.permission.READ_PHONE_STATE
        };
        ActivityCompat.requestPermissions(activity, PERMISSIONS, 0);
      }
    }
  }

  /**
   * Does nothing when requireLogin is false. Otherwise the first matching check wins, in order:
   * isLoggedIn, a pending verify session URL, a ToC login, and finally the login page.
   */
  public void routeOnLaunch(Intent intent, boolean requireLogin) {
    UserInfo userInfo = userStore.getUserInfo();
    if (requireLogin) {
      if (userInfo.isLoggedIn()) {
        LogUtil.info("SplashLaunchHelper", "requireLogin: goto merchant home page");

        FoodPerformanceTracker.INSTANCE.recordOpenByPushIntent(intent);
        // The activity's intent is replaced because gotoMerchantHome and handlePopPage read it;
        // popPage false makes handlePopPage wait for the React SDK instead of finishing.
        Intent wrapIntent = new Intent();
        wrapIntent.putExtras(intent);
        wrapIntent.putExtra("popPage", false);
        wrapIntent.putExtra("fromSplash", true);
        activity.setIntent(wrapIntent);
        activity.gotoMerchantHome();
      } else if (userStore.hasVerifySessionUrl()) {
        LogUtil.info("SplashLaunchHelper", "requireLogin: hasVerifySessionUrl");
        String verifySessionUrl = userStore.getVerifySessionUrl();
        LogUtil.debug("SplashLaunchHelper",
            "requireLogin:verifySessionUrl=" + verifySessionUrl);
        Intent toVerifySessionIntent = WebIntentProvider.Companion
            .createLoginIntent(activity, verifySessionUrl);
        // Cleared before the web login starts, so the same URL is used only once.
        userStore.setVerifySessionUrl(null);
        activity.startActivity(toVerifySessionIntent);
        activity.finish();
      } else if (userInfo.isToCLoggedIn()) {
        // A handled home?apprl= redirect has already finished the activity; the push click is
        // tracked only for intents from a notification.
        if (handleRedirect(intent)) {
          if (intent.getBooleanExtra("KEY_FROM_NOTI", false)) {
            int pushNotiCode = intent.getIntExtra("KEY_PUSH_NOTI_CODE", -1);
            String pushNotiParams = intent.getStringExtra("KEY_PUSH_NOTI_PARAMS");
            long receivedTime = intent.getLongExtra("KEY_RECEIVED_TIME", -1);
            String traceId = intent.getStringExtra("KEY_PUSH_TRACE_ID");
            String extraInfo = intent.getStringExtra("redirect");
            PushNotificationHelper.trackNotificationClick(activity.getBiTrackerV3(), extraInfo, pushNotiCode,
                pushNotiParams, receivedTime, traceId);
          }
        } else {
          LogUtil.info("SplashLaunchHelper", "requireLogin: toc log in ");
          // Without a usable redirect, the TOC_LOGIN event is posted and this activity stays open.
          ShopeeApplication.get().getComponent().dataEventBus()
              .post("TOC_LOGIN", new com.ixtefen.android.appkit.eventbus.Event());
        }
      } else {
        LogUtil.info("SplashLaunchHelper", "requireLogin: goto login page");
        ShopeeApplication.get().getComponent().navigator().push(activity,
            NavigationPath.fromRoute("/n/LOGIN"));
        activity.finish();
      }
    }
  }

  public void routeToTutorial(boolean needUserComponent) {
    LogUtil.info("SplashLaunchHelper", "requireTutorial: in");
    // Only users who have not seen the tutorial are handled, and only when needUserComponent is
    // true.
    if (!userStore.hasSeenTutorial() && needUserComponent) {
      //now the user is a new user
      if (TextUtils.isEmpty(ShopeeInstallReceiver.installReferrer)) {
        LogUtil.info("SplashLaunchHelper", "setupGooglePlayReferrerApi");
        // The lookup is asynchronous, so its result arrives later through redirectWithReferrer;
        // the check below uses whatever referrer is stored now.
        setupInstallReferrer(activity);
      }
      // Runs at most once per helper, since the flag is set before the referrer is read.
      if (!activity.isFinishing() && !hasHandledReferrer) {
        hasHandledReferrer = true;
        String link = parseReferrer(ShopeeInstallReceiver.installReferrer);
        if (TextUtils.isEmpty(link)) {
          LogUtil.info("SplashLaunchHelper", "goto Tutorial");
          tutorialNavigator.showTutorial();
        } else {
          LogUtil.info("SplashLaunchHelper", "ref is not empty , need redirect");
          if (!TextUtils.isEmpty(link)) {
            userStore.markTutorialSeen();
            IHomeIntent.IntentBuilder builder = ARouter.getInstance().navigation(IHomeIntent.class)
                .intentBuilder(ShopeeApplication.get());
            builder.setData(link + "&indicator=splash");
            Intent intent = builder.get();
            activity.startActivity(intent);
          }
        }
      } else {
        LogUtil.info("SplashLaunchHelper", "splash activity finishing");
      }
    } else {
      LogUtil.info("SplashLaunchHelper", "requireLogin: seen tutorial");
    }
  }

  public final void setupInstallReferrer(final Activity activity) {
    try {
      // A one-element array lets the anonymous listener reach the client, because captured locals
      // must be effectively final.
      final InstallReferrerClient[] client = new InstallReferrerClient[1];
      client[0] = InstallReferrerClient.newBuilder(activity).build();
      client[0].startConnection(new InstallReferrerStateListener() {
        @Override
        public void onInstallReferrerSetupFinished(int responseCode) {
          // OK reads the referrer, FEATURE_NOT_SUPPORTED and SERVICE_UNAVAILABLE close the
          // connection, and any other response code is ignored.
          switch (responseCode) {
            case InstallReferrerClient.InstallReferrerResponse.OK:
              try {
                handleReferrerClient(SplashLaunchHelper.this, client[0]);
              } catch (Throwable e) {
                LogUtil.logException("SplashLaunchHelper", e);
              }
              break;
            case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
            case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
              try {
                client[0].endConnection();
              } catch (Throwable e) {
                LogUtil.logException("SplashLaunchHelper", e);
              }
              break;
          }
        }

        @Override
        public void onInstallReferrerServiceDisconnected() {
          // disconnect
        }
      });
    } catch (Throwable e) {
      LogUtil.logException("SplashLaunchHelper", e);
    }
  }

  /**
   * Static bridge the anonymous listener uses to reach readInstallReferrer.
   */
  public static void handleReferrerClient(SplashLaunchHelper mSplashLaunchHelper,
      InstallReferrerClient client) throws RemoteException {
    mSplashLaunchHelper.readInstallReferrer(client);
  }

}
