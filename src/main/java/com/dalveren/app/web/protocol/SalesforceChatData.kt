/*
 * Declares only a file-private TAG string naming this file.
 */
package com.dalveren.app.web.protocol

private const val TAG = "SalesforceChatData"

/**
 * The page's request to open a Salesforce chat, kept as its JSON fields for the chat SDK.
 */
class SalesforceChatData
