/*
 * Adapts an HttpCall into an Observable that runs the request with a blocking execute on the
 * subscribing thread, emitting the response and then completing, or emitting the failure. Each
 * subscription clones the call and exposes a DisposableCall whose dispose cancels that clone. The
 * disposed flag is checked before every signal.
 */
package com.dalveren.sz.szhttp.adapter.rx2;

import com.dalveren.sz.szhttp.HttpCall;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;

public final class RxSyncObservable<T> extends Observable<T> {
    public final HttpCall<T> call;

    public RxSyncObservable(final HttpCall<T> originalCall) {
        this.call = originalCall;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        // 复制call对象，保证，实际执行的异步call与返回的disposable生命周期所统一
        HttpCall<T> call = this.call.clone();

        DisposableCall callArbiter = new DisposableCall(call);
        // 订阅关系建立后立即回调
        observer.onSubscribe(callArbiter);
        // An observer that disposes inside onSubscribe stops the request before execute is called.
        if (callArbiter.isDisposed()) {
            return;
        }

        boolean terminated = false;
        try {
            T response = call.execute();
            if (!callArbiter.isDisposed()) {
                observer.onNext(response);
            }
            if (!callArbiter.isDisposed()) {
                // terminated is set before onComplete, so a throw from onComplete goes to the
                // global handler instead of a second terminal onError.
                terminated = true;
                observer.onComplete();
            }
        } catch (Throwable t) {
            Exceptions.throwIfFatal(t);
            if (terminated) {
                RxJavaPlugins.onError(t);
            } else if (!callArbiter.isDisposed()) {
                try {
                    observer.onError(t);
                } catch (Throwable inner) {
                    Exceptions.throwIfFatal(inner);
                    CompositeException composite = new CompositeException(t, inner);
                    RxJavaPlugins.onError(composite);
                }
            }
        }
    }

    /**
     * Disposable bound to one cloned call; the flag is volatile because dispose may come from a
     * thread other than the one blocked in execute.
     */
    public static final class DisposableCall implements Disposable {
        public final HttpCall<?> call;
        public volatile boolean disposed;

        public DisposableCall(final HttpCall<?> call) {
            this.call = call;
        }

        @Override
        public void dispose() {
            disposed = true;
            call.cancel();
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }
}
