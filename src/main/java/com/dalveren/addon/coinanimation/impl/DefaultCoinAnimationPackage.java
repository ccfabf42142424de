/*
 * Ready-made package that puts a DefaultCoinAnimator, built from the given formatter, behind both
 * the React and web factories.
 */
package com.dalveren.addon.coinanimation.impl;

import com.dalveren.addon.coinanimation.CoinAnimationPackage;

public final class DefaultCoinAnimationPackage extends CoinAnimationPackage {

    public DefaultCoinAnimationPackage(CoinFormatter formatter) {
        super(new DefaultCoinAnimator(formatter));
    }
}
