/*
 * Abstract upload listener base that fixes the reply type to NetResponse and adds no members.
 */
package com.dalveren.core.net.upload;

import com.dalveren.core.net.ProtoHttpListener;
import com.dalveren.network.base.NetResponse;

public abstract class UploadListener extends ProtoHttpListener<NetResponse> {

}
