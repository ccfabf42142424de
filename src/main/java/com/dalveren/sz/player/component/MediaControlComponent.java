/*
 * Image view that toggles play and pause through its ControllerHost when clicked. Its selected
 * state shows whether the video is playing. That state comes from the manual-pause event 3910 and
 * from play state 3. An optional ControlEventListener can block the toggle, and it receives the
 * position seen at click time.
 */
package com.dalveren.sz.player.component;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.Lifecycle;

import com.dalveren.sz.mediaplayer.PlayerDrawables;
import com.dalveren.sz.player.controller.ComponentHelper;
import com.dalveren.sz.player.controller.ControllerHost;
import com.dalveren.sz.player.controller.PlayerController;

public class MediaControlComponent extends AppCompatImageView implements PlayerController {

    /**
     * Optional. When shouldIntercept returns true it blocks the toggle, and it always gets
     * onSeekRequested after a click.
     */
    public ControlEventListener eventListener;
    public ControllerHost controllerHost;

    public MediaControlComponent(@NonNull Context context) {
        this(context, null);
    }

    public MediaControlComponent(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MediaControlComponent(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }

    public final void initView() {
        setScaleType(ScaleType.CENTER_INSIDE);
        // Fills its parent (-1, -1) with the icon centred, so the whole overlay area takes clicks.
        setImageResource(PlayerDrawables.controlIcon);
        setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        // onClick!!
        setOnClickListener(getOnClickListener());
    }

    private void onControlClick(View view) {
        // Stays -1 when no host is attached.
        long position = -1;

        if (controllerHost != null) {
            // Read before toggling, so the listener gets the position at the moment of the click.
            position = controllerHost.getCurrentPosition();
        }

        // Without a listener the toggle always runs. With one, it runs only when shouldIntercept
        // returns false.
        if (eventListener == null || !eventListener.shouldIntercept()) {
            if (controllerHost != null) {
                controllerHost.togglePlayPause();
            }
        }

        if (eventListener != null) {
            eventListener.onSeekRequested(this, position);
        }
    }


    public OnClickListener getOnClickListener() {
        return this::onControlClick;
    }


    public void hideController() {
        if (controllerHost != null) {
            controllerHost.togglePlayPause();
        }
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setControllerHost(ControllerHost controllerHost) {
        this.controllerHost = controllerHost;
    }

    @Override
    public void onAttached() {
        ComponentHelper.onAttached(this);
    }

    @Override
    public void onDetached() {
        ComponentHelper.onDetached(this);
    }

    @Override
    public void onLifecycleEvent(Lifecycle.Event event) {
        ComponentHelper.onLifecycleEvent(this, event);
    }

    @Override
    public void onPlayEvent(int eventCode, Bundle bundle) {
        if (eventCode == 3910) {
            // A missing key counts as paused, so the view becomes unselected. Example: pause()
            // sends true, so selected becomes false.
            boolean isPlaying = !bundle.getBoolean("KEY_HANDLE_PAUSE_STATE", true);
            setSelected(isPlaying);
        }
    }

    @Override
    public void onPlayStateChanged(int state) {
        // Only state 3 sets selected; other states leave the current look unchanged.
        if (state == 3) {
            setSelected(true);
        }
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    public void setControlEventListener(ControlEventListener listener) {
        this.eventListener = listener;
    }

    public interface ControlEventListener {
        void onSeekRequested(MediaControlComponent component, long pos);

        /** True blocks the play/pause toggle of a click; by default the toggle runs. */
        default boolean shouldIntercept() {
            return false;
        }
    }
}
