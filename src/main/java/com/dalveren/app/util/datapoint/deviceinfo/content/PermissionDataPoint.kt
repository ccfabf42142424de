package com.dalveren.app.util.datapoint.deviceinfo.content

import android.content.Context
import android.content.pm.PackageManager
import com.dalveren.app.data.store.PermissionRequestStore
import com.dalveren.app.network.http.data.datapoint.p1.TrackerContent
import com.dalveren.app.util.datapoint.base.common.CategoryType
import com.dalveren.datapoint.model.PermissionStatusInfo
import com.dalveren.libdeviceinfo.DeviceInfoCollector
import com.dalveren.libdeviceinfo.permission.PermissionChecker
import org.json.JSONObject

/**
 * The state of each permission the app declares: whether it is granted and whether the app has
 * asked the user for it.
 */
class PermissionDataPoint(
    application: Context,
    private val permissionStore: PermissionRequestStore,
) : DeviceDataProvider(application) {
    override val category = CategoryType.PERMISSION_STATUS

    override fun collect(collector: DeviceInfoCollector): JSONObject {
        val json = JSONObject()
        val checker = PermissionChecker(context)
        val permissions = try {
            context.packageManager
                .getPackageInfo(context.packageName, PackageManager.GET_PERMISSIONS)
                .requestedPermissions
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
        permissions?.forEach {
            json.put(
                it,
                JSONObject()
                    .put("granted", checker.hasPermission(it))
                    .put("requested", permissionStore.hasRequestedPermission(it)),
            )
        }
        return json
    }

    override fun trackerContent(clientId: String) =
        TrackerContent(permissionStatusInfo = PermissionStatusInfo(), clientId = clientId)
}
