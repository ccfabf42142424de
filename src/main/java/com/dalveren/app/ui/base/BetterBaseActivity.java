/*
 * Builds an ActivityComponent from the user component and injects this activity into it. In
 * onCreateUI it then fills the ViewBinding fields by reflection and shows the result. Fields
 * marked with FieldMarker are inflated through their type's static inflate(LayoutInflater) method.
 * The last field's root becomes the content view, and onContentReady then runs for subclass setup.
 * Showing and hiding the loading indicator is delegated to getLoadingProgress.
 */
package com.dalveren.app.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.dalveren.annotation.FieldMarker;
import com.dalveren.app.activity.ActivityComponent;
import com.dalveren.app.activity.ActivityComponentImpl;
import com.dalveren.app.activity.ActivityModule;
import com.dalveren.app.appuser.UserComponent;
import com.dalveren.app.util.ComponentProvider;
import com.dalveren.log.LogUtil;

import java.lang.reflect.Field;

public class BetterBaseActivity extends BaseActivity implements ComponentProvider<ActivityComponent>, LoadingIndicator {
    public ActivityComponent component;

    @Override
    public ActivityComponent getComponent() {
        return this.component;
    }

    @Override
    public void hideLoading() {
        getLoadingProgress().hide();
    }

    // Inflates every annotated ViewBinding field through its static inflate(LayoutInflater) method
    public View inflateBindingView(Bundle bundle) {
        // getDeclaredFields sees only fields declared in the runtime class itself, not in its
        // superclasses. The bundle is not used. With several marked fields, the last one's root is
        // returned.
        Field[] declaredFields = getClass().getDeclaredFields();
        View view = null;
        if (declaredFields != null && declaredFields.length > 0) {
            int i = 0;
            while (true) {
                if (i >= declaredFields.length) {
                    break;
                }
                Field field = declaredFields[i];
                if (field != null && field.isAnnotationPresent(FieldMarker.class)) {
                    try {
                        Class<?> type = field.getType();
                        // invoke with a null receiver needs inflate to be static. A missing method
                        // or a failing inflate is logged and rethrown as a RuntimeException naming
                        // the field.
                        ViewBinding viewBinding = (ViewBinding) type.getDeclaredMethod("inflate", LayoutInflater.class).invoke(null, getLayoutInflater());
                        field.setAccessible(true);
                        field.set(this, viewBinding);
                        view = viewBinding.getRoot();
                    } catch (Throwable e) {
                        LogUtil.logException("BetterBaseActivity", e);
                        throw new RuntimeException("Failed to inflate binding for field " + field.getName(), e);
                    }
                }
                i++;
            }
        }
        return view;
    }

    @Override
    public void onCreateComponent(UserComponent userComponent) {
        super.onCreateComponent(userComponent);
        ActivityComponentImpl.Builder builder = ActivityComponentImpl.builder();
        builder.setComponent(userComponent);
        builder.setModule(new ActivityModule(this, this));
        ActivityComponent build = builder.build();
        // The component is stored before inject runs, so getComponent already returns it during
        // injection.
        this.component = build;
        build.inject(this);
    }

    @Override
    public void onCreateUI(Bundle bundle) {
        View inflateBindingView = inflateBindingView(bundle);
        if (inflateBindingView == null) {
            // With no marked field, no content view is set and onContentReady is not called.
            return;
        }
        setContentView(inflateBindingView);
        onContentReady(bundle);
    }

    public void onContentReady(Bundle bundle) {
    }

    @Override
    public void showLoading() {
        getLoadingProgress().show();
    }

    @Override
    public boolean isValid() {
        return false;
    }
}
