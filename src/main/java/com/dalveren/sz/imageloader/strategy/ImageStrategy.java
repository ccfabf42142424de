package com.dalveren.sz.imageloader.strategy;

import com.dalveren.sz.imageloader.ImageRequest2;

//加载策略
public interface ImageStrategy {
    // 加载图片
    void load(ImageRequest2 imageRequest2);

    // 取消加载
    void cancel(ImageRequest2 imageRequest2);
}
