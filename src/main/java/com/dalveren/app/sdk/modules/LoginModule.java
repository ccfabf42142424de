/*
 * Empty implementation of the SDK LoginModule interface that adds no behavior.
 */
package com.dalveren.app.sdk.modules;

public class LoginModule implements com.dalveren.sdk.modules.ui.login.LoginModule {}
