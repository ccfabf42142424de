/*
 * A two-page music panel in which a non-swipeable pager shows a music library page first and a
 * volume page second, with a tab strip supplying the titles. The panel is the callback for both
 * pages: it passes music confirmation, dismissal, volume toggles and drag events on to an optional
 * outer listener, and it sends tab selection and impression reports to the view model. Callers
 * push state in through refresh, which sets the library's current music and the enabled state and
 * progress of both volume seek bars.
 */
package com.dalveren.sz.mediasdk.editpage.panel.music

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.ixtefen.android.appkit.tools.ResourceUtils
import com.google.android.material.tabs.TabLayout
import com.dalveren.sz.mediasdk.LayoutRes
import com.dalveren.sz.mediasdk.StringRes
import com.dalveren.sz.mediasdk.ViewIds
import com.dalveren.sz.mediasdk.data.MusicInfo
import com.dalveren.sz.mediasdk.ui.viewpager.WrapContentNoScrollViewPager

@SuppressLint("ViewConstructor")
class SSZMusicPanelView(context: Context, val viewModel: SSZMusicPanelViewModel,
    private val listener: MusicPanelListener?) : FrameLayout(context),
        MusicLibCallback,
        SeekBarController {

    private val viewPager: WrapContentNoScrollViewPager

    private val seekBarPanel: MusicSeekBarPanel

    private val musicLibView: SSZMusicLibView

    init {
        LayoutInflater.from(context).inflate(LayoutRes.music_panel, this)
        viewPager = findViewById(ViewIds.vp)
        val pageIndicator: TabLayout = findViewById(ViewIds.tl_music_panel)

        seekBarPanel = MusicSeekBarPanel(context, listener = this)
        musicLibView = SSZMusicLibView(context, viewModel, this)

        // The list order sets the page indices: the library is page 0 and the volume panel is page
        // 1. The index checks in onPageSelected and refresh, and the adapter's titles array, all
        // depend on this order.
        val selectAdapter = SelectAdapter(listOf(musicLibView, seekBarPanel))
        viewPager.adapter = selectAdapter

        // Passing false for autoRefresh means the tabs are not rebuilt when the adapter changes,
        // which is fine because this adapter's page list is fixed.
        pageIndicator.setupWithViewPager(viewPager, false)
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float,
                                        positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                viewModel.reportMusicPanelSelected(position)
                // Only the library page schedules impression reports, and it does so on every
                // selection of that page.
                if (position == 0) {
                    musicLibView.scheduleImpressionReport()
                    viewModel.reportMusicTabImpression()
                }
            }
        })
    }

    /**
     * Example: refresh(null, true, 0.5f, 0.8f, false) enables the top bar at 0.5 and disables the
     * bottom bar, ignoring 0.8. When topSeekBar is false, the top bar is disabled and topVolume is
     * ignored.
     */
    fun refresh(currentMusic: MusicInfo?, topSeekBar: Boolean, topVolume: Float, bottomVolume: Float,
                reload: Boolean) {
        musicLibView.useMusic(currentMusic, reload)
        if (!topSeekBar) {
            seekBarPanel.setTopSeekBarState(false)
        } else {
            seekBarPanel.setTopSeekBarState(true)
            seekBarPanel.topSeekBarProgress = topVolume
        }
        if (currentMusic != null) {
            seekBarPanel.bottomSeekBarProgress = bottomVolume
            seekBarPanel.setBottomSeekBarState(true)
        } else {
            seekBarPanel.setBottomSeekBarState(false)
        }

        // This reports page 0 again because onPageSelected does not fire when the pager is already
        // on the page.
        if (viewPager.currentItem == 0) {
            viewModel.reportMusicPanelSelected(0)
        }
    }

    /**
     * This delegates to the library view's hide handling rather than fetching anything here.
     */
    fun reload() {
        musicLibView.onPanelHide()
    }

    fun updateMusicState(musicInfo: MusicInfo, select: Boolean, cancel: Boolean, useDefoultTrimParam: Boolean) {
        musicLibView.reportMusicTrim(musicInfo, select, cancel, useDefoultTrimParam)
    }

    fun onPanelDismissed() {
        listener?.onMusicPanelClosed()
    }

    fun onMusicConfirmed(confirmedMusic: MusicInfo) {
        listener?.onMusicSelect(true, confirmedMusic)
    }

    fun previewMusic(musicInfo: MusicInfo) {
        musicLibView.downloadSelectedMusic(musicInfo)
    }

    /**
     * When enabled with music, the bottom bar's value is stored into musicInfo.volume and then
     * written back to the bar. When enabled with null music, nothing changes locally, but the
     * listener is still notified.
     */
    override fun onMusicSelected(enabled: Boolean, musicInfo: MusicInfo?, position: Int) {
        if (enabled) {
            if (musicInfo != null) {
                musicInfo.volume = seekBarPanel.bottomSeekBarProgress
                seekBarPanel.bottomSeekBarProgress = musicInfo.volume
                seekBarPanel.setBottomSeekBarState(true)
            }
        } else {
            seekBarPanel.setBottomSeekBarState(false)
        }
        listener?.onMusicSelect(enabled, musicInfo)
    }

    override fun setBgmVolume(bgmVolume: Float) {
        seekBarPanel.bottomSeekBarProgress = bgmVolume
    }

    override fun setSeekBarState(enable: Boolean) {
        seekBarPanel.setBottomSeekBarState(enable)
    }

    override fun onTrimClick(musicInfo: MusicInfo) {
        listener?.onMusicCut(musicInfo)
    }

    override fun onSpecialItemClick() {
        listener?.onMusicLibraryOpen()
    }

    /** The top bar is the video's own sound, the bottom bar the music. */
    override fun onTopSeekBarChanged(businessType: Int, rate: Float, fromUser: Boolean) {
        listener?.onMusicPanelVolumeChanged(true, rate, fromUser)
    }

    override fun onBottomSeekBarChanged(businessType: Int, rate: Float, fromUser: Boolean) {
        listener?.onMusicPanelVolumeChanged(false, rate, fromUser)
    }

    /**
     * Each page is a single, prebuilt View instance. instantiateItem attaches it, destroyItem
     * detaches it, and isViewFromObject matches by identity.
     */
    inner class SelectAdapter(private val views: List<View>): PagerAdapter() {
        /**
         * Titles are resolved once, at construction, and are indexed in the same order as views,
         * so a third view would have no title.
         */
        private val titles = arrayOf(ResourceUtils.getString(StringRes.music_panel_tab_music), ResourceUtils.getString(StringRes.music_panel_tab_volume))

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view = views[position]
            container.addView(view)
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }
        override fun getCount(): Int {
            return views.size
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return `object` === view
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return titles[position]
        }
    }

}
