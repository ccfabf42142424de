package com.dalveren.web.sdk.bridge.protocol.permissions;

import com.dalveren.addon.permissions.proto.PermissionListRequest;
import java.util.List;

/** The permissions a page asks to check; Gson fills permissionList. */
public class CheckPermissionRequest extends PermissionListRequest {
    public CheckPermissionRequest(List<String> permissionList) {
        super(permissionList);
    }
}
