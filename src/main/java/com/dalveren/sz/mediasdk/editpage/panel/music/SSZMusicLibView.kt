/*
 * Shows the horizontal music library list and connects its adapter, the shared
 * SSZMusicPanelViewModel and the host's MusicLibCallback. Loading starts 300 ms after
 * construction, and the view model answers through its lib callback with list loaded, load failed,
 * item state, progress and analysis done; this view turns each answer into adapter refreshes and
 * host callbacks. Tapping an item takes it through download, loudness analysis and then use, and
 * each stage comes back through those callbacks. The adapter's selected and playing positions,
 * together with panelVisible, decide whether a finished download or analysis is applied at all.
 */
package com.dalveren.sz.mediasdk.editpage.panel.music

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.ixtefen.android.appkit.tools.ResourceUtils
import com.dalveren.sz.mediasdk.ColorIds
import com.dalveren.sz.mediasdk.LayoutRes
import com.dalveren.sz.mediasdk.StringRes
import com.dalveren.sz.mediasdk.ViewIds
import com.dalveren.sz.mediasdk.data.MusicInfo
import com.dalveren.sz.mediasdk.mediautils.utils.log.Logger
import com.dalveren.sz.mediasdk.mediautils.utils.view.ToastUtils
import com.dalveren.sz.mediasdk.mediautils.utils.view.ViewVisibilityUtils
import com.dalveren.sz.mediasdk.util.track.TrackUtils
import com.dalveren.sz.mediasdk.widget.LoadingFailedView
import com.dalveren.sz.mediasdk.widget.loading.SSZMediaLoadingView
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper

/**
 * It is built only in code with a view model and a callback, so the usual XML inflation
 * constructors are not provided.
 */
@SuppressLint("ViewConstructor")
class SSZMusicLibView : FrameLayout {

    val logTag = "SSZMusicLibView"

    var viewCache: MutableMap<Int, View> = mutableMapOf()
    private val adapter = SSZMusicLibAdapter()
    private val musicList: RecyclerView
    private val container: FrameLayout
    private val trimmerImage: ImageView
    private val loadingView: SSZMediaLoadingView
    private val loadingFailedView: LoadingFailedView
    private val titleView: TextView

    val viewModel: SSZMusicPanelViewModel
    private val callback: MusicLibCallback
    /**
     * useMusic sets this to true and onPanelHide sets it to false. While it is false, finished
     * downloads and analyses are ignored, so a hidden panel never starts an analysis or applies
     * music.
     */
    private var panelVisible = false
    /**
     * Holds the music ids already reported as item impressions during the current showing. It is
     * cleared in onPanelHide so each showing reports again.
     */
    private val reportedMusicIds = HashSet<String>()

    /**
     * The layout must be inflated before any findViewById, and every view must be bound before
     * setupRecyclerView and bindListeners use it. The content container starts hidden.
     */
    constructor(context: Context, viewModel: SSZMusicPanelViewModel, callback: MusicLibCallback) : super(context) {
        this.viewModel = viewModel
        this.callback = callback
        LayoutInflater.from(context).inflate(LayoutRes.music_lib_view, this)
        trimmerImage = findViewById(ViewIds.iv_trimmer)
        musicList = findViewById(ViewIds.rv_music)
        loadingView = findViewById(ViewIds.loading)
        loadingView.setTvColor(ColorIds.loading_text)
        container = findViewById(ViewIds.fl_container)
        loadingFailedView = findViewById(ViewIds.v_loading_failed)
        titleView = findViewById(ViewIds.tv_title)
        titleView.text = ResourceUtils.getString(StringRes.music_lib_title)
        ViewVisibilityUtils.setVisible(container, false)

        setupRecyclerView()

        bindListeners()
    }

    private fun setupRecyclerView() {
        val manager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        musicList.layoutManager = manager
        (musicList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        musicList.setHasFixedSize(true)
        musicList.setItemViewCacheSize(5)
        OverScrollDecoratorHelper.setUpOverScroll(musicList, OverScrollDecoratorHelper.ORIENTATION_HORIZONTAL)
        musicList.adapter = adapter
        musicList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Impressions are computed only once scrolling settles, not on every scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    scheduleImpressionReport()
                }
            }
        })
    }

    private fun showLoadError() {
        musicList.visibility = GONE
        loadingFailedView.visibility = VISIBLE
        loadingView.visibility = GONE
        Logger.log(logTag, "onLoadError")
    }

    /**
     * Starts the download only if the adapter's selection is still a valid index holding the same
     * music id. For example, if position 3 holds id B and the request is for A, nothing happens.
     */
    fun downloadSelectedMusic(musicInfo: MusicInfo) {
        val position = adapter.getSelectedPosition()
        if (viewModel.checkPosValidate(position) && viewModel.musicLibDataSource[position].musicId == musicInfo.musicId) viewModel.downloadMusic(position)
    }

    /**
     * This is wired to the failure view's retry action. Later, onListLoaded or onLoadFailed
     * switches the spinner and error views back.
     */
    fun retryLoadMusic() {
        loadingView.visibility = VISIBLE
        loadingFailedView.visibility = GONE
        viewModel.loadMusicData()
    }

    /**
     * Called with the music currently in use and marks the panel visible. Local music that no
     * longer exists shows a toast, clears the highlight through selectMusicInfo and returns before
     * any reordering. For library music, a null info clears the temp music, the current music and
     * the adapter marks. adjustDataOrder then puts the used music at position 1, which is why the
     * use impression reports position 1.
     */
    fun useMusic(info: MusicInfo?, isLocalMusic: Boolean) {
        panelVisible = true
        viewModel.curUsedMusicInfo = info
        if (isLocalMusic) {
            if (info != null && !viewModel.checkIsExist(info)) {
                ToastUtils.showToast(context.applicationContext, StringRes.music_not_exist)
                selectMusicInfo(info)
                return
            }
        } else {
            // 保存一份当前使用的音乐信息
            if (info != null) {
                try {
                    // A clone is stored rather than the same instance. If cloning throws, the temp
                    // info keeps its previous value.
                    viewModel.tempMusicInfo = info.clone() as MusicInfo
                } catch (e: CloneNotSupportedException) {
                    e.printStackTrace()
                }

            } else {
                viewModel.tempMusicInfo = null
                viewModel.curUsedMusicInfo = null
                adapter.clearSelection()
                adapter.clearPlaying()
            }
        }
        adjustDataOrder()
        if (info != null) {
            viewModel.reportMusicTabImpressionMusicUse(musicSearchFlag = 1)
        }
    }

    /**
     * Rebuilds the list around the music in use after viewModel.resetData. Music that exists is
     * removed and re-added, treated as playing at position 1, and its volume goes to the host.
     * Missing music leaves the playing position at -1 and tells the host that nothing is selected.
     * With no music in use, the adapter's old playing position is kept.
     */
    private fun adjustDataOrder() {
        var position = adapter.getPlayingPosition()
        viewModel.resetData()
        viewModel.curUsedMusicInfo?.let { musicInfo ->
            if (musicInfo.isLocalMusic && !viewModel.checkIsExist(musicInfo)) {
                viewModel.removeCurrentMusic()
                adapter.clearSelection()
                ToastUtils.showTextToast(context, ResourceUtils.getString(StringRes.music_not_exist))
                Logger.log(logTag, "adjustDataOrder：带过来的是本地音乐不存在")
                position = -1
                callback.onMusicSelected(false, null, -1)
            } else if (musicInfo.isLocalMusic || viewModel.checkIsExist(musicInfo)) {
                // 网络音乐或则本地音乐且存在
                position = 1
                viewModel.removeCurrentMusic()
                viewModel.addCurrentMusic()
                callback.setBgmVolume(musicInfo.volume)
            } else {
                adapter.clearSelection()
                position = -1
                callback.onMusicSelected(false, null, -1)
                ToastUtils.showTextToast(context, ResourceUtils.getString(StringRes.music_not_exist))
            }
        }
        for (i in viewModel.musicLibDataSource.indices) {
            viewModel.checkMusicDownloadState(i)
        }
        // The trimmer shows only when some item plays; -1 means none.
        setTrimmerVisible(-1 != position)
        // The playing and selected positions are set before setData, so rebound items draw with
        // the new marks.
        adapter.setPlayingPosition(position)
        adapter.moveSelection(position)
        adapter.setData(viewModel.musicLibDataSource)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun selectMusicInfo(musicInfo: MusicInfo) {
        trimmerImage.visibility = INVISIBLE
        adapter.clearSelection()
        adapter.notifyDataSetChanged()
        val position = viewModel.musicLibDataSource.indexOf(musicInfo)
        if (position >= 0) {
            handleMusicSelectCallback(false, position)
        }
    }

    /**
     * Last stage of a tap, after loudness analysis. The music is applied only if the panel is
     * showing and the analyzed position is still selected; otherwise that item is just redrawn.
     * Applying it makes it the playing item, redraws the new and old playing items, informs the
     * host and updates the trimmer and seek bar.
     */
    fun handleAnalyzedDone(position: Int) {
        if (!panelVisible) {
            Logger.log(logTag, "handleAnalyzedDone: panel gone return")
            return
        }
        if (adapter.getSelectedPosition() == position) {
            adapter.setPlayingPosition(position)
            adapter.notifyItemChanged(position)
            val oldPosition = adapter.getPreviousPlayingPosition()

            // -1 means nothing played before, so this counts as a first use and is reported.
            // Otherwise the old item is redrawn so it loses its playing mark.
            if (-1 == adapter.getPreviousPlayingPosition()) {
                viewModel.reportMusicTabImpressionMusicUse(position)
            } else {
                adapter.notifyItemChanged(oldPosition)
            }
            handleMusicSelectCallback(true, position)

            setTrimmerVisible(viewModel.checkTrimVisibleState(position))
            updateSeekBarState()
            viewModel.reportMusicTabImpressionMusicClickUse(adapter.getSelectedPosition())
        } else {
            adapter.notifyItemChanged(position)
        }
    }

    /**
     * Writes the state into the item only for a valid index, then redraws it. It goes further only
     * for the selected item while the panel shows: state 4 leads straight into analysis, and -1
     * shows a failure toast. For example, selected item 2 finishing its download gives state 4,
     * then analyzeMusic(2), and the result arrives in handleAnalyzedDone.
     */
    fun handleDownloadStateChange(state: Int, position: Int) {
        if (viewModel.checkPosValidate(position)) {
            viewModel.musicLibDataSource[position].state = state
        }
        adapter.notifyItemChanged(position)
        if (adapter.getSelectedPosition() == position) {
            if (!panelVisible) {
                Logger.log(logTag, "handleOnDownloadStateChange: panel gone return")
                return
            }
            // 4: 已下载，开始计算响度
            if (4 == state) {
                viewModel.analyzeMusic(position)
            }
            if (-1 == state) {
                ToastUtils.showErrorToast(context, StringRes.music_download_failed)
            }
        }
    }

    /**
     * The playing index goes to the view model before the impression set is cleared.
     */
    fun onPanelHide() {
        panelVisible = false
        val oldIndex = adapter.getPlayingPosition()
        viewModel.handleMusicPanelHide(oldIndex)
        reportedMusicIds.clear()
    }

    /**
     * Moves a tapped item one stage on from its current state. A downloaded item is analyzed, an
     * undownloaded one is downloaded, one already in progress is only redrawn, and an analyzed one
     * is used at once. The first two finish later through onItemStateChanged and
     * onMusicAnalyzedDone.
     */
    private fun handleMusicSelect(position: Int) {
        if (!viewModel.checkPosValidate(position)) {
            viewModel.removeMusic(position)
            adapter.notifyItemRemoved(position)
            return
        }
        viewModel.checkMusicPath(position)
        val info = viewModel.checkMusicDownloadState(position)
        // 0: 未下载, 2: 下载中, 4: 已下载, 5: 计算响度中, 6: 计算响度完成
        when (info?.state) {
            4 -> {
                Logger.log(logTag, " handleMusicSelect: 已下载音乐 计算响度")
                // The state becomes 5 before analysis starts, so a second tap in the meantime
                // takes the in-progress branch instead of starting a second analysis.
                info.state = 5
                adapter.notifyItemChanged(position)
                viewModel.analyzeMusic(position)
            }
            0 -> {
                Logger.log(logTag, " handleMusicSelect: 未下载音乐 下载音乐")
                viewModel.downloadMusic(position)
            }
            5, 2 -> {
                Logger.log(logTag, " handleMusicSelect: 下载音乐中/计算响度中")
                adapter.notifyItemChanged(position)
            }
            6 -> {
                Logger.log(logTag, " handleMusicSelect: 计算响度完成 应用 ")
                adapter.setPlayingPosition(position)
                adapter.notifyItemChanged(position)
                val oldPosition = adapter.getPreviousPlayingPosition()
                adapter.notifyItemChanged(oldPosition)
                setTrimmerVisible(viewModel.checkTrimVisibleState(position))
                viewModel.addRankForInfo(position)
                viewModel.curUsedMusicInfo = info
                handleMusicSelectCallback(true, position)
                viewModel.reportMusicTabImpressionMusicClickUse(adapter.getSelectedPosition())
                viewModel.reportMusicTabImpressionMusicUse(adapter.getSelectedPosition())
                updateSeekBarState()
            }
        }
    }

    /**
     * Reads the item by position without a range check, so callers must pass a valid index. It
     * then tells the host, refreshes the seek bar and reports the selection.
     */
    private fun handleMusicSelectCallback(select: Boolean, position: Int) {
        Logger.log(logTag, "handleMusicSelectCallback：select = $select ; position = $position")
        val musicInfo = viewModel.musicLibDataSource[position]
        callback.onMusicSelected(select, musicInfo, position)
        updateSeekBarState()
        viewModel.reportMusicSelected(select, musicInfo)
    }

    /**
     * Runs on a trimmer tap. It checks the playing item's path and download state again, and the
     * host opens trimming only when an info comes back.
     */
    private fun useCurrentMusic() {
        val position = adapter.getPlayingPosition()
        viewModel.checkMusicPath(position)
        val info = viewModel.checkMusicDownloadState(position)
        if (info != null) {
            callback.onTrimClick(info)
        }
    }

    private fun bindListeners() {
        loadingFailedView.setLoadingFailedCallback { retryLoadMusic() }
        trimmerImage.setOnClickListener { useCurrentMusic() }
        viewModel.libCallback = object : SSZMusicPanelViewModel.MusicLibCallback {
            override fun onListLoaded() {
                // Reorders around the music in use, shows the list in place of the spinner and
                // reports impressions for the first visible items.
                adjustDataOrder()
                adapter.setData(viewModel.musicLibDataSource)
                loadingView.visibility = View.GONE
                musicList.visibility = View.VISIBLE
                scheduleImpressionReport()
            }

            override fun onLoadFailed(code: Int, errMsg: String?) {
                Logger.log(logTag, "onGetMusicListError：code = $code ; errMsg = $errMsg")
                showLoadError()
            }

            override fun onItemStateChanged(state: Int, position: Int) {
                Logger.log(logTag, "onDownloadStateChange：state = $state ; position = $position")
                handleDownloadStateChange(state, position)
            }

            override fun onItemProgress(progress: Long, totalSize: Long, position: Int) {
                Logger.log(logTag, "onDownloading： position = $position ; progress = $progress")
                // Progress is only logged. The item is redrawn so it can show its current state.
                adapter.notifyItemChanged(position)
            }

            // A failed download goes the view's failure path (-1): redraw, and a toast for the
            // selected item while the panel shows.
            override fun onItemError(position: Int) {
                Logger.log(logTag, "onItemError： position = $position")
                handleDownloadStateChange(-1, position)
            }

            override fun onMusicAnalyzedDone(position: Int) {
                Logger.log(logTag, "onMusicAnalyzedDone： position = $position")
                handleAnalyzedDone(position)
            }
        }

        adapter.setListener(object : SSZMusicLibAdapter.MusicActionListener {
            override fun onMusicAction(position: Int, isSelect: Boolean) {
                if (isSelect) {
                    handleMusicSelect(position)
                } else {
                    // On deselect, the trimmer's visibility follows whether any item still plays,
                    // and the host is told of the deselection.
                    setTrimmerVisible(-1 != adapter.getPlayingPosition())
                    handleMusicSelectCallback(false, position)
                }
            }

            override fun onSpecialItemClick() {
                callback.onSpecialItemClick()
            }
        })
        // The lib callback is registered above before this delayed load, so the result always has
        // a receiver.
        postDelayed(Runnable { viewModel.loadMusicData() }, 300)
        val liveData = viewModel.panelShow
        // The context must be a LifecycleOwner, or this cast throws. Each time the panel is shown,
        // the list scrolls back to the start.
        liveData.observe(context as LifecycleOwner, Observer { t ->
            if (t) {
                musicList.scrollToPosition(0)
            }
        })
    }

    /**
     * Posted so it runs after layout. Children follow adapter order from the first visible
     * position, so the child index is pos - first: with first = 3 and last = 6, children 0 to 3
     * stand for positions 3 to 6. Empty ids are skipped, each id is reported at most once per
     * showing, and the index reported is pos - 1.
     */
    fun scheduleImpressionReport() {
        musicList.post {
            val layoutManager = musicList.layoutManager as LinearLayoutManager?
            if (layoutManager == null) {
                return@post
            }
            val first = layoutManager.findFirstVisibleItemPosition()
            val last = layoutManager.findLastVisibleItemPosition()
            if (first <= last) {
                for (pos in first..last) {
                    val child = musicList.getChildAt(pos - first)
                    val isFullyVisible = TrackUtils.checkVisibleRatio(child, 0.5f)
                    if (!isFullyVisible) {
                        val info = viewModel.musicLibDataSource[pos]
                        if (!TextUtils.isEmpty(info.musicId) && !reportedMusicIds.contains(info.musicId)) {
                            reportedMusicIds.add(info.musicId)
                            viewModel.reportMusicItemPercentImpression(info, pos - 1)
                        }
                    }
                }
            }
        }
    }

    fun reportMusicTrim(tempMusicInfo: MusicInfo, reportBackClick: Boolean, reportOKClick: Boolean, reportMusicTrim: Boolean) {
        viewModel.reportMusicTrim(tempMusicInfo, reportBackClick, reportOKClick, reportMusicTrim)
    }

    /**
     * The host's seek bar is enabled only while some item plays; -1 means none.
     */
    private fun updateSeekBarState() {
        callback.setSeekBarState(-1 != adapter.getPlayingPosition())
    }


    private fun setTrimmerVisible(visible: Boolean) {
        trimmerImage.visibility = if (visible) VISIBLE else INVISIBLE
    }
}
