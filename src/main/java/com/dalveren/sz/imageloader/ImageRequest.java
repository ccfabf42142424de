package com.dalveren.sz.imageloader;

import android.net.Uri;
import android.widget.ImageView;

import com.dalveren.sz.imageloader.strategy.ImageStrategy;

/**
 * 链式加载请求：收集参数，into() 时交给当前策略加载。
 */
public class ImageRequest {

    protected final ImageRequest2 request = new ImageRequest2();

    public ImageRequest load(String url) {
        request.url = url;
        return this;
    }

    public ImageRequest load(Uri uri) {
        request.uri = uri;
        return this;
    }

    public ImageRequest load(int resourceId) {
        request.resourceId = resourceId;
        return this;
    }

    public ImageRequest placeholder(int resId) {
        request.placeholderResId = resId;
        return this;
    }

    public ImageRequest cornerRadius(int radius) {
        request.cornerRadius = radius;
        request.transformType = ImageRequest2.TransformType.CORNER;
        return this;
    }

    public ImageRequest noAnimate() {
        request.noAnimate = true;
        return this;
    }

    public void into(ImageView imageView) {
        request.imageView = imageView;
        if (request.context == null && request.fragment == null && request.view == null) {
            request.view = imageView;
        }
        strategy().load(request);
    }

    /** 取消并释放已加载的图片内存。 */
    public void clear() {
        strategy().cancel(request);
    }

    ImageRequest2 getRequest() {
        return request;
    }

    private ImageStrategy strategy() {
        return com.dalveren.sz.imageloader.strategy.ImageLoader.getInstance(request.context).getImpl();
    }
}
