/*
 * Preset AbnormalData for a routing failure: category ROUTE, type ROUTER, severity FATAL and
 * errorCode 1, so isApiCallSuccessful returns false.
 */
package com.dalveren.monitor;

import com.google.gson.JsonObject;

public class RouterAbnormalData extends AbnormalData {

    public static final String INVALID_PATH_KEY = "invalid_path";

    private static final String TAG = "RouterAbnormalData";

    public RouterAbnormalData(String subCategory, String errorMsg) {
        this.category = Category.ROUTE;
        this.subCategory = subCategory;
        this.type = Type.ROUTER;
        this.severityLevel = SeverityLevel.FATAL;
        this.errorCode = 1;
        this.errorMsg = errorMsg;
        JsonObject jsonObject = new JsonObject();
        // The message is also put into extra under this literal key, which equals
        // INVALID_PATH_KEY.
        jsonObject.addProperty("invalid_path", errorMsg);
        this.extra = jsonObject;
    }
}
