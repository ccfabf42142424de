/*
 * Result that bridge actions resolve, built from a code and a message.
 */
package com.dalveren.kyc.rn.protocol;

public class ActionResult {

    public ActionResult(int code, String message) {
    }
}
