/*
 * Hosts the printer settings screen, with a Wi-Fi tab and a Bluetooth tab whose fragments share
 * one container and are switched by hide and show rather than by replacement. On creation, init
 * first applies the locale from the PrinterManager's LocaleProvider, so the layout inflated
 * afterwards uses it. It then wires the buttons, restores the printer switch from
 * LastPrinterHolder and picks the starting tab from the last connected printer type. The switch
 * shows or hides the whole content area and persists its state. currentTab is shared by the tab
 * clicks, initFragments and getCurrentTab.
 */
package com.dalveren.sz.printer.ui;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.ixtefen.receiptprintservice.Colors;
import com.ixtefen.receiptprintservice.Ids;
import com.ixtefen.receiptprintservice.Layouts;
import com.ixtefen.receiptprintservice.util.LogUtil;
import com.dalveren.sz.printer.PrinterManager;
import com.dalveren.sz.printer.interfaces.LocaleProvider;
import com.dalveren.sz.printer.interfaces.PrinterActivityListener;
import com.dalveren.sz.printer.ui.fragment.BluetoothSettingFragment;
import com.dalveren.sz.printer.ui.fragment.WifiSettingFragment;
import com.dalveren.sz.printer.util.ClickListener;
import com.dalveren.sz.printer.util.LastPrinterHolder;

import java.util.Locale;

/**
 * Activity to hold all printer related fragments.
 */
public class PrinterContainerActivity extends AppCompatActivity implements LifecycleEventObserver, View.OnClickListener {

    private static final String TAG = "PrinterContainerActivity";

    /**
     * Tags let switchTab find a fragment already in the FragmentManager, so each tab's fragment is
     * added at most once.
     */
    private static final String FRAGMENT_TAG_WIFI = "Fragment1";
    private static final String FRAGMENT_TAG_BLUETOOTH = "Fragment2";

    public ImageView backButton;
    public ImageView questionButton;

    public TextView wifiTab;
    public TextView bluetoothTab;
    public FrameLayout fragmentContainer;
    public PrinterSwitch printerSwitch;

    public ConstraintLayout contentLayout;

    // 0: wifi, 1: bluetooth
    public int currentTab = 0;

    /**
     * Both are set by initFragments on every init, reusing fragments restored under their tags,
     * and switchTab uses both, so init must run before any tab switch.
     */
    public Fragment wifiFragment;
    public Fragment bluetoothFragment;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    public final void init() {
        // Must come before setContentView; otherwise the inflated strings would resolve with the
        // previous locale.
        applyProviderLocale();
        setContentView(Layouts.printerContainerActivity);
        getLifecycle().addObserver(this);
        // The activity listener is optional; without one, creation is not reported anywhere.
        PrinterActivityListener listener = PrinterManager.getInstance().getActivityListener();
        if (listener != null) {
            listener.onActivityCreated(this);
        }

        backButton = findViewById(Ids.backButton);
        backButton.setOnClickListener(new ClickListener(this::onBackClick));

        questionButton = findViewById(Ids.questionButton);
        // A static method reference works here because the handler needs no activity state, only
        // PrinterManager's listener.
        questionButton.setOnClickListener(new ClickListener(PrinterContainerActivity::onQuestionClick));

        contentLayout = findViewById(Ids.contentLayout);

        wifiTab = findViewById(Ids.wifiTab);
        wifiTab.setOnClickListener(new ClickListener(this));

        bluetoothTab = findViewById(Ids.bluetoothTab);
        bluetoothTab.setOnClickListener(new ClickListener(this));

        fragmentContainer = findViewById(Ids.fragmentContainer);

        printerSwitch = findViewById(Ids.printerSwitch);
        LastPrinterHolder settings = LastPrinterHolder.INSTANCE;
        // setChecked runs before the change listener is attached at the next step, so
        // onSwitchChanged does not fire here; that is why visibility is applied explicitly from
        // the stored status.
        printerSwitch.setChecked(settings.getPrinterSwitchStatus());
        updateSwitchVisibility(settings.getPrinterSwitchStatus());
        printerSwitch.setOnCheckedChangeListener(this::onSwitchChanged);

        // Runs last because switchTab needs fragmentContainer and both tab views already found.
        initFragments();
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * Forwards the click to the question listener held by PrinterManager; when none is set, the
     * click is only logged.
     */
    public static void onQuestionClick(View view) {
        LogUtil.d(TAG, "Click question button.");
        if (PrinterManager.getInstance().getQuestionClickListener() != null) {
            PrinterManager.getInstance().getQuestionClickListener().onClick(view);
        }
    }

    private void onSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        LogUtil.d(TAG, "switch is checked: " + isChecked);
        LastPrinterHolder settings = LastPrinterHolder.INSTANCE;
        settings.setPrinterSwitchStatus(isChecked);
        updateSwitchVisibility(isChecked);
    }

    /**
     * GONE rather than INVISIBLE, so with the switch off the content and fragment area take no
     * space at all.
     */
    public final void updateSwitchVisibility(boolean isOn) {
        int visibility = isOn ? View.VISIBLE : View.GONE;
        contentLayout.setVisibility(visibility);
        fragmentContainer.setVisibility(visibility);
    }

    @Override
    public void onClick(View v) {
        // Only the two tab ids change currentTab; clicks from any other view are ignored.
        int id = v.getId();
        if (id == Ids.wifiTab) {
            currentTab = 0;
            switchTab(currentTab);
        } else if (id == Ids.bluetoothTab) {
            currentTab = 1;
            switchTab(currentTab);
        }
    }

    /**
     * Accepts only 0 (Wi-Fi) or 1 (Bluetooth); any other value changes nothing. It swaps selection
     * state and colors between the two tab labels, then in one transaction adds the target
     * fragment if it is not yet present, hides the other one and shows the target. commitNow runs
     * the transaction synchronously, so a following call already sees the fragment as added and
     * does not add it again.
     */
    public final void switchTab(int tabType) {
        if (tabType == 0) {
            LogUtil.d(TAG, "Change to wifi tab.");
            wifiTab.setSelected(true);
            wifiTab.setTextColor(getResources().getColor(Colors.highlight));
            bluetoothTab.setSelected(false);
            bluetoothTab.setTextColor(getResources().getColor(Colors.normalText));

            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            if (getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_WIFI) == null
                    && !wifiFragment.isAdded()) {
                LogUtil.d(TAG, "Add wifi fragment.");
                ft.add(Ids.fragmentContainer, wifiFragment, FRAGMENT_TAG_WIFI);
            }

            ft.hide(bluetoothFragment).show(wifiFragment).commitNow();

        } else if (tabType == 1) {
            LogUtil.d(TAG, "Change to bluetooth tab.");
            wifiTab.setSelected(false);
            wifiTab.setTextColor(getResources().getColor(Colors.normalText));
            bluetoothTab.setSelected(true);
            bluetoothTab.setTextColor(getResources().getColor(Colors.highlight));

            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            if (getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_BLUETOOTH) == null
                    && !bluetoothFragment.isAdded()) {
                LogUtil.d(TAG, "Add bluetooth fragment.");
                ft.add(Ids.fragmentContainer, bluetoothFragment, FRAGMENT_TAG_BLUETOOTH);
            }

            ft.hide(wifiFragment).show(bluetoothFragment).commitNow();
        }
    }

    /**
     * Nothing changes when no provider is registered, or when the provider returns null, because
     * isLocaleChanged returns false for null.
     */
    public void applyProviderLocale() {
        LocaleProvider provider = PrinterManager.getInstance().getLocaleProvider();
        if (provider == null) {
            LogUtil.e(TAG, "Local provider is null.");
            return;
        }

        Locale newLocale = provider.getLocale();
        if (isLocaleChanged(newLocale)) {
            setAppLocale(newLocale);
        }
    }

    /**
     * Edits the Configuration returned by the activity's resources and pushes it to both the
     * activity and the application resources, so strings later loaded through the application
     * context use the same locale. On Android N and above it also replaces the process-wide
     * default LocaleList with a list holding only this locale.
     */
    public final void setAppLocale(Locale locale) {
        Configuration config = getResources().getConfiguration();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            config.setLocale(locale);
            LocaleList localeList = new LocaleList(locale);
            LocaleList.setDefault(localeList);
            config.setLocales(localeList);
        } else {
            config.setLocale(locale);
        }

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        getResources().updateConfiguration(config, metrics);

        // Update application level configuration
        DisplayMetrics appMetrics = getApplicationContext().getResources().getDisplayMetrics();
        getApplicationContext().getResources().updateConfiguration(config, appMetrics);
    }

    /**
     * On N and above only the first entry of the current list counts. For example, with current
     * locales [en_US, fr_FR], a new locale of en_US returns false and nothing is updated, while
     * fr_FR returns true.
     */
    public final boolean isLocaleChanged(Locale newLocale) {
        if (newLocale == null) {
            return false;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Get current locale
            LocaleList currentLocales = getResources().getConfiguration().getLocales();
            if (currentLocales.isEmpty()) {
                return true; // If no current locale, consider as changed
            }
            return !newLocale.equals(currentLocales.get(0));
        } else {
            // For older devices
            return !newLocale.equals(getResources().getConfiguration().locale);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        LogUtil.d(TAG, "onActivityResult, requestCode : " + requestCode + ", resultCode : " + resultCode);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Builds both fragments, hides them, and then lets switchTab add and show only the chosen one.
     * The other fragment is added the first time its tab is selected.
     */
    public final void initFragments() {
        Fragment restoredWifi = getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_WIFI);
        Fragment restoredBluetooth = getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_BLUETOOTH);
        wifiFragment = restoredWifi != null ? restoredWifi : new WifiSettingFragment();
        bluetoothFragment = restoredBluetooth != null ? restoredBluetooth : new BluetoothSettingFragment();
        getSupportFragmentManager().beginTransaction()
                .hide(bluetoothFragment)
                .hide(wifiFragment)
                .commitNow();

        // check last connected printer type, default wifi
        int lastPrinterType = LastPrinterHolder.INSTANCE.getLastConnectedPrinterType();
        // Bluetooth is chosen only when the last type is 1 and Bluetooth is still connected. In
        // every other case currentTab keeps its value, which is 0 on a fresh activity. For
        // example, a last type of 1 with Bluetooth disconnected still opens the Wi-Fi tab.
        if (lastPrinterType == 0
                && PrinterManager.getInstance().isWifiConnected()) {
            currentTab = 0;
        } else if (lastPrinterType == 1
                && PrinterManager.getInstance().isBluetoothConnected()) {
            currentTab = 1;
        }

        switchTab(currentTab);

    }

    /**
     * This is the observer registered in init; it only logs each lifecycle event.
     */
    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        LogUtil.d(TAG, "onStateChanged, event : " + event);

    }

    public int getCurrentTab() {
        return currentTab;
    }
}
