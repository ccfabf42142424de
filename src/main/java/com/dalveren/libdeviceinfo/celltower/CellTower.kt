/*
 * Holds one cell tower reading and turns it into JSON with Gson. The companion builds fixed
 * instances in which every field holds the same marker: -1 for empty, -9001 for restricted and
 * -9002 for not available, with the country and network codes holding the matching strings.
 */
package com.dalveren.libdeviceinfo.celltower

import androidx.annotation.Keep
import com.google.gson.Gson

/**
 * Keep prevents code shrinking from renaming these fields, which Gson uses as the JSON keys.
 */
@Keep
data class CellTower(val cellId: Long,
                     val locationAreaCode: Int,
                     val mobileCountryCode: String,
                     val mobileNetworkCode: String,
                     val signalStrength: Int,
                     val timingAdvance: Int) {

  companion object {

    /**
     * As a data class it compares by value, so a reading can be tested with == against empty().
     */
    fun empty(): CellTower {

      return CellTower(
          cellId = -1,
          locationAreaCode = -1,
          mobileCountryCode = "-1",
          mobileNetworkCode = "-1",
          signalStrength = -1,
          timingAdvance = -1)
    }

    fun notAvailable(): CellTower {

      return CellTower(
          cellId = -9002,
          locationAreaCode = -9002,
          mobileCountryCode = "-9002",
          mobileNetworkCode = "-9002",
          signalStrength = -9002,
          timingAdvance = -9002)
    }

    fun restricted(): CellTower {

      return CellTower(
          cellId = -9001,
          locationAreaCode = -9001,
          mobileCountryCode = "-9001",
          mobileNetworkCode = "-9001",
          signalStrength = -9001,
          timingAdvance = -9001)
    }

  }

  /**
   * Builds a new Gson on each call and returns a string whose keys are the property names, such as
   * "cellId".
   */
  fun toJSON(): String {
    return Gson().toJson(this)
  }

}
