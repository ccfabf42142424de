/*
 * Developer settings screen built as a scrollable view. Its actions switch server environments,
 * change cache and user settings, open debug screens, and restart the app or its React Native
 * runtime. The store, navigator and presenter fields are filled during construction by the
 * component that the host context provides. A subclass assigns the widget fields after the layout
 * is inflated. bindSettings then fills the widgets from the stores and attaches the presenter, so
 * it can only run once both sets of fields exist.
 */
package com.dalveren.app.ui.setting.ForbiddenZone;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.devspark.robototextview.widget.RobotoTextView;
import com.dalveren.app.AppStrings;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.data.store.ForbiddenZoneStore;
import com.dalveren.app.data.store.LoginStore;
import com.dalveren.app.data.store.SettingConfigStore;
import com.dalveren.app.manager.ToastManager;
import com.dalveren.app.services.react.IReact;
import com.dalveren.app.services.react.IReactApplication;
import com.dalveren.app.services.web.IWebPageActivity2_;
import com.dalveren.app.ui.common.LoadingOverlay;
import com.dalveren.app.ui.setting.ForbiddenZone.performance.PerformanceActivity_;
import com.dalveren.app.ui.setting.SettingComponent;
import com.dalveren.app.ui.setting.cell.SettingCellView;
import com.dalveren.app.ui.setting.contextualizeForbiddenZone.EnvironmentSummary;
import com.dalveren.app.ui.setting.contextualizeForbiddenZone.helper.ContextualizeForbiddenHelper;
import com.dalveren.app.util.AppCoordinator;
import com.dalveren.app.util.ComponentProvider;
import com.dalveren.app.util.NavigationUtils;
import com.dalveren.app.util.ViewLifecycleObserver;
import com.dalveren.app.control.AppControl;
import com.dalveren.core.services.IApmDebugView;
import com.dalveren.materialdialogs.MaterialDialog;
import com.dalveren.navigator.NavigationPath;
import com.dalveren.navigator.Navigator;
import com.dalveren.react.sdk.ReactSDK;

public class ForbiddenZoneView4 extends ScrollView {
  public ForbiddenZoneStore userStore;
  public LoadingOverlay progressHelper;
  public ViewLifecycleObserver networkMonitor;
  /**
   * environmentStore and cacheStore are both LoginStore references set by separate injector calls.
   * Environment, custom server and mock-login values are read from the first; aggressive cache
   * values are read and written through the second.
   */
  public LoginStore environmentStore;
  public Activity hostActivity;
  public Navigator navigator;
  public ForbiddenPresenter presenter;
  public AppCoordinator appConfig;
  public SettingConfigStore settingConfigStore;
  public LoginStore cacheStore;

  public EditText navPathInput;
  public EditText webUrlInput;
  public EditText userIdInput;
  public TextView environmentLabel;
  public TextView reactNativeLabel;
  public TextView summaryLabel;
  public SettingCellView lockedCell;
  public SettingCellView reactCell;
  public RobotoTextView debugLabel;
  public RobotoTextView apmDebugLabel;
  public RobotoTextView logoutLabel;
  /**
   * The order of these options is fixed: showCacheDialog relies on indexes 0, 1 and 2 both to
   * preselect a row and to choose the stored mode.
   */
  public CharSequence[] cacheOptions;

  /**
   * The context must implement ComponentProvider and return a SettingComponent, or the casts throw
   * ClassCastException. The component is asked to inject this view before any click handler can
   * run.
   */
  public ForbiddenZoneView4(Context context) {
    super(context);
    this.cacheOptions = new CharSequence[] {"Enable", "Disable", "Use CCMS"};
    ((SettingComponent) ((ComponentProvider) context).getComponent()).injectForbiddenContent(this);
  }

  /**
   * Looks up the React application service through ARouter on every call and destroys it. The
   * reload and reset actions reach this after showing the loading overlay.
   */
  public final void destroyReactApp() {
    ARouter.getInstance().navigation(IReactApplication.class).destroy();
  }

  public final void openReactModule(String string) {
    IReactApplication reactApplication = ARouter.getInstance().navigation(IReactApplication.class);
    Intent intent =
        reactApplication.getRnIntentByModuleName(getContext(), string, null, false);
    // setFlags replaces any flags the returned intent already had with this fixed value, before
    // the intent is started from the view's context.
    intent.setFlags(268435456);
    getContext().startActivity(intent);
  }

  public void openForbiddenZone() {
    ForbiddenZoneActivity_.intentBuilder(getContext()).start();
  }

  public void openForbiddenZoneHome() {
    openReactModule("@shopee-rn/forbidden-zone-tools/FORBIDDEN_ZONE_HOME");
  }

  public void openReactSettings() {
    MoreReactNativeSettingsActivity.start(getContext());
  }

  public void openBundleList() {
    // The bundle list and router list are opened by route string through the injected navigator,
    // using the host activity rather than the view's context.
    this.navigator.push(this.hostActivity, NavigationPath.fromRoute("rn/FORBIDDEN_ZONE_BUNDLE_LIST"));
  }

  public void openDebugActivity() {
    ReactSDK.INSTANCE.openDebugActivity(this.hostActivity);
  }

  /**
   * Clears the React cache first, then shows the loading overlay through dismissDialog, then
   * destroys the React application 2000 ms later via the view's message queue. resetReactApp does
   * the same, but without clearing the cache or waiting.
   */
  public void reloadReactApp() {
    ARouter.getInstance().navigation(IReact.class).clearCache();
    dismissDialog();
    postDelayed(new Runnable() {
      public void run() {
        ForbiddenZoneView4.this.destroyReactApp();
      }
    }, 2000);
  }

  public void resetReactApp() {
    dismissDialog();
    destroyReactApp();
  }

  /**
   * Counterpart to dismissDialog, which shows this same overlay.
   */
  public void hideProgress() {
    this.progressHelper.hide();
  }

  public void showCacheDialog() {
    // Preselected row: the useCcmsAggressiveCache flag wins over the enabled flag. If it is true
    // the result is 2; otherwise enabled true gives 0 (Enable) and false gives 1 (Disable).
    int defaultPos = this.cacheStore.useCcmsAggressiveCache() ? 2 : this.cacheStore.isAggressiveCacheEnabled() ? 0 : 1;
    MaterialDialog.Builder cacheMode = new MaterialDialog.Builder(getContext());
    cacheMode.title("Aggressive Cache:");
    ((MaterialDialog.Builder) cacheMode.items(this.cacheOptions)).itemsCallbackSingleChoice(
        defaultPos, new MaterialDialog.ListCallbackSingleChoice() {
          @Override
          public boolean onSelection(
              MaterialDialog dialog, View view, int which, CharSequence selectedText) {
            // The stored mode values do not follow the order of the options
            if (which != 0) {
              // Mapping from option to stored mode: Enable (0) stores 1, Disable (1) stores 2, and
              // Use CCMS (2) stores 0. Any other index stores nothing.
              if (which != 1) {
                if (which == 2) {
                    ForbiddenZoneView4.this.cacheStore.setAggressiveCacheMode(0);
                }
              } else {
                  ForbiddenZoneView4.this.cacheStore.setAggressiveCacheMode(2);
              }
            } else {
                ForbiddenZoneView4.this.cacheStore.setAggressiveCacheMode(1);
            }

            return true;
          }
        });
    cacheMode.positiveText("Choose")
        .negativeText("Cancel")
        .show();
  }

  public void openRouterList() {
    this.navigator.push(this.hostActivity, NavigationPath.fromRoute("n/FZ_RouterList"));
  }

  public void createPost() {
    NavigationUtils.routeByName(this.hostActivity, "ShopeeFeedsCreatePost");
  }

  public void openDeviceInfo() {
    // Any exception from starting the device info screen is printed and swallowed, so the view
    // stays usable. The subclass override calls this method from a background thread.
    try {
      FZDeviceInfoServiceActivity_.intentBuilder(getContext()).start();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void logout3() {
    ShopeeApplication.get().logout();
  }

  /**
   * prepareRestart runs before either branch. Passing true signs the user out through the
   * application object; passing false restarts with false as the argument.
   */
  public void restartApp(boolean shouldRelogin) {
    AppControl.prepareRestart(getContext());
    ToastManager.getInstance().show("Please wait for app to restart");
    if (shouldRelogin) {
      ShopeeApplication.get().logout();
    } else {
      ShopeeApplication.restartApp(false);
    }
  }

  /**
   * Shows env as single-choice rows with checkedItem preselected. The callback fires only when a
   * different row is picked, and any tap closes the dialog. The picked index is passed on
   * unchanged, so callers must order env to match their ids.
   */
  public void showEnvironmentPicker(int checkedItem, ForbiddenZoneView5.ValueCallback2 callBack, String... env) {
    AlertDialog.Builder dialog = new AlertDialog.Builder(getContext());
    dialog.setTitle("Select Environment").setCancelable(true).setSingleChoiceItems(env, checkedItem, (selectedDialog, selectedIndex) -> {
        if (checkedItem != selectedIndex) {
            callBack.onResult(selectedIndex);
        }
        selectedDialog.dismiss();
    })
        .show();
  }

  /**
   * Hands the picked index, together with the environment store, to the helper that resets and
   * restarts.
   */
  private void onEnvironmentSelected(final int newEnvId) {
    ContextualizeForbiddenHelper.INSTANCE.resetAndRestart(getContext(), this.environmentStore, newEnvId);
  }

  /**
   * Turns the custom server off and blanks its URL, so bindSettings will show the named
   * environment instead of Custom. It then shows the overlay and destroys the React application
   * after 2000 ms.
   */
  public void resetAndRestart(String url) {
    this.environmentStore.setCustomServerEnabled(false);
    this.environmentStore.setCustomServerUrl("");
    dismissDialog();
    postDelayed(new Runnable() {
      public void run() {
        ForbiddenZoneView4.this.destroyReactApp();
      }
    }, 2000);
  }

  /**
   * Stores the field text unchanged, including an empty string, then restarts without signing out.
   */
  public void applyUserId() {
    String userId = this.userIdInput.getText().toString();
    this.userStore.setCustomUserId(userId);
      restartApp(false);
  }

  public void openPerformance() {
    PerformanceActivity_.createBuilder(this.getContext()).start();
  }

  public void chooseEnvironment() {
    // Names are ordered by id (Test 0, Staging 1, Live 2, UAT 3), the same mapping bindSettings
    // uses for the label. The current id is preselected.
    this.showEnvironmentPicker(this.environmentStore.getEnvironmentId(), this::onEnvironmentSelected, "Test", "Staging", "Live", "UAT");
  }

  public void openNavigationPath() {
    // The typed text is used directly as a route, with no check.
    String pathname = this.navPathInput.getText().toString();
    this.navigator.push(this.hostActivity, NavigationPath.fromRoute(pathname));
  }

  /**
   * Returns without touching the label when no APM debug view service is registered.
   */
  public void toggleApmDebugView() {
    IApmDebugView apmDebugView = ARouter.getInstance().navigation(IApmDebugView.class);
    if (apmDebugView == null) {
      return;
    }
    if (apmDebugView.isDebugViewShown()) {
      this.apmDebugLabel.setText(AppStrings.apmDebugHiddenLabel);
      apmDebugView.showDebugView();
    } else {
      this.apmDebugLabel.setText(AppStrings.apmDebugShownLabel);
      Context context = this.getContext();
      // Attaching needs an Activity; with any other context type, only the label changes.
      if (context instanceof Activity) {
        apmDebugView.attachToActivity((Activity) context);
      }
    }
  }

  /**
   * Call only after the widget fields are assigned and the stores injected; the subclass calls it
   * at the end of onViewChanged. It first links the presenter to this view and the lifecycle
   * observer to the presenter.
   */
  public void bindSettings() {
    this.presenter.attach(this);
    this.networkMonitor.attach(this.presenter);

    String envName = "";
    String envStoreName = this.environmentStore.getCustomServerUrl();
    // A non-empty custom server URL takes priority and shows Custom. Otherwise the id picks the
    // name: for example, 2 gives Live, and any id outside 0 to 3 leaves the label empty.
    if (TextUtils.isEmpty(envStoreName)) {
      int id = this.environmentStore.getEnvironmentId();
      switch (id) {
        case 0:
          envName = "Test";
          break;

        case 1:
          envName = "Staging";
          break;

        case 2:
          envName = "Live";
          break;

        case 3:
          envName = "UAT";
          break;

        default:
          envName = "";
          break;
      }
    } else {
      envName = "Custom";
    }

    this.reactNativeLabel.setText(String.format("REACT NATIVE (%s)", "null"));
    this.summaryLabel.setText(EnvironmentSummary.INSTANCE.format(this.environmentStore));
    this.environmentLabel.setText(envName);

    // The locked cell is always shown as checked and cannot be toggled.
    this.lockedCell.setChecked(true);
    this.lockedCell.setViewEnabled(false);

    // The React cell starts from whether React is running. Each checkbox click sets React debug
    // mode to the cell's checked state at the time of the click.
    this.reactCell.setChecked(ARouter.getInstance().navigation(IReact.class).isRunning());
    this.reactCell.setCheckboxOnClickListener(this::onReactCheckboxClick);

    this.userIdInput.setText(this.userStore.getCustomUserId());

    // The mock login entry is visible only while mock login is enabled in the environment store.
    if (this.environmentStore.isMockLoginEnabled()) {
      this.debugLabel.setVisibility(View.VISIBLE);
    } else {
      this.debugLabel.setVisibility(View.GONE);
    }

    // The APM label is hidden when no service is registered, matching toggleApmDebugView's early
    // return. Otherwise its text reflects whether the debug view is currently shown.
    IApmDebugView apmDebugView = ARouter.getInstance().navigation(IApmDebugView.class);
    if (apmDebugView == null) {
      this.apmDebugLabel.setVisibility(View.GONE);
    } else {
      this.apmDebugLabel.setText(apmDebugView.isDebugViewShown() ? AppStrings.apmDebugShownLabel : AppStrings.apmDebugHiddenLabel);
    }
  }

  private void onReactCheckboxClick(View view) {
    ARouter.getInstance().navigation(IReact.class).setDebugMode(this.reactCell.isChecked());
  }

  public void openReactDebug() {
    ARouter.getInstance().navigation(IReact.class).initReact(this.getContext());
  }

  public void openSwitchServer() {
    SwitchServerActivity_.intentBuilder(this.getContext()).start();
  }

  public void showMockLoginDialog() {
    // Prefills a number-only field with the stored mock user id and places the cursor after it.
    // Cancel only hides the keyboard.
    EditText userIdEdit = new EditText(getContext());
    String userId = String.valueOf(this.userStore.getMockUserId());

    userIdEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
    userIdEdit.setHint("userId");
    userIdEdit.setText(userId);
    userIdEdit.setSelection(userId.length());

    new androidx.appcompat.app.AlertDialog.Builder(getContext()).setTitle("Please input userId!")
        .setMessage("Mock login in Login WebPage")
        .setView(userIdEdit)
        .setPositiveButton("OK", (dialog, which) -> this.onUserIdConfirmed(userIdEdit, dialog, which))
        .setNegativeButton("Cancel", (dialog, which) -> AppControl.hideKeyboard(userIdEdit)).show();
  }

  /**
   * Hides the keyboard before parsing. Empty text, or a value outside long range, makes
   * Long.parseLong fail; a toast is shown and the stored id stays unchanged. On success the id is
   * saved before the presenter's mock login runs.
   */
  private void onUserIdConfirmed(EditText userIdEdit, DialogInterface dialog, int which) {
    AppControl.hideKeyboard(userIdEdit);

    long userId;
    try {
      userId = Long.parseLong(userIdEdit.getText().toString());
    } catch (Exception e) {
      ToastManager.getInstance().show("Please input correct userId!");
      return;
    }

    this.userStore.setMockUserId(userId);
    this.presenter.mockLogin(userId, "VN");
  }

  public void openWebPage() {
    String url = this.webUrlInput.getText().toString();
    // The web page builder comes from a service looked up through ARouter, and the typed URL is
    // passed on without validation.
    IWebPageActivity2_.WebPageActivity2Builder webPageBuilder = ARouter.getInstance().navigation(IWebPageActivity2_.class).builder(this.getContext());
    webPageBuilder.url(url);
    webPageBuilder.start();
  }

  /**
   * Shows the loading overlay. The reload and reset actions call this before the delayed React
   * teardown.
   */
  public void dismissDialog() {
    this.progressHelper.show();
  }
}
