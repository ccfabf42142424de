/*
 * Hosts the tool area over the camera view. It inflates its layout, creates one helper per panel,
 * and keeps every helper and tool icon in toolPanels, so camera events, state changes and panel
 * toggles reach them all in insertion order. Icon tools are also kept in toolWrappers for lookup
 * by type and mode, and subToolItem is checked as a separate left-hand slot. The expected sequence
 * is construction (which builds the fixed panels), then setMediaCamera to give every registered
 * panel a ToolWrapper, then setupPanels to add config-driven icons and optional panels, then
 * notify calls as the state moves through 0 to 3. Visibility stays INVISIBLE until
 * applyAdaptRegion has run, and then the last requested visibility is applied.
 */
package com.dalveren.sz.mediasdk.ui.view.tool;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.sz.mediacamera.utils.MediaCameraUtils;
import com.dalveren.sz.mediacamera.video.resource.VideoResourceManager;
import com.dalveren.sz.mediasdk.LayoutRes;
import com.dalveren.sz.mediasdk.SSZMediaJob;
import com.dalveren.sz.mediasdk.SSZMediaManager;
import com.dalveren.sz.mediasdk.StringRes;
import com.dalveren.sz.mediasdk.ViewIds;
import com.dalveren.sz.mediasdk.beauty.BeautyPanelHelper;
import com.dalveren.sz.mediasdk.beauty.BeautyView;
import com.dalveren.sz.mediasdk.config.SSZMediaCameraConfig;
import com.dalveren.sz.mediasdk.config.SSZMediaDuetConfig;
import com.dalveren.sz.mediasdk.config.SSZMediaGlobalConfig;
import com.dalveren.sz.mediasdk.config.SSZRecommendedMagicConfig;
import com.dalveren.sz.mediasdk.data.AdaptRegion;
import com.dalveren.sz.mediasdk.data.MusicInfo;
import com.dalveren.sz.mediasdk.magic.MagicEffectHelper;
import com.dalveren.sz.mediasdk.magic.MagicInfo;
import com.dalveren.sz.mediasdk.magic.MagicPanelHelper;
import com.dalveren.sz.mediasdk.magic.MagicRecShootHelper;
import com.dalveren.sz.mediasdk.magic.MagicRecommendationHelper;
import com.dalveren.sz.mediasdk.magic.SSZMediaMagicEffectEntity;
import com.dalveren.sz.mediasdk.mediautils.featuretoggle.FeatureToggle;
import com.dalveren.sz.mediasdk.mediautils.utils.StringUtils;
import com.dalveren.sz.mediasdk.mediautils.utils.log.Logger;
import com.dalveren.sz.mediasdk.mediautils.utils.network.NetworkUtils;
import com.dalveren.sz.mediasdk.mediautils.utils.view.ToastUtils;
import com.dalveren.sz.mediasdk.ui.view.duet.DuetPanelHelper;
import com.dalveren.sz.mediasdk.ui.view.music.MusicInfoProvider;
import com.dalveren.sz.mediasdk.ui.view.music.MusicPanelHelper;
import com.dalveren.sz.mediasdk.ui.view.pause.SSZPausePanelHelper;
import com.dalveren.sz.mediasdk.ui.view.speed.SpeedPanel;
import com.dalveren.sz.mediasdk.ui.view.speed.SpeedPanelHelper;
import com.dalveren.sz.mediasdk.ui.view.tool.bean.ToolEventBean;
import com.dalveren.sz.mediasdk.ui.view.tool.bean.ToolStateBean;
import com.dalveren.sz.mediasdk.ui.view.tool.icon.BaseToolItemView;
import com.dalveren.sz.mediasdk.ui.view.tool.icon.SSZSubToolItemView;
import com.dalveren.sz.mediasdk.ui.view.tool.iview.MediaCameraView;
import com.dalveren.sz.mediasdk.ui.view.tool.iview.ToolPanel;
import com.dalveren.sz.mediasdk.ui.view.tool.iview.ToolPanelView;
import com.dalveren.sz.mediasdk.util.track.TrackReporter;
import com.dalveren.sz.mediasdk.util.track.TrackUtils;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * SSZMediaToolPanel 是一个 Facade
 * 1. 管理 panel 显示和隐藏(magic panel, music panel 等)
 * 2. 分发和管理 camera 与 panel 的交互
 * 3. 外观显示控制
 */
public class SSZMediaToolPanel extends FrameLayout implements ToolPanel {
	/**
	 * Most helpers are created in initViews; musicPanelHelper and magicRecommendationHelper only
	 * exist once setupPanels meets their conditions, which is why later code checks them for null.
	 */
	public BeautyPanelHelper beautyPanelHelper;
	public CameraBtnHelper cameraBtnHelper;
	public DuetPanelHelper duetPanelHelper;
	public GalleryToolHelper galleryToolHelper;
	public MagicEffectHelper magicEffectHelper;
	public MagicPanelHelper magicPanelHelper;
	public MagicRecShootHelper magicRecShootHelper;
	public MagicRecommendationHelper magicRecommendationHelper;
	public MediaToolIconPanel iconPanel;
	/**
	 * Stays null unless initMusicPanel sees bit 2 set in the support mode.
	 */
	public MusicPanelHelper musicPanelHelper = null;
	public SSZPausePanelHelper pausePanelHelper;
	public SpeedPanelHelper speedPanelHelper;
	/**
	 * The left-hand sub tool slot. updateLeftTool assigns its type and mode, and findTool and
	 * getToolsByType search it after toolWrappers.
	 */
	public SSZSubToolItemView subToolItem;

	/**
	 * Created first in initViews so that setupTools and updateLeftTool can build tools;
	 * setMediaCamera binds the current ToolWrapper to it.
	 */
	public ToolFactory toolFactory;
	/**
	 * Optional single listener, told about panel toggles after every registered panel has been.
	 */
	public StateChangeListener stateListener;

	// ToolPanel state: 0 初始, 1 preparing, 2 recording, 3 recorded
	public int currentState = 0;
	// 对 media camera 的包装，设置给各 panel
	public ToolWrapper toolWrapper = null;

	/**
	 * False until applyAdaptRegion runs; while it is false, setVisibility forces INVISIBLE.
	 */
	public boolean adaptRegionReady = false;
	/**
	 * Last value passed to setVisibility, applied again by restoreVisibility once the adapt region
	 * is ready.
	 */
	public int requestedVisibility = VISIBLE;

	/**
	 * Icon tools in insertion order, used for lookups by type and mode; entries removed by
	 * updateLeftTool also leave toolPanels and the icon panel.
	 */
	public final List<BaseToolItemView> toolWrappers = new LinkedList<>();
	/**
	 * Every receiver of the broadcast methods; LinkedList iteration follows insertion order, so
	 * the init order in initViews decides which panel hears an event first.
	 */
	public final List<ToolPanelView> toolPanels = new LinkedList<>();


	public SSZMediaToolPanel(@NonNull Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * Both constructors end in initViews, so all fixed panels exist once the view is built, while
	 * toolWrapper is still null at that point.
	 */
	public SSZMediaToolPanel(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initViews();
	}

	public BeautyPanelHelper getBeautyPanelHelper() {
		return beautyPanelHelper;
	}

	public BeautyView getBeautyView() {
		return beautyPanelHelper.getView();
	}

	public CameraBtnHelper getCameraBtnHelper() {
		return cameraBtnHelper;
	}

	public int getCameraType() {
		// Example: media type "video" gives 2; any other type, or no wrapper yet because
		// setMediaCamera has not run, gives 1.
		if (toolWrapper != null && "video".equals(toolWrapper.getMediaType())) {
			return 2;
		} else {
			return 1;
		}
	}

	@Override
	public int getCurrentState() {
		return currentState;
	}

	public DuetPanelHelper getDuetLayoutPanelHelper() {
		return duetPanelHelper;
	}

	public GalleryToolHelper getGalleryToolHelper() {
		return galleryToolHelper;
	}

	public MagicPanelHelper getMagicPanelHelper() {
		return magicPanelHelper;
	}

	public MagicRecommendationHelper getMagicRecommendationHelper() {
		return magicRecommendationHelper;
	}

	public MusicPanelHelper getMusicPanelHelper() {
		return musicPanelHelper;
	}

	public SSZPausePanelHelper getTimerPauseHelper() {
		return pausePanelHelper;
	}

	/**
	 * The hide methods only broadcast the toggle with show false; they are registered as close
	 * listeners on the matching helpers below.
	 */
	private void hideBeautyPanel() {
		togglePanel(1002, false);
	}

	private void hideDuetPanel() {
		togglePanel(1005, false);
	}

	private void hideMagicPanel() {
		togglePanel(1001, false);
	}

	private void hidePausePanel() {
		togglePanel(1004, false);
	}

	/**
	 * The container comes from the inflated layout, so this must run after the inflate in
	 * initViews.
	 */
	public final void initBeautyPanel() {
		FrameLayout beautyPanelLayout = findViewById(ViewIds.beautyPanelContainer);
		beautyPanelHelper = new BeautyPanelHelper(beautyPanelLayout);
		toolPanels.add(beautyPanelHelper);
		beautyPanelHelper.setCloseListener(this::hideBeautyPanel);
	}

	public final void initCameraBtnPanel() {
		cameraBtnHelper = new CameraBtnHelper(this);
		toolPanels.add(cameraBtnHelper);
	}

	public final void initDuetPanel() {
		FrameLayout duetLayoutPanel = findViewById(ViewIds.duetPanelContainer);
		duetPanelHelper = new DuetPanelHelper(duetLayoutPanel);
		toolPanels.add(duetPanelHelper);
		duetPanelHelper.setCloseListener(this::hideDuetPanel);
	}

	public final void initEventPanel() {
		toolPanels.add(new EventPanel(this));
	}

	/**
	 * Inserts at the current child count minus one, e.g. with 4 children the index is 3; unlike
	 * addIconTool it neither sets the wrapper nor registers the tool in toolPanels, so the caller
	 * has to do both.
	 */
	public final void addIconToolOnPanel(BaseToolItemView tool) {
		addIconToPanel(tool, iconPanel.getChildSize() - 1);
	}

	/**
	 * The tool receives the current toolWrapper, which is null if setMediaCamera has not run yet;
	 * it is then placed and registered for broadcasts.
	 */
	public final void addIconTool(BaseToolItemView tool, int index) {
		tool.setToolWrapper(toolWrapper);
		addIconToPanel(tool, index);
		toolPanels.add(tool);
	}

	public final void addIconToPanel(BaseToolItemView tool, int index) {
		// A null tool is dropped silently, so callers can pass factory results straight in.
		if (tool == null) {
			return;
		}
		toolWrappers.add(tool);

		iconPanel.addIcon(tool, index);
	}

	public final void initSpeedPanel() {
		SpeedPanel speedPanel = findViewById(ViewIds.speedPanel);
		speedPanelHelper = new SpeedPanelHelper(speedPanel);
		toolPanels.add(speedPanelHelper);
	}

	public final void initMagicPanel() {
		FrameLayout magicPanelLayout = findViewById(ViewIds.magicPanelContainer);
		magicPanelHelper = new MagicPanelHelper(magicPanelLayout);
		toolPanels.add(magicPanelHelper);
		magicPanelHelper.setCloseListener(this::hideMagicPanel);
	}

	public final void initMagicRecommendation(MagicRecommendationHelper.Callback callback) {
		// Uses magicPanelHelper from initViews. The recommendation helper becomes the sub tool's
		// visibility listener and the magic panel's callback, so it sits between the two.
		magicRecommendationHelper = new MagicRecommendationHelper(subToolItem, this, magicPanelHelper);
		magicRecommendationHelper.setup(callback);
		toolPanels.add(magicRecommendationHelper);
		magicRecommendationHelper.setToolWrapper(toolWrapper);
		subToolItem.setVisibilityChangeListener(magicRecommendationHelper);
		if (magicPanelHelper != null) {
			magicPanelHelper.setCallback(magicRecommendationHelper);
		}
	}

	public final void initMagicEffectPanel() {
		magicEffectHelper = new MagicEffectHelper(this);
		toolPanels.add(magicEffectHelper);
	}

	public final void initGalleryPanel() {
		ViewGroup galleryContainer = findViewById(ViewIds.galleryContainer);
		galleryToolHelper = new GalleryToolHelper(galleryContainer);
		toolPanels.add(galleryToolHelper);
	}

	public final void initIconPanel() {
		// Each impression report looks up the business id from the wrapper's track id, passes that
		// track id both as the extra param and as a direct argument, and passes the tool's own
		// trackId separately.
		iconPanel.setImpressionStrategy(new MediaToolIconPanel.ImpressionStrategy() {
			@Override
			public void onImpressionStart(ToolWrapper toolWrapper, String trackId, boolean isChecked) {
				String businessId = SSZMediaManager.getInstance().getBusinessId(toolWrapper.getTrackId());
				TrackReporter.getInstance().reportImpressionStart(
						TrackUtils.toBusinessParam(businessId),
						"video_create_page",
						TrackUtils.toExtraParam(toolWrapper.getTrackId(), ""), toolWrapper.getTrackId(), trackId,
						isChecked);
			}

			@Override
			public void onImpressionEnd(ToolWrapper toolWrapper, String trackId, boolean isChecked) {
				String businessId = SSZMediaManager.getInstance().getBusinessId(toolWrapper.getTrackId());
				TrackReporter.getInstance().reportImpressionEnd(
						TrackUtils.toBusinessParam(businessId),
						"video_create_page",
						TrackUtils.toExtraParam(toolWrapper.getTrackId(), ""), toolWrapper.getTrackId(), trackId,
						isChecked);
			}
		});

		// Registered before every other panel in initViews, so the icon panel hears each broadcast
		// first.
		toolPanels.add(iconPanel);
	}

	public final void initMagicRecPanel() {
		magicRecShootHelper = new MagicRecShootHelper(this);
		magicRecShootHelper.setToolWrapper(toolWrapper);
		toolPanels.add(magicRecShootHelper);
	}

	public final void initMusicPanel(int leftToolSupportMode) {
		// Bit 2 of the mode gates creation, e.g. mode 3 gives 3 & 2 = 2 and creates the helper,
		// while mode 1 gives 0 and leaves it null. The wrapper is set here because setMediaCamera
		// may already have pushed wrappers to the earlier panels.
		if ((leftToolSupportMode & 2) > 0) {
			musicPanelHelper = new MusicPanelHelper(this);
			toolPanels.add(musicPanelHelper);
			musicPanelHelper.setToolWrapper(toolWrapper);
		}
	}

	public final void initPausePanel() {
		FrameLayout pausePanelLayout = findViewById(ViewIds.pausePanelContainer);
		pausePanelHelper = new SSZPausePanelHelper(pausePanelLayout);
		toolPanels.add(pausePanelHelper);
		pausePanelHelper.setCloseListener(this::hidePausePanel);
	}

	public final void initToolFactory() {
		toolFactory = new ToolFactory(getContext());
	}

	public final void initViews() {
		// The layout must be inflated into this view before any findViewById below can find the
		// containers.
		LayoutInflater.from(getContext())
				.inflate(LayoutRes.toolPanelLayout, this);

		iconPanel = findViewById(ViewIds.toolIconPanel);
		subToolItem = findViewById(ViewIds.subToolItem);

		/**
		 * 初始化工具类
		 */
		initToolFactory();

		/**
		 * 明确 panel 的依赖顺序
		 */
		initIconPanel();
		// Each init appends to toolPanels, so this order is also the broadcast order; the magic
		// panel created here must exist before initMagicRecommendation runs during setup.
		initSpeedPanel();
		initMagicPanel();
		initBeautyPanel();
		initGalleryPanel();
		initCameraBtnPanel();
		initMagicEffectPanel();
		initPausePanel();
		initDuetPanel();
		initMagicRecPanel();
		initEventPanel();
	}

	public final boolean isDuetMode(SSZMediaGlobalConfig config, int enterMode) {
		SSZMediaDuetConfig duetConfig = config.getDuetConfig();
		// True only for enter mode 1 with a duet config that has both a non-empty video id and a
		// non-empty video path; an id with an empty path is not duet mode.
		return (enterMode == 1
				&& duetConfig != null
				&& !TextUtils.isEmpty(duetConfig.getVideoId()) && !TextUtils.isEmpty(duetConfig.getDuetVideoPath())
		);
	}

	/**
	 * 查询指定 panel 是否正在显示
	 */
	@Override
	public boolean isPanelShowing(int panel) {
		// Any id not listed here, including unknown ones, reports false.
		switch (panel) {
			// magic
			case 1001:
				return magicPanelHelper.isContainerVisible();
			// beauty
			case 1002:
				return beautyPanelHelper.isShowing();
			// music
			case 1003:
				return musicPanelHelper != null && musicPanelHelper.isShowing();
			// pause
			case 1004:
				return pausePanelHelper.isShowing();
			// duet
			case 1005:
				return duetPanelHelper.isShowing();
		}

		return false;
	}

	@Override
	public boolean isAnyPanelShowing() {
		// Checks the magic, beauty, pause and duet ids; id 1003 is not part of this check.
		return isPanelShowing(1001) || isPanelShowing(1002)
				|| isPanelShowing(1004)
				|| isPanelShowing(1005);
	}

	@Override
	public BaseToolItemView findTool(int emMode, int emToolType) {
		// The first match in insertion order wins, and icons in the main container win over the
		// sub tool when both have the same type and mode.
		for (BaseToolItemView wrapper : toolWrappers) {
			final int toolType = wrapper.getToolType();
			if (toolType == emToolType && wrapper.supportsMode(emMode)) {
				return wrapper;
			}
		}

		final int toolType = subToolItem.getToolType();
		if (toolType == emToolType && subToolItem.supportsMode(emMode)) {
			return subToolItem;
		}

		return null;
	}

	public boolean onBackPressed() {
		// The camera button gets the first chance to consume back; only after that are open panels
		// closed, and back counts as handled in both cases.
		if (cameraBtnHelper.onBackPressed()) {
			return true;
		}
		if (isAnyPanelShowing()) {
			closeAllPanels();
			return true;
		}
		return false;
	}

	public void dispatchToolEvent(ToolEventBean event) {
		for (ToolPanelView panel : toolPanels) {
			panel.onToolEvent(event);
		}
	}

	public void notifyPanelsReset() {
		for (ToolPanelView panel : toolPanels) {
			panel.onPanelsReset();
		}
	}

	public void setPanelsEnabled(boolean enabled) {
		for (ToolPanelView panel : toolPanels) {
			panel.onEnabledChanged(enabled);
		}
	}

	public void notifyCameraMode(int cameraMode) {
		for (ToolPanelView panel : toolPanels) {
			panel.onCameraModeChanged(cameraMode);
		}
	}

	public void resetMagicPanel() {
		if (magicPanelHelper != null) {
			magicPanelHelper.clearRecommendedMagic();
		}
	}

	public void resetState() {
		// The state is set to 0 before the broadcast, so a panel that reads getCurrentState during
		// onReset already sees 0.
		currentState = 0;
		for (ToolPanelView panel : toolPanels) {
			panel.onReset();
		}
	}

	public void notifyMagicEffectChanged(MagicInfo magicInfo) {
		for (ToolPanelView panel : toolPanels) {
			panel.onMagicEffectChanged(magicInfo);
		}
	}

	@Override
	public void showMagicPanel() {
		// The helper is marked showing first, and then the toggle is broadcast so the other panels
		// and the listener learn that 1001 is open.
		magicPanelHelper.setShowing(true);
		togglePanel(1001, true);
	}

	public void notifyMusicChanged(MusicInfo musicInfo) {
		for (ToolPanelView panel : toolPanels) {
			panel.onMusicChanged(musicInfo);
		}
	}

	public void notifyPause() {
		for (ToolPanelView panel : toolPanels) {
			panel.onPause();
		}
	}

	public void notifyRecordedState(ToolStateBean toolStateBean) {
		// As with states 1 and 2 below, the new state is stored before panels are notified, so
		// they see it through getCurrentState.
		currentState = 3;
		for (ToolPanelView panel : toolPanels) {
			panel.onToolStateChanged(toolStateBean);
		}
	}

	public void notifyRecordingState() {
		currentState = 2;
		for (ToolPanelView panel : toolPanels) {
			panel.onRecording();
		}
	}

	public void notifyPreparingState() {
		currentState = 1;
		for (ToolPanelView panel : toolPanels) {
			panel.onPreparing();
		}
	}

	public void notifyRelease() {
		Logger.d("SSZMediaToolPanel", "notify release");
		magicPanelHelper.release();
		// The optional helpers are checked because they may never have been created.
		if (musicPanelHelper != null) {
			musicPanelHelper.release();
		}
		if (magicEffectHelper != null) {
			magicEffectHelper.release();
		}
		if (magicRecommendationHelper != null) {
			magicRecommendationHelper.release();
		}
		if (pausePanelHelper != null) {
			pausePanelHelper.release();
		}
	}

	public SSZMediaMagicEffectEntity getMagicEffectEntity(int source) {
		if (magicPanelHelper == null) {
			return null;
		} else {
			return magicPanelHelper.getMagicEffectAt(source);
		}
	}

	public void onPanelsDestroy() {
		// Unlike notifyRelease, which frees only a few named helpers, this calls onRelease on
		// every registered panel, icons included.
		for (ToolPanelView toolPanelView : toolPanels) {
			toolPanelView.onRelease();
		}
	}

	public void refreshIcons() {
		if (iconPanel != null) {
			iconPanel.markTriggerReady();
		}
	}

	public void updateLeftTool(int leftToolType, int supportMode) {
		// The factory decides whether the slot can take this type. The sub tool is removed from
		// toolPanels first so that adding it back cannot register it twice.
		boolean success = toolFactory.applySubTool(subToolItem, leftToolType, supportMode);
		toolPanels.remove(subToolItem);
		if (success) {
			toolPanels.add(subToolItem);
			subToolItem.setToolWrapper(toolWrapper);
			// 去除主容器里的对应工具
			Iterator<BaseToolItemView> it = toolWrappers.iterator();
			while (it.hasNext()) {
				BaseToolItemView toolWrapper = it.next();
				if (toolWrapper.getToolType() == leftToolType) {
					it.remove();
					toolPanels.remove(toolWrapper);
					iconPanel.removeIcon(toolWrapper);
				}
			}
		} else {
			// On failure the slot is reset to type 0 and mode 0 and hidden, and it stays out of
			// toolPanels.
			subToolItem.setToolType(0);
			subToolItem.setSupportMode(0);
			subToolItem.setVisibility(INVISIBLE);
		}
	}

	public void applyAdaptRegion(AdaptRegion region) {
		// Panels adapt first. Restoring visibility is posted, so it runs in a later message on the
		// view's queue after this call returns.
		for (ToolPanelView panel : toolPanels) {
			panel.onAdaptRegion(region);
		}

		adaptRegionReady = true;
		this.post(this::restoreVisibility);
	}

	public void hidePanels() {
		// setVisibility also stores INVISIBLE as the requested value, so a later applyAdaptRegion
		// keeps the panels hidden.
		setVisibility(INVISIBLE);
		for (ToolPanelView panel : toolPanels) {
			panel.onHide();
		}
	}

	public void showPanels() {
		// Before applyAdaptRegion this still leaves the view INVISIBLE, but it stores VISIBLE for
		// restoreVisibility.
		setVisibility(VISIBLE);
		for (ToolPanelView panel : toolPanels) {
			panel.onShow();
		}
	}

	public void closeAllPanels() {
		// Only the helpers' showing flags are changed; no togglePanel call is made here, so the
		// listener gets no toggle broadcast from this method.
		if (isPanelShowing(1001)) {
			magicPanelHelper.setShowing(false);
		}
		if (isPanelShowing(1002)) {
			beautyPanelHelper.setShowing(false);
		}
		if (isPanelShowing(1004)) {
			pausePanelHelper.setShowing(false);
		}

		if (isPanelShowing(1005)) {
			duetPanelHelper.setShowing(false);
		}
	}

	@Override
	public void showDuetPanel() {
		if (duetPanelHelper != null) {
			duetPanelHelper.setShowing(true);
			togglePanel(1005, true);
		} else {
			Logger.d("SSZMediaToolPanel", "duetLayoutPanelHelper is null");
		}
	}

	public void notifyStop() {
		for (ToolPanelView panel : toolPanels) {
			panel.onStop();
		}
	}

	public void notifyPanelsHidden() {
		for (ToolPanelView panel : toolPanels) {
			panel.onPanelsHidden();
		}
	}

	@Override
	public void postMessage(int msgId, Object msg) {
		Logger.d("SSZMediaToolPanel", "postMsg panel:" + msgId + ", params:" + msg);
		for (ToolPanelView panel : toolPanels) {
			panel.onPostMessage(msgId, msg);
		}
	}

	@Override
	public void postPanelMessage(int what, Object param) {
		for (ToolPanelView panel : toolPanels) {
			panel.onMessage(2001, param);
		}
	}

	public void applyMagicEffect(String effect) {
		if (magicPanelHelper != null) {
			magicPanelHelper.selectMagicByName(effect);
		}
	}

	public void applyMagicParams(String id, String params) {
		if (magicPanelHelper != null) {
			magicPanelHelper.applyMagicIds(id, params);
		}
	}

	public void hideMagicEffects() {
		if (magicPanelHelper != null) {
			magicPanelHelper.hideMagicEffects();
		}
	}

	public void notifyCameraBtnState(int cameraBtnModeOn) {
		if (cameraBtnHelper != null) {
			cameraBtnHelper.notifyCameraBtnState(cameraBtnModeOn);
		}
	}

	public void updateTimerProgress(long stepTime, int i) {
		// The camera button always receives the progress; the pause panel receives it only when it
		// exists.
		cameraBtnHelper.updateTimerProgress(stepTime, i);
		if (pausePanelHelper != null) {
			pausePanelHelper.updateProgress(stepTime, i);
		}
	}

	public boolean isIconPanelReady() {
		return iconPanel != null && iconPanel.isCompactLayout();
	}

	private void setLeftToolIcon(SSZMediaGlobalConfig ssdkMediaGlobalConfig) {
		SSZMediaCameraConfig config = ssdkMediaGlobalConfig.getCameraConfig();
		if (config == null) {
			Logger.d("SSZMediaToolPanel", "setLefttoolIcon  cameraConfig is null!");
			return;
		}
		Logger.d("SSZMediaToolPanel", "setLEftToolIcon leftToolType:" + config.getLeftToolType());
		// Each case fills the left slot only when its toggles allow it, and otherwise logs and
		// leaves the slot as it was. Music, case 3, never fills the slot and only creates the
		// music panel. Types not listed go straight to updateLeftTool, where the factory decides.
		switch (config.getLeftToolType()) {
			// MUSIC
			case 3: {
				SSZMediaJob job = SSZMediaManager.getInstance().getJob(ssdkMediaGlobalConfig.getJobId());
				// Music needs its toggle, a job that exists and has no stitch camera data, and no
				// duet video id; a null job means no panel.
				if (FeatureToggle.isMusicOn() && job != null && !job.hasStitchCameraData()
						&& (ssdkMediaGlobalConfig.getDuetConfig() == null
						|| StringUtils.isEmpty(ssdkMediaGlobalConfig.getDuetConfig().getVideoId()))) {
					initMusicPanel(config.getLeftToolSupportMode());
				} else {
					Logger.d("SSZMediaToolPanel", "setup Music icon isMusicOn false break!");
				}
			}
			break;

			// BEAUTY
			case 2: {
				// Source types 1 and 2 each have their own beauty toggle; any other source type
				// only logs.
				if (VideoResourceManager.getInstance().getSourceType() == 1
						&& FeatureToggle.isBeautifyOn()) {
					updateLeftTool(config.getLeftToolType(), config.getLeftToolSupportMode());
				} else if (VideoResourceManager.getInstance().getSourceType() == 2
						&& FeatureToggle.isBeautifyMmcOn()) {
					updateLeftTool(config.getLeftToolType(), config.getLeftToolSupportMode());
				} else {
					Logger.d("SSZMediaToolPanel", "setup Beauty icon isBeautifyOn false  break!");
				}
			}
			break;

			// MAGIC
			case 1: {
				if (VideoResourceManager.getInstance().getSourceType() == 1
						&& FeatureToggle.isSenseTimeSdkOn() && FeatureToggle.isStMagicOn()) {
					updateLeftTool(config.getLeftToolType(), config.getLeftToolSupportMode());
				} else if (VideoResourceManager.getInstance().getSourceType() == 2
						&& FeatureToggle.isMmcMagicOn()) {
					updateLeftTool(config.getLeftToolType(), config.getLeftToolSupportMode());
				} else {
					Logger.d("SSZMediaToolPanel", "setup MAGIC icon isSenseTimeSDKOn false  break!");
				}
			}
			break;

			// SPEED
			case 5: {
				if (FeatureToggle.isAudioSdkOn() && FeatureToggle.isSpeedOn()
						&& (ssdkMediaGlobalConfig.getDuetConfig() == null || StringUtils.isEmpty(
						ssdkMediaGlobalConfig.getDuetConfig().getVideoId()))) {
					updateLeftTool(config.getLeftToolType(), config.getLeftToolSupportMode());
				} else {
					Logger.d("SSZMediaToolPanel", "setup SPEED icon isAudioSDKOn false  break!");
				}
			}
			break;

			// PAUSE
			case 8: {
				if (FeatureToggle.isSegmentModeOn() && config.isSegmentMode()) {
					updateLeftTool(config.getLeftToolType(), config.getLeftToolSupportMode());
				} else {
					Logger.d("SSZMediaToolPanel", "setup Pause icon isPauseOn false break!");
				}
			}
			break;

			// TIMER
			case 4: {
				if (FeatureToggle.isTimerOn()) {
					updateLeftTool(config.getLeftToolType(), config.getLeftToolSupportMode());
				} else {
					Logger.d("SSZMediaToolPanel", "setup Timer icon isTimerOn false  break!");
				}

			}
			break;

			// DUET / RECORD SOUND
			case 100:
			case 101: {
				// Types 100 and 101 both need a duet video id. Without one the method returns
				// before updateLeftTool, and the slot keeps its earlier state.
				if (config.getLeftToolType() == 100) {
					if (ssdkMediaGlobalConfig.getDuetConfig() == null
							|| StringUtils.isEmpty(ssdkMediaGlobalConfig.getDuetConfig().getVideoId())) {
						Logger.d("SSZMediaToolPanel", "layout icon set left tool false : duet id = null");
						return;
					}
				}
				if (ssdkMediaGlobalConfig.getDuetConfig() == null
						|| StringUtils.isEmpty(ssdkMediaGlobalConfig.getDuetConfig().getVideoId())) {
					Logger.d("SSZMediaToolPanel", "record sound icon set left tool false : duet id = null");
					return;
				}
				updateLeftTool(config.getLeftToolType(), config.getLeftToolSupportMode());
			}
			break;

			default:
				updateLeftTool(config.getLeftToolType(), config.getLeftToolSupportMode());
				break;
		}
	}

	public void setMagicRecShootConfig(@Nullable SSZRecommendedMagicConfig config) {
		if (magicRecShootHelper != null) {
			magicRecShootHelper.setConfig(config);
		}
	}

	public void setMediaCamera(MediaCameraView iControlCamera) {
		// A new wrapper replaces any earlier one and is given to the factory and to every panel
		// registered so far; tools and panels added later take whatever the field holds when they
		// are added.
		toolWrapper = new ToolWrapper(iControlCamera, this);
		toolFactory.bindWrapper(toolWrapper);
		for (ToolPanelView panel : toolPanels) {
			panel.setToolWrapper(toolWrapper);
		}

	}

	/**
	 * Block the visibility changes until an adapt region has been applied.
	 */
	@Override
	public void setVisibility(int visibility) {
		// Example: setVisibility(VISIBLE) before the region arrives stores VISIBLE but keeps the
		// view INVISIBLE until restoreVisibility runs.
		super.setVisibility(adaptRegionReady ? visibility : INVISIBLE);
		requestedVisibility = visibility;
	}

	private void restoreVisibility() {
		setVisibility(requestedVisibility);
	}

	public void setMusicInfo(MusicInfo info) {
		if (musicPanelHelper != null) {
			// The camera button gets the music info only when a music panel exists.
			musicPanelHelper.onMusicChanged(info);
			cameraBtnHelper.setMusicInfo(info);
		}

		if (pausePanelHelper != null) {
			pausePanelHelper.setMusicInfo(info);
		}
	}

	public void setupMusicInfoProvider(MusicInfoProvider musicInfoProvider) {
		if (musicPanelHelper != null) {
			musicPanelHelper.setMusicInfoProvider(musicInfoProvider);
		}
	}

	@Override
	public void setSpeedEnabled(boolean enabled) {
		speedPanelHelper.setEnabled(enabled);
	}

	public void setupPanels(SSZMediaGlobalConfig ssdkMediaGlobalConfig, int enterMode, boolean loadMagic,
							String musicMagicViewJson, MagicRecommendationHelper.Callback magicCallback) {
		// Without a camera config nothing is set up: no icons, no left tool, and the helpers keep
		// their unconfigured state.
		if (ssdkMediaGlobalConfig == null || ssdkMediaGlobalConfig.getCameraConfig() == null) {
			Logger.d("SSZMediaToolPanel", "setup but cameraConfig is null. return!");
			return;
		}
		SSZMediaCameraConfig cameraConfig = ssdkMediaGlobalConfig.getCameraConfig();
		// setupTools runs before setLeftToolIcon so that updateLeftTool can remove the
		// main-container copy of whichever type ends up in the left slot.
		setupTools(cameraConfig.getToolArrays(), cameraConfig.getToolsSupportModes(), ssdkMediaGlobalConfig,
				enterMode);
		setLeftToolIcon(ssdkMediaGlobalConfig);

		galleryToolHelper.setup(cameraConfig);
		cameraBtnHelper.setup(cameraConfig);
		beautyPanelHelper.setup(cameraConfig);
		magicPanelHelper.setup(cameraConfig);
		if (pausePanelHelper != null) {
			pausePanelHelper.setup(cameraConfig);
		}

		// The type 7 tool that supports mode 3 is enabled only when the config's camera facing is
		// 0.
		BaseToolItemView cameraFacing = findTool(3, 7);
		if (cameraFacing != null) {
			cameraFacing.setEnabled(cameraConfig.getCameraFacing() == 0);
		}

		// Recommendation is wired only when magic loading was requested and the left slot holds
		// type 1.
		if (loadMagic) {
			if (subToolItem != null && subToolItem.getToolType() == 1) {
				initMagicRecommendation(magicCallback);
			}
		}

		if (magicRecShootHelper != null) {
			magicRecShootHelper.applyConfig(ssdkMediaGlobalConfig, musicMagicViewJson);
		}
	}

	public void setupTools(int[] toolsArray, int[] supportModes, SSZMediaGlobalConfig ssdkMediaGlobalConfig,
						   int enterMode) {
		// Logging has its own try, so any exception there is printed and logged and setup
		// continues.
		try {
			Logger.d("SSZMediaToolPanel", "setToolsArray toolArray:" + Arrays.toString(toolsArray) +
					", supportModes:" + Arrays.toString(supportModes) + ", enterMode:" + enterMode);
		} catch (Exception e) {
			e.printStackTrace();
			Logger.d("SSZMediaToolPanel", "setToolsArray try catch e:" + e.getMessage());
		}

		// The arrays are parallel, with supportModes[i] the mode for toolsArray[i]. Null or
		// mismatched arrays, e.g. tools [1, 7] with modes [3], return before anything is added,
		// including the defaults at the end.
		if (toolsArray == null || supportModes == null || toolsArray.length != supportModes.length) {
			return;
		}

		SSZMediaJob job = SSZMediaManager.getInstance().getJob(ssdkMediaGlobalConfig.getJobId());
		boolean cameraFacingAdd = false;
		boolean typeSixAdd = false;
		boolean duetAdd = false;
		boolean recordSoundAdd = false;
		for (int i = 0; i < toolsArray.length; i++) {
			int toolType = toolsArray[i];
			int supportMode = supportModes[i];
			// A type that already occupies the left slot is not added to the main container.
			if (toolType == subToolItem.getToolType()) {
				continue;
			}

			// magic
			if (toolType == 1) {
				Logger.d("SSZMediaToolPanel", "setToolsArray set magic icon");
				// Magic is filtered by source type: source 1 needs both of its toggles, source 2
				// needs isMmcMagicOn, and other source types pass.
				if (VideoResourceManager.getInstance().getSourceType() == 1) {
					Logger.d("SSZMediaToolPanel", " setToolsArray set magic icon global config use st");
					if (!FeatureToggle.isSenseTimeSdkOn() || !FeatureToggle.isStMagicOn()) {
						Logger.d("SSZMediaToolPanel", " setToolsArray 商汤sdk没有打开或者st拍摄页magic没有打开");
						continue;
					}
				}
				if (VideoResourceManager.getInstance().getSourceType() == 2) {
					Logger.d("SSZMediaToolPanel", " setToolsArray set magic icon global config use mmc");
					if (!FeatureToggle.isMmcMagicOn()) {
						Logger.d("SSZMediaToolPanel", " setToolsArray mmc拍摄页magic没有打开");
						continue;
					}
				}
			}

			// beauty
			if (toolType == 2) {
				if (VideoResourceManager.getInstance().getSourceType() == 1
						&& !FeatureToggle.isBeautifyOn()) {
					continue;
				}

				if (VideoResourceManager.getInstance().getSourceType() == 2
						&& !FeatureToggle.isBeautifyMmcOn()) {
					continue;
				}
			}

			// music
			if (toolType == 3) {
				// When allowed, music only creates the music panel and never becomes an icon here;
				// stitch camera data or duet mode skips it completely.
				if (!FeatureToggle.isMusicOn() || (job != null && job.hasStitchCameraData())) {
					continue;
				}

				if (isDuetMode(ssdkMediaGlobalConfig, enterMode)) {
					continue;
				}
				initMusicPanel(supportMode);
				// 不添加 tool item, 只添加 panel
				continue;
			} else if (toolType == 4 && !FeatureToggle.isTimerOn()) {
				continue;
			} else if (toolType == 5
					&& (!FeatureToggle.isSpeedOn() || !FeatureToggle.isAudioSdkOn() || isDuetMode(ssdkMediaGlobalConfig, enterMode))) {
				continue;
			}

			// These flags are set before the pause and orientation filters and before createTool
			// runs, so they record that the type was listed, not that an icon was made.
			if (toolType == 6) {
				typeSixAdd = true;
			}
			if (toolType == 7) {
				cameraFacingAdd = true;
			}

			if (toolType == 101) {
				recordSoundAdd = true;
			}

			// pause
			if (toolType == 8 && (!FeatureToggle.isSegmentModeOn() || !ssdkMediaGlobalConfig.getCameraConfig().isSegmentMode() || (job != null && job.hasStitchCameraData()))) {
				continue;
			}

			if (toolType == 100) {
				duetAdd = true;
			}

			if (toolType == 9 && !MediaCameraUtils.INSTANCE.isOrientationSupported()) {
				continue;
			}

			// A null from the factory adds nothing. A created tool is placed before the last icon,
			// registered for broadcasts and given the current wrapper.
			BaseToolItemView toolItemWrapper = toolFactory.createTool(toolType, supportMode);

			if (toolItemWrapper != null) {
				addIconToolOnPanel(toolItemWrapper);
				toolPanels.add(toolItemWrapper);
				toolItemWrapper.setToolWrapper(toolWrapper);
			}
		}
		// Types 7 and 6 with mode 3 are added at index 0 whenever the array did not list them, 7
		// first and then 6; in duet mode, missing 100 and 101 are added with mode 2 just before
		// the last icon.
		if (!cameraFacingAdd) {
			addIconTool(toolFactory.createTool(7, 3), 0);
		}
		if (!typeSixAdd) {
			addIconTool(toolFactory.createTool(6, 3), 0);
		}
		if (!duetAdd && isDuetMode(ssdkMediaGlobalConfig, enterMode)) {
			addIconTool(toolFactory.createTool(100, 2), iconPanel.getChildSize() - 1);
		}
		if (!recordSoundAdd && isDuetMode(ssdkMediaGlobalConfig, enterMode)) {
			addIconTool(toolFactory.createTool(101, 2), iconPanel.getChildSize() - 1);
		}
	}

	public void setDuetVideoDuration(int duration) {
		cameraBtnHelper.setDuetVideoDuration(duration);
	}

	public void setStateChangeListener(StateChangeListener listener) {
		stateListener = listener;
	}

	public void showIconPanel() {
		if (iconPanel != null) {
			iconPanel.onShowCameraMode();
		}
	}

	@Override
	public void showBeautyPanel() {
		// When the current resource is in state 3 and no network is available, a toast is shown
		// and the panel stays closed.
		if (VideoResourceManager.getInstance().getCurrentResource().getState() == 3) {
			if (!NetworkUtils.isNetworkAvailable()) {
				ToastUtils.show(getContext(), StringRes.networkUnavailable);
				return;
			}
		}
		beautyPanelHelper.setShowing(true);
		togglePanel(1002, true);
	}

	@Override
	public void showTimerPanel() {
		// The timer request opens the pause helper under id 1004, the same id hidePausePanel
		// closes.
		if (pausePanelHelper != null) {
			pausePanelHelper.setShowing(true);
			togglePanel(1004, true);
		} else {
			Logger.d("SSZMediaToolPanel", "pausePanelHelper is null");
		}
	}

	@Override
	public List<BaseToolItemView> getToolsByType(int mode, int type) {
		// Unlike findTool, this returns every match: icons from the main container first, then the
		// sub tool.
		LinkedList<BaseToolItemView> result = new LinkedList<>();
		for (BaseToolItemView wrapper : toolWrappers) {
			if (wrapper.getToolType() == type && wrapper.supportsMode(mode)) {
				result.add(wrapper);
			}
		}

		if (subToolItem.getToolType() == type && subToolItem.supportsMode(mode)) {
			result.add(subToolItem);
		}

		return result;
	}

	/**
	 * 通知所有 panel 和监听者 panel 显示状态的变化
	 */
	public final void togglePanel(int panel, boolean show) {
		// Panels are notified in toolPanels order before the optional listener, so the listener
		// runs after every panel has handled the toggle.
		Logger.d("SSZMediaToolPanel", "onTogglePanelChange panel:" + panel + ", show:" + show);
		for (ToolPanelView panelView : toolPanels) {
			panelView.onPanelToggle(panel, show);
		}
		if (stateListener != null) {
			stateListener.onPanelToggle(panel, show);
		}
	}

	/**
	 * panel 显示状态变化的监听
	 */
	public interface StateChangeListener {
		void onPanelToggle(int panel, boolean show);
	}
}
