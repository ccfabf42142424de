/*
 * Full-screen activity that previews a captured image with its frame and camera info.
 * onCreateComponent builds the dependency component from the user component and an activity
 * module, then hands this activity to it for injection. onCreateContent hides the status bar and
 * action bar and sets as content an IcImageView built from imagePath, frameInfo, cameraInfo and
 * cameraMode. The component is also published through ComponentProvider so that other code can
 * reach it.
 */
package com.dalveren.app.ui.image.icimage;

import android.os.Bundle;
import android.view.View;

import com.dalveren.app.activity.ActivityModule;
import com.dalveren.app.appuser.UserComponent;
import com.dalveren.app.data.viewmodel.camera.IcCamera3Info;
import com.dalveren.app.data.viewmodel.camera.PhotoFrameInfo;
import com.dalveren.app.ui.actionbar.ActionBar;
import com.dalveren.app.ui.base.BaseActionActivity;
import com.dalveren.app.util.ComponentProvider;

public class IcImagePreviewActivity extends BaseActionActivity implements ComponentProvider<IcImageInjector> {

    public int cameraMode;
    public String imagePath;
    public PhotoFrameInfo frameInfo;
    public IcCamera3Info cameraInfo;

    public IcImageInjector component;

    @Override
    public IcImageInjector getComponent() {
        return component;
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0, 0 right after finish turns off the exit animation.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onCreateComponent(UserComponent userComponent) {
        // Kept in a field so that getComponent can return the same instance each time.
        component = IcImageComponent.newBuilder().setUserComponent(userComponent).setActivity(new ActivityModule(this)).build();
        component.injectIcImagePreviewActivity(this);
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        // SYSTEM_UI_FLAG_FULLSCREEN hides the status bar; together with the hidden action bar, the
        // preview fills the whole screen.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        actionBar().setVisibility(View.GONE);

        setContent(IcImageView.build(this, imagePath, frameInfo, cameraInfo, cameraMode));
    }

    @Override
    public void setupActionBar(ActionBar.ActionBarController controller) {
        controller.setType(1);
    }
}
