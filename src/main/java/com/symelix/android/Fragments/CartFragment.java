/*
 * Shows the shopping cart inside ShoppingCartActivity. refreshCart fetches the cart for the id in
 * UserPreferences, stores the reply in cartInfoModel and calls refreshCartView, which either swaps
 * in EmptyCartFragment or rebuilds the item list, the total and the gift-wrap link. Item rows call
 * back into onCartItemBound and onCartItemClick, which open the quantity, size and remove dialogs.
 * While the fragment is resumed it listens on the Otto bus, and a FlagEvent with enabled set
 * reloads the cart. Checkout sends a guest to the login page and a signed-in user through
 * saveAddress to AddressPageFragment.
 */
package com.symelix.android.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.squareup.otto.Subscribe;
import com.symelix.android.DialogFragments.QtyPickerDialog;
import com.symelix.android.DialogFragments.RemoveFromCartDialogFragment;
import com.symelix.android.DialogFragments.SizePickerDialog;
import com.symelix.android.Events.FlagEvent;
import com.symelix.android.Interface.RefreshListener;
import com.symelix.android.R;
import com.symelix.android.Utils.ApiRequests;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.Utils.BusProvider;
import com.symelix.android.Utils.NetworkUtils;
import com.symelix.android.activity.ShoppingCartActivity;
import com.symelix.android.analytics.AnalyticsPage;
import com.symelix.android.models.cartModel.CartInfoModel;
import com.symelix.android.models.cartModel.DetailedCartInfo;
import com.symelix.android.models.cartModel.NewCartItemModel;
import com.symelix.android.models.UserModel.NewAddressBookModel;
import com.symelix.android.mvvm.cart.address.view.AddressPageFragment;
import com.symelix.android.mvvm.cart.giftwrap.view.GiftWrapContainerFragment;
import com.symelix.android.mvvm.cart.giftwrap.viewmodel.CartGiftWrapViewModel;
import com.symelix.android.mvvm.home.view.CartItemListener;
import com.symelix.android.mvvm.home.view.adapter.CartItemAdapter;
import com.symelix.android.mvvm.loginFeature.model.apimodel.NavigationSource;
import com.symelix.android.mvvm.util.helpers.AppPreferences;
import com.symelix.android.mvvm.util.helpers.UserPreferences;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Cart page of ShoppingCartActivity: loads the cart by the stored cart id, lists its items, shows
 * the total and leads to checkout. An empty cart is replaced by EmptyCartFragment. A row opens
 * RemoveFromCartDialogFragment, its quantity and size their pickers; their FlagEvent reloads the cart.
 */
public class CartFragment extends BaseFragment implements CartItemListener {

    /**
     * These views are bound in setupViews and stay null until onCreateView runs, which is why
     * setRefreshing and refreshCartView check for null.
     */
    private SwipeRefreshLayout swipeRefresh;
    private RecyclerView itemsList;
    private TextView couponsText;
    private TextView giftWrapText;
    private TextView totalText;
    private TextView proceedButton;
    /**
     * The last cart reply, which refreshCartView, openGiftWrap and the address page all read; it
     * is null until the first load succeeds, and again after a reply with no body.
     */
    private CartInfoModel cartInfoModel;

    private void setupViews(View view) {
        swipeRefresh = view.findViewById(R.id.cart_swipe_refresh);
        itemsList = view.findViewById(R.id.cart_items_list);
        couponsText = view.findViewById(R.id.cart_coupons_tv);
        giftWrapText = view.findViewById(R.id.cart_gift_wrap_tv);
        totalText = view.findViewById(R.id.cart_total_tv);
        proceedButton = view.findViewById(R.id.cart_proceed_btn);

        AppUtils.applyFont(totalText);
        AppUtils.applyFont(proceedButton);

        itemsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Pull-to-refresh reloads through the same path as the first load.
        swipeRefresh.setOnRefreshListener(() -> refreshCart());
        couponsText.setOnClickListener(v -> openCoupons());
        giftWrapText.setOnClickListener(v -> openGiftWrap());
        proceedButton.setOnClickListener(v -> proceedToCheckout());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Opens the app's private SymelixPrefs store before the view is built.
        prefs = getActivity().getSharedPreferences("SymelixPrefs", Context.MODE_PRIVATE);
        View view = inflater.inflate(R.layout.fragment_cart, container, false);
        setupViews(view);
        // The first load starts before the view is returned, so its callbacks check
        // isFragmentUnavailable in case the reply arrives after the fragment is gone.
        refreshCart();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The listener is registered only while the fragment is resumed, so a FlagEvent posted
        // while it is paused is not delivered and triggers no reload.
        BusProvider.getInstance().getBus().register(this);
    }

    @Override
    public void onPause() {
        // Mirrors the register in onResume, so each pause removes the registration made by the
        // last resume.
        BusProvider.getInstance().getBus().unregister(this);
        super.onPause();
    }

    /**
     * Posted by the remove, move-to-wishlist and size/quantity dialogs once the cart changed.
     */
    @Subscribe
    public void onCartChanged(FlagEvent event) {
        // A FlagEvent with enabled false is ignored.
        if (event.enabled) {
            refreshCart();
        }
    }

    /**
     * Fetches the cart again and rebuilds the page. Offline, the network prompt retries.
     */
    public void refreshCart() {
        // The activity is captured once, and every callback uses that same reference even after
        // the fragment has detached.
        FragmentActivity activity = getActivity();
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            // Stops any spinner left over from pull-to-refresh. The prompt's retry runs
            // refreshCart again, which checks the network again first.
            setRefreshing(false);
            AppUtils.showNetworkPrompt(activity, new RefreshListener() {
                @Override
                public void onRefresh() {
                    refreshCart();
                }
            });
            return;
        }
        // The spinner shows for the whole request; each callback that finds the fragment still
        // available turns it off.
        setRefreshing(true);
        // The cart is fetched by the id stored in UserPreferences, with an empty filter map.
        ApiRequests.fetchCartInfoWithFilters(new ApiRequests.ResponseCallback<CartInfoModel>() {
            @Override
            public void onSuccess(Response<CartInfoModel> response) {
                if (AppUtils.isFragmentUnavailable(activity, CartFragment.this))
                    return;
                setRefreshing(false);
                // A reply with no body sets cartInfoModel to null, so refreshCartView leaves the
                // page as it was and gift wrap does nothing until a later load.
                cartInfoModel = response.body();
                refreshCartView();
            }

            @Override
            public void onFailure(Throwable t) {
                if (AppUtils.isFragmentUnavailable(activity, CartFragment.this))
                    return;
                setRefreshing(false);
                AppUtils.showShortToast(getString(R.string.something_went_wrong), activity);
            }

            @Override
            public void onError(Response response, Call call) {
                if (AppUtils.isFragmentUnavailable(activity, CartFragment.this))
                    return;
                setRefreshing(false);
                String msg = AppUtils.extractErrorMessage(activity, response.errorBody());
                // The failed call's status code, the server's message and the request URL are
                // passed on under the page name "Cart".
                AppUtils.trackNegativeToast("", response.code(), activity, msg, "Cart", call.request().url().toString(), false, false);
            }
        }, UserPreferences.Companion.getInstance().getCartId(), new HashMap<>());
    }

    /**
     * Shows the last loaded cart: its rows and total, or the empty-cart page when it has no items.
     */
    public void refreshCartView() {
        // There is nothing to show until a cart has loaded and the views exist; itemsList is null
        // only before setupViews.
        if (cartInfoModel == null || itemsList == null)
            return;
        DetailedCartInfo cartInfo = cartInfoModel.cart_info;
        // A missing cart_info, a missing item list and an empty item list all count as an empty
        // cart.
        if (cartInfo == null || cartInfo.cart_item == null || cartInfo.cart_item.isEmpty()) {
            // The stored item count is set to zero before the page is swapped, so anything that
            // reads "cartItemCount" sees the empty cart.
            AppUtils.saveIntPref(getActivity(), "cartItemCount", 0);
            EmptyCartFragment emptyCartFragment = new EmptyCartFragment();
            // Replaces the container's content without animations, under the tag "EmptyCartPage".
            AppUtils.replaceFragmentNoAnim(getActivity(), R.id.container, emptyCartFragment, 0, 0, 0, 0, "EmptyCartPage");
            return;
        }
        // The stored count is cart_info's item_qty, not the number of rows.
        AppUtils.saveIntPref(getActivity(), "cartItemCount", cartInfo.item_qty);
        // The checkout pages read the cart id from AppPreferences, as the home page keeps it there.
        AppPreferences.getInstance().syncCartId(cartInfoModel.cartId);
        // A new adapter is built on every refresh, with this fragment as the CartItemListener that
        // receives row clicks and row bindings.
        itemsList.setAdapter(new CartItemAdapter(this, cartInfo));
        // Without a cart_total, the previous total text stays on screen.
        if (cartInfo.cart_total != null)
            totalText.setText(cartInfo.cart_total.formatted_final_price);
        // The gift-wrap link shows only when the cart carries gifting info.
        giftWrapText.setVisibility(cartInfo.giftingInfo != null ? View.VISIBLE : View.GONE);
    }

    public void setRefreshing(boolean refreshing) {
        // Does nothing before setupViews has bound the layout.
        if (swipeRefresh != null)
            swipeRefresh.setRefreshing(refreshing);
    }

    /**
     * The cart keeps no overlay of its own, so back is left to the activity's other checks.
     */
    public boolean handleBackPress() {
        return false;
    }

    @Override
    public void onCartItemClick(NewCartItemModel model, int position) {
        // A null row model opens nothing.
        if (model == null)
            return;
        RemoveFromCartDialogFragment dialog = new RemoveFromCartDialogFragment();
        // The dialog receives the row's id, SKU, quantity, list position, name, price, delivery
        // date and category, plus whether moving the item to the wishlist is allowed.
        Bundle args = new Bundle();
        args.putString("item_id", model.id);
        args.putString("product_sku", model.sku);
        args.putInt("quantity", model.qty);
        args.putInt("position", position);
        args.putString("name", model.name);
        args.putInt("price", model.final_price);
        args.putString("deliveryDate", model.expected_delivery_date);
        args.putString("category", model.product_category);
        args.putBoolean("enabled_wishlist", model.enable_wishlist);
        // The dialog writes into these maps, so they must be present.
        args.putSerializable("CommonDataForAnalytics_OnShoppingBag", new HashMap<String, String>());
        args.putSerializable("CommonDataForAnalytics_OnShoppingBag_IntValues", new HashMap<String, Integer>());
        args.putSerializable("commonSegmentArrayStringHash", new HashMap<String, ArrayList<String>>());
        args.putSerializable("commonSegmentArrayIntegerHash", new HashMap<String, ArrayList<Integer>>());
        dialog.setArguments(args);
        // Shown through the child fragment manager, so the dialog is tied to this fragment.
        dialog.show(getChildFragmentManager(), RemoveFromCartDialogFragment.class.getSimpleName());
    }

    /**
     * A cart row's quantity and size, bound with the row: each opens its picker (QtyPickerDialog, SizePickerDialog),
     * whose choice updates the cart item and posts the FlagEvent that reloads the cart.
     */
    @Override
    public void onCartItemBound(View row, NewCartItemModel item) {
        TextView qty = row.findViewById(R.id.checkout_cart_step1_product_in_list_quantity);
        TextView size = row.findViewById(R.id.checkout_cart_step1_product_in_list_size);
        // sizePos is the index in available_size whose size equals the item's size. The loop runs
        // to the end, so the last match wins; it stays -1 when the list is null or nothing
        // matches. For sizes S, M, L and an item size of M, it is 1.
        int sizePos = -1;
        if (item.available_size != null)
            for (int i = 0; i < item.available_size.size(); i++)
                if (item.available_size.get(i).size.equals(item.size)) sizePos = i;
        // The quantity label is always shown.
        qty.setVisibility(View.VISIBLE);
        qty.setText(getString(R.string.cart_qty, item.qty));
        // The size label shows only when the item has at least one available size; a null or empty
        // list hides it.
        boolean sized = item.available_size != null && !item.available_size.isEmpty();
        size.setVisibility(sized ? View.VISIBLE : View.GONE);
        size.setText(getString(R.string.cart_size, item.size));
        // These are the arguments shared by both pickers: the quantity limit, the current size and
        // its index, the item id and the list of sizes. "initial_size" and "size" both start as
        // the current size.
        Bundle args = new Bundle();
        args.putInt("max_qty_allowed", item.max_qty_allowed);
        args.putInt("sizePos", sizePos);
        args.putString("ItemId", item.id);
        args.putString("initial_size", item.size);
        args.putString("size", item.size);
        args.putParcelableArrayList("available_size_List", item.available_size);
        qty.setOnClickListener(v -> {
            QtyPickerDialog dialog = new QtyPickerDialog();
            // Each tap copies the base bundle, so the title and quantity added for one picker
            // never reach the other picker or a later tap.
            Bundle qtyArgs = new Bundle(args);
            qtyArgs.putString("title", "Edit Quantity");
            // item.qty is the quantity the row was bound with; a change reaches the picker only
            // after the reload rebinds the row.
            qtyArgs.putInt("product_qty", item.qty);
            dialog.setArguments(qtyArgs);
            dialog.show(getChildFragmentManager(), QtyPickerDialog.class.getSimpleName());
        });
        size.setOnClickListener(v -> {
            SizePickerDialog dialog = new SizePickerDialog();
            Bundle sizeArgs = new Bundle(args);
            sizeArgs.putString("title", "Edit Size");
            // The size picker takes the quantity as a String, while the quantity picker takes it
            // as an int.
            sizeArgs.putString("product_qty", String.valueOf(item.qty));
            dialog.setArguments(sizeArgs);
            dialog.show(getChildFragmentManager(), SizePickerDialog.class.getSimpleName());
        });
    }

    private void openCoupons() {
        // The coupons page is added over the container with slide animations rather than replacing
        // the cart.
        AppUtils.addFragmentTransaction(getActivity(), R.id.container, new CartCouponsFragment(),
                R.anim.slide_in_right, R.anim.slide_out_left, 0, 0, CartCouponsFragment.class.getSimpleName());
    }

    private void openGiftWrap() {
        // Does nothing until a cart with cart_info has loaded.
        if (cartInfoModel == null || cartInfoModel.cart_info == null)
            return;
        GiftWrapContainerFragment fragment = new GiftWrapContainerFragment();
        Bundle args = new Bundle();
        // The gift-wrap page receives the gifting info, the whole cart model and the cart's
        // all_shaya_product flag.
        args.putParcelable(CartGiftWrapViewModel.GIFTING_DATA_EXTRA, cartInfoModel.cart_info.giftingInfo);
        args.putParcelable(CartGiftWrapViewModel.CART_DATA_EXTRA, cartInfoModel);
        args.putBoolean(CartGiftWrapViewModel.IS_ALL_SHAYA_CART, cartInfoModel.cart_info.all_shaya_product);
        fragment.setArguments(args);
        AppUtils.addFragmentTransaction(getActivity(), R.id.container, fragment,
                R.anim.slide_in_right, R.anim.slide_out_left, 0, 0, GiftWrapContainerFragment.class.getSimpleName());
    }

    /**
     * A guest signs in first (the login page then opens the address page); a signed-in user goes
     * straight to the address page.
     */
    private void proceedToCheckout() {
        FragmentActivity activity = getActivity();
        // Only a guest (login status zero) inside ShoppingCartActivity goes to login; with any
        // other host the address request runs instead.
        if (AppUtils.isLoginStatusZero() && activity instanceof ShoppingCartActivity) {
            Fragment loginFragment = ((ShoppingCartActivity) activity).createLoginFragment();
            Bundle args = new Bundle();
            args.putSerializable("source", NavigationSource.ShoppingCart.INSTANCE);
            args.putString("pageEntry", "Cart");
            loginFragment.setArguments(args);
            // The login page goes into lyt_container, which is made visible first, and the static
            // cartState is set to 1 before the page is added.
            activity.findViewById(R.id.lyt_container).setVisibility(View.VISIBLE);
            ShoppingCartActivity.cartState = 1;
            AppUtils.addFragmentTransaction(activity, R.id.lyt_container, loginFragment,
                    R.anim.slide_in_right, R.anim.slide_out_left, 0, 0, loginFragment.getClass().getSimpleName());
            return;
        }
        // The cart goes to the customer first; the answer is the address book the address page shows.
        ApiRequests.saveAddress(new ApiRequests.ResponseCallback<NewAddressBookModel>() {
            @Override
            public void onSuccess(Response<NewAddressBookModel> response) {
                if (AppUtils.isFragmentUnavailable(activity, CartFragment.this))
                    return;
                AddressPageFragment addressPageFragment = new AddressPageFragment();
                Bundle args = new Bundle();
                args.putParcelable("addressBookModel", response.body());
                // The address page gets the cart last loaded here, which is null if no load has
                // succeeded.
                args.putParcelable("cartInfoModel", cartInfoModel);
                addressPageFragment.setArguments(args);
                AppUtils.addFragmentTransaction(activity, R.id.container, addressPageFragment,
                        R.anim.slide_in_right, R.anim.slide_out_left, 0, 0, AddressPageFragment.class.getSimpleName());
            }

            @Override
            public void onFailure(Throwable t) {
                // Failures only show a toast; the user stays on the cart and can tap again.
                if (!AppUtils.isFragmentUnavailable(activity, CartFragment.this))
                    AppUtils.showShortToast(getString(R.string.something_went_wrong), activity);
            }

            @Override
            public void onError(Response response, Call call) {
                if (!AppUtils.isFragmentUnavailable(activity, CartFragment.this))
                    AppUtils.showShortToast(AppUtils.extractErrorMessage(activity, response.errorBody()), activity);
            }
        }, UserPreferences.Companion.getInstance().getCartId(), UserPreferences.Companion.getInstance().getEmail(),
                AppUtils.getUserToken(activity), AppUtils.getLocale(activity));
    }

    @Override
    protected AnalyticsPage getAnalyticsScreen() {
        return AnalyticsPage.ShoppingCartPage;
    }

    @Override
    protected int getLayoutId() {
        // The same layout that onCreateView inflates directly.
        return R.layout.fragment_cart;
    }
}
