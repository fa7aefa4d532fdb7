/*
 * Shows the user's Try at Home orders in a paged list backed by an activity-scoped view model.
 * onActivityCreated requests the first page at offset 0, and handleOrdersResult stores it and
 * builds the adapter. The scroll listener then asks for more pages at an offset equal to the rows
 * shown, and handlePageResult appends each page and notifies only the inserted range. isLoading
 * and canLoadMore keep page requests from overlapping and stop paging at the server's total.
 * Tapping an order replaces this list in the parent's frame with that request's detail screen.
 */
package com.symelix.android.mvvm.myAccount.view.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.mvvm.listing.view.ListingFragment;
import com.symelix.android.Fragments.ScreenTrackingFragment;
import com.symelix.android.Interface.EndlessScrollListener;
import com.symelix.android.R;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.activity.CLBaseActivity;
import com.symelix.android.analytics.AnalyticsEvent;
import com.symelix.android.analytics.AnalyticsPage;
import com.symelix.android.analytics.AnalyticsTracker;
import com.symelix.android.mvvm.common.FilterListingModel;
import com.symelix.android.mvvm.myAccount.view.adapters.TryOnListAdapter;
import com.symelix.android.mvvm.myAccount.view.view_holder.TahOrderViewHolder;
import com.symelix.android.mvvm.myAccount.view_model.TahOrderListViewModel;
import com.symelix.android.mvvm.util.network.Resource;
import com.google.android.material.snackbar.Snackbar;

import java.util.HashMap;

/**
 * Lists Try at Home orders with endless scrolling. The parent is cast to
 * MyAccountContainerFragment in onCreate, onDestroy and onNumberClicked, so any other non-null
 * parent throws ClassCastException.
 */
public class TryAtHomeOrdersFragment extends ScreenTrackingFragment implements View.OnClickListener, TahOrderViewHolder.TahOrderListener {

    /**
     * Scoped to the activity in onCreate, so orders and totals outlive this fragment and are
     * shared with any fragment that asks the activity for the same type.
     */
    TahOrderListViewModel tahViewModel;
    private RecyclerView recyclerView;
    /**
     * True from a page request until its result arrives; onResume also clears it.
     */
    private boolean isLoading;
    /**
     * Indefinite, so it stays up until a page result dismisses it.
     */
    private Snackbar snackbar;
    private LinearLayout emptyLayout;
    private RelativeLayout shimmerLayout;

    public TryAtHomeOrdersFragment() {

    }

    private void setupViews(View view) {
        snackbar = Snackbar.make(view.findViewById(R.id.shaya_pd_main_lyt), "Loading older orders ...", Snackbar.LENGTH_INDEFINITE);
        recyclerView = view.findViewById(R.id.home_try_on_item_lyt);
        emptyLayout = view.findViewById(R.id.lyt_empty_hto_page);
        shimmerLayout = view.findViewById(R.id.my_orders_shimmer_layout);
        // The cast requires the list's layout manager to be a LinearLayoutManager; any other type
        // throws ClassCastException.
        recyclerView.addOnScrollListener(new EndlessScrollListener((LinearLayoutManager) recyclerView.getLayoutManager(), 0) {

            // Requests the next page, starting after the items already shown
            @Override
            public void loadMore() {
                // Skips while a page is pending or when no more orders remain.
                if (isLoading || !canLoadMore()) {
                    return;
                }
                snackbar.show();
                isLoading = true;

                // The offset is the number of rows already shown, so with 10 rows the request
                // starts at 10; each call observes a new LiveData tied to the view lifecycle.
                tahViewModel.fetchOrders(recyclerView.getAdapter().getItemCount()).observe((getViewLifecycleOwner()), this::onResult);
            }

            private void onResult(Resource<FilterListingModel> result) {
                handlePageResult(result);
            }
        });
        view.findViewById(R.id.btn_continue).setOnClickListener(this::onContinueClicked);

    }

    private void handlePageResult(Resource<FilterListingModel> result) {
        // LOADING is not handled, so the snackbar shown in loadMore stays up until SUCCESS or
        // ERROR arrives.
        switch (result.status) {
            case SUCCESS: {
                isLoading = false;
                snackbar.dismiss();
                // The size is taken before adding so updateList knows where the new rows begin: 10
                // held plus a page of 10 inserts rows 10 to 19.
                int currentSize = tahViewModel.getOrders().size();
                tahViewModel.addOrders(result.data.getData().getTahResponse().getOrder());
                updateList(currentSize);
                break;
            }
            case ERROR: {
                isLoading = false;
                snackbar.dismiss();
                AppUtils.trackNegativeToast("Tah Order Listing Next Set", result.errorCode, getContext(), result.message, "Android:TAH Orders Pages", result.errorDetail, false, false);
                break;
            }
        }
    }

    private void updateList(int currentCount) {
        // A positive count means an adapter already shows rows, so only the added range is
        // announced; zero rebuilds the list.
        if (currentCount > 0) {
            recyclerView.getAdapter().notifyItemRangeInserted(currentCount, tahViewModel.getOrders().size() - currentCount);
        } else {
            // An empty or missing order list shows the empty layout and logs the empty-view event
            // instead of attaching an adapter.
            if (tahViewModel == null || tahViewModel.getOrders() == null || tahViewModel.getOrders().size() <= 0) {
                setEmptyVisibility(View.VISIBLE);
                trackEmptyView();
            } else {
                setEmptyVisibility(View.GONE);
                // A new adapter replaces any earlier one, so a first page always starts from a
                // fresh list.
                recyclerView.setAdapter(new TryOnListAdapter(tahViewModel.getOrders(), this));
            }
        }
    }

    private void openContinueScreen() {
        trackContinueClick();

        Fragment listingPageFragment = new ListingFragment();

        Bundle bundle = new Bundle();

        HashMap<String, Object> options = new HashMap<>();
        // Every listing opened here is filtered to the jewellery category.
        options.put("category", "jewellery");

        // A pending request also adds the try_at_home option, which goes to the listing screen
        // with the other options.
        if (tahViewModel.hasPendingRequest()) {
            options.put("try_at_home", "Try at Home");
            bundle.putString("screen_title", "Try at Home");
        } else {
            bundle.putString("screen_title", "Jewellery");
        }
        bundle.putSerializable("options", options);
        bundle.putBoolean("isFromDeepLink", false);
        listingPageFragment.setArguments(bundle);
        // Opens the listing in the activity's R.id.container with the options map and the selected
        // indices held by the view model.
        com.symelix.android.mvvm.util.NavigationUtils.openListingFragment(getActivity().getSupportFragmentManager(), R.id.container, "Jewellery", options, getViewModel().getSelectedIndices(),"","try_at_home",null,false);
    }

    /**
     * LOADING shows the shimmer. SUCCESS stores orders, reasons and total count only when the
     * whole response chain is non-null, then rebuilds the list from scratch with updateList(0).
     */
    private void handleOrdersResult(Resource<FilterListingModel> result) {
        switch (result.status) {
            case LOADING:
                shimmerLayout.setVisibility(View.VISIBLE);
                break;
            case SUCCESS:
                shimmerLayout.setVisibility(View.GONE);
                if (result.data != null && result.data.getData() != null && result.data.getData().getTahResponse() != null && result.data.getData().getTahResponse().getOrder() != null) {
                    tahViewModel.setData(result.data.getData().getTahResponse().getOrder(), result.data.getData().getTahResponse().getTahCancellationReasons(), result.data.getData().getTahResponse().getTotalCount());
                    tahViewModel.setSelectedIndices(result.data.getFilterKeys());
                }
                if (result.data != null) {
                    tahViewModel.setSelectedIndices(result.data.getFilterKeys());
                }
                // When the response has no orders, setData is skipped, and the list is rebuilt
                // from what the activity-scoped view model still holds, or the empty layout is
                // shown if it holds nothing.
                updateList(0);
                tahViewModel.trackOrderCount();
                break;
            case ERROR:
                shimmerLayout.setVisibility(View.GONE);
                // An error only hides the shimmer and reports a toast event; the list is left as
                // it was.
                AppUtils.trackNegativeToast("Tah Order Listing", result.errorCode, getContext(), result.message, "Android:TAH Orders Pages", result.errorDetail, false, false);
                break;
        }
    }

    // True while the list holds some but not all of the orders the server reports
    private boolean canLoadMore() {
        // With 10 rows of 25 it returns true; at 25 of 25, or with no adapter or no rows, it
        // returns false, so an empty list never pages.
        return recyclerView.getAdapter() != null && recyclerView.getAdapter().getItemCount() != 0 && recyclerView.getAdapter().getItemCount() < tahViewModel.getTotalCount();
    }

    public void onNumberClicked(TahOrderViewHolder viewHolder) {
        // Uses the parent's child manager, so the detail screen replaces this list in the same
        // frame and is reached by the container's back handling.
        MyAccountContainerFragment containerFragment = (MyAccountContainerFragment) getParentFragment();

        if (containerFragment != null) {
            AppUtils.replaceFragmentManager(containerFragment.getChildFragmentManager(), R.id.fl_base_my_account, HtoDetailFragment.newInstance(viewHolder.order.getRequestNo()), HtoDetailFragment.class.getSimpleName(), true);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Requests the first page at offset 0; results reach handleOrdersResult through
        // handleViewModelResult.
        tahViewModel.fetchOrders(0).observe((getViewLifecycleOwner()), this::handleViewModelResult);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            goBack();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The title is pushed here and removed in onDestroy, so the container shows it while this
        // fragment exists; removing the last title makes the container close itself.
        if (getParentFragment() != null) {
            ((MyAccountContainerFragment) getParentFragment()).addScreenTitle("My Try at Home Requests");
        }
        tahViewModel = createViewModel(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_try_on_lyt, container, false);
        setupViews(view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (getParentFragment() != null) {
            ((MyAccountContainerFragment) getParentFragment()).removeScreenTitle("My Try at Home Requests");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared so a later scroll can request a page even if a request made before the pause
        // never reported back.
        isLoading = false;
        ((CLBaseActivity) getActivity()).hideToolbar();
        ((CLBaseActivity) getActivity()).setBottomNavVisible(false);
    }

    private void onContinueClicked(View view) {
        openContinueScreen();
    }

    private void handleViewModelResult(Resource<FilterListingModel> result) {
        handleOrdersResult(result);
    }

    public static TryAtHomeOrdersFragment newInstance() {
        return new TryAtHomeOrdersFragment();
    }

    private TahOrderListViewModel createViewModel(FragmentActivity f) {
        return ViewModelProviders.of(f).get(TahOrderListViewModel.class);
    }

    private void goBack() {
        // Pops the manager that holds this fragment, which is the container's child stack when
        // nested.
        getFragmentManager().popBackStackImmediate();
    }

    private void trackContinueClick() {
        AnalyticsTracker.trackCustomEventWithSourceFromCode(getActivity(), AnalyticsEvent.AP_CLICK_CONTINUE_TAH, null, "AP", "TAH Orders Page");
    }

    private void trackEmptyView() {
        AnalyticsTracker.trackCustomEventFromCode(getActivity(), AnalyticsEvent.AP_ENTER_EMPTY_TAH, null, "AP");
    }

    private void setEmptyVisibility(int visibility) {
        emptyLayout.setVisibility(visibility);
    }

    @Override
    public void onItemClicked(TahOrderViewHolder viewHolder) {
        // Row taps take the same path as onNumberClicked.
        onNumberClicked(viewHolder);
    }

    @Override
    protected AnalyticsPage getAnalyticsScreen() {
        return AnalyticsPage.HTO_ORDER_LIST_PAGE;
    }

    /**
     * openContinueScreen reads the selected indices through this getter.
     */
    public TahOrderListViewModel getViewModel() {
        return tahViewModel;
    }

}
