package com.dalveren.design.common;

import com.dalveren.app.R;

/**
 * Drawables of the design components.
 * Each constant aliases an R entry; refer to these names, never to raw integers.
 */
public final class DesignDrawables {

    public static final int loaderDotsAnimation = R.drawable.design_loader_dots_animation;

    private DesignDrawables() {
    }
}
