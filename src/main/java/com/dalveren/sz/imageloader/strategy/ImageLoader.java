/*
 * Process-wide entry point that holds the strategy callers load through. The holder class creates
 * the single instance on the first getInstance call. Each getInstance call installs a
 * GlideStrategy if none is set yet; the context argument is not otherwise used. Callers then reach
 * the strategy through getImpl.
 */
package com.dalveren.sz.imageloader.strategy;

import android.content.Context;

import com.dalveren.sz.imageloader.strategy.impl.glide.GlideStrategy;

/**
 * 代理被用户直接持有，作为用户使用图片加载的接入点
 */
public class ImageLoader {

    private static class InstanceHolder {//延迟加载 静态内部类 单例
        private static ImageLoader INSTANCE = new ImageLoader();

        public static ImageLoader getInstance() {
            return INSTANCE;
        }
    }

    public static ImageLoader getInstance(Context context) {
        ImageLoader imageLoader = InstanceHolder.getInstance();
        imageLoader.initImpl(context);
        return imageLoader;
    }

    private ImageStrategy impl;


    public ImageStrategy getImpl() {
        return impl;
    }

    private ImageLoader() {
    }

    private void initImpl(Context context) {
        // 默认使用 Glide
        if (impl == null) {

            impl = new GlideStrategy();
        }
    }

}
