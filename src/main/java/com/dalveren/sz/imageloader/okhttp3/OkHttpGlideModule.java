/*
 * Glide module that swaps Glide's default GlideUrl-to-InputStream loader for the OkHttp-backed
 * one, built with the factory's shared default client. applyOptions leaves the GlideBuilder
 * unchanged.
 */
package com.dalveren.sz.imageloader.okhttp3;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.GlideModule;

import java.io.InputStream;

/**
 * 处理图片加载网络相关能力
 * - 统一底层网络组件
 */
@Deprecated
public class OkHttpGlideModule implements GlideModule {

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {

    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        // replace removes the loaders already registered for this GlideUrl and InputStream pair
        // before adding the OkHttp factory.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.OkHttpUrlLoaderFactory());
    }
}
