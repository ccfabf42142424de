/*
 * Shows one tab of magic effects as a five-column grid and connects it to a shared
 * MagicEffectLoader and MagicEffectCache. The tab's list comes from the cache when it holds an
 * entry, or else from the loader, whose callback fills the adapter, toggles the loading, error and
 * content views and reports selection and download progress to a MagicSelectListener. User taps
 * arrive through MagicEffectListAdapter.MagicEffectCallback and are passed to the loader. onPause
 * and onResume save and restore the scroll position in the cache. Impressions are reported for
 * newly visible grid positions, and a connectivity broadcast rebinds the grid after a thumbnail
 * download has failed. A loader must be set with setLoader before the view is created, because
 * setupRecyclerView calls it directly.
 */
package com.dalveren.sz.mediasdk.magic;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixtefen.android.appkit.tools.ResourceUtils;
import com.dalveren.sz.mediasdk.IdRes;
import com.dalveren.sz.mediasdk.LayoutIds;
import com.dalveren.sz.mediasdk.MediaStrings;
import com.dalveren.sz.mediasdk.mediautils.loader.SSZMediaPicasso;
import com.dalveren.sz.mediasdk.ui.fragment.BaseUploadFragment;
import com.dalveren.sz.mediasdk.ui.uti.FolderUtils;
import com.dalveren.sz.mediasdk.ui.uti.ToastUtils;
import com.dalveren.sz.mediasdk.util.JobConfigUtils;
import com.dalveren.sz.mediasdk.mediautils.utils.network.NetworkUtils;
import com.dalveren.sz.mediasdk.util.track.MediaTrackReporter;
import com.dalveren.sz.mediasdk.util.track.TrackerFactory;

import java.util.HashSet;
import java.util.List;

import me.everything.android.ui.overscroll.IOverScrollDecor;
import me.everything.android.ui.overscroll.IOverScrollStateListener;
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class MagicEffectListFragment extends BaseUploadFragment implements
    MagicEffectListAdapter.MagicEffectCallback {

  /**
   * Compared against 0 and 1 to choose which tracker method and adapter tab type apply. It is read
   * from the "magic_type" argument.
   */
  public int magicType;
  public String tabName;
  public String tabId;
  public MagicEffectLoader loader;
  public RecyclerView recyclerView;
  public View loadingView;
  public View errorView;
  public TextView titleView;
  public RobotoTextView retryButton;
  public SSZMediaMagicEffectEntity selectedEntity;
  public MagicEffectSelectView.MagicSelectListener selectListener;
  public MagicEffectListAdapter adapter;
  public GridLayoutManager gridLayoutManager;
  /**
   * Adapter position of the first visible child, saved on every scroll-state change. Together with
   * lastOffset it forms the browsing record written to the cache.
   */
  public int lastPosition;
  public int lastOffset;

  public View rootView;

  public String jobId = "";
  /**
   * Set by onDownloadError and cleared by refreshThumbnailsIfNeeded, so a failed load triggers at
   * most one rebind until the next error.
   */
  public boolean needsThumbnailRefresh = false;
  public int cameraType = -1;
  /**
   * Positions visible at the last impression pass. Only positions outside this set are reported,
   * so an item scrolled into view is counted once per appearance.
   */
  public HashSet<Integer> impressionPositions = new HashSet<>();
  /**
   * Created lazily in onResume and registered and unregistered with each resume and pause cycle.
   */
  public NetworkChangeReceiver connectivityReceiver;
  public int segmentNumber;
  public MediaTrackReporter tracker;
  /**
   * The "position" argument, passed to error-page exposure and impression tracking. It is separate
   * from the adapter positions used in the callbacks.
   */
  public int position;
  /**
   * The "resource_index_number" argument. It becomes the adapter's tracking index and is sent
   * one-based in retry reports.
   */
  public int resourceIndex = 0;

  /**
   * Packs every parameter into the arguments Bundle so onCreate can restore the fields after the
   * system recreates the fragment. Keys must match those read in onCreate and setLoader.
   */
  public static MagicEffectListFragment newInstance(int type, String tabName, String tabId,
      String jobid, int cameraType, int segmentNumber, int position,
      int resourceIndex) {
    MagicEffectListFragment fragment = new MagicEffectListFragment();
    Bundle bundle = new Bundle();
    bundle.putInt("magic_type", type);
    bundle.putString("magic_tab_name", tabName);
    bundle.putString("magic_tab_id", tabId);
    bundle.putString("jobid", jobid);
    bundle.putInt("camera_type", cameraType);
    bundle.putInt("segment_number", segmentNumber);
    bundle.putInt("position", position);
    bundle.putInt("resource_index_number", resourceIndex);
    fragment.setArguments(bundle);
    return fragment;
  }

  /**
   * The next three methods only forward to the adapter, so the adapter must exist, which means
   * setupRecyclerView has run.
   */
  public void pauseAdapter() {
    adapter.hideMagicPanel();
  }

  public void resumeAdapter() {
    adapter.clearClickedPosition();
  }

  public void releaseAdapter() {
    adapter.clearSelection();
  }

  /**
   * The cast works for the grid because GridLayoutManager extends LinearLayoutManager.
   */
  public final void saveScrollPosition() {
    LinearLayoutManager layoutManager =
        (LinearLayoutManager) recyclerView.getLayoutManager();
    View firstVisibleView = layoutManager.getChildAt(0);
    if (firstVisibleView != null) {
      // getTop of the first child is zero or negative when the row is partly scrolled off. For
      // example, -40 means the row is 40 pixels above the top edge, and scrollToSavedPosition
      // replays that value as the offset.
      lastOffset = firstVisibleView.getTop();
      lastPosition = layoutManager.getPosition(firstVisibleView);
    }
  }

  /**
   * Registers the loader callback for this tab. Loading itself is started by setupRecyclerView or
   * the retry button.
   */
  public final void startFetchingMagicList() {
    fetchMagicList();
  }

  public final void setupRetryButton() {
    retryButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Type 1 reports only the tab and a one-based index. Type 0 also adds the media type,
        // scene name and segment number derived from cameraType.
        if (magicType == 1) {
          tracker.reportRetryClick(jobId, tabName, resourceIndex + 1);
        } else if (magicType == 0) {
          tracker.reportMagicRetryClick(jobId, getMediaTypeName(cameraType),
              getSceneName(cameraType), segmentNumber, tabName, resourceIndex + 1);
        }
        // Shows the loading view before the request, so the view stays up until the registered
        // callback calls showContent or showError.
        showLoading();
        loader.loadMagicList(tabId);
      }
    });
  }

  public final void setupRecyclerView() {
    // Five spans per row in a vertical grid that is not reversed.
    gridLayoutManager = new GridLayoutManager(getContext(), 5, RecyclerView.VERTICAL,
        false);
    recyclerView.setLayoutManager(gridLayoutManager);
    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(
          @NonNull RecyclerView recyclerView, int newState) {
        // Image loads tagged "media_sdk_photo_tag" are paused during dragging and settling and
        // resumed only when the grid is idle, which avoids decoding thumbnails that scroll past.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
          SSZMediaPicasso.with(getContext()).resumeTag("media_sdk_photo_tag");
        } else {
          SSZMediaPicasso.with(getContext()).pauseTag("media_sdk_photo_tag");
        }
        // Saves the scroll position on each state change, not just on pause, so the saved record
        // follows the latest scroll.
        if (MagicEffectListFragment.this.recyclerView.getLayoutManager() != null) {
          saveScrollPosition();
        }
      }
    });
    // Adds an over-scroll effect to the grid. A change to state 3 is treated as a chance to retry
    // failed thumbnails.
    IOverScrollDecor mOverScrollDecor =
        OverScrollDecoratorHelper.setUpOverScroll(recyclerView, 0);
    mOverScrollDecor.setOverScrollStateListener(new IOverScrollStateListener() {
      @Override
      public void onOverScrollStateChange(IOverScrollDecor decor, int oldState, int newState) {
        if (newState == 3) {
          refreshThumbnailsIfNeeded();
        }
      }
    });
    // The adapter is reused if the view is recreated while the fragment instance stays alive. The
    // settings below are applied again either way, so they reflect the current fields.
    if (adapter == null) {
      adapter = new MagicEffectListAdapter(getContext());
      adapter.setTrackingIndex(resourceIndex);
    }
    adapter.setSourcePage(jobId);
    adapter.setTabType(magicType);
    adapter.setCaptureMode(cameraType);
    adapter.setTrackingPosition(segmentNumber);
    adapter.setCallback(this);
    // This second scroll listener handles tracking. Impressions are reported on every scroll step
    // and again at idle, where failed thumbnails are also retried.
    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(@NonNull RecyclerView recyclerView,
          int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
          refreshThumbnailsIfNeeded();
          reportImpressions();
        }
      }

      @Override
      public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        reportImpressions();
        super.onScrolled(recyclerView, dx, dy);
      }
    });
    // A cache hit shows the content at once without a request. A miss starts a load whose result
    // arrives through the callback registered in fetchMagicList.
    MagicEffectCache cache = MagicEffectCache.getInstance();
    if (cache.hasMagicList(magicType, loader.getCacheKey(), tabId)) {
      Log.d("MagicEffectListFragment", "setMagicHelper: load from memory cache");
      List<SSZMediaMagicEffectEntity> list =
          cache.getMagicList(magicType, tabId, loader.getCacheKey());
      // Cached entities are stamped with this tab's name before reuse, just as fresh loads are in
      // onMagicEffectListLoadSuccess.
      for (SSZMediaMagicEffectEntity itemCache : list) {
        itemCache.setTabName(tabName);
      }
      // Hands the cached list back to the loader under this tabId, so later selection calls work
      // on the list the adapter shows.
      loader.setMagicList(list, tabId);
      adapter.setData(list);
      selectDefaultEntity();
      showContent();
    } else {
      Log.d("MagicEffectListFragment", "setMagicHelper: load from internet");
      loader.loadMagicList(tabId);
      showLoading();
    }
    // The adapter is attached after the data is set, so a cache hit appears on the first layout.
    recyclerView.setAdapter(adapter);
  }

  /**
   * Only one record is kept per magicType and cameraType pair. Whichever tab paused last
   * overwrites it, and restoreBrowsingHistory applies it only when the tab name matches.
   */
  public final void saveBrowsingHistory() {
    MagicEffectCache.BrowsingRecord browsingRecord =
        new MagicEffectCache.BrowsingRecord();
    browsingRecord.setTabName(tabName);
    browsingRecord.setLastOffset(lastOffset);
    browsingRecord.setLastPosition(lastPosition);
    Log.i("MagicEffectListFragment", "Magic browsing history save: mMagicTabName: " + tabName
        + " lastPosition: " + lastPosition
        + " lastOffset:  " + lastOffset);

    MagicEffectCache.getInstance()
        .saveBrowsingRecord(magicType, cameraType, browsingRecord);

  }

  /**
   * Needs both a network and an earlier download error. The flag is cleared before the rebind, so
   * several triggers in a row, such as one per connected network in the receiver, cause only one
   * notifyDataSetChanged.
   */
  public final void refreshThumbnailsIfNeeded() {
    if (NetworkUtils.isNetworkAvailable() && needsThumbnailRefresh) {
      Log.i("MagicEffectListFragment", "Magic refreshThumbnailImagesIfNotAllLoaded");
      needsThumbnailRefresh = false;
      adapter.notifyDataSetChanged();
    }
  }

  /**
   * The callback is keyed by tabId, so registering again for the same tab presumably replaces the
   * earlier one, and onDestroyView removes it with the same key.
   */
  public final void fetchMagicList() {
    loader.addLoadCallback(tabId,
        new MagicEffectLoader.MagicLoadCallback() {
          @Override
          public void onMagicEffectListLoadFailed(int type, String message) {
            Log.d("MagicEffectListFragment", "Magic onMagicEffectListLoadFailed: " + message);
            showError();
          }

          @Override
          public void onMagicEffectFileDownLoadStateChange(int state, int position) {
            Log.d("MagicEffectListFragment", "Magic onMagicEffectFileDownLoadStateChange: "
                + state + " at position: " + position);
            adapter.updateDownloadState(state, position);
            // On state 4 the listener hears about it only if this position is the one the user
            // last clicked. The adapter's selection state is updated for any position that reaches
            // 4.
            if (state == 4) {
              if (adapter != null && adapter.getClickedPosition() == position) {
                selectListener.onMagicEffectApplied();
              }
              adapter.updateSelectionState(position);
            }
          }

          @Override
          public void onRetrieveMagicPath(String magicPath, int position,
              SSZMediaMagicEffectEntity entity) {
            Log.d("MagicEffectListFragment", "Magic onRetrieveMagicPath: "
                + "path: " + magicPath + " at position: " + position);
            adapter.setMagicPath(magicPath, position);
            // A path for an item that is no longer selected is stored in the adapter without
            // notifying the listener.
            if (adapter.getSelectedPosition() == position) {
              selectListener.onMagicEffectReady(entity);
            }
          }

          @Override
          public void onMagicEffectListLoadSuccess(List<SSZMediaMagicEffectEntity> list,
              String listTabId, String listExtra) {
            Log.d("MagicEffectListFragment", "Magic onMagicEffectListLoadSuccess: "
                + "size = " + list.size());
            // Stamps the tab name before display. showContent runs before selectDefaultEntity, so
            // the grid is visible when the selection is applied.
            for (SSZMediaMagicEffectEntity entity : list) {
              entity.setTabName(tabName);
            }
            adapter.setData(list);
            showContent();
            selectDefaultEntity();
          }
        });
  }

  /**
   * Reports only when the fragment is resumed and the error view is visible. Type 1 sends the
   * position argument, while type 0 sends the segment number and camera-derived names instead.
   */
  public void trackPageExposure() {
    if (isResumed()) {
      if (errorView.getVisibility() == View.VISIBLE) {
        if (magicType == 1) {
          tracker.reportErrorPageExposure(jobId, tabName, position);
        } else if (magicType == 0) {
          tracker.reportMagicErrorPageExposure(jobId, getMediaTypeName(cameraType),
              getSceneName(
                  cameraType), segmentNumber, tabName);
        }
      }
    }
  }

  /**
   * The work is posted so it runs after the current layout pass, when child views and their
   * positions reflect the scroll.
   */
  public void reportImpressions() {
    LinearLayoutManager layoutManager =
        (LinearLayoutManager) recyclerView.getLayoutManager();
    try {
      recyclerView.post(new Runnable() {
        @Override
        public void run() {
          // Skips the pass when the view is hidden, not on screen or has no visible global rect,
          // for example when this tab is not the one showing.
          if (recyclerView == null) {
            return;
          }
          if (recyclerView.getVisibility() == View.VISIBLE) {
            if (recyclerView.isShown()) {
              Rect rect = new Rect();
              boolean result =
                  recyclerView.getGlobalVisibleRect(rect);
              if (result) {
                View firstVisibleView = layoutManager.getChildAt(0);
                if (firstVisibleView == null) {
                  return;
                }
                int firstVisiblePosition =
                    layoutManager.getPosition(firstVisibleView);
                HashSet<Integer> positions = new HashSet<>();
                // Treats the attached children as consecutive positions starting at the first
                // child. With a previous set {0..9}, a first child at 5 and 10 children, it builds
                // {5..14} and reports only 10 to 14.
                for (int i = firstVisiblePosition;
                     i < layoutManager.getChildCount() + firstVisiblePosition; i++) {
                  positions.add(i);
                  if (!impressionPositions.contains(i)) {
                    adapter.trackMagicEffect(i, magicType, getMediaTypeName(cameraType),
                        segmentNumber, position);
                  }
                }
                Log.i("MagicEffectListFragment", "Magic Impression " + impressionPositions);
                // Replaces the set rather than adding to it, so positions that scrolled out and
                // then back in are reported again.
                impressionPositions = positions;
              }
            }
          }
        }
      });
    } catch (Exception e) {
      // This catches only exceptions thrown by post itself. Failures inside run happen later on
      // the main thread and are not caught here.
      Log.e("MagicEffectListFragment", "Magic Impression Error" + e.getMessage());
    }
  }

  /**
   * Returns with nothing to do when no record exists. It compares the tab name first, so a record
   * saved by another tab is ignored.
   */
  public final void restoreBrowsingHistory() {
    MagicEffectCache.BrowsingRecord browsingRecord =
        MagicEffectCache.getInstance()
            .getBrowsingRecord(magicType, cameraType);
    if (browsingRecord == null) {
      return;
    }
    if (browsingRecord.getTabName().equals(tabName)) {
      scrollToSavedPosition(browsingRecord.getLastPosition(), browsingRecord.getLastOffset());
      Log.i("MagicEffectListFragment", "Magic browsing history load: mMagicTabName: "
          + browsingRecord.getTabName()
          + " lastPosition: " + browsingRecord.getLastPosition()
          + " lastOffset:  " + browsingRecord.getLastOffset());
    }
  }

  public final void scrollToSavedPosition(int lastPosition, int lastOffset) {
    if (recyclerView.getLayoutManager() == null) {
      return;
    }

    // A negative position is ignored. The offset is used as saved, including negative values from
    // saveScrollPosition.
    if (lastPosition >= 0) {
      LinearLayoutManager layoutManager =
          (LinearLayoutManager) recyclerView.getLayoutManager();
      layoutManager.scrollToPositionWithOffset(lastPosition, lastOffset);
    }
  }

  /**
   * Needs the adapter, a selected entity and a non-empty uuid. It selects the first list item
   * whose uuid matches, and does nothing when none matches.
   */
  public void selectDefaultEntity() {
    if (adapter == null
        || selectedEntity == null
        || TextUtils.isEmpty(selectedEntity.getUuid())) {
      return;
    }
    List<SSZMediaMagicEffectEntity> list = adapter.getDataList();
    Log.d("MagicEffectListFragment", "setDefaultSelectMagic: list.size = " + list.size());
    int position = -1;
    for (int i = 0, size = list.size(); i < size; i++) {
      if (list.get(i).getUuid().equals(selectedEntity.getUuid())) {
        position = i;
        break;
      }
    }
    if (-1 == position) {
      return;
    }
    adapter.setSelectedPosition(position);
  }

  public void onViewDetached() {

  }

  @Override
  public void onDeselect(SSZMediaMagicEffectEntity entity) {
    selectListener.onMagicEffectDeselected(entity);
  }

  public void setSelectedEntity(SSZMediaMagicEffectEntity entity) {
    selectedEntity = entity;
  }

  /**
   * Reads type, tab id and tab name from the arguments itself, so the callback is registered under
   * the correct tabId even before onCreate has filled those fields. A null loader leaves the
   * current one and registers nothing.
   */
  public void setLoader(MagicEffectLoader loader) {
    Bundle bundle = this.getArguments();
    if (bundle != null) {
      magicType = bundle.getInt("magic_type");
      tabId = bundle.getString("magic_tab_id");
      tabName = bundle.getString("magic_tab_name");
    }
    if (loader != null) {
      this.loader = loader;
      fetchMagicList();
    }
  }

  public void setSelectListener(MagicEffectSelectView.MagicSelectListener listener) {
    selectListener = listener;
  }

  /**
   * States 0, 5 and 6 start a load only when a network is available, and show a toast otherwise.
   * Any other state is ignored.
   */
  @Override
  public void onSelect(final SSZMediaMagicEffectEntity entity, final int position) {
    Log.d("MagicEffectListFragment", "onMagicEffectSelect: position = " + position);
    // Already downloaded
    if (entity.getState() == 4) {
      // A state-4 item is selected through the loader and the listener is told at once, without
      // waiting for a download callback.
      loader.selectMagicEffect(entity, position);
      Log.d("MagicEffectListFragment", "Magic onMagicEffectSelect at: " + position);
      selectListener.onMagicEffectApplied();

    } else if (entity.getState() == 0
        || entity.getState() == 5
        || entity.getState() == 6) {
      if (!NetworkUtils.isNetworkAvailable()) {
        ToastUtils.showToast(getContext(), MediaStrings.network_unavailable);
      } else {
        SharedPreferences preferences =
            getContext().getSharedPreferences("FLAG_PERSISTENCE_STORAGE", Context.MODE_PRIVATE);
        // Warn once about mobile data usage
        if (!NetworkUtils.isWifi()
            && !preferences.getBoolean(
            "dataUsageToast" + JobConfigUtils.getJobKey(jobId),
            false)) {
          // The flag is stored per job key under "dataUsageToast" in private preferences, so the
          // mobile-data warning appears once for each job key across sessions, and only off Wi-Fi.
          preferences.edit()
              .putBoolean("dataUsageToast" + JobConfigUtils.getJobKey(jobId),
                  true).apply();
          ToastUtils.showActivityToast(getActivity(), MediaStrings.data_usage_warning);
        }
        Log.d("MagicEffectListFragment",
            "Magic onMagicEffectSelect(handleMagicClick) at: " + position);
        // For states 0, 5 and 6, the result comes back later through
        // onMagicEffectFileDownLoadStateChange and onRetrieveMagicPath.
        loader.selectMagicEffect(entity, position);
      }
    }
  }

  /**
   * Only marks the grid for a later rebind. The actual refresh happens on idle scroll, over-scroll
   * state 3 or a connectivity broadcast.
   */
  @Override
  public void onDownloadError() {
    needsThumbnailRefresh = true;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    FolderUtils.init(getContext());
    // The tracker is created whether or not arguments exist. Without arguments the fields keep
    // their defaults, such as an empty jobId and cameraType -1.
    final Bundle bundle = this.getArguments();
    tracker = TrackerFactory.createTracker(getContext());
    if (bundle != null) {
      magicType = bundle.getInt("magic_type");
      tabName = bundle.getString("magic_tab_name");
      tabId = bundle.getString("magic_tab_id");
      jobId = bundle.getString("jobid");
      cameraType = bundle.getInt("camera_type");
      segmentNumber = bundle.getInt("segment_number");
      position = bundle.getInt("position");
      resourceIndex = bundle.getInt("resource_index_number");
    }
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    // Inflates without a parent, so layout parameters from the root of the XML are not applied
    // against the container.
    rootView = inflater.inflate(LayoutIds.fragment_magic_effect_list, null);
    recyclerView = (RecyclerView) rootView.findViewById(IdRes.magic_recycler_view);
    loadingView = rootView.findViewById(IdRes.magic_loading_view);
    errorView = rootView.findViewById(IdRes.magic_error_view);
    titleView = (TextView) rootView.findViewById(IdRes.magic_title_text);
    retryButton = (RobotoTextView) rootView.findViewById(IdRes.magic_retry_button);
    titleView.setText(
        ResourceUtils.getString(
            MediaStrings.magic_error_title));
    retryButton.setText(ResourceUtils.getString(MediaStrings.magic_retry));
    // Order matters: the views must be found first, setupRecyclerView needs a non-null loader, and
    // setupRetryButton uses the tracker created in onCreate.
    setupRecyclerView();
    setupRetryButton();
    startFetchingMagicList();
    return rootView;
  }

  /**
   * Removes this tab's callback so the loader stops calling into views that are being destroyed.
   */
  @Override
  public void onDestroyView() {
    if (loader != null) {
      loader.removeLoadCallback(tabId);
    }
    super.onDestroyView();
  }

  /**
   * Unregisters the receiver registered in onResume, cancels pending tagged image loads and saves
   * the scroll record. It clears the impression set so the next visible pass reports every item
   * again.
   */
  @Override
  public void onPause() {
    getContext().unregisterReceiver(connectivityReceiver);
    SSZMediaPicasso.with(getContext()).cancelTag("media_sdk_photo_tag");
    saveBrowsingHistory();
    impressionPositions.clear();
    super.onPause();
  }

  @Override
  public void onResume() {
    // One receiver instance is reused across cycles. A new filter is registered on each resume,
    // and restoreBrowsingHistory runs after that.
    if (connectivityReceiver == null) {
      connectivityReceiver = new NetworkChangeReceiver();
    }
    IntentFilter filter = new IntentFilter();
    filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
    getContext().registerReceiver(connectivityReceiver, filter);
    restoreBrowsingHistory();
    super.onResume();
  }

  /**
   * These three helpers set exactly one of the loading, error and content views visible. The
   * others use INVISIBLE, so they keep their layout space.
   */
  public void showContent() {
    loadingView.setVisibility(View.INVISIBLE);
    errorView.setVisibility(View.INVISIBLE);
    recyclerView.setVisibility(View.VISIBLE);
  }

  /**
   * The offline toast is extra, since the error view is shown in any case. The error-page exposure
   * is tracked right after the view becomes visible.
   */
  public void showError() {
    if (!NetworkUtils.isNetworkAvailable()) {
      ToastUtils.showToast(getContext(),
          com.dalveren.sz.mediasdk.MediaStrings.network_unavailable);
    }
    loadingView.setVisibility(View.INVISIBLE);
    errorView.setVisibility(View.VISIBLE);
    recyclerView.setVisibility(View.INVISIBLE);
    trackPageExposure();
  }

  public void showLoading() {
    loadingView.setVisibility(View.VISIBLE);
    errorView.setVisibility(View.INVISIBLE);
    recyclerView.setVisibility(View.INVISIBLE);
  }

  /**
   * Every branch ends in refreshThumbnailsIfNeeded, which does nothing unless a thumbnail failure
   * is pending.
   */
  public class NetworkChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
      // Below API 21 the three branches together mean that Wi-Fi or mobile data is connected. When
      // neither is, no refresh happens.
      if (Build.VERSION.SDK_INT < 21) {
        ConnectivityManager connectivityManager =
            (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifiNetworkInfo = connectivityManager.getNetworkInfo(
            ConnectivityManager.TYPE_WIFI);
        NetworkInfo mobileNetworkInfo = connectivityManager.getNetworkInfo(
            ConnectivityManager.TYPE_MOBILE);
        if (wifiNetworkInfo.isConnected() && mobileNetworkInfo.isConnected()) {
          refreshThumbnailsIfNeeded();
        } else if (wifiNetworkInfo.isConnected() && !mobileNetworkInfo.isConnected()) {
          refreshThumbnailsIfNeeded();
        } else if (!wifiNetworkInfo.isConnected() && mobileNetworkInfo.isConnected()) {
          refreshThumbnailsIfNeeded();
        }
      } else {
        System.out.println("API level 大于23");
        /*获取所有网络连接的信息*/
        ConnectivityManager connectivityManager =
            (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Calls the refresh once for each connected network. Only the first call can rebind,
        // because the refresh clears its flag.
        Network[] networks = connectivityManager.getAllNetworks();
        //通过循环将网络信息逐个取出来
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < networks.length; i++) {
          NetworkInfo networkInfo = connectivityManager.getNetworkInfo(networks[i]);
          sb.append(networkInfo.getTypeName() + " connect is " + networkInfo.isConnected());
          if (networkInfo.isConnected()) {
            refreshThumbnailsIfNeeded();
          }
        }
      }
    }
  }

  /**
   * Maps cameraType 1 to "single_capture" and 2 to "mixed_interaction", and any other value,
   * including the default -1, to an empty string.
   */
  public final String getSceneName(int cameraType) {
    if (cameraType == 1) {
      return "single_capture";
    } else if (cameraType == 2) {
      return "mixed_interaction";
    } else {
      return "";
    }
  }

  /**
   * Uses the same mapping as getSceneName, with 1 as "photo" and 2 as "video". This value is sent
   * with type-0 tracking and with impressions.
   */
  public final String getMediaTypeName(int cameraType) {
    if (cameraType == 1) {
      return "photo";
    } else if (cameraType == 2) {
      return "video";
    } else {
      return "";
    }
  }
}
