package com.dalveren.app.util.jobs;

/**
 * A job waiting in the RequestRegistry for its request's reply.
 */
public interface JobCallback {

    void onSuccess();
}
