package com.dalveren.app.util.file

/**
 * Lets an upload target report its upload spec: either a retry spec saying whether the resource is
 * ready, or the default spec.
 */
interface UploadSpecProvider {
    fun getSpec(): UploadSpec

    sealed class UploadSpec {

        class RetryUploadSpec(
            val isResourceReady: Boolean
        ) : UploadSpec()

        object DefaultUploadSpec : UploadSpec()
    }
}
