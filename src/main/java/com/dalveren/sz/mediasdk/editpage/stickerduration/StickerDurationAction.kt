/*
 * Type of the sticker duration view model's action hook; the page defines no actions on it.
 */
package com.dalveren.sz.mediasdk.editpage.stickerduration

interface StickerDurationAction
