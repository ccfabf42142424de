/*
 * Builds edit-flow view models by matching the requested class name against known types, passing
 * each the sub-page name and global config. Any other class is created through its no-argument
 * constructor.
 */
package com.dalveren.sz.mediasdk.editpage

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dalveren.sz.mediasdk.config.SSZMediaGlobalConfig
import com.dalveren.sz.mediasdk.editpage.panel.music.SSZMusicPanelViewModel
import com.dalveren.sz.mediasdk.editpage.stickerduration.SSZStickerDurationViewModel
import com.dalveren.sz.mediasdk.editpage.trim.SSZTrimmerPageViewModel
import com.dalveren.sz.mediasdk.effects.multiple.SSZEffectPageViewModel
import com.dalveren.sz.mediasdk.template.SSZTemplatePreviewViewModel

class SSZViewModelFactory(private val subPageName: String, private val globalConfig: SSZMediaGlobalConfig) :
    ViewModelProvider.Factory {
    /**
     * The cast is unchecked, but each branch builds exactly the class whose name matched.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Only exact names match, so a subclass of a listed type falls to newInstance, which
        // throws if there is no accessible no-argument constructor.
        return when (modelClass.name) {
            SSZEditPageViewModel::class.qualifiedName -> SSZEditPageViewModel(subPageName, globalConfig)
            SSZMusicPanelViewModel::class.qualifiedName -> SSZMusicPanelViewModel(subPageName, globalConfig)
            SSZTrimmerPageViewModel::class.qualifiedName -> SSZTrimmerPageViewModel(subPageName, globalConfig)
            SSZEffectPageViewModel::class.qualifiedName -> SSZEffectPageViewModel(subPageName, globalConfig)
            SSZStickerDurationViewModel::class.qualifiedName -> SSZStickerDurationViewModel(subPageName, globalConfig)
            SSZTemplatePreviewViewModel::class.qualifiedName -> SSZTemplatePreviewViewModel(subPageName, globalConfig)
            else -> modelClass.newInstance()
        } as T
    }
}
