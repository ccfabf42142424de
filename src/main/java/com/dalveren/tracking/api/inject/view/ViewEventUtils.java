/*
 * Registers lifecycle observers that send a view event each time the owner resumes. One overload
 * builds a fresh event from a page type and JSON data on every resume; the other replays a
 * TrackEvent supplied by the caller. A null owner means nothing is registered and no error is
 * raised.
 */
package com.dalveren.tracking.api.inject.view;

import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.dalveren.tracking.model.EventFactory;
import com.dalveren.tracking.model.TrackEvent;

/**
 * 界面view事件封装
 * 页面打开时，上报一个view事件
 */
@Keep
public class ViewEventUtils {

    /**
     * 注册view事件
     */
    @Keep
    public static void registerViewEvent(LifecycleOwner lifecycleOwner, String mPageType, String pageType, String jsonDAta) {
        String realPageType = getValidPageType(mPageType, pageType);
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle()
                    .addObserver(new ViewEventLifecycleObserver(realPageType, jsonDAta));
        }
    }

    @Keep
    public static void registerViewEvent(LifecycleOwner lifecycleOwner,TrackEvent trackEvent){
        if(lifecycleOwner != null){
            lifecycleOwner.getLifecycle().addObserver(new ViewEventLifecycleObserver1(trackEvent));
        }
    }

    /**
     * The explicit pageType wins unless it is empty; for example ("home", "") gives "home" and
     * ("home", "detail") gives "detail".
     */
    private static String getValidPageType(String mPageType, String pageType) {
        if(TextUtils.isEmpty(pageType)){
            return mPageType;
        }
        return pageType;
    }

    /**
     * 此类用于向上层提供view lifecycle的 onResume 方法
     */
    @Keep
    public static final class ViewEventLifecycleObserver implements LifecycleObserver {
        private final String pageType;
        private final String date;

        public ViewEventLifecycleObserver(String pageType,String date){
            this.pageType = pageType;
            this.date = date;
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        public void onResume() {
            // A new event is created on each resume, so returning to the page reports another view
            // event with the same page type and data.
            TrackEvent viewEvent = EventFactory.newViewEvent();
            viewEvent.setPageType(pageType);
            viewEvent.putJsonData(date);
            viewEvent.track();
        }
    }

    /**
     * 适配构造viewEvent
     */
    @Keep
    public static final class ViewEventLifecycleObserver1 implements LifecycleObserver {
        private final TrackEvent trackEvent;

        public ViewEventLifecycleObserver1(TrackEvent trackEvent){
            this.trackEvent = trackEvent;
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        public void onResume(){
            // The same TrackEvent instance is tracked again on every resume; a null event is
            // skipped.
            if(trackEvent != null){
                trackEvent.track();
            }
        }
    }
}
