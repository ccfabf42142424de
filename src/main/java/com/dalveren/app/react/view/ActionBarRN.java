/*
 * Builds a React Native page's navigation bar from a Navbar description. It fills three
 * containers: a left item, then a title or a search bar in the middle, then any right items. Every
 * clickable child carries its NavbarItem or SearchBar as its view tag. The single onClick reads
 * that tag and then goes back through the Activity, shows a dropdown menu, or forwards an event ID
 * to the ActionCallback. The container fields must be set before bindData runs, and bindData must
 * run before onBackPressed, which reads the left item it stores.
 */
package com.dalveren.app.react.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalveren.app.LayoutIds;
import com.dalveren.app.ViewIds;
import com.dalveren.app.react.protocol.NavMenuItem;
import com.dalveren.app.react.protocol.Navbar;
import com.dalveren.app.react.protocol.NavbarItem;
import com.dalveren.app.react.protocol.SearchBar;
import com.dalveren.app.ui.actionbar.DropdownPopup;
import com.dalveren.app.ui.search.SearchTagLayout;
import com.dalveren.app.ui.search.SearchTagLayoutInflated;
import com.dalveren.app.util.ListUtils;

import java.util.List;

/**
 * The ActionBarRN component for react native page
 */
public class ActionBarRN extends FrameLayout implements View.OnClickListener {

    /**
     * Receives the event ID or event name of the tapped item, search bar or dropdown entry.
     */
    public interface ActionCallback {
        void onAction(String actionKey);
    }


    public FrameLayout mLeftContainer;

    public FrameLayout mMainContainer;

    public LinearLayout mRightContainer;

    private ActionCallback mActionCallback;

    /**
     * Left item stored by the last bindData, with its defaults filled in; it stays null until
     * bindData has run.
     */
    private NavbarItem mLeftItem;


    public ActionBarRN(Context context) {
        super(context);
    }

    /**
     * Hook run once the containers have been looked up after inflation; it does nothing here.
     */
    public void onViewInit() {
    }

    public void bindData(Navbar data) {
        // Clearing all three containers first lets bindData be called again with a new Navbar
        // without the old views piling up.
        mLeftContainer.removeAllViews();
        mMainContainer.removeAllViews();
        mRightContainer.removeAllViews();

        mLeftItem = data.getLeftItem();
        if (mLeftItem == null) {
            mLeftItem = defaultBack();
        }

        // A left item without an icon gets the back icon, so addNavbarItem, which checks the icon
        // first, always renders the left slot as an icon.
        if (!mLeftItem.hasIcon()) {
            mLeftItem.setIcon("shopee://back");
        }

        // An empty or null event ID becomes "native_back", which onBackPressed and onClick treat
        // as the plain system back.
        if (TextUtils.isEmpty(mLeftItem.getEventID())) {
            mLeftItem.setEventID("native_back");
        }

        addNavbarItem(mLeftContainer, mLeftItem);

        SearchBar searchBar = data.getSearchBar();
        if (searchBar == null) {
            inflate(getContext(), LayoutIds.navbarTitle, mMainContainer);

            TextView title = (TextView) mMainContainer.findViewById(ViewIds.title);

            // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so a
            // malformed title colour makes bindData fail.
            if (!TextUtils.isEmpty(data.getTitleColor())) {
                title.setTextColor(Color.parseColor(data.getTitleColor()));
            }

            if (!TextUtils.isEmpty(data.getTitle())) {
                // The title is parsed as HTML, so simple markup such as bold tags is rendered
                // rather than shown as text.
                title.setText(Html.fromHtml(data.getTitle()));
            }

        } else {
            addSearchBar(mMainContainer, searchBar);
        }

        // right
        List<NavbarItem> rightItems = data.getRightItems();
        if (!ListUtils.isEmpty(rightItems)) {
            for (NavbarItem item : rightItems) {
                addNavbarItem(mRightContainer, item);
            }
        }

        // When transparent and the bar is still a direct child of a LinearLayout, it moves into
        // that layout's child at index 1, which must be a ViewGroup. The else branch moves it back
        // to index 0 of the outer LinearLayout. If the bar already sits where it is asked to be,
        // neither parent check matches and nothing moves.
        if (data.isTransparent()) {
            ViewGroup rootLayout = (ViewGroup) this.getParent();
            if (rootLayout instanceof LinearLayout) {
                ViewGroup firstChild = (ViewGroup) rootLayout.getChildAt(1);
                rootLayout.removeView(this);
                firstChild.addView(this);
            }
        } else {
            ViewGroup rootLayout = (ViewGroup) this.getParent();
            if (rootLayout instanceof FrameLayout) {
                LinearLayout realRootLayout = (LinearLayout) rootLayout.getParent();
                rootLayout.removeView(this);
                realRootLayout.addView(this, 0);
            }
        }
    }

    /**
     * Returns false for the default back event so the caller handles the back key as usual.
     * Otherwise it forwards the left item's event and returns true to consume the key. It
     * dereferences mLeftItem, so bindData must have run.
     */
    public boolean onBackPressed() {
        String eventId = mLeftItem.getEventID();

        if (eventId.equals("native_back")) {
            // back key default
            return false;
        } else {
            notifyAction(mLeftItem.getEventID());
            return true;
        }
    }

    /**
     * Icon takes priority over title, and an item with neither adds no view. The tag set here is
     * what onClick later dispatches on.
     */
    private void addNavbarItem(ViewGroup container, NavbarItem navbarItem) {
        if (navbarItem.hasIcon()) {
            ActionBarRNIconItem iconItem = ActionBarRNIconItem_.build(this.getContext());
            iconItem.bindData(navbarItem);
            iconItem.setTag(navbarItem);
            iconItem.setOnClickListener(this);

            container.addView(iconItem);
        } else if (navbarItem.hasTitle()) {
            ActionBarRNTextItem textItem = ActionBarRNTextItem_.build(this.getContext());
            textItem.bindData(navbarItem);
            textItem.setTag(navbarItem);
            textItem.setOnClickListener(this);
            // Text items wrap their width and fill the bar's height.
            container.addView(textItem, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * Tagging the search view with its SearchBar makes onClick forward the bar's event name when
     * it is tapped.
     */
    private void addSearchBar(ViewGroup container, SearchBar searchBar) {
        SearchTagLayout searchTagLayout = SearchTagLayoutInflated.build(getContext());
        searchTagLayout.setTag(searchBar);
        searchTagLayout.applyTheme(1);
        searchTagLayout.setTitle(searchBar.getText());
        searchTagLayout.setTitleColor(searchBar.getTextColor());
        searchTagLayout.setOnClickListener(this);
        container.addView(searchTagLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onClick(View view) {
        Object tag = view.getTag();

        // Views without a tag are ignored.
        if (tag == null) {
            return;
        }

        if (tag instanceof NavbarItem) {
            NavbarItem navbarItem = (NavbarItem) tag;

            // A null or "native_back" event ID calls the hosting Activity's back handling, which
            // needs the context to be an Activity. Any other ID opens the dropdown when the item
            // has a menu; otherwise it goes straight to the callback.
            if (navbarItem.getEventID() == null || navbarItem.getEventID().equals("native_back")) {
                // default
                ((Activity) getContext()).onBackPressed();
            } else {
                // notify event
                if (navbarItem.hasMenu()) {
                    showDropdown(view, navbarItem);
                } else {
                    notifyAction(navbarItem.getEventID());
                }
            }
        }

        // A tap on the search bar forwards its event name rather than an event ID.
        if (tag instanceof SearchBar) {
            SearchBar searchBar = (SearchBar) tag;
            notifyAction(searchBar.getEventName());
        }
    }

    /**
     * Uses the same icon and event ID that bindData fills into a partial left item.
     */
    private NavbarItem defaultBack() {
        return new NavbarItem.Builder().icon("shopee://back").eventID("native_back").build();
    }

    public void setActionCallback(ActionCallback callback) {
        mActionCallback = callback;
    }

    /**
     * With no callback registered, actions are dropped silently.
     */
    private void notifyAction(String action) {
        if (mActionCallback != null) {
            mActionCallback.onAction(action);
        }
    }

    /**
     * Each menu entry becomes a dropdown item with id 0, its title, and its event name as the tag.
     * The listener casts that tag back to String and forwards it. The menu list is iterated
     * directly, so it must not be null.
     */
    private void showDropdown(View itemView, NavbarItem navbarItem) {
        List<NavMenuItem> menuItems = navbarItem.getDropdownMenu();

        DropdownPopup.DropdownBuilder dropdownBuilder = new DropdownPopup.DropdownBuilder();

        for (NavMenuItem menuItem : menuItems) {
            dropdownBuilder.addItem(new DropdownPopup.DropdownItem(0, menuItem.getTitle(), menuItem.getEventName()));
        }
        dropdownBuilder.setCancelable(true);
        dropdownBuilder.setClickListener(new DropdownPopup.DropdownClickListener() {
            @Override
            public void onDropdownClick(int id, Object tag) {
                notifyAction((String) tag);
            }


        });

        DropdownPopup dropdownPopup = new DropdownPopup(getContext(), dropdownBuilder);
        dropdownPopup.show(itemView);
    }
}
