/*
 * Adapts an asynchronous HttpCall into an Observable that emits one value and then completes, or
 * emits one error. Each subscription clones the call and hands the observer a CallObserver as its
 * Disposable. It then enqueues the clone with that same CallObserver as the callback, so disposing
 * cancels exactly the request this subscriber started.
 */
package com.dalveren.sz.szhttp.adapter.rx2;

import com.dalveren.sz.szhttp.HttpCall;
import com.dalveren.sz.szhttp.HttpCallback;
import com.dalveren.sz.szhttp.HttpError;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;

public final class RxHttpObservable<T> extends Observable<T> {
    public final HttpCall<T> call;

    public RxHttpObservable(final HttpCall<T> originalCall) {
        this.call = originalCall;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        // 复制call对象，保证，实际执行的异步call与返回的disposable生命周期所统一
        HttpCall<T> call = this.call.clone();

        CallObserver<T> callArbiter = new CallObserver<>(call, observer);
        // 订阅关系建立后立即回调
        observer.onSubscribe(callArbiter);
        // onSubscribe runs first, so an observer that disposes inside it stops the request from
        // ever being enqueued.
        if (!callArbiter.isDisposed()) {
            call.enqueue(callArbiter);
        }
    }

    // 真正的网络请求通过Observer，而不是Observable进行请求，
    // 方便将Disposable和call对象相绑定.
    public static final class CallObserver<T> implements Disposable, HttpCallback<T> {
        public final HttpCall<?> call;
        public final Observer<? super T> observer;
        /**
         * Volatile because dispose may run on a thread other than the one delivering callbacks.
         */
        public volatile boolean disposed;
        public boolean completed = false;

        public CallObserver(HttpCall<?> call, Observer<? super T> observer) {
            this.call = call;
            this.observer = observer;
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

        @Override
        public void onSuccess(T t) {
            // A success that arrives after disposal is dropped silently.
            if (disposed) {
                return;
            }
            try {
                observer.onNext(t);
                // The observer may dispose from inside onNext; in that case onComplete is skipped.
                if (!disposed) {
                    completed = true;
                    observer.onComplete();
                }
            } catch (Throwable t2) {
                // 防止onError和onComplete重复触发
                Exceptions.throwIfFatal(t2);
                // completed separates a throw from onComplete from a throw inside onNext. After
                // onComplete the stream can no longer take onError, so that throw goes to the
                // global RxJavaPlugins handler. A throw inside onNext becomes the stream's error.
                if (completed) {
                    RxJavaPlugins.onError(t2);
                } else if (!disposed) {
                    try {
                        observer.onError(t2);
                    } catch (Throwable finalError) {
                        Exceptions.throwIfFatal(finalError);
                        RxJavaPlugins.onError(new CompositeException(t2, finalError));
                    }
                }
            }
        }

        @Override
        public void onError(HttpError error) {
            // dispose cancels the call, so errors caused by that cancellation are not forwarded to
            // an observer that has already left.
            if (call.isCanceled()) {
                return;
            }
            try {
                observer.onError(error);
            } catch (Throwable t2) {
                Exceptions.throwIfFatal(t2);
                RxJavaPlugins.onError(new CompositeException(error, t2));
            }
        }

        @Override
        public boolean shouldAccept(T data) {
            // Accepting every value means a call that consults shouldAccept treats each parsed
            // body as valid.
            return true;
        }
    }
}
