/*
 * Claims Retrofit service methods that return Observable, Flowable, Single or Maybe. For the
 * element type it asks the wrapped ExecutorCallAdapterFactory for an adapter and wraps that
 * adapter in an RxCallAdapter carrying this factory's scheduler and async mode. Any other shape
 * gets null, which lets Retrofit fall through to later factories.
 */
package com.dalveren.sz.szhttp.adapter.rx2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.sz.szhttp.adapter.ExecutorCallAdapterFactory;
import com.dalveren.sz.szhttp.adapter.HttpReportUtils;
import com.dalveren.sz.szthreadkit.ThreadKit;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.CallAdapter;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 自定义RxJava2CallAdapterFactory，实现以下功能：
 * 1. 定义接口的异步请求方式
 * 2. 定制接口数据的解析方式
 */
@SuppressWarnings("ALL")
public final class RxJava2CallAdapterFactory extends CallAdapter.Factory {
    @NonNull
    public final ExecutorCallAdapterFactory factory;
    /**
     * Handed to every RxCallAdapter built here; when it is null, no subscribeOn is applied.
     */
    @NonNull
    public final Scheduler scheduler;
    /**
     * True selects RxHttpObservable, which enqueues with a callback; false selects
     * RxSyncObservable, which blocks in execute.
     */
    public final boolean async;

    public RxJava2CallAdapterFactory(ExecutorCallAdapterFactory factory, @Nullable Scheduler scheduler, boolean async) {
        this.factory = factory;
        this.scheduler = scheduler;
        this.async = async;
    }

    /**
     * 创建 RxJava2CallAdapterFactory
     * 使用{@link Schedulers#from(java.util.concurrent.Executor)} 创建调度器.
     * PS:缺陷是无法在各个接口调用时进行线程的精细化调度.
     */
    public static RxJava2CallAdapterFactory create(ExecutorCallAdapterFactory factory) {
        // async is false, so by default each request runs through execute on a thread of the
        // ThreadKit executor.
        Scheduler scheduler = Schedulers.from(ThreadKit.getExecutor());
        return new RxJava2CallAdapterFactory(factory, scheduler, false);
    }

    @Override
    public @Nullable
    CallAdapter<?, ?> get(Type returnType, Annotation[] annotations,
                                                Retrofit retrofit) {
        Class<?> rawType = getRawType(returnType);

        // Null makes Retrofit try the next factory, so a later registered factory must serve
        // Completable methods.
        if (rawType == Completable.class) {
            // 此处，判断下，对于 RxJava2Adater 不处理 completable
            return null;
        }
        boolean isFlowable = (rawType == Flowable.class);
        boolean isSingle = (rawType == Single.class);
        boolean isMaybe = (rawType == Maybe.class);

        // 此处，确保只处理Observable Flowable Single Maybe 四种返回形式
        if (rawType != Observable.class && !isFlowable && !isSingle && !isMaybe) {
            return null;
        }

        // A raw type has no element type to convert the body into, so the method fails when
        // Retrofit resolves its adapter. For example, a bare Single gives "Single return type must
        // be parameterized as Single<Foo> or Single<? extends Foo>".
        if (!(returnType instanceof ParameterizedType)) {
            String name = isFlowable ? "Flowable" : isSingle ? "Single" : isMaybe ? "Maybe" : "Observable";
            throw new IllegalStateException(name + " return type must be parameterized"
                    + " as " + name + "<Foo> or " + name + "<? extends Foo>");
        }

        // Upper bound of the first type argument: for both Single<Foo> and Single<? extends Foo>
        // this is Foo.
        Type observableType = getParameterUpperBound(0, (ParameterizedType) returnType);
        Class<?> rawObservableType = getRawType(observableType);
        if (rawObservableType == Response.class) {
            // 不处理 Observable<Response<T>> 的情况
            return null;
        }

        Type wrappedType = HttpReportUtils.wrapInHttpCall(observableType);

        // The delegate is queried with the type built by HttpReportUtils.wrapInHttpCall and the
        // original annotations; RxCallAdapter later casts its adapt result to HttpCall.
        CallAdapter<?, ?> adapter = this.factory.get(
                wrappedType,
                annotations,
                retrofit);
        if (adapter == null) {
            return null;
        }
        // completable is passed as false because Completable return types were already declined
        // above.
        return new RxCallAdapter<>(
                adapter,
                scheduler,
                async,
                isFlowable,
                isSingle,
                isMaybe,
                false);
    }
}
