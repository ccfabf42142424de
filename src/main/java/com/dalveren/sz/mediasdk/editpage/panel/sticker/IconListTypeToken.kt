/*
 * Gives Gson the generic list type parseIconResponse needs for Icon.
 */
package com.dalveren.sz.mediasdk.editpage.panel.sticker

import com.google.gson.reflect.TypeToken

class IconListTypeToken : TypeToken<ArrayList<SSZStickerViewModel.Icon>>()
