package com.dalveren.sz.player.controller;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;
import java.util.List;

/**
 * The layer over a player that holds its components: component views are stacked in it, and the
 * player's host, play state, events and the page lifecycle are handed to every component.
 */
public class ComponentController extends FrameLayout {
    private final List<PlayerComponent> components = new ArrayList<>();
    private ControllerHost controllerHost;
    private int playState;

    public ComponentController(@NonNull Context context) {
        super(context);
    }

    public void addComponent(PlayerComponent component) {
        if (component == null || components.contains(component)) {
            return;
        }
        components.add(component);
        if (component instanceof PlayerController) {
            PlayerController controller = (PlayerController) component;
            View view = controller.getView();
            if (view != null && view.getParent() == null) {
                addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
            }
            controller.setControllerHost(controllerHost);
        }
        component.onAttached();
        component.onPlayStateChanged(playState);
    }

    public void setControllerHost(ControllerHost controllerHost) {
        this.controllerHost = controllerHost;
        for (PlayerComponent component : components) {
            if (component instanceof PlayerController) {
                ((PlayerController) component).setControllerHost(controllerHost);
            }
        }
    }

    public ControllerHost getControllerHost() {
        return controllerHost;
    }

    public void setPlayState(int state) {
        playState = state;
        for (PlayerComponent component : new ArrayList<>(components)) {
            component.onPlayStateChanged(state);
        }
    }

    public int getPlayState() {
        return playState;
    }

    public void dispatchPlayEvent(int eventCode, Bundle bundle) {
        for (PlayerComponent component : new ArrayList<>(components)) {
            component.onPlayEvent(eventCode, bundle);
        }
    }

    public void dispatchLifecycleEvent(Lifecycle.Event event) {
        for (PlayerComponent component : new ArrayList<>(components)) {
            component.onLifecycleEvent(event);
        }
    }

    public void onPlayEnded() {
        for (PlayerComponent component : new ArrayList<>(components)) {
            component.onPlayEnded();
        }
    }

    public void release() {
        for (PlayerComponent component : components) {
            component.onDetached();
        }
        components.clear();
        removeAllViews();
    }
}
