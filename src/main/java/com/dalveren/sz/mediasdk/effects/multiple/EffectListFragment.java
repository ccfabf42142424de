/*
 * Shows one tab of transition effects in a horizontal RecyclerView and drives its loading, failed
 * and content views. newInstance stores the job id and the effect type in the arguments, and
 * onCreate reads them back. setTabHelper must supply the tab id and the EffectDataHelper before
 * the view is created, because initData, onEffectClick and reloadData call into the helper.
 * Effects come from the EffectManager cache when it has them, and otherwise from a helper request.
 * Helper callbacks forward selections to the EffectStateListener and refresh item state views in
 * place. The scroll position is recorded during scrolling, saved to EffectManager on pause and
 * restored on resume.
 */
package com.dalveren.sz.mediasdk.effects.multiple;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveren.sz.mediasdk.ColorIds;
import com.dalveren.sz.mediasdk.LayoutRes;
import com.dalveren.sz.mediasdk.StringRes;
import com.dalveren.sz.mediasdk.ViewIds;
import com.dalveren.sz.mediasdk.data.SSZTransitionEffectModel;
import com.dalveren.sz.mediasdk.effects.EffectDataHelper;
import com.dalveren.sz.mediasdk.effects.EffectManager;
import com.dalveren.sz.mediasdk.effects.SSZTransitionEffectEntity;
import com.dalveren.sz.mediasdk.effects.SSZTransitionEffectsAdapter;
import com.dalveren.sz.mediasdk.mediautils.utils.log.Logger;
import com.dalveren.sz.mediasdk.mediautils.utils.network.NetworkUtils;
import com.dalveren.sz.mediasdk.mediautils.utils.view.ToastUtils;
import com.dalveren.sz.mediasdk.ui.fragment.BaseUploadFragment;
import com.dalveren.sz.mediasdk.util.JobIdUtils;
import com.dalveren.sz.mediasdk.util.track.TrackReporter;
import com.dalveren.sz.mediasdk.util.track.TrackUtils;
import com.dalveren.sz.mediasdk.widget.LoadingFailedView;
import com.dalveren.sz.mediasdk.widget.loading.SSZMediaLoadingView;
import com.dalveren.sz.szwidget.roboto.RobotoTextView;

import java.lang.ref.WeakReference;
import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class EffectListFragment extends BaseUploadFragment implements SSZTransitionEffectsAdapter.OnEffectClickListener {
    private static final String TAG = "EffectListFragment";
    /**
     * Read from the "jobid" argument in onCreate, and used for tracking, for business-id lookups
     * and for the data-usage flag key.
     */
    public String jobId;
    /**
     * Stays empty until setTabHelper sets it. It keys the EffectManager cache, the helper callback
     * and the browsing history.
     */
    public String tabId = "";
    public int effectType;
    public RecyclerView recyclerView;
    public SSZTransitionEffectsAdapter adapter;
    public View rootView;
    public SSZMediaLoadingView loadingView;
    public LoadingFailedView failedView;
    public RobotoTextView retryButton;
    public EffectDataHelper tabHelper;
    public EffectManager effectManager;
    /**
     * Left edge in pixels of the first laid-out child, negative when that child is partly scrolled
     * off. Recorded on each scroll state change.
     */
    public int scrollOffset;
    /**
     * Adapter position of the first laid-out child. It is saved together with scrollOffset on
     * pause.
     */
    public int scrollPosition;
    public EffectStateListener effectListener;
    /**
     * Makes sure the load-failure tracking event is sent at most once per fragment instance,
     * however many times showLoadFailed runs.
     */
    public boolean failureReported = false;

    /**
     * The argument keys "jobid" and "effect_type" must match the ones onCreate reads.
     */
    public static EffectListFragment newInstance(String jobId, int effectType) {
        Logger.log(TAG, "new effectList Fragment ...");
        EffectListFragment fragment = new EffectListFragment();
        Bundle args = new Bundle();
        args.putString("jobid", jobId);
        args.putInt("effect_type", effectType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onEffectClick(SSZTransitionEffectEntity effectEntity, int position) {
        Logger.log(TAG, position + " effect select ");
        // state 4 is passed on directly, states 0, -2 and -1 need a network connection
        if (effectEntity.getState() == 4) {
            tabHelper.selectEffect(effectEntity, position, effectEntity.getState());
        } else if (effectEntity.getState() == 0 ||
                effectEntity.getState() == -2 ||
                effectEntity.getState() == -1) {

            if (NetworkUtils.isNetworkAvailable()) {
                SharedPreferences spInfo =
                        getContext().getSharedPreferences("FLAG_PERSISTENCE_STORAGE", Context.MODE_PRIVATE);
                // On Wi-Fi no toast is shown. On mobile data the first click for a business id
                // stores the flag and shows the data-usage toast, and later clicks for that
                // business id skip it. The effect is selected in both cases.
                if (!NetworkUtils.isWifi() && !spInfo.getBoolean("dataUsageToast" + JobIdUtils.getBusinessId(jobId), false)) {
                    spInfo.edit().putBoolean("dataUsageToast" + JobIdUtils.getBusinessId(jobId), true).apply();
                    ToastUtils.showInfoToast(getContext(), StringRes.live_stream_data_network_usage);
                }
                tabHelper.selectEffect(effectEntity, position, effectEntity.getState());
            } else {
                ToastUtils.showErrorToast(getContext(), StringRes.media_sdk_network_error);
                // When offline, both a download-click event and a download-failed event are
                // reported, but only if the entity has a model to give the effect id.
                SSZTransitionEffectModel model = effectEntity.getTransitionEffectModel();
                if (model != null) {
                    TrackReporter.getInstance().reportEffectDownloadClick(JobIdUtils.getBusinessId(jobId),
                            "media_effect_page",
                            TrackUtils.getPageSource(jobId, ""),
                            jobId,
                            model.getEffectId());
                    TrackReporter.getInstance().reportEffectDownloadFailed(JobIdUtils.getBusinessId(jobId),
                            "media_effect_page",
                            TrackUtils.getPageSource(jobId, ""),
                            jobId,
                            model.getEffectId());
                }
            }
        }
    }

    /**
     * Cached effects for this effect type and tab are shown at once, without the network.
     * Otherwise the loading view shows while the helper is asked for the tab, or the failed view
     * shows right away when offline. The null check skips setData if there is no adapter.
     */
    public final void initData() {
        Logger.log(TAG, "initData ");
        effectManager = EffectManager.getInstance();
        if (effectManager.hasEffects(effectType, tabId)) {
            List<SSZTransitionEffectEntity> dataList = effectManager.getEffects(effectType, tabId);
            if (null != adapter) {
                adapter.setData(dataList);
            }
            showContent();
        } else {
            if (NetworkUtils.isNetworkAvailable()) {
                showLoading();
                tabHelper.requestEffects(tabId);
            } else {
                showLoadFailed();
            }
        }
    }

    /**
     * Holds the fragment weakly for the failed view's retry callback. onRetry only switches to the
     * loading view and makes no request.
     */
    public static class LoadingRetryCallback implements LoadingFailedView.LoadingFailedCallback {
        public final WeakReference<EffectListFragment> fragmentRef;

        public LoadingRetryCallback(EffectListFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void onRetry() {
            fragmentRef.get().showLoading();
        }
    }


    /**
     * The retry button reloads the tab and reports a retry click. The scroll listener reports
     * exposure when scrolling stops and records the first visible item on every scroll state
     * change.
     */
    public final void setListeners() {
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.log(TAG, "click retry btn");
                retryLoad(EffectListFragment.this);
                TrackReporter.getInstance().reportRetryClick(JobIdUtils.getBusinessId(getJobId(EffectListFragment.this)),
                        "media_effect_page",
                        TrackUtils.getPageSource(getJobId(EffectListFragment.this), ""),
                        getJobId(EffectListFragment.this));
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Logger.log(TAG, "effect recycle 停止滑动");
                    reportExposure();
                }
                // Guards recordBrowsingPosition, which casts and uses the layout manager without
                // checking it.
                if (getRecyclerView(EffectListFragment.this).getLayoutManager() != null) {
                    recordPosition(EffectListFragment.this);
                }
            }
        });
    }

    /**
     * Prefetch is off and the view cache size is 0, so items scrolled off screen go straight to
     * the recycled pool. When they come back, onBindViewHolder runs again, which refreshes their
     * state views and reloads their GIF. The fragment is registered as the adapter's click
     * listener.
     */
    public final void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);

        layoutManager.setItemPrefetchEnabled(false);
        recyclerView.setItemViewCacheSize(0);
        adapter = new SSZTransitionEffectsAdapter(getContext());
        recyclerView.setAdapter(adapter);
        adapter.setClickListener(this);
        OverScrollDecoratorHelper.setUpOverScroll(recyclerView, OverScrollDecoratorHelper.ORIENTATION_HORIZONTAL);

    }

    public static void retryLoad(EffectListFragment fragment) {
        fragment.reloadData();
    }


    /**
     * Does nothing if no helper has been set.
     */
    public final void reloadData() {
        if (tabHelper != null) {
            showLoading();
            tabHelper.requestEffects(tabId);
        }
    }

    /**
     * A visible failed view triggers a reload. A visible list reports exposure again.
     */
    public void refreshIfVisible() {
        if (failedView.getVisibility() == View.VISIBLE) {
            reloadData();
        }
        if (recyclerView.getVisibility() == View.VISIBLE) {
            reportExposure();
        }
    }

    /**
     * Stores the last recorded values rather than querying the layout, and marks this tab as the
     * current one for the effect type in EffectManager.
     */
    public final void saveBrowsingHistory() {
        EffectManager.BrowsingHistory browsingHistory = new EffectManager.BrowsingHistory();
        browsingHistory.setOffset(scrollOffset);
        browsingHistory.setPosition(scrollPosition);
        EffectManager.getInstance().updateTab(effectType, tabId);
        EffectManager.getInstance().saveBrowsingHistory(tabId, browsingHistory);
    }

    /**
     * Uses the effectManager field, which initData sets during onCreateView, before onResume calls
     * this method.
     */
    public final void restoreBrowsingHistory() {
        EffectManager.BrowsingHistory browsingHistory = effectManager.getBrowsingHistory(tabId);
        Logger.log(TAG, "restoreBrowsingHistory: browsingHistory != null? " + (browsingHistory != null));
        if (browsingHistory != null) {
            scrollOffset = browsingHistory.getOffset();
            scrollPosition = browsingHistory.getPosition();
            scrollToPosition(browsingHistory.getPosition(), browsingHistory.getOffset());
        }
    }

    /**
     * Negative positions are skipped. Example: position 3 with offset -40 places item 3 so that
     * its left edge is 40 pixels past the list's start edge, partly off screen.
     */
    public final void scrollToPosition(int position, int offset) {
        if (recyclerView.getLayoutManager() != null && position >= 0) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            layoutManager.scrollToPositionWithOffset(position, offset);
        }
    }

    /**
     * Static accessors used by the anonymous and nested classes in this fragment.
     */
    public static String getJobId(EffectListFragment fragment) {
        return fragment.jobId;
    }

    public static RecyclerView getRecyclerView(EffectListFragment fragment) {
        return fragment.recyclerView;
    }

    public static void recordPosition(EffectListFragment fragment) {
        fragment.recordBrowsingPosition();
    }

    public static SSZTransitionEffectsAdapter getAdapter(EffectListFragment fragment) {
        return fragment.adapter;
    }

    public static EffectStateListener getEffectListener(EffectListFragment fragment) {
        return fragment.effectListener;
    }

    public static String getTabId(EffectListFragment fragment) {
        return fragment.tabId;
    }

    /**
     * Child 0 is the leftmost laid-out view. With no children, the previous values are kept.
     */
    public final void recordBrowsingPosition() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        View firstItemView = layoutManager.getChildAt(0);
        if (firstItemView != null) {
            scrollOffset = firstItemView.getLeft();
            scrollPosition = layoutManager.getPosition(firstItemView);
        }
    }

    /**
     * The callback is registered with the helper under this tab id.
     */
    public void setTabHelper(String tabId, EffectDataHelper helper) {
        Logger.log(TAG, " 设置 helper ");
        this.tabId = tabId;
        this.tabHelper = helper;
        this.tabHelper.setEffectCallback(tabId, new EffectDataHelper.EffectCallback() {
            @Override
            public void onEffectSelect(SSZTransitionEffectEntity effect, int position) {
                if (getEffectListener(EffectListFragment.this) != null) {
                    Logger.log(TAG, "onEffectSelect");
                    getEffectListener(EffectListFragment.this).onEffectSelect(effect, position);
                }
            }

            @Override
            public void onEffectStateChange(int state, SSZTransitionEffectEntity effect, int position) {
                Logger.log(TAG, "effect state change = " + state);
                // The entity itself is updated, so an item that is off screen picks up the new
                // state on its next bind.
                effect.setState(state);

                // findViewByPosition returns null for positions not currently laid out, and then
                // only the entity changes. Visible items are refreshed in place without notifying
                // the adapter.
                View view = getRecyclerView(EffectListFragment.this).getLayoutManager().findViewByPosition(position);
                if (view != null && getAdapter(EffectListFragment.this) != null) {
                    ProgressBar progressBar = view.findViewById(ViewIds.effect_progress);
                    ImageView imageView = view.findViewById(ViewIds.effect_thumbnail);
                    if (progressBar != null && imageView != null) {
                        getAdapter(EffectListFragment.this).updateEffectStatus(imageView, progressBar, effect);
                    }
                }
            }

            @Override
            public void onEffectsLoaded(List<SSZTransitionEffectEntity> effects) {
                if (getAdapter(EffectListFragment.this) != null) {
                    getAdapter(EffectListFragment.this).setData(effects);
                }
                showContent();
            }

            @Override
            public void onEffectsFailed() {
                showLoadFailed();
            }
        });

    }

    /**
     * Besides switching to the list, reports exposure for the items now shown.
     */
    public void showContent() {
        Logger.log(TAG, "loading Completed tab id = " + tabId);
        loadingView.setVisibility(View.INVISIBLE);
        failedView.setVisibility(View.INVISIBLE);
        recyclerView.setVisibility(View.VISIBLE);
        reportExposure();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.log(TAG, "on Create ..");
        Bundle args = getArguments();
        if (args != null) {
            jobId = args.getString("jobid");
            effectType = args.getInt("effect_type");
        }
    }

    /**
     * The views must be found before setupRecyclerView. initData needs the adapter and the loading
     * and failed views, and setListeners needs the list and the retry button.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Logger.log(TAG, "on CreateView effectListFragment ");
        rootView = inflater.inflate(LayoutRes.msdk_fragment_effect_view_pager, container, false);
        recyclerView = rootView.findViewById(ViewIds.effect_recycler_view);
        loadingView = rootView.findViewById(ViewIds.loading_view);
        loadingView.setTvColor(ColorIds.loading_text);
        failedView = rootView.findViewById(ViewIds.loading_failed_view);
        failedView.setLoadingFailedCallback(new LoadingRetryCallback(this));
        retryButton = rootView.findViewById(ViewIds.retry_button);
        setupRecyclerView();
        initData();
        setListeners();
        return rootView;
    }


    /**
     * The adapter is cleared and set to null, so a pending exposure run or a later state callback
     * finds no adapter and skips its item work. The helper is released as well.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.log(TAG, "destroy - " + tabId);
        if (adapter != null) {
            adapter.getDataList().clear();
            adapter = null;
        }
        if (null != tabHelper) {
            tabHelper.release();
        }
    }

    /**
     * Saves the scroll position before the base pause runs.
     */
    @Override
    public void onPause() {
        Logger.log(TAG, "on onPause tabid =  " + tabId);
        saveBrowsingHistory();
        super.onPause();
    }

    @Override
    public void onResume() {
        Logger.log(TAG, "on resume tabid =  " + tabId);
        restoreBrowsingHistory();
        super.onResume();
    }

    /**
     * The network error toast appears only when offline. The listener is told on every call, while
     * tracking happens once.
     */
    public void showLoadFailed() {
        Logger.log(TAG, "Loading Failed tab id = " + tabId);
        if (!NetworkUtils.isNetworkAvailable())
            ToastUtils.showErrorToast(getContext(), StringRes.media_sdk_network_error);
        loadingView.setVisibility(View.INVISIBLE);
        failedView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.INVISIBLE);
        if (!failureReported) {
            TrackReporter.getInstance().reportLoadFailed(JobIdUtils.getBusinessId(jobId), "media_effect_page", TrackUtils.getPageSource(jobId, ""), jobId);
            failureReported = true;
        }
        if (effectListener != null) {
            effectListener.onLoadFailed();
        }
    }

    public void showLoading() {
        Logger.log(TAG, "loading... tab id = " + tabId);
        loadingView.setVisibility(View.VISIBLE);
        failedView.setVisibility(View.INVISIBLE);
        recyclerView.setVisibility(View.INVISIBLE);
    }

    /**
     * Runs 200 ms later, after layout has settled. Each visible position maps to child index
     * position minus first, so first 2 and last 5 map children 0 to 3 to positions 2 to 5. Each
     * item that TrackUtils.isViewCovered does not judge covered at 0.5 and that lies within the
     * data is reported through onEffectStateChange with its effect id, position and tab.
     */
    public void reportExposure() {
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                Logger.log(TAG, " effect 曝光埋点上报  tab " + getTabId(EffectListFragment.this));
                LinearLayoutManager manager = (LinearLayoutManager) getRecyclerView(EffectListFragment.this).getLayoutManager();
                if (manager == null) return;
                int startIndex = manager.findFirstVisibleItemPosition();
                int firstPosition = startIndex;
                for (; startIndex <= manager.findLastVisibleItemPosition(); startIndex++) {
                    View child = getRecyclerView(EffectListFragment.this).getChildAt(startIndex - firstPosition);
                    if (!TrackUtils.isViewCovered(child, 0.5f)) {
                        if (getAdapter(EffectListFragment.this) != null
                                && getAdapter(EffectListFragment.this).getDataList() != null && startIndex < getAdapter(EffectListFragment.this).getDataList().size()) {
                            SSZTransitionEffectEntity entity = getAdapter(EffectListFragment.this).getDataList().get(startIndex);
                            if (entity != null && getEffectListener(EffectListFragment.this) != null)
                                getEffectListener(EffectListFragment.this).onEffectStateChange(entity.getEffectId(), startIndex, getTabId(EffectListFragment.this));
                        }
                    }
                }
            }
        }, 200L);
    }

    /**
     * Receives selections forwarded from the helper, exposure reports from reportExposure through
     * onEffectStateChange, and every load failure.
     */
    public interface EffectStateListener {
        void onEffectSelect(SSZTransitionEffectEntity effect, int position);

        void onEffectStateChange(String effectId, int position, String tab);

        void onLoadFailed();
    }

    public void setEffectListener(EffectStateListener effectListener) {
        this.effectListener = effectListener;
    }
}
