/*
 * Collects the app's module instances in a chained builder and copies a subset of them into an
 * SdkModules object. Callers set modules on ModulesBuilder, whose setters return the builder, and
 * then call build(), which passes the builder to the SdkModules constructor. The constructor reads
 * every builder field through the static getters but keeps only some of them. Afterwards the
 * instance getters return those copied references, with null for any module that was never set,
 * and sdkClient starts as a RefusingSdkClient whatever the builder holds.
 */
package com.dalveren.sdk.modules;

import androidx.annotation.NonNull;

import com.dalveren.addon.socialaccount.SocialAccountHandler;
import com.dalveren.sdk.modules.app.abtesting.AbTestingModule;
import com.dalveren.sdk.modules.app.application.ApplicationModule;
import com.dalveren.sdk.modules.app.contact.ContactService;
import com.dalveren.sdk.modules.app.datastore.DataStoreModule;
import com.dalveren.sdk.modules.app.featuretoggle.FeatureToggleModule;
import com.dalveren.sdk.modules.app.firebase.FirebaseModule;
import com.dalveren.sdk.modules.app.network.NetworkProvider;
import com.dalveren.sdk.modules.app.price.PriceService;
import com.dalveren.sdk.modules.app.react.ReactFactory;
import com.dalveren.sdk.modules.app.zenbedex.ZenbedexService;
import com.dalveren.sdk.modules.app.tracker.ShopeeTrackerModule;
import com.dalveren.sdk.modules.app.userinfo.UserSessionProvider;
import com.dalveren.sdk.modules.ui.dialog.DialogPresenter;
import com.dalveren.sdk.modules.ui.lifecycle.LifecycleModule;
import com.dalveren.sdk.modules.ui.login.LoginModule;
import com.dalveren.sdk.modules.ui.navigator.Navigator;
import com.dalveren.sdk.modules.ui.sharing.SharingModule;
import com.dalveren.social.instagram.InstagramClient;
import com.dalveren.social.twitter.TwitterClient;

public class SdkModules {

    public ApplicationModule applicationModule;
    public FeatureToggleModule featureToggleModule;
    public DialogPresenter dialogModule;
    public UserSessionProvider userInfoModule;
    public Navigator navigatorModule;
    public LifecycleModule lifecycleModule;
    public NetworkProvider networkModule;
    public ShopeeTrackerModule trackerModule;
    public ReactFactory reactModule;
    /**
     * Copied from the builder but has no getter here, so it is read through this public field.
     */
    public SocialAccountHandler socialAccountHandler;
    /**
     * Not taken from the builder, so every new instance holds a RefusingSdkClient until this
     * public field is reassigned.
     */
    public SdkClient sdkClient = new RefusingSdkClient();

    /**
     * Each getter returns the reference copied at construction, or null when the matching builder
     * field was unset.
     */
    public ApplicationModule getApplicationModule() { return applicationModule; }
    public FeatureToggleModule getFeatureToggleModule() { return featureToggleModule; }
    public DialogPresenter getDialogModule() { return dialogModule; }
    public UserSessionProvider getUserInfoModule() {
        return userInfoModule;
    }
    public LifecycleModule getLifecycleModule() {
        return lifecycleModule;
    }
    public Navigator getNavigatorModule() {
        return navigatorModule;
    }
    public NetworkProvider getNetworkModule() { return networkModule; }
    public ReactFactory getReactModule() { return reactModule; }
    public ShopeeTrackerModule getTrackerModule() {
        return trackerModule;
    }
    public SdkClient getSdkClient() {
        return sdkClient;
    }

    /**
     * Copies references from the builder once. Later changes to the builder do not reach this
     * instance. Only the modules assigned here are reachable from SdkModules. Login, sharing,
     * firebase, price, instagram, twitter, data store, A/B testing, zenbedex and contact are read
     * and then stay only on the builder. The read order has no effect, because every static getter
     * just returns a field.
     */
    public SdkModules(ModulesBuilder builder) {
        // The builder is dereferenced at once, so passing null throws NullPointerException before
        // any field is assigned.
        this.applicationModule = ModulesBuilder.getApplication(builder);
        ModulesBuilder.getLogin(builder);
        this.dialogModule = ModulesBuilder.getDialog(builder);
        ModulesBuilder.getSharing(builder);
        this.userInfoModule = ModulesBuilder.getUserInfo(builder);
        this.navigatorModule = ModulesBuilder.getNavigator(builder);
        this.lifecycleModule = ModulesBuilder.getLifecycle(builder);
        this.networkModule = ModulesBuilder.getNetwork(builder);
        ModulesBuilder.getFirebase(builder);
        this.trackerModule = ModulesBuilder.getTracker(builder);
        this.reactModule = ModulesBuilder.getReact(builder);
        ModulesBuilder.getPrice(builder);
        ModulesBuilder.getInstagram(builder);
        this.featureToggleModule = ModulesBuilder.getFeatureToggle(builder);
        ModulesBuilder.getTwitter(builder);
        ModulesBuilder.getDataStore(builder);
        this.socialAccountHandler = ModulesBuilder.getSocialAccount(builder);
        ModulesBuilder.getAbTesting(builder);
        ModulesBuilder.getZenbedex(builder);
        ModulesBuilder.getContact(builder);
    }

    /**
     * Holds one public field per module, twenty in all, each null until set. The setters store
     * their argument and return this, and the static getters are the form through which the
     * SdkModules constructor reads each field.
     */
    public static final class ModulesBuilder {
        /**
         * These fields can be set through the chained setters or by assigning them directly, since
         * they are public.
         */
        public FirebaseModule firebase;
        public InstagramClient instagram;
        public LifecycleModule lifecycle;
        public LoginModule login;
        public FeatureToggleModule featureToggle;
        public NetworkProvider network;
        public Navigator navigator;
        public PriceService price;
        public ReactFactory react;
        public ApplicationModule application;
        public DataStoreModule dataStore;
        public DialogPresenter dialog;
        public SharingModule sharing;
        public UserSessionProvider userInfo;
        public SocialAccountHandler socialAccount;
        /**
         * There is no setter for twitter or for contact, so these two are filled only by direct
         * field assignment.
         */
        public TwitterClient twitter;
        public AbTestingModule abTesting;
        public ZenbedexService zenbedex;
        public ContactService contact;
        public ShopeeTrackerModule tracker;

        /**
         * Returns this so calls can be chained, as in new
         * ModulesBuilder().setFirebase(f).setNetwork(n).build(). Calling the same setter again
         * overwrites the earlier value.
         */
        public ModulesBuilder setFirebase(FirebaseModule firebase) {
            this.firebase = firebase;
            return this;
        }

        /**
         * Takes the builder as an argument and returns the field unchanged. Passing a null builder
         * throws NullPointerException.
         */
        public static FirebaseModule getFirebase(ModulesBuilder builder) {
            return builder.firebase;
        }

        public @NonNull
        ModulesBuilder setInstagram(@NonNull InstagramClient instagram) {
            this.instagram = instagram;
            return this;
        }

        public static InstagramClient getInstagram(ModulesBuilder builder) {
            return builder.instagram;
        }

        /**
         * Copied into SdkModules.lifecycleModule and returned by getLifecycleModule.
         */
        public @NonNull
        ModulesBuilder setLifecycle(@NonNull LifecycleModule lifecycle) {
            this.lifecycle = lifecycle;
            return this;
        }

        public static LifecycleModule getLifecycle(ModulesBuilder builder) {
            return builder.lifecycle;
        }

        public @NonNull
        ModulesBuilder setLogin(@NonNull LoginModule login) {
            this.login = login;
            return this;
        }

        public static LoginModule getLogin(ModulesBuilder builder) {
            return builder.login;
        }

        public @NonNull
        ModulesBuilder setNavigator(@NonNull Navigator navigator) {
            this.navigator = navigator;
            return this;
        }

        public static Navigator getNavigator(ModulesBuilder builder) {
            return builder.navigator;
        }

        /**
         * Copied into SdkModules.networkModule and returned by getNetworkModule.
         */
        public @NonNull
        ModulesBuilder setNetwork(@NonNull NetworkProvider network) {
            this.network = network;
            return this;
        }

        public static NetworkProvider getNetwork(ModulesBuilder builder) {
            return builder.network;
        }

        public @NonNull
        ModulesBuilder setPrice(@NonNull PriceService price) {
            this.price = price;
            return this;
        }

        public static PriceService getPrice(ModulesBuilder builder) {
            return builder.price;
        }

        public @NonNull
        ModulesBuilder setReact(@NonNull ReactFactory react) {
            this.react = react;
            return this;
        }

        public static ReactFactory getReact(ModulesBuilder builder) {
            return builder.react;
        }

        public @NonNull
        ModulesBuilder setFeatureToggle(@NonNull FeatureToggleModule featureToggle) {
            this.featureToggle = featureToggle;
            return this;
        }

        public static FeatureToggleModule getFeatureToggle(ModulesBuilder builder) {
            return builder.featureToggle;
        }

        public @NonNull
        ModulesBuilder setApplication(@NonNull ApplicationModule application) {
            this.application = application;
            return this;
        }

        public static ApplicationModule getApplication(ModulesBuilder builder) {
            return builder.application;
        }

        public @NonNull
        ModulesBuilder setDataStore(@NonNull DataStoreModule dataStore) {
            this.dataStore = dataStore;
            return this;
        }

        public static DataStoreModule getDataStore(ModulesBuilder builder) {
            return builder.dataStore;
        }

        /**
         * The builder name dialog maps to dialogModule in SdkModules, in the same way that
         * userInfo maps to userInfoModule and navigator maps to navigatorModule.
         */
        public @NonNull
        ModulesBuilder setDialog(@NonNull DialogPresenter dialog) {
            this.dialog = dialog;
            return this;
        }

        public static DialogPresenter getDialog(ModulesBuilder builder) {
            return builder.dialog;
        }

        public ModulesBuilder setSharing(SharingModule sharing) {
            this.sharing = sharing;
            return this;
        }

        public static SharingModule getSharing(ModulesBuilder builder) {
            return builder.sharing;
        }

        public @NonNull
        ModulesBuilder setUserInfo(@NonNull UserSessionProvider userInfo) {
            this.userInfo = userInfo;
            return this;
        }

        public static UserSessionProvider getUserInfo(ModulesBuilder builder) {
            return builder.userInfo;
        }

        public @NonNull
        ModulesBuilder setSocialAccount(@NonNull SocialAccountHandler socialAccount) {
            this.socialAccount = socialAccount;
            return this;
        }

        public static SocialAccountHandler getSocialAccount(ModulesBuilder builder) {
            return builder.socialAccount;
        }

        /**
         * Only the parameter is annotated, not the return type, and the setter still returns this
         * for chaining.
         */
        public ModulesBuilder setAbTesting(@NonNull AbTestingModule abTesting) {
            this.abTesting = abTesting;
            return this;
        }

        public static AbTestingModule getAbTesting(ModulesBuilder builder) {
            return builder.abTesting;
        }

        public ModulesBuilder setZenbedex(@NonNull ZenbedexService zenbedex) {
            this.zenbedex = zenbedex;
            return this;
        }

        public static ZenbedexService getZenbedex(ModulesBuilder builder) {
            return builder.zenbedex;
        }

        public static ContactService getContact(ModulesBuilder builder) {
            return builder.contact;
        }

        /**
         * The tracker is copied into SdkModules.trackerModule and returned by getTrackerModule.
         */
        public ModulesBuilder setTracker(ShopeeTrackerModule tracker) {
            this.tracker = tracker;
            return this;
        }

        public static ShopeeTrackerModule getTracker(ModulesBuilder builder) {
            return builder.tracker;
        }

        public static TwitterClient getTwitter(ModulesBuilder builder) {
            return builder.twitter;
        }


        /**
         * Each call creates a new SdkModules without resetting the builder. Two builds from one
         * builder share the same module instances, and a field changed between builds affects only
         * the later one.
         */
        public @NonNull
        SdkModules build() {
            return new SdkModules(this);
        }
    }
}
