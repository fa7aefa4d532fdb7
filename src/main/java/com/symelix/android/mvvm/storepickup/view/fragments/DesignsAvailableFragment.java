/*
 * Shows the design search results passed in as arguments in a vertical list and turns a tap on a
 * design into tracking plus navigation. The view model is created in onCreate, then onViewCreated
 * binds the views, fills the pincode label from the view model and reads the "designsData" parcel
 * into the list, the close listener and the filter options. Design taps come back through
 * onSelected, which acts only once setListener has supplied a callback. The callback either opens
 * a store list on top of this screen or hands the choice to the listener and pops the back stack.
 */
package com.symelix.android.mvvm.storepickup.view.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.Fragments.BaseFragment;
import com.symelix.android.R;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.analytics.AnalyticsPage;
import com.symelix.android.models.TahSubCityModel;
import com.symelix.android.mvvm.storepickup.model.StorePickupResponse;
import com.symelix.android.mvvm.storepickup.view.adapter.DesignViewHolder;
import com.symelix.android.mvvm.storepickup.view.adapter.DesignsAdapter;
import com.symelix.android.mvvm.storepickup.viewmodel.StoreFilterViewModel;
import com.symelix.android.mvvm.util.MvvmUtils;
import com.symelix.android.mvvm.util.helpers.AppPreferences;
import com.symelix.android.mvvm.util.network.Resource;

import java.util.HashMap;

public class DesignsAvailableFragment extends BaseFragment implements DesignsAdapter.DesignSelectionListener {

    /**
     * Scoped to this fragment; it holds the filter options, the saved pincode and city, and the
     * analytics events.
     */
    StoreFilterViewModel viewModel;
    RecyclerView recyclerView;
    TextView pincodeText;
    TextView showAllText;
    AppCompatImageView editPincodeImage;
    LinearLayout editPincodeLayout;
    /**
     * Set from outside through setListener; while it is null, onSelected ignores every design tap.
     */
    EnterPincodeFragment.EnterPincodeCallback listener;
    LinearLayout pincodeLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here, before any view exists, because bindViews reads the saved pincode from it.
        viewModel = createViewModel(this);
    }

    protected String getSubtitle() {
        return null;
    }

    /**
     * On SUCCESS the returned subcity is stored as the selected city. On ERROR the status code,
     * message and details are reported with this page's label. Any other status, such as loading,
     * is ignored.
     */
    private void handleSubcityResponse(Resource<TahSubCityModel> response) {
        switch (response.status) {
            case SUCCESS:
                viewModel.saveSelectedCity(response.data.subcity);
                break;
            case ERROR:
                int code = response.statusCode;
                AppUtils.trackNegativeToast("Tah Subcity response", code, getContext(), response.message, "Android:Designs Available Page", response.errorDetails, false, false);
                break;
            default:
                break;
        }
    }

    @Override
    protected String getTitle() {
        return "Find Your Fave Designs";
    }

    private void bindViews(View view) {
        recyclerView = view.findViewById(R.id.recycler_view);
        pincodeText = view.findViewById(R.id.pincode);
        showAllText = view.findViewById(R.id.show_me_all);
        editPincodeImage = view.findViewById(R.id.editable_pincode_image);
        editPincodeLayout = view.findViewById(R.id.editable_pincode_layout);
        // This is the same view id as editPincodeLayout, so both fields point at one view; this is
        // the one that gets the close listener.
        pincodeLayout = view.findViewById(R.id.editable_pincode_layout);
        pincodeText.setText(viewModel.getSavedPincode());
    }

    /**
     * Tracks the close and copies the raw stored pincode into the analytics user property before
     * leaving the screen.
     */
    private void onContinueClicked(View view) {
        viewModel.trackFilterClosed();
        MvvmUtils.setPincodeAsUserProp(getActivity(), AppPreferences.getExistingInstance().getPincodeRaw());
        closeFragment();
    }
    private void closeFragment() {
        FragmentActivity activity = getActivity();
        // The pop is skipped when the activity is gone. popBackStackImmediate runs the pop at once
        // rather than queuing it.
        if (AppUtils.isActivityAlive(activity)) {
            activity.getSupportFragmentManager().popBackStackImmediate();
        }
    }
    /**
     * The store list gets the tapped design's params under "params" and the current filter options
     * under "events". It is added on top of the container, so this screen stays underneath it.
     */
    private void openRequestFragment(HashMap<String, Object> params) {
        Fragment fragment = new StoreListFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable("params", params);
        arguments.putParcelable("events", viewModel.getFilterOptions());
        fragment.setArguments(arguments);
        AppUtils.addFragmentWithName(getActivity(), R.id.container, fragment, 0, 0, 0, 0, null, true);
    }

    private void readArguments() {
        Bundle bundle = getArguments();
        if(bundle != null) {
            // This parcel feeds the click listener and the list. The filter flags are only copied
            // into the view model when both the parcel and its flags are present.
            StorePickupResponse data = bundle.getParcelable("designsData");
            setContinueClickListener(data);
            setupDesignsList(data);
            if(data != null && data.getFlags() != null) {
                viewModel.setFilterOptions(data.getFlags());
            }
        }
    }
    /**
     * This needs bindViews to have run first, because it uses recyclerView. Each call builds a new
     * adapter, with this fragment as the selection listener, over the response's search results.
     */
    public void setupDesignsList(StorePickupResponse response) {
        FragmentActivity activity = getActivity();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        RecyclerView.Adapter<DesignViewHolder> adapter = new DesignsAdapter(response.getSearchResults(), this);
        adapter.notifyDataSetChanged();
        recyclerView.setAdapter(adapter);
    }

    private static StoreFilterViewModel createViewModel(DesignsAvailableFragment fragment) {
        // ViewModelProviders.of(fragment) scopes the instance to this fragment, so it is kept
        // across configuration changes of this fragment.
        return ViewModelProviders.of(fragment).get(StoreFilterViewModel.class);
    }

    @Override
    public void onSelected(Boolean isRequestStore, HashMap<String, Object> hashMap, String productCode, String from) {
        // The "from" tag picks one analytics event: "store", "48hour_delivery", "try_at_home" or
        // "see_all". Any other tag tracks nothing but still navigates.
        if (listener != null) {
            if(from.equals("store")) {
                viewModel.trackFilterOpened();
            } else
            if(from.equals("48hour_delivery")) {
                viewModel.trackFilterApplied();
            } else
            if(from.equals("try_at_home")) {
                // Load the subcity only when none is selected yet
                if (viewModel.getSavedCity().equals("")) {
                    // The hasObservers check keeps repeated taps from stacking observers on the
                    // same LiveData. The result goes through onSubcityChanged to
                    // handleSubcityResponse.
                    LiveData<Resource<TahSubCityModel>> liveData = viewModel.loadTahSubCity();
                    if (liveData != null && !liveData.hasObservers()) {
                        liveData.observe(this, (Resource<TahSubCityModel> response) -> onSubcityChanged(response));
                    }
                }
                viewModel.getSavedCity();
                viewModel.trackFilterWithCity();
            } else
            if(from.equals("see_all")) {
                viewModel.trackFilterCleared();
            }
            // A true isRequestStore opens the store list. Otherwise the listener is told the
            // params and product code first, and then two back-stack entries are popped.
            if(isRequestStore) {
                openRequestFragment(hashMap);
            } else {
                FragmentActivity activity = getActivity();
                if(listener != null) {
                    listener.onNavigate(hashMap, productCode, true);
                }
                // The two pops remove this screen and the entry beneath it. Both go through
                // popBackStack, which is queued rather than run at once.
                activity.getSupportFragmentManager().popBackStack();
                activity.getSupportFragmentManager().popBackStack();
            }
        }

    }

    @Override
    protected String getPageKey() {
        return "designsAvailablePage";
    }

    protected boolean isTrackingEnabled() {
        return true;
    }

    protected boolean hasBottomBar() {
        return false;
    }

    @Override
    protected boolean isActionBarVisible() {
        return false;
    }

    protected int getEmptyViewId() {
        return 0;
    }

    @Override
    protected int getMenuResId() {
        return 0;
    }

    protected int getNavIconId() {
        return 0;
    }

    protected int getPageStyle() {
        return 0;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.designs_available_fragment;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    protected HashMap<String, String> getExtraParams() {
        return null;
    }

    @Override
    protected AnalyticsPage getAnalyticsScreen() {
        return AnalyticsPage.DESIGN_AVAILABLE_PAGE;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // bindViews must run before readArguments, which uses recyclerView and pincodeLayout. Both
        // run before the base class's onViewCreated.
        bindViews(view);
        readArguments();
        super.onViewCreated(view, savedInstanceState);
    }

    private void onSubcityChanged(Resource<TahSubCityModel> response) {
        handleSubcityResponse(response);
    }

    /**
     * The data argument is not read. A tap on the pincode layout runs onContinueClicked, which
     * tracks, stores the pincode property and closes this screen.
     */
    private void setContinueClickListener(StorePickupResponse data) {
        pincodeLayout.setOnClickListener((view) -> {
            onContinueClicked(view);
        });
    }

    public void setListener(EnterPincodeFragment.EnterPincodeCallback listener) {
        this.listener = listener;
    }
}
