package com.dalveren.sz.mediasdk.editpage

/**
 * The action codes the edit page's menu passes on (SSZSMenuContainerView maps each menu item to
 * one; MultipleEditBridge carries them out).
 */
object EditPageHelper {
    const val ACTION_SOUND = 1
    const val ACTION_TRIM = 2
    const val ACTION_CROP = 3
    const val ACTION_STICKER = 4
    const val ACTION_TEXT = 5
    const val ACTION_MUSIC = 6
    const val ACTION_VOICEOVER = 7
    const val ACTION_EFFECT = 8
    const val ACTION_VOICE_EFFECT = 9
    const val ACTION_COMPRESS = 10
    const val ACTION_CLOSE = 11
    const val ACTION_VOLUME = 12

    @JvmStatic
    fun getCropAction(): Int = ACTION_CROP
}
