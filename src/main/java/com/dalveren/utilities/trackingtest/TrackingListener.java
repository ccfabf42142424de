package com.dalveren.utilities.trackingtest;

public interface TrackingListener {

    final class Holder {

        public static final Holder INSTANCE = new Holder();

    }

    public static boolean begin() {
        // touches Holder so that it is initialized together with this interface
        Holder instance = Holder.INSTANCE;
        return true;
    }

    /**
     * Evaluated when the interface initializes, so reading BEGIN also forces Holder to initialize.
     */
    public static final boolean BEGIN = begin();

    void onEvent(int eventId, String name, String page, Object data);

}
