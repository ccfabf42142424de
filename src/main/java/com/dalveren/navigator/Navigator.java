/*
 * Defines the navigation API that Activities call. push opens a target and pop closes the current
 * Activity while handing data back. jump hands a path to the NavigationHandler screen. Activities
 * must forward onActivityResult so that multi-step pops and pushes can continue in the previous
 * Activity. Both initNew overloads build a NavigatorImpl.
 */
package com.dalveren.navigator;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonObject;
import com.dalveren.navigator.animation.AnimationRegistry;
import com.dalveren.navigator.animation.factory.AnimationFactory;
import com.dalveren.navigator.interceptor.Interceptor;
import com.dalveren.navigator.interceptor.NavigationInterceptor;
import com.dalveren.navigator.interfaces.NavigationHandler;
import com.dalveren.navigator.options.JumpOption;
import com.dalveren.navigator.options.PopOption;
import com.dalveren.navigator.options.PushOption;
import com.dalveren.navigator.routing.RouteRegistry;

/**
 * A Navigator pushes, pops and jumps between Activities.
 */
public abstract class Navigator{
    
    /**
     * These are keys into the AnimationRegistry. The animation type carried by push and pop
     * options is looked up under them.
     */
    public static final int ANIMATION_TYPE_SYSTEM = 0;
    
    public static final int ANIMATION_TYPE_BOTTOM_UP = 1;
    
    public static final int ANIMATION_TYPE_NO_ANIMATION = 2;
    
    public static final int ANIMATION_TYPE_DIALOG = 3;
    
    public static final int ANIMATION_TYPE_FADE = 5;
    
    public static final int ANIMATION_TYPE_NO_ANIMATION_TRANSPARENT = 6;
    
    /**
     * Builds the default registry. NavigatorImpl also asks it whether a type is transparent and
     * passes the answer to routes as the new-activity flag.
     */
    public static Navigator initNew(RouteRegistry routeRegistry, Class<? extends NavigationHandler> classNavigationHandler) {
        AnimationRegistry.Builder builder = new AnimationRegistry.Builder();
        builder.addAnimation(Navigator.ANIMATION_TYPE_SYSTEM, AnimationFactory.createEmptyAnimation());
        builder.addAnimation(Navigator.ANIMATION_TYPE_BOTTOM_UP, AnimationFactory.createPushAnimation());
        builder.addAnimation(Navigator.ANIMATION_TYPE_NO_ANIMATION, AnimationFactory.createNoAnimation());
        builder.addAnimation(Navigator.ANIMATION_TYPE_DIALOG, AnimationFactory.createPopAnimation());
        builder.addAnimation(Navigator.ANIMATION_TYPE_FADE, AnimationFactory.createModalAnimation());
        builder.addAnimation(Navigator.ANIMATION_TYPE_NO_ANIMATION_TRANSPARENT, AnimationFactory.createTransparentAnimation());
        
        AnimationRegistry animations = builder.build();
        
        return new NavigatorImpl(routeRegistry, animations, classNavigationHandler);
    }
    
    /**
     * The registry passed here is used in place of the default set built by the other overload.
     */
    public static Navigator initNew(RouteRegistry routeRegistry, AnimationRegistry animations,
                                    Class<? extends NavigationHandler> classNavigationHandler) {
        return new NavigatorImpl(routeRegistry, animations, classNavigationHandler);
    }
    
    /**
     * Interceptors get a chance to take over a push before its target is resolved.
     */
    public abstract void addInterceptor(Interceptor interceptor);
    
    public abstract void push(Activity context, NavigationPath path);
    
    public abstract void push(Activity context, NavigationPath path, @Nullable JsonObject data);
    
    public abstract void push(Activity context, NavigationPath path, @Nullable JsonObject data, @NonNull PushOption pushOption);
    
    /**
     * jump always goes through the NavigationHandler class given to initNew. The path is handed to
     * that screen rather than started directly.
     */
    public abstract void jump(Activity context, NavigationPath path);
    
    public abstract void jump(Activity context, NavigationPath path, @Nullable JsonObject data);
    
    public abstract void jump(Activity context, NavigationPath path, @Nullable JsonObject data, @NonNull JumpOption jumpOption);
    
    /**
     * Only through this call can a chained pop or pop-then-push continue in the Activity below the
     * one that finished.
     */
    public abstract void onActivityResult(Activity context, int requestCode, int resultCode, @Nullable Intent intent);
    
    /**
     * pop finishes the calling Activity and returns data to the one below it.
     */
    public abstract void pop(Activity context);
    
    public abstract void pop(Activity context, @Nullable JsonObject data);
    
    public abstract void pop(Activity context, @Nullable JsonObject data, @NonNull PopOption option);
    
    /**
     * Navigators that run pre-interceptors before a push override this; others take none.
     */
    public void addPreInterceptor(NavigationInterceptor navigationInterceptor) {
    }
}
