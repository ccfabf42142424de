package com.dalveren.app.ui.base;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dalveren.app.AppStrings;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.application.lifecycle.LifecycleDispatcher;
import com.dalveren.app.appuser.UserComponent;
import com.dalveren.app.appuser.UserInfo;
import com.dalveren.app.data.WebRecord;
import com.dalveren.app.data.store.LoginStore;
import com.dalveren.app.domain.interactor.ClearNotificationInteractor;
import com.dalveren.app.tracking.ActionTracker;
import com.dalveren.app.tracking.Tracker;
import com.dalveren.app.tracking.trackingv3.PageTracker;
import com.dalveren.app.manager.ToastManager;
import com.dalveren.app.ui.common.AlertBar;
import com.dalveren.app.ui.common.LoadingOverlay;
import com.dalveren.app.ui.dialog.DialogHelper;
import com.dalveren.app.util.EventBusWrapper;
import com.dalveren.app.util.Navigator;
import com.dalveren.app.util.UiEventBusHelper;
import com.dalveren.app.util.ViewLifecycleObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the app's activities. onCreate builds the activity's dependencies from the current
 * user's UserComponent (onCreateComponent, where subclasses inject themselves) and then lets the
 * subclass build its views (onCreateUI).
 */
public abstract class BaseActivity extends AppCompatActivity implements ViewLifecycleObserver, LoadingIndicator {

    public ActionTracker mActionTracker;
    public AlertBar mAlertBar;
    public PageTracker mBiTrackerV3;
    public ClearNotificationInteractor mClearNotificationInteractor;
    public EventBusWrapper mEventBus;
    public LifecycleDispatcher mLifeCycleManager;
    public LoginStore mLoginStore;
    public Navigator mNavigator;
    public LoadingOverlay mProgress;
    public Tracker mTracker;
    public UiEventBusHelper mUIEventBus;
    public UserInfo mUser;

    /**
     * Told when the screen's asynchronous set-up (BaseActivityInitListener) is ready.
     */
    public interface BaseActivityCallback {
        void onReady();
    }

    private boolean initialTracking = true;

    private final List<BasePresenter> presenters = new ArrayList<>();

    /**
     * Presenters attached here are started and stopped with this activity.
     */
    @Override
    public void attach(BasePresenter basePresenter) {
        if (!presenters.contains(basePresenter)) {
            presenters.add(basePresenter);
        }
    }

    @Override
    public void detach(BasePresenter basePresenter) {
        presenters.remove(basePresenter);
    }

    // A presenter's onStop is its resume step and onStart2 its pause step (as ActionBoxView's
    // resumeTracking and pauseTracking call them): presenters register their UI-bus listeners in
    // onStop and drop them in onStart2.
    @Override
    protected void onStart() {
        super.onStart();
        for (BasePresenter presenter : new ArrayList<>(presenters)) {
            presenter.onStop();
        }
    }

    @Override
    protected void onStop() {
        for (BasePresenter presenter : new ArrayList<>(presenters)) {
            presenter.onStart2();
        }
        super.onStop();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lockOrientation();
        UserComponent userComponent = ShopeeApplication.get().getComponent();
        if (userComponent != null) {
            onCreateComponent(userComponent);
        }
        onCreateUI(savedInstanceState);
    }

    /**
     * Builds and injects this activity's component from the user's component.
     */
    public void onCreateComponent(UserComponent userComponent) {
    }

    /**
     * Builds the content view.
     */
    public void onCreateUI(Bundle bundle) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mAlertBar != null) {
            mAlertBar.resume();
        }
        if (shouldTrack()) {
            String screenName = getScreenName();
            trackScreenView(screenName);
            trackScreenViewV2(initialTracking);
            trackScreenViewV3(initialTracking, screenName);
        }
        initialTracking = false;
    }

    @Override
    protected void onPause() {
        if (mAlertBar != null) {
            mAlertBar.pause();
        }
        super.onPause();
    }

    /**
     * True until the first onResume of this activity has passed.
     */
    public boolean isInitialTracking() {
        return initialTracking;
    }

    public boolean shouldTrack() {
        return true;
    }

    public String getScreenName() {
        return getClass().getSimpleName();
    }

    public String getPageId() {
        return getScreenName();
    }

    /**
     * StackManager calls these when this screen, deep in the back stack, comes within (or drops
     * out of) the few top screens kept live. Screens that hold heavy content override them.
     */
    public void onAppearInStack() {
    }

    public void onDisappearInStack() {
    }

    public PageTracker getBiTrackerV3() {
        return mBiTrackerV3;
    }

    /**
     * The address the screen shows, for the screen breadcrumbs; screens showing a web page
     * override it.
     */
    public String getUrl() {
        return null;
    }

    /**
     * Screen view hooks called from onResume when shouldTrack(); subclasses that report screen
     * views override them.
     */
    public void trackScreenView(String path) {
    }

    public void trackScreenViewV2(boolean pushGa) {
    }

    public void trackScreenViewV3(boolean pushGa, String path) {
    }

    /**
     * Keeps the screen in portrait; activities that rotate override it.
     */
    public void lockOrientation() {
        setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * Whether this screen may show the dialogs fetched from the server.
     */
    public boolean needFetchAnyDialog() {
        return true;
    }

    public LoadingOverlay getLoadingProgress() {
        return mProgress;
    }

    @Override
    public void showLoading() {
        getLoadingProgress().show();
    }

    @Override
    public void hideLoading() {
        getLoadingProgress().hide();
    }

    public boolean isValid() {
        return !isFinishing() && !isDestroyed();
    }

    private android.app.Dialog voucherDialog;

    /**
     * Shows the promotion voucher stored for the logged-in user once, with a button that copies
     * its code; the stored voucher is cleared when its dialog is shown.
     */
    public void showVoucherInfo() {
        if (isFinishing() || (voucherDialog != null && voucherDialog.isShowing())) {
            return;
        }
        WebRecord record = mLoginStore.getPromotionVoucher();
        if (record != null && record.getExpiresAt() > 0 && record.getExpiresAt() == mUser.getUserId()) {
            voucherDialog = DialogHelper.showVoucherDialog(this, record, v -> {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("copiedVoucherInfo", record.getName());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    PersistableBundle extras = new PersistableBundle();
                    extras.putBoolean(ClipDescription.EXTRA_IS_SENSITIVE, true);
                    clip.getDescription().setExtras(extras);
                }
                clipboard.setPrimaryClip(clip);
                ToastManager.getInstance().showResource(AppStrings.toast_voucher_copied);
                voucherDialog.dismiss();
            });
            mLoginStore.setPromotionVoucher(null);
        }
    }
}
