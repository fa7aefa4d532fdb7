/*
 * Shows one ordered item's price, SKU, ship-by date, currency symbol and status history, all taken
 * from the fragment arguments. onCreate reads the parcelable item and currency symbol, so the
 * fragment must be created with an arguments bundle. It is registered on the Otto bus only between
 * onResume and onPause. A LoginEvent received in that window re-reads the login state and closes
 * the host activity when the user is logged out.
 */
package com.symelix.android.Fragments;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.symelix.android.R;
import com.symelix.android.Events.LoginEvent;
import com.symelix.android.Utils.BusProvider;
import com.symelix.android.adapter.OrderStatusAdapter;
import com.symelix.android.analytics.AnalyticsPage;
import com.symelix.android.models.MyOrdersModel.ProductOrderedModel;
import com.symelix.android.mvvm.util.helpers.UserPreferences;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.HashMap;

public class OrderDetailFragment extends BaseFragment {
    TextView priceView;
    int index = 0;
    TextView currencySymbolView;
    TextView stockNoView;
    TextView shipsByView;
    ListView statusList;
    ProductOrderedModel orderItem;
    String currencySymbol;
    SharedPreferences activityPrefs;
    Activity activity;
    SharedPreferences prefs;
    String loginState;
    Bus bus;

    /**
     * Otto calls this for each posted LoginEvent while the fragment is registered. Only login
     * state "0" finishes the activity; any other value leaves the page open.
     */
    @Subscribe
    public void LogOutEvent(LoginEvent loginEvent) {
        prefs = activity.getSharedPreferences("SymelixPrefs", Context.MODE_PRIVATE);
        loginState = UserPreferences.Companion.getInstance().getLoginState();
        if (loginState.equalsIgnoreCase("0")) {
            activity.finish();
            // Called right after finish so the closing activity slides out to the right.
            activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The activity is captured here because onCreate needs it for preferences before any view
        // exists; onCreateView assigns it again.
        activity = getActivity();
        activityPrefs = activity.getSharedPreferences("SymelixPrefs", Context.MODE_PRIVATE);
        prefs = activity.getSharedPreferences("SymelixPrefs", Context.MODE_PRIVATE);
        loginState = UserPreferences.Companion.getInstance().getLoginState();
        bus = BusProvider.getInstance().getBus();
        Bundle extras = getArguments();
        // The ordered item and currency symbol are read once here and used in onViewCreated to
        // fill the views.
        orderItem = extras.getParcelable("itemDetails");
        currencySymbol = extras.getString("currencySymbol");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        activity = getActivity();
        return super.onCreateView(inflater, container, savedInstanceState);

    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregisters on every pause to match the registration in onResume, so events reach the
        // fragment only while it is resumed.
        bus.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        bus.register(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        priceView = (TextView) view.findViewById(R.id.order_details_product_price);
        currencySymbolView = (TextView) view.findViewById(R.id.order_details_product_currency_symbol);
        stockNoView = (TextView) view.findViewById(R.id.order_details_product_stockNo);
        shipsByView = (TextView) view.findViewById(R.id.order_details_shipsBy);
        statusList = (ListView) view.findViewById(R.id.status_list);
        // The item's fields are shown as given; a null value makes the TextView show nothing.
        priceView.setText(orderItem.price);
        stockNoView.setText(orderItem.sku);
        shipsByView.setText(orderItem.ships_by_date);
        // Without progress data the status list gets no adapter and stays empty.
        if (orderItem.progress != null) {
            OrderStatusAdapter statusAdapter = new OrderStatusAdapter(activity, orderItem.progress);
            statusList.setAdapter(statusAdapter);
        }
        currencySymbolView.setText(currencySymbol);
    }

    @Override
    protected HashMap<String, String> getAnalyticsParams() {
        HashMap<String, String> eventTracking = new HashMap<String, String>();
        eventTracking.put("CurrentPage", "OrderDetailpage");
        eventTracking.put(activity.getResources().getString(R.string.segment_sitewide_currency_string), null);
        return eventTracking;
    }

    protected int getFirstResId() {
        return 0;
    }

    protected int getSecondResId() {
        return 0;
    }

    protected int getThirdResId() {
        return 0;
    }

    protected String getSubtitle() {
        return null;
    }

    protected String getFragmentName() {
        return "OrderDetailFragment";
    }

    protected boolean showBackButton() {
        return false;
    }

    protected boolean showSearch() {
        return false;
    }

    protected boolean showCart() {
        return true;
    }

    protected boolean showHomeButton() {
        return true;
    }

    protected int getMenuRes() {
        return R.menu.my;
    }

    @Override
    protected AnalyticsPage getAnalyticsScreen() {
        return AnalyticsPage.OrderDetailPage;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

    }

    protected boolean isRefreshEnabled() {
        return false;
    }

    protected String getToolbarTitle() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.order_details_page;
    }
}
