/*
 * The media SDK's view of the host app's A/B experiments: the host registers a reader that answers
 * an experiment's current variant (its A/B config value); with none registered no experiment is on.
 */
package com.dalveren.sz.mediasdk.mediautils.abtest

object AbTestHelper {

    /** Answers the variant the host's A/B config gives an experiment, or null. */
    fun interface VariantReader {
        fun getVariant(experiment: String): String?
    }

    @Volatile
    private var reader: VariantReader? = null

    @JvmStatic
    fun setVariantReader(variantReader: VariantReader?) {
        reader = variantReader
    }

    @JvmStatic
    fun isVariant(experiment: String, variant: String): Boolean =
        reader?.getVariant(experiment) == variant
}
