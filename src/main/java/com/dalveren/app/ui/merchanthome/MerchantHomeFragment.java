/*
 * Shows a loading state while the store detail is requested, then routes on the outcome. A true
 * result pops the page through the host SplashActivity. A false result waits for the React SDK and
 * pushes the store list. An error title reveals an in-page container with retry and
 * account-settings actions. onCreate creates the MerchantHomeViewModel and subscribes to its two
 * LiveData streams before onViewCreated starts the first fetchStoreDetail, so no result is missed.
 * The loading indicator belongs to the host activity and is shown and hidden across fetches,
 * retries and the React update flow.
 */
package com.dalveren.app.ui.merchanthome;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.JsonObject;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.ui.base.LoadingIndicator;
import com.dalveren.app.ui.splash.SplashActivity;
import com.dalveren.log.AppLog;
import com.dalveren.navigator.NavigationPath;
import com.dalveren.navigator.options.PushOption;
import com.dalveren.react.sdk.ReactSDK;
import com.dalveren.react.sdk.config.InitListener;
import com.dalveren.react.sdk.packagemanager.update.CheckUpdateListener;
import com.dalveren.splash.SplashColors;
import com.dalveren.splash.SplashIds;
import com.dalveren.splash.SplashLayouts;

/**
 * This fragment is used for request store detail,
 * and then decide whether jump to store list or back to previous page;
 */
public class MerchantHomeFragment extends Fragment implements LoadingIndicator {
    /**
     * Host activity passed in at construction; it supplies the intent read in onCreate, the
     * loading progress, and the pop and finish actions.
     */
    public final SplashActivity activity;
    public MerchantHomeViewModel viewModel;
    /**
     * Becomes true only when the host intent carries the fromSplash extra set to true; it then
     * switches the window background to the splash colour.
     */
    public boolean fromSplash = false;

    public MerchantHomeFragment(@NonNull SplashActivity activity) {
        super(SplashLayouts.fragment_merchant_home);
        this.activity = activity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        AppLog.info(TAG, "onCreate savedInstanceState=" + savedInstanceState);
        super.onCreate(savedInstanceState);
        // Extras come from the host activity's intent, not from fragment arguments; the key is the
        // same one MerchantInfoHijacker writes.
        Intent intent = activity.getIntent();
        if (intent != null && intent.hasExtra(EXTRA_FROM_SPLASH)) {
            fromSplash = intent.getBooleanExtra(EXTRA_FROM_SPLASH, false);
        }
        if (fromSplash) {
            activity.getWindow().setBackgroundDrawable(new ColorDrawable(com.ixtefen.android.appkit.tools.ResourceUtils.getColor(SplashColors.splash_background)));
        }
        AppLog.infoFormat(TAG, "onCreate: fromSplash=%b", fromSplash);

        // observe store detail results;
        viewModel = new ViewModelProvider(this).get(MerchantHomeViewModel.class);
        // Both observers are bound to the fragment lifecycle, so callbacks arrive only while the
        // fragment is at least started.
        viewModel.getErrorLiveData().observe(this, this::showStoreError);
        viewModel.getStoreDetailLiveData().observe(this, this::onStoreDetailFetched);
    }

    // show container page when request store detail fail
    private void showStoreError(MerchantHomeViewModel.ErrorInfo errorInfo) {
        // A null info or an empty title is ignored, and the error container stays hidden.
        if (errorInfo != null && !TextUtils.isEmpty(errorInfo.errorTitle)) {
            showContainerView(errorInfo.errorTitle);
        }
    }

    // jump to store list or back to previous page after request store detail
    private void onStoreDetailFetched(Boolean fetchStoreDetailSuccess) {
        AppLog.info(TAG, "onCreate: fetchStoreDetailSuccess=" + fetchStoreDetailSuccess);
        // True (fetched now or already stored) pops the page; false, posted only for business
        // error code 200023, goes to the store list.
        if (fetchStoreDetailSuccess) {
            activity.handlePopPage();
        } else {
            jumpToStoreList();
        }
    }

    // retry requesting store detail when clicking retry button
    private void onRetryClicked(View view) {
        // Loading is shown again because the error container stays on screen during the refetch;
        // the log user id is refreshed at the same time.
        showLoading();
        viewModel.fetchStoreDetail(this);
        trackCurrentUser();
    }

    // open ACCOUNT_SETTINGS page
    private void onAccountSettingsClicked(View view) {
        ShopeeApplication.get().getComponent().navigator().push(activity, NavigationPath.fromRoute("/n/ACCOUNT_SETTINGS"));
    }

    public final void showContainerView(@NonNull String errTitle) {
        AppLog.info(TAG, "showContainerView: errorTitle=" + errTitle);
        // Without a view, every findContentView lookup below would return null.
        if (getView() == null) {
            AppLog.warn(TAG, "showContainerView: getView() == null");
            return;
        }
        // show merchant_container
        View containerView = findContentView(SplashIds.merchant_container);
        containerView.setVisibility(View.VISIBLE);
        // inflate container_no_network and container_old_rn_bundle
        inflateStub(findContentView(SplashIds.container_no_network));
        inflateStub(findContentView(SplashIds.container_old_rn_bundle));
        TextView errorText = findContentView(SplashIds.text_store_error_title);
        TextView retryButton = findContentView(SplashIds.button_retry);
        View accountSettings = findContentView(SplashIds.layout_account_setting);
        errorText.setText(errTitle);
        // Listeners are set again on every call and replace any earlier ones.
        retryButton.setOnClickListener(this::onRetryClicked);
        accountSettings.setOnClickListener(this::onAccountSettingsClicked);
    }

    public final void inflateStub(ViewStub viewStub) {
        if (viewStub != null) {
            try {
                viewStub.inflate();
            } catch (Throwable throwable) {
                // Any Throwable from inflation is logged, and making the stub visible is used as
                // the fallback.
                AppLog.error(TAG, throwable);
                viewStub.setVisibility(View.VISIBLE);
            }
        }
    }

    public final void trackCurrentUser() {
        // The result callback is empty, so the outcome of setting the user id is ignored.
        AppLog.setUserId(ShopeeApplication.get().getComponent().loggedInUser().getCurrentUserId(), queryResult -> {
        });
    }

    @Override
    public void showLoading() {
        activity.getLoadingProgress().show();
    }

    @Override
    public void hideLoading() {
        activity.getLoadingProgress().hide();
    }

    @Nullable
    public <T extends View> T findContentView(@IdRes int id) {
        if (getView() == null)
            return null;
        return getView().findViewById(id);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        AppLog.info(TAG, "onViewCreated");
        super.onViewCreated(view, savedInstanceState);
        showLoading();
        // Each new view starts a fetch; the view model posts true at once when the repository
        // needs no fetch.
        viewModel.fetchStoreDetail(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        AppLog.info(TAG, "onDestroy");
        // Hides the host's indicator so it is not left showing once this view is gone.
        hideLoading();
    }

    public final void jumpToStoreList() {
        AppLog.info(TAG, "jumpToStoreList");
        // The push waits until the React SDK reports it is ready; on an init error it takes the
        // reset-and-update path instead.
        ReactSDK.INSTANCE.addInitListener(new InitListener() {
            @Override
            public void onReady() {
                JsonObject jsonObject = new JsonObject();
                // Empty params and animation option 0x2 are passed as given to the navigator.
                PushOption pushOption = PushOption.createWithAnimation(0x2);
                ShopeeApplication.get().getComponent().navigator()
                    .push(activity, NavigationPath.fromRoute("/rn/@shopee-rn/partner/MERCHANT_STORE_LIST"),
                        jsonObject, pushOption);
                // The host activity is finished right after the push.
                activity.finish();
            }

            @Override
            public void onError(int code, String message) {
                rnCheckUpdateWhenError(code, message);
            }
        });
    }

    public final void rnCheckUpdateWhenError(int code, String message) {
        AppLog.infoFormat(TAG, "rnCheckUpdateWhenError: code=%d, message=%s", code, message);
        // Loading covers the reset and update check; when it finishes, the app is restarted.
        ReactSDK.INSTANCE.resetAndCheckUpdate(new CheckUpdateListener() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onFinish() {
                AppLog.info(TAG, "onFinish");
                hideLoading();
                // restart the app
                ShopeeApplication.restartApp(false);
            }
        });
    }

    /**
     * The tag is prefixed with the host activity name so these logs group with the host's.
     */
    private static final String TAG = "SplashActivity_MerchantHomeFragment";
    private static final String EXTRA_FROM_SPLASH = "fromSplash";
}
