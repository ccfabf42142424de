package com.dalveren.sz.mediasdk.sticker.framwork.message

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

/**
 * The one bus the player and the stickers share; subscribers get each message on the main thread.
 */
object StickerMessageBus {
    private val subject = PublishSubject.create<StickerMessage>().toSerialized()

    fun post(message: StickerMessage) {
        subject.onNext(message)
    }

    fun subscribe(consumer: (StickerMessage) -> Unit): Disposable =
        subject.observeOn(AndroidSchedulers.mainThread()).subscribe { consumer(it) }
}
