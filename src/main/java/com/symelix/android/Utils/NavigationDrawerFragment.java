/*
 * Builds and drives the side navigation drawer. It fills in a user section, contact shortcuts, a
 * locale row and a menu list, and turns taps on them into fragment transactions, activity launches
 * or external links, usually alongside an analytics event. The host wires it up by calling
 * setupDrawer with its DrawerLayout and Toolbar. It can also pass menu data through setMenuItems,
 * page context through setPageName and setCurrentFragmentName, and a BackPressListener through
 * setDrawerCallback. Menu data comes from a MenuModel, is filtered against allowedMenuKeys when
 * the locale is English, and is shown by MenuAdapter, whose callbacks return to onItemClick,
 * onItemClicked and onCategorySelected. The toolbar's animated hamburger/cross icon is kept in
 * currentToggleIcon and follows whether a fragment tagged menuFragment is visible.
 */
package com.symelix.android.Utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.Fragments.EarringsLandingPageFragment;
import com.symelix.android.Fragments.EncircleLandingPageFragment;
import com.symelix.android.Fragments.GoldExchangeLandingFragment;
import com.symelix.android.mvvm.listing.view.ListingFragment;
import com.symelix.android.Fragments.TwoDayDeliveryFragment;
import com.symelix.android.Interface.BackPressListener;
import com.symelix.android.Interface.RefreshListener;
import com.symelix.android.R;
import com.symelix.android.activity.CLBaseActivity;
import com.symelix.android.activity.MainActivity;
import com.symelix.android.activity.ShoppingCartActivity;
import com.symelix.android.adapter.MenuAdapter;
import com.symelix.android.adapter.MenuCategoryAdapter;
import com.symelix.android.adapter.MenuItemAdapter;
import com.symelix.android.analytics.AnalyticsEvent;
import com.symelix.android.analytics.AnalyticsPage;
import com.symelix.android.analytics.AnalyticsTracker;
import com.symelix.android.analytics.TrackingEvent;
import com.symelix.android.models.MenuModel.MenuCategoryItem;
import com.symelix.android.models.MenuModel.MenuItemModel;
import com.symelix.android.models.MenuModel.MenuModel;
import com.symelix.android.mvvm.loginFeature.model.apimodel.NavigationSource;
import com.symelix.android.mvvm.myAccount.view.fragments.MyAccountFragment;
import com.symelix.android.mvvm.myAccount.view.fragments.MyOrdersContainerFragment;
import com.symelix.android.mvvm.sidemenu.model.LocaleItemModel;
import com.symelix.android.mvvm.util.CommonUtility;
import com.symelix.android.mvvm.util.helpers.AppPreferences;
import com.symelix.android.mvvm.util.helpers.FreshchatHelper;
import com.symelix.android.mvvm.util.helpers.UserPreferences;
import com.symelix.android.mvvm.util.repos.SymelixRepository;
import com.symelix.android.mvvm.occasions.view.OccasionsFragment;
import com.symelix.android.mvvm.pop.view.fragment.PopContainerFragment;
import com.symelix.android.mvvm.gifting.view.GiftLandingFragment;
import com.symelix.android.mvvm.sidemenu.view.LocaleSelectionFragment;
import com.symelix.android.mvvm.emi.view.fragments.landing.EmiLandingFragment;
import com.symelix.android.mvvm.tah.landing.view.fragments.LandingFragment;
import com.symelix.android.mvvm.visitourstorepage.view.fragments.VisitOurStoreMainFragment;
import com.symelix.android.mvvm.rewardzLanding.view.RewardzLandingFragment;
import com.symelix.android.mvvm.collectionlandingpage.view.fragments.CollectionLandingFragment;
import com.symelix.android.mvvm.privacypolicypage.view.fragments.PrivacyPolicyFragment;
import com.symelix.android.mvvm.storepickup.view.fragments.StorePickupLandingFragment;
import com.symelix.android.mvvm.shaya.view.fragments.ShayaLandingFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Objects;

import retrofit2.Response;

public class NavigationDrawerFragment extends Fragment implements View.OnClickListener,
        MenuAdapter.ItemClickListener, MenuItemAdapter.OnMenuItemClickListener, MenuCategoryAdapter.OnCategorySelectListener {


    /**
     * Page types the drawer may show, used only when the app locale is English. filterMenuItems
     * drops any item whose page type is not listed here. A key listed here still needs a matching
     * case in onItemClick to do anything when tapped: "listing" has no case there, so tapping it
     * only runs the shared pre-step. The list is public, static and mutable, so a change from
     * elsewhere affects every instance.
     */
    public static final ArrayList<String> allowedMenuKeys = new ArrayList<>(
            Arrays.asList(
                    "listing",
                    "tah",
                    "emi",
                    "earrings",
                    "track_order",  // track order menu
                    "gifts",
                    "store",
                    "two_days_delivery",
                    "customization",  // customization menu
                    "oldgoldexhange", // Old gold Exchange menu
                    "collection_landing",
                    "privacy_policy",
                    "encircle",
                    "shaya",
                    "xCLusive",
                    "store_pickup",
                    "occasions",
                    "cl_pop",
                    "cl_glitter"
            )
    );
    private final ArrayList<Object> objectList = new ArrayList<>();
    /**
     * Name of the screen currently shown, set by the host through setCurrentFragmentName and
     * overwritten by openMyAccount. The open* methods compare it so that tapping the entry for the
     * page already on screen only closes the drawer.
     */
    String currentFragmentName;
    /**
     * Captured in onCreate. Tracking and navigation code that reads this field therefore needs
     * onCreate to have run first.
     */
    FragmentActivity hostActivity;
    /**
     * Raw page name from the host. getPageName maps it to the short label sent with analytics
     * events.
     */
    String pageName;
    private ImageView userImage, settingsImage, localeFlagImage;
    private TextView userNameText, localeText;
    private LinearLayout guestUserLayout;
    private LinearLayout whatsappLayout;
    /**
     * Source of the menu items and locale entries. It is loaded from AppUtils.getMenuModel in
     * onCreateView, and updateLocale loads it again lazily if it is still null.
     */
    private MenuModel menuModel;
    /**
     * Items shown by menuAdapter. filterMenuItems mutates this list in place, so any other holder
     * of the same list sees the removals.
     */
    private ArrayList<MenuItemModel> menuItems;
    private RecyclerView menuRecyclerView;
    private MenuAdapter menuAdapter;
    private RelativeLayout userSection;
    private DrawerLayout drawerLayout;
    private androidx.appcompat.app.ActionBarDrawerToggle drawerToggle;
    private Drawable crossToHamIcon;
    private Drawable hamToCrossIcon;
    /**
     * Always one of the two animated drawables, or null before setupDrawer or updateToggleIcon
     * assigns it. updateToggleIcon compares it by reference to tell which animation ran last.
     */
    Drawable currentToggleIcon;
    SymelixRepository repository;
    /**
     * Notified through onPreviousStep before each drawer click or menu tap is handled, so the host
     * can react before navigation starts.
     */
    private BackPressListener drawerCallback;
    /**
     * Opens the login screen over the current content and tags it with the NavigationDrawer
     * source. The host must be MainActivity or ShoppingCartActivity, because any other activity
     * reaches the ShoppingCartActivity cast and throws ClassCastException.
     */
    private void openLoginPage() {
        FragmentActivity activity = getActivity();
        if (!AppUtils.isActivityAlive(activity)) return;

        // Clears the profile-completion flag in the shared preferences before the login flow
        // starts from the drawer.
        activity.getSharedPreferences("SymelixPrefs", Context.MODE_PRIVATE).edit().putBoolean("showProfileCompletionPage", false).apply();

        Fragment loginFragment;

        if (activity instanceof MainActivity mainActivity) {
            loginFragment = mainActivity.createLoginFragment();
        } else {
            loginFragment = ((ShoppingCartActivity) activity).createLoginFragment();
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("source", NavigationSource.NavigationDrawer.INSTANCE);
        loginFragment.setArguments(bundle);

        // The fragment is added rather than replaced, so the page underneath stays in place when
        // login is dismissed.
        AppUtils.addFragmentWithName(activity, R.id.container, loginFragment, R.anim.slide_in_right, R.anim.slide_out_left, 0, 0, null, true);
        closeDrawer();
        trackLoginClick("Login");
    }
    private void openWhatsapp() {
        trackWhatsappClick("Whatsapp");
        AppUtils.openHelpLink(getActivity());
    }
    /**
     * Binds every drawer view and routes all of their clicks to onClick. At first creation
     * menuItems may still be null here, because onCreateView only loads the menu model after this
     * call. The adapter is then filled later through refreshMenuItems.
     */
    private void initViews(View rootView) {
        whatsappLayout = rootView.findViewById(R.id.lyt_whatsapp);

        // user section
        userImage = rootView.findViewById(R.id.img_user);
        settingsImage = rootView.findViewById(R.id.img_settings);
        localeFlagImage = rootView.findViewById(R.id.img_locale_flag);
        localeText = rootView.findViewById(R.id.tv_locale);
        userSection = rootView.findViewById(R.id.lyt_user_section);
        userNameText = rootView.findViewById(R.id.text_user_name);
        guestUserLayout = rootView.findViewById(R.id.lyt_guest_user);
        // menu items  *  menu adapters and  recyclerview
        menuRecyclerView = rootView.findViewById(R.id.menu_type_list);
        // Scrolling is turned off on the list itself so that it scrolls together with the rest of
        // the drawer.
        menuRecyclerView.setNestedScrollingEnabled(false);
        menuRecyclerView.setLayoutManager(new LinearLayoutManager(hostActivity));
        filterMenuItems(menuItems);
        menuAdapter = new MenuAdapter(hostActivity, menuItems, this, this);
        menuRecyclerView.setAdapter(menuAdapter);
        TextView guestUserText = rootView.findViewById(R.id.txt_guest_user);
        AppUtils.setLightTypeface(guestUserText);
        AppUtils.setDefaultTypeface((TextView) rootView.findViewById(R.id.txt_login));
        // setting onclick
        settingsImage.setOnClickListener(this);
        userSection.setOnClickListener(this);
        guestUserLayout.setOnClickListener(this);
        // chat
        rootView.findViewById(R.id.lyt_chat).setOnClickListener(this);
        // call
        rootView.findViewById(R.id.lyt_call).setOnClickListener(this);
        // Locale
        rootView.findViewById(R.id.lyt_locale).setOnClickListener(this);

        // Runs after whatsappLayout is bound, because updateWhatsappVisibility dereferences it.
        updateWhatsappVisibility();

        whatsappLayout.setOnClickListener(this);
    }
    /**
     * Keeps the toolbar icon in step with the menu overlay. If the menuFragment is visible and the
     * hamburger animation ran last, it animates to a cross. If the overlay is hidden and the cross
     * animation ran last, it animates back. When currentToggleIcon already matches, or is null,
     * nothing happens, which keeps repeated calls from replaying the animation.
     */
    private void updateToggleIcon() {
        Fragment menuFrag = null;
        if (getActivity() != null) {
            getActivity().getSupportFragmentManager();
            menuFrag = getActivity().getSupportFragmentManager().findFragmentByTag("menuFragment");
        }
        if (menuFrag != null && menuFrag.isVisible()) {
            if (currentToggleIcon == crossToHamIcon) {
                animateToCrossIcon();
            }
        } else {
            if (currentToggleIcon == hamToCrossIcon) {
                animateToMenuIcon();
            }
        }
    }
    /**
     * Reads the fragment in R.id.fragment_container to decide the SW_PageType property. If that
     * fragment is already MyAccountFragment, it only closes the drawer. String.valueOf turns a
     * missing fragment into the text "null", so later comparisons fail instead of throwing. This
     * also overwrites the shared currentFragmentName field.
     */
    private void openMyAccount() {
        FragmentActivity activity = getActivity();
        if (!AppUtils.isActivityAlive(activity)) return;

        Fragment currentFragment = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        currentFragmentName = String.valueOf(currentFragment == null ? null : currentFragment.getClass().getSimpleName());
        if (currentFragmentName.equalsIgnoreCase("MyAccountFragment")) {
            closeDrawer();
            return;
        }
        closeDrawer();
        Fragment myAccountFragment = new MyAccountFragment();
        HashMap<String, Object> map = new HashMap<>();
        // For example, HomePageFragment on screen sends SW_PageType=HomePage with the click event.
        // A fragment class not named here sends an empty map.
        if (currentFragmentName != null && currentFragmentName.equalsIgnoreCase("HomePageFragment")) {
            map.put("SW_PageType", "HomePage");
        } else if (currentFragmentName != null && currentFragmentName.equalsIgnoreCase("ListingPageFragment")) {
            map.put("SW_PageType", "ListingPage");
        } else if (currentFragmentName != null && currentFragmentName.equalsIgnoreCase("ProductDetailFragment")) {
            map.put("SW_PageType", "ProductDetailPage");
        } else if (currentFragmentName != null && currentFragmentName.equalsIgnoreCase("MyAccountFragment")) {
            map.put("SW_PageType", "MyAccountsPage");
        }
        AnalyticsTracker.trackEventWithProperties(activity, new TrackingEvent(AnalyticsEvent.CLICK_MY_ACCOUNTS, map), "SW", getPageName());
        AppUtils.replaceFragmentWithTransition(activity, R.id.container, myAccountFragment, R.anim.slide_in_right, R.anim.slide_out_left, 0, 0, null);
        trackLoginClick("Login");
    }
    private void openLink(String url) {
        if (!AppUtils.isValidUrl(url)) return;
        AppUtils.openInChrome(getActivity(), url);
    }
    /**
     * Removes, in place, every item whose page type is not in allowedMenuKeys, but only when the
     * locale is English. In any other locale the list is left untouched. The index is stepped back
     * after each removal so the element that moved into that slot is checked too. For example,
     * with [listing, foo, tah], removing foo at i=1 resets i to 0, the loop increments it to 1,
     * and tah is checked. Running it twice gives the same result, so repeated calls from
     * onCreateView and setMenuItems are harmless.
     */
    private void filterMenuItems(ArrayList<MenuItemModel> menuItems) {
        if (menuItems == null) return;
        for (int i = 0; i < menuItems.size(); i++) {
            if (AppUtils.isEnglishLocale(hostActivity) && !allowedMenuKeys.contains(menuItems.get(i).getPageType())) {
                menuItems.remove(i);
                --i;
            }
        }
    }

    /**
     * Sends SW_CLICK_MENU with a login type and a platform. An auth token of "0" counts as a guest
     * and anything else as registered. Tablets report platformAndroid and other devices
     * platformName. The chat, login, menu-item and WhatsApp trackers below build the same map and
     * differ only in the key that carries the action, such as SW_MenuCall here.
     */
    private void trackCallClick(String action) {
        hostActivity.getSharedPreferences("SymelixPrefs", Context.MODE_PRIVATE);
        String id = UserPreferences.Companion.getInstance().getAuthToken();
        HashMap<String, String> map = new HashMap<>();
        if (id.equalsIgnoreCase("0")) {
            map.put("SW_Login", AppConstants.UserType.guestUserType);
        } else {
            map.put("SW_Login", AppConstants.UserType.registeredUserType);
        }
        if (AppUtils.isTablet(hostActivity)) {
            map.put("SW_Platform", AppConstants.UserType.platformAndroid);
        } else {
            map.put("SW_Platform", AppConstants.UserType.platformName);
        }
        map.put("SW_MenuCall", action);
        AppUtils.trackEvent(hostActivity, AnalyticsEvent.SW_CLICK_MENU.getEventName(), map, null, null, null, getPageName());
    }

    private void trackChatClick(String action) {
        hostActivity.getSharedPreferences("SymelixPrefs", Context.MODE_PRIVATE);
        String id = UserPreferences.Companion.getInstance().getAuthToken();
        HashMap<String, String> map = new HashMap<>();
        if (id.equalsIgnoreCase("0")) {
            map.put("SW_Login", AppConstants.UserType.guestUserType);
        } else {
            map.put("SW_Login", AppConstants.UserType.registeredUserType);
        }
        if (AppUtils.isTablet(hostActivity)) {
            map.put("SW_Platform", AppConstants.UserType.platformAndroid);
        } else {
            map.put("SW_Platform", AppConstants.UserType.platformName);
        }
        map.put("SW_MenuChat", action);
        AppUtils.trackEvent(hostActivity, AnalyticsEvent.SW_CLICK_MENU.getEventName(), map, null, null, null, getPageName());
    }

    private void trackLoginClick(String action) {
        hostActivity.getSharedPreferences("SymelixPrefs", Context.MODE_PRIVATE);
        String id = UserPreferences.Companion.getInstance().getAuthToken();
        HashMap<String, String> map = new HashMap<>();
        if (id.equalsIgnoreCase("0")) {
            map.put("SW_Login", AppConstants.UserType.guestUserType);
        } else {
            map.put("SW_Login", AppConstants.UserType.registeredUserType);
        }
        if (AppUtils.isTablet(hostActivity)) {
            map.put("SW_Platform", AppConstants.UserType.platformAndroid);
        } else {
            map.put("SW_Platform", AppConstants.UserType.platformName);
        }
        map.put("SW_MenuLogin", action);
        AppUtils.trackEvent(hostActivity, AnalyticsEvent.SW_CLICK_MENU.getEventName(), map, null, null, null, getPageName());
    }

    private void trackMenuItemClick(String action) {
        String id = UserPreferences.Companion.getInstance().getAuthToken();
        HashMap<String, String> map = new HashMap<>();
        if (id.equalsIgnoreCase("0")) {
            map.put("SW_Login", AppConstants.UserType.guestUserType);
        } else {
            map.put("SW_Login", AppConstants.UserType.registeredUserType);
        }
        if (AppUtils.isTablet(hostActivity)) {
            map.put("SW_Platform", AppConstants.UserType.platformAndroid);
        } else {
            map.put("SW_Platform", AppConstants.UserType.platformName);
        }
        map.put("SW_MenuItem", action);
        AppUtils.trackEvent(hostActivity, AnalyticsEvent.SW_CLICK_MENU.getEventName(), map, null, null, null, getPageName());
    }

    private void trackWhatsappClick(String action) {
        hostActivity.getSharedPreferences("SymelixPrefs", Context.MODE_PRIVATE);
        String id = UserPreferences.Companion.getInstance().getAuthToken();
        HashMap<String, String> map = new HashMap<>();
        if (id.equalsIgnoreCase("0")) {
            map.put("SW_Login", AppConstants.UserType.guestUserType);
        } else {
            map.put("SW_Login", AppConstants.UserType.registeredUserType);
        }
        if (AppUtils.isTablet(hostActivity)) {
            map.put("SW_Platform", AppConstants.UserType.platformAndroid);
        } else {
            map.put("SW_Platform", AppConstants.UserType.platformName);
        }
        map.put("SW_MenuWhatsapp", action);
        AppUtils.trackEvent(hostActivity, AnalyticsEvent.SW_CLICK_MENU.getEventName(), map, null, null, null, getPageName());
    }
    /**
     * Passes the current page label to the adapter before sending the hamburger-open event, so
     * events the adapter fires later carry the same page name.
     */
    private void trackHamburgerClick() {
        menuAdapter.setScreenName(getPageName());
        HashMap<String, Object> map = new HashMap<>();
        map.put("Page Name", getPageName());
        AnalyticsTracker.trackEventWithProperties(hostActivity,
                new TrackingEvent(AnalyticsEvent.SW_CLICK_HAMBURGER_MENU, map), "SW", getPageName());
    }
    /**
     * Sets the cross-to-hamburger drawable as the indicator and then starts it, so the visible
     * icon and currentToggleIcon never disagree. The null check skips the animation when no
     * drawable was loaded.
     */
    private void animateToMenuIcon() {
        currentToggleIcon = crossToHamIcon;
        drawerToggle.setHomeAsUpIndicator(crossToHamIcon);
        AnimatedVectorDrawable animatedIcon = (AnimatedVectorDrawable) currentToggleIcon;
        if (animatedIcon != null) animatedIcon.start();
    }
    private void animateToCrossIcon() {
        currentToggleIcon = hamToCrossIcon;
        drawerToggle.setHomeAsUpIndicator(hamToCrossIcon);
        AnimatedVectorDrawable animatedIcon = (AnimatedVectorDrawable) currentToggleIcon;
        if (animatedIcon != null) animatedIcon.start();
    }
    // changing locale and calling the update cart api
    private void syncCartLocal(String cartId, String locale) {
        ApiRequests.fetchCartItem(new ApiRequests.ResponseCallback() {
            @Override
            public void onFailure(Throwable throwable) {
                CommonUtility.ignoreTrackingEventAlt("Sam_ProductDetails--->", "onFailure of Update Cart Local");
            }

            @Override
            public void onError(Response response, retrofit2.Call call) {
                CommonUtility.ignoreTrackingEventAlt("Sam_ProductDetails--->", "onFail of Update Cart Local");
            }

            @Override
            public void onSuccess(Response response) {
                CommonUtility.ignoreTrackingEventAlt("Sam_ProductDetails--->", "onSuccess of Update Cart Local");
            }
        }, cartId, locale);
    }

    /**
     * Pushes the current menu list into the adapter. It does nothing for a null or empty list, or
     * when the activity is gone.
     */
    private void refreshMenuItems() {
        FragmentActivity activity = getActivity();
        if (menuItems == null || menuItems.size() == 0) return;
        if (AppUtils.isActivityAlive(activity)) {
            menuAdapter.setItems(menuItems);
        }
    }

    // updating the current locale
    private void updateLocale() {
        if (menuModel == null) {
            CommonUtility.ignoreTrackingEventAlt("LocaleCheck", "Menu Model is null");
            // Lazy reload for calls such as setMenuItems that can arrive before onCreateView
            // stored the model. If the model is still null, the locale row keeps its previous
            // content.
            menuModel = AppUtils.getMenuModel(getActivity().getApplication());
            if (menuModel == null) return;
        }
        String currentLocale = AppUtils.getLocale(getContext());
        LocaleItemModel localeItem = menuModel.getLocaleItem(currentLocale);
        CommonUtility.ignoreTrackingEventAlt("LocaleCheck", "LocaleItemModel is not null");

        if (localeItem != null) {
            hostActivity.getSharedPreferences("SymelixPrefs", Context.MODE_PRIVATE);
            String cartId = UserPreferences.Companion.getInstance().getCartId();
            if (cartId != null && !currentLocale.equalsIgnoreCase(localeItem.getLocale())) {
                syncCartLocal(cartId, localeItem.getLocale());
            }
            CommonUtility.ignoreTrackingEventAlt("LocaleCheck", "LocaleItemModel is not null");
            // Clearing the image first stops the previous flag from showing while the new one
            // loads.
            localeFlagImage.setImageDrawable(null);
            AppUtils.loadImage(localeFlagImage, localeItem.getFlag(), false);
            localeText.setText(localeItem.getShortName());
            AppUtils.saveCountryId(getContext(), localeItem.getCountryId());
            AppUtils.saveLocale(getContext(), localeItem.getLocale());
            AppUtils.saveSelectedCountryName(getContext(), localeItem.getCountryName());
            AppUtils.saveCurrency(getContext(), localeItem.getShortName());
        }
    }

    /**
     * Order matters only loosely: the user section does not depend on menu data, while
     * updateLocale may reload menuModel itself.
     */
    private void refreshDrawerContent() {
        updateUserSection();
        refreshMenuItems();
        updateLocale();
    }
    /**
     * Customization opens in a new MainActivity instance, passing the landing page as an intent
     * extra, instead of replacing a fragment in this activity.
     */
    private void openCustomization() {
        if (!AppUtils.isActivityAlive(hostActivity)) return;
        if (currentFragmentName != null && currentFragmentName.equalsIgnoreCase("CustomizationLandingPageFragment")) {
            closeDrawer();
            return;
        }
        Intent customizeIntent = new Intent(hostActivity, MainActivity.class);
        customizeIntent.putExtra("landingPageType", "CustomizationLandingPageFragment");
        hostActivity.startActivity(customizeIntent);
        hostActivity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        trackMenuItemClick("Customization");
        closeDrawer();
    }

    /**
     * Opens a listing page filtered by the tapped category's options. The options are copied into
     * a fresh HashMap before being put in the Bundle as a Serializable. A null itemOptions throws
     * NullPointerException in putAll.
     */
    private void openOptionsPage(String title, HashMap<String, String> itemOptions) {
        FragmentActivity activity = getActivity();
        if (!AppUtils.isActivityAlive(activity)) return;
        // passing the options and title to the listing page
        Fragment listFragment = new ListingFragment();
        Bundle fragBundle = new Bundle();
        HashMap<String, String> map = new HashMap<>();
        map.putAll(itemOptions);
        fragBundle.putSerializable("options", map);
        fragBundle.putString("screen_title", title);
        fragBundle.putBoolean("isFromDeepLink", false);
        listFragment.setArguments(fragBundle);
        // adding the fragment to container
        AppUtils.replaceFragmentWithTransition(activity, R.id.container, listFragment, R.anim.slide_in_right, R.anim.slide_out_left, 0, 0, null);

        closeDrawer();
    }

    private void openOldGoldExchange() {
        if (!AppUtils.isActivityAlive(hostActivity)) return;
        if (currentFragmentName != null && currentFragmentName.equalsIgnoreCase("oldgoldexchange")) {
            closeDrawer();
            return;
        }
        Fragment oldGoldExchangeFragment = new GoldExchangeLandingFragment();
        AppUtils.replaceFragmentWithTransition(hostActivity, R.id.container, oldGoldExchangeFragment, R.anim.slide_in_right, R.anim.slide_out_left, 0, 0, null);
        closeDrawer();
        trackMenuItemClick("Old Gold Exchange");
    }
    /**
     * Guests (login status zero) are sent to a new MainActivity on the login/sign-up tabs, with
     * myOrdersFragment as the page to open after login. Signed-in users get
     * MyOrdersContainerFragment directly, tagged "MyOrderFragment" and given enter, exit and pop
     * animators.
     */
    private void openTrackOrder() {
        if (!AppUtils.isActivityAlive(hostActivity)) return;
        if (currentFragmentName != null && (currentFragmentName.equalsIgnoreCase("TrackOrderSubmitFragment") || currentFragmentName.equalsIgnoreCase("MyOrderFragment"))) {
            closeDrawer();
            return;
        }
        if (AppUtils.isLoginStatusZero()) {
            Intent trackOrderIntent = new Intent(hostActivity, MainActivity.class);
            trackOrderIntent.putExtra("landingPageType", "iLoginSignUpTabsFragment");
            trackOrderIntent.putExtra("targetPage", "myOrdersFragment");
            hostActivity.startActivity(trackOrderIntent);
            hostActivity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        } else {
            Fragment trackOrderFragment = new MyOrdersContainerFragment();
            AppUtils.replaceFragmentWithTransition(hostActivity, R.id.container, trackOrderFragment, R.animator.slide_in_right, R.animator.slide_out_left, R.animator.slide_in_left, R.animator.slide_out_right, "MyOrderFragment");
        }
        closeDrawer();
    }
    private void openTwoDayDelivery() {
        if (!AppUtils.isActivityAlive(hostActivity)) return;
        if (currentFragmentName != null && currentFragmentName.equalsIgnoreCase("TwoDayDeliveryFragment")) {
            closeDrawer();
            return;
        }
        Fragment twoDayFragment = new TwoDayDeliveryFragment();
        AppUtils.replaceFragmentWithTransition(hostActivity, R.id.container, twoDayFragment, R.anim.slide_in_right, R.anim.slide_out_left, 0, 0, null);
        trackMenuItemClick("48 Hours Delivery");
        closeDrawer();
    }
    /**
     * When the network is down it shows a prompt whose refresh calls openChat again. The retry
     * checks the network once more and may prompt again, so the user can retry as often as needed.
     */
    private void openChat() {
        FragmentActivity activity = getActivity();
        if (NetworkUtils.isNetworkAvailable(activity)) {
            if (!AppUtils.isActivityAlive(activity)) return;
            FreshchatHelper.INSTANCE.openSupport(activity);
            closeDrawer();
            trackChatClick("Chat");
        } else {
            AppUtils.showNetworkPrompt(activity, new RefreshListener() {
                @Override
                public void onRefresh() {
                    openChat();
                }
            });
        }
    }

    /**
     * Passes the mapped page label on to the locale screen so it can attribute its own events to
     * the page the drawer was opened from.
     */
    private void openLocaleSelection() {
        AnalyticsTracker.trackEventWithProperties(hostActivity,
                new TrackingEvent(AnalyticsEvent.SW_CLICK_FLAG, null), "SW", getPageName());

        Bundle bundle = new Bundle();
        bundle.putString("pageName", getPageName());
        Fragment fragment = new LocaleSelectionFragment();
        fragment.setArguments(bundle);
        AppUtils.replaceFragmentWithTransition(getActivity(), R.id.container, fragment, R.anim.slide_in_right, R.anim.slide_out_left, 0, 0, null);
    }

    /**
     * Callback from the category list. The drawer callback runs first, then the child-menu event
     * is sent, and then the category's listing page opens with the item title as the screen title.
     * A null item only triggers the callback.
     */
    @Override
    public void onItemClicked(MenuCategoryItem selectedMenuCategoryItem, String parentItemTitle) {
        if (drawerCallback != null) {
            drawerCallback.onPreviousStep();
        }
        if (selectedMenuCategoryItem != null) {
            trackChildMenuClick(parentItemTitle, selectedMenuCategoryItem.getMenuItemTitle());
            openOptionsPage(selectedMenuCategoryItem.getMenuItemTitle(), selectedMenuCategoryItem.getItemOptions());
        }
    }

    /**
     * Sends SW_CLICK_CHILD_MENU with the same login and platform properties as the menu trackers,
     * plus both the parent and the child title.
     */
    public void trackChildMenuClick(String parentItemTitle, String selectedMenuCategoryTitle) {
        String id = UserPreferences.Companion.getInstance().getAuthToken();
        HashMap<String, String> map = new HashMap<>();
        if (id.equalsIgnoreCase("0")) {
            map.put("SW_Login", AppConstants.UserType.guestUserType);
        } else {
            map.put("SW_Login", AppConstants.UserType.registeredUserType);
        }
        if (AppUtils.isTablet(hostActivity)) {
            map.put("SW_Platform", AppConstants.UserType.platformAndroid);
        } else {
            map.put("SW_Platform", AppConstants.UserType.platformName);
        }
        map.put("SW_MenuParentItem", parentItemTitle);
        map.put("SW_MenuChildItem", selectedMenuCategoryTitle);
        AppUtils.trackEvent(hostActivity, AnalyticsEvent.SW_CLICK_CHILD_MENU.getEventName(), map, null, null, null, getPageName());
    }

    /**
     * Sends SW_CLICK_PARENT_MENU when a top-level category is selected, with the same login and
     * platform properties.
     */
    public void trackParentMenuClick(String parentItemTitle) {
        String id = UserPreferences.Companion.getInstance().getAuthToken();
        HashMap<String, String> map = new HashMap<>();
        if (id.equalsIgnoreCase("0")) {
            map.put("SW_Login", AppConstants.UserType.guestUserType);
        } else {
            map.put("SW_Login", AppConstants.UserType.registeredUserType);
        }
        if (AppUtils.isTablet(hostActivity)) {
            map.put("SW_Platform", AppConstants.UserType.platformAndroid);
        } else {
            map.put("SW_Platform", AppConstants.UserType.platformName);
        }
        map.put("SW_MenuParentItem", parentItemTitle);
        AppUtils.trackEvent(hostActivity, AnalyticsEvent.SW_CLICK_PARENT_MENU.getEventName(), map, null, null, null, getPageName());
    }

    /**
     * Must be called by the host after this fragment is created, because it uses getActivity() and
     * the drawables loaded in onCreate. The drawer's own indicator is turned off, so the toolbar
     * shows currentToggleIcon and taps go to the custom navigation listener instead of toggling
     * the drawer.
     */
    public void setupDrawer(int fragmentId, DrawerLayout drawer, Toolbar toolbar) {
        final Activity activity = getActivity();
        drawerLayout = drawer;
        drawer.setDrawerShadow(2131231258, GravityCompat.START);
        // Both titles use the app name as the accessibility text. Opening the drawer also hides
        // the soft keyboard.
        drawerToggle = new androidx.appcompat.app.ActionBarDrawerToggle(activity, drawer, toolbar, R.string.app_name, R.string.app_name) {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                AppUtils.hideKeyboard(activity);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
            }
        };
        // With no menu overlay attached, the icon starts as the hamburger-to-cross drawable. If
        // the overlay exists, the icon set earlier is kept.
        if (getActivity().getSupportFragmentManager().findFragmentByTag("menuFragment") == null) {
            currentToggleIcon = hamToCrossIcon;
        }
        drawerToggle.setHomeAsUpIndicator(currentToggleIcon);
        drawerToggle.setDrawerIndicatorEnabled(false);
        drawerToggle.setToolbarNavigationClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar icon toggles the menu overlay rather than the drawer. If the overlay
                // is visible, a close event is sent and a back press dismisses it. Otherwise an
                // open event is sent and the host, which must be a CLBaseActivity, switches to its
                // categories tab.
                Fragment menuFrag = getActivity().getSupportFragmentManager().findFragmentByTag("menuFragment");
                if (menuFrag != null && menuFrag.isVisible()) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("SW_HamburgerMenuExitType", "HamburgerClick");
                    map.put("Page Name", "Menu");
                    AnalyticsTracker.trackEventWithPrefix(getActivity(), new TrackingEvent(AnalyticsEvent.SW_CLOSE_HAMBURGER_MENU.getEventName(), map), "SW");
                    activity.onBackPressed();
                } else {
                    trackHamburgerClick();
                    ((CLBaseActivity) getActivity()).selectCategoriesTab();
                }
            }
        });
        drawer.setDrawerListener(drawerToggle);
        // syncState runs now and again after the drawer's first layout pass, so the indicator
        // matches the drawer's state once views are measured.
        drawerToggle.syncState();
        drawerLayout.post(new Runnable() {
            @Override
            public void run() {
                drawerToggle.syncState();
            }
        });
        drawerLayout.setDrawerListener(drawerToggle);
    }
    /**
     * Reads the WhatsApp flag from the existing preferences instance. It can be called again after
     * views exist to show or hide the row when the flag changes.
     */
    public void updateWhatsappVisibility() {

        AppPreferences appPreferences = AppPreferences.getExistingInstance();
        boolean isEnable = appPreferences.isWhatsappEnabled();

        if (isEnable) {
            whatsappLayout.setVisibility(View.VISIBLE);
        } else {
            whatsappLayout.setVisibility(View.GONE);
        }
    }
    /**
     * Replaces the menu list, filters it, and refreshes the user section, the menu and the locale
     * row. The new list is mutated in place by the filter.
     */
    public void setMenuItems(ArrayList<MenuItemModel> menuItemList) {
        menuItems = menuItemList;
        filterMenuItems(menuItems);
        refreshDrawerContent();
    }
    /**
     * Guests see the login prompt and a placeholder avatar. Signed-in users see the settings icon,
     * their name and their profile picture. For example, first name "Ann" and last name "Lee" are
     * shown as "ANN LEE". It does nothing when the activity is gone.
     */
    public void updateUserSection() {
        FragmentActivity activity = getActivity();
        if (!AppUtils.isActivityAlive(activity)) return;
        if (AppUtils.isLoginStatusZero()) { // guest user
            if (guestUserLayout != null) guestUserLayout.setVisibility(View.VISIBLE);
            if (userNameText != null) userNameText.setVisibility(View.GONE);
            if (settingsImage != null) settingsImage.setVisibility(View.GONE);
            if (userImage != null) userImage.setImageResource(R.drawable.ic_guest_user);
        } else { // login user
            if (guestUserLayout != null) guestUserLayout.setVisibility(View.GONE);
            if (settingsImage != null) settingsImage.setVisibility(View.VISIBLE);
            if (userNameText != null) userNameText.setVisibility(View.VISIBLE);
            activity.getSharedPreferences("SymelixPrefs", Context.MODE_PRIVATE);
            String username = UserPreferences.Companion.getInstance().getFirstName().toUpperCase() + " " +
                    UserPreferences.Companion.getInstance().getLastName().toUpperCase();
            userNameText.setText(username);
            AppUtils.loadImageCached(userImage, UserPreferences.Companion.getInstance().getProfileImage(), activity);
        }
    }

    /**
     * Only records the analytics event. Opening the category is handled by onItemClicked.
     */
    @Override
    public void onCategorySelected(String selectedCategoryTitle) {
        trackParentMenuClick(selectedCategoryTitle);
    }


    /**
     * Handles a tap on a top-level menu row by switching on its page type. Types with no case here
     * do nothing after the drawer callback runs. In non-English locales unfiltered types can reach
     * this switch too.
     */
    @Override
    public void onItemClick(int position) {
        FragmentActivity activity = getActivity();
        if (!AppUtils.isActivityAlive(activity)) return;
        if (!AppUtils.isActivityAlive(activity)) return;
        if (drawerCallback != null) {
            drawerCallback.onPreviousStep();
        }
        switch (menuItems.get(position).getPageType()) {
            case "xCLusive": {
                Bundle bundle = new Bundle();
                bundle.putString("source_page_name_landing", "Menu");
                Fragment xcFragment = new RewardzLandingFragment();
                xcFragment.setArguments(bundle);
                AppUtils.replaceFragmentWithTransition(
                        hostActivity,
                        R.id.container,
                        xcFragment,
                        R.anim.slide_in_right,
                        R.anim.slide_out_left,
                        0,
                        0,
                        RewardzLandingFragment.class.getSimpleName()
                );

                HashMap<String, Object> map = new HashMap<>();
                map.put("SW_MenuItem", "XClusive");
                AnalyticsTracker.trackEventWithProperties(hostActivity,
                        new TrackingEvent(AnalyticsEvent.CLICK_MENU, map), "SW", getPageName());
                closeDrawer();
            }
            break;

            // The key is spelled as in allowedMenuKeys, so both must change together.
            case "oldgoldexhange": // Old Gold Exchange
                openOldGoldExchange();
                break;
            case "privacy_policy": {
                PrivacyPolicyFragment privacyPolicyFragment = new PrivacyPolicyFragment();
                AppUtils.replaceFragmentWithTransition(hostActivity, R.id.container, privacyPolicyFragment, R.anim.slide_in_right, R.anim.slide_out_left, 0, 0, null);
                HashMap<String, Object> map = new HashMap<>();
                map.put("SW_MenuItem", "Privacy Policy");
                AnalyticsTracker.trackEventWithProperties(hostActivity,
                        new TrackingEvent(AnalyticsEvent.CLICK_MENU, map), "SW", getPageName());
                closeDrawer();
            }
            break;
            // Shaya is added on top of the current page instead of replacing it, and is not
            // tracked here beyond the source event name passed to the fragment.
            case "shaya": {
                openShayaPage();
                closeDrawer();
            }
            break;
            case "two_days_delivery":
                // open 2 days delevery
                openTwoDayDelivery();
                break;
            case "track_order":
                // The menu event is sent after the call, so it is also recorded when
                // openTrackOrder only closes the drawer or returns early.
                openTrackOrder();
                trackMenuItemClick("Track Order");
                break;
            case "earrings":
                if (!AppUtils.isActivityAlive(activity)) return;
                EarringsLandingPageFragment earringsFragment = new EarringsLandingPageFragment();
                AppUtils.replaceFragmentWithTransition(hostActivity, R.id.container, earringsFragment, R.anim.slide_in_up, R.anim.slide_out_up, 0, 0, null);
                closeDrawer();
                trackMenuItemClick("EARRINGS");
                break;
            case "encircle":
                EncircleLandingPageFragment encircleFragment = new EncircleLandingPageFragment();
                AppUtils.replaceFragmentWithTransition(hostActivity, R.id.container, encircleFragment, R.anim.slide_in_right, R.anim.slide_out_left, 0, 0, EncircleLandingPageFragment.class.getSimpleName());
                HashMap<String, Object> encircleMap = new HashMap<>();
                encircleMap.put("SW_MenuItem", "Encircle");
                AnalyticsTracker.trackEventWithProperties(hostActivity,
                        new TrackingEvent(AnalyticsEvent.CLICK_MENU, encircleMap), "SW", getPageName());
                closeDrawer();
                break;
            case "tah":
                if (!AppUtils.isActivityAlive(activity)) return;
                LandingFragment tah_fragment = new LandingFragment();
                AppUtils.replaceFragmentWithTransition(hostActivity, R.id.container, tah_fragment, R.anim.slide_in_right, R.anim.slide_out_left, 0, 0, "isTryAtHomeCartFragment");
                closeDrawer();
                trackMenuItemClick("Try at Home");
                break;
            case "emi":
                if (!AppUtils.isActivityAlive(activity)) return;
                EmiLandingFragment emiFragment = new EmiLandingFragment();
                AppUtils.replaceFragmentWithTransition(hostActivity, R.id.container, emiFragment, R.anim.slide_in_right, R.anim.slide_out_left, 0, 0, null);
                closeDrawer();
                trackMenuItemClick("EMI");
                break;
            case "gifts":
                if (!AppUtils.isActivityAlive(activity)) return;
                GiftLandingFragment giftFragment = new GiftLandingFragment();
                // Gifts is added, not replaced, so the page below stays on the back stack.
                AppUtils.addFragment((AppCompatActivity) hostActivity, R.id.container, giftFragment, GiftLandingFragment.class.getSimpleName(), true);
                closeDrawer();
                trackMenuItemClick("Gifts");
                break;
            case "occasions": {
                HashMap<String, Object> map = new HashMap<>();
                map.put("SW_MenuItem", menuItems.get(position).getItemTitle());
                AnalyticsTracker.trackEventWithProperties(hostActivity,
                        new TrackingEvent(AnalyticsEvent.CLICK_MENU, map), "SW", getPageName());
                Bundle bundle = new Bundle();
                bundle.putString("isFromOccasionSource", "Side Menu");
                Fragment occasionFragment = new OccasionsFragment();
                occasionFragment.setArguments(bundle);
                AppUtils.replaceFragmentWithTransition(
                        hostActivity,
                        R.id.container,
                        occasionFragment,
                        R.anim.slide_in_right,
                        R.anim.slide_out_left,
                        0,
                        0,
                        OccasionsFragment.class.getSimpleName()
                );
                closeDrawer();
            }
            break;
            case "store":
                VisitOurStoreMainFragment storeFragment = new VisitOurStoreMainFragment();
                AppUtils.replaceFragmentWithTransition(hostActivity, R.id.container, storeFragment, R.anim.slide_in_right, R.anim.slide_out_left, 0, 0, null);
                // This case has no braces, so map is scoped to the whole switch. The other cases
                // declare their maps inside braces, which avoids a duplicate-variable error, and
                // new cases declaring map must do the same.
                HashMap<String, Object> map = new HashMap<>();
                map.put("SW_MenuItem", "Store");
                AnalyticsTracker.trackEventWithProperties(hostActivity,
                        new TrackingEvent(AnalyticsEvent.CLICK_MENU, map), "SW", getPageName());
                closeDrawer();
                break;
            case "store_pickup": {
                HashMap<String, Object> storePickupMap = new HashMap<>();
                storePickupMap.put("SW_MenuItem", menuItems.get(position).getItemTitle());
                AnalyticsTracker.trackEventWithProperties(hostActivity,
                        new TrackingEvent(AnalyticsEvent.CLICK_MENU, storePickupMap), "SW", getPageName());
                AppUtils.replaceFragmentWithTransition(
                        hostActivity,
                        R.id.container,
                        new StorePickupLandingFragment(),
                        R.anim.slide_in_right,
                        R.anim.slide_out_left,
                        0,
                        0,
                        StorePickupLandingFragment.class.getSimpleName()
                );
                closeDrawer();
            }
            break;
            case "customization":
                openCustomization();
                break;
            case "collection_landing":
                CollectionLandingFragment collectionLandingFragment = new CollectionLandingFragment();
                AppUtils.replaceFragmentWithTransition(hostActivity, R.id.container, collectionLandingFragment, R.anim.slide_in_up, R.anim.slide_out_up, 0, 0, null);
                closeDrawer();
                break;
            case "cl_pop": {
                HashMap<String, Object> popMap = new HashMap<>();
                popMap.put("SW_MenuItem", menuItems.get(position).getItemTitle());
                AnalyticsTracker.trackEventWithProperties(hostActivity,
                        new TrackingEvent(AnalyticsEvent.CLICK_MENU, popMap), "SW", getPageName());
                PopContainerFragment popContainerFragment = new PopContainerFragment();
                AppUtils.replaceFragmentWithTransition(hostActivity, R.id.container, popContainerFragment, R.anim.slide_in_right, R.anim.slide_out_left, 0, 0, PopContainerFragment.class.getSimpleName());
                closeDrawer();
                break;
            }
            case "cl_glitter": {
                HashMap<String, Object> glitterMap = new HashMap<>();
                glitterMap.put("SW_MenuItem", menuItems.get(position).getItemTitle());
                AnalyticsTracker.trackEventWithProperties(hostActivity,
                        new TrackingEvent(AnalyticsEvent.CLICK_MENU, glitterMap), "SW", getPageName());
                // Only items with content can open a web link. openLink also ignores URLs that
                // fail validation, so the drawer still closes without navigating.
                if (menuItems.get(position).getContent() != null) {
                    openLink(menuItems.get(position).getContent().getWebUrl());
                }
                closeDrawer();
                break;
            }

        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Needed for onCreateOptionsMenu and onOptionsItemSelected below to be called for this
        // fragment.
        setHasOptionsMenu(true);
    }

    /**
     * The drawer callback runs before every click. The user section opens My Account only for
     * signed-in users, while the settings icon opens it unconditionally.
     */
    @Override
    public void onClick(View v) {
        if (drawerCallback != null) drawerCallback.onPreviousStep();
        switch (v.getId()) {
            // view listeners
            case R.id.img_settings:
                openMyAccount();
                break;
            case R.id.lyt_user_section:
                if (!AppUtils.isLoginStatusZero()) {
                    openMyAccount();
                }
                break;
            case R.id.lyt_guest_user:
                openLoginPage();
                break;
            case R.id.lyt_whatsapp:
                openWhatsapp();
                break;
            // chat
            case R.id.lyt_chat:
                openChat();
                break;
            case R.id.lyt_call:
                trackCallClick("Call");
                AppUtils.callCustomerCare(getActivity());
                break;
            case R.id.lyt_locale:
                openLocaleSelection();
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (drawerToggle != null) {
            drawerToggle.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        crossToHamIcon = ResourcesCompat.getDrawable(getResources(), R.drawable.avd_anim_cross_to_ham_new, null);
        hamToCrossIcon = ResourcesCompat.getDrawable(getResources(), R.drawable.avd_anim_ham_to_cross_new, null);
        hostActivity = getActivity();
    }
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The global menu is inflated only while the drawer is open, so toolbar actions change
        // with the drawer's state.
        if (drawerLayout != null && isDrawerOpen()) {
            inflater.inflate(R.menu.global, menu);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }
    /**
     * initViews runs before the menu model is loaded. The list is therefore filtered and pushed to
     * the adapter afterwards through refreshDrawerContent. Without menu data, only the user
     * section is filled in.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        final View rootView = inflater.inflate(R.layout.layout_navigation_drawer, container, false);
        initViews(rootView);
        menuModel = AppUtils.getMenuModel(getActivity().getApplication());
        if (menuModel != null) {
            menuItems = menuModel.getItems();
        }
        filterMenuItems(menuItems);
        if (menuItems != null) {
            refreshDrawerContent();
        } else {
            updateUserSection();
        }
        repository = SymelixRepository.getInstance(getContext());

        return rootView;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Lets the drawer toggle consume the item first, and falls back to the default handling
        // otherwise.
        if (drawerToggle != null && drawerToggle.onOptionsItemSelected(item)) return true;
        return super.onOptionsItemSelected(item);
    }

    /**
     * Posts updateToggleIcon to the front of the main thread's queue, so it can be called from any
     * thread and runs before other pending main-thread work.
     */
    public void postUpdateToggleIcon() {
        new Handler(Looper.getMainLooper()).postAtFrontOfQueue(this::updateToggleIcon);
    }
    public void closeDrawer() {
        if (drawerLayout != null) drawerLayout.closeDrawers();
    }
    /**
     * Maps the host's pageName to the short label used in analytics. For example, the ListingPage
     * and FilterPage names both give "LP", and both cart pages give "Cart". Unknown or null names,
     * and a few pages such as customization and Shaya listing, give an empty string.
     */
    protected String getPageName() {
        if (Objects.equals(pageName, AnalyticsPage.ListingPage.getPageName())) {
            return "LP";
        } else if (Objects.equals(pageName, AnalyticsPage.CollectionLandingPage.getPageName())) {
            return "Collection Page";
        } else if (Objects.equals(pageName, AnalyticsPage.LOCALE_SELECTION_PAGE.getPageName())) {
            return "Locale Selection Page";
        } else if (Objects.equals(pageName, AnalyticsPage.StoreLocatorFragment.getPageName())) {
            return "Store Locator Page";
        } else if (Objects.equals(pageName, AnalyticsPage.HOME_PAGE.getPageName())) {
            return "HP";
        } else if (Objects.equals(pageName, AnalyticsPage.TabMoreOptions.getPageName())) {
            return "You Page";
        } else if (Objects.equals(pageName, AnalyticsPage.ProductDetailpage.getPageName())) {
            return "PDP";
        } else if (Objects.equals(pageName, AnalyticsPage.ENCIRCLE_LANDING_PAGE.getPageName())) {
            return "Acme Encircle Page";
        } else if (Objects.equals(pageName, AnalyticsPage.CustomizationPageFragment.getPageName())) {
            return "";
        } else if (Objects.equals(pageName, AnalyticsPage.OlgGoldExchangePage.getPageName())) {
            return "Gold Exchange";
        } else if (Objects.equals(pageName, AnalyticsPage.PrivacyPolicyPage.getPageName())) {
            return "Privacy Policy Page";
        } else if (Objects.equals(pageName, AnalyticsPage.TAH_CART_PAGE.getPageName())) {
            return "TAH Cart";
        } else if (Objects.equals(pageName, AnalyticsPage.ShoppingCartPage.getPageName())) {
            return "Cart";
        } else if (Objects.equals(pageName, AnalyticsPage.PaymentPage.getPageName())) {
            return "CHK";
        } else if (Objects.equals(pageName, AnalyticsPage.PaymentThankYouPage.getPageName())) {
            return "Order Success Page";
        } else if (Objects.equals(pageName, AnalyticsPage.CART_GIFT_PAGE_WITH_WRAPS.getPageName())) {
            return "Cart";
        } else if (Objects.equals(pageName, AnalyticsPage.StoreMapFragment.getPageName())) {
            return "Store Locator Page";
        } else if (Objects.equals(pageName, AnalyticsPage.MyAccountFragment.getPageName())) {
            return "My Account Page";
        } else if (Objects.equals(pageName, AnalyticsPage.NOTIFICATION_PAGE.getPageName())) {
            return "Notification Page";
        } else if (Objects.equals(pageName, AnalyticsPage.WishlistFragment.getPageName())) {
            return "Wishlist";
        } else if (Objects.equals(pageName, AnalyticsPage.POP_CONTAINER.getPageName())) {
            return "POP Home page";
        } else if (Objects.equals(pageName, AnalyticsPage.UserAddressFragment.getPageName())) {
            return "New Address Page";
        } else if (Objects.equals(pageName, AnalyticsPage.UpdateUserDataFragment.getPageName())) {
            return "Profile Edit Page";
        } else if (Objects.equals(pageName, AnalyticsPage.Emi_page.getPageName())) {
            return "Emi Page";
        } else if (Objects.equals(pageName, AnalyticsPage.TAH_LANDING_PAGE.getPageName())) {
            return "TAH Page";
        } else if (Objects.equals(pageName, AnalyticsPage.REWARDZ_LANDING_PAGE.getPageName())) {
            return "Xcl Page";
        } else if (Objects.equals(pageName, AnalyticsPage.SHAYA_LISTING_PAGE.getPageName())) {
            return "";
        } else if (Objects.equals(pageName, AnalyticsPage.EMI_DETAILS_PAGE.getPageName())) {
            return "Emi Page";
        } else if (Objects.equals(pageName, AnalyticsPage.FilterPage.getPageName())) {
            return "LP";
        } else {
            return "";
        }
    }
    private void openShayaPage() {
        ShayaLandingFragment fragment = ShayaLandingFragment.newInstance(AnalyticsEvent.SW_CLICK_MENU.getEventName());
        AppUtils.addFragment((AppCompatActivity) hostActivity, R.id.container, fragment, ShayaLandingFragment.class.getSimpleName(), true);
    }

    /**
     * Only the drawer at the START edge is considered.
     */
    public boolean isDrawerOpen() {
        return drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START);
    }
    public void setDrawerCallback(BackPressListener drawerCallback) {
        this.drawerCallback = drawerCallback;
    }
    /**
     * The host should update this when the shown page changes, so taps on the entry for the
     * current page only close the drawer.
     */
    public void setCurrentFragmentName(String currentFragmentName) {
        this.currentFragmentName = currentFragmentName;
    }
    public void setPageName(String pageName) {
        this.pageName = pageName;
    }
}
