/*
 * Shows the details of one order in an expandable list with every group opened. onCreate takes the
 * order parcel from the arguments into a one-element list and obtains the shared event bus.
 * onViewCreated then builds an OrdersExpandableAdapter over that list. The fragment is registered
 * on the bus only between onResume and onPause.
 */
package com.symelix.android.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.fragment.app.FragmentActivity;

import com.symelix.android.R;
import com.symelix.android.ViewIds;
import com.symelix.android.Utils.BusProvider;
import com.symelix.android.adapter.OrdersExpandableAdapter;
import com.symelix.android.analytics.AnalyticsPage;
import com.symelix.android.models.MyOrdersModel.OrdersModel;
import com.squareup.otto.Bus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TrackOrderDetailFragment extends BaseFragment {

    FragmentActivity activity;
    Bus eventBus;
    ExpandableListView ordersListView;
    String selectedOrderId = "0";

    OrdersModel orderDetail;
    /**
     * Holds the single order from the arguments; it stays empty when no arguments were given, and
     * then the list gets no adapter.
     */
    List<OrdersModel> orders = new ArrayList<OrdersModel>();
    int groupPosition = 0;

    protected int getShimmerBaseLayoutRes() {
        return 0;
    }

    protected int getShimmerLayoutRes() {
        return 0;
    }

    @Override
    protected int getShimmerItemCount() {
        return 0;
    }

    protected String getLayoutType() {
        return null;
    }

    protected String getPageName() {
        return "TrackOrderDetail";
    }

    protected boolean hasHeader() {
        return false;
    }

    protected boolean hasFooter() {
        return false;
    }

    protected boolean hasToolbar() {
        return true;
    }

    protected boolean isTrackable() {
        return true;
    }

    protected int getMenuRes() {
        return R.menu.my;
    }

    @Override
    protected AnalyticsPage getAnalyticsScreen() {
        return AnalyticsPage.TrackOrderDetailPage;
    }

    protected HashMap<String, String> buildScreenParams() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("CurrentPage","TrackOrderDetail");
        // Reads resources through the activity field, so onCreate must have run first; the
        // currency key gets a null value.
        params.put(activity.getResources().getString(R.string.segment_sitewide_currency_string), null);
        return params;
    }
    protected boolean isPullToRefresh() {
        return false;
    }

    @Override
    protected String getTitle() {
        return "Track Order";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.track_order_detail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cached for the adapter and for buildScreenParams.
        activity = getActivity();
        prefs = activity.getSharedPreferences("SymelixPrefs", Context.MODE_PRIVATE);
        eventBus = BusProvider.getBusHolder().getBus();

        Bundle bundle = getArguments();
        if (bundle != null) {
            // The parcel is added as it is, so the list has exactly one entry whenever arguments
            // exist.
            orderDetail = bundle.getParcelable("orderDetail");
            orders.add(orderDetail);
        }

    }

    @Override
    public android.view.View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        // Refreshes the activity and preferences against the current host before the base class
        // builds the view.
        activity = getActivity();
        prefs = activity.getSharedPreferences("SymelixPrefs", Context.MODE_PRIVATE);

        android.view.View rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the register in onResume, so no bus events reach the fragment while it is
        // paused.
        eventBus.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        eventBus.register(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ordersListView = (ExpandableListView) view.findViewById(ViewIds.track_order_listView);

        if (orders.size() > 0) {

            OrdersExpandableAdapter ordersAdapter = new OrdersExpandableAdapter(activity, orders, ViewIds.container);
            ordersListView.setAdapter(ordersAdapter);

            for (int index = 0; index < orders.size(); index++) {
                // Each group is expanded so the order's details show without a tap; setting the
                // indicator to null removes the expand arrow.
                ordersListView.expandGroup(index);
                ordersListView.setGroupIndicator(null);
            }
        }

    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
    }
}
