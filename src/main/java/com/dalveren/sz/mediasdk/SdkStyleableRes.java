/*
 * Styleable attributes of the media SDK's custom views.
 */
package com.dalveren.sz.mediasdk;

public final class SdkStyleableRes {

    private SdkStyleableRes() {
    }

    public static final int[] CommonSetView = R.styleable.MediaSdkCommonSetView;
    public static final int CommonSetView_scrollEnabled = R.styleable.MediaSdkCommonSetView_msdkScrollEnabled;
    public static final int[] SSZVoiceoverMediaFrameView = R.styleable.MediaSdkVoiceoverMediaFrameView;
    public static final int SSZVoiceoverMediaFrameView_recyclerViewOverScrollEnabled = R.styleable.MediaSdkVoiceoverMediaFrameView_msdkRecyclerViewOverScrollEnabled;
    public static final int[] musicCategoryListView = R.styleable.MediaSdkMusicCategoryListView;
    public static final int musicCategoryListView_bLimitShowItemNum = R.styleable.MediaSdkMusicCategoryListView_msdkLimitShowItemNumEnabled;
    public static final int musicCategoryListView_limitShowItemNum = R.styleable.MediaSdkMusicCategoryListView_msdkLimitShowItemNum;
    public static final int musicCategoryListView_bShowDefaultCategoryTv = R.styleable.MediaSdkMusicCategoryListView_msdkShowDefaultCategory;
    public static final int musicCategoryListView_bShowMoreCategory = R.styleable.MediaSdkMusicCategoryListView_msdkShowMoreCategory;
    public static final int[] voicePointView = R.styleable.MediaSdkVoicePointView;
    public static final int voicePointViewColor = R.styleable.MediaSdkVoicePointView_msdkVoicePointViewColor;
}
