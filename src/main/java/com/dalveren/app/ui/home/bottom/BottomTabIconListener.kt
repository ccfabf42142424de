/*
 * Memberless marker type; TabIconHandler hands an empty anonymous instance of it to setDecorator.
 */
package com.dalveren.app.ui.home.bottom

interface BottomTabIconListener
