package com.dalveren.app.util.file;

import com.dalveren.app.appuser.UserInfo;
import com.dalveren.app.manager.ServerConfigManager;

/**
 * The file uploader under the name the user and React components build it by; it uploads like
 * FileUploader2.
 */
public class FileUploader extends FileUploader2 {

    public FileUploader(ServerConfigManager manager, UserInfo userInfo) {
        super(manager, userInfo);
    }
}
