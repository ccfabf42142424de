package com.dalveren.chat.sdk.ui.base

/**
 * Owner of presenters (the chat activity): a bound presenter follows the owner's lifecycle.
 */
interface PresenterHost {
    fun bindPresenter(presenter: IPresenter<*>)

    fun attachPresenter(presenter: IPresenter<*>) {
        bindPresenter(presenter)
    }
}
