package com.dalveren.sz.imageloader;

/**
 * 视图上的加载请求，与 ImageRequest3 相同。
 */
public class ImageRequest extends ImageRequest3 {
}
