package com.dalveren.react.sdk.bridge.protocol;

import com.dalveren.navigator.JsonModel;

import java.util.List;

/**
 * Whether each permission asked about is granted, in the order asked.
 */
public class ReactPermissionResponse extends JsonModel {

    private final List<Boolean> resultList;

    public ReactPermissionResponse(List<Boolean> resultList) {
        this.resultList = resultList;
    }

    public List<Boolean> getResultList() {
        return resultList;
    }
}
