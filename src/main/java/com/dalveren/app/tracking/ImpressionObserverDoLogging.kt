/*
 * Turns the observer's collected JSON impressions into TrackingImpression objects and reports them
 * for a target through an ImpressionTracker.
 */
package com.dalveren.app.tracking

import com.dalveren.shopeetracker.bimodel.TrackingImpression
import kotlin.jvm.functions.Function2

internal class ImpressionObserverDoLogging(private val observer: ImpressionObserver) :
    Function2<ImpressionTracker, String, Unit> {
    /**
     * Each JsonObject becomes one TrackingImpression whose targetData is the object's JSON text,
     * so the tracker gets as many entries as there are impressions.
     */
    override fun invoke(biTracker: ImpressionTracker, target: String) {
        biTracker.reportImpressions(
                target,
                observer.impressions.map {
                    TrackingImpression().apply {
                        targetData = it.toString()
                    }
                }.toMutableList(),
            )
    }
}
