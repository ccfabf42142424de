package com.dalveren.apm.oktcp.parser

import com.ixtefen.oktcp.TcpErrorInfo
import com.dalveren.apm.base.api.net.TcpResultHandler
import com.dalveren.apm.net.code.JsonReturnCodeParser

class OktcpReturnCodeParser(
    codeKeys: List<String> = arrayListOf("code", "A-Rsp-Code", "errcode")
) : JsonReturnCodeParser(codeKeys),
    TcpResultHandler {

    override fun handle(
        error: TcpErrorInfo,
        result: String,
        errorMessage: String
    ): Int? {
        // Only the response body is parsed; error and errorMessage are ignored.
        return parseReturnCode(result)
    }
}
