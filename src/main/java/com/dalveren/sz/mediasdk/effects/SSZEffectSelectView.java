/*
 * Hosts a tabbed effect picker with one tab and one pager page per effect table, swapping loading,
 * failure and empty states by visibility. The constructor inflates the layout and links the tabs
 * to the pager. Callers then set the source and the two listeners and call initData. initData
 * either takes tables from the shared EffectTableManager cache, asks EffectDataHelper for them,
 * or, when the effect-2 check fails, shows one placeholder page with the empty state. Pages are
 * EffectListFragment instances cached by table id in the adapter, and their events return through
 * EffectStateListener to the host's action and track listeners. Two id sets make tab-exposure and
 * effect-shown events fire at most once per table until clearTracking.
 */
package com.dalveren.sz.mediasdk.effects;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.tabs.TabLayout;
import com.dalveren.sz.mediasdk.LayoutRes;
import com.dalveren.sz.mediasdk.ViewIds;
import com.dalveren.sz.mediasdk.effects.multiple.EffectListFragment;
import com.dalveren.sz.mediasdk.mediautils.abtest.AbTestHelper;
import com.dalveren.sz.mediasdk.mediautils.featuretoggle.FeatureToggle;
import com.dalveren.sz.mediasdk.mediautils.utils.StringUtils;
import com.dalveren.sz.mediasdk.mediautils.utils.log.Logger;
import com.dalveren.sz.mediasdk.ui.adapter.SSZMediaFragmentAdapter;
import com.dalveren.sz.mediasdk.ui.view.SSZTabLayout;
import com.dalveren.sz.mediasdk.ui.viewpager.NoScrollViewPager;
import com.dalveren.sz.mediasdk.util.track.TrackUtils;
import com.dalveren.sz.mediasdk.widget.LoadingFailedView;
import com.dalveren.sz.mediasdk.widget.loading.SSZMediaLoadingView;
import com.dalveren.sz.szwidget.roboto.RobotoTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;

public class SSZEffectSelectView extends FrameLayout {

  public SSZTabLayout tabLayout;
  public SSZMediaLoadingView loadingView;
  public LoadingFailedView loadingFailedView;
  public RobotoTextView retryButton;
  public LinearLayout contentLayout;
  public NoScrollViewPager viewPager;
  public EffectPagerAdapter pagerAdapter;
  public EffectDataHelper effectHelper;
  /**
   * Tables behind the tabs, in tab order. It is assigned only from the manager cache in
   * loadEffectTables, so it stays null on the placeholder path.
   */
  public ArrayList<SSZTransitionEffectTable> tableList;
  /**
   * Defaults to the multi source, which is one of the three conditions isEffect2Enabled needs;
   * setFromMulti(false) must run before initData for the placeholder path to be taken.
   */
  public String source = "from_multi";
  public int scene;
  public String sourceId;

  public View hiddenView;
  public View emptyStateView;
  public EffectActionListener effectActionListener;
  public EffectTrackListener effectTrackListener;

  /**
   * Table ids whose tab exposure has already been sent to onTabExposed.
   */
  public HashSet<String> exposedTableIds = new HashSet<>();
  /**
   * Table ids for which onEffectShown has already fired; the fragment listener checks it so each
   * tab reports at most once.
   */
  public HashSet<String> trackedTableIds = new HashSet<>();

  /**
   * Wall-clock time captured when the instance is constructed.
   */
  public long createdAtMillis = System.currentTimeMillis();

  public SSZEffectSelectView(
      @NonNull Context context,
      @Nullable AttributeSet attrs
  ) {
    this(context, attrs, 0);
  }

  /**
   * Inflation and pager wiring happen here, so the child view fields are set as soon as
   * construction returns.
   */
  public SSZEffectSelectView(
      @NonNull Context context,
      @Nullable AttributeSet attrs,
      int defStyleAttr
  ) {
    super(context, attrs, defStyleAttr);
    initViews(context);
  }

  public final void initViews(Context context) {
    LayoutInflater inflater = LayoutInflater.from(context);
    // Inflating with this view as root attaches the layout's children straight to this
    // FrameLayout, so the lookups below search that tree.
    View view = inflater.inflate(LayoutRes.effect_select_view, this);

    viewPager = (NoScrollViewPager) view.findViewById(ViewIds.view_pager);
    tabLayout = (SSZTabLayout) view.findViewById(ViewIds.tab_layout);
    loadingView = (SSZMediaLoadingView) view.findViewById(ViewIds.loading_view);
    loadingFailedView = (LoadingFailedView) view.findViewById(ViewIds.loading_failed_view);
    retryButton = (RobotoTextView) view.findViewById(ViewIds.retry_button);
    contentLayout = (LinearLayout) view.findViewById(ViewIds.content_layout);
    emptyStateView = view.findViewById(ViewIds.empty_state_view);
    hiddenView = view.findViewById(ViewIds.hidden_view);
    // setupPager needs tabLayout and viewPager already found, and setupListeners needs retryButton
    // and tabLayout, hence this order.
    setupPager();
    setupListeners();
  }

  public final void setupPager() {
    tabLayout.setupWithViewPager(viewPager);
    // The cast requires the view to live in a FragmentActivity; any other context throws
    // ClassCastException here. TabLayout builds its tabs from this adapter's page titles.
    pagerAdapter = new EffectPagerAdapter(((FragmentActivity) getContext()).getSupportFragmentManager());
    viewPager.setAdapter(pagerAdapter);
  }

  /**
   * Must run after setFromMulti, because the effect-2 check reads source. Each call creates a
   * fresh EffectDataHelper with the brightness bounds, and fragments created later bind to
   * whichever helper is current.
   */
  public void initData(
      String sourceId,
      int scene,
      int maxBrightness,
      int minBrightness
  ) {
    this.sourceId = sourceId;
    this.scene = scene;
    Logger.log("SSZEffectSelectView", "init Data 初始化helper ");
    effectHelper = new EffectDataHelper(
        this.getContext(),
        scene,
        sourceId,
        maxBrightness,
        minBrightness
    );

    if (isEffect2Enabled()) {
      Logger.log("SSZEffectSelectView", "is effect2.0");
      effectHelper.setCallback(
          new EffectDataHelper.Callback() {
            @Override
            public void onTablesLoaded() {
              loadEffectTables();
            }

            @Override
            public void onTablesFailed() {
              loadingView.setVisibility(INVISIBLE);
              loadingFailedView.setVisibility(VISIBLE);
              contentLayout.setVisibility(INVISIBLE);
            }
          });
      // Cached tables are shown at once; otherwise the spinner shows and the helper is asked to
      // fetch them.
      loadEffectTables();
    } else {
      Logger.log("SSZEffectSelectView", "not  effect2.0");
      // Placeholder path: the adapter gets one table with name and id both "1", so there is
      // exactly one page. Loading is then marked complete and the tab strip is hidden in favour of
      // the empty-state view.
      ArrayList<SSZTransitionEffectTable> arrayList = new ArrayList<>();
      arrayList.add(new SSZTransitionEffectTable("1", "1"));
      pagerAdapter.setDataList(arrayList);
      onLoadingCompleted();
      showEmptyState();

    }
  }

  public final void setupListeners() {
    retryButton.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        // Retry does nothing until initData has created a helper. Once it has, retry shows the
        // spinner, requests the tables again and notifies the track listener.
        if (effectHelper != null) {
          Logger.log("SSZEffectSelectView", "click retry btn");
          onLoading();
          effectHelper.requestTables();
          reportTrackReady();
        }
      }
    });

    // View.setOnScrollChangeListener exists only from API 23, so on older devices scrolling the
    // tab strip triggers no exposure pass.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      tabLayout.setOnScrollChangeListener(new OnScrollChangeListener() {
        @Override
        public void onScrollChange(
            View v,
            int scrollX,
            int scrollY,
            int oldScrollX,
            int oldScrollY
        ) {
          reportTabExposure();
        }
      });
    }
  }

  /**
   * Reads the per-scene cache of the EffectTableManager singleton; the cast requires getTables to
   * return an ArrayList for that scene.
   */
  public final void loadEffectTables() {
    EffectManager manager = EffectManager.getInstance();
    if (manager.hasTables(
        scene)) {
      tableList = (ArrayList<SSZTransitionEffectTable>) manager.getTables(
          scene);
      pagerAdapter.setDataList(tableList);
      // Runs after setDataList because it walks the tabs built from the new data.
      selectSavedTab();
      onLoadingCompleted();
    } else {
      onLoading();
      if (effectHelper != null) {
        effectHelper.requestTables();
      }
    }
  }

  /**
   * Leaves contentLayout as the caller set it; only the tab strip and the two extra views change.
   */
  public final void showEmptyState() {
    tabLayout.setVisibility(GONE);
    emptyStateView.setVisibility(VISIBLE);
    hiddenView.setVisibility(INVISIBLE);
  }

  /**
   * Swaps the spinner and failure view for the content, then schedules an exposure pass and
   * attaches the tab-selection listener.
   */
  public void onLoadingCompleted() {
    Logger.log("SSZEffectSelectView", "loading Completed");
    loadingView.setVisibility(INVISIBLE);
    loadingFailedView.setVisibility(INVISIBLE);
    contentLayout.setVisibility(VISIBLE);
    reportTabExposure();
    addTabListener();
  }

  public void onLoading() {
    Logger.log("SSZEffectSelectView", "loading...");
    loadingView.setVisibility(VISIBLE);
    loadingFailedView.setVisibility(INVISIBLE);
    contentLayout.setVisibility(INVISIBLE);
  }

  public final void reportTrackReady() {
    if (effectTrackListener != null) {
      effectTrackListener.onTrackReady();
    }
  }

  public void setFromMulti(boolean fromMulti) {
    if (fromMulti) {
      this.source = "from_multi";
    } else {
      this.source = "from_ordinary";
    }

  }

  /**
   * All three must hold: the feature toggle, the "Effect_01_client" experiment returning the
   * "Experiment" variant, and the multi source. For example, source "from_ordinary" yields false
   * even when both remote checks pass.
   */
  public final boolean isEffect2Enabled() {
    return FeatureToggle.isEnabled() && AbTestHelper.isVariant("Effect_01_client",
        "Experiment") && source.equals("from_multi");
  }

  public void setEffectActionListener(EffectActionListener listener) {
    this.effectActionListener = listener;

  }

  public void setEffectTrackListener(EffectTrackListener effectTrackListener) {
    this.effectTrackListener = effectTrackListener;
  }

  /**
   * Drops the view's references to the adapter and the helper. The pager keeps its own adapter
   * reference, and retry clicks become no-ops.
   */
  public void release() {
    Logger.log("SSZEffectSelectView", "destroy");
    if (pagerAdapter != null) {
      pagerAdapter = null;
    }

    if (effectHelper != null) {
      effectHelper = null;
    }
  }

  /**
   * Empties both id sets so that exposure and effect-shown events fire again for every table.
   */
  public void clearTracking() {
    exposedTableIds.clear();
    trackedTableIds.clear();
  }

  private TabLayout.OnTabSelectedListener tabSelectedListener;

  /**
   * Selection passes userSelected true and reselection passes false, so only a fresh selection
   * asks the action listener to refresh; unselection is only logged.
   */
  public final void addTabListener() {
    if (tabSelectedListener != null) {
      return;
    }
    tabSelectedListener = new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabSelected(TabLayout.Tab tab) {
        Logger.log("SSZEffectSelectView", " onTabSelected " + tab.getPosition());
        onTabSelectedAt(tab.getPosition(), true);

      }

      @Override
      public void onTabReselected(TabLayout.Tab tab) {
        Logger.log("SSZEffectSelectView", " onTabReselected " + tab.getPosition());

        onTabSelectedAt(tab.getPosition(), false);

      }

      @Override
      public void onTabUnselected(TabLayout.Tab tab) {
        Logger.log("SSZEffectSelectView", " onTabUnselected " + tab.getPosition());
      }
    };
    tabLayout.addOnTabSelectedListener(tabSelectedListener);
  }

  /**
   * Reports to the track listener only when position is inside tableList. With three tables,
   * position 2 reports the id of tableList.get(2) and position 3 reports nothing. It then finds
   * the cached fragment whose id matches that table and asks it to refresh if visible.
   */
  public final void onTabSelectedAt(int position, boolean userSelected) {
    if (effectTrackListener != null && tableList != null
        && tableList.size() > position) {
      effectTrackListener.onTabSelected(position, tableList.get(position)
          .getEffectTableId());
    }

    if (userSelected && effectActionListener != null) {
      effectActionListener.onEffectListRefresh();
    }

    // Fragments exist only for pages the adapter has already created, so a table with no page yet
    // is simply not matched.
    if (tableList != null && pagerAdapter != null
        && pagerAdapter.fragmentsById != null) {
      for (String id : pagerAdapter.fragmentsById.keySet()) {
        if (id.equals(tableList.get(position).getEffectTableId())) {
          ((EffectListFragment) pagerAdapter.fragmentsById.get(id)).refreshIfVisible();
        }
      }
    }
  }

  /**
   * Runs 100 ms later through tabLayout's message queue and walks every tab by index, using the
   * same index into tableList. A tab is reported when TrackUtils.isExposed with 0.5f returns false
   * for its view and its id is not yet in exposedTableIds. The id is recorded before notifying, so
   * later scroll passes skip it.
   */
  public final void reportTabExposure() {
    tabLayout.postDelayed(new Runnable() {
      @Override
      public void run() {
        // Checked because the task runs after a delay.
        if (tabLayout == null) {
          return;
        }
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
          boolean isTabExposure = TrackUtils.isExposed(tabLayout.getTabAt(i).view, 0.5f);
          if (!isTabExposure && !exposedTableIds.contains(tableList.get(i)
              .getEffectTableId())) {
            Logger.log("SSZEffectSelectView", "曝光 tab  " + tableList.get(i)
                .getEffectTableName());
            exposedTableIds.add(tableList.get(i)
                .getEffectTableId());
            if (effectTrackListener != null) {
              effectTrackListener.onTabExposed(i, tableList.get(i)
                  .getEffectTableId());
            }
          }
        }
      }
    }, 100);

  }


  /**
   * Moves the strip's scroll and indicator to the tab with zero offset, also updating the selected
   * text.
   */
  private void scrollToTab(int position) {
    tabLayout.setScrollPosition(position, 0.0f, true, true);
    Logger.log("SSZEffectSelectView", "effect select tab");
  }

  /**
   * Looks up the table id last saved for this scene; an empty id leaves the current selection
   * alone. Each tab whose table id matches is selected, and a scroll to it is posted to run after
   * pending layout. The copy into position gives the lambda an effectively final value.
   */
  public final void selectSavedTab() {
    EffectManager manager = EffectManager.getInstance();
    String savedSelectedTableId = manager.getSelectedTableId(
        scene);
    if (!StringUtils.isEmpty(savedSelectedTableId)) {
      for (int i = 0; i < tabLayout.getTabCount(); i++) {
        TabLayout.Tab tabAt = tabLayout.getTabAt(i);
        if (tableList != null && tableList.size() > i && tabAt != null &&
            Objects.equals(tableList.get(i)
                .getEffectTableId(), savedSelectedTableId)) {
          tabLayout.selectTab(tabAt);
          int position = i;
          tabLayout.post(() -> scrollToTab(position));
        }
      }
    }
  }

  /**
   * Host callbacks for user actions: a tapped effect, forwarded from the fragment listener, and a
   * refresh request after a new tab is chosen.
   */
  public interface EffectActionListener {

    void onEffectSelected(SSZTransitionEffectEntity entity, int position);

    void onEffectListRefresh();
  }

  /**
   * Tracking callbacks. onTabExposed and onEffectShown are deduplicated by the view's id sets; the
   * others fire every time.
   */
  public interface EffectTrackListener {

    void onTabSelected(int position, String id);

    void onTrackReady();

    void onEffectShown(String id, int currentTabId, String currentEffectId);

    void onEffectPanelUpdate();

    void onTabExposed(int position, String id);
  }

  /**
   * Keys pages by table id, so each table keeps a single fragment instance for as long as the
   * adapter lives.
   */
  public class EffectPagerAdapter extends SSZMediaFragmentAdapter<SSZTransitionEffectTable> {

    public EffectListFragment.EffectStateListener listener;
    /**
     * Filled lazily by createFragment; onTabSelectedAt reads it to find the page for a table.
     */
    public Map<String, EffectListFragment> fragmentsById = new HashMap<>();

    public EffectPagerAdapter(@NonNull FragmentManager fm) {
      super(fm);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
      Logger.log("SSZEffectSelectView", "getPageTitle position - " + position);
      return getDataList().get(position)
          .getEffectTableName();
    }

    @Override
    public Fragment createFragment(SSZTransitionEffectTable item, int pos) {
      Logger.log("SSZEffectSelectView", "crate fragment position - " + pos);
      String tabId = getDataList().get(pos)
          .getEffectTableId();
      EffectListFragment fragment = fragmentsById.get(tabId);
      if (fragment == null) {
        fragment = EffectListFragment.newInstance(
            sourceId,
            scene
        );
        // Rebuilds the state listener on the outer adapter before it is handed to the new
        // fragment.
        registerFragmentListener();
        fragment.setEffectListener(listener);
        fragment.setTabHelper(tabId, effectHelper);
        fragmentsById.put(tabId, fragment);
      }

      return fragmentsById.get(tabId);
    }

    /**
     * Fragment events arrive here. Selections go to the action listener, the first state change
     * per tab becomes onEffectShown, and a load failure becomes onEffectPanelUpdate.
     */
    public final void registerFragmentListener() {
      if (pagerAdapter != null) {
        pagerAdapter.setListener(new EffectListFragment.EffectStateListener() {

          @Override
          public void onEffectSelect(
              SSZTransitionEffectEntity effect,
              int position
          ) {
            if (effectActionListener != null) {
              effectActionListener.onEffectSelected(effect, position);
            }
          }

          @Override
          public void onEffectStateChange(
              String effectId,
              int position,
              String tabId
          ) {
            // The id is added before notifying, so only the first state change for a tab is
            // reported until clearTracking.
            if (effectTrackListener != null && !trackedTableIds.contains(tabId)) {
              trackedTableIds.add(tabId);
              effectTrackListener.onEffectShown(tabId, position, effectId);
            }
          }

          @Override
          public void onLoadFailed() {
            if (effectTrackListener != null) {
              effectTrackListener.onEffectPanelUpdate();
            }
          }

        });
      }
    }

    public final void setListener(EffectListFragment.EffectStateListener listener) {
      this.listener = listener;
    }

  }
}
