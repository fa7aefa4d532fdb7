/*
 * Gives every screen of the app a shared shell and shared toolbar behaviour. onCreateView inflates
 * a base layout with shimmer, progress and content containers, then places the subclass layout
 * from getLayoutId into the content container, through data binding or plain inflation. On each
 * resume it pushes title, navigation, toolbar, bottom-nav and cart-badge state into the host
 * CLBaseActivity from overridable hooks, records a page view and may restore a pending reorder
 * cart. onPrepareOptionsMenu routes the toolbar action views to onClick, whose handlers send
 * analytics and notify the back-press listener before they navigate. Many methods cast
 * getActivity() to CLBaseActivity, so the host must be one.
 */
package com.symelix.android.Fragments;

import android.content.Context;
import android.graphics.Color;
import android.widget.EditText;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.R;
import com.symelix.android.Interface.BackPressListener;
import com.symelix.android.Interface.RefreshListener;
import com.symelix.android.Utils.ApiRequests;
import com.symelix.android.Utils.AppConstants;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.Utils.NetworkUtils;
import com.symelix.android.activity.CLBaseActivity;
import com.symelix.android.activity.MainApplication;
import com.symelix.android.analytics.AnalyticsEvent;
import com.symelix.android.analytics.AnalyticsPage;
import com.symelix.android.analytics.AnalyticsTracker;
import com.symelix.android.analytics.TrackingEvent;
import com.symelix.android.DialogFragments.AutoLoginDialogFragment;
import com.symelix.android.models.ReorderModel.ReorderModel;
import com.symelix.android.models.cartModel.CartModel;
import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel;
import com.symelix.android.mvvm.base.webService.WebServiceCallbacks;
import com.symelix.android.mvvm.cart.payment.failure.view.PaymentFailureFragment;
import com.symelix.android.mvvm.cart.payment.view.PaymentFragment;
import com.symelix.android.mvvm.cart.payment.view.PaymentWebViewFragment;
import com.symelix.android.mvvm.filter.SideMenuParentFragment;
import com.symelix.android.mvvm.loginFeature.view.fragments.LoginLandingFragment;
import com.symelix.android.mvvm.reviewsratings.view.BaseProductDetailFragment;
import com.symelix.android.mvvm.shaya.view.fragments.ShayaLandingFragment;
import com.symelix.android.mvvm.shaya.view.fragments.SearchFragment;
import com.symelix.android.mvvm.shaya.view.fragments.listing.ShayaListingFragment;
import com.symelix.android.mvvm.listing.view.ListingFragment;
import com.symelix.android.mvvm.shaya.view.fragments.shaya_pd.ShayaPdFragment;
import com.symelix.android.mvvm.sidemenu.model.LocaleItemModel;
import com.symelix.android.mvvm.sidemenu.view.LocaleSelectionFragment;
import com.symelix.android.mvvm.util.ExtensionsKt;
import com.symelix.android.mvvm.util.LogUtils;
import com.symelix.android.mvvm.util.helpers.AppPreferences;
import com.symelix.android.mvvm.util.helpers.FreshchatHelper;
import com.symelix.android.mvvm.util.helpers.UserPreferences;
import com.symelix.android.mvvm.util.shimmer.ShimmerAdapter;
import com.symelix.android.mvvm.util.shimmer.ShimmerHolder;
import com.symelix.android.mvvm.util.shimmer.ShimmerProgress;
import com.symelix.android.mvvm.wishlist.view.fragment.WishlistFragment;

import java.util.HashMap;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Subclasses must implement getLayoutId and override the hooks below to describe their page;
 * setUseDataBinding must be called before the view is created for binding to be used.
 */
public abstract class BaseFragment extends ScreenTrackingFragment implements View.OnClickListener {
    protected SharedPreferences prefs;
    /**
     * Stays at zero until updateCartIcon reads the stored item count on resume or menu
     * preparation, so a click before that opens the empty-cart page.
     */
    int cartCount = 0;
    /**
     * Returned as the analytics page name only for REFERRAL_PAGE screens; it is empty unless a
     * subclass sets it.
     */
    protected String pageName = "";
    /**
     * Set only by restoreAnalyticsParams, and added to analytics events under the sitewide
     * currency key only when non-null.
     */
    String currencyCode;
    /**
     * Comes from the "CurrentPage" analytics param and is sent as the query source when search
     * opens from a page that is not a Shaya page.
     */
    protected String currentPage;

    /**
     * shayaDialog is created lazily by initShayaDialog, and releaseViews nulls it so that the next
     * resume builds a new one for the new view.
     */
    protected Dialog shayaDialog, secondaryDialog;
    protected Dialog loadingDialog;

    /**
     * Set through setListener; every toolbar action that leaves the page calls its onNextStep
     * before it navigates, and a null listener is skipped.
     */
    private BackPressListener listener;
    private View rootView;
    RecyclerView shimmerRecyclerView;
    FrameLayout shimmerContainer, fragmentContainer;
    ShimmerProgress shimmerProgress;
    /**
     * Read once in onCreateView, so changing it later has no effect on the current view.
     */
    protected boolean useDataBinding;
    protected ViewDataBinding binding;
    protected BaseViewModel viewModel;
    /**
     * Callback object handed to the view model in attachViewModel; the view model reports errors,
     * retries and connectivity checks through it, and each call resolves the activity at call time
     * through getActivity().
     */
    private WebServiceCallbacks webServiceCallback = new WebServiceCallbacks() {
        @Override
        public <T> String parseErrorResponse(Response<T> response, String url) {
            // The extracted message is logged as a negative-toast event together with the status
            // code and request URL, then returned to the caller.
            String error = AppUtils.extractErrorMessage(getActivity(), response.errorBody());
            AppUtils.trackNegativeToast("", response.code(), getActivity(), error, url, "", false, true);
            return error;
        }

        @Override
        public void showProgress() {

        }

        @Override
        public void showError(String message) {
            // The message fills both the visible text and the tracked text of the toast.
            ExtensionsKt.showMessageToast(message, getActivity(), 0, true, message, "", false, 0, 40);
        }

        @Override
        public void retryWithAction(Function0<Unit> onRetry) {
            // onRetry::invoke turns the Kotlin Function0 into the prompt's action, and the Unit it
            // returns is dropped.
            AppUtils.showNetworkPrompt(getActivity(), onRetry::invoke);
        }

        @Override
        public void hideProgress() {
            showShayaDialog();
        }

        @Override
        public void onSessionExpired() {
            dismissShayaDialog();
        }

        @Override
        public boolean isConnected() {
            // Lets the view model skip a request when the device has no network.
            return NetworkUtils.isNetworkAvailable(getActivity());
        }
    };

    /**
     * Passes the value on to the host's cart badge; when the fragment is detached getActivity() is
     * null, fails the instanceof check, and nothing happens.
     */
    public void updateCartCount(int cartCount) {

        FragmentActivity fragmentActivity = getActivity();

        if (fragmentActivity instanceof CLBaseActivity) {
            ((CLBaseActivity) fragmentActivity).setTahCartCount(cartCount);

        }


    }

    /**
     * Makes the host recount the wishlist badge; it is called from both onResume and
     * onPrepareOptionsMenu, so it runs again whenever the menu is refreshed.
     */
    public void logResume() {

        LogUtils.logDebug("Robin--->", "Inside onResume");

        FragmentActivity fragmentActivity = getActivity();

        if (fragmentActivity instanceof CLBaseActivity) {

            LogUtils.logDebug("Robin--->", "Inside onResume 1");
            ((CLBaseActivity) fragmentActivity).updateWishlistCount();

        }

    }

    /**
     * Picks one of three destinations: zero items opens EmptyCartFragment; otherwise a stored cart
     * id of "0" (no server cart) rebuilds the cart through reorderCartWithArg; otherwise the cart
     * opens with the count. For example, cartCount 3 with cart id "0" takes the reorder path.
     */
    public void openShipping() {

        sendAnalyticsEvent(AppConstants.AnalyticsEvents.swCartIcon, getAnalyticsPageName());
        if (listener != null) {
            listener.onNextStep();
        }
        if (cartCount == 0) {

            EmptyCartFragment emptyCartFragment = new EmptyCartFragment();
            AppUtils.replaceFragmentWithTransition(getActivity(), R.id.container, emptyCartFragment, android.R.anim.slide_in_left, android.R.anim.slide_out_right, 0, 0, "EmptyCartPage");

        } else {

            if (UserPreferences.Companion.getInstance().getCartId().equalsIgnoreCase("0")) {
                AppUtils.reorderCartWithArg("", getActivity());
            } else {
                AppUtils.openShoppingCart(getActivity(), cartCount);
            }
        }
    }

    /**
     * Shares the support-icon event with openChatSupport but opens the help link instead of the
     * support link.
     */
    public void openWhatsapp() {

        Log.d("Morgan", "handleWhatsappActionLytClick: " + getAnalyticsScreen());

        sendAnalyticsEvent(AppConstants.AnalyticsEvents.swSupportIcon, getAnalyticsPageName());
        if (listener != null) {
            listener.onNextStep();
        }
        AppUtils.openHelpLink(getActivity());
    }

    public void openChatSupport() {

        sendAnalyticsEvent(AppConstants.AnalyticsEvents.swSupportIcon, getAnalyticsPageName());
        if (listener != null) {
            listener.onNextStep();
        }
        AppUtils.openSupportLink(getActivity());
    }

    /**
     * Sends the click-to-call event, then starts the customer-care call through AppUtils.
     */
    private void dialPhone() {
        sendAnalyticsEvent(AppConstants.AnalyticsEvents.swClickToCallIcon, getAnalyticsPageName());
        if (listener != null) {
            listener.onNextStep();
        }
        AppUtils.callCustomerCare(getActivity());
    }

    /**
     * Sends the chat event, then opens the support chat through openAccountAuth.
     */
    private void openChat() {
        sendAnalyticsEvent(AppConstants.AnalyticsEvents.swChatIcon, getAnalyticsPageName());
        if (listener != null) {
            listener.onNextStep();
        }
        openAccountAuth();
    }

    /**
     * Does nothing when detached; the container must hold a fragment, because its tag is read with
     * no null check.
     */
    private void openCountryLocale() {
        if (getActivity() != null) {
            String pageName = getAnalyticsPageName();
            // Filter screens report the flag click as the home page ("HP"); the bundle below still
            // carries the unadjusted page name.
            if (getAnalyticsScreen() != null && (getAnalyticsScreen() == AnalyticsPage.FilterParentFragment || getAnalyticsScreen() == AnalyticsPage.FilterFragment)) {
                pageName = "HP";
            }

            // When the side menu is on screen, leaving it to change country is logged first as a
            // hamburger-menu close.
            if (Objects.equals(getActivity().getSupportFragmentManager().findFragmentById(R.id.container).getTag(), "menuFragment")) {
                HashMap<String, Object> data = new HashMap<>();
                data.put("SW_HamburgerMenuExitType", "ChangeCountry");
                data.put("Page Name", "Menu");
                AnalyticsTracker.trackEventWithPrefix(getActivity(), new TrackingEvent(AnalyticsEvent.SW_CLOSE_HAMBURGER_MENU.getEventName(), data), "SW");
            }
            AnalyticsTracker.trackEventWithProperties(getActivity(), new TrackingEvent(AnalyticsEvent.SW_CLICK_FLAG, null),
                    "SW", pageName);

            Bundle bundle = new Bundle();
            bundle.putString("pageName", getAnalyticsPageName());
            Fragment localeFragment = new LocaleSelectionFragment();
            localeFragment.setArguments(bundle);
            // The transaction is tagged "Side Menu Parent" only when the last fragment in the
            // manager's list is a SideMenuParentFragment, and is untagged otherwise.
            AppUtils.replaceFragmentWithTransition(getActivity(), R.id.container, localeFragment, R.anim.slide_in_right,
                    R.anim.slide_out_left, 0, 0, getActivity().getSupportFragmentManager().getFragments().get(getActivity().getSupportFragmentManager().getFragments().size() - 1) instanceof SideMenuParentFragment ? "Side Menu Parent" : null);
        }
    }

    /**
     * Toggles the host's cart overlay instead of opening a page, and only while the activity is
     * valid and is a CLBaseActivity.
     */
    private void openCart() {

        FragmentActivity fragmentActivity = getActivity();
        if (AppUtils.isActivityValid(fragmentActivity) && fragmentActivity instanceof CLBaseActivity) {
            ((CLBaseActivity) fragmentActivity).toggleCartOverlay();
        }
    }

    protected void openWishlist() {
        // As in openCountryLocale, leaving from the side menu is logged first as a menu close,
        // with exit type "Wishlist".
        if (Objects.equals(getActivity().getSupportFragmentManager().findFragmentById(R.id.container).getTag(), "menuFragment")) {
            HashMap<String, Object> data = new HashMap<>();
            data.put("SW_HamburgerMenuExitType", "Wishlist");
            data.put("Page Name", "Menu");
            AnalyticsTracker.trackEventWithPrefix(getActivity(), new TrackingEvent(AnalyticsEvent.SW_CLOSE_HAMBURGER_MENU.getEventName(), data), "SW");
        }
        sendAnalyticsEvent(AppConstants.AnalyticsEvents.swWishlistIcon, getAnalyticsPageName());
        if (listener != null) {
            listener.onNextStep();
        }
        WishlistFragment wishlistFragment = new WishlistFragment();
        // All four animation ids are zero, so the wishlist replaces the page without a transition;
        // the class's simple name is the tag.
        AppUtils.replaceFragmentWithTransition(getActivity(), R.id.container, wishlistFragment, 0, 0, 0, 0, WishlistFragment.class.getSimpleName());
    }

    /**
     * Shaya pages (landing, listing, detail) open search with is_from_shaya set, a fixed page key
     * and a switch event, and they skip the search-icon event and the listener; any other page
     * sends the search-icon event and passes currentPage as the query source.
     */
    private void openSearch() {
        String analyticsKey;
        Fragment f = getActivity().getSupportFragmentManager().findFragmentById(R.id.container);
        boolean isHomeScreen = f instanceof ShayaLandingFragment;
        if (isHomeScreen || f instanceof ShayaListingFragment || f instanceof ShayaPdFragment) {
            // The key names the Shaya page type: a ShayaListingFragment in the container, for
            // example, gives "ShayaLP".
            if (isHomeScreen)
                analyticsKey = "ShayaHP";
            else if (f instanceof ShayaListingFragment)
                analyticsKey = "ShayaLP";
            else if (f instanceof ShayaPdFragment)
                analyticsKey = "ShayaPD";
            else
                analyticsKey = "";

            SearchFragment searchFragment = new SearchFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("is_from_shaya", true);
            bundle.putString("CurrentPageForSearchQuery", analyticsKey);
            bundle.putString("sourcePageForSearchFragment", getAnalyticsPageName());
            searchFragment.setArguments(bundle);

            // The switch event is sent under the search-icon event name, with the Shaya key as its
            // current page.
            sendSwitchEvent(analyticsKey);

            AppUtils.replaceFragmentWithTransition(getActivity(), R.id.container, searchFragment, android.R.anim.slide_in_left, android.R.anim.slide_out_right,
                    0, 0, "SearchPageFragment");

        } else {
            sendAnalyticsEvent(AppConstants.AnalyticsEvents.swSearchIcon, getAnalyticsPageName());
            if (listener != null) {
                listener.onNextStep();
            }
            Fragment fragment = new SearchFragment();
            Bundle bundle = new Bundle();
            bundle.putString("CurrentPageForSearchQuery", this.currentPage);
            bundle.putString("sourcePageForSearchFragment", getAnalyticsPageName());

            fragment.setArguments(bundle);
            AppUtils.replaceFragmentWithTransition(getActivity(), R.id.container, fragment, android.R.anim.slide_in_left, android.R.anim.slide_out_right,
                    0, 0, "SearchPageFragment");
        }
    }

    /**
     * Hooks for subclasses; the defaults describe a page with no options menu, no title or page
     * key, a hidden action bar and no back button.
     */
    protected int getMenuResId() {
        return 0;
    }

    protected String getTitle() {
        return null;
    }

    protected String getPageKey() {
        return null;
    }

    protected boolean isActionBarVisible() {
        return false;
    }

    protected boolean hasBackButton() {
        return false;
    }

    protected boolean isTitleHidden() {
        return false;
    }

    /**
     * The page's own content layout, placed inside fragment_container by initDataBinding or
     * inflateContent.
     */
    protected abstract int getLayoutId();

    protected boolean isFullScreen() {
        return false;
    }

    protected boolean isFilterPage() {
        return false;
    }

    /**
     * Takes effect only when called before onCreateView, which reads the flag.
     */
    public void setUseDataBinding(boolean useDataBinding) {
        this.useDataBinding = useDataBinding;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Preferences are loaded here and again in onViewCreated and in the reorder calls, each
        // time from the current activity.
        prefs = getActivity().getSharedPreferences("SymelixPrefs", Context.MODE_PRIVATE);

        // After a language change, pages with an action bar make the host refresh its menu flags.
        if (CLBaseActivity.languageChanged && isActionBarVisible()) {
            ((CLBaseActivity) getActivity()).refreshMenuFlags();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Pages that return 0 from getMenuResId leave the menu untouched; clearing it first keeps
        // items from another page from piling up.
        if (getMenuResId() != 0) {
            try {
                menu.clear();
                inflater.inflate(getMenuResId(), menu);
                super.onCreateOptionsMenu(menu, inflater);
            } catch (Exception e) {
                // fall back to the default menu when the page's own menu can't be inflated
                menu.clear();
                inflater.inflate(R.menu.my, menu);
                super.onCreateOptionsMenu(menu, inflater);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Without setHasOptionsMenu the fragment would receive no onCreateOptionsMenu or
        // onPrepareOptionsMenu calls, so the toolbar wiring below would never run.
        setHasOptionsMenu(true);
        AppUtils.hideKeyboard(getActivity());
        // Every page shares this shell; the containers are kept in fields for showLoading,
        // hideLoading and releaseViews.
        rootView = inflater.inflate(R.layout.base_fragment_layout, container, false);
        shimmerContainer = rootView.findViewById(R.id.shimmer_container);
        shimmerProgress = rootView.findViewById(R.id.shimmer_progress);
        fragmentContainer = rootView.findViewById(R.id.fragment_container);
        if (useDataBinding) {
            initDataBinding();
        } else {
            inflateContent();
        }
        return rootView;
    }

    private void initDataBinding() {
        // Attaching to fragmentContainer adds the binding's root view straight away, so unlike
        // inflateContent no addView call is needed.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), getLayoutId(), fragmentContainer, true);
    }

    /**
     * Null unless data binding was enabled before the view was created.
     */
    public ViewDataBinding getDataBinding() {
        return binding;
    }

    @Override
    public void onPause() {
        // Tells the host that a page is pausing before the fragment's own pause runs.
        FragmentActivity fragmentActivity = getActivity();
        if (fragmentActivity instanceof CLBaseActivity) {
            ((CLBaseActivity) fragmentActivity).onFragmentPaused();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Closes the Shaya dialog if it is still open, so it does not outlive the fragment.
        AppUtils.dismissDialog(shayaDialog);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Drops the view references before the view is torn down, so a fragment kept on the back
        // stack does not hold its old views.
        releaseViews();
        super.onDestroyView();
    }

    public void inflateContent() {
        // With a null parent the root's XML layout params are not applied, so addView gives the
        // content the container's default params.
        View view = LayoutInflater.from(getActivity()).inflate(getLayoutId(), null, false);
        fragmentContainer.addView(view);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // The cart, shipping and locale wiring applies only to the home toolbar menu and the
        // default menu.
        if (getMenuResId() == R.menu.toolbar_menu_home || getMenuResId() == R.menu.my) {
            MenuItem cart_menu = menu.findItem(R.id.menu_item_dual_cart);
            if (cart_menu != null) {
                View actionView = cart_menu.getActionView();
                // The cart is a custom action view, so its clicks reach onClick through the view
                // listener, not through onOptionsItemSelected.
                actionView.setOnClickListener(this);
            }
            MenuItem shipping = menu.findItem(R.id.action_shipping);
            if (shipping != null) shipping.getActionView().setOnClickListener(this);

            MenuItem countryLocale = menu.findItem(R.id.action_country_locale);
            // The locale flag is shown only on filter screens and the home page, and only when the
            // action bar is visible; it is hidden in every other case.
            if (getAnalyticsScreen() != null && (getAnalyticsScreen() == AnalyticsPage.FilterParentFragment
                    || getAnalyticsScreen() == AnalyticsPage.FilterFragment || getAnalyticsScreen() == AnalyticsPage.HOME_PAGE)) {
                if (countryLocale != null && isActionBarVisible()) {
                    View actionView = countryLocale.getActionView();
                    actionView.setOnClickListener(this);

                    String currentLocale = AppUtils.getSelectedLocaleCode(getActivity());
                    LocaleItemModel locale = null;
                    countryLocale.setVisible(true);
                    // The flag image comes from the locale entry matching the selected locale
                    // code; without an activity, application, code or locale manager the item is
                    // hidden instead.
                    if (getActivity() != null && getActivity().getApplication() != null && currentLocale != null && AppUtils.getLocaleManager(getActivity().getApplication()) != null) {
                        locale = AppUtils.getLocaleManager(getActivity().getApplication()).getLocaleByCode(currentLocale);
                        AppUtils.loadImage((ImageView) actionView.findViewById(R.id.ivFlag), locale.getFlag(), false);
                    } else {
                        countryLocale.setVisible(false);
                    }

                } else if (countryLocale != null) {
                    countryLocale.setVisible(false);
                }

            } else if (countryLocale != null) {
                countryLocale.setVisible(false);
            }
        }

        // Any page with a menu must have the search, wishlist, phone, chat, share and whatsapp
        // items, because their action views are read without null checks.
        if (getMenuResId() != 0) {
            // Analytics params are restored before the listeners are set, so clicks report the
            // current page and currency.
            restoreAnalyticsParams(getAnalyticsParams());

            View searchAction = menu.findItem(R.id.action_search).getActionView();
            View wishListAction = menu.findItem(R.id.action_wishlist).getActionView();
            View phoneActionAction = menu.findItem(R.id.action_phone).getActionView();
            View chatAction = menu.findItem(R.id.action_chat).getActionView();
            View shareAction = menu.findItem(R.id.action_share).getActionView();

            // When whatsapp is disabled the item is hidden, but its action view still gets a click
            // listener below.
            if (!AppPreferences.getExistingInstance().isWhatsappEnabled())
                menu.findItem(R.id.action_whatsapp).setVisible(false);

            updateCartIcon();

            logResume();

            // The TAH cart count is a separate stored value from the item count that
            // updateCartIcon reads.
            int cartcount = AppPreferences.getExistingInstance().getTahCartCountValue();

            updateCartCount(cartcount);

            searchAction.setOnClickListener(this);
            wishListAction.setOnClickListener(this);
            phoneActionAction.setOnClickListener(this);
            chatAction.setOnClickListener(this);
            shareAction.setOnClickListener(this);
            View action_whatsapp = menu.findItem(R.id.action_whatsapp).getActionView();
            action_whatsapp.setOnClickListener(this);

            super.onPrepareOptionsMenu(menu);

        }
    }

    /**
     * Reads the item count from preferences into the cartCount field, which openShipping reads.
     */
    public void updateCartIcon() {

        cartCount = AppPreferences.getExistingInstance().getCartItemCount();

        FragmentActivity fragmentActivity = getActivity();

        if (fragmentActivity instanceof CLBaseActivity) {
            ((CLBaseActivity) fragmentActivity).setCartCount(cartCount);
        }

    }

    /**
     * Gets the cart for the given id and stores its items_qty as the "cartItemCount" preference;
     * failures and error responses are ignored.
     */
    private void fetchCartItemCount(String cartId) {
        ApiRequests.fetchCart(new ApiRequests.ResponseCallback<CartModel>() {
            @Override
            public void onSuccess(Response<CartModel> response) {

                CartModel cartModel = response.body();

                if (cartModel.items_qty != null)
                    AppUtils.saveIntPref(getActivity(), "cartItemCount", Integer.parseInt(cartModel.items_qty));
            }

            @Override
            public void onFailure(Throwable err) {

            }

            @Override
            public void onError(Response response, Call requestUrl) {

            }
        }, cartId);
    }


    /**
     * Same forwarding as updateCartCount, but takes a boxed Integer.
     */
    public void updateCartCountValue(Integer count) {

        FragmentActivity fragmentActivity = getActivity();

        if (fragmentActivity instanceof CLBaseActivity) {
            ((CLBaseActivity) fragmentActivity).setTahCartCount(count);
        }

    }

    /**
     * Despite its name, only hides the host's offline view.
     */
    public void showCartMenu() {
        FragmentActivity fragmentActivity = getActivity();
        if (AppUtils.isActivityValid(fragmentActivity) && fragmentActivity instanceof CLBaseActivity) {
            ((CLBaseActivity) fragmentActivity).hideOfflineView();
        }

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // invalidateOptionsMenu asks the activity to rebuild its menu, which leads to
        // onPrepareOptionsMenu and the toolbar wiring for this page.
        prefs = getActivity().getSharedPreferences("SymelixPrefs", Context.MODE_PRIVATE);
        getActivity().invalidateOptionsMenu();

        // A new loading dialog is made for each view; showProgressDialog depends on this having
        // run.
        loadingDialog = AppUtils.createLoadingDialog(getActivity(), "");


    }

    /**
     * The view model gets this fragment's webServiceCallback; the argument must be non-null,
     * because it is used at once.
     */
    public void attachViewModel(BaseViewModel savedState) {
        this.viewModel = savedState;
        viewModel.setWebService(webServiceCallback);
    }

    /**
     * Runs on each return to the page: it updates the host's chrome from the hooks, tracks the
     * page view, may show the auto-login dialog, refreshes cart and wishlist badges and may
     * restore a pending reorder.
     */
    @Override
    public void onResume() {

        super.onResume();
        updateTitle();
        updateCartMenu();
        updateHomeIcon();
        updateNavigation();
        updateNavigationIcon();
        updateScreenName();
        updateToolbarVisibility();
        trackPageView();
        showAutoLoginDialog();

        // Rebuilds the Shaya dialog when releaseViews cleared it on a previous view teardown.
        initShayaDialog();

        clearTitle();

        updateCartIcon();

        logResume();


        int cartcount = AppPreferences.getExistingInstance().getTahCartCountValue();

        // Unlike onPrepareOptionsMenu, this passes the TAH count through updateCartCountValue.
        updateCartCountValue(cartcount);

        // The side menu's pages resume as the drawer opens: they leave it open.
        Fragment top = this;
        while (top.getParentFragment() != null) top = top.getParentFragment();
        if (top.getId() != R.id.navigation_drawer) ((CLBaseActivity) getActivity()).refreshAfterResume();

        boolean isPaymentWebView = this instanceof PaymentWebViewFragment;
        boolean isPaymentFailure = this instanceof PaymentFailureFragment;

        // Payment web view, payment failure and login pages never trigger the reorder restore.
        boolean exceptionCase = isPaymentWebView || isPaymentFailure || this instanceof LoginLandingFragment;

        // For PaymentFragment the skip depends on checkout being ready: ready means skip, not
        // ready means the restore below may run; payment mode is always turned off on resume.
        if (this instanceof PaymentFragment) {
            PaymentFragment paymentFragment = (PaymentFragment) this;

            exceptionCase = paymentFragment.isCheckoutReady();

            paymentFragment.setPaymentMode(false);
        }

        // outside payment/login screens, restore a pending reorder cart when there is no active cart
        if (!exceptionCase) {

            // A pending reorder exists when the user cart id is "0" and the stored reorderCartId
            // is not "0". For example, cart id "0" and reorderCartId "512" cancel the stored order
            // with its payment method and token, then reorder into cart 512.
            if (UserPreferences.Companion.getInstance().getCartId().equalsIgnoreCase("0") && !this.prefs.getString(AppConstants.reorderCartId, "0").equalsIgnoreCase("0")) {

                String cartId = this.prefs.getString(AppConstants.reorderCartId, "0");
                String orderId = this.prefs.getString(AppConstants.reorderOrderId, AppConstants.zeroValue);

                String paymentMethod = this.prefs.getString(AppConstants.reorderPaymentMethod, AppConstants.zeroValue);

                syncUserData(getActivity(), paymentMethod, orderId, cartId, "Base Fragment", this.prefs.getString("paypal_token", ""));

            }


        }

    }


    /**
     * A null or empty map leaves both fields unchanged; each field is overwritten only when its
     * key is in the map.
     */
    public void restoreAnalyticsParams(HashMap<String, String> params) {
        if (params != null && params.size() > 0) {
            if (params.containsKey("CurrentPage"))
                this.currentPage = params.get("CurrentPage");

            if (params.containsKey(getResources().getString(R.string.segment_sitewide_currency_string)))
                this.currencyCode = params.get(getResources().getString(R.string.segment_sitewide_currency_string));
        }

    }

    /**
     * First step of the restore chain: cancels the order, and only a successful cancel goes on to
     * clearCartAndSave with the same cart id; a thrown failure is ignored.
     */
    public void syncUserData(Activity activity, String paymentMethod, String realOrderId, String reorderCartId, String classSource, String paypalExecuteToken) {
        this.prefs = activity.getSharedPreferences("SymelixPrefs", Context.MODE_PRIVATE);
        ApiRequests.ResponseCallback cancelOrderResponseCallback = new ApiRequests.ResponseCallback() {

            @Override
            public void onFailure(Throwable err) {
            }

            @Override
            public void onError(Response response, Call requestUrl) {
                String errorMessage = AppUtils.extractErrorMessage(activity, response.errorBody());
                // Logs the error toast with the request URL, then passes the body to the shared
                // cart error handler.
                AppUtils.trackNegativeToast("", response.code(), getContext(), errorMessage, classSource, requestUrl.request().url().toString(), false, false);
                AppUtils.handleCartErrorResponse(activity, response.errorBody(), "", response.code());
            }

            @Override
            public void onSuccess(Response response) {
                clearCartAndSave(activity, reorderCartId, classSource);
            }
        };

        ApiRequests.cancelOrder(cancelOrderResponseCallback, paymentMethod, realOrderId, paypalExecuteToken);
    }


    /**
     * Second step: reorders the items into reorderCartId; on success that id becomes the user's
     * cart and the stored reorderCartId goes back to "0", so the next onResume does not run the
     * chain again.
     */
    public void clearCartAndSave(Activity activity, String reorderCartId, String classSource) {
        this.prefs = activity.getSharedPreferences("SymelixPrefs", Context.MODE_PRIVATE);

        ApiRequests.ResponseCallback<ReorderModel> reorderModel = new ApiRequests.ResponseCallback<ReorderModel>() {
            @Override
            public void onSuccess(Response<ReorderModel> response) {

                ReorderModel reorder = response.body();

                SharedPreferences.Editor editor = BaseFragment.this.prefs.edit();

                UserPreferences.Companion.getInstance().setCartId(reorderCartId);

                editor.putString(AppConstants.reorderCartId, "0");

                // apply writes asynchronously; the in-memory preferences show "0" at once.
                editor.apply();

                // The item count is fetched for the new cart, so that later badge updates read a
                // fresh value.
                fetchCartItemCount(reorderCartId);

            }

            @Override
            public void onError(Response response, Call requestUrl) {

                String errorMessage = AppUtils.extractErrorMessage(activity, response.errorBody());

                AppUtils.trackNegativeToast("", response.code(), getContext(), errorMessage, classSource, requestUrl.request().url().toString(), false, false);

                AppUtils.handleCartErrorResponse(activity, response.errorBody(), "", response.code());
            }

            @Override
            public void onFailure(Throwable err) {

            }
        };


        ApiRequests.reorderItems(reorderModel, reorderCartId);

    }

    /**
     * The local cartId actually holds the auth token; a token of "0" marks the user as a guest,
     * any other value as registered.
     */
    public void sendSwitchEvent(String eventLabel) {
        getActivity().getSharedPreferences("SymelixPrefs", Context.MODE_PRIVATE);
        String cartId = UserPreferences.Companion.getInstance().getAuthToken();
        HashMap<String, String> params = new HashMap<>();
        if (cartId.equalsIgnoreCase("0"))
            params.put("SW_Login", AppConstants.UserType.guestUserType);
        else
            params.put("SW_Login", AppConstants.UserType.registeredUserType);
        if (AppUtils.isAndroidPlatform(getActivity()))
            params.put("SW_Platform", AppConstants.UserType.platformAndroid);
        else
            params.put("SW_Platform", AppConstants.UserType.platformName);
        params.put("SW_CurrentPage", eventLabel);
        // Sent under the search-icon event name with SW_-prefixed keys, in contrast to
        // sendAnalyticsEvent.
        AppUtils.trackEventNoExtras(getActivity(), AppConstants.AnalyticsEvents.swSearchIcon, params, null, null, null);
    }


    /**
     * Builds the same params as sendAnalyticsEvent, but pageValue is used as the event name and no
     * page value is passed on. For example, a guest on Android gives Login guestUserType and
     * Platform platformAndroid.
     */
    public void trackPageView(String pageValue) {
        HashMap<String, String> params = new HashMap<>();
        String cartId = UserPreferences.Companion.getInstance().getAuthToken();
        params.put("Page", getPageKey());
        if (cartId.equalsIgnoreCase("0"))
            params.put("Login", AppConstants.UserType.guestUserType);
        else
            params.put("Login", AppConstants.UserType.registeredUserType);
        if (AppUtils.isAndroidPlatform(getActivity()))
            params.put("Platform", AppConstants.UserType.platformAndroid);
        else
            params.put("Platform", AppConstants.UserType.platformName);
        // CurrentPage and currency are added only once restoreAnalyticsParams has filled them.
        if (currentPage != null)
            params.put("CurrentPage", currentPage);
        if (this.currencyCode != null)
            params.put(getResources().getString(R.string.segment_sitewide_currency_string), this.currencyCode);

        AppUtils.trackEventNoExtras(getActivity(), pageValue, params, null, null, null);
    }

    /**
     * Adds the page key, login type, platform and, when known, current page and currency, then
     * sends eventLabel with pageValue as the page.
     */
    public void sendAnalyticsEvent(String eventLabel, String pageValue) {
        String authToken = UserPreferences.Companion.getInstance().getAuthToken();
        HashMap<String, String> params = new HashMap<>();
        params.put("Page", getPageKey());
        if (authToken.equalsIgnoreCase("0"))
            params.put("Login", AppConstants.UserType.guestUserType);
        else
            params.put("Login", AppConstants.UserType.registeredUserType);
        if (AppUtils.isAndroidPlatform(getActivity()))
            params.put("Platform", AppConstants.UserType.platformAndroid);
        else
            params.put("Platform", AppConstants.UserType.platformName);
        if (currentPage != null)
            params.put("CurrentPage", currentPage);

        if (this.currencyCode != null)
            params.put(getResources().getString(R.string.segment_sitewide_currency_string), this.currencyCode);

        AppUtils.trackEvent(getActivity(), eventLabel, params, null, null, null, pageValue);
    }

    /**
     * Acts only on pages with a back button: a non-null title is shown, otherwise the title is
     * blanked unless the page hides it, in which case the current title is kept.
     */
    public void updateTitle() {
        if (hasBackButton()) {
            if (getTitle() != null) {
                ((CLBaseActivity) getActivity()).setTitle(getTitle());
            } else if (!isTitleHidden()) {
                ((CLBaseActivity) getActivity()).setTitle("");
            }
        }
    }

    /**
     * Full-screen pages get a back arrow; pages with an action bar or filter pages get the drawer
     * reset; all others have the navigation icon cleared.
     */
    public void updateNavigation() {
        if (isFullScreen()) {
            ((CLBaseActivity) getActivity()).setBackArrow();
        } else if (isFullScreen() || isActionBarVisible() || isFilterPage()) {
            ((CLBaseActivity) getActivity()).resetNavigationDrawer();
        } else {
            ((CLBaseActivity) getActivity()).clearNavigationIcon();
        }
    }

    /**
     * Pages with a home button show the bottom navigation. A ListingFragment also selects the
     * home tab.
     */
    public void updateToolbarVisibility() {
        if (hasHomeButton()) {
            ((CLBaseActivity) getActivity()).setBottomNavVisible(true);
            if (this instanceof ListingFragment) {
                ((CLBaseActivity) getActivity()).selectHomeTab();
            }
        } else {
            ((CLBaseActivity) getActivity()).setBottomNavVisible(false);
        }
    }

    /**
     * Every page with a page key except the rewardz landing page clears the rewards logo; a null
     * key leaves it as it is.
     */
    public void clearTitle() {
        String pageKey = getPageKey();
        if (pageKey != null && !pageKey.equalsIgnoreCase("rewardzLandingPage"))
            ((CLBaseActivity) getActivity()).loadRewardsLogo("");
    }

    /**
     * Filter pages show a close icon; pages with no action bar that are not full-screen get the
     * default toolbar icon; the rest keep their current icon.
     */
    public void updateNavigationIcon() {
        if (isFilterPage()) {
            ((CLBaseActivity) getActivity()).setCloseNavIcon();
        } else if (!isFilterPage() && !isActionBarVisible() && !isFullScreen()) {
            ((CLBaseActivity) getActivity()).resetToolbarIcon();
        }
    }

    public void setListener(BackPressListener listener) {
        ((CLBaseActivity) getActivity()).setDrawerCallback(listener);
        this.listener = listener;
    }

    protected boolean hasHomeButton() {
        return false;
    }

    /**
     * The drawer is enabled exactly when the page has a visible action bar.
     */
    public void updateCartMenu() {
        ((CLBaseActivity) getActivity()).setDrawerEnabled(isActionBarVisible());
    }

    /**
     * The toolbar is shown only for pages with a back button and hidden for all others.
     */
    public void updateHomeIcon() {
        if (hasBackButton()) {
            ((CLBaseActivity) getActivity()).showToolbar();
        } else {
            ((CLBaseActivity) getActivity()).hideToolbar();
        }
    }

    public void updateScreenName() {
        if (getPageKey() != null)
            ((CLBaseActivity) getActivity()).setScreenName(getPageKey());
    }

    /**
     * Maps the screen to the name used in analytics; unlisted screens get "", and only the EMI
     * cases keep the "Emi Page" default, since they break without assigning. For example,
     * ShoppingCartPage gives "Cart".
     */
    protected String getAnalyticsPageName() {
        String pageName = "Emi Page";
        switch (getAnalyticsScreen()) {
            case HOME_PAGE:
            case FilterParentFragment: {
                pageName = "HP";
            }
            break;
            case LOCALE_SELECTION_PAGE:
                pageName = "Locale Selection Page";
                break;
            case ListingPage: {
                pageName = "LP";
            }
            break;
            case StoreLocatorFragment:
            case StoreMapFragment:
                pageName = "Store Locator Page";
                break;
            case CollectionLandingPage: {
                pageName = "Collection Page";
            }
            break;
            case TabMoreOptions:
                pageName = "You Page";
                break;
            case ProductDetailpage: {
                pageName = "PDP";
            }
            break;
            case ENCIRCLE_LANDING_PAGE:
                pageName = "Loyalty Club Page";
                break;
            case OlgGoldExchangePage:
                pageName = "Gold Exchange";
                break;
            case PrivacyPolicyPage:
                pageName = "Privacy Policy Page";
                break;
            case TAH_CART_PAGE:
                pageName = "TAH Cart";
                break;
            case CART_GIFT_PAGE_WITH_WRAPS:
            case ShoppingCartPage:
                pageName = "Cart";
                break;
            case PaymentPage:
                pageName = "CHK";
                break;
            case PaymentThankYouPage:
                pageName = "Order Success Page";
                break;
            case MyAccountFragment:
                pageName = "My Account Page";
                break;
            case NOTIFICATION_PAGE:
                pageName = "Notification Page";
                break;
            case WishlistFragment:
                pageName = "Wishlist";
                break;
            case POP_CONTAINER:
                pageName = "POP Home page";
                break;
            case UserAddressFragment:
                pageName = "New Address Page";
                break;
            case UpdateUserDataFragment:
            case PROFILE_COMPLETION_PAGE:
                pageName = "Profile Edit Page";
                break;
            case Emi_page:
            case EMI_DETAILS_PAGE:
                break;
            case TAH_LANDING_PAGE:
                pageName = "TAH Page";
                break;

            case REWARDZ_LANDING_PAGE:
                pageName = "Xcl Page";
                break;
            case FilterFragment:
                // Filter pages use the name stored on the enum constant, not a literal.
                pageName = AnalyticsPage.FilterFragment.getPageName();
                break;
            case REFERRAL_PAGE:
                // Referral pages report the pageName field, not a fixed string.
                pageName = this.pageName;
                break;
            case ReFERRAL_FIELD_COLLECTION_PAGE:
                pageName = "Referral Detail Page";
                break;
            default:
                pageName = "";
                break;
        }
        return pageName;
    }

    /**
     * Receives clicks from the toolbar action views set up in onPrepareOptionsMenu and routes each
     * id to its handler.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.action_share:
                if (!AppUtils.isActivityValid(getActivity())) {
                    return;
                }

                // On a product detail page, the detail fragment in the container is reset before
                // the share sheet opens.
                if (getPageKey() != null && getPageKey().equalsIgnoreCase("ProductDetailFragment")) {

                    Fragment f = getActivity().getSupportFragmentManager().findFragmentById(R.id.container);

                    if (f instanceof BaseProductDetailFragment) {

                        LogUtils.logDebug("Robin_WriteReview---> ", "TEst : " + getPageKey());
                        BaseProductDetailFragment pdf = (BaseProductDetailFragment) f;
                        pdf.resetProductDetail();

                    }
                }
                Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Welcome to Sparklestone Android App");
                // The text comes from getShareText, which is null unless a subclass overrides it.
                sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, getShareText());
                getActivity().startActivity(Intent.createChooser(sharingIntent, "Share via"));

                break;

            case R.id.menu_item_dual_cart:

                openCart();
                break;


            case R.id.action_country_locale:
                openCountryLocale();
                break;

            case R.id.action_search:
                openSearch();
                break;
            case R.id.action_wishlist:
                openWishlist();
                break;

            case R.id.action_phone:
                dialPhone();
                break;

            case R.id.action_chat:
                openChat();
                break;

            case R.id.action_shipping:
                openShipping();
                break;

            case R.id.action_whatsapp:
                openWhatsapp();
                break;

        }
    }


    /**
     * One-shot: the stored first-launch flag is cleared after the dialog is shown, so later resumes skip it. The
     * email argument is added only when the push token is non-empty.
     */
    public void showAutoLoginDialog() {
        if (AppPreferences.getInstance().getBooleanByKey(AppConstants.firstLaunchDone)) {
            Bundle bundle = new Bundle();
            String pushToken = AppConstants.pushToken;
            if (pushToken != null && !pushToken.equalsIgnoreCase("")) {
                bundle.putString("user_email", AppConstants.pushToken);
            }
            // Adding to the back stack lets Back close the dialog as a fragment transaction.
            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
            fragmentTransaction.addToBackStack(null);

            AutoLoginDialogFragment dialog = new AutoLoginDialogFragment();
            dialog.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CustomDialog);
            dialog.setArguments(bundle);
            dialog.show(fragmentTransaction, "AutoLoginDialogueFragment");
            // The flag is cleared right after show is called, so later resumes skip the dialog.
            AppPreferences.getInstance().setBooleanForKey(AppConstants.firstLaunchDone, false);
        }
    }

    /**
     * Creates the dialog only when none exists, as a non-cancelable window with a transparent
     * background.
     */
    public void initShayaDialog() {
        if (null == shayaDialog) {
            shayaDialog = new Dialog(getActivity());
            shayaDialog.setContentView(R.layout.custom_dialog_shaya);
            shayaDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            shayaDialog.setCancelable(false);
        }
    }

    public void dismissShayaDialog() {
        if (shayaDialog != null) shayaDialog.dismiss();
    }

    protected void dismissLoading() {
        // A detached or finishing activity returns early, so no dismiss runs on a dying window.
        if (getActivity() == null || getActivity().isFinishing())
            return;

        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    protected void showProgressDialog() {
        // Needs the loadingDialog that onViewCreated created.
        loadingDialog.show();
    }

    /**
     * Shows the host's offline view, with listener as its refresh callback.
     */
    public void setHandler(RefreshListener listener) {
        FragmentActivity fragmentActivity = getActivity();
        if (AppUtils.isActivityValid(fragmentActivity) && fragmentActivity instanceof CLBaseActivity) {
            ((CLBaseActivity) fragmentActivity).showOfflineView(listener);

        }
    }

    /**
     * When no dialog exists it builds one and calls itself once more; initShayaDialog sets the
     * field, so the second call shows the dialog.
     */
    public void showShayaDialog() {
        if (null != shayaDialog) shayaDialog.show();
        else {
            initShayaDialog();
            showShayaDialog();
        }
    }

    /**
     * Returns the advertising id from the application object, or null when the activity is not
     * valid; the application context must be a MainApplication.
     */
    public String getAppKey() {
        String advertisingId = null;
        FragmentActivity fragmentActivity = getActivity();
        if (AppUtils.isActivityValid(fragmentActivity)) {
            MainApplication tAHApplication = ((MainApplication) fragmentActivity.getApplicationContext());
            advertisingId = tAHApplication.getAdvertisingId();
        }
        return advertisingId;
    }


    // SKELETON some of the views will be replace by skeleton

    public void showLoading(FrameLayout fragmentContainer, ShimmerProgress shimmerProgress, FrameLayout shimmerContainer) {

        // A null argument falls back to the fragment's own shell view, so callers may pass only
        // the containers they own.
        if (null == shimmerProgress) shimmerProgress = this.shimmerProgress;
        if (null == fragmentContainer) fragmentContainer = this.fragmentContainer;
        if (null == shimmerContainer) shimmerContainer = this.shimmerContainer;

        if (AppUtils.isActivityValid(getActivity()) && shimmerContainer != null && getShimmerLayoutId() != 0) {

            // A fragment without a shimmer layout (getShimmerLayoutId 0) shows the bare progress.
            // The shimmer view is replaced on each call, never stacked.
            View view = LayoutInflater.from(getActivity()).inflate(getShimmerLayoutId(), null, false);

            shimmerContainer.removeAllViews();
            shimmerContainer.addView(view);

            setupShimmer(view);
        }

        // Shimmer and progress are shown and the content is hidden, whether or not a shimmer
        // layout was inflated.
        if (shimmerProgress != null) shimmerProgress.setVisibility(View.VISIBLE);
        if (shimmerContainer != null) shimmerContainer.setVisibility(View.VISIBLE);
        if (fragmentContainer != null) fragmentContainer.setVisibility(View.GONE);


    }

    /**
     * Reverses showLoading with the same null fallbacks: shimmer and progress are hidden and the
     * content is shown.
     */
    public void hideLoading(FrameLayout fragmentContainer, ShimmerProgress shimmerProgress, FrameLayout shimmerContainer) {

        if (null == shimmerProgress) shimmerProgress = this.shimmerProgress;
        if (null == fragmentContainer) fragmentContainer = this.fragmentContainer;
        if (null == shimmerContainer) shimmerContainer = this.shimmerContainer;

        if (shimmerContainer != null) shimmerContainer.setVisibility(View.GONE);
        if (shimmerProgress != null) shimmerProgress.setVisibility(View.GONE);
        if (fragmentContainer != null) fragmentContainer.setVisibility(View.VISIBLE);
    }


    /**
     * Shimmer hooks: a non-zero layout id turns on the skeleton, and it must contain
     * shimmer_recycler_view when the type is "grid" or "linear".
     */
    protected int getShimmerLayoutId() {
        return 0;
    }

    /**
     * Must be non-null when getShimmerLayoutId is non-zero, since setupShimmer calls equals on it;
     * any value other than "grid" or "linear" leaves the list unset.
     */
    protected String getShimmerLayoutType() {
        return null;
    }

    protected int getShimmerItemLayout() {
        return 0;
    }

    protected int getShimmerItemCount() {
        return 0;
    }

    private void setupShimmer(View view) {
        ShimmerHolder shimmerHolder = new ShimmerHolder(getActivity());
        // The same item count is given both to the holder and to the adapter.
        shimmerHolder.setCount(getShimmerItemCount());


        if (getShimmerLayoutType().equals("grid")) {
            shimmerRecyclerView = view.findViewById(R.id.shimmer_recycler_view);
            // Grid skeletons always use two vertical columns.
            shimmerHolder.setGridLayoutManager(new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false));
            shimmerRecyclerView.setLayoutManager(shimmerHolder.gridLayoutManager);
            shimmerRecyclerView.setAdapter(new ShimmerAdapter(getShimmerItemLayout(), getShimmerItemCount()));
        } else if (getShimmerLayoutType().equals("linear")) {
            shimmerRecyclerView = view.findViewById(R.id.shimmer_recycler_view);
            shimmerHolder.setLinearLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            shimmerRecyclerView.setLayoutManager(shimmerHolder.linearLayoutManager);
            shimmerRecyclerView.setAdapter(new ShimmerAdapter(getShimmerItemLayout(), getShimmerItemCount()));
        }

    }

    /**
     * Clears the containers and drops every view reference; the Shaya dialog is dismissed and
     * nulled so that onResume can create a new one.
     */
    private void releaseViews() {
        rootView = null;
        if (shimmerContainer != null) {
            shimmerContainer.removeAllViews();
            shimmerContainer = null;
        }
        if (shimmerProgress != null) {
            shimmerProgress.removeAllViews();
            shimmerProgress = null;
        }
        if (fragmentContainer != null) {
            fragmentContainer.removeAllViews();
            fragmentContainer = null;
        }
        if (shimmerRecyclerView != null) {
            shimmerRecyclerView.removeAllViews();
            shimmerRecyclerView = null;
        }
        if( shayaDialog!= null){
            shayaDialog.dismiss();
            shayaDialog = null;
        }
    }

    /**
     * Passes the count to the host's toolbar background setter.
     */
    public void setBadgeCount(Integer count) {
        ((CLBaseActivity)getActivity()).setToolbarBackground(count);
    }

    /**
     * Despite its name, this opens the support chat through the helper; openChat reaches it.
     */
    public void openAccountAuth() {
        FreshchatHelper.INSTANCE.openSupport(getActivity());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    /**
     * The default null makes restoreAnalyticsParams a no-op.
     */
    protected HashMap<String, String> getAnalyticsParams() {
        return null;
    }

    /**
     * Records a view of the screen that getAnalyticsScreen returns; the String overload sends an
     * event with page params instead.
     */
    public void trackPageView() {
        AnalyticsTracker.trackPageView(getActivity(), getAnalyticsScreen());
    }

    protected String getShareText() {
        return null;
    }

    /** A form field that fails its check is emptied, shows its hint in red and shakes; true if it failed. One that passes gets the theme's hint colour back. */
    protected boolean markIfInvalid(EditText field, boolean valid) {
        if (valid) {
            // The hint colour is read from the field's theme, and the TypedArray is recycled once
            // the colour is copied.
            android.content.res.TypedArray theme = field.getContext().obtainStyledAttributes(new int[] {android.R.attr.textColorHint});
            field.setHintTextColor(theme.getColorStateList(0));
            theme.recycle();
            return false;
        }
        field.setHintTextColor(Color.RED);
        field.setText("");
        // Clearing the text makes the red hint visible, and the shake draws attention to the
        // field.
        YoYo.with(Techniques.Shake).playOn(field);
        return true;
    }
}
