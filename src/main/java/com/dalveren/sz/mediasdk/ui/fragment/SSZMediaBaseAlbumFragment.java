/*
 * Base album fragment: onCreate reads the media config from its arguments (or uses defaults) and
 * builds the tracker, and onViewCreated binds the layout, adds the pages and top bars, creates
 * SSZLoadMediaManager, starts the album change observer and requests a permission-checked load.
 * Loader callbacks are relayed to abstract hooks the subclass implements, except onReset, which is
 * ignored. Selection changes go to the paged or the whole-list hook, depending on the loader's
 * folder name. onResume and album changes both call refreshData, and onDestroy detaches the
 * observer and marks the loader stopped.
 */
package com.dalveren.sz.mediasdk.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import bolts.Task;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixtefen.android.appkit.thread.ThreadManager;
import com.ixtefen.android.appkit.tools.ResourceUtils;
import com.dalveren.sz.mediasdk.IdRes;
import com.dalveren.sz.mediasdk.LayoutIds;
import com.dalveren.sz.mediasdk.MediaStrings;
import com.dalveren.sz.mediasdk.config.SSZMediaGlobalConfig;
import com.dalveren.sz.mediasdk.mediautils.utils.album.AlbumChangeObserver;
import com.dalveren.sz.mediasdk.media.SSZLocalMedia;
import com.dalveren.sz.mediasdk.media.SSZLocalMediaFolder;
import com.dalveren.sz.mediasdk.media.loader.SSZLoadMediaManager;
import com.dalveren.sz.mediasdk.mediautils.utils.SafeRunnableWrapper;
import com.dalveren.sz.mediasdk.ui.adapter.SSZMediaTemplateGalleryPagerAdapter;
import com.dalveren.sz.mediasdk.ui.uti.MediaUtils;
import com.dalveren.sz.mediasdk.ui.view.topbar.TopBarView;
import com.dalveren.sz.mediasdk.ui.viewpager.NoScrollViewPager;
import com.dalveren.sz.mediasdk.util.JobConfigUtils;
import com.dalveren.sz.mediasdk.util.track.MediaTrackReporter;
import com.dalveren.sz.mediasdk.util.track.TrackerFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The public fields fill in at fixed lifecycle points: globalConfig and trackLogger in onCreate,
 * the view fields and pagerAdapter in bindViews, mediaLoader and the album observer later in
 * onViewCreated; each is null before then.
 */
public abstract class SSZMediaBaseAlbumFragment extends BaseUploadFragment {
    public AlbumChangeObserver albumManager;
    public SSZMediaGlobalConfig globalConfig;

    public View rootView;
    public LinearLayout toastLayout;
    public RobotoTextView toastTextView;
    public MediaTrackReporter trackLogger;
    public NoScrollViewPager viewPager;
    public SSZLoadMediaManager mediaLoader;
    public SSZMediaTemplateGalleryPagerAdapter pagerAdapter;
    public AlbumListener albumListener;

    public MediaTrackReporter getTrackLogger() {
        return trackLogger;
    }

    public SSZMediaGlobalConfig getGlobalConfig() {
        return globalConfig;
    }

    public SSZLoadMediaManager getMediaLoader() {
        return mediaLoader;
    }

    /**
     * Reads through globalConfig, so it needs onCreate to have run first; initMediaLoader relies
     * on this.
     */
    public int getMediaType() {
        return globalConfig.getAlbumConfig().getMediaType();
    }

    /**
     * Any type not starting with "image" maps to "video", so "audio/mp4" also gives "video"; a
     * null argument throws NullPointerException.
     */
    public String getMediaTypeName(String mediaType) {
        return (mediaType.startsWith("image") ? "photo" : "video");
    }

    public NoScrollViewPager getViewPager() {
        return viewPager;
    }

    /**
     * Only results 2 and 3 from MediaUtils.checkMediaType show a toast, each with its own string;
     * any other result shows nothing.
     */
    public void showMediaError(String mediaType) {
        int type = MediaUtils.checkMediaType(mediaType);
        if (type == 2) {
            showToast(ResourceUtils.getString(MediaStrings.media_error_tip_2));
        } else if (type == 3) {
            showToast(ResourceUtils.getString(MediaStrings.media_error_tip_3));
        }
    }

    /**
     * Uses the subclass's getTopBar view if it returns one, else a new default TopBarView; either
     * way the bar is full width with wrap-content height. addView throws if the view already has a
     * parent, so getTopBar must return a view that is not yet attached.
     */
    public final void addTopBar(FrameLayout topBarContainer) {
        FrameLayout.LayoutParams topBarLp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        View topBar = getTopBar();
        if (topBar == null) {
            topBar = new TopBarView(getContext());
            attachTopBar((TopBarView) topBar);
        }
        topBar.setLayoutParams(topBarLp);
        topBarContainer.addView(topBar);
    }

    public final void setupPager() {
        ArrayList<Fragment> fragments = createPageFragments();
        // The child fragment manager makes the page fragments children of this fragment, so their
        // lifecycle follows it.
        pagerAdapter = new SSZMediaTemplateGalleryPagerAdapter(getChildFragmentManager(), 0, fragments);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
    }

    public final void initMediaLoader() {
        // Needs getContext and globalConfig, so it can only run after attach and onCreate.
        mediaLoader = new SSZLoadMediaManager(getContext(), null, getMediaType());
        mediaLoader.setListener(new SSZLoadMediaManager.MediaLoadListener() {
            // The flag from onPermissionGranted is passed on to onCheckChanged; a denied
            // permission ends loading through onLoadFinished instead.
            @Override
            public void onPermissionGranted(boolean click) {
                onCheckChanged(click);
            }

            @Override
            public void onPermissionDenied(boolean success) {
                onLoadFinished();
            }

            @Override
            public void onLoadStart() {
                onLoadingStart();
            }

            @Override
            public void onLoadComplete(List<SSZLocalMediaFolder> folders) {
                onFoldersLoaded(folders);
            }

            @Override
            public void onReset() {

            }

            @Override
            public void onFolderLoaded(String folderName, List<SSZLocalMedia> medias) {
                onMediaSelected(folderName, medias);
            }

            @Override
            public void onProgressiveFolders(List<SSZLocalMediaFolder> folders) {
                SSZMediaBaseAlbumFragment.this.onProgressiveFolders(folders);
            }

            @Override
            public void onSelectionChanged(String folderName, List<SSZLocalMedia> medias, int page) {
                // The choice uses the loader's current folder name, not the folderName argument: a
                // non-empty name sends the page number to onMediaPageLoaded, while null or ""
                // sends the list to onMediaLoaded without it.
                if (!TextUtils.isEmpty(mediaLoader.getFolderName())) {
                    onMediaPageLoaded(folderName, medias, page);
                } else {
                    onMediaLoaded(folderName, medias);
                }
            }
        });
    }


    /**
     * Same pattern as addTopBar for the custom bar, with getCustomTopBar as the override point.
     */
    public final void addCustomTopBar(FrameLayout customTopBarContainer) {
        FrameLayout.LayoutParams customTopBarLp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        View customTopBar = getCustomTopBar();
        if (customTopBar == null) {
            customTopBar = new TopBarView(getContext());
            attachCustomTopBar((TopBarView) customTopBar);
        }
        customTopBar.setLayoutParams(customTopBarLp);
        customTopBarContainer.addView(customTopBar);
    }

    public final void bindViews(View v) {
        // Both containers must be FrameLayouts in the album layout, or these casts throw
        // ClassCastException.
        FrameLayout customTopBarContainer = (FrameLayout)v.findViewById(IdRes.custom_top_bar_container);
        FrameLayout topBarContainer = (FrameLayout) v.findViewById(IdRes.top_bar_container);
        toastLayout = v.findViewById(IdRes.toast_layout);
        ImageView toastIconView = v.findViewById(IdRes.toast_icon_view);
        toastTextView = v.findViewById(IdRes.toast_text_view);
        viewPager = v.findViewById(IdRes.view_pager);

        // setupListeners runs last so subclass listeners can reach the pager, its adapter and both
        // top bars.
        addCustomTopBar(customTopBarContainer);
        setupPager();
        addTopBar(topBarContainer);
        setupListeners();
    }

    /**
     * Tasks run on the main thread (the pages hand view updates back here after background work),
     * wrapped in SafeRunnableWrapper.
     */
    public void runOnThreadPool(@NonNull Runnable task) {
        ThreadManager.getInstance().runOnUiThread(new SafeRunnableWrapper(task));
    }

    /**
     * Same wrapper as runOnThreadPool, but run off the main thread through bolts Task.callInBackground. The Callable always
     * returns null.
     */
    public void runInBackground(@NonNull Runnable task) {
        // The Task returned by callInBackground is not kept, so nothing waits on the work or reads
        // its result.
        Task.callInBackground(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                new SafeRunnableWrapper(task).run();
                return null;
            }
        });
    }

    public void showToast(String message) {
        // removeCallbacks before postDelayed restarts the 1500 ms timer: toasts at 0 ms and 1000
        // ms keep the layout visible until 2500 ms, showing the second text.
        toastTextView.setText(message);
        toastLayout.setVisibility(View.VISIBLE);
        toastLayout.removeCallbacks(hideToastRunnable);
        toastLayout.postDelayed(hideToastRunnable, 1500);
    }

    public Runnable hideToastRunnable = new Runnable() {
        @Override
        public void run() {
            toastLayout.setVisibility(View.GONE);
        }
    };

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Config comes from the "media_sdk_param" parcelable; missing arguments or a missing key
        // fall back to a default SSZMediaGlobalConfig, so globalConfig is non-null from here on.
        if (null != getArguments()) {
            globalConfig = getArguments().getParcelable("media_sdk_param");
        }
        if (globalConfig == null) {
            globalConfig = new SSZMediaGlobalConfig();
        }
        // Built after globalConfig is settled, since the tracker is created from it.
        trackLogger = TrackerFactory.createTrackerWithConfig(globalConfig, getActivity());
    }

    @Override
    public void onPrepare() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent and not attached; the framework adds the returned view to the
        // container. rootView is kept because onViewCreated binds from it.
        rootView = inflater.inflate(com.dalveren.sz.mediasdk.R.layout.media_sdk_fragment_album_page, null, false);
        return rootView;
    }

    @Override
    public void onDestroy() {
        if (albumManager != null) {
            albumManager.removeListener(albumListener);
            albumManager.stop();
        }
        if (mediaLoader != null) {
            mediaLoader.markStopped();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshData();
    }

    /**
     * bindViews works on rootView from onCreateView. The loader is created before initContent so
     * subclass content can use mediaLoader; loading starts (after the permission) once the content
     * is ready, and album changes are watched until onDestroy.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(rootView);
        initMediaLoader();
        initContent();
        // If the view is created again, the old listener is removed and the observer stopped
        // first, so only one AlbumListener stays registered.
        if (albumManager != null) {
            albumManager.removeListener(albumListener);
            albumManager.stop();
        }
        albumListener = new AlbumListener();
        albumManager = AlbumChangeObserver.getInstance();
        albumManager.addListener(albumListener);
        albumManager.start();
        mediaLoader.checkPermissionAndLoad(true);
    }


    /**
     * True only when all four hold: the MIME type starts with "video", the job allows long video,
     * the duration is above the configured max, and the duration is at most 10 * 60 * 1000 =
     * 600000. With a max of 60000, 90000 gives true, 60000 gives false (not above the max) and
     * 700000 gives false. A null MIME type throws.
     */
    public boolean isValidVideo(SSZLocalMedia media) {
        return (media.getMimeType().startsWith("video")
                && JobConfigUtils.supportsLongVideo(globalConfig.getJobId())
                && media.getDuration() > globalConfig.getAlbumConfig().getMaxDuration()
                && media.getDuration() <= 10 * 60 * 1000);
    }

    public abstract void initContent();

    public abstract void setupListeners();

    public abstract void onLoadingStart();

    public abstract void onMediaSelected(String folderName, List<SSZLocalMedia> medias);

    public abstract void onFoldersLoaded(List<SSZLocalMediaFolder> folders);

    public abstract void onProgressiveFolders(List<SSZLocalMediaFolder> folders);

    public abstract void onMediaPageLoaded(String folderName, List<SSZLocalMedia> medias, int page);

    public abstract void onMediaLoaded(String folderName, List<SSZLocalMedia> medias);

    public abstract void onLoadFinished();

    public abstract void onCheckChanged(boolean click);

    /**
     * Called from onResume and from AlbumListener on each album change.
     */
    public abstract void refreshData();

    public abstract ArrayList<Fragment> createPageFragments();

    public View getTopBar(){
        return null;
    }

    public View getCustomTopBar(){
        return null;
    }

    public final void attachTopBar(TopBarView topBar){

    }

    public final void attachCustomTopBar(TopBarView topBar){

    }

    /**
     * Reuses the first fragment in the manager whose class equals fragmentClass exactly
     * (subclasses don't match); a reused fragment keeps its own arguments and arg is ignored.
     * Otherwise a new one is made through the no-argument constructor with arg as its arguments;
     * if that fails, the exception is printed and null is returned.
     */
    public <T extends Fragment> T findOrCreateFragment(FragmentManager fragmentManager, Class<T> fragmentClass, Bundle arg) {
        List<Fragment> fragments = fragmentManager.getFragments();
        T fragment = null;
        for (Fragment f : fragments){
            if (f.getClass() == fragmentClass) {
                fragment = (T) f;
                break;
            }
        }
        if (fragment == null){
            try {
                fragment = fragmentClass.newInstance();
                fragment.setArguments(arg);
            } catch (IllegalAccessException e){
                e.printStackTrace();
            } catch (java.lang.InstantiationException e){
                e.printStackTrace();
            }
        }
        return fragment;
    }

    /** A change in the device album reloads the page's data. */
    public class AlbumListener implements AlbumChangeObserver.Listener {

        @Override
        public void onAlbumUpdated() {
            refreshData();
        }
    }
}
