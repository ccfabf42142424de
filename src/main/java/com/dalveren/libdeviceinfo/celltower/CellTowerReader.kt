/*
 * Reads the cells the device currently reports from TelephonyManager, turns each into a CellTower,
 * and can serialise the result to JSON with Gson. getCellTowers is the entry point: it checks the
 * fine-location permission, then picks one of three readers by SDK level. Each reader loops over
 * allCellInfo and maps each cell type, in a when, to the CellTower constructor; CDMA cells go
 * through toCdmaTower. Cell types a reader does not match still add CellTower.empty(), so each
 * reported cell yields exactly one entry. Without the permission, or below API 17, the list holds
 * a single marker entry instead.
 */
package com.dalveren.libdeviceinfo.celltower

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.telephony.CellIdentityNr
import android.telephony.CellInfoCdma
import android.telephony.CellInfoGsm
import android.telephony.CellInfoLte
import android.telephony.CellInfoNr
import android.telephony.CellInfoTdscdma
import android.telephony.CellInfoWcdma
import android.telephony.TelephonyManager
import androidx.annotation.RequiresApi
import androidx.annotation.RequiresPermission
import androidx.core.content.ContextCompat
import com.google.gson.Gson

class CellTowerReader(context: Context) {
    /**
     * The application context is kept rather than the given one, so the reader holds no reference
     * to an Activity passed in.
     */
    val appContext: Context = context.applicationContext
    /**
     * The cast assumes the system returns a TelephonyManager for this service name; every reader
     * goes through this one instance.
     */
    val telephonyManager: TelephonyManager = appContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

    @RequiresPermission(Manifest.permission.ACCESS_FINE_LOCATION)
    @RequiresApi(17)
    fun getCellTowersApi17(): List<CellTower> {
        val cells = mutableListOf<CellTower>()
        // allCellInfo can be null, and orEmpty turns that into a loop with no passes, so the
        // method returns an empty list rather than throwing.
        val allCells = telephonyManager.allCellInfo
        for (cellInfo in allCells.orEmpty()) {
            val tower = when (cellInfo) {
                is CellInfoCdma -> {
                    toCdmaTower(cellInfo)
                }
                is CellInfoGsm -> {
                    // On this level GSM supplies only cid, lac and dbm; the fixed -9002 value
                    // fills both code strings and the last field.
                    CellTower(cellInfo.cellIdentity.cid.toLong(),
                        cellInfo.cellIdentity.lac,
                        (-9002).toString(), (-9002).toString(), cellInfo.cellSignalStrength.dbm, -9002)
                }
                is CellInfoLte -> {
                    // LTE has no lac, so Int.MAX_VALUE fills the second field; ci is widened to
                    // Long so it can share the first field with the 64-bit NR identity.
                    CellTower(cellInfo.cellIdentity.ci.toLong(),
                        Int.MAX_VALUE,
                        (-9002).toString(), (-9002).toString(), cellInfo.cellSignalStrength.dbm, cellInfo.cellSignalStrength.timingAdvance)
                }
                else -> {
                    // Unmatched cell types still add an entry, keeping the output one-to-one with
                    // the reported cells.
                    CellTower.empty()
                }
            }
            cells.add(tower)
        }
        return cells
    }

    @RequiresPermission(Manifest.permission.ACCESS_FINE_LOCATION)
    @RequiresApi(18)
    fun getCellTowersApi18(): List<CellTower> {
        val cells = mutableListOf<CellTower>()
        val allCells = telephonyManager.allCellInfo
        for (cellInfo in allCells.orEmpty()) {
            val tower = when (cellInfo) {
                is CellInfoCdma -> {
                    toCdmaTower(cellInfo)
                }
                is CellInfoGsm -> {
                    CellTower(cellInfo.cellIdentity.cid.toLong(),
                        cellInfo.cellIdentity.lac,
                        (-9002).toString(), (-9002).toString(), cellInfo.cellSignalStrength.dbm, -9002)
                }
                is CellInfoLte -> {
                    CellTower(cellInfo.cellIdentity.ci.toLong(),
                        Int.MAX_VALUE,
                        (-9002).toString(), (-9002).toString(), cellInfo.cellSignalStrength.dbm, cellInfo.cellSignalStrength.timingAdvance)
                }
                is CellInfoWcdma -> {
                    // WCDMA is matched only from this reader on; no timing advance is read for it,
                    // so the last field is Int.MAX_VALUE.
                    CellTower(cellInfo.cellIdentity.cid.toLong(),
                        cellInfo.cellIdentity.lac,
                        (-9002).toString(), (-9002).toString(), cellInfo.cellSignalStrength.dbm, Int.MAX_VALUE)
                }
                else -> {
                    CellTower.empty()
                }
            }
            cells.add(tower)
        }
        return cells
    }

    @RequiresPermission(Manifest.permission.ACCESS_FINE_LOCATION)
    @RequiresApi(29)
    fun getCellTowersApi29(): List<CellTower> {
        val cells = mutableListOf<CellTower>()
        val allCells = telephonyManager.allCellInfo
        for (cellInfo in allCells.orEmpty()) {
            val tower = when (cellInfo) {
                is CellInfoCdma -> {
                    toCdmaTower(cellInfo)
                }
                is CellInfoGsm -> {
                    // From API 29 the country and network codes are read as strings; a null code
                    // falls back to Int.MAX_VALUE as text, "2147483647".
                    CellTower(
                        cellInfo.cellIdentity.cid.toLong(),
                        cellInfo.cellIdentity.lac,
                        cellInfo.cellIdentity.mccString ?: Int.MAX_VALUE.toString(),
                        cellInfo.cellIdentity.mncString ?: Int.MAX_VALUE.toString(),
                        cellInfo.cellSignalStrength.dbm,
                        cellInfo.cellSignalStrength.timingAdvance
                    )
                }
                is CellInfoLte -> {
                    CellTower(cellInfo.cellIdentity.ci.toLong(),
                        Int.MAX_VALUE,
                        cellInfo.cellIdentity.mccString ?: Int.MAX_VALUE.toString(),
                        cellInfo.cellIdentity.mncString ?: Int.MAX_VALUE.toString(),
                        cellInfo.cellSignalStrength.dbm,
                        cellInfo.cellSignalStrength.timingAdvance)
                }
                is CellInfoWcdma -> {
                    CellTower(
                        cellInfo.cellIdentity.cid.toLong(),
                        cellInfo.cellIdentity.lac,
                        cellInfo.cellIdentity.mccString ?: Int.MAX_VALUE.toString(),
                        cellInfo.cellIdentity.mncString ?: Int.MAX_VALUE.toString(),
                        cellInfo.cellSignalStrength.dbm,
                        Int.MAX_VALUE
                    )
                }
                is CellInfoNr -> {
                    // CellInfoNr exposes its identity as the general CellIdentity type, so the
                    // cast is needed to reach nci and the code strings; nci is already a Long.
                    CellTower(
                        (cellInfo.cellIdentity as CellIdentityNr).nci,
                        Int.MAX_VALUE,
                        (cellInfo.cellIdentity as CellIdentityNr).mccString ?: Int.MAX_VALUE.toString(),
                        (cellInfo.cellIdentity as CellIdentityNr).mncString ?: Int.MAX_VALUE.toString(),
                        cellInfo.cellSignalStrength.dbm,
                        Int.MAX_VALUE
                    )
                }
                is CellInfoTdscdma -> {
                    CellTower(
                        cellInfo.cellIdentity.cid.toLong(),
                        cellInfo.cellIdentity.lac,
                        cellInfo.cellIdentity.mccString ?: Int.MAX_VALUE.toString(),
                        cellInfo.cellIdentity.mncString ?: Int.MAX_VALUE.toString(),
                        cellInfo.cellSignalStrength.dbm,
                        Int.MAX_VALUE
                    )
                }
                else -> {
                    CellTower.empty()
                }
            }
            cells.add(tower)
        }
        return cells
    }

    @RequiresApi(17)
    fun toCdmaTower(cdma: CellInfoCdma): CellTower {
        // CDMA fills the tower slots differently: basestationId as the id, networkId in the second
        // field, systemId as text in the network-code slot, and Int.MAX_VALUE as text for the
        // country code.
        return CellTower(cdma.cellIdentity.basestationId.toLong(),
            cdma.cellIdentity.networkId,
            Int.MAX_VALUE.toString(),
            cdma.cellIdentity.systemId.toString(),
            cdma.cellSignalStrength.cdmaDbm,
            Int.MAX_VALUE)
    }

    fun getCellTowers(): List<CellTower> {
        // The check runs before any reader because every reader requires ACCESS_FINE_LOCATION.
        return if (ContextCompat.checkSelfPermission(appContext, Manifest.permission.ACCESS_FINE_LOCATION) !=
            PackageManager.PERMISSION_GRANTED) {
            arrayListOf(CellTower.restricted())
        } else {
            when {
                // The first true comparison wins, so the branch order matters: SDK 28 fails the
                // checks against 17 and 18 and passes the one against 29, which selects the API 18
                // reader.
                Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 -> arrayListOf<CellTower>(CellTower.notAvailable())
                Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2 -> getCellTowersApi17()
                Build.VERSION.SDK_INT < Build.VERSION_CODES.Q -> getCellTowersApi18()
                else -> getCellTowersApi29()
            }
        }
    }

    fun getInfoJson(): String {
        // A new Gson is built on each call, and the output is a JSON array of the towers; with no
        // permission it is a one-element array holding the restricted marker.
        return Gson().toJson(this.getCellTowers())
    }
}
