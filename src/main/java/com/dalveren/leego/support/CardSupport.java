package com.dalveren.leego.support;

import android.view.View;
import com.dalveren.leego.dataparser.concrete.Card;

/** Binds the background view the engine lays under a card that has a background image. */
public abstract class CardSupport {
    public void onBindBackgroundView(View layoutView, Card card) {}
}
