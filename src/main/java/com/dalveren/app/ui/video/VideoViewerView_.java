/*
 * A video viewer view that puts its layout inside itself and binds the child views to inherited
 * fields. Each constructor calls `init_`, which loads the two arrow rotation animations and
 * registers this view as a listener on its own notifier. Later, `onFinishInflate` inflates
 * `video_viewer_layout` into the view once and fires the notifier. That triggers `onViewChanged`,
 * which looks up the player, seek bar, time labels, arrow hint, footer and mute checkbox.
 */
package com.dalveren.app.ui.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ixtefen.videolib.player.PlayerView;
import com.dalveren.app.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

// @formatter:off
public final class VideoViewerView_
    extends VideoViewerView
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards the one-time inflation, because `onFinishInflate` can be reached both from `build`
     * and from XML inflation.
     */
    public boolean initialized = false;
    public final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    public VideoViewerView_(Context context) {
        super(context);
        init_();
    }

    public VideoViewerView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static VideoViewerView build(Context context) {
        VideoViewerView_ instance = new VideoViewerView_(context);
        // The framework calls `onFinishInflate` only for views inflated from XML, so views created
        // in code call it here to get their children.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!initialized) {
            initialized = true;
            // With `this` as root, the layout's views are attached as children of this view.
            inflate(getContext(), R.layout.video_viewer_layout, this);
            viewNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    public final void init_() {
        // The swap makes the registration below land on this view's notifier instead of the one
        // current in the caller. The previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        arrowRotateDown = AnimationUtils.loadAnimation(getContext(), R.anim.btn_arrow_rotate_down);
        arrowRotateUp = AnimationUtils.loadAnimation(getContext(), R.anim.btn_arrow_rotate_up);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Any ID missing from the layout leaves its field null. A view of a different type makes
        // the cast throw `ClassCastException`.
        player = (PlayerView) hasViews.internalFindViewById(R.id.video_player);
        playerControls = (SeekBar) hasViews.internalFindViewById(R.id.seekbar);
        totalTime = (TextView) hasViews.internalFindViewById(R.id.total);
        playedTime = (TextView) hasViews.internalFindViewById(R.id.time);
        arrowHint = (ImageView) hasViews.internalFindViewById(R.id.arrow_hint);
        panelFooter = (ViewGroup) hasViews.internalFindViewById(R.id.panel_footer);
        mutePlay = (CheckBox) hasViews.internalFindViewById(R.id.mute_play);
    }

}
