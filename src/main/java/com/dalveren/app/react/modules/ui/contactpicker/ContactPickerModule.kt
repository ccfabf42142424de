/*
 * Exposes the contact picker to JavaScript under the name GAContactPicker, and both bridge methods
 * pass their arguments unchanged to the SDK base module. The overrides carry @ReactMethod so React
 * Native registers them on this class.
 */
package com.dalveren.app.react.modules.ui.contactpicker

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.module.annotations.ReactModule
import com.dalveren.react.sdk.activity.IReactHost

@ReactModule(name = "GAContactPicker")
class ContactPickerModule(reactApplicationContext: ReactApplicationContext) :
    com.dalveren.react.sdk.bridge.modules.ui.contactpicker.ContactPickerModule(reactApplicationContext) {

    @ReactMethod
    override fun getContacts(params: String, promise: Promise?) {
        super.getContacts(params, promise)
    }

    @ReactMethod
    override fun pickContact(reactTag: Int, promise: Promise?) {
        super.pickContact(reactTag, promise)
    }

    /**
     * Supplies this package's helper, so contact queries are answered from the local contact
     * store.
     */
    override fun initHelper(host: IReactHost): ContactPickerHelper {
        return ContactPickerHelper(host)
    }
}
