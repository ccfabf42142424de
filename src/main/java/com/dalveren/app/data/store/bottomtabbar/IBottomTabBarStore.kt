package com.dalveren.app.data.store.bottomtabbar

/**
 * The bottom tab bar messages and which of their animations were already shown.
 */
interface IBottomTabBarStore {
    fun getMessages(): List<BottomTabBarMessage>
    fun getShownAnimationIds(): Set<String>
    fun addShownAnimationId(animationId: String?)
    fun markAnimationViewed(animationId: String?)
}
