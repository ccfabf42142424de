/*
 * Passes only the body text of an OkHttp response to the inherited parseCode, which is set up by
 * default with the names code, A-Rsp-Code and errcode.
 */
package com.dalveren.apm.okhttp3.code

import com.dalveren.apm.base.api.net.HttpResultHandler
import com.dalveren.apm.net.code.JsonReturnCodeParser
import okhttp3.Response

class OkHttpReturnCodeParser(parsers: List<String> = arrayListOf("code", "A-Rsp-Code", "errcode")) :
    JsonReturnCodeParser(parsers), HttpResultHandler {

    override fun handle(response: Response, body: String, contentType: String): Int? {
        return parseCode(body)
    }
}
