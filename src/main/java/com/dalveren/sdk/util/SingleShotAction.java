package com.dalveren.sdk.util;

/**
 * This class implements a single trigger action, which means that only single trigger will work
 * It's useful to track when certain action happen for the first time
 *
 * @param <T> type of the data passed to the action
 */

public abstract class SingleShotAction<T> {

    public boolean called = false;

    /**
     * Wrap the trigger action
     *
     * @param data to be passed to the action
     */
    public void trigger(T data) {

        // The flag is set before perform runs, so a throwing perform still counts as done and a
        // trigger from inside perform is ignored.
        if (!called) {
            called = true;
            perform(data);
        }
    }

    /**
     * Action definition that will be trigger once
     * @param data passed from the trigger
     */
    public abstract void perform(T data);

}
