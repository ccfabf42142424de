package com.dalveren.sz.endpoint.dialtest.model;

/**
 * One scheduled dial job: the task to run, the gap between loops in seconds, and whether it opens a
 * new loop.
 */
public class MMCDispatcherModel {
    public int gap;
    public boolean loopFlag;
    public MMCEndpointDetect.MMCDialTaskModel subTask;

    @Override
    public String toString() {
        return "MMCDispatcherModel{gap=" + gap + ", loopFlag=" + loopFlag + ", subTask=" + subTask + '}';
    }
}
