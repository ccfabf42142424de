/*
 * Moves event recording off the calling thread. send wraps the bundle in a RecordTask and submits
 * it to the data executor, and run then stores it into BundleEventCache.
 */
package com.dalveren.ubt;

import android.os.Bundle;

import com.dalveren.shopeetracker.manager.ExecutorsManager;

public final class AsyncEventSink implements UbtEventSink {

    private final class RecordTask implements Runnable {
        private final Bundle bundle;

        @Override
        public final void run() {
            BundleEventCache.INSTANCE.setDataBundle(bundle);
        }

        public RecordTask(Bundle bundle) {
            this.bundle = bundle;
        }
    }

    @Override
    public void send(Bundle bundle) {
        ExecutorsManager.INSTANCE.getDataService().execute(new RecordTask(bundle));
    }
}
