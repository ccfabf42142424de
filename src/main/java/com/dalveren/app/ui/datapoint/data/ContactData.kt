/*
 * Contact payload: a batch size that may be null, and an all-uploaded flag.
 */
package com.dalveren.app.ui.datapoint.data

private const val TAG = "ContactData"

data class ContactData(
    val batchSize: Int?,
    val allContactUploaded: Boolean,
)
