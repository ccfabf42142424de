/*
 * Hosts a two-page panel with a music library page and a volume page in a view pager, with tabs,
 * and passes events between those pages and an outer MusicPanelCallback. The constructor inflates
 * the layout, builds both pages and links the tabs, so every public method expects the sub panels
 * to exist already. showPanel sets pageIndex and pushes it and jobId to the sub panels; tab
 * tracking reads the same fields. Events from the pages arrive through two static callback classes
 * that hold this panel weakly and send them on to the other page or to the host.
 */
package com.dalveren.sz.mediasdk.bgm.panel;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ixtefen.android.appkit.tools.ResourceUtils;
import com.google.android.material.tabs.TabLayout;
import com.dalveren.sz.mediasdk.IdRes;
import com.dalveren.sz.mediasdk.LayoutIds;
import com.dalveren.sz.mediasdk.MediaStrings;
import com.dalveren.sz.mediasdk.bgm.trim.TrimAudioParams;
import com.dalveren.sz.mediasdk.data.MusicInfo;
import com.dalveren.sz.mediasdk.ui.viewpager.WrapContentNoScrollViewPager;
import com.dalveren.sz.mediasdk.util.track.MediaTrackReporter;
import com.dalveren.sz.mediasdk.util.track.TrackerFactory;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class MusicPanelView extends RelativeLayout {
    public Context context;
    public MusicPanelCallback panelCallback;
    public MusicPanelPagerAdapter pagerAdapter;
    public WrapContentNoScrollViewPager viewPager;
    public TabLayout tabLayout;
    public MediaTrackReporter tracker;
    public MusicLibPanelView musicLibPanel;
    public MusicVolumePanelView volumePanel;
    // One-based index reported with tracking events and passed to the sub panels
    public int pageIndex;
    public String jobId;
    /**
     * Titles are resolved once at construction, and their order matches the pages added in
     * setupPages, library then volume; getPageTitle indexes this array directly, so a new page
     * needs a title here too.
     */
    public final String[] pageTitles = new String[]{ResourceUtils.getString(MediaStrings.music_lib_tab_title), ResourceUtils.getString(MediaStrings.volume_tab_title)};

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    /**
     * Implemented by the host; the float rates are passed through unchanged, and getMediaDuration
     * is answered for the library page, which gets 0 when no host is set.
     */
    public interface MusicPanelCallback {
        int getMediaDuration();

        void onMusicVolumeChanged(float f2);

        void onMusicPreview(MusicInfo musicInfo);

        void onConfirm();

        void onMusicSelected(MusicInfo musicInfo);

        void onOriginalVolumeChanged(float f2);

        void onMusicTrim(MusicInfo musicInfo);
    }

    public void setMusicPanelCallback(MusicPanelCallback callback) {
        this.panelCallback = callback;
    }

    public MusicPanelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MusicPanelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initViews();
    }

    public final void initViews() {
        // With attachToRoot set to true, inflate returns this view itself, so the lookups below
        // search the inflated children of this RelativeLayout.
        View rootView = LayoutInflater.from(getContext()).inflate(LayoutIds.music_panel_view, this, true);
        viewPager = rootView.findViewById(IdRes.music_view_pager);
        tabLayout = rootView.findViewById(IdRes.music_tab_layout);
        // Pages must exist before the tabs are linked, because setupWithViewPager builds its tabs
        // from the adapter's count and titles.
        setupPages();
        // The false flag keeps the tabs from repopulating themselves when the adapter reports data
        // changes.
        tabLayout.setupWithViewPager(viewPager, false);
        tracker = TrackerFactory.createTracker(context);
    }

    public final void setupPages() {
        List<View> pageViews = new ArrayList<>();
        musicLibPanel = new MusicLibPanelView(getContext());
        musicLibPanel.setMusicLibPanelViewCallback(new MusicLibCallback(this));
        volumePanel = new MusicVolumePanelView(getContext());
        volumePanel.setMusicVolumePanelCallback(new VolumeCallback(this));
        pageViews.add(musicLibPanel);
        pageViews.add(volumePanel);
        // The order of adding fixes positions: 0 is the library page and 1 the volume page, which
        // the title array, onPageSelected and closePanel all rely on.
        pagerAdapter = new MusicPanelPagerAdapter(pageViews);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float pst, int pos) {
            }

            @Override
            public void onPageSelected(int position) {
                // Each selection reports both a click and an impression, using the jobId and
                // pageIndex that showPanel last set.
                if (position == 0) {
                    tracker.reportMusicTabClick(jobId, pageIndex);
                    tracker.reportMusicTabImpression(jobId, pageIndex);
                } else if (position == 1) {
                    tracker.reportVolumeTabClick(jobId, pageIndex);
                    tracker.reportVolumeTabImpression(jobId, pageIndex);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    public void updateMusic(MusicInfo musicInfo) {
        musicLibPanel.updateMusic(musicInfo);
    }

    public void stopMusic() {
        musicLibPanel.stopMusic();
    }

    public void playMusic(MusicInfo musicInfo) {
        musicLibPanel.playMusic(musicInfo);
    }

    public final void confirmMusic() {
        // The confirm event is tracked only when a host is set, so nothing is reported when no one
        // will receive onConfirm.
        if (panelCallback != null) {
            tracker.reportMusicConfirm(jobId,pageIndex);
            panelCallback.onConfirm();
        }
    }

    public void closePanel() {
        // Tells the library page whether the volume page, position 1, was on screen when the panel
        // closed.
        musicLibPanel.onPanelClosed(viewPager.getCurrentItem() == 1);
        this.setVisibility(GONE);
    }

    public void onTrimResult(TrimAudioParams params, boolean success) {
        // On success the trim parameters go to the library page; otherwise the library page only
        // learns that trimming failed.
        if (success) {
            musicLibPanel.setTrimResult(params);
        } else {
            musicLibPanel.onTrimFailed();
        }
    }

    public void setTrimmedMusic(MusicInfo musicInfo, boolean isLocked) {
        musicLibPanel.setTrimmedMusic(musicInfo, isLocked);
    }

    public final void applyMusicSelection(MusicInfo musicInfo) {
        // The volume page learns of the selection before the host is told.
        volumePanel.setMusicSelect(musicInfo);
        panelCallback.onMusicSelected(musicInfo);
    }

    public final void onMusicVolumeChange(float rate) {
        Log.d("MusicPanelView", "handleMusicVolumeChange: rate = " + rate);
        if (panelCallback != null) {
            panelCallback.onMusicVolumeChanged(rate);
        }
    }

    public void setOriginalVolume(float rate) {
        volumePanel.setOriginalVolume(rate);
    }

    public final void resetToFirstPage() {
        if (viewPager != null) {
            viewPager.setCurrentItem(0);
        }
    }

    public void showPanel(int source) {
        // source is zero-based; for example source 0 gives pageIndex 1. Because pageIndex is set
        // before resetToFirstPage, a switch back from the volume page reports the library tab with
        // the new index.
        pageIndex = source + 1;
        tracker.reportMusicPanelShow(jobId,pageIndex,true);
        // Each showing starts on the library tab, whichever page was open when the panel last
        // closed.
        resetToFirstPage();
        volumePanel.setJobId(jobId);
        volumePanel.setPageIndexNumber(pageIndex);
        musicLibPanel.setPageIndex(pageIndex);
        musicLibPanel.setJobId(jobId);
        musicLibPanel.onPanelShown();
        this.setVisibility(VISIBLE);
    }

    // Holds the panel weakly so the sub panel does not keep it alive
    public static class MusicLibCallback implements MusicLibPanelView.MusicLibPanelViewCallback {
        /**
         * Cleared once the panel is collected; each callback method reads it through get().
         */
        public final WeakReference<MusicPanelView> view;

        public MusicLibCallback(MusicPanelView musicPanelView) {
            view = new WeakReference<>(musicPanelView);
        }

        @Override
        public void onMusicPreview(MusicInfo musicInfo) {
            if (view.get().panelCallback != null) {
                view.get().panelCallback.onMusicPreview(musicInfo);
            }
        }

        @Override
        public void onMusicSelected(MusicInfo musicInfo) {
            view.get().applyMusicSelection(musicInfo);
        }

        @Override
        public void onMusicTrim(MusicInfo musicInfo) {
            if (view.get().panelCallback != null) {
                view.get().panelCallback.onMusicTrim(musicInfo);
            }
        }

        @Override
        public void onVolumeUpdate(boolean isOriginal, float rate) {
            if (view != null) {
                // The flag is negated before it reaches the volume page, so setVolumeRate gets
                // true when isOriginal is false.
                view.get().volumePanel.setVolumeRate(!isOriginal, rate);
            }
        }

        @Override
        public void onSeekStateChanged(boolean isOriginal, boolean visibility) {
            // The same visibility flag goes to setSeekEnable for the original track and to
            // setSeekDisable for the music track.
            if (isOriginal) {
                view.get().volumePanel.setSeekEnable(visibility);
            } else {
                view.get().volumePanel.setSeekDisable(visibility);
            }
        }

        @Override
        public void onConfirm() {
            view.get().confirmMusic();
        }

        @Override
        public int getMediaDuration() {
            if (view.get().panelCallback != null) {
                return view.get().panelCallback.getMediaDuration();
            }
            // Without a host, the library page is told the media lasts 0.
            return 0;
        }
    }

    /**
     * Original volume goes straight to the host, while music volume passes through
     * onMusicVolumeChange, which logs the rate before forwarding.
     */
    public static class VolumeCallback implements MusicVolumePanelView.MusicVolumePanelListener {
        public final WeakReference<MusicPanelView> view;

        public VolumeCallback(MusicPanelView musicPanelView) {
            view = new WeakReference<>(musicPanelView);
        }

        @Override
        public void onOriginalVolumeChanged(float rate) {
            if (view.get().panelCallback != null) {
                view.get().panelCallback.onOriginalVolumeChanged(rate);
            }
        }

        @Override
        public void onMusicVolumeChanged(float rate) {
            view.get().onMusicVolumeChange(rate);
        }
    }

    /**
     * An inner class rather than a static one, so getPageTitle can read the enclosing panel's
     * pageTitles.
     */
    public class MusicPanelPagerAdapter extends PagerAdapter {
        public final List<View> views;

        public MusicPanelPagerAdapter(List<View> views) {
            this.views = views;
        }

        @Override
        public int getCount() {
            // A null list counts as zero pages.
            return views == null ? 0 : views.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            // Each page object is its view, so identity is enough to match them.
            return o == view;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return pageTitles[position];
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Views are built once in setupPages and reused: this adds the existing view and
            // destroyItem only detaches it, so each sub panel keeps its state while off screen.
            View view = views.get(position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
