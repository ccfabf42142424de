/*
 * Shows the step-by-step guide for one notification strategy, chosen by the byte id in the
 * launching intent, and lets jumpable strategies open their fix screen from the title view. For
 * the two id-list strategies it also wires an interceptor chain to NotificationSettingModel. Each
 * onResume asks the model to fetch options, the completion LiveData runs the chain, and a chain
 * item of the matching type swaps in a strategy carrying the returned ids. The title view's
 * enabled flag doubles as a guard, so the chain runs again only after such an item has re-enabled
 * it.
 */
package com.dalveren.app.tools.noti.guide;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixtefen.android.appkit.tools.ResourceUtils;
import com.google.gson.JsonObject;
import com.dalveren.app.tools.noti.chain.NotiChainRequest;
import com.dalveren.app.tools.noti.chain.NotiChainResult;
import com.dalveren.app.tools.noti.chain.NotiInterceptorChain;
import com.dalveren.app.tools.noti.chain.interceptor.IncomeOrderToggleInterceptor;
import com.dalveren.app.tools.noti.chain.interceptor.NotiFinalInterceptor;
import com.dalveren.app.tools.noti.chain.interceptor.PartnerNotiToggleInterceptor;
import com.dalveren.app.tools.noti.strategy.AccountSettingsStrategy;
import com.dalveren.app.tools.noti.strategy.GmsUpgradeStrategy;
import com.dalveren.app.tools.noti.strategy.LockScreenStrategy;
import com.dalveren.app.tools.noti.strategy.NetworkErrorStrategy;
import com.dalveren.app.tools.noti.strategy.NoActionStrategy;
import com.dalveren.app.tools.noti.strategy.NotiStrategy;
import com.dalveren.app.tools.noti.strategy.NotiTwinkStrategy;
import com.dalveren.app.tools.noti.strategy.NotificationEnabledStrategy;
import com.dalveren.app.tools.noti.strategy.NotificationSettingsStrategy;
import com.dalveren.app.tools.noti.strategy.OChannelGroupStrategy;
import com.dalveren.app.tools.noti.strategy.OChannelPriorityStrategy;
import com.dalveren.app.tools.noti.strategy.OChannelSettingsStrategy;
import com.dalveren.app.tools.noti.strategy.OChannelToggleStrategy;
import com.dalveren.app.tools.noti.strategy.ORingtoneSoundStrategy;
import com.dalveren.app.tools.noti.strategy.SoundSettingsStrategy;
import com.dalveren.app.tools.noti.strategy.TwinkIdStrategy;
import com.dalveren.app.tracking.trackingv3.model.ViewCommon;
import com.dalveren.app.ui.actionbar.ActionBar;
import com.dalveren.app.ui.base.BetterBaseActionActivity;
import com.dalveren.app.viewmodel.NotificationSettingModel;
import com.dalveren.annotation.FieldMarker;
import com.dalveren.log.LogUtil;
import com.dalveren.util.ActivityUtils;
import com.ixbevo.merchant.biz_notification.ViewIds;
import com.ixbevo.merchant.biz_notification.databinding.ActivityNotiGuideBinding;

import java.util.ArrayList;

public class NotiGuideActivity extends BetterBaseActionActivity {
    @FieldMarker
    public ActivityNotiGuideBinding binding;
    public NotiGuideAdapter adapter;
    public NotiStrategy strategy;
    /**
     * Created with the activity, configured only by startChain and started only by
     * stopChainIfActive.
     */
    public NotiInterceptorChain chainController = new NotiInterceptorChain();
    public NotificationSettingModel settingModel;

    @Override
    public void configureActionBar(@NonNull ActionBar.ActionBarController actionBarController) {
        actionBarController.setType(1);
        actionBarController.setStyle(0);
    }

    /**
     * Maps ids 1 to 15 one to one onto strategies; any other id, such as 0 or 16, falls back to
     * the same SoundSettingsStrategy as id 1. The two list strategies start with empty id lists
     * until a chain result replaces them.
     */
    public final NotiStrategy createStrategy(byte id) {
        switch (id) {
            case 1 :
                return new SoundSettingsStrategy();
            case 2 :
                return new TwinkIdStrategy(new ArrayList<>());
            case 3 :
                return new NotificationEnabledStrategy();
            case 4 :
                return new OChannelToggleStrategy();
            case 5 :
                return new OChannelPriorityStrategy();
            case 6 :
                return new LockScreenStrategy();
            case 7 :
                return new GmsUpgradeStrategy();
            case 8 :
                return new OChannelGroupStrategy();
            case 9 :
                return new NotificationSettingsStrategy();
            case 10 :
                return new NoActionStrategy();
            case 11 :
                return new AccountSettingsStrategy();
            case 12 :
                return new NetworkErrorStrategy();
            case 13 :
                return new ORingtoneSoundStrategy();
            case 14 :
                return new OChannelSettingsStrategy();
            case 15 :
                return new NotiTwinkStrategy(new ArrayList<>());
        }
        return new SoundSettingsStrategy();
    }

    /**
     * A missing intent or extra yields 1, which createStrategy maps to SoundSettingsStrategy. The
     * id is read again for tracking and for the back result, so those report the launch id even
     * after onChainResult replaces the strategy object.
     */
    public final byte getStrategyId() {
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("noti_strategy_id")) {
            return intent.getByteExtra("noti_strategy_id", (byte) 1);
        }
        return 1;
    }

    @Override
    public void onContentReady(@Nullable Bundle savedInstanceState) {
        super.onContentReady(savedInstanceState);
        binding.listView.setLayoutManager(new LinearLayoutManager(this));
        strategy = createStrategy(getStrategyId());
        actionBar().setTitle(ResourceUtils.getString(ViewIds.GUIDE_PAGE_TITLE));
        // The adapter reads the strategy's items once here, so later strategy swaps change the tap
        // target but not the rows shown.
        adapter = new NotiGuideAdapter(strategy, this);
        binding.listView.setAdapter(adapter);
        if (strategy.isJumpable()) {
            binding.titleView.setVisibility(View.VISIBLE);
            binding.titleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    strategy.openGuide(NotiGuideActivity.this);
                }
            });
        } else {
            binding.titleView.setVisibility(View.GONE);
        }
        if (strategy instanceof TwinkIdStrategy || strategy instanceof NotiTwinkStrategy) {
            // settingModel is assigned only here and only for these two strategy types; startChain
            // and onResume guard on the same type check before using it.
            settingModel = new ViewModelProvider(this).get(NotificationSettingModel.class);
            // The chain is configured before the observer is registered, so any completion it
            // delivers finds the interceptors in place.
            startChain();
            settingModel.getCompletedLiveData().observe(this, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean completed) {
                    stopChainIfActive();
                }
            });
        }


        // Add the tracker when init page
        JsonObject json = new JsonObject();
        json.addProperty("item_id", getStrategyId());
        getBiTrackerV3().trackViewWithPageType("partner_app_auto_fix_tool_item", new ViewCommon(isInitialTracking(), !isInitialTracking(), getPageId(),""), json);
    }

    /**
     * Each call appends the three interceptors again, so it is called once, from onContentReady;
     * their order here is the order they are added to the chain.
     */
    public final void startChain() {
        if (strategy instanceof TwinkIdStrategy || strategy instanceof NotiTwinkStrategy) {
            chainController.setRequest(new NotiChainRequest(settingModel));
            chainController.setCallback(item -> onChainResult(item));
            chainController.addInterceptor(new PartnerNotiToggleInterceptor());
            chainController.addInterceptor(new IncomeOrderToggleInterceptor());
            chainController.addInterceptor(new NotiFinalInterceptor());
        }
    }

    /**
     * It is disabled just before start, so repeated completion events do nothing until
     * onChainResult re-enables it for a matching item; items of other types leave it disabled.
     */
    public final void stopChainIfActive() {
        if ((strategy instanceof TwinkIdStrategy || strategy instanceof NotiTwinkStrategy) && binding.titleView.isEnabled()) {
            binding.titleView.setEnabled(false);
            chainController.start();
        }
    }

    /**
     * Receives every item the chain reports. Only type 2 under TwinkIdStrategy or type 15 under
     * NotiTwinkStrategy swaps the strategy; for example, an item of type 15 arriving while
     * TwinkIdStrategy is active is only logged.
     */
    private void onChainResult(NotiChainResult.NotiChainItem item) {
        LogUtil.info("NotiGuideActivity", "chain process:" + (int) item.getType() + " status:" + (int) item.getValue());
        // A result delivered after the page became invalid is logged but changes nothing.
        if (!ActivityUtils.isActivityValid(this)) return;
        if (strategy instanceof TwinkIdStrategy && item.getType() == 2) {
            ArrayList<Integer> ids = item.getIds();
            strategy = new TwinkIdStrategy(ids);
            binding.titleView.setEnabled(true);
        } else if (strategy instanceof NotiTwinkStrategy && item.getType() == 15) {
            ArrayList<Integer> ids = item.getIds();
            strategy = new NotiTwinkStrategy(ids);
            binding.titleView.setEnabled(true);
        }
    }

    @Override
    public void onBackPressed() {
        // Returns the launch id with result code 1002 so the caller of startActivityForResult
        // knows which guide was closed; leaving by any other path keeps the default result.
        Intent intent = new Intent();
        intent.putExtra("noti_strategy_id", getStrategyId());
        setResult(1002, intent);
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        // settingModel is non-null here only because onContentReady assigned it for the same
        // strategy types, so this relies on onContentReady having run before onResume.
        if (strategy instanceof TwinkIdStrategy || strategy instanceof NotiTwinkStrategy) {
            settingModel.fetchPnOptions();
        }
    }
}
