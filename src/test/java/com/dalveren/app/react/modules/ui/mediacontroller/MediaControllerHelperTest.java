package com.dalveren.app.react.modules.ui.mediacontroller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dalveren.app.androidadapt.ScreenAdapter;
import com.dalveren.app.react.util.image.MediaControllerProxyActivity;
import com.dalveren.app.react.util.image.MediaControllerProxyActivity_;
import com.dalveren.app.web.WebRegister;
import com.dalveren.react.sdk.bridge.modules.base.PromiseResolver;
import com.dalveren.react.sdk.bridge.protocol.mediacontroller.CropImageRequest;
import com.dalveren.react.sdk.bridge.protocol.mediacontroller.EditImageRequest;
import com.facebook.react.bridge.Promise;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Cropping a product photo asked for by a React page: the cropper gets the photo, and backing out tells the page. */
@RunWith(RobolectricTestRunner.class)
public class MediaControllerHelperTest {

    @Test
    public void cropGoesToTheCropperAndABackOutResolvesAsCancelled() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        List<Object> settled = new ArrayList<>();
        Promise promise = (Promise) Proxy.newProxyInstance(Promise.class.getClassLoader(),
                new Class<?>[] {Promise.class}, (p, method, args) -> settled.add(method.getName() + " " + args[0]));
        MediaControllerHelper helper = new MediaControllerHelper();

        CropImageRequest request = WebRegister.GSON.fromJson(
                "{\"source\":\"/sdcard/DCIM/shoe.jpg\",\"aspectRatio\":{\"width\":1,\"height\":1}}", CropImageRequest.class);
        helper.cropImage(page, request, new PromiseResolver<>(promise));
        Intent toProxy = shadowOf(page).getNextStartedActivityForResult().intent;
        MediaControllerProxyActivity_ proxy = Robolectric.buildActivity(MediaControllerProxyActivity_.class, toProxy)
                .setup().get();
        Intent toCropper = shadowOf(proxy).getNextStartedActivityForResult().intent;
        assertEquals("file:///sdcard/DCIM/shoe.jpg", toCropper.getStringExtra("imageUri"));

        shadowOf(proxy).receiveResult(toCropper, Activity.RESULT_CANCELED, null);
        helper.onActivityResult(page, MediaControllerHelper.CROP_IMAGE, shadowOf(proxy).getResultCode(),
                shadowOf(proxy).getResultIntent());
        assertEquals(1, settled.size());
        assertTrue(settled.get(0).toString(), settled.get(0).toString().matches(
                "resolve \\{.*\"error\":1.*Operation cancelled by user.*"));
    }

    private static MediaControllerProxyActivity_ editInProxy(Activity page, String source) {
        new MediaControllerHelper().editImage(page, new EditImageRequest(source), new PromiseResolver<>(null));
        return Robolectric.buildActivity(MediaControllerProxyActivity_.class,
                shadowOf(page).getNextStartedActivityForResult().intent).setup().get();
    }

    @Test
    public void editOfALocalPhotoOpensTheEditorAtTheRequestedCropRatio() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(page.getApplication()).grantPermissions(ScreenAdapter.PERMISSION_STORAGE);
        MediaControllerProxyActivity_ proxy = editInProxy(page,
                "{\"url\":\"/sdcard/DCIM/shoe.jpg\",\"cropRatio\":{\"cropRatioWidth\":3,\"cropRatioHeight\":4}}");
        ShadowLooper.idleMainLooper();
        Intent toEditor = shadowOf(proxy).getNextStartedActivityForResult().intent;
        assertEquals("file:///sdcard/DCIM/shoe.jpg", toEditor.getStringExtra("imageUri"));
        assertEquals(3, toEditor.getIntExtra("ratioWidth", 0));
        assertEquals(4, toEditor.getIntExtra("ratioHeight", 0));
    }

    @Test
    public void editWhoseSourceIsNotJsonEndsWithAnError() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        MediaControllerProxyActivity_ proxy = editInProxy(page, "/sdcard/DCIM/shoe.jpg");
        assertTrue(proxy.isFinishing());
        assertEquals(1, shadowOf(proxy).getResultIntent().getIntExtra(MediaControllerProxyActivity.EXTRA_ERROR_CODE, 0));
    }
}
