/*
 * Keeps the music list for an edit-page music panel, fetches it through a BgmUtils helper, and
 * turns panel, selection and trim events into tracking reports. loadMusicData registers one
 * listener on the helper and requests the list. A successful result is staged into `hot` behind a
 * title row, and resetData copies `hot` into the data source that all position-based methods
 * index. Download and state callbacks update item state in that same list and forward it to
 * libCallback. Every position-taking method first passes the index through checkPosValidate, so
 * out-of-range positions do nothing.
 */
package com.dalveren.sz.mediasdk.editpage.panel.music

import android.text.TextUtils
import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixtefen.android.appkit.tools.ResourceUtils
import com.google.gson.JsonObject
import com.dalveren.sz.mediasdk.SSZMediaManager
import com.dalveren.sz.mediasdk.StringRes
import com.dalveren.sz.mediasdk.bgm.BgmUtils
import com.dalveren.sz.mediasdk.config.SSZMediaGlobalConfig
import com.dalveren.sz.mediasdk.data.MusicInfo
import com.dalveren.sz.mediasdk.data.SSZMusicResponse
import com.dalveren.sz.mediasdk.editpage.EditPageComposeStore
import com.dalveren.sz.mediasdk.editpage.SSZBaseEditViewModel
import com.dalveren.sz.mediasdk.editpage.entity.SSZEditPageComposeEntity
import com.dalveren.sz.mediasdk.mediautils.utils.FileUtils
import com.dalveren.sz.mediasdk.mediautils.utils.log.Logger
import com.dalveren.sz.mediasdk.mediautils.utils.media.MediaDurationUtils
import com.dalveren.sz.mediasdk.ui.view.edit.TrimSelectionHelper
import com.dalveren.sz.mediasdk.util.track.BiTrack
import com.dalveren.sz.mediasdk.util.track.BiTrackFactory
import com.dalveren.sz.mediasdk.util.track.TrackReporter
import com.dalveren.sz.mediasdk.util.track.TrackUtils
import kotlin.math.max

/**
 * 音乐面板viewModel
 */
@Keep
class SSZMusicPanelViewModel(
    subPageName: String,
    globalConfig: SSZMediaGlobalConfig
) : SSZBaseEditViewModel(subPageName, globalConfig) {

    /**
     * Music currently applied. addCurrentMusic inserts it into the list and removeCurrentMusic
     * takes it out by equality; the "use" reports read its id and send null when it is unset.
     */
    var curUsedMusicInfo: MusicInfo? = null
    /**
     * Music chosen before the panel opened. checkMusicChange compares it with the item at the
     * hidden position, and a null value makes handleMusicPanelHide report "add".
     */
    var tempMusicInfo: MusicInfo? = null
    private val tag = "SSZMusicLibViewModel"
    /**
     * Receives list and per-item events; while it is null those events are dropped, but item state
     * in the list is still updated.
     */
    var libCallback: MusicLibCallback? = null
    /**
     * Read from the camera config on every access, not cached; checkTrimVisibleState compares a
     * music file's duration against it.
     */
    val trimMinDuration: Long
        get() = globalConfig.cameraConfig.minDuration.toLong()

    /**
     * Staging list filled only by handleMusicListSuccess and emptied only in onCleared; it reaches
     * the visible list only through resetData.
     */
    private val hot: MutableList<MusicInfo> = mutableListOf()
    private val _musicLibDataSource = mutableListOf<MusicInfo>()
    /**
     * Read-only view of the same mutable list, so callers see inserts and removals without
     * copying; it stays empty until resetData runs.
     */
    val musicLibDataSource: List<MusicInfo> = _musicLibDataSource
    /**
     * Starts false and is set true only by handleMusicPanelShow once the list has loaded.
     */
    private val _panelShow: MutableLiveData<Boolean> = MutableLiveData(false)
    val panelShow: LiveData<Boolean> = _panelShow

    private val musicHelper: BgmUtils = BgmUtils()

    /**
     * Set on the first successful list callback, even when that callback carries null data.
     */
    private var dataHasLoad: Boolean = false

    private var tabId: String = "hot"

    // 音乐栏埋点索引，1
    private val pageIndex: Int = 1

    /**
     * Tracker shared by all biTrack reports; every one of them gets pageIndex 1.
     */
    private val biTrack: BiTrack = BiTrackFactory.create()

    /**
     * Reset to false on each selection and recomputed in reportMusicTrim; the value is sent as
     * is_trimmed.
     */
    var musicTrim: Boolean = false

    /**
     * 添加当前使用的音乐至列表第二项
     */
    fun addCurrentMusic() {
        // The size check is needed because add(1, …) needs index ≤ size and would throw on an
        // empty list; with one item it appends. After resetData, index 0 is the title row, so the
        // current music lands right after it.
        if (curUsedMusicInfo != null && _musicLibDataSource.size > 0) {
            _musicLibDataSource.add(1, curUsedMusicInfo!!)
        }
    }

    /**
     * 重新赋值rank，若已赋值则不更新
     */
    fun addRankForInfo(position: Int) {
        // Invalid positions are ignored, and local music never gets a rank.
        if (!checkPosValidate(position)) {
            return
        }
        val musicInfo = _musicLibDataSource[position]
        if (musicInfo.isLocalMusic) {
            return
        }
        // A rank of -1 means unset, so an existing rank is never overwritten. Subtracting one
        // skips the title row at index 0, e.g. position 3 gives rank 2. The log prints the
        // position, not the stored rank.
        if (-1 == musicInfo.rank) {
            Logger.info(
                tag,
                "handleMusicSelect: rank = " + position
            )
            musicInfo.rank = position - 1
        }
    }

    // 解析一条数据信息
    fun analyzeMusic(position: Int) {
        if (!checkPosValidate(position)) {
            return
        }
        val musicInfo = _musicLibDataSource[position]
        // The position is passed along so that helper callbacks for this item can find it again in
        // the list.
        musicHelper.parseMusic(musicInfo, position)
    }

    /**
     * 主动查询音乐的下载状态
     */
    fun checkMusicDownloadState(position: Int): MusicInfo? {
        if (!checkPosValidate(position)) {
            return null
        }
        val musicInfo =
            _musicLibDataSource[position]
        // State only moves up here. Local music is raised to at least 4 without asking the helper.
        // Remote music takes the larger of its current state and the helper's answer, e.g. current
        // 5 and helper 2 keeps 5.
        if (musicInfo.isLocalMusic) {
            musicInfo.state = max(musicInfo.state, 4)
        } else {
            musicInfo.state = max(
                musicInfo.state,
                musicHelper.getDownloadState(musicInfo)
            )
        }
        return musicInfo
    }

    fun checkMusicPath(position: Int) {
        if (!checkPosValidate(position)) {
            return
        }
        val musicInfo = _musicLibDataSource[position]
        // The path is taken from the helper only when it is null or empty, so a path that is
        // already set is kept.
        if (musicInfo.musicPath == null || musicInfo.musicPath.isNullOrEmpty()) {
            musicInfo.musicPath = musicHelper.getMusicPath(musicInfo)
        }
    }

    /**
     * 检查音乐长度，决定是否显示剪切控件
     * @return 音乐时长大于trim最短时长时返回true
     */
    fun checkTrimVisibleState(position: Int): Boolean {
        val checkPosValidate = checkPosValidate(position)
        if (!checkPosValidate) {
            Logger.info(
                tag,
                " checkTrimVisibleState: musicInfo == null 隐藏trim"
            )
            return false
        }
        // Duration is read from the file at musicPath. The log shows it divided by 1000, but the
        // comparison uses the raw value, and a duration equal to trimMinDuration hides trim.
        val duration = MediaDurationUtils.getDuration(_musicLibDataSource[position].musicPath)
        Logger.info(
            tag,
            "handleMusicSelect: durationSeconds = " + duration / 1000 + " trimMinDuration = " + trimMinDuration
        )
        return duration > trimMinDuration
    }

    /**
     * Decides whether the panel's selection differs from tempMusicInfo. With no valid position, it
     * is a change only if music was selected before, meaning a removal. With a valid item, it is
     * unchanged only when both ids are non-empty and equal and both trim start and trim end match.
     * For example, the same id with the same trimEnd but trimStart 0 versus 2000 gives true. A
     * null tempMusicInfo always gives true.
     */
    private fun checkMusicChange(position: Int): Boolean {
        val validate: Boolean = checkPosValidate(position)
        if (position < 0 || !validate) {
            Logger.warn(tag, " checkMusicChange: 没有音乐选中 return")
            return tempMusicInfo != null
        }
        val musicInfo: MusicInfo = _musicLibDataSource[position]
        var result = true
        if (tempMusicInfo != null) {
            if (!TextUtils.isEmpty(tempMusicInfo!!.musicId) && !TextUtils.isEmpty(musicInfo.musicId)) {
                if (tempMusicInfo!!.musicId == musicInfo.musicId) {
                    result = if (tempMusicInfo!!.trimEndTime == musicInfo.trimEndTime) {
                        tempMusicInfo!!.trimStartTime != musicInfo.trimStartTime
                    } else {
                        true
                    }
                    Logger.info(tag, " checkMusicChange music has trim -----")
                }
            }
        }
        Logger.info(tag, " checkMusicChange: result = $result")
        return result
    }

    fun downloadMusic(position: Int) {
        if (!checkPosValidate(position)) {
            return
        }
        val musicInfo = _musicLibDataSource[position]
        musicHelper.downloadMusic(musicInfo, position)
    }

    /**
     * 音乐面板隐藏回调，音乐有变化时上报埋点
     */
    fun handleMusicPanelHide(position: Int) {
        // Picks the report type. No prior music gives "add" with the item at the position. Prior
        // music and position ≥ 0 gives "edit" with that item. Prior music and a negative position
        // gives "cancel" with the old music. getOrNull turns an out-of-range position into null,
        // and then nothing is reported.
        if (checkMusicChange(position)) {
            var type = "cancel"
            var musicInfo: MusicInfo? = tempMusicInfo

            if (tempMusicInfo == null) { // 未选中音乐，添加音乐。
                musicInfo = _musicLibDataSource.getOrNull(position)
                type = "add"
            } else if (position >= 0) { // 已选中音乐，position >= 0 修改音乐
                type = "edit"
                musicInfo = _musicLibDataSource.getOrNull(position)
            }

            musicInfo?.let {
                // Trimmed items report flag 1, their selectionStart as the start, and
                // selectionStart + trimDuration as the end, e.g. 5000 + 15000 = 20000. Untrimmed
                // items report 0, start 0 and end equal to duration.
                TrackReporter.getInstance().reportMusicLibraryAction(
                    businessId,
                    "music_library_page",
                    TrackUtils.getPageSource(jobId, subPageName),
                    jobId,
                    it.musicId,
                    if (it.trimAudioParams == null) 0 else 1,
                    if (it.trimAudioParams == null) it.duration else (it.trimAudioParams!!.selectionStart + it.trimAudioParams!!.trimDuration).toInt(),
                    if (it.trimAudioParams == null) 0 else it.trimAudioParams!!.selectionStart.toInt(),
                    FileUtils.getFileName(it.musicPath),
                    type,
                    ""
                )
            }
        }
    }

    /**
     * 音乐面板显示
     */
    fun handleMusicPanelShow() {
        // The panel-show event is always reported, but panelShow and the tab impression wait until
        // the list has loaded, so a show before loading leaves panelShow false.
        biTrack.reportMusicPanelShow(jobId, pageIndex, true)
        if (dataHasLoad) {
            _panelShow.value = true
            reportMusicTabImpression()
        }
    }

    fun loadMusicData() {
        // Each call installs a new listener on the helper. All callbacks index the live list, so
        // positions refer to the list as it is when the callback arrives.
        musicHelper.setMusicListener(object : BgmUtils.MusicDownloadListener {
            override fun onDownloadFailed(errorCode: Int, position: Int) {
                if (!checkPosValidate(position)) {
                    return
                }
                // The failed item is marked with state 6 before the callback runs, so the UI reads
                // the updated state.
                _musicLibDataSource[position].state = 6
                libCallback?.onItemError(position)
            }

            override fun onMusicListSuccess(data: SSZMusicResponse.MusicItem?) {
                dataHasLoad = true
                handleMusicListSuccess(data)
            }

            override fun onMusicListFailed(code: Int, hint: String?) {
                libCallback?.onLoadFailed(code, hint)
            }

            override fun onDownloadProgress(current: Long, total: Long, position: Int) {
                if (!checkPosValidate(position)) {
                    return
                }
                // The state is written only when it differs, then every progress tick is
                // forwarded.
                if (2 != _musicLibDataSource[position].state) {
                    _musicLibDataSource[position].state = 2
                }
                libCallback?.onItemProgress(current, total, position)
            }

            override fun onMusicStateChanged(state: Int, position: Int) {
                if (!checkPosValidate(position)) {
                    return
                }
                // When state 4 arrives, the path is filled, the item is moved to state 5 and
                // parsing starts. The callback still receives the incoming state value, not 5.
                if (4 == state) {
                    val musicInfo =
                        _musicLibDataSource[position]
                    musicInfo.musicPath = musicHelper.getMusicPath(musicInfo)
                    musicInfo.state = 5
                    musicHelper.parseMusic(musicInfo, position)
                }
                libCallback?.onItemStateChanged(state, position)
            }

            override fun onMusicAnalyzed(position: Int) {
                if (checkPosValidate(position)) {
                    libCallback?.onMusicAnalyzedDone(position)
                }
            }
        })
        musicHelper.getMusicList(jobId, tabId, "")
    }

    /**
     * Clears both lists and releases the helper. After this every position is invalid, so late
     * callbacks return early.
     */
    public override fun onCleared() {
        super.onCleared()
        hot.clear()
        _musicLibDataSource.clear()
        musicHelper.release()
    }

    fun removeMusic(position: Int) {
        if (!checkPosValidate(position)) {
            return
        }
        // removeAt shifts later items down, so positions held by callers or by pending downloads
        // then point to different items.
        _musicLibDataSource.removeAt(position)
    }

    /**
     * 音乐item曝光埋点
     */
    fun reportMusicItemPercentImpression(musicInfo: MusicInfo, impressionPercent: Int) {
        // Item impressions pass businessId through convertBusinessId, while the select, trim and
        // library reports pass it as is.
        TrackReporter.getInstance().reportMusicItemImpression(
            TrackUtils.convertBusinessId(businessId),
            "video_edit_page",
            TrackUtils.getPageSource(jobId, subPageName),
            jobId,
            musicInfo.musicId,
            TrackUtils.getMusicSource(musicInfo.isLocalMusic),
            impressionPercent
        )
    }

    /**
     * 音乐和原声的tab埋点
     */
    fun reportMusicPanelSelected(position: Int) {
        // Position 0 reports the music tab and position 1 the volume tab, whose impression is also
        // reported here; any other position reports nothing. The local businessId comes from
        // SSZMediaManager for this jobId and hides the inherited property.
        when (position) {
            0 -> {
                biTrack.reportMusicTabClick(jobId, pageIndex)
                val businessId =
                    SSZMediaManager.getInstance().getBusinessId(jobId)
                TrackReporter.getInstance().reportEditPanelTabClick(
                    TrackUtils.convertBusinessId(
                        businessId
                    ),
                    "video_edit_page",
                    TrackUtils.getPageSource(
                        jobId,
                        subPageName
                    ),
                    jobId,
                    "music"
                )
            }

            1 -> {
                biTrack.reportVolumeTabClick(jobId, pageIndex)
                biTrack.reportVolumeTabImpression(jobId, pageIndex)
                val businessId =
                    SSZMediaManager.getInstance().getBusinessId(jobId)
                TrackReporter.getInstance().reportEditPanelTabClick(
                    TrackUtils.convertBusinessId(
                        businessId
                    ),
                    "video_edit_page",
                    TrackUtils.getPageSource(
                        jobId,
                        subPageName
                    ),
                    jobId,
                    "volume"
                )
            }
        }
    }

    /**
     * 音乐选中的埋点
     */
    fun reportMusicSelected(isSelected: Boolean, musicInfo: MusicInfo) {
        // Selecting resets musicTrim so a new choice starts untrimmed. Only the unselect report
        // adds the duration.
        if (isSelected) {
            musicTrim = false
            TrackReporter.getInstance().reportMusicSelect(
                businessId,
                "video_edit_page",
                TrackUtils.getPageSource(jobId, subPageName),
                jobId,
                "",
                musicInfo.musicId,
                musicInfo.title,
                TrackUtils.getMusicType(musicInfo),
                musicInfo.rank.toString(),
                TrackUtils.getMusicSource(musicInfo.isLocalMusic)
            )
        } else {
            TrackReporter.getInstance().reportMusicUnselect(
                businessId,
                "video_edit_page",
                TrackUtils.getPageSource(jobId, subPageName),
                jobId,
                "",
                musicInfo.musicId,
                musicInfo.title,
                TrackUtils.getMusicType(musicInfo),
                musicInfo.rank.toString(),
                TrackUtils.getMusicSource(musicInfo.isLocalMusic),
                musicInfo.duration.toString()
            )
        }
    }

    /**
     * 音乐面板展现，点击了use
     */
    fun reportMusicTabImpressionMusicClickUse(musicSearchFlag: Int) {
        biTrack.reportMusicClickUse(jobId, curUsedMusicInfo?.musicId, musicSearchFlag, pageIndex)
    }

    /**
     * 音乐面板展现，use成功
     */
    fun reportMusicTabImpressionMusicUse(musicSearchFlag: Int) {
        biTrack.reportMusicUse(jobId, curUsedMusicInfo?.musicId, musicSearchFlag, pageIndex)
    }

    /**
     * 音乐面板展现
     */
    fun reportMusicTabImpression() {
        biTrack.reportMusicTabImpression(jobId, pageIndex)
    }

    fun reportMusicTrim(
        musicInfo: MusicInfo,
        isTrimComplete: Boolean,
        isTrimCancel: Boolean,
        isTrim: Boolean
    ) {
        // The flag is updated before either report, so both see the same value. If both
        // isTrimComplete and isTrimCancel are true, both pairs of reports are sent.
        musicTrim =
            TrimSelectionHelper.isTrimmed(musicInfo.trimAudioParams != null && musicInfo.trimAudioParams!!.needRestSelectionStartTime, musicTrim, isTrim)
        if (isTrimComplete) {
            reportMusicChanged(
                "music_trim_confirm",
                musicInfo,
                musicTrim
            )
            reportMusicTrim(true, musicInfo)
        }
        if (isTrimCancel) {
            reportMusicChanged(
                "music_trim_cancel",
                musicInfo,
                musicTrim
            )
            reportMusicTrim(false, musicInfo)
        }
    }

    /**
     * Replaces the visible list with the same MusicInfo objects held in `hot`, so state set on
     * items is kept. Items added by addCurrentMusic are dropped.
     */
    fun resetData() {
        _musicLibDataSource.clear()
        _musicLibDataSource.addAll(hot)
    }

    private fun handleMusicListSuccess(data: SSZMusicResponse.MusicItem?) {
        if (data != null) {
            Logger.info(tag, "handleOnGetMusicListSuccess: $data")
            // Row with itemType 0 and a localized title, placed at index 0 ahead of the fetched
            // items; addRankForInfo's offset of one depends on this row.
            val recommendListHot = MusicInfo().apply {
                itemType = 0
                title = ResourceUtils.getString(StringRes.music_hot_list_title)
            }
            hot.add(0, recommendListHot)
            hot.addAll(data.list)
            // Only non-null data notifies the callback. With null data, the list stays as it was
            // even though dataHasLoad is already true.
            libCallback?.onListLoaded()
        } else {
            Logger.info(tag, "handleOnGetMusicListSuccess: null")
        }
    }

    /**
     * Nothing is reported without a compose entity for jobId. For example, a 30000 ms video with a
     * play offset of 5000 gives availableDuration 25000. Music of 60000 ms with trimStart 10000
     * gives remainDuration 50000 and usedDuration 25000. trimEnd is min(50000, 25000) + 10000 =
     * 35000, sent as trim_start 10 and trim_end 35 in seconds.
     */
    private fun reportMusicChanged(action: String, musicInfo: MusicInfo, isTrimmed: Boolean) {
        val entity: SSZEditPageComposeEntity =
            EditPageComposeStore.getInstance().getComposeEntity(jobId) ?: return
        val videoDuration = entity.videoMillisecondDuration
        val musicId = musicInfo.musicId
        val title = musicInfo.title
        val musicDuration = musicInfo.durationMs
        val playOffset = musicInfo.trimAudioParams?.musicPlayTimeOffsetVideo ?: 0L
        val fileName = FileUtils.getFileName(musicInfo.musicPath)
        val extra = JsonObject()
        extra.addProperty("is_trimmed", isTrimmed)
        val trimStart = musicInfo.trimStartTime
        // 视频中从音乐起播位置到结尾的时长
        val availableDuration = videoDuration - playOffset
        val remainDuration = musicDuration - trimStart
        val usedDuration = if (remainDuration > availableDuration) availableDuration else remainDuration
        val trimEnd = (musicInfo.durationMs - trimStart).coerceAtMost(availableDuration) + trimStart
        extra.addProperty("trim_start", trimStart / 1000)
        extra.addProperty("trim_end", trimEnd / 1000)
        val bgmVolumeChanged = entity.audioAttribute.isBgmVolumeChanged
        // Volumes are scaled to whole percentages, e.g. 0.8 becomes 80. The original volume is 0
        // whenever the video's sound is not kept.
        val bgmVolume = (entity.audioAttribute.bgmVolume * 100).toInt()
        val originalVolumeChanged = entity.audioAttribute.isOriginalVolumeChanged
        val originalVolume = if (entity.audioAttribute.isKeepVideoSound) {
            (entity.audioAttribute.originalVolume * 100).toInt()
        } else {
            0
        }
        // Seconds come from integer division, so 25999 ms gives 25. Negative offsets are clamped
        // to 0 for the start. An offset of 40000 on a 30000 ms video gives playEnd -10 and
        // playStart 40, which triggers the zero case below.
        var playEndSecond = (availableDuration / 1000).toInt()
        val playOffsetSecond = playOffset / 1000
        var playStartSecond = max(0L, playOffsetSecond).toInt()
        // 起播位置超出可用时长时上报0
        if (playStartSecond > playEndSecond || playOffsetSecond > playEndSecond) {
            playStartSecond = 0
            playEndSecond = 0
        }
        biTrack.reportMusicEdit(
            jobId,
            "video",
            musicId,
            title,
            (usedDuration / 1000).toInt(),
            action,
            extra,
            fileName,
            pageIndex,
            originalVolumeChanged,
            originalVolume,
            bgmVolumeChanged,
            bgmVolume,
            playStartSecond,
            playEndSecond
        )
    }

    /**
     * A confirm reports the chosen range, defaulting to 0 through the full duration when there are
     * no trim params; a cancel omits the range. Both send the musicId twice and the source
     * "media_edit_music".
     */
    private fun reportMusicTrim(isTrimConfirm: Boolean, musicInfo: MusicInfo) {
        if (isTrimConfirm) {
            var startTime: Long = 0
            var endTime = musicInfo.duration.toLong()
            if (musicInfo.trimAudioParams != null) {
                startTime = musicInfo.trimAudioParams!!.selectionStart
                endTime =
                    musicInfo.trimAudioParams!!.selectionStart + musicInfo.trimAudioParams!!.trimDuration
            }
            TrackReporter.getInstance().reportMusicTrimConfirm(
                businessId,
                "video_edit_page",
                TrackUtils.getPageSource(
                    jobId,
                    subPageName
                ),
                jobId,
                "",
                musicInfo.musicId,
                musicInfo.title,
                TrackUtils.getMusicType(musicInfo),
                musicInfo.rank.toString(),
                TrackUtils.getMusicSource(musicInfo.isLocalMusic),
                startTime.toString(),
                endTime.toString(),
                musicInfo.musicId,
                musicInfo.duration,
                "media_edit_music",
                FileUtils.getFileName(
                    musicInfo.musicPath
                ),
                pageIndex
            )
        } else {
            TrackReporter.getInstance().reportMusicTrimCancel(
                businessId,
                "video_edit_page",
                TrackUtils.getPageSource(
                    jobId,
                    subPageName
                ),
                jobId,
                "",
                musicInfo.musicId,
                musicInfo.title,
                TrackUtils.getMusicType(musicInfo),
                musicInfo.rank.toString(),
                TrackUtils.getMusicSource(musicInfo.isLocalMusic),
                musicInfo.duration,
                "media_edit_music",
                FileUtils.getFileName(
                    musicInfo.musicPath
                ),
                pageIndex
            )
        }
    }

    /**
     * 音乐是否已下载
     */
    fun checkIsExist(musicInfo: MusicInfo): Boolean {
        return musicHelper.isMusicExist(musicInfo)
    }

    fun checkPosValidate(position: Int): Boolean {
        // Returns false for negative indices, for indices ≥ size, and for every index while the
        // list is empty.
        return position in _musicLibDataSource.indices
    }

    fun removeCurrentMusic() {
        // Removes the first element equal to curUsedMusicInfo and does nothing when there is no
        // match.
        _musicLibDataSource.remove(curUsedMusicInfo)
    }

    /**
     * Listener for list loading and per-item download events. Every position refers to an index in
     * musicLibDataSource at the time of the call.
     */
    interface MusicLibCallback {
        /**
         * 获取列表数据成功
         */
        fun onListLoaded()

        /**
         * 下载失败
         */
        fun onItemError(position: Int)

        /**
         * 获取列表数据失败
         */
        fun onLoadFailed(code: Int, hint: String?)

        /**
         * item状态改变
         */
        fun onItemStateChanged(state: Int, position: Int)

        /**
         * 下载进度回调
         */
        fun onItemProgress(currentLength: Long, totalLength: Long, position: Int)

        /**
         * The downloaded music at position has been analyzed (parseMusic) and can be applied.
         */
        fun onMusicAnalyzedDone(position: Int)
    }
}
