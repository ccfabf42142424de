/*
 * Wraps ActivityModule.actionBar2() as a javax.inject Provider. get() and the static
 * provideActionBar ask the module again on each call and throw NullPointerException through
 * Preconditions.checkNotNull when the activity yields no action bar.
 */
package com.dalveren.app.activity;

import com.dalveren.app.ui.actionbar.ActionBar;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ActionBarFactory implements Provider<ActionBar> {
    public final ActivityModule module;

    public ActionBarFactory(ActivityModule module) {
        this.module = module;
    }

    public static ActionBarFactory create(ActivityModule module) {
        return new ActionBarFactory(module);
    }

    public static ActionBar provideActionBar(ActivityModule instance) {
        return Preconditions.checkNotNull(instance.actionBar2(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ActionBar get() {
        return provideActionBar(module);
    }
}
