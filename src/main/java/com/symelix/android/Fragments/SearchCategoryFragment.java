/*
 * Shows one search category's child items, plus an optional contact-us row, on a screen that draws
 * its own back button and title. newInstance packs the arguments into a Bundle. onActivityCreated
 * reads them back, picks the category by index and loads its image into the header icon. It then
 * adds the contact row when a contact model was passed, and adds one row per child item. Tapping a
 * child row sends an analytics event, saves the title as a recent search and opens the listing
 * screen in R.id.container. The call and chat icons track an event and open customer care or
 * support chat. Most helpers rely on the activity field captured in onCreate and onCreateView.
 */
package com.symelix.android.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;

import com.symelix.android.R;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.analytics.AnalyticsEvent;
import com.symelix.android.analytics.AnalyticsPage;
import com.symelix.android.analytics.AnalyticsTracker;
import com.symelix.android.analytics.TrackingEvent;
import com.symelix.android.mvvm.shaya.model.search.Category;
import com.symelix.android.mvvm.shaya.model.search.Item;
import com.symelix.android.mvvm.shaya.model.search.SearchWidgetModel;
import com.symelix.android.mvvm.util.NavigationUtils;
import com.symelix.android.mvvm.util.helpers.FreshchatHelper;
import com.symelix.android.mvvm.util.repos.AnalyticsRepository;
import com.symelix.android.mvvm.util.repos.SymelixRepository;

import java.util.HashMap;
import java.util.List;

public class SearchCategoryFragment extends BaseFragment {
    AppCompatImageView iconView;
    AppCompatImageView backButton;
    TextView titleView;
    LinearLayout categoriesLayout;
    LinearLayout contactLayout;
    /**
     * Host activity cached in onCreate and onCreateView; it is null before those callbacks run.
     */
    FragmentActivity activity;
    SearchWidgetModel categoryModel;
    SearchWidgetModel contactModel;
    /**
     * Cleared each time a category row is tapped.
     */
    protected String searchText = "";
    /**
     * Origin page passed to recordSearch; it is read from the arguments and defaults to empty.
     */
    String sourcePage = "";
    boolean fromShaya;
    /**
     * Assigned in onActivityCreated, before any row exists whose click could call saveRecentItem.
     */
    SymelixRepository recentRepository;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_category;
    }

    /**
     * The same drawable serves as placeholder and error image, so the icon shows its default while
     * loading and if the image fails to load.
     */
    private void loadImage(Item item, AppCompatImageView image, int placeholder) {
        com.bumptech.glide.Glide.with(activity)
                .load(item.getImg())
                .error(placeholder)
                .placeholder(placeholder)
                .into(image);
    }

    @Override
    protected String getTitle() {
        return null;
    }

    /**
     * Needs the inflated layout; the back button calls goBack, which hides the keyboard before
     * going back.
     */
    private void bindViews(View contentView) {
        iconView = contentView.findViewById(R.id.iv_icon);
        backButton = contentView.findViewById(R.id.iv_back);
        titleView = contentView.findViewById(R.id.tv_title);
        categoriesLayout = contentView.findViewById(R.id.ll_categories);
        contactLayout = contentView.findViewById(R.id.ll_contact);
        AppUtils.setDefaultTypeface(titleView);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
    }

    /**
     * The keys written here must match those read in onActivityCreated; pos indexes
     * categoryModel.getCategories().
     */
    public static SearchCategoryFragment newInstance(boolean isFromShaya, SearchWidgetModel category,SearchWidgetModel contactUs, int pos, String sourcePageForSearchFragment) {
        SearchCategoryFragment fragment = new SearchCategoryFragment();
        Bundle args = new Bundle();
        args.putBoolean("is_from_shaya", isFromShaya);
        args.putParcelable("category_item", category);
        args.putParcelable("contact_item", contactUs);
        args.putInt("category_item_pos", pos);
        args.putString("sourcePageForSearchFragment", sourcePageForSearchFragment);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Adds one row per item in list order, so an empty list adds no rows. Each click listener
     * captures its own loop item, then records the analytics event before navigating.
     */
    private void populateCategories(Category category) {
        List<Item> items = category.getItems();
        for (Item item : items) {
            // Inflates with attachToRoot false so the parent's layout params apply, then adds the
            // row explicitly below.
            View view = activity.getLayoutInflater().inflate(R.layout.item_search_category_content, categoriesLayout, false);
            TextView titleView = view.findViewById(R.id.tv_title);
            AppUtils.setDefaultTypeface(titleView);
            titleView.setText(item.getTitle());
            categoriesLayout.addView(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String title = item.getTitle();
                    recordSearch(title);
                    onCategoryClicked(item);
                }
            });
        }
    }

    /**
     * Builds the contact-us row from contactModel. Only items whose action page is "call" or
     * "chat" load an icon, and other values are skipped. When two items share an action page, the
     * later one loads last into the same view. The click listeners are set whether or not a
     * matching item was found.
     */
    private void populateContactUs() {
        View view = activity.getLayoutInflater().inflate(R.layout.item_search_contact_us, contactLayout, false);
        AppCompatImageView callView = view.findViewById(R.id.iv_call);
        AppCompatImageView chatView = view.findViewById(R.id.iv_chat);
        TextView headerTv = view.findViewById(R.id.tv_title);
        AppUtils.setDefaultTypeface(headerTv);
        headerTv.setText(contactModel.getWidgetTitle());
        for (Item contactItem : contactModel.getItems()) {
            switch (contactItem.getActionPage()) {
                case "call":
                    loadImage(contactItem, callView, R.drawable.ic_contact_us_call);
                    break;
                case "chat":
                    loadImage(contactItem, chatView, R.drawable.ic_contact_us_chat);
                    break;
            }
        }

        callView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCallClicked();
            }
        });
        chatView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChatClicked();
            }
        });
        contactLayout.addView(view);
    }

    public void goBack() {
        AppUtils.hideKeyboard(activity);
        getActivity().onBackPressed();
    }


    public void onCallClicked() {
        // Tracks the call tap with the "SW" event prefix before starting the customer-care call.
        AnalyticsTracker.trackEventWithPrefix(activity, new TrackingEvent(AnalyticsEvent.SEARCH_CALL_CLICK, null), "SW");
        AppUtils.callCustomerCare(getActivity());
    }

    /**
     * Saves the item's title to recent searches, then opens the listing screen with the item's
     * params and filter keys.
     */
    public void onCategoryClicked(Item item) {
        searchText = "";
        saveRecentItem(item);
        NavigationUtils.openListingFragment(activity.getSupportFragmentManager(), R.id.container, item.getTitle(), item.getParams(), item.getFilterKeys(), "", "all", null, false);

    }

    public void recordSearch(String title) {
        // Uses the mvvm AnalyticsTracker, not the analytics.AnalyticsTracker used by the call and
        // chat handlers; when getInstance returns null, no event is sent.
        com.symelix.android.mvvm.util.repos.AnalyticsTracker tracker = com.symelix.android.mvvm.util.repos.AnalyticsTracker.getInstance(getActivity().getApplicationContext());
        if (tracker != null) {
            tracker.sendSearchChildCategoryEvent(isFromShaya(),title, sourcePage);
        }
    }

    public void onChatClicked() {
        // Returns early, with neither the analytics event nor support chat, once the activity is
        // no longer alive.
        if (!AppUtils.isActivityAlive(activity)) return;
        AnalyticsTracker.trackEventWithPrefix(activity, new TrackingEvent(AnalyticsEvent.SEARCH_CHAT_CLICK, null), "SW");
        FreshchatHelper.INSTANCE.openSupport(activity);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        recentRepository = SymelixRepository.getInstance(getActivity().getApplicationContext());
        bindViews(getView());
        Bundle bundle = getArguments();
        // Bundle.getString returns null for an absent key, and newInstance does not put this one.
        String trasitionName = bundle.getString("transition_name");

        categoryModel = bundle.getParcelable("category_item");
        contactModel = bundle.getParcelable("contact_item");
        setFromShaya(bundle.getBoolean("is_from_shaya"));
        int position = bundle.getInt("category_item_pos");
        // The saved position must be a valid index into the category list, or get throws
        // IndexOutOfBoundsException.
        Category category = categoryModel.getCategories().get(position);
        sourcePage = bundle.getString("sourcePageForSearchFragment","");
        // Gives the header icon the transition name passed in, so a shared-element transition can
        // target it.
        iconView.setTransitionName(trasitionName);
        com.bumptech.glide.Glide.with(activity)
                .load(category.getImg())
                .error(R.drawable.ic_gradient_loading)
                .placeholder(R.drawable.ic_gradient_loading)
                .fitCenter()
                .into(iconView);
        // The contact row is only built when a contact model was passed in the arguments.
        if (contactModel != null) {
            populateContactUs();
        }
        populateCategories(category);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    // Toolbar actions that don't apply on this page are hidden.
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        MenuItem menuItem = menu.findItem(R.id.action_search);
        menuItem.setVisible(false);
        MenuItem menuItem1 = menu.findItem(R.id.action_wishlist);
        menuItem1.setVisible(false);
        MenuItem menuItem2 = menu.findItem(R.id.action_shipping);
        menuItem2.setVisible(false);
        MenuItem menuItem3 = menu.findItem(R.id.menu_item_dual_cart);
        menuItem3.setVisible(false);
        // The base class's own preparation runs after these items are hidden.
        super.onPrepareOptionsMenu(menu);
    }

    /**
     * Reports "Homepage" as the current page, with the currency key present and its value null.
     */
    protected HashMap<String, String> getScreenParams() {
        HashMap<String, String> screenParams = new HashMap<>();
        screenParams.put("CurrentPage", "Homepage");
        screenParams.put(activity.getResources().getString(R.string.segment_sitewide_currency_string), null);
        return screenParams;
    }

    /**
     * These hooks tell BaseFragment to hide the toolbar, search, cart, wishlist and bottom
     * navigation, because this screen uses its own back button and title view.
     */
    protected boolean isSearchVisible() {
        return false;
    }

    protected boolean isToolbarVisible() {
        return false;
    }

    protected boolean isCartVisible() {
        return false;
    }

    @Override
    protected int getMenuResId() {
        return R.menu.my;
    }

    protected String getSubtitle() {
        return null;
    }

    protected int getTitleResId() {
        return 0;
    }

    protected int getSubtitleResId() {
        return 0;
    }

    protected int getToolbarIconResId() {
        return 0;
    }

    protected boolean isWishlistVisible() {
        return false;
    }

    protected String getPageName() {
        return "searchCategoryPage";
    }

    protected AnalyticsPage getAnalyticsScreen() {
        return AnalyticsPage.searchCategoryPage;
    }

    protected boolean isBottomNavigationVisible() {
        return false;
    }

    public boolean isFromShaya() {
        return fromShaya;
    }

    /**
     * Only the item's title is stored as the recent search.
     */
    public void saveRecentItem(Item item) {
        recentRepository.addRecentSearch(item.getTitle());
    }

    public void setFromShaya(boolean fromShaya) {
        this.fromShaya = fromShaya;
    }
}
