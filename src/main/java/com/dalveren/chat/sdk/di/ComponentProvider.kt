package com.dalveren.chat.sdk.di

/**
 * A context (the chat activity) that hands its dependency component to the views it hosts; views
 * cast the component to the type they inject from, e.g. ChatComponent.
 */
interface ComponentProvider {
    val component: Any
}
