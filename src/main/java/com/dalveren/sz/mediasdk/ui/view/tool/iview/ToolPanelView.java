/*
 * A panel (or a single tool icon) of the camera tool area. The tool panel hands every panel the
 * shared ToolWrapper and forwards camera state, lifecycle, music / magic changes and tool events
 * to it. Apart from the wrapper, each callback is optional: a panel or tool that has nothing to do
 * for it keeps the empty default.
 */
package com.dalveren.sz.mediasdk.ui.view.tool.iview;

import com.dalveren.sz.mediasdk.data.AdaptRegion;
import com.dalveren.sz.mediasdk.data.MusicInfo;
import com.dalveren.sz.mediasdk.magic.MagicInfo;
import com.dalveren.sz.mediasdk.ui.view.tool.ToolWrapper;
import com.dalveren.sz.mediasdk.ui.view.tool.bean.ToolEventBean;
import com.dalveren.sz.mediasdk.ui.view.tool.bean.ToolStateBean;

public interface ToolPanelView {

    void setToolWrapper(ToolWrapper wrapper);

    /** The camera mode the panel shows its tools for (1 photo, 2 video). */
    default void setType(int type) {
    }

    default void triggerImpression() {
    }

    default void resetHeaderState() {
    }

    /** A child tool is touched (true) or released (false). */
    default void onChildTouched(boolean hasChildTouched) {
    }

    default void onFoldStateChanged(int state, boolean hasChildTouched) {
    }

    default void onToolStateChanged(ToolStateBean toolBean) {
    }

    default void onToolEvent(ToolEventBean toolEventBean) {
    }

    default void onMusicChanged(MusicInfo musicInfo) {
    }

    default void onMagicChanged(MagicInfo magicInfo) {
    }

    default void onAdaptRegion(AdaptRegion region) {
    }

    default void onCustomAction(int id, Object callback) {
    }

    default void onCustomEvent(int id, Object callback) {
    }

    default void restoreViews() {
    }

    default void resetViews() {
    }

    default void hideViews() {
    }

    default void onResume() {
    }

    default void onPause() {
    }

    default void onStart() {
    }

    default void onStop() {
    }

    default void onDestroy() {
    }

    /** A panel (1001 magic, 1002 beauty, 1003 music, 1004 pause, 1005 duet) was opened or closed. */
    default void onPanelToggle(int panel, boolean show) {
    }

    /** The camera gets ready to take media (state 1). */
    default void onPreparing() {
    }

    /** The camera records (state 2). */
    default void onRecording() {
    }

    /** Back to the initial state (state 0). */
    default void onReset() {
    }

    default void onPanelsReset() {
    }

    default void onEnabledChanged(boolean enabled) {
    }

    /** The camera mode changed (1 photo, 2 video). */
    default void onCameraModeChanged(int cameraMode) {
    }

    /** The magic applied to the camera changed (null: none). */
    default void onMagicEffectChanged(MagicInfo magicInfo) {
    }

    /** The tool area is shown again. */
    default void onShow() {
    }

    /** The tool area is hidden. */
    default void onHide() {
    }

    default void onPanelsHidden() {
    }

    default void onPostMessage(int msgId, Object msg) {
    }

    default void onMessage(int what, Object param) {
    }

    /** The page goes away: free what the panel holds. */
    default void onRelease() {
    }
}
