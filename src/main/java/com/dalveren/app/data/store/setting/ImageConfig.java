package com.dalveren.app.data.store.setting;

/**
 * The image settings of one region (avatar, product, banner, sharing and chat images). Read from the setting config JSON; nothing reads its keys yet, so it keeps none.
 */
public class ImageConfig {
}
