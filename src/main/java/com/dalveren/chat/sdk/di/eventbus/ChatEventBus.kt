package com.dalveren.chat.sdk.di.eventbus

/**
 * The event bus shared by the chat screens (the UI bus).
 */
class ChatEventBus : EventBus()
