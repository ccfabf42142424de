/*
 * Connects the address settings screen to the stored settings. loadServerData copies the store's
 * values into a NavigationTarget that the view holds. As the user types, the text handlers edit
 * that object in place. Each apply method reads one field back, normalizes it, saves it to the
 * store and asks the view to restart. Every method goes through view, so attach must come first.
 */
package com.dalveren.app.ui.setting.ForbiddenZone;

import android.text.Editable;

import com.dalveren.app.data.store.LoginStore;
import com.dalveren.app.data.store.SettingConfigStore;
import com.dalveren.app.ui.base.BasePresenter;

public class ForbiddenZonePresenter2 extends BasePresenter<ForbiddenZoneView5> {

    public final LoginStore settingStore;

    public ForbiddenZonePresenter2(LoginStore settingStore, SettingConfigStore settingConfigStore) {
        this.settingStore = settingStore;
    }

    @Override
    public void onInit() {

    }

    @Override
    public void onDestroy() {

    }

    /**
     * Title and label both take the store's label. The title is the value that onApplyAddress1
     * later saves as the server host.
     */
    public void loadServerData() {
        NavigationTarget si = new NavigationTarget();
        si.setTitle(this.settingStore.getLabel());
        si.setUrl(this.settingStore.getUrl());
        si.setLabel(this.settingStore.getLabel());
        si.setEnabled(this.settingStore.getEnabled());
        si.setPath(this.settingStore.getPath());
        view.setServerData(si);
    }

    public void onServerHostChanged(Editable et) {
        view.getServerData().setTitle(et.toString());
    }

    /**
     * A title of "example.com" is saved as "example.com:20443". A title that already contains a
     * colon keeps its own port. A blank or null title is saved as an empty string.
     */
    public void onApplyAddress1() {
        NavigationTarget si = view.getServerData();
        String host = ServerAddressUtils.appendPort(si.getTitle(), "20443");
        this.settingStore.setServerHost(host);
        view.restartApp(true);
    }

    public void onApplyAddress2() {
        NavigationTarget si = view.getServerData();
        String host = ServerAddressUtils.normalizeUrlWithPort(si.getPath(), "");
        this.settingStore.setPath(host);
        view.restartApp(false);
    }

    public void onApplyAddress3() {
        NavigationTarget si = view.getServerData();
        String host = ServerAddressUtils.normalizeUrlWithPort(si.getUrl(), "80");
        this.settingStore.setUrl(host);
        view.restartApp(true);
    }

    public void onWebHostChanged(Editable et) {
        view.getServerData().setPath(et.toString());
    }

    public void onPortChanged(Editable et) {
        view.getServerData().setUrl(et.toString());
    }
}
