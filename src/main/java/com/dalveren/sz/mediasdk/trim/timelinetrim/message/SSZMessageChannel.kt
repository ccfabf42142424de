/*
 * Process-wide message bus: senders push SSZMessage values into one PublishSubject, and
 * subscribers receive either every message or only those whose what matches. Delivery is
 * synchronous, and handler errors go to printAndDie.
 */
package com.dalveren.sz.mediasdk.trim.timelinetrim.message

import androidx.annotation.Keep
import com.dalveren.sz.mediasdk.trim.timelinetrim.utils.SSZLogUtils
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

@Keep
object SSZMessageChannel {


    fun sendMessage(what: Int) {
        SSZMessage.obtain().also {
            it.what = what
        }.run {
            sendMessage(this)
        }
    }

    fun subscribe(block: (SSZMessage) -> Unit): Disposable {
        return getMessage().subscribe({
            block(it)
        }, {
            SSZLogUtils.printAndDie(it)
        })
    }

    fun subscribe(what: Int, block: (SSZMessage) -> Unit): Disposable {
        return getMessage().subscribe({
            if (what == it.what) {
                block(it)
            }
        }, {
            SSZLogUtils.printAndDie(it)
        })
    }

    /**
     * Subscribers registered later never see this message. recycle() runs only after onNext
     * returns, so handlers should finish with the message before returning.
     */
    fun sendMessage(args: SSZMessage) {
        _message.onNext(args)
        args.recycle()
    }

    private val _message: PublishSubject<SSZMessage> = PublishSubject.create()

    /**
     * MISSING neither buffers nor drops messages.
     */
    private fun getMessage(): Flowable<SSZMessage> =
        _message.toFlowable(BackpressureStrategy.MISSING)


}
