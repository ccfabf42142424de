package com.dalveren.sz.imageloader;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * 图片加载入口：按宿主创建加载请求。
 */
public final class ImageLoader {

    private ImageLoader() {
    }

    public static ImageRequest with(Context context) {
        ImageRequest req = new ImageRequest();
        req.request.context = context;
        return req;
    }

    public static ImageRequest with(Fragment fragment) {
        ImageRequest req = new ImageRequest();
        req.request.fragment = fragment;
        req.request.context = fragment.getContext();
        return req;
    }

    public static ImageRequest with(View view) {
        ImageRequest req = new ImageRequest();
        req.request.view = view;
        req.request.context = view.getContext();
        return req;
    }

    public static ImageRequest load(View view) {
        return with(view);
    }
}
