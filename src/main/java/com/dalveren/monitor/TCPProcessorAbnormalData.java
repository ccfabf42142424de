/*
 * Preset fatal AbnormalData with subcategory PROCESSOR_NOT_REGISTER, type API and errorCode 1; the
 * given command name goes into extra under cmd_name, and errorMsg stays null.
 */
package com.dalveren.monitor;

import com.google.gson.JsonObject;

public class TCPProcessorAbnormalData extends AbnormalData {

    public static final String CMD_NAME = "cmd_name";

    public TCPProcessorAbnormalData(String cmdName) {
        this.category = Category.TECHNICAL_SERVICE;
        this.subCategory = Category.PROCESSOR_NOT_REGISTER;
        this.type = Type.API;
        this.severityLevel = SeverityLevel.FATAL;
        this.errorCode = 1;
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty(CMD_NAME, cmdName);
        this.extra = jsonObject;
    }
}
