/*
 * Id resources of the media SDK.
 */
package com.dalveren.sz.mediasdk.flow;

import com.dalveren.sz.mediasdk.R;

public final class MediaFlowIds {

    private MediaFlowIds() {
    }

    public static final int coverImage = R.id.coverImage;
    public static final int loadingContainer = R.id.loadingContainer;
    public static final int loadingOverlay = R.id.loadingOverlay;
    public static final int loadingView = R.id.loadingView;
    public static final int messageText = R.id.messageText;
    public static final int networkError = R.id.networkError;
    public static final int playerContainer = R.id.playerContainer;
    public static final int retryButton = R.id.retryButton;
    public static final int titleText = R.id.titleText;
    public static final int viewPager = R.id.viewPager;
}
