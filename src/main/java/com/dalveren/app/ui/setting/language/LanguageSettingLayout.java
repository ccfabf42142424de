/*
 * Shows one checkable row per supported language and saves the chosen one. The constructor fills
 * the fields from the host's setting component and sets vertical orientation. populate attaches
 * the presenter, builds rows from the configured language list or a built-in fallback, and checks
 * the row matching the stored language. A tap only records the tapped id and moves the check mark.
 * saveAndFinish stores the new tag, calls openConversation on the ILivechatService obtained from
 * ARouter, shows the overlay, finishes the activity and sets the language cookie.
 */
package com.dalveren.app.ui.setting.language;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalveren.app.data.store.DeviceStore;
import com.dalveren.app.data.store.SettingConfigStore;
import com.dalveren.app.helper.LanguageHelper;
import com.dalveren.app.ui.common.LoadingOverlay;
import com.dalveren.app.ui.setting.SettingComponent;
import com.dalveren.app.ui.setting.cell.SettingCheckItemView;
import com.dalveren.app.ui.setting.cell.SettingItemView;
import com.dalveren.app.util.ComponentProvider;
import com.dalveren.app.util.ViewLifecycleObserver;
import com.dalveren.app.util.client.ClientUtil;
import com.dalveren.core.services.ILivechatService;

import java.util.ArrayList;
import java.util.List;

public class LanguageSettingLayout extends LinearLayout implements View.OnClickListener {
    public Activity activity;
    public DeviceStore languageStore;
    public List<SettingItemView> languageCells;
    public SettingConfigStore configStore;
    /**
     * Row height in pixels, set by the subclass's init_ during construction, before populate
     * passes it to every row's layout params.
     */
    public int itemHeight;
    public LanguageSettingPresenter presenter;
    public LoadingOverlay progressHelper;
    /**
     * -1 means no row has been tapped; otherwise it holds the language id read from the tapped
     * row's tag.
     */
    public int selectedLanguage = -1;
    public ViewLifecycleObserver uiHelper;

    public LanguageSettingLayout(Context context) {
        super(context);
        ((SettingComponent) ((ComponentProvider) context).getComponent()).injectLanguageSettingContent(this);
        // 1 is LinearLayout.VERTICAL, stacking the rows top to bottom.
        setOrientation(1);
        this.languageCells = new ArrayList();
    }

    public SettingItemView createCell(String label) {
        SettingItemView cell = SettingCheckItemView.build(getContext());
        cell.setIconVisible(true);
        cell.setText(label);
        // All rows share this layout as their click listener, so onClick distinguishes them only
        // by their tag.
        cell.setOnClickListener(this);
        return cell;
    }

    public void populate() {
        this.uiHelper.attach(this.presenter);
        this.presenter.attach(this);
        String currentLanguage = this.languageStore.getLanguage();
        List<Integer> supportedLangIds = new ArrayList<>();
        for (String language : this.configStore.getSupportedLanguage()) {
            // Entries whose id is 0 are skipped. For example, three configured tags where one
            // yields 0 produce two rows.
            if (LanguageHelper.toLanguageId(language) != 0) {
                supportedLangIds.add(Integer.valueOf(LanguageHelper.toLanguageId(language)));
            }
        }
        // Fall back to the built-in language list when the config lists none.
        if (supportedLangIds.isEmpty()) {
            for (int id : LanguageHelper.SUPPORTED_LANGUAGE_IDS) {
                supportedLangIds.add(Integer.valueOf(id));
            }
        }
        // Zero ids are filtered again here; only the built-in fallback list can still contain one,
        // since configured zeros were already dropped.
        for (Integer id2 : supportedLangIds) {
            int langId = id2.intValue();
            if (langId != 0) {
                String label = com.ixtefen.android.appkit.tools.ResourceUtils.getString(langId);
                SettingItemView cell = createCell(label);
                // onClick reads this Integer tag back into selectedLanguage.
                cell.setTag(Integer.valueOf(langId));
                // If no row's tag matches the stored language, no row starts checked.
                if (LanguageHelper.toLanguageTag(langId).equals(currentLanguage)) {
                    cell.setChecked(true);
                }
                this.languageCells.add(cell);
                addView(cell, new LayoutParams(-1, this.itemHeight));
            }
        }
    }

    public void saveAndFinish() {
        String newLanguage = LanguageHelper.toLanguageTag(this.selectedLanguage);
        // Closes without saving when nothing was tapped or the tapped language equals the stored
        // one.
        if (this.selectedLanguage == -1 || this.languageStore.getLanguage().equals(newLanguage)) {
            this.activity.finish();
            return;
        }
        // The store is written before the conversation call, the overlay, finishing and the
        // cookie, so each later step runs after the new tag is already saved.
        this.languageStore.setLanguage(newLanguage);
        ARouter.getInstance().navigation(ILivechatService.class).openConversation(newLanguage);
        this.progressHelper.show();
        this.activity.finish();
        ClientUtil.CookieHelper.INSTANCE.setLanguageCookie(newLanguage, true);
    }

    public void dismissProgress() {
        this.progressHelper.hide();
    }

    @Override
    public void onClick(View v) {
        SettingItemView item = (SettingItemView) v;
        // The tag must be the Integer set in populate, or the cast fails.
        this.selectedLanguage = ((Integer) v.getTag()).intValue();
        // Every row is cleared before the tapped one is checked, so after a tap exactly one row
        // shows a check.
        for (SettingItemView languageCell : this.languageCells) {
            languageCell.setChecked(false);
        }
        item.setChecked(true);
    }
}
