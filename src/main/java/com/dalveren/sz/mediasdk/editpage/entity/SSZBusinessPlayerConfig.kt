/*
 * Holds the options for a business player as an immutable snapshot made through a fluent Builder.
 * Callers chain Builder setters, each of which stores one value and returns the same Builder, then
 * call build(). The private constructor then reads every value back through the matching getX2
 * accessor, once per property. After build() the config's vals no longer follow the Builder, so
 * one Builder can produce several configs with different settings. Options that are never set keep
 * the Builder's defaults, so the code that reads this config gets those defaults.
 */
package com.dalveren.sz.mediasdk.editpage.entity

import android.view.View
import androidx.annotation.Keep
import androidx.lifecycle.Lifecycle
import com.dalveren.sz.mediasdk.mediautils.bean.media.MediaItem
import com.dalveren.sz.player.bean.MediaDuetEntity
import com.dalveren.sz.player.business.PlayMode
import com.dalveren.sz.player.controller.PlayerController

/**
 * Only the nested Builder can create instances, because the constructor is private; each property
 * is copied from the Builder while the object is constructed.
 */
@Keep
class SSZBusinessPlayerConfig private constructor(builder: Builder) {

    /**
     * 承载 Surface 的容器
     * 可选
     */
    @Keep
    val containerView = builder.getContainerView2()

    /**
     * 设置当前播放器的 TAG
     * 可选
     */
    @Keep
    val tag: String? = builder.getTag2()
    /**
     * 播放器的生命周期
     * 可选
     */
    @Keep
    val lifecycle = builder.getLifecycle2()

    /**
     * 播放器的组件，用来在页面提供一些功能
     * 可选
     */
    @Keep
    val componentList = builder.getComponentList2()

    /**
     * 恢复播放的策略
     * 可选
     */
    @Keep
    val restoreStrategy = builder.getRestoreStrategy2()

    /**
     * 设置播放的数据，数据可能是多种类型的
     * 可选
     */
    @Keep
    val dataSources = builder.getDataSources2()

    /**
     * 是否循环播放
     * 可选
     */
    @Keep
    val loopMode = builder.getLoopMode2()

    /**
     * Like canSeekToLimit below, this is true unless the matching Builder setter passes false.
     */
    @Keep
    val allowRegisterLifecycle = builder.getAllowRegisterLifecycle2()

    @Keep
    val canSeekToLimit = builder.getCanSeekToLimit2()

    /**
     * 是否显示贴纸功能
     * 可选
     */
    @Keep
    val stickerEnable = builder.getStickerEnable2()

    /**
     * 开始播放的位置
     * 可选
     */
    @Keep
    val startPosition = builder.getStartPosition2()

    /**
     * 二创实体
     * 可选
     */
    val duetEntity = builder.getDuetEntity2()

    /**
     * 是否延迟初始化特效
     */
    val lazyInitEffect = builder.getLazyInitEffect2()

    /**
     * 是否隐藏跨平台贴纸
     */
    val hiddenCrossPlatformSticker = builder.getHiddenCrossPlatformSticker2()

    /** Start playing as soon as the media list is set (off unless a page asks). */
    val autoPlay = builder.getAutoPlay2()

    /** The clips are shown in a 1:1 frame. */
    val squareRatio = builder.getSquareRatio2()

    /** Keep the screen on while the page is shown. */
    val keepScreenOn = builder.getKeepScreenOn2()

    class Builder {

        // Starts as an empty string rather than null, but setTag(null) stores null, so readers of
        // tag must handle both cases.
        private var tag: String? = ""

        private var lifecycle: Lifecycle? = null

        private var loopMode: Boolean = false

        private var containerView: View? = null

        private var componentList = emptyList<PlayerController>()

        private var restoreStrategy: PlayMode? = null

        private var dataSources: List<MediaItem> = ArrayList<MediaItem>()

        private var allowRegisterLifecycle = true

        private var canSeekToLimit = true

        private var stickerEnable = true

        // Stays 0 when setStartPosition is never called.
        private var startPosition = 0L

        private var duetEntity: MediaDuetEntity? = null

        private var lazyInitEffect = false

        // Defaults to true, so cross-platform stickers are hidden unless
        // setHiddenCrossPlatformSticker(false) is called.
        private var hiddenCrossPlatformSticker = true

        private var autoPlay = false

        private var squareRatio = false

        private var keepScreenOn = false

        fun setLifecycle(lifecycle: Lifecycle) = apply { this.lifecycle = lifecycle }

        fun setLoopMode(loopMode: Boolean) = apply { this.loopMode = loopMode }

        fun setContainerView(containerView: View) = apply { this.containerView = containerView }

        // The list passed here, like the one passed to setDataSources, is kept by reference and
        // not copied, so later changes to that list show through the built config.
        fun setComponentList(componentList: List<PlayerController>) = apply { this.componentList = componentList }

        fun setRestoreStrategy(playMode: PlayMode?) = apply { this.restoreStrategy = playMode }

        fun setDataSources(dataSources: List<MediaItem>) = apply { this.dataSources = dataSources }

        fun setAllowRegisterLifecycle(allow: Boolean) = apply { this.allowRegisterLifecycle = allow }

        fun setStickerEnable(enable: Boolean) = apply { this.stickerEnable = enable }

        fun setStartPosition(startPosition: Long) = apply { this.startPosition = startPosition }

        fun setTag(tag: String?) = apply { this.tag = tag }

        fun setCanSeekToLimit(canSeekToLimit: Boolean) = apply { this.canSeekToLimit = canSeekToLimit }

        fun setLazyInitEffect(lazyInitEffect: Boolean) = apply { this.lazyInitEffect = lazyInitEffect }

        fun setHiddenCrossPlatformSticker(hideCrossPlatformPackage: Boolean) = apply { this.hiddenCrossPlatformSticker = hideCrossPlatformPackage }

        fun setAutoPlay(autoPlay: Boolean) = apply { this.autoPlay = autoPlay }

        fun setSquareRatio(squareRatio: Boolean) = apply { this.squareRatio = squareRatio }

        fun setKeepScreenOn(keepScreenOn: Boolean) = apply { this.keepScreenOn = keepScreenOn }

        fun getAutoPlay2() = autoPlay

        fun getSquareRatio2() = squareRatio

        fun getKeepScreenOn2() = keepScreenOn

        fun getLifecycle2() = lifecycle

        fun getLoopMode2() = loopMode

        fun getContainerView2() = containerView

        fun getComponentList2() = componentList

        fun getRestoreStrategy2() = restoreStrategy

        fun getDataSources2() = dataSources

        fun getAllowRegisterLifecycle2() = allowRegisterLifecycle

        fun getStickerEnable2() = stickerEnable

        fun getStartPosition2() = startPosition

        fun getTag2() = tag

        fun getCanSeekToLimit2() = canSeekToLimit

        fun getDuetEntity2() = duetEntity

        fun getLazyInitEffect2() = lazyInitEffect

        fun getHiddenCrossPlatformSticker2() = hiddenCrossPlatformSticker

        // Each call makes a new config from the Builder's current values, and the Builder stays
        // usable afterwards.
        fun build() = SSZBusinessPlayerConfig(this)
    }
}
