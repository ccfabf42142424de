package com.dalveren.sz.mediasdk.editpage.panel.music

/**
 * Hears a volume panel's two seek bars (MusicSeekBarPanel): the top one is the video's own sound,
 * the bottom one the added sound. businessType is the panel's kind (0 music, 1 stitch, 2 duet);
 * rate is 0..1.
 */
interface SeekBarController {
    fun onTopSeekBarChanged(businessType: Int, rate: Float, fromUser: Boolean)

    fun onBottomSeekBarChanged(businessType: Int, rate: Float, fromUser: Boolean)
}
