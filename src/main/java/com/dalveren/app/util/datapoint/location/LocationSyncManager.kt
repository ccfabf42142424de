package com.dalveren.app.util.datapoint.location

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import androidx.core.location.LocationManagerCompat
import com.dalveren.app.network.http.data.datapoint.p1.TrackerContent
import com.dalveren.app.util.datapoint.base.common.CategoryType
import com.dalveren.app.util.datapoint.base.common.ContentInfo
import com.dalveren.app.util.datapoint.base.common.DataCallback
import com.dalveren.app.util.datapoint.base.common.DataFilter
import com.dalveren.app.util.datapoint.base.common.DataPointReporter
import com.dalveren.app.util.datapoint.base.common.DataPointType
import com.dalveren.app.util.datapoint.deviceinfo.content.DeviceDataProvider
import com.dalveren.datapoint.model.detail.LocationDetail
import com.dalveren.libdeviceinfo.DeviceInfoCollector
import com.dalveren.libdeviceinfo.permission.PermissionChecker
import com.google.protobuf.CodedOutputStream
import loan.data_point.LocationInfo
import org.json.JSONObject
import java.io.ByteArrayOutputStream

/**
 * Reads the device's last known location, reports it as the location data point and hands it to
 * the listener.
 */
class LocationSyncManager {

    fun syncLocationWithListener(
        context: Context,
        triggerSource: String,
        filter: DataFilter,
        callback: DataCallback?,
        listener: LocationCallback?,
    ) {
        val type = DataPointType.locationInfo()
        if (!filter.accept(type.id)) return

        val appContext = context.applicationContext ?: context
        val checker = PermissionChecker(appContext)
        val permitted = checker.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION) ||
            checker.hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
        val manager = appContext.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
        val serviceEnabled = manager != null && LocationManagerCompat.isLocationEnabled(manager)
        val location = if (permitted && manager != null) lastKnownLocation(manager) else null

        val provider = LocationProvider(appContext, location, permitted, serviceEnabled)
        val builder = DataPointReporter.Builder(type)
            .withContent(provider.buildDataContent(ContentInfo(System.currentTimeMillis(), triggerSource)))
            .withTriggerSource(triggerSource)
            .withTrackerContent(provider.buildTrackerContent())
        callback?.let { builder.withCallback(it) }
        builder.submit()

        if (listener != null) {
            val info = toLocationInfo(location, permitted, serviceEnabled)
            Handler(Looper.getMainLooper()).post { listener.onLocationResult(info) }
        }
    }

    /** The newest fix any provider holds; the caller has checked the location permission. */
    @SuppressLint("MissingPermission")
    private fun lastKnownLocation(manager: LocationManager): Location? =
        manager.getProviders(true)
            .mapNotNull { runCatching { manager.getLastKnownLocation(it) }.getOrNull() }
            .maxByOrNull { it.time }

    /**
     * The message's fields are numbered in the order of the report's location_info section
     * (network.http.data.datapoint.p1.LocationInfo): 2 longitude, 3 latitude, 4 location_timestamp
     * (seconds), 5 location_permission, 6 location_service, 7 altitude.
     */
    private fun toLocationInfo(location: Location?, permitted: Boolean, serviceEnabled: Boolean): LocationInfo {
        val bytes = ByteArrayOutputStream()
        val out = CodedOutputStream.newInstance(bytes)
        if (location != null) {
            out.writeDouble(2, location.longitude)
            out.writeDouble(3, location.latitude)
            out.writeInt64(4, location.time / 1000)
        }
        out.writeBool(5, permitted)
        out.writeBool(6, serviceEnabled)
        if (location != null && location.hasAltitude()) {
            out.writeDouble(7, location.altitude)
        }
        out.flush()
        return LocationInfo.parseFrom(bytes.toByteArray())
    }

    private class LocationProvider(
        context: Context,
        private val location: Location?,
        private val permitted: Boolean,
        private val serviceEnabled: Boolean,
    ) : DeviceDataProvider(context) {
        override val category = CategoryType.LOCATION_INFO

        override fun collect(collector: DeviceInfoCollector): JSONObject {
            val json = JSONObject()
                .put("location_permission", permitted)
                .put("location_service", serviceEnabled)
            if (location != null) {
                json.put("longitude", location.longitude)
                    .put("latitude", location.latitude)
                    .put("location_timestamp", location.time / 1000)
                if (location.hasAltitude()) json.put("altitude", location.altitude)
            }
            return json
        }

        override fun trackerContent(clientId: String) =
            TrackerContent(locationInfo = LocationDetail(), clientId = clientId)
    }
}
