/*
 * Base for grayscale configs: gives subclasses a protected name list and two insertion-ordered
 * maps, and stores the logger taken from a GrayscaleProvider.
 */
package com.dalveren.twisted.grayscale

abstract class AbstractGrayscaleConfig : GrayscaleConfigurable {

    protected val nameList = ArrayList<String>()
    protected val valueMap = LinkedHashMap<String, Any>()
    protected val ruleMap = LinkedHashMap<String, Any>()
    var provider: GrayscaleLogger? = null

    override fun setProvider(infoProvider: GrayscaleProvider) {
        provider = infoProvider.getLogger()
    }
}
