package com.dalveren.design.common;

import com.dalveren.app.R;

/**
 * Attributes of the design layouts; they alias R.styleable entries.
 */
public final class DesignStyleables {

    public static final int[] MaxWidthLinearLayout = R.styleable.DesignMaxWidthLinearLayout;
    public static final int MaxWidthLinearLayout_maxWidth = R.styleable.DesignMaxWidthLinearLayout_designMaxWidth;

    private DesignStyleables() {
    }
}
