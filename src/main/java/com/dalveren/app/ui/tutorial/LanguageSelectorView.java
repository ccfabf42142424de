/*
 * Shows a banner image and one radio button per supported language, and applies the chosen
 * language to this view's resources at once, so texts such as the confirm label reload in it. The
 * constructor injects the store, overlay and activity; the subclass then binds the views and calls
 * loadBanner, which builds the buttons and preselects the primary language. selectedLocale carries
 * the choice from selectLanguage to applyLanguageChange. Confirming either finishes the activity,
 * when the stored language already matches, or saves the new tag, shows the overlay and restarts
 * the app.
 */
package com.dalveren.app.ui.tutorial;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.devspark.robototextview.widget.RobotoRadioButton;
import com.ixtefen.android.appkit.tools.AppResources;
import com.dalveren.app.AppStrings;
import com.dalveren.app.LayoutIds;
import com.dalveren.app.ResourceIds;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.data.store.DeviceStore;
import com.dalveren.app.helper.LanguageHelper;
import com.dalveren.app.ui.common.LoadingOverlay;
import com.dalveren.app.util.ComponentProvider;
import com.dalveren.app.util.Navigator;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

public class LanguageSelectorView extends RelativeLayout {

    public DeviceStore languageStore;
    public Navigator appConfig;
    public LoadingOverlay sessionHelper;
    public Activity activity;

    public ImageView bannerImage;
    public LinearLayout languageContainer;
    public Button confirmButton;
    /**
     * Filled by createLanguageButtons in the order of getSupportedLanguageIds. Each button's tag
     * is its Integer string id, which selectLanguage matches against.
     */
    public List<RadioButton> languageButtons = new ArrayList<>();
    /**
     * Language tag of the checked button; null until selectLanguage matches a button.
     */
    public String selectedLocale;
    /**
     * Both colors are set by the subclass's init_ before any button is selected.
     */
    public int selectedTextColor;
    public int unselectedTextColor;

    public LanguageSelectorView(Context context) {
        super(context);

        ((TutorialComponent) ((ComponentProvider) context).getComponent()).injectLanguageSelectorView(this);
    }

    private void onLanguageClicked(View view) {
        // The tag set in createLanguageButtons is an Integer, so the cast and unboxing hold for
        // these buttons.
        selectLanguage((Integer) view.getTag());
    }

    private int getDefaultLangId() {
        return ((int) AppStrings.language_option_primary);
    }

    /**
     * The list order is the on-screen order. Each id is a string resource that serves as both
     * button label and identifier.
     */
    public final List<Integer> getSupportedLanguageIds() {
        List<Integer> supportedLocale = new ArrayList<>();
        supportedLocale.add(((int) AppStrings.language_option_primary));
        supportedLocale.add(((int) AppStrings.language_option_secondary));
        supportedLocale.add(((int) AppStrings.language_option_tertiary));
        return supportedLocale;
    }

    /**
     * On API 17 and later the locale goes through setLocale; older versions write the public
     * locale field. updateConfiguration must run before refreshResources so the helper reloads
     * from the updated configuration.
     */
    public final void applyLocale() {
        final Resources resources = getResources();
        final DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        final Configuration configuration = resources.getConfiguration();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            configuration.setLocale(DeviceStore.toLocale(selectedLocale));
        } else {
            configuration.locale = DeviceStore.toLocale(selectedLocale);
        }
        resources.updateConfiguration(configuration, displayMetrics);
        AppResources.refreshResources();
    }

    public final void createLanguageButtons() {
        for (@StringRes int langId : getSupportedLanguageIds()) {
            // Inflated without attaching (false) so it can be added below with explicit full-width
            // params.
            RadioButton langButton =
                    (RobotoRadioButton) LayoutInflater.from(getContext())
                            .inflate(LayoutIds.item_language_option, languageContainer, false);

            langButton.setTag(langId);
            // The int overload treats langId as a string resource and resolves it in the current
            // locale.
            langButton.setText(langId);
            langButton.setOnClickListener(this::onLanguageClicked);

            ViewGroup.LayoutParams params =
                    new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);

            languageContainer.addView(langButton, params);

            languageButtons.add(langButton);
        }

        // Preselecting the primary language also sets selectedLocale and applies its locale, so
        // the view opens in that language whatever is stored.
        selectLanguage(getDefaultLangId());
    }

    /**
     * Every button is visited: the one whose tag equals langId gets the check and selected color,
     * and all others are cleared. If no tag matches, all are cleared and selectedLocale keeps its
     * old value.
     */
    public final void selectLanguage(@StringRes int langId) {
        for (RadioButton button : languageButtons) {
            if (langId == (Integer) button.getTag()) {
                selectedLocale = LanguageHelper.toLanguageTag((Integer) button.getTag());

                Drawable check =
                        ContextCompat.getDrawable(getContext(), ResourceIds.ic_check_selected);
                button.setCompoundDrawablesWithIntrinsicBounds(null, null, check, null);
                button.setTextColor(selectedTextColor);

                // The locale is applied before the confirm text is set, so the label resolves in
                // the newly chosen language.
                applyLocale();

                confirmButton.setText(AppStrings.label_confirm);
            } else {
                button.setCompoundDrawables(null, null, null, null);
                button.setTextColor(unselectedTextColor);
            }
        }
    }

    /**
     * If the stored tag equals the selection, the activity just closes and nothing is saved or
     * restarted.
     */
    public void applyLanguageChange() {
        if (languageStore.getLanguage().equals(selectedLocale)) {
            activity.finish();
            return;
        }

        // The tag is saved before the restart is triggered.
        languageStore.setLanguage(selectedLocale);
        sessionHelper.show();
        ShopeeApplication.restartApp(false);
    }

    public void loadBanner() {
        int bannerWidth = AppResources.getScreenWidth();
        // The height follows a 1.9:1 ratio: for a 1080 px screen, 1080 / 1.9 = 568.4, truncated to
        // 568.
        int bannerHeight = (int) (AppResources.getScreenWidth() / 1.9f);
        String bannerUrl = "http://content.example/banner/conf_a/D96ADD52E5434118.png";
        RequestCreator requestCreator =
                Picasso.with(getContext()).load(bannerUrl).resize(bannerWidth, bannerHeight);
        // centerCrop fills the resized bounds. NO_CACHE and NO_STORE bypass Picasso's memory cache
        // for both reading and writing.
        requestCreator.centerCrop().memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).into(bannerImage);

        // The Picasso load is asynchronous, so the buttons are built without waiting for the
        // banner.
        createLanguageButtons();
    }
}
