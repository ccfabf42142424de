/*
 * Decodes a web notification into a migration message and, only when it carries a non-empty
 * initial_authkey, stores migration parameters in the login store and then logs the user out.
 * Otherwise nothing changes.
 */
package com.dalveren.app.web.processor

import com.google.gson.JsonElement
import com.dalveren.app.application.ShopeeApplication
import com.dalveren.app.web.WebRegister
import com.dalveren.app.web.protocol.notification.OneCredentialAccountMigrationMessage
import com.dalveren.log.LogUtil

private const val TAG = "WebDidFinishToCLoginProcessor"

class OneCredentialAccountMigrationProcessor : WebProcessor() {

    public override fun onProcess(json: JsonElement) {
        LogUtil.info(TAG, "onProcess")
        LogUtil.debug(TAG, "onProcess:json received")

        val data = WebRegister.GSON.fromJson(
            json,
            OneCredentialAccountMigrationMessage::class.java
        )
        // Gson yields null for a JSON null element, and the let call turns that case into a no-op.
        data?.let{ process(it)}
    }

    fun process(data: OneCredentialAccountMigrationMessage) {
        LogUtil.debug(TAG, "process:data received")
        // store the migration result with initial_authkey, then log out
        if(data.initial_authkey.isNullOrEmpty().not()){
            // The stored value is a query fragment that begins with '&'. For example, the key
            // "abc" gives "&is_migrate_success=true&initial_authkey=abc". It is stored before
            // logout is called.
            ShopeeApplication.get().component.loginStore().setMigrationParams("&is_migrate_success=true&initial_authkey=${data.initial_authkey}")
            ShopeeApplication.get().logout()
        }
    }

}
