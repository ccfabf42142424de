package com.dalveren.sz.imageloader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.dalveren.sz.imageloader.listener.LoadListener;

/**
 * 图片加载参数：一次加载的来源、目标和显示选项，由 ImageStrategy 读取。
 */
public class ImageRequest2 {

    public enum Priority {IMMEDIATE, HIGH, NORMAL, LOW}

    public enum TransformType {NONE, CIRCLE, CORNER, SQUARE}

    public enum ImageType {NORMAL, STATIC_WEBP, DYNAMIC_WEBP}

    // 宿主（三选一，优先级 fragment > context > view）
    public Fragment fragment;
    public Context context;
    public View view;

    // 来源（优先级 url > uri > resourceId）
    public String url;
    public Uri uri;
    public int resourceId;
    public String thumbnailUrl;
    public String errorUrl;

    // 目标
    public ImageView imageView;
    public Object target;
    public LoadListener listener;

    // 占位图
    public int placeholderResId;
    public Drawable placeholderDrawable;
    public int errorResId;
    public Drawable errorDrawable;
    public int fallbackResId;
    public Drawable fallbackDrawable;

    // 显示
    public Priority priority;
    public ImageView.ScaleType scaleType;
    public TransformType transformType = TransformType.NONE;
    public int cornerRadius;
    public ImageType imageType = ImageType.NORMAL;
    public int loopCount = -1;
    public boolean noAnimate;
}
