/*
 * Gson-mapped reply whose "risk" JSON array is read into a nullable list of SPSType values.
 */
package com.dalveren.addon.digitalsignature.proto

import com.google.gson.annotations.SerializedName
import com.dalveren.addon.common.JsonModel
import com.dalveren.sdk.spspdt.SPSType

data class DigitalSignatureGetRiskResponse(@SerializedName("risk") val risk: List<SPSType>?) :
    JsonModel()
