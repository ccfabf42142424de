package com.dalveren.sz.mediasdk.editpage.menu

import com.dalveren.sz.mediasdk.R
import com.dalveren.sz.mediasdk.config.SSZMediaGlobalConfig
import com.dalveren.sz.mediasdk.editpage.entity.SSZMenuEntity
import com.ixtefen.android.appkit.tools.ResourceUtils

/**
 * Builds the edit page's menu from the ids the edit config lists (editConfig.menuArrays), in that
 * order: 1 sound, 2 trim, 3 crop, 5 sticker, 6 text, 7 music, 8 voiceover, 9 effects, 10 voice
 * effect, 100 volume. Ids the page has no tool for are left out.
 */
object MenuUtils {

    @JvmStatic
    fun createMenuArray(globalConfig: SSZMediaGlobalConfig): List<SSZMenuEntity> {
        val ids = globalConfig.editConfig?.menuArrays ?: return emptyList()
        return ids.toList().mapNotNull { id -> createMenu(id) }
    }

    private fun createMenu(id: Int): SSZMenuEntity? {
        val (icon, text, funcName) = when (id) {
            1 -> Triple(R.drawable.mediasdk_ic_sound_unmuted, R.string.mediasdk_edit_menu_sound, "sound")
            2 -> Triple(R.drawable.mediasdk_ic_edit_menu_tool, R.string.mediasdk_edit_menu_trim, "trim")
            3 -> Triple(R.drawable.mediasdk_ic_edit_menu_tool, R.string.mediasdk_edit_menu_crop, "crop")
            5 -> Triple(R.drawable.mediasdk_ic_edit_menu_tool, R.string.mediasdk_edit_menu_sticker, "sticker")
            6 -> Triple(R.drawable.mediasdk_ic_edit_menu_tool, R.string.mediasdk_edit_menu_text, "text")
            7 -> Triple(R.drawable.mediasdk_ic_music_unselected, R.string.mediasdk_music_menu_default, "music")
            8 -> Triple(R.drawable.mediasdk_ic_edit_menu_tool, R.string.mediasdk_edit_menu_voiceover, "voiceover")
            9 -> Triple(R.drawable.mediasdk_ic_edit_menu_tool, R.string.mediasdk_edit_menu_effect, "effect")
            10 -> Triple(R.drawable.mediasdk_ic_edit_menu_tool, R.string.mediasdk_edit_menu_voice_effect, "voice_effect")
            100 -> Triple(R.drawable.mediasdk_ic_edit_menu_tool, R.string.mediasdk_edit_menu_volume, "volume")
            else -> return null
        }
        return SSZMenuEntity(id, icon, text, ResourceUtils.getString(text), funcName)
    }
}
