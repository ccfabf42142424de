package com.dalveren.app.react.protocol.contactmanager

/**
 * TAG is private to this file, so each file in this package can declare its own.
 */
private const val TAG = "SyncContactRequest"
