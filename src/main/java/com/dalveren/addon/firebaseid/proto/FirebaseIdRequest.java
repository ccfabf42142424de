package com.dalveren.addon.firebaseid.proto;

import com.dalveren.addon.common.JsonModel;

/**
 * Request of the web "getFirebaseInstanceID" call; it carries no fields.
 */
public class FirebaseIdRequest extends JsonModel {
}
