/*
 * Layout resources of the media SDK.
 */
package com.dalveren.sz.mediasdk;

public final class LayoutIds {

    private LayoutIds() {
    }

    public static final int baseActivity = R.layout.media_sdk_base_activity;
    public static final int fragmentMediaTake = R.layout.media_sdk_fragment_media_take;
    public static final int fragment_base_album = R.layout.media_sdk_fragment_base_album;
    public static final int fragment_magic_effect_list = R.layout.media_sdk_fragment_magic_effect_list;
    public static final int item_preview_media = R.layout.media_sdk_item_preview_media;
    public static final int item_select_media_preview = R.layout.media_sdk_item_select_media_preview;
    public static final int magicEffectItem = R.layout.media_sdk_magic_effect_item;
    public static final int media_template_preview_bottom_bar_view = R.layout.media_sdk_media_template_preview_bottom_bar_view;
    public static final int music_panel_view = R.layout.media_sdk_music_panel_view;
    public static final int textEditDialog = R.layout.media_sdk_text_edit_dialog;
    public static final int textEditView = R.layout.media_sdk_text_edit_view;
}
