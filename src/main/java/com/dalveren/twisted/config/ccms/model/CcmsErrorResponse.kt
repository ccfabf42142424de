/*
 * Carries an error message as a config value, so asString returns msg.
 */
package com.dalveren.twisted.config.ccms.model

data class CcmsErrorResponse(val msg: String) : CcmsConfigValue(msg) {
    override fun toString(): String {
        return "CcmsErrorResp(msg=$msg)"
    }
}
