package com.dalveren.sz.printer.helper.html;

/**
 * Lifecycle callbacks for one print job: start, failure, completion or cancellation.
 */
public interface PrintCallback {
    void onStart();

    void onError(Exception e);

    void onComplete();

    void onCancel();
}
