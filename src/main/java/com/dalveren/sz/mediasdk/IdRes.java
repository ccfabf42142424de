/*
 * Id resources of the media SDK.
 */
package com.dalveren.sz.mediasdk;

public final class IdRes {

    private IdRes() {
    }

    public static final int beauty_view = R.id.beauty_view;
    public static final int bottom_shadow_view = R.id.bottom_shadow_view;
    public static final int bottom_toast_text_view = R.id.bottom_toast_text_view;
    public static final int camera_view = R.id.camera_view;
    public static final int colorPickerContainer = R.id.colorPickerContainer;
    public static final int contentContainer = R.id.contentContainer;
    public static final int coverView = R.id.coverView;
    public static final int ctv_flash = R.id.ctv_flash;
    public static final int custom_top_bar_container = R.id.custom_top_bar_container;
    public static final int doneButton = R.id.doneButton;
    public static final int fl_preview_content = R.id.fl_preview_content;
    public static final int iconView = R.id.iconView;
    public static final int itemRoot = R.id.itemRoot;
    public static final int iv_back = R.id.iv_back;
    public static final int iv_media_preview = R.id.iv_media_preview;
    public static final int iv_remove = R.id.iv_remove;
    public static final int iv_selected_mark = R.id.iv_selected_mark;
    public static final int iv_thumbnail = R.id.iv_thumbnail;
    public static final int keyboardLayout = R.id.keyboardLayout;
    public static final int ll_delete = R.id.ll_delete;
    public static final int ll_record_permission = R.id.ll_record_permission;
    public static final int lyt_remove = R.id.lyt_remove;
    public static final int magic_effect_select_view = R.id.magic_effect_select_view;
    public static final int magic_error_view = R.id.magic_error_view;
    public static final int magic_loading_view = R.id.magic_loading_view;
    public static final int magic_recycler_view = R.id.magic_recycler_view;
    public static final int magic_retry_button = R.id.magic_retry_button;
    public static final int magic_title_text = R.id.magic_title_text;
    public static final int music_tab_layout = R.id.music_tab_layout;
    public static final int music_view_pager = R.id.music_view_pager;
    public static final int notchContainer = R.id.notchContainer;
    public static final int progressView = R.id.progressView;
    public static final int rv_preview_media = R.id.rv_preview_media;
    public static final int take_photo_bottom_view = R.id.take_photo_bottom_view;
    public static final int textEditContainer = R.id.textEditContainer;
    public static final int textEditInput = R.id.textEditInput;
    public static final int textEditRoot = R.id.textEditRoot;
    public static final int titleView = R.id.titleView;
    public static final int toast_icon_view = R.id.toast_icon_view;
    public static final int toast_layout = R.id.toast_layout;
    public static final int toast_text_view = R.id.toast_text_view;
    public static final int top_bar_container = R.id.top_bar_container;
    public static final int tv_count_down = R.id.tv_count_down;
    public static final int tv_delete = R.id.tv_delete;
    public static final int tv_duration = R.id.tv_duration;
    public static final int tv_permission_content = R.id.tv_permission_content;
    public static final int tv_permission_open = R.id.tv_permission_open;
    public static final int tv_permission_title = R.id.tv_permission_title;
    public static final int v_cover = R.id.v_cover;
    public static final int v_global_cover = R.id.v_global_cover;
    public static final int view_border = R.id.view_border;
    public static final int view_pager = R.id.view_pager;
}
