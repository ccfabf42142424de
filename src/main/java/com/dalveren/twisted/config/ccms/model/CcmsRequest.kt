/*
 * Identifies a config lookup by module, node and resultType, with value equality over all three.
 * Outside code can read node and resultType but not set them.
 */
package com.dalveren.twisted.config.ccms.model

import com.dalveren.twisted.config.ccms.ResultType
import com.dalveren.twisted.config.core.model.ConfigElement

class CcmsRequest : ConfigElement {
    private var module: String? = null
    var node: String? = null
        private set
    var resultType: ResultType? = null
        private set

    /**
     * Two requests are equal only when module, node and resultType all match, and null matches
     * only null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CcmsRequest) return false

        if (module != other.module) return false
        if (node != other.node) return false
        if (resultType != other.resultType) return false

        return true
    }

    override fun hashCode(): Int {
        // Each null field adds 0, so a request with all three fields null hashes to 0, which keeps
        // hashCode consistent with equals.
        var result = module?.hashCode() ?: 0
        result = 31 * result + (node?.hashCode() ?: 0)
        result = 31 * result + (resultType?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CcmsConfigCenterRequest(module=$module, node=$node, resultType=$resultType)"
    }


}
