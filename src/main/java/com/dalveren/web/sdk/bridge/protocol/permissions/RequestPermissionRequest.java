package com.dalveren.web.sdk.bridge.protocol.permissions;

import com.dalveren.addon.permissions.proto.PermissionRequest;
import java.util.List;

/** The permissions a page asks for and the text shown with the request; Gson fills the fields. */
public class RequestPermissionRequest extends PermissionRequest {
    public RequestPermissionRequest(List<String> permissionList, String popupText) {
        super(permissionList, popupText);
    }
}
