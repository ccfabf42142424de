/*
 * Reports two device-state facts: a digest of the current wallpaper rendered to PNG, and an access
 * check for this app's package and uid. checkAppPermission chooses the check by API level. Below
 * KitKat it returns true without checking. From KitKat up to O it uses an app-ops lookup. On O and
 * later it queries a service reached from NotificationManager. All of these lookups go through
 * reflection, using member names stored encoded. On failure the two checks default differently:
 * the app-ops path gives false and the service path gives true.
 */
package com.dalveren.security.fingerprint.device;

import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Build;

import com.dalveren.security.fingerprint.StringDecoder;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class SystemStateHelper {

    /**
     * Decoded names of an AppOpsManager method and a static int field, which checkOpAllowed
     * resolves through reflection.
     */
    private static final String checkOpMethod = StringDecoder.decode("151F12151E39073918221F051902", "vwwvuvwww");

    private static final String opFieldName = StringDecoder.decode("392528263826222A3B39213E303E3637213C393B", "vuwvwuvuu");

    public static String captureWallpaperHash(Context context) {
        // Nothing here is caught, so failures propagate to the caller. For example, createBitmap
        // rejects a drawable whose intrinsic width or height is not positive.
        WallpaperManager wm = WallpaperManager.getInstance(context);
        Drawable wallpaperDrawable = wm.getDrawable();

        // ARGB_8888 keeps the alpha channel when the drawable is not opaque, and RGB_565 is used
        // otherwise.
        Bitmap b = Bitmap.createBitmap(wallpaperDrawable.getIntrinsicWidth(), wallpaperDrawable.getIntrinsicHeight(), (wallpaperDrawable.getOpacity() != PixelFormat.OPAQUE) ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        Canvas c = new Canvas(b);
        // The bounds must match the bitmap before draw, or the drawable would not fill the canvas.
        wallpaperDrawable.setBounds(0, 0, wallpaperDrawable.getIntrinsicWidth(), wallpaperDrawable.getIntrinsicHeight());
        wallpaperDrawable.draw(c);

        ByteArrayOutputStream bao = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument of 100 has no effect on the bytes being hashed.
        b.compress(Bitmap.CompressFormat.PNG, 100, bao);
        return FingerprintUtils.hashBytesToHex(bao.toByteArray());
    }

    private static boolean checkNotificationAccess(Context context) {
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;

        boolean isAccessAllowed = true;

        try {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode("1818011C101E1516021F181B", "vwuuvwvwv"));
            // A declared no-arg method on NotificationManager returns a service object. A declared
            // (String, int) method on that object is then invoked with the package name and uid.
            Method sinvocationService = notificationManager.getClass().getDeclaredMethod(StringDecoder.decode("101201261204001F1412", "wwuuwvvvw"));
            sinvocationService.setAccessible(true);
            Object invocationService = sinvocationService.invoke(notificationManager);

            Method sisNotificationPolicyAccessGrantedForPackage = invocationService.getClass().getDeclaredMethod(StringDecoder.decode("1604103818021F101F1417011F181805331816141913133019042616151E171013", "wvuvwvvvv"), String.class, int.class);
            sisNotificationPolicyAccessGrantedForPackage.setAccessible(true);
            // A missing method, a failed invoke or a null result, which fails unboxing, all land
            // in the empty catch and leave the result true.
            isAccessAllowed = (Boolean) sisNotificationPolicyAccessGrantedForPackage.invoke(invocationService, pkg, uid);
        } catch (Exception e) {
        }

        return isAccessAllowed;
    }

    public static boolean checkAppPermission(Context context) {
        boolean isAccessAllowed = true;

        // Exactly one branch runs for each API level, because the last condition holds whenever
        // the first two fail.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            isAccessAllowed = true;
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            isAccessAllowed = checkOpAllowed(context);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            isAccessAllowed = checkNotificationAccess(context);
        }

        return isAccessAllowed;
    }

    private static boolean checkOpAllowed(Context context) {
        try {
            AppOpsManager appOps = (AppOpsManager) context.getSystemService(StringDecoder.decode("170506190705", "vuvvwvuvu"));
            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int uid = appInfo.uid;
            // Class.forName on AppOpsManager's own name yields the same class, so members are
            // looked up directly on AppOpsManager.
            Class<?> appOpsClasses = Class.forName(AppOpsManager.class.getName());
            Method checkOpNoThrowMethod = appOpsClasses.getMethod(checkOpMethod, int.class, int.class, String.class);
            Field opPostNotificationValue = appOpsClasses.getDeclaredField(opFieldName);

            // Because the field is static, Field.get ignores its argument.
            int op = (Integer) opPostNotificationValue.get(Integer.class);
            int mode = (Integer) checkOpNoThrowMethod.invoke(appOps, op, uid, pkg);
            // Only MODE_ALLOWED counts as allowed. Every other mode, and any reflection failure,
            // returns false.
            if (mode == AppOpsManager.MODE_ALLOWED) {
                return true;
            }
        } catch (Exception e) {
        }

        return false;
    }
}
