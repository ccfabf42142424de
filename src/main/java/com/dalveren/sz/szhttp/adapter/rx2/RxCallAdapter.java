/*
 * Wraps the HttpCall produced by a delegate adapter in either the enqueue-based or the
 * execute-based Observable. It then converts the result to the declared reactive type. The factory
 * sets the flags from the method's return type, and they are tested in the order flowable, single,
 * maybe, completable; the first true one wins.
 */
package com.dalveren.sz.szhttp.adapter.rx2;

import androidx.annotation.Nullable;

import com.dalveren.sz.szhttp.HttpCall;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.plugins.RxJavaPlugins;

import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;

/**
 * 将请求包装为 Observable，并按返回类型转换为 Flowable、Single、Maybe 或 Completable。
 * 配置了 scheduler 时，通过 {@link Observable#subscribeOn(Scheduler)} 切换到工作线程.
 */
public final class RxCallAdapter<R> implements CallAdapter<R, Object> {
    public final Type responseType;
    public final CallAdapter<R, ?> delegate;
    public final @Nullable
    Scheduler scheduler;
    public final boolean async;
    public final boolean flowable;
    public final boolean single;
    public final boolean maybe;
    public final boolean completable;

    public RxCallAdapter(CallAdapter<R, ?> delegate,
                  @Nullable Scheduler scheduler,
                  boolean async,
                  boolean flowable,
                  boolean single,
                  boolean maybe,
                  boolean completable) {
        this.delegate = delegate;
        // 重要：relay原始adapter过程中对于返回值的包装动作
        this.responseType = delegate.responseType();
        this.scheduler = scheduler;
        this.async = async;
        this.flowable = flowable;
        this.single = single;
        this.maybe = maybe;
        this.completable = completable;
    }

    @Override
    public Type responseType() {
        return responseType;
    }

    @SuppressWarnings("all")
    @Override
    public Object adapt(Call<R> call) {
        // 原始HttpCall
        HttpCall<R> bridge = (HttpCall<R>) delegate.adapt(call);
        // 重要：兼容处理Sync情况
        Observable<R> observable = async ? new RxHttpObservable<>(bridge) : new RxSyncObservable<>(bridge);

        // 配置后续异步回调线程
        Scheduler sch = this.scheduler;
        // With a scheduler, the sync variant's blocking execute runs on the scheduler's thread.
        // The async variant only moves the subscription, and with it the enqueue call, there.
        if (sch != null) {
            observable = observable.subscribeOn(sch);
        }

        if (flowable) {
            // Both sources emit at most one value, so the LATEST strategy has nothing to drop.
            return observable.toFlowable(BackpressureStrategy.LATEST);
        }
        if (single) {
            // A success always carries exactly one value, so singleOrError and singleElement see
            // one item or an error.
            return observable.singleOrError();
        }
        if (maybe) {
            return observable.singleElement();
        }
        if (completable) {
            return observable.ignoreElements();
        }
        return RxJavaPlugins.onAssembly(observable);
    }
}
