/*
 * Full-screen host for a single-choice album fragment. The static start method packs a config, a
 * source, duration bounds and a media type into intent extras. onCreate reads them back, falls
 * back to a default config and caps selection at one item. It then builds a container layout in
 * code and adds the fragment to it. Page entry is reported from onCreate and page exit from
 * isBackHandled (on the back key), both under a fixed page name.
 */
package com.dalveren.sz.mediasdk.ui.activity.album;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dalveren.sz.mediasdk.AnimRes;
import com.dalveren.sz.mediasdk.ViewIds;
import com.dalveren.sz.mediasdk.config.SSZMediaGlobalConfig;
import com.dalveren.sz.mediasdk.ui.activity.BaseActivity;
import com.dalveren.sz.mediasdk.ui.fragment.SSZMediaAlbumSingleChoiceFragment;
import com.dalveren.sz.mediasdk.util.JobIdUtils;
import com.dalveren.sz.mediasdk.util.track.TrackReporter;
import com.dalveren.sz.mediasdk.util.track.TrackUtils;

public class SSZMediaAlbumSingleChoiceActivity extends BaseActivity {

  public SSZMediaGlobalConfig config;
  public SSZMediaAlbumSingleChoiceFragment fragment;
  public int fromSource;
  public long minDuration;
  public long maxDuration;
  public int mediaType;
  /** The sub page that opened the library ("pre_sub_page_name", as the edit pages take it). */
  public String fromPage;

  public static void start(Activity context, SSZMediaGlobalConfig config, int fromSource,
      long minDuration, long maxDuration, int mediaType) {
    Intent intent = new Intent(context, SSZMediaAlbumSingleChoiceActivity.class);
    Bundle bundle = new Bundle();
    bundle.putParcelable("config", config);
    bundle.putInt("from_source", fromSource);
    bundle.putLong("min_duration", minDuration);
    bundle.putLong("max_duration", maxDuration);
    bundle.putInt("media_type", mediaType);
    intent.putExtras(bundle);
    context.startActivity(intent);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    // The custom open animation is applied as the activity appears; finish applies the matching
    // close pair.
    overridePendingTransition(AnimRes.openEnter, AnimRes.openExit);
    super.onCreate(savedInstanceState);
    Bundle bundle = getIntent().getExtras();
    fromPage = getIntent().getStringExtra("pre_sub_page_name");
    if (bundle != null) {
      config = bundle.getParcelable("config");
      // Missing keys read as 0, so absent duration bounds or media type arrive as zero.
      fromSource = bundle.getInt("from_source");
      minDuration = bundle.getLong("min_duration");
      maxDuration = bundle.getLong("max_duration");
      mediaType = bundle.getInt("media_type");
    }
    // Ensures config is non-null for the rest of the activity, since the tracking calls
    // dereference it without a check.
    if (config == null) {
      config = new SSZMediaGlobalConfig();
    }
    // Forces the album to accept a single item, whatever limit the caller's config carried.
    config.getAlbumConfig().setMaxCount(1);
    FrameLayout frameLayout = new FrameLayout(this);
    frameLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    // The container id must be set before initView, because the fragment transaction adds the
    // fragment into this id.
    frameLayout.setId(ViewIds.fragmentContainer);
    setContentView(frameLayout);
    initView();
    TrackReporter.getInstance().reportPageEnter(
        TrackUtils.formatBusinessId(JobIdUtils.getBusinessId(config.getJobId())),
        "video_library_page", TrackUtils.getRoute(config.getJobId(),
            fromPage), config.getJobId()
    );
  }


  public final void initView() {
    FragmentManager fragmentManager = getSupportFragmentManager();
    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
    // A new fragment is created and added on every onCreate.
    fragment = SSZMediaAlbumSingleChoiceFragment.newInstance(config, fromSource, minDuration, maxDuration, mediaType);
    fragmentTransaction.add(ViewIds.fragmentContainer, fragment);
    fragmentTransaction.commit();
  }


  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void onSaveInstanceState(@NonNull Bundle outState) {
    super.onSaveInstanceState(new Bundle());
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }


  @Override
  public void finish() {
    super.finish();
    // Called after super.finish so the close animation replaces the default exit transition.
    overridePendingTransition(AnimRes.closeEnter, AnimRes.closeExit);
  }

  @Override
  public String getScreenName() {
    return "video_library_page";
  }

  @Override
  public String getSessionId() {
    // Returns an empty string while config is unset, for example before onCreate has read the
    // extras.
    return this.config != null ? this.config.getJobId() : "";
  }

  @Override
  public boolean shouldRefreshOnResume() {
    return false;
  }

  @Override
  public boolean isBackHandled() {
    TrackReporter.getInstance().reportPageExit(
        TrackUtils.formatBusinessId(JobIdUtils.getBusinessId(config.getJobId())),
        "video_library_page",
        TrackUtils.getRoute(config.getJobId(),
            fromPage),
        config.getJobId(), ""
    );

    // Sends a second, library-level exit event that carries the media type name, in addition to
    // the page exit above.
    TrackReporter.getInstance().reportLibraryExit(
        TrackUtils.formatBusinessId(JobIdUtils.getBusinessId(config.getJobId())),
        "video_library_page",
        TrackUtils.getRoute(config.getJobId(),
            fromPage),
        config.getJobId(),
        TrackUtils.mediaTypeName(mediaType)
    );
    return false;
  }
}
