/*
 * Renders the home page's top search bar as a list cell. It shows a hint field with a prefill, an
 * image-search button, and cart and chat buttons with badges, all over a theme background that
 * fades in as the list scrolls. Construction inflates the layout and builds the presenter.
 * postBindView wires the bus, scroll and UI handlers and applies the cell params; postUnBindView,
 * also reached from onDetachedFromWindow, removes them. Scroll position drives mAlpha, which
 * cross-fades the two layers of each icon and of the search container and picks the status bar
 * mode. Theme backgrounds load through Picasso with this view as the target, ending in
 * onBitmapLoaded or onBitmapFailed.
 */
package com.dalveren.app.ui.home.native_home.cell;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtefen.andriod.appkit.eventbus.EventHandlers;
import com.ixtefen.android.appkit.eventbus.EventHandler;
import com.ixtefen.android.appkit.tools.helper.DimensionHelper;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.data.store.ChatBadgeStore;
import com.dalveren.app.data.store.PersonalizedPrefillStore;
import com.dalveren.app.data.store.theme.ActionBarTheme;
import com.dalveren.app.data.viewmodel.MeCounter;
import com.dalveren.app.ColorRes;
import com.dalveren.app.DimenIds;
import com.dalveren.app.LayoutIds;
import com.dalveren.app.ResourceIds;
import com.dalveren.app.ViewIds;
import com.dalveren.app.tracking.trackingv3.PageTracker;
import com.dalveren.app.ui.home.native_home.HomeActivityHolder;
import com.dalveren.app.ui.home.native_home.comps.ComponentBinder;
import com.dalveren.app.ui.home.native_home.model.search.SearchPrefillManager;
import com.dalveren.app.ui.home.native_home.tracker.SearchBarTracker;
import com.dalveren.app.util.FeatureToggleManager;
import com.dalveren.app.util.theme.StatusBarStyler;
import com.dalveren.app.util.theme.ThemeDimensions;
import com.dalveren.design.badgeview.BadgeView;
import com.dalveren.leego.TangramEngine;
import com.dalveren.leego.eventbus.BusSupport;
import com.dalveren.leego.eventbus.Event;
import com.dalveren.leego.eventbus.EventHandlerWrapper;
import com.dalveren.leego.structure.BaseCell;
import com.dalveren.leego.structure.view.ITangramViewLifeCycle;
import com.dalveren.leego.util.ImageLoaderListener;
import com.dalveren.leego.util.TangramViewMetrics;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchBarCell extends FrameLayout implements ITangramViewLifeCycle, Target {
    final private static String TAG = "SearchBarCell";
    final public static String TYPE = "SearchBar";

    /**
     * Route opened from the hint when the cell gives no apprl; the feature toggle in
     * onBindSearchBar picks between this one and the next.
     */
    final private static String APPRL_SEARCH_BAR_HINT = "rn/PRE_SEARCH_PAGE";
    final private static String APPRL_SEARCH_BAR_HINT_NEW = "rn/@shopee-rn/search/PRE_SEARCH";
    /**
     * Fallback routes that getDefaultApprl returns when an action's JSON has no apprl; the three
     * action keys below name those JSON objects in the cell params.
     */
    final private static String APPRL_SEARCH_BAR_ACTION = "rn/CAMERA_PAGE?pageType=IMAGE_SEARCH&defaultFeature=IMAGE_SEARCH";
    final private static String APPRL_CHAT_BTN = "rn/CHAT_LIST";
    final private static String APPRL_CART_BTN = "rn/CART";
    private static final String ACTION_SEARCH_BAR_BTN = "actionBtn";
    private static final String ACTION_CHAT = "chat";
    private static final String ACTION_CART = "cart";

    //Status Observers
    private final MeCounter mMeCounter = ShopeeApplication.get().getComponent().meCounter();
    /**
     * These stores come from the application component in field initializers, which run before the
     * constructor body, so init() can already build the presenter and read the cart and unread
     * counts.
     */
    private final ChatBadgeStore mChatBadgeStore = ShopeeApplication.get().getComponent().chatBadgeStore();
    private final PersonalizedPrefillStore mSearchPrefillStore = ShopeeApplication.get().getComponent().searchPrefillStore();
    private FeatureToggleManager mFeatureToggleManager = ShopeeApplication.get().getComponent().featureToggleManager();
    /**
     * Bus wrapper that calls onHomeTabVisibilityChanged on this view by method name; it is
     * registered on bind and unregistered on unbind.
     */
    private EventHandlerWrapper homeTabVisibilityChangeListener;

    //Presenter
    private SearchPrefillManager mPresenter;

    //View
    private ViewGroup mRoot;
    private TextView mHintText;
    private BadgeView mCartBadgeView;
    private BadgeView mChatBadgeView;
    private ImageView mActionBtn;
    private ImageView mCartBtn;
    private ImageView mChatBtn;
    private ImageView mShopeePlaceholder;
    private ViewGroup mSearchBarContainer;

    //Data
    private BaseCell mCell;

    /**
     * Picks the status bar style in setupStatusBarColor. It starts true to match mAlpha 0 at the
     * top of the list, and the scroll listener changes it only at full opacity or full
     * transparency.
     */
    private boolean isDarkMode = true;

    public SearchBarCell(Context context) {
        this(context, null);
    }

    public SearchBarCell(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        homeTabVisibilityChangeListener = BusSupport.wrapEventHandler(
                "onHomeTabVisibilityChanged", null, this, "onHomeTabVisibilityChanged");
        init();
    }

    // Presenter and life cycle
    private void init() {
        mPresenter = new SearchPrefillManager(mSearchPrefillStore);

        // The bar is as tall as the status bar plus the search bar, so its background also fills
        // the area behind the status bar; for example, a 24px status bar and a 48px search bar
        // give 72px.
        int height = ThemeDimensions.getInstance().getStatusBarHeight(getContext())
            + getResources().getDimensionPixelOffset(DimenIds.search_bar_height);
        // Width is fixed to the screen width and height wraps, so the root's explicit height below
        // sets the cell's size.
        setLayoutParams(new FrameLayout.LayoutParams(TangramViewMetrics.screenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT));
        FrameLayout.inflate(getContext(), LayoutIds.search_bar_cell, this);
        mRoot = (ViewGroup) findViewById(ViewIds.search_bar_root);
        mRoot.getLayoutParams().height = height;

        initSearchBar();
        initCartButton();
        initChatButton();

        // This app-level handler is created here, registered in onAttachedToWindow and
        // released in onDetachedFromWindow.
        mEventHandler = EventHandlers.forSearchBarCell(this);
    }

    // View
    private void initSearchBar() {
        mHintText = (TextView) findViewById(ViewIds.search_bar_hint);
        mActionBtn = (ImageView) findViewById(ViewIds.search_bar_action_btn);
        mShopeePlaceholder = (ImageView) findViewById(ViewIds.search_bar_placeholder);
        mSearchBarContainer = (ViewGroup) findViewById(ViewIds.search_bar_container);
    }

    private void initCartButton() {
        mCartBtn = (ImageView) findViewById(ViewIds.cart_btn);
        mCartBadgeView = (BadgeView) findViewById(ViewIds.cart_badge);
        // Two mutated copies of the same icon: mutate() gives each copy its own state, so each
        // layer can take its own tint and alpha without touching the shared resource or the other
        // layer. updateTheme and the scroll listener cast this drawable back to LayerDrawable and
        // read layers 0 and 1.
        Drawable[] drawables = {
                getResources().getDrawable(ResourceIds.ic_cart).mutate(), getResources().getDrawable(ResourceIds.ic_cart).mutate()
        };
        LayerDrawable layerDrawable = new LayerDrawable(drawables);
        mCartBtn.setImageDrawable(layerDrawable);
        mCartBadgeView.applyDefaultStyle();
        // Seeds the badge with the count held now; onCartBadgeUpdate applies later values and also
        // realigns the badge.
        mCartBadgeView.setNumber(mMeCounter.getCartCount());
    }

    private void initChatButton() {
        mChatBtn = (ImageView) findViewById(ViewIds.chat_btn);
        mChatBadgeView = (BadgeView) findViewById(ViewIds.chat_badge);
        // Same two-layer setup as the cart button, for the same tint and fade handling.
        Drawable[] drawables = {
            getResources().getDrawable(ResourceIds.ic_chat).mutate(), getResources().getDrawable(ResourceIds.ic_chat).mutate()
        };
        LayerDrawable layerDrawable = new LayerDrawable(drawables);
        mChatBtn.setImageDrawable(layerDrawable);
        mChatBadgeView.applyDefaultStyle();
        mChatBadgeView.setNumber(mChatBadgeStore.getUnreadCount());
    }

    //cell life cycle
    @Override
    public void cellInited(BaseCell baseCell) {
        // Kept so onDetachedFromWindow can run postUnBindView for this cell if the view leaves the
        // window while still bound.
        this.mCell = baseCell;
    }

    @Override
    public void postBindView(BaseCell cell) {
        // The bus listener, UI handler and scroll listener added in this method are each removed
        // again in postUnBindView.
        cell.serviceManager.getService(BusSupport.class).register(homeTabVisibilityChangeListener);
        mEventHandler.registerUI();
        mPresenter.bind(cell);
        // The cell's service manager is the engine itself, which exposes the RecyclerView hosting
        // the cell.
        TangramEngine engine = (TangramEngine) cell.serviceManager;
        RecyclerView recyclerView = engine.getContentView();
        if (recyclerView != null) {
            // Starts mAlpha from the current scroll position so a rebound bar matches the list;
            // alpha reaches 255 once the offset is 1.5 times the root height. With a 100px root,
            // offset 75 gives 0.5 × 255 = 127 after truncation, and offset 150 or more gives 255.
            mAlpha = (int) (Math.min(1.0, recyclerView.computeVerticalScrollOffset() / (mRoot.getLayoutParams().height * 1.5)) * 255.0);
            recyclerView.addOnScrollListener(mOnScrollListener);
        }
        onBindSearchBar(cell);
        onBindActionBtn(mActionBtn, cell, ACTION_SEARCH_BAR_BTN);
        onBindActionBtn(mCartBtn, cell, ACTION_CART);
        onBindActionBtn(mChatBtn, cell, ACTION_CHAT);
        // Runs after mAlpha is set, so the theme pass uses the alpha for the current scroll
        // position.
        updateTheme();
    }

    @Override
    public void postUnBindView(BaseCell cell) {
        cell.serviceManager.getService(BusSupport.class).unregister(homeTabVisibilityChangeListener);
        mEventHandler.unregisterUI();
        TangramEngine engine = (TangramEngine) cell.serviceManager;
        RecyclerView recyclerView = engine.getContentView();
        if (recyclerView != null) {
            recyclerView.removeOnScrollListener(mOnScrollListener);
        }
    }

    // bind view logic
    private void onBindActionBtn(ImageView btn, BaseCell cell, String action) {
        // With no JSON object for this action, the button keeps its built-in icon and gets no
        // click listener.
        JSONObject jsonObject = cell.optJsonObjectParam(action);
        if (jsonObject == null) return;
        try {
            // getString throws when imgUrl is absent, which jumps to the catch and leaves the
            // button without a click listener; an empty value only skips the image load.
            String imgUrl = jsonObject.getString("imgUrl");
            if (!TextUtils.isEmpty(imgUrl)) {
                // The camera button takes the image as is. Cart and chat rebuild it as a two-layer
                // drawable because updateTheme and the scroll listener cast their drawables to
                // LayerDrawable.
                if (ACTION_SEARCH_BAR_BTN.equals(action)) {
                    cell.doLoadImageUrl(btn, imgUrl);
                } else {
                    cell.doLoadImageUrl(new ImageLoaderListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(Bitmap bitmap) {
                            // Two drawables over the same bitmap, so each can carry its own tint
                            // and alpha like the built-in icons.
                            Drawable layer1 = new BitmapDrawable(bitmap);
                            Drawable layer2 = new BitmapDrawable(bitmap);
                            LayerDrawable layerDrawable = new LayerDrawable(new Drawable[] {layer1, layer2});
                            int themeType = ShopeeApplication.get().getComponent().themeStore()
                                .getActionBarTheme().getThemeType();
                            // Tints with the current theme type and mAlpha, so the new icon
                            // matches the rest of the bar when it arrives.
                            updateLayerDrawableColor(layerDrawable, themeType);
                            btn.setImageDrawable(layerDrawable);
                        }

                        @Override
                        public void onFailure() {

                        }

                        @Override
                        public void onCancel() {
                        }

                        @Override
                        public void onProgressUpdate(float v) {
                        }
                    }, imgUrl);
                }
            }
            // Tracks the click by action when a tracker exists, then opens the JSON apprl or, if
            // that is empty, the action's default route.
            btn.setOnClickListener(v -> {
                PageTracker tracker = HomeActivityHolder.getBiTracker();
                switch (action) {
                    case ACTION_SEARCH_BAR_BTN :
                        if (tracker != null) {
                            SearchBarTracker.INSTANCE.trackCameraClick(tracker);
                        }
                        break;
                    case ACTION_CHAT:
                        if (tracker != null) {
                            SearchBarTracker.INSTANCE.trackChatClick(tracker);
                        }
                        break;
                    case ACTION_CART:
                        if (tracker != null) {
                            SearchBarTracker.INSTANCE.trackCartClick(tracker);
                        }
                        break;
                }

                String apprl = jsonObject.optString("apprl");
                if (TextUtils.isEmpty(apprl)) {
                    // getDefaultApprl returns an empty string for an unknown action, and the check
                    // below then opens nothing.
                    apprl = getDefaultApprl(action);
                }

                if (!TextUtils.isEmpty(apprl)) {
                    ComponentBinder.INSTANCE.openUrl(apprl);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void onBindSearchBar(BaseCell cell) {
        updateSearchBarHint();
        PageTracker tracker = HomeActivityHolder.getBiTracker();
        if (tracker != null) {
            // Reports an impression on each bind; onHomeTabVisibilityChanged reports again when
            // the tab becomes visible.
            SearchBarTracker.INSTANCE.trackSearchBarImpression(tracker, mPresenter.getProvider().getTrackingData());
        }

        try {
            //update search bar text color

            String textColor = cell.optStringParam("textColor");
            if (!TextUtils.isEmpty(textColor)) {
                // Color.parseColor throws on an unparseable string; the catch then leaves the hint
                // color unchanged.
                mHintText.setHintTextColor(Color.parseColor(textColor));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        mHintText.setOnClickListener(v -> {
            PageTracker clickTracker = HomeActivityHolder.getBiTracker();
            if (clickTracker != null) {
                SearchBarTracker.INSTANCE.trackSearchBarClick(clickTracker, mPresenter.getProvider().getTrackingData());
            }
            // A cell-level apprl wins; otherwise the feature toggle chooses between the two
            // built-in search routes.
            String apprl = cell.optStringParam("apprl");
            if (TextUtils.isEmpty(apprl)) {
                if (mFeatureToggleManager.isEnabled("906f3f6273ed68f74759ee71434aa8422e3e9f99463afd8fcb6141ee4a1e6ae7")) {
                    apprl = APPRL_SEARCH_BAR_HINT_NEW;
                } else {
                    apprl = APPRL_SEARCH_BAR_HINT;
                }
            }

            // The prefill data travels with the route, and the presenter is then told the prefill
            // was used.
            ComponentBinder.INSTANCE.openUrlWithData(apprl, mPresenter.getPrefillData());
            mPresenter.onPrefillUsed();
        });
    }

    /**
     * Besides the window-bound register and unregister, this handler's registerUI and unregisterUI
     * calls follow cell bind and unbind.
     */
    private EventHandler mEventHandler;

    // event listeners
    public void onCartBadgeUpdate(MeCounter meCounter) {
        // updateBadge skips a null badge view and realigns the badge for wide numbers.
        updateBadge(mCartBadgeView, meCounter.getCartCount());
    }

    public void onChatBadgeLoad(int total) {
        updateBadge(mChatBadgeView, total);
    }

    @Keep
    public void onHomeTabVisibilityChanged(Event event) {
        // Visibility arrives as the string "true"; any other value, including a missing one,
        // counts as hidden.
        if ("true".equals(event.args.get("visible"))) {
            updateSearchBarHint();
            PageTracker tracker = HomeActivityHolder.getBiTracker();
            if (tracker != null) {
                SearchBarTracker.INSTANCE.trackSearchBarImpression(tracker, mPresenter.getProvider().getTrackingData());
            }
            // Reapplies the status bar style from isDarkMode whenever the tab is shown again.
            setupStatusBarColor();
        } else {
            // Resets the tracker's impression state while the tab is hidden.
            SearchBarTracker.INSTANCE.resetImpression();
        }
    }

    public void onConfigureTheme(ActionBarTheme theme) {
        // The theme argument is ignored; updateTheme rereads the action bar theme from the theme
        // store.
        updateTheme();
    }

    // Util
    private void alignBadge(BadgeView badgeView, int badgeNumber) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) badgeView.getLayoutParams();
        // Badges over 99 get no right margin, leaving room for the wider text; 100 gives 0, while
        // 99 gives DEFAULT_SPACING. On API 17 and up the end margin is set to the same value, so
        // start/end-aware layouts agree.
        params.rightMargin = badgeNumber > 99 ? 0 : DimensionHelper.DEFAULT_SPACING;
        if (Build.VERSION.SDK_INT >= 17) {
            params.setMarginEnd(params.rightMargin);
        }
        badgeView.requestLayout();
    }

    private void updateBadge(BadgeView badgeView, int number) {
        if (badgeView != null) {
            badgeView.setNumber(number);
            alignBadge(badgeView, number);
        }
    }

    private String getDefaultApprl(String type) {
        // Unknown types fall through and return the empty string.
        String text = "";
        switch (type) {
            case ACTION_CART:
                text = APPRL_CART_BTN;
                break;
            case ACTION_CHAT:
                text = APPRL_CHAT_BTN;
                break;
            case ACTION_SEARCH_BAR_BTN:
                text = APPRL_SEARCH_BAR_ACTION;
                break;
        }
        return text;
    }

    // background image and theme update


    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), bitmap);
        // Bottom gravity keeps the image's lower edge on the bar's bottom, since the root also
        // spans the status bar area.
        bitmapDrawable.setGravity(Gravity.BOTTOM);
        mRoot.setBackground(bitmapDrawable);
        // A new BitmapDrawable is fully opaque, so the current scroll alpha must be applied here
        // or the background would show at full strength until the next scroll.
        updateBackgroundImageAlpha();
        updateTheme(ShopeeApplication.get().getComponent().themeStore()
            .getActionBarTheme().getThemeType());
    }

    @Override
    public void onBitmapFailed(Drawable drawable) {
        mRoot.setBackgroundResource(ResourceIds.search_bar_default_bg);
        updateBackgroundImageAlpha();
        // Falls back to the default background and theme type 0, which takes the tinted,
        // cross-fading icon branch.
        updateTheme(0);
    }

    @Override
    public void onPrepareLoad(Drawable drawable) {

    }

    private void updateTheme() {
        // With a background URL the image loads asynchronously, and onBitmapLoaded or
        // onBitmapFailed finish the theme pass. Without one, the default background is set and the
        // same steps run at once.
        if (!TextUtils.isEmpty(ShopeeApplication.get().getComponent().themeStore()
                .getActionBarTheme().getFullStandardBgUrl())) {
            RequestCreator request =
                Picasso.with(getContext()).load(ShopeeApplication.get().getComponent()
                        .themeStore().getActionBarTheme().getFullStandardBgUrl());
            // A target height of 0 lets Picasso scale the height to keep the image's aspect ratio
            // at the display width.
            request.resize(getResources()
                .getDisplayMetrics().widthPixels, 0);
            request.into(this);
        } else {
            mRoot.setBackgroundResource(ResourceIds.search_bar_default_bg);
            updateBackgroundImageAlpha();
            updateTheme(ShopeeApplication.get().getComponent().themeStore()
                    .getActionBarTheme().getThemeType());
        }
    }


    /**
     * Scroll-derived opacity, from 0 at the top of the list to 255 once the list has scrolled 1.5
     * bar heights. The background, the icon layers and the search container all share it.
     */
    private int mAlpha = 0;

    private void updateTheme(int themeType) {

        // Needs both buttons' drawables and the container background to be LayerDrawables with at
        // least two layers.
        updateLayerDrawableColor((LayerDrawable) mCartBtn.getDrawable(), themeType);
        updateLayerDrawableColor((LayerDrawable) mChatBtn.getDrawable(), themeType);
        // The container's layers follow mAlpha whatever the theme type.
        updateLayerDrawableAlpha((LayerDrawable) mSearchBarContainer.getBackground(), mAlpha);
    }

    private void updateBackgroundImageAlpha() {
        if (mRoot != null) {
            Drawable drawable = mRoot.getBackground();
            if (drawable != null) {
                drawable.setAlpha(mAlpha);
            }
        }

    }

    private void updateLayerDrawableColor(LayerDrawable layerDrawable, int themeType) {
        Drawable layer1 = layerDrawable.getDrawable(0);
        Drawable layer2 = layerDrawable.getDrawable(1);
        // Type 1 tints both layers white (-1 is opaque white as an ARGB int) and leaves their
        // alphas alone. Other types tint layer 0 white and layer 1 with action_icon_tint and
        // cross-fade them: mAlpha 0 shows only white, 255 only the tint, and 127 puts the tinted
        // layer at 127 over white at 128.
        if (themeType == 1) {
            layer2.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
            layer1.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
        } else {
            layer2.setColorFilter(getResources().getColor(ColorRes.action_icon_tint), PorterDuff.Mode.SRC_ATOP);
            layer2.setAlpha(mAlpha);
            layer1.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
            layer1.setAlpha(255 - mAlpha);
        }
    }

    private void updateLayerDrawableAlpha(LayerDrawable layerDrawable, int alpha) {
        Drawable layer1 = layerDrawable.getDrawable(0);
        Drawable layer2 = layerDrawable.getDrawable(1);
        // The two alphas always sum to 255, so the layers cross-fade.
        layer2.setAlpha(alpha);
        layer1.setAlpha(255 - alpha);
    }

    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            // Recomputed on every scroll with the same 1.5-bar-heights rule and applied to the
            // background whatever the theme type.
            mAlpha = (int) (Math.min(1.0, recyclerView.computeVerticalScrollOffset() / (getHeight() * 1.5)) * 255.0);
            updateBackgroundImageAlpha();
            // With theme type 1 the icons stay white and unfaded, and the status bar is not
            // restyled here.
            if (ShopeeApplication.get().getComponent().themeStore().getActionBarTheme().getThemeType() != 1) {
                updateLayerDrawableAlpha((LayerDrawable) mCartBtn.getDrawable(), mAlpha);
                updateLayerDrawableAlpha((LayerDrawable) mChatBtn.getDrawable(), mAlpha);
                updateLayerDrawableAlpha((LayerDrawable) mSearchBarContainer.getBackground(), mAlpha);
                // The flag changes only at the ends of the range and keeps its last value in
                // between, so the status bar switches style once a fade completes.
                if (mAlpha == 255) {
                    isDarkMode = false;
                } else if (mAlpha == 0) {
                    isDarkMode = true;
                }
                setupStatusBarColor();
            } else {
                isDarkMode = true;
            }
        }
    };

    private void updateSearchBarHint() {
        String hint = mPresenter.getHintText();
        // An empty prefill hint blanks the field and shows the placeholder image instead.
        if (!TextUtils.isEmpty(hint)) {
            mHintText.setHint(hint);
            mShopeePlaceholder.setVisibility(View.GONE);
        } else {
            mHintText.setHint("");
            mShopeePlaceholder.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        mEventHandler.register();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mEventHandler.unregister();
        // Unbinds a cell that is still bound, so its bus, UI and scroll listeners are removed with
        // the view; nulling mCell stops this from running twice.
        if (mCell != null) {
            postUnBindView(mCell);
            mCell = null;
        }
    }

    private void setupStatusBarColor() {
        // The holder's activity can be null, and the status bar is then left as it is.
        Activity activity = HomeActivityHolder.getActivity().getActivity();
        if (activity != null) {
            if (isDarkMode) {
                StatusBarStyler.applyDarkMode(activity);
            } else {
                StatusBarStyler.applyLightMode(activity);
            }
        }
    }
}
