/*
 * Holds one application request as a record that Gson reads and writes under snake_case keys, and
 * builds such records from protobuf messages by copying each field one to one.
 */
package com.dalveren.app.ui.home.data

import com.google.gson.annotations.SerializedName
import edit_store_app.EditStoreApp

data class ApplicationRequestData(
    @SerializedName("request_id") val requestId: Long,
    @SerializedName("request_status") val requestStatus: Int,
    @SerializedName("application_type") val applicationType: Int,
    @SerializedName("submission_time") val submissionTime: Long,
    @SerializedName("store_name") val storeName: String,
    @SerializedName("is_need_review") val isNeedReview: Boolean
) {
    /**
     * Replaces the data-class toString only to print the name ApplicationRequest instead of the
     * class name; the listed fields match the constructor.
     */
    override fun toString(): String {
        return "ApplicationRequest(requestId=$requestId, requestStatus=$requestStatus, " +
                "applicationType=$applicationType, submissionTime=$submissionTime, " +
                "storeName=$storeName, isNeedReview=$isNeedReview)"
    }

    companion object {
        @JvmStatic
        fun fromPbList(pbList: List<EditStoreApp.ApplicationRequest>): List<ApplicationRequestData> {
            return pbList.map { pb ->
                ApplicationRequestData(
                    requestId = pb.requestId,
                    requestStatus = pb.requestStatusValue,
                    applicationType = pb.applicationTypeValue,
                    submissionTime = pb.submissionTime,
                    storeName = pb.storeName,
                    isNeedReview = pb.isNeedReview
                )
            }
        }
    }
}
