/*
 * Reads facts about the running app from the package manager: a numeric id and a Facebook app id
 * from manifest meta-data, the SHA1 fingerprint of the signing certificate, and whether two
 * runtime permissions are granted. It also makes random hex ids and tests strings for emptiness.
 * Most lookups return -1 or null on failure instead of throwing.
 */
package com.zalsabex.sdk.helper;

import android.Manifest;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

public class AppUtils
{
    public static String randomId()
    {
        // A UUID string has 36 characters, four of them hyphens, so removing the hyphens leaves 32
        // lowercase hex digits.
        UUID uuid = UUID.randomUUID();
        String result = uuid.toString().replace("-", "");
        if (result.length() > 32)
        {
            result = result.substring(0, 32);
        }
        return result;
    }

    public static Integer getAppId(Context context)
    {
        try
        {
            ApplicationInfo appInfo;
            appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = appInfo.metaData;
            if (bundle != null)
            {
                // Bundle.getInt yields 0 when the key is absent, so 0 means the entry is missing,
                // while -1 means there is no meta-data or the lookup failed.
                return bundle.getInt("com.ixtefen.sdk.applicationId");
            }
        }
        catch (Exception ex)
        {
            ExceptionLogger.logException(ex);
        }
        return -1;
    }

    public static String getFacebookAppId(Context context)
    {
        Validator.notNull(context, "context");
        try
        {
            Bundle metaData;
            // 128 is the value of PackageManager.GET_META_DATA, which is needed for metaData to be
            // filled in; only a missing package is caught, and null comes back when there is no
            // meta-data or no key.
            metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData;
            if (metaData != null)
            {
                return metaData.getString("com.facebook.sdk.ApplicationId");
            }
        }
        catch (PackageManager.NameNotFoundException localNameNotFoundException)
        {
            // ignore
        }
        return null;
    }

    /**
     * Get the SHA1 fingerprint of the application's first signing certificate,
     * as upper-case hex bytes separated by colons.
     *
     * @return String or null depending upon the function success execution
     */

    public static String getSignatureHash(Context context)
    {
        String PACKAGE_NAME = context.getApplicationContext().getPackageName();
        PackageManager pm = context.getPackageManager();
        PackageInfo packageInfo = null;
        try
        {
            packageInfo = pm.getPackageInfo(PACKAGE_NAME, PackageManager.GET_SIGNATURES);
        }
        catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
            return null;
        }

        if (packageInfo == null
            || packageInfo.signatures == null
            || packageInfo.signatures.length <= 0)
        {
            return null;
        }

        // Only the first signing certificate is hashed.
        byte[] signatureBytes = packageInfo.signatures[0].toByteArray();

        try
        {
            final MessageDigest messageDigest = MessageDigest.getInstance("SHA1");
            final byte[] digest = messageDigest.digest(signatureBytes);
            final StringBuffer buffer = new StringBuffer();

            for (int i = 0; i < digest.length; i++)
            {
                // Masking with 0xFF turns a negative byte such as -1 into 255, giving "ff" rather
                // than "ffffffff".
                final String h = Integer.toHexString(0xFF & digest[i]);
                if (buffer.length() > 0)
                {
                    buffer.append(":");
                }

                if (h.length() == 1)
                {
                    // Single-digit values are left-padded, so byte 0x0c prints as "0c"; a 20-byte
                    // SHA1 digest yields 20 pairs joined by 19 colons, such as "0C:A1:...".
                    buffer.append("0");
                }

                buffer.append(h);
            }

            return (buffer.toString()).toUpperCase();
        }
        catch (NoSuchAlgorithmException e)
        {
            e.printStackTrace();
            return null;
        }
    }
    
    /**
     * Returns true if the permission READ_PHONE_STATE has been granted 
     * for the given context, i.e. not revoked.
     */
    public static boolean hasReadPhoneStatePermission(Context context)
    {
        // A null context counts as not granted, so callers need no separate check.
        if (context == null)
        {
            return false;
        }

        return (context.checkCallingOrSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Returns true if the permission SEND_SMS has been granted
     * for the given context, i.e. not revoked.
     */
    public static boolean hasSendSmsPermission(Context context)
    {
        if (context == null)
        {
            return false;
        }
        return (context.checkCallingOrSelfPermission(Manifest.permission.SEND_SMS) == PackageManager.PERMISSION_GRANTED);
    }

    public static boolean isEmpty(String _arg) 
    {
        return (_arg == null || _arg.length() == 0);
    }
}
