/*
 * A final class that declares no fields or methods.
 */
package com.dalveren.addon.userinfo.proto;

public final class UserInfoProtoHelper {
}
