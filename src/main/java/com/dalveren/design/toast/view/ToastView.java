/*
 * Base class for toast presenters. A subclass supplies createView, which must display the content
 * and return its view, and dismiss, which removes that content. show stamps the request's start
 * time and then posts a DismissTask on the returned view, delayed by the request's duration. The
 * task dismisses the toast and passes that start time to the callback.
 */
package com.dalveren.design.toast.view;

import android.app.Activity;
import android.view.View;

import com.dalveren.design.toast.ToastRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

abstract public class ToastView {

    public ToastRequest request;
    public Function1<? super Long, Unit> callback;

    public ToastView(ToastRequest request, Function1<? super Long, Unit> callback) {
        this.request = request;
        this.callback = callback;
    }

    public final Function1<Long, Unit> getCallback() {
        return (Function1<Long, Unit>) callback;
    }

    public final ToastRequest getRequest() {
        return request;
    }

    public final boolean show(Activity activity) {
        View view = createView(activity);
        if (view != null) {
            // The start time is set before posting so the task captures this show's timestamp. For
            // example, with a start of 1000 and a duration of 2000, the task runs at about 3000
            // and reports 1000.
            getRequest().setStartTimeMillis(System.currentTimeMillis());
            view.postDelayed(new DismissTask(request.getStartTimeMillis()), request.getDurationMillis());
            return true;
        }
        return false;
    }

    abstract public void dismiss();

    abstract public View createView(Activity activity);

    public final class DismissTask implements Runnable {
        /**
         * The timestamp is fixed when the task is created. The callback therefore receives the
         * start time of the show that scheduled it, even if the request's start time is changed
         * later.
         */
        public final long timestamp;

        public DismissTask(long timestamp) {
            this.timestamp = timestamp;
        }

        @Override
        public void run() {
            dismiss();
            getCallback().invoke(timestamp);
        }
    }

}
