/*
 * Kotlin Function0 the tracker calls to obtain its TrackingMeta. Every invoke returns, through
 * TrackingAdapter.identityMeta, the same object given to the constructor.
 */
package com.dalveren.tracking.adapter;

import com.dalveren.shopeetracker.bimodel.TrackingMeta;

import kotlin.jvm.functions.Function0;

public final class TrackingMetaSupplier implements Function0 {
    public final TrackingMeta meta;

    public TrackingMetaSupplier(TrackingMeta meta) {
        this.meta = meta;
    }

    @Override
    public final Object invoke() {
        return TrackingAdapter.identityMeta(meta);
    }
}
