/*
 * Runs a notification health check and shows each check's outcome in a list, with a progress bar
 * and then a summary. onContentReady builds the detect rows and the interceptor chain under the
 * same device, SDK and food-feature conditions. It then fetches push options; every emission of
 * the settings model's completed LiveData starts the chain. Each reported chain result is posted
 * to the main thread at a growing delay, so the rows update one after another, and the summary is
 * posted one step after them. When another screen returns a strategy id after a run has reached
 * 100, options are fetched again, which can rerun detection.
 */
package com.dalveren.app.tools.noti;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import app_support.AppSupport;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixtefen.android.appkit.tools.ResourceUtils;
import com.google.gson.JsonObject;
import com.dalveren.annotation.FieldMarker;
import com.dalveren.app.activity.lifecycle.FloatWindowToastListener;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.manager.ToastManager;
import com.dalveren.app.pushnotification.NotificationUtil;
import com.dalveren.app.tools.noti.chain.NotiChainRequest;
import com.dalveren.app.tools.noti.chain.NotiChainResult;
import com.dalveren.app.tools.noti.chain.NotiInterceptorChain;
import com.dalveren.app.tools.noti.chain.interceptor.FcmTokenInterceptor;
import com.dalveren.app.tools.noti.chain.interceptor.IncomeOrderToggleInterceptor;
import com.dalveren.app.tools.noti.chain.interceptor.NetworkDelayToggleInterceptor;
import com.dalveren.app.tools.noti.chain.interceptor.NotiFcmVersionInterceptor;
import com.dalveren.app.tools.noti.chain.interceptor.NotiFinalInterceptor;
import com.dalveren.app.tools.noti.chain.interceptor.NotiNetErrInterceptor;
import com.dalveren.app.tools.noti.chain.interceptor.OChannelPriorityInterceptor;
import com.dalveren.app.tools.noti.chain.interceptor.OChannelToggleInterceptor;
import com.dalveren.app.tools.noti.chain.interceptor.OLockScreenShowInterceptor;
import com.dalveren.app.tools.noti.chain.interceptor.ORingtoneSoundInterceptor;
import com.dalveren.app.tools.noti.chain.interceptor.OSystemNotiToggleInterceptor;
import com.dalveren.app.tools.noti.chain.interceptor.OldVerLockScreenShowInterceptor;
import com.dalveren.app.tools.noti.chain.interceptor.OldVerSilentInterceptor;
import com.dalveren.app.tools.noti.chain.interceptor.OldVerSysToggleInterceptor;
import com.dalveren.app.tools.noti.chain.interceptor.PartnerNotiToggleInterceptor;
import com.dalveren.app.tools.noti.chain.interceptor.ShortcutInterceptor;
import com.dalveren.app.tools.noti.chain.interceptor.SilentModeInterceptor;
import com.dalveren.app.tools.noti.detectitem.DefaultDetectItem;
import com.dalveren.app.tools.noti.detectitem.KeepAliveDetectItem;
import com.dalveren.app.tools.noti.detectitem.NotiDetectItem;
import com.dalveren.app.tracking.trackingv3.model.Info;
import com.dalveren.app.tracking.trackingv3.model.ViewCommon;
import com.dalveren.app.ui.actionbar.ActionBar;
import com.dalveren.app.ui.base.BetterBaseActionActivity;
import com.dalveren.app.util.MerchantUtils;
import com.dalveren.app.viewmodel.NotificationSettingModel;
import com.dalveren.core.net.CommonHttpListener;
import com.dalveren.core.services.IApp;
import com.dalveren.log.LogUtil;
import com.dalveren.network.task.TaskHandlers;
import com.dalveren.util.ActivityUtils;
import com.ixbevo.merchant.biz_notification.ColorIds;
import com.ixbevo.merchant.biz_notification.DrawableIds;
import com.ixbevo.merchant.biz_notification.ViewIds;
import com.ixbevo.merchant.biz_notification.databinding.ActivityNotiDetectBinding;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class NotiDetectActivity extends BetterBaseActionActivity {
    /**
     * Created in onContentReady before setupDetectItems, which hands it the initial rows; it is
     * unset until then.
     */
    public NotiDetectAdapter adapter;

    @FieldMarker
    public ActivityNotiDetectBinding binding;
    /**
     * Filled once by setupChain; its interceptor count sets progressStep.
     */
    public final NotiInterceptorChain chain;
    /**
     * Row models shown by the adapter; chain results find their row by strategy id.
     */
    public List<NotiDetectItem> detectItems;
    /**
     * Defaults to MerchantUtils.hasServiceTwo() and may be overridden by the support_food_feature
     * intent extra. It must hold its final value before setupDetectItems and setupChain, which
     * both branch on it.
     */
    public boolean foodFeatureSupported;
    public NotificationSettingModel notificationSettingModel;
    /**
     * Ranges from 0 to 100. refreshProgress clamps it at 100 and onDetectFinished forces it to
     * 100; onActivityResult reads 100 as a finished run.
     */
    public int progress;
    // Progress added for each reported interceptor result
    public int progressStep;
    /**
     * Running delay in milliseconds for the next posted UI step; startDetect resets it and each
     * reported result adds stepDelay to it.
     */
    public long accumulatedDelay = 0;
    // Delay between two shown results; only the first detection is staged
    public int stepDelay = 500;

    public NotiDetectActivity() {
        this.progress = 0;
        this.chain = new NotiInterceptorChain();
        this.detectItems = new ArrayList<>();
        this.progressStep = 0;
        this.foodFeatureSupported = MerchantUtils.hasServiceTwo();
    }

    /**
     * Static accessor used by the anonymous listeners in showResult to read the flag of the
     * enclosing activity.
     */
    public static boolean isFoodFeatureSupported(NotiDetectActivity activity) {
        return activity.foodFeatureSupported;
    }

    /**
     * Applies one chain result to the rows, then advances the bar by progressStep only while the
     * bar is VISIBLE (0). The min with 100 stops overshoot: progress 98 plus a step of 7 gives
     * 100, not 105.
     */
    private void refreshProgress(NotiChainResult.NotiChainItem notiChainItem) {
        updateItemResult(notiChainItem);
        if (this.binding.progressView.getVisibility() == 0) {
            this.progress = this.progress + this.progressStep < 100 ? this.progress + this.progressStep : 100;
            this.binding.progressView.updateProgress(this.progress);
        }
    }

    /**
     * Chain callback for each result. Every call pushes accumulatedDelay one stepDelay further, so
     * with stepDelay 500 the first three results appear at 500, 1000 and 1500 ms. Once stepDelay
     * is 0, results are posted with no delay. Nothing is posted if the activity is no longer
     * valid.
     */
    private void onChainProgress(final NotiChainResult.NotiChainItem notiChainItem) {
        LogUtil.info("NotiDetectActivity", "chain process:" + ((int) notiChainItem.getType()) + " status:" + ((int) notiChainItem.getValue()));
        this.accumulatedDelay += (long) this.stepDelay;
        if (ActivityUtils.isActivityValid(this)) {
            TaskHandlers.postMainDelayed(() -> refreshProgress(notiChainItem), this.accumulatedDelay);
        }
    }

    /**
     * The emitted value is ignored; any emission reruns the whole detection.
     */
    private void onSettingChanged(Boolean bool) {
        startDetect();
    }

    /**
     * Forces progress to 100 because progressStep is rounded down: 13 steps of 7 reach only 91. It
     * then switches the screen to the summary.
     */
    private void onDetectFinished(NotiChainResult notiChainResult) {
        this.progress = 100;
        if (this.binding.progressView.getVisibility() == 0) {
            this.binding.progressView.updateProgress(this.progress);
        }
        showResult(notiChainResult);
    }

    @Override
    public void onContentReady(Bundle bundle) {
        // The extra, when present, replaces the constructor default; this must happen before
        // setupDetectItems and setupChain below read the flag.
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("support_food_feature")) {
            this.foodFeatureSupported = intent.getBooleanExtra("support_food_feature", false);
        }
        this.adapter = new NotiDetectAdapter(this, isRegionIdn());
        // 1 is DividerItemDecoration.VERTICAL, matching the vertical LinearLayoutManager set
        // below.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, 1);
        dividerItemDecoration.setDrawable(ResourceUtils.getDrawable(DrawableIds.listDivider));
        this.binding.recyclerView.addItemDecoration(dividerItemDecoration);
        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.binding.recyclerView.setAdapter(this.adapter);
        NotificationSettingModel notificationSettingModel = new ViewModelProvider(this).get(NotificationSettingModel.class);
        this.notificationSettingModel = notificationSettingModel;
        // Each completed emission calls startDetect, so the chain runs once per settings emission,
        // including any that fetchPnOptions below causes.
        notificationSettingModel.getCompletedLiveData().observe(this, bool -> onSettingChanged(bool));
        // setupDetectItems branches on the same isDeviceSupported, SDK 26 and food-feature
        // conditions as setupChain, so rows and checks are built to match.
        setupDetectItems();
        setupChain();
        this.notificationSettingModel.fetchPnOptions();
        getBiTrackerV3().trackViewWithPageType("partner_app_auto_fix_tool", new ViewCommon(isInitialTracking(), !isInitialTracking(), getPageId(), ""), null);
    }

    @Override
    public void configureActionBar(ActionBar.ActionBarController actionBarController) {
        actionBarController.setType(1);
        actionBarController.setTitle(ViewIds.autoFixToolTitle);
        actionBarController.setStyle(0);
    }

    /**
     * Registers interceptors in run order. The FCM version, FCM token and network error checks are
     * added only when isDeviceSupported() is true. SDK 26 and up get the O checks, four of them
     * only with the food feature; older SDKs get the OldVer checks. NotiFinalInterceptor is added
     * last.
     */
    public final void setupChain() {
        this.chain.setRequest(new NotiChainRequest(this.notificationSettingModel));
        this.chain.setCallback(notiChainItem -> onChainProgress(notiChainItem));
        if (isDeviceSupported()) {
            this.chain.addInterceptor(new NotiFcmVersionInterceptor());
        }
        this.chain.addInterceptor(new SilentModeInterceptor());
        if (Build.VERSION.SDK_INT >= 26) {
            this.chain.addInterceptor(new OSystemNotiToggleInterceptor());
            if (this.foodFeatureSupported) {
                this.chain.addInterceptor(new OChannelPriorityInterceptor());
                this.chain.addInterceptor(new OChannelToggleInterceptor());
                this.chain.addInterceptor(new ORingtoneSoundInterceptor());
                this.chain.addInterceptor(new OLockScreenShowInterceptor());
            }
        } else {
            this.chain.addInterceptor(new OldVerSysToggleInterceptor());
            this.chain.addInterceptor(new OldVerSilentInterceptor());
            this.chain.addInterceptor(new OldVerLockScreenShowInterceptor());
        }
        this.chain.addInterceptor(new PartnerNotiToggleInterceptor());
        if (this.foodFeatureSupported) {
            this.chain.addInterceptor(new IncomeOrderToggleInterceptor());
        }
        if (isDeviceSupported()) {
            this.chain.addInterceptor(new FcmTokenInterceptor());
            this.chain.addInterceptor(new NotiNetErrInterceptor());
        }
        this.chain.addInterceptor(new NetworkDelayToggleInterceptor());
        this.chain.addInterceptor(new ShortcutInterceptor());
        this.chain.addInterceptor(new NotiFinalInterceptor());
        // Subtracting one leaves the final interceptor out of the divisor. Example: a non-Huawei
        // device on SDK 26 or higher with the food feature registers 14 interceptors, so integer
        // division gives 100 / 13 = 7.
        this.progressStep = 100 / (this.chain.getInterceptorCount() - 1);
    }

    /**
     * Builds the rows shown before any check runs. An overview header with strategy id 18 comes
     * first, then one row per check, each with a title, a description and a starting status byte.
     */
    public final void setupDetectItems() {
        this.detectItems.add(new NotiDetectItem((byte) 18, ResourceUtils.getString(ViewIds.overviewItemText), ResourceUtils.getString(ViewIds.overviewItemText), (byte) 8));
        if (isDeviceSupported()) {
            this.detectItems.add(new NotiDetectItem((byte) 7, ResourceUtils.getString(ViewIds.fcmVersionTitle), ResourceUtils.getString(ViewIds.fcmVersionDesc), (byte) 5));
        }
        this.detectItems.add(new NotiDetectItem((byte) 1, ResourceUtils.getString(ViewIds.silentModeTitle), ResourceUtils.getString(ViewIds.silentModeDesc), (byte) 5));
        if (Build.VERSION.SDK_INT >= 26) {
            this.detectItems.add(new NotiDetectItem((byte) 3, ResourceUtils.getString(ViewIds.systemNotiToggleTitle), ResourceUtils.getString(ViewIds.systemNotiToggleDesc), (byte) 5));
            if (this.foodFeatureSupported) {
                this.detectItems.add(new NotiDetectItem((byte) 5, ResourceUtils.getString(ViewIds.channelPriorityTitle), ResourceUtils.getString(ViewIds.channelPriorityDesc), (byte) 5));
                this.detectItems.add(new NotiDetectItem((byte) 4, ResourceUtils.getString(ViewIds.channelToggleTitle), ResourceUtils.getString(ViewIds.channelToggleDesc), (byte) 5));
                this.detectItems.add(new NotiDetectItem((byte) 13, ResourceUtils.getString(ViewIds.ringtoneSoundTitle), ResourceUtils.getString(ViewIds.ringtoneSoundDesc), (byte) 5));
                this.detectItems.add(new NotiDetectItem((byte) 6, ResourceUtils.getString(ViewIds.lockScreenShowTitle), ResourceUtils.getString(ViewIds.lockScreenShowDesc), (byte) 5));
            }
        } else {
            this.detectItems.add(new NotiDetectItem((byte) 9, ResourceUtils.getString(ViewIds.oldSysToggleTitle), ResourceUtils.getString(ViewIds.oldSysToggleDesc), (byte) 5));
            this.detectItems.add(new NotiDetectItem((byte) 14, ResourceUtils.getString(ViewIds.oldSilentTitle), ResourceUtils.getString(ViewIds.commonFixDesc), (byte) 5));
            this.detectItems.add(new NotiDetectItem((byte) 8, ResourceUtils.getString(ViewIds.lockScreenShowTitle), ResourceUtils.getString(ViewIds.commonFixDesc), (byte) 5));
        }
        this.detectItems.add(new NotiDetectItem((byte) 2, ResourceUtils.getString(ViewIds.partnerNotiToggleTitle), ResourceUtils.getString(ViewIds.partnerNotiToggleDesc), (byte) 5));
        if (this.foodFeatureSupported) {
            this.detectItems.add(new NotiDetectItem((byte) 15, ResourceUtils.getString(ViewIds.incomeOrderToggleTitle), ResourceUtils.getString(ViewIds.incomeOrderToggleDesc), (byte) 5));
        }
        if (isDeviceSupported()) {
            this.detectItems.add(new NotiDetectItem((byte) 11, ResourceUtils.getString(ViewIds.fcmTokenTitle), ResourceUtils.getString(ViewIds.commonFixDesc), (byte) 5));
            this.detectItems.add(new NotiDetectItem((byte) 12, ResourceUtils.getString(ViewIds.netErrTitle), ResourceUtils.getString(ViewIds.commonFixDesc), (byte) 5));
        }
        this.detectItems.add(new NotiDetectItem((byte) 10, ResourceUtils.getString(ViewIds.networkDelayToggleTitle), ResourceUtils.getString(ViewIds.commonFixDesc), (byte) 5));
        // The keep-alive section header and row appear only when the setting config turns
        // keep-alive on, and they come after every check row.
        if (ShopeeApplication.get().getComponent().settingConfigStore().isOpenKeepAlive()) {
            this.detectItems.add(new DefaultDetectItem(ResourceUtils.getString(ViewIds.keepAliveSectionText), ResourceUtils.getString(ViewIds.keepAliveSectionText)));
            this.detectItems.add(new KeepAliveDetectItem((byte) 17, ResourceUtils.getString(ViewIds.keepAliveTitle), ResourceUtils.getString(ViewIds.keepAliveDesc), (byte) 5));
        }
        // Pushes the initial list; later status changes go through updateItemResult.
        this.adapter.updateItems(this.detectItems);
    }

    /**
     * Compares the region code with ID, ignoring case; the adapter receives the result.
     */
    public final boolean isRegionIdn() {
        return ARouter.getInstance().navigation(IApp.class).getRegion().equalsIgnoreCase("ID");
    }

    /**
     * Scans the results in order. The first item with value 2 selects the failed text and ends the
     * scan with z false. A value 6 seen before that selects the warning text but keeps z true, so
     * warnings still get the passed button style and count as passed in tracking. Example: 6 then
     * 4 gives the warning text with the passed style; 6 then 2 gives the failed text. An empty
     * result list gives the passed text.
     */
    public final void showResult(NotiChainResult notiChainResult) {
        boolean z;
        List<NotiChainResult.NotiChainItem> items = notiChainResult.getItems();
        String strM = ResourceUtils.getString(ViewIds.resultPassedText);
        Iterator<NotiChainResult.NotiChainItem> it = items.iterator();
        while (true) {
            if (!it.hasNext()) {
                z = true;
                break;
            }
            NotiChainResult.NotiChainItem item = it.next();
            if (item.getValue() == 2) {
                strM = ResourceUtils.getString(ViewIds.resultFailedText);
                z = false;
                break;
            }
            if (item.getValue() == 6) {
                strM = ResourceUtils.getString(ViewIds.resultWarningText);
            }
        }
        // 8 is View.GONE and 0 is View.VISIBLE: the bar and first text hide and the summary text
        // and button show. With the bar gone, later runs no longer move it, because
        // refreshProgress and startDetect check its visibility.
        this.binding.progressView.setVisibility(8);
        this.binding.textView1.setVisibility(8);
        this.binding.textView2.setVisibility(0);
        this.binding.textView3.setVisibility(0);
        this.binding.textView2.setText(strM);
        this.binding.textView3.setTextColor(z ? getResources().getColor(ColorIds.passedButtonText) : getResources().getColor(ColorIds.failedButtonText));
        this.binding.textView3.setBackgroundResource(z ? DrawableIds.passedButtonBackground : DrawableIds.failedButtonBackground);
        final boolean allPassed = z;
        this.binding.textView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A test notification is only sent when every check passed
                if (allPassed) {
                    // Sends the test request; on success the toast text is chosen by the
                    // food-feature flag.
                    NotiHelper.triggerUserNoti(NotiDetectActivity.isFoodFeatureSupported(NotiDetectActivity.this), new CommonHttpListener<AppSupport.TriggerUserNotiResp>() {
                        @Override
                        public void onSuccessData(@NonNull AppSupport.TriggerUserNotiResp triggerUserNotiResp) {
                            super.onSuccessData(triggerUserNotiResp);
                            ToastManager.getInstance().show(ResourceUtils.getString(NotiDetectActivity.isFoodFeatureSupported(NotiDetectActivity.this) ? ViewIds.triggerNotiFoodToast : ViewIds.triggerNotiToast));
                        }
                    });
                }
            }
        });
        this.adapter.setChecking(true);
        trackResult(notiChainResult, z);
    }

    /**
     * Resets the delay and progress, then runs the chain. If the chain reports its results while
     * start() runs, their posts have already extended accumulatedDelay, and the summary lands one
     * stepDelay after the last of them. Setting stepDelay to 0 afterwards means later runs post
     * every step and the summary with no delay.
     */
    public final void startDetect() {
        this.accumulatedDelay = 0L;
        this.progress = 0;
        if (this.binding.progressView.getVisibility() == 0) {
            this.binding.progressView.updateProgress(this.progress);
        }
        final NotiChainResult notiChainResultStart = this.chain.start();
        LogUtil.info("NotiDetectActivity", "notiDetectResponse");
        // Example: on the first run, 13 results appear at 500 through 6500 ms and the summary at
        // 7000 ms.
        long j = this.accumulatedDelay + ((long) this.stepDelay);
        this.accumulatedDelay = j;
        TaskHandlers.postMainDelayed(() -> onDetectFinished(notiChainResultStart), j);
        this.stepDelay = 0;
    }

    /**
     * Sends one impression entry per result. item_result maps value 2 to failed, 3 to unknown and
     * any other value to pass, and item_id is the result type. Each entry also carries the overall
     * check_result, which is no_error when showResult found no value 2.
     */
    public final void trackResult(NotiChainResult notiChainResult, boolean z) {
        List<NotiChainResult.NotiChainItem> items = notiChainResult.getItems();
        List<JsonObject> arrayList = new ArrayList<>();
        for (NotiChainResult.NotiChainItem notiChainItem : items) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("item_result", notiChainItem.getValue() == 2 ? "failed" : notiChainItem.getValue() == 3 ? "unknown" : "pass");
            jsonObject.addProperty("item_id", Byte.valueOf(notiChainItem.getType()));
            JsonObject jsonObject2 = new JsonObject();
            jsonObject2.addProperty("check_result", z ? "no_error" : "failed");
            jsonObject2.add("single_item", jsonObject);
            arrayList.add(jsonObject2);
        }
        getBiTrackerV3().trackImpressions(Info.InfoBuilder.Companion.builder().withPageSection("system_check_result").withPageType("partner_app_auto_fix_tool"), arrayList);
    }

    /**
     * Sets the status only on the first row whose strategy id equals the result's type. A result
     * with no matching row leaves all statuses as they were, but the adapter still receives the
     * fresh list. A row whose clone throws is left out of the new list.
     */
    public final void updateItemResult(NotiChainResult.NotiChainItem notiChainItem) {
        // Copies the items so the adapter receives a new list
        List<NotiDetectItem> arrayList = new ArrayList<>();
        for (NotiDetectItem notiDetectItem : this.detectItems) {
            try {
                arrayList.add((NotiDetectItem) notiDetectItem.clone());
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        }
        this.detectItems = arrayList;
        Iterator<NotiDetectItem> it = arrayList.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            NotiDetectItem next = it.next();
            if (next.getStrategyId() == notiChainItem.getType()) {
                next.setStatus(notiChainItem.getValue());
                break;
            }
        }
        this.adapter.updateItems(this.detectItems);
    }

    /**
     * A device whose manufacturer or brand is huawei counts as supported only when the machine
     * code is android_gcm; any other device is supported. Both setup methods use this to include
     * or drop the FCM version, FCM token and network error checks.
     */
    public boolean isDeviceSupported() {
        boolean zEqualsIgnoreCase = "huawei".equalsIgnoreCase(Build.MANUFACTURER);
        boolean zEqualsIgnoreCase2 = "huawei".equalsIgnoreCase(Build.BRAND);
        if (zEqualsIgnoreCase || zEqualsIgnoreCase2) {
            return NotificationUtil.getMachineCode().equalsIgnoreCase("android_gcm");
        }
        return true;
    }

    @Override
    public void onActivityResult(int i, int i2, @Nullable Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Acts only on request 1001 with result 1002 and a noti_strategy_id extra; the id is only
        // logged, read with a default of 1.
        if (i == 1001 && i2 == 1002 && intent != null && intent.hasExtra("noti_strategy_id")) {
            StringBuilder sb = new StringBuilder();
            sb.append("onActivityResult:");
            sb.append((int) intent.getByteExtra("noti_strategy_id", (byte) 1));
            LogUtil.info("NotiDetectActivity", sb.toString());
            // Refetches options only once progress has reached 100, so a return while a run is
            // still in progress does not start another run. The fetch can lead to a rerun through
            // the LiveData observer.
            if (this.progress == 100) {
                this.notificationSettingModel.fetchPnOptions();
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The back action is tracked after super.onBackPressed() has handled the press.
        getBiTrackerV3().trackActionWithPageType("partner_app_auto_fix_tool", "back", new JsonObject());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Attaches the float window toast listener to this activity's lifecycle.
        getLifecycle().addObserver(new FloatWindowToastListener());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes every pending callback and message on handler 0. If that is the handler behind
        // postMainDelayed, the staged refreshProgress and onDetectFinished runs never reach the
        // destroyed activity.
        TaskHandlers.getHandler(0).removeCallbacksAndMessages(null);
    }
}
