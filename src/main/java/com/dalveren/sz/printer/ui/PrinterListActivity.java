/*
 * Hosts the printer list screen. On creation it can switch the resource locale to one passed in
 * the launching intent, then hands all UI work to a PrinterUiDelegate registered as a lifecycle
 * observer. Activity results go to the same delegate. The locale has to be applied before the
 * delegate is created, because the delegate inflates the layout in its constructor.
 */
package com.dalveren.sz.printer.ui;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.util.DisplayMetrics;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.ixtefen.receiptprintservice.util.Logger;

import java.util.Locale;

public class PrinterListActivity extends AppCompatActivity {

    private static final String TAG = "PrinterListActivity";

    public PrinterUiDelegate uiDelegate;

    public void applyRequestedLocale() {
        // key_locale is optional; a missing extra yields null, which leaves the configuration
        // untouched.
        Locale targetLocale = (Locale) getIntent().getSerializableExtra("key_locale");
        if (needsLocaleChange(targetLocale)) {
            applyLocale(targetLocale);
        }
    }

    public final boolean needsLocaleChange(Locale targetLocale) {
        if (targetLocale == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleList currentLocales = getResources().getConfiguration().getLocales();
            // An empty locale list counts as different, so the target is applied.
            if (currentLocales.isEmpty()) {
                return true;
            }
            // Only the primary locale is compared: with target fr, the list [fr, en] needs no
            // change, while [en, fr] does.
            Locale currentLocale = currentLocales.get(0);
            return !targetLocale.equals(currentLocale);
        } else {
            Locale currentLocale = getResources().getConfiguration().locale;
            return !targetLocale.equals(currentLocale);
        }
    }

    public final void applyLocale(Locale locale) {
        Configuration conf = getResources().getConfiguration();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            conf.setLocale(locale);
            LocaleList localeList = new LocaleList(locale);
            // This also replaces the process-wide default locale list, not only this activity's
            // configuration.
            LocaleList.setDefault(localeList);
            conf.setLocales(localeList);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            conf.setLocale(locale);
        } else {
            conf.locale = locale;
        }

        DisplayMetrics dm = getResources().getDisplayMetrics();
        getResources().updateConfiguration(conf, dm);

        // The application context's resources are updated too, so strings loaded through that
        // context match the activity.
        DisplayMetrics appDM = getApplicationContext().getResources().getDisplayMetrics();
        getApplicationContext().getResources().updateConfiguration(conf, appDM);
    }

    public final void init() {
        applyRequestedLocale();
        uiDelegate = new PrinterUiDelegate(this);
        // Once added, the observer receives ON_CREATE and the later events, which drive all of the
        // delegate's setup.
        getLifecycle().addObserver(uiDelegate);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        Logger.d(TAG, "onActivityResult, requestCode : " + requestCode + ", resultCode : " + resultCode);
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded after the superclass call; the delegate acts only on a cancelled result for
        // request code 1.
        uiDelegate.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

}
