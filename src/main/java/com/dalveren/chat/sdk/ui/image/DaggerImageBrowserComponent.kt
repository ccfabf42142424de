package com.dalveren.chat.sdk.ui.image

import com.dalveren.chat.sdk.di.ChatComponent
import com.dalveren.chat.sdk.di.eventbus.ChatEventBus
import com.dalveren.chat.sdk.di.module.ActivityModule
import com.dalveren.chat.sdk.domain.interactor.SaveImageToGalleryInteractor
import kotlinx.coroutines.Dispatchers

/**
 * Builds the image browser's component (written by hand in the shape of a Dagger component): one
 * presenter per screen, saving through the activity's gallery and posting on the chat UI bus.
 */
class DaggerImageBrowserComponent private constructor(
    private val activityModule: ActivityModule,
    @Suppress("unused") private val chatComponent: ChatComponent
) : ImageBrowserComponent {

    private val eventBus by lazy { ChatEventBus() }

    private val presenter by lazy {
        ImageBrowserPresenter(
            Dispatchers.IO,
            eventBus,
            SaveImageToGalleryInteractor(activityModule.provideActivity().applicationContext)
        )
    }

    override fun inject(view: ImageBrowserView) {
        view.presenter = presenter
        view.eventBus = eventBus
    }

    class Builder {
        private var activityModule: ActivityModule? = null
        private var chatComponent: ChatComponent? = null

        fun activityModule(module: ActivityModule) = apply { activityModule = module }

        fun chatComponent(component: ChatComponent) = apply { chatComponent = component }

        fun build(): ImageBrowserComponent = DaggerImageBrowserComponent(
            checkNotNull(activityModule) { "ActivityModule must be set" },
            checkNotNull(chatComponent) { "ChatComponent must be set" }
        )
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
