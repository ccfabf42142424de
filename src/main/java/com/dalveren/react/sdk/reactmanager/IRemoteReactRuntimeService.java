/*
 * Declares a runtime service contract that handles messages and emits a named JS event with app
 * records, a scene and a body.
 */
package com.dalveren.react.sdk.reactmanager;

import com.dalveren.react.sdk.messagemanager.IMessageHandle;
import com.dalveren.react.sdk.packagemanager.app.AppRecord;
import com.dalveren.sz.easyrpc.service.anotation.Alias;

import java.util.ArrayList;

public interface IRemoteReactRuntimeService extends IMessageHandle {

    void emitJsEvent(@Alias String eventName, ArrayList<AppRecord> records, String scene, Object body);
}
