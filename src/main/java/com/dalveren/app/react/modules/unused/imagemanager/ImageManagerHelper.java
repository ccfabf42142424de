/*
 * Saves a remote image for a React caller and opens an image browser. saveImage stores the
 * caller's promise. It then either runs SaveImageInteractor at once or first goes through a
 * permission prompt. The outcome arrives later as a WEB_IMAGE_SAVE event, which the generated
 * handler forwards to onImageSaved, and that method settles the stored promise. onInit registers
 * the handler and onDestroy unregisters it, so results reach this helper only between those two
 * calls.
 */
package com.dalveren.app.react.modules.unused.imagemanager;

import android.app.Activity;
import android.os.Build;
import android.provider.Settings;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReadableArray;
import com.ixtefen.andriod.appkit.eventbus.EventHandlerFactory;
import com.ixtefen.android.appkit.eventbus.EventHandler;
import com.dalveren.app.AppStrings;
import com.dalveren.app.androidadapt.ScreenAdapter;
import com.dalveren.app.domain.interactor.SaveImageInteractor;
import com.dalveren.app.helper.PermissionHelper;
import com.dalveren.app.react.IShopeeReactHost;
import com.dalveren.app.react.modules.base.ShopeeReactBaseModuleHelper;
import com.dalveren.app.react.util.HelperLifecycleListener;
import com.dalveren.app.ui.image.ImageBrowserActivity_;
import com.dalveren.app.ui.image.ImageBrowserView;
import com.dalveren.app.ui.image.MediaData;

import java.util.ArrayList;
import java.util.List;

public class ImageManagerHelper
    extends ShopeeReactBaseModuleHelper
    implements HelperLifecycleListener
{
    private static final String TAG = "ImageManagerHelper";
    private EventHandler mEventHandler;
    /**
     * Holds the promise of the latest saveImage call. A new call replaces it, so whichever result
     * event arrives next settles the newest promise.
     */
    private Promise mPromise;
    /**
     * Written by the members injector during the constructor's inject call, and needed by both
     * save paths.
     */
    public SaveImageInteractor mSaveImageInteractor;
    
    public ImageManagerHelper(final IShopeeReactHost host)
    {
        host.getInjector().inject(this);
        // The handler is created bound to this helper but stays unsubscribed until onInit calls
        // register.
        mEventHandler = EventHandlerFactory.create(this);
    }
    
    private void requestPermission(final Activity activity, final String imageUrl, final String filename)
    {
        // A save starts from this path only through permissionAction; a negative popup choice
        // rejects the held promise.
        PermissionHelper.requestPermission(activity, ScreenAdapter.requiredPermissions, 512, 0, AppStrings.permissionDialogTitle, AppStrings.permissionDialogMessage, AppStrings.permissionDialogButton, new PermissionHelper.PermissionCallback()
        {
            @Override
            public void permissionAction()
            {
                // Takes the same arguments, including Boolean.FALSE, as the direct path in
                // saveImage, so both paths start an identical save.
                mSaveImageInteractor.execute(imageUrl, filename, Boolean.FALSE);
            }
            
            @Override
            public void onPopupNegative()
            {
                // If no save is pending there is nothing to reject, and the refusal is dropped.
                if (mPromise != null) {
                    mPromise.reject(new Exception("Permission to save the image was not granted."));
                }
            }
            
            @Override
            public void onPopupPositive() {}
        });
    }
    
    @Override
    public void onDestroy()
    {
        mEventHandler.unregister();
    }
    
    /**
     * Acts only when a promise is held and first is false; second then decides the outcome. For
     * example, (false, true) resolves with 1, (false, false) rejects, and (true, either) is
     * ignored.
     */
    public void onImageSaved(Pair<Boolean, Boolean> pair)
    {
        boolean first = pair.first.booleanValue();
        boolean saved = pair.second.booleanValue();
        if ((mPromise != null) && (!first)) {
            if (saved) {
                mPromise.resolve(1);
            } else {
                mPromise.reject(new Exception("Image failed to save in the background task."));
            }
        }
    }
    
    @Override
    public void onInit()
    {
        mEventHandler.register();
    }
    
    @Override
    public void onPause()
    {
        mEventHandler.unregisterUI();
    }
    
    @Override
    public void onResume()
    {
        mEventHandler.registerUI();
    }
    
    public void saveImage(@NonNull Activity activity, String imageUrl, String filename, Promise promise)
    {
        mPromise = promise;
        // On API 23 and above, Settings.System.canWrite reports whether the app may modify system
        // settings. Without that right the save is routed through the permission prompt. The
        // return keeps the interactor from also running directly.
        if ((Build.VERSION.SDK_INT >= 23) && (!Settings.System.canWrite(activity)))
        {
            requestPermission(activity, imageUrl, filename);
            return;
        }
        mSaveImageInteractor.execute(imageUrl, filename, Boolean.FALSE);
    }
    
    /**
     * Each array entry is read with getString, so entries must be strings. The promise resolves
     * with 1 right after the activity starts, not when browsing ends.
     */
    public void startBrowsing(Activity activity, ReadableArray array, int position, Promise promise)
    {
        List<MediaData> list = new ArrayList<>();
        for (int i = 0; i < array.size(); i++) {
            list.add(MediaData.newImageData(array.getString(i)));
        }
        // The list is handed over through a static field that is set before the activity is
        // started; only the position travels in the intent.
        ImageBrowserView.preloadedMediaList = list;
        ImageBrowserActivity_.intent(activity).position(position).start();
        promise.resolve(1);
    }
}
