/*
 * Static bus that carries BaseEvents from posters to subscribers, letting each subscriber pick one
 * event type. Delivery happens on the main-thread scheduler.
 */
package com.jallarex.wifiprinter.event;

import com.jallarex.wifiprinter.util.SchedulerProvider;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * Event bus for printing events.
 */

public class PrintEventBus {

    /**
     * Being a PublishSubject, it gives subscribers only the events posted after they subscribe.
     */
    public static final Subject<BaseEvent> bus = PublishSubject.create();

    public static Observable<BaseEvent> observeType(final int eventType) {
        // Keeps events of the requested type, runs the subscription on the io scheduler, and
        // delivers events on the main-thread scheduler.
        return bus
                .filter(event -> event.getType() == eventType)
                .subscribeOn(SchedulerProvider.ioScheduler())
                .observeOn(SchedulerProvider.mainThreadScheduler());
    }

    public static void post(BaseEvent event) {
        // RxJava subjects reject null in onNext, so null events are dropped here instead.
        if (event != null) {
            bus.onNext(event);
        }
    }
}
