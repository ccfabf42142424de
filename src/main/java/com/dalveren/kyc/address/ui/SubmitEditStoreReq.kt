/*
 * Holds a store edit request: the store id, its CommonAddress list and an edit type, with
 * request_id defaulting to 0.
 */
package com.dalveren.kyc.address.ui

import androidx.annotation.Keep
import com.dalveren.kyc.address.viewdata.CommonAddress

@Keep
internal data class SubmitEditStoreReq(
    val request_id: Long = 0,
    val store_id: Long,
    val store_infos: List<CommonAddress>,
    val edit_store_request_type: Int
)
