/*
 * Shows the stores available for the saved pincode as a checkable list and sends the user on to an
 * "Available in Store" listing. onCreate obtains a StorePickupViewModel scoped to this fragment.
 * onCreateView then binds the views, filling the pincode from preferences, hands the fragment
 * arguments to the view model and asks it to load stores for that pincode, in that order because
 * the later two steps read the pincode field. Each successful result builds a new list adapter,
 * and its check callbacks update the view model's selected ids and names and switch the submit
 * button between its disabled and enabled colours. Submit and skip both persist the selected ids
 * before replacing this screen with the listing.
 */
package com.symelix.android.mvvm.storepickup.view.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.Fragments.BaseFragment;
import com.symelix.android.mvvm.listing.view.ListingFragment;
import com.symelix.android.R;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.analytics.AnalyticsPage;
import com.symelix.android.mvvm.storepickup.model.StorePickupFlags;
import com.symelix.android.mvvm.storepickup.model.StoresResponse;
import com.symelix.android.mvvm.storepickup.view.adapter.StoreListAdapter;
import com.symelix.android.mvvm.storepickup.view.adapter.StoreViewHolder;
import com.symelix.android.mvvm.storepickup.viewmodel.StorePickupViewModel;
import com.symelix.android.mvvm.util.helpers.AppPreferences;
import com.symelix.android.mvvm.util.network.Resource;

import java.util.HashMap;

public class StoreListFragment extends BaseFragment implements StoreViewHolder.StoreCheckListener {

	/**
	 * Scoping the view model to this fragment, rather than to its activity, ties its state to this
	 * fragment's lifetime and keeps it across configuration changes.
	 */
	private static StorePickupViewModel obtainViewModel(StoreListFragment storeListFragment) {
		return ViewModelProviders.of(storeListFragment).get(StorePickupViewModel.class);
	}

	/**
	 * Set in onCreate and null before then, which observeStores checks for.
	 */
	StorePickupViewModel viewModel;

	LinearLayout availableStoresHeading;
	RecyclerView storesRecycler;
	TextView pincodeView;
	AppCompatButton submitButton;
	AppCompatImageView editPincodeImage;
	Toolbar toolbar;
	TextView skipView;
	/**
	 * Captured in onCreateView. The back-stack pops and the fragment replacement go through it,
	 * and the pops are skipped while it is null.
	 */
	AppCompatActivity hostActivity;

	private void observeStores() {
		if (this.viewModel == null) {
			return;
		}
		// Loads for whatever bindViews put in the pincode field, so bindViews must run first. The
		// LiveData is fetched after the load is started, and a null one is simply not observed.
		this.viewModel.loadStores(this.pincodeView.getText().toString());
		LiveData<Resource<StoresResponse>> liveData = this.viewModel.getStoresResult();
		if (liveData != null) {
			// Observing with the view lifecycle owner stops delivery once the view is destroyed,
			// so a re-created view does not keep stale observers.
			liveData.observe(getViewLifecycleOwner(), (Observer<Resource<StoresResponse>>) (resource) -> StoreListFragment.this.onStoresResult(resource));
		}
	}

	private void handleStoresResult(Resource<StoresResponse> resources) {
		// Only SUCCESS and ERROR are handled, and any other status leaves the screen unchanged.
		switch (resources.status) {
			case SUCCESS:
				showStores(resources.data);
				break;
			case ERROR:
				// An error shows a tracked toast carrying the server code, message and detail, and
				// any list already shown stays in place.
				AppUtils.trackNegativeToast("Store List Selection", resources.code, this.getContext(), resources.message, "Android:Enter Pincode Page", resources.errorDetail, false, false);
		}
	}

	private void bindViews(View view) {
		this.pincodeView = view.findViewById(R.id.pincode);
		this.storesRecycler = view.findViewById(R.id.recycler_view);
		this.submitButton = view.findViewById(R.id.submit_btn);
		this.editPincodeImage = view.findViewById(R.id.editable_pincode_image);
		this.toolbar = view.findViewById(R.id.toolbar);
		this.availableStoresHeading = view.findViewById(R.id.available_stores_heading);
		this.skipView = view.findViewById(R.id.skip);

		this.skipView.setOnClickListener((v) -> StoreListFragment.this.onSkipClicked(v));
		this.toolbar.setNavigationOnClickListener(new View.OnClickListener()   {

							@Override
							public void onClick(View view) {
								// Pops only the top back-stack entry, and only when the host
								// activity is known.
								if (StoreListFragment.this.hostActivity != null)
									StoreListFragment.this.hostActivity.getSupportFragmentManager().popBackStackImmediate();
							}
						});

		// disable initially
		this.submitButton.setBackgroundColor(Color.parseColor("#FFB0E3C6"));
		// Submit stays disabled, in the disabled colour, until onStoreChecked sees a first store
		// checked.
		this.submitButton.setEnabled(false);
		this.submitButton.setOnClickListener((v) -> StoreListFragment.this.onSubmitClicked(v));
		this.availableStoresHeading.setOnClickListener((v) -> StoreListFragment.this.onStoreHeadingClicked(v));

		//populate pincode
		String pincode = AppUtils.getStoredPref(this.getContext(), "pincode", "");
		// With no stored pincode the field is left blank, and the store load then runs with that
		// empty text.
		this.pincodeView.setText(pincode);
	}

	/**
	 * Skip saves the ids selected so far but not the names, then opens the listing without passing
	 * those ids.
	 */
	private void onSkipClicked(View view){
		viewModel.saveSelectedIds
				(viewModel.getSelectedIds());
		clearAndOpenAvailableStores();
	}

	private void onSubmitClicked(View view) {
		// Checked again so that submitting and saving run only while at least one store is
		// selected, which is when onStoreChecked has enabled the button.
		if (this.submitButton.isEnabled()) {
			// Analytics receives the pincode text, the number of selected ids and the names joined
			// by the view model.
			this.viewModel.submitStoreSelection(
					pincodeView.getText().toString(), "Yes", viewModel.getSelectedIds().size(), viewModel.joinSelectedNames());

			// save ids and names
			this.viewModel.saveSelectedIds
					(viewModel.getSelectedIds());
			this.viewModel.saveSelectedStore(this.viewModel.joinSelectedNames());
			// Saving happens before the listing opens, and the listing receives the same ids in
			// its arguments.
			openAvailableStores();
		}
	}

	private void onStoreHeadingClicked(View view) {
		// Reports the query and sets the stored raw pincode as a user property. It then pops two
		// back-stack entries one after the other, taking the user back past this screen and the
		// one beneath it.
		this.viewModel.sendStoreQuery(this.pincodeView.getText().toString(), "Yes");
		com.symelix.android.mvvm.util.AppUtils.setPincodeAsUserProp(this.getActivity(), AppPreferences.getExistingInstance().getPincodeRaw());
		if (hostActivity != null) {
			this.hostActivity.getSupportFragmentManager().popBackStackImmediate();
			this.hostActivity.getSupportFragmentManager().popBackStackImmediate();
		}
	}


	private void openAvailableStores() {
		Fragment fragment = new ListingFragment();
		Bundle bundle = new Bundle();

		bundle.putString("screen_title", "Available in Store");
		// The options map is the "params" HashMap that readArguments took from this fragment's
		// arguments.
		bundle.putSerializable("options", this.viewModel.getExtraParams());
		bundle.putBoolean("isFromDeepLink", false);
		// the listing reads its delivery tab and the picked stores under these names
		bundle.putString("topBarData", "store_pick_up");
		bundle.putIntegerArrayList("inventoryLocationId", this.viewModel.getSelectedIds());
		fragment.setArguments(bundle);

		AppUtils.replaceFragmentNoBack(this
				.hostActivity, R.id.container, fragment, R.anim.slide_in_right, R.anim.slide_out_left, 0, 0, null);
	}

	private void clearAndOpenAvailableStores() {
		// Unlike openAvailableStores, this resets the view model's tracking and leaves out the
		// topBarData and inventoryLocationId arguments, so the listing receives no store ids.
		this.viewModel.resetTracking();
		Fragment fragment = new ListingFragment();
		Bundle bundle = new Bundle();

		bundle.putString("screen_title", "Available in Store");
		bundle.putSerializable("options", this.viewModel.getExtraParams());
		bundle.putBoolean("isFromDeepLink", false);
		fragment.setArguments(bundle);
		AppUtils.replaceFragmentNoBack(this.hostActivity, R.id.container, fragment, R.anim.slide_in_right, R.anim.slide_out_left, 0, 0, null);
	}

	private void readArguments() {
		Bundle args = getArguments();
		// Arguments must be set before this fragment is shown. The unchecked cast assumes "params"
		// holds a HashMap, and "events" is read as parcelable StorePickupFlags.
		final HashMap<String, Object> params = (HashMap) args.getSerializable("params");
		final StorePickupFlags filterOpt =
				args.getParcelable("events");
		this.viewModel.setExtraParams(params);
		this.viewModel.updateStoreFilter(filterOpt);
		// Reads the pincode text, so it relies on bindViews having already run.
		this.viewModel.reportStoreView(pincodeView.getText().toString(), "Yes");
	}


	private void showStoresList(StoresResponse storesResponse) {

		LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
		// setHasFixedSize tells the RecyclerView that changes to its items will not change its own
		// size.
		this.storesRecycler.setHasFixedSize(true);
		this.storesRecycler.setLayoutManager(layoutManager);
		// A new adapter is built for every successful result and seeded with the stores and the
		// ids the view model has saved earlier.
		StoreListAdapter storesAdapter = new StoreListAdapter(storesResponse.getStores(), viewModel.fetchSavedIds());
		// Registering this fragment as the listener routes every check and uncheck to
		// onStoreChecked.
		storesAdapter.setListener(this);
		this.storesRecycler.setAdapter(storesAdapter);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Obtained here, before onCreateView, because bindViews, readArguments and observeStores
		// all use it.
		this.viewModel = obtainViewModel(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		View view = inflater.inflate(R.layout.stores_list_page, container, false);
		this.hostActivity = (AppCompatActivity) this.getActivity();
		bindViews(view);
		// Order matters: bindViews fills the pincode field that readArguments and observeStores
		// both read.
		readArguments();
		observeStores();
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}

	/**
	 * This and the following overrides give BaseFragment false, 0 or null, and getShareText defers
	 * to the superclass. getAnalyticsScreen is the only one that returns a specific value.
	 */
	@Override
	protected boolean hasHomeButton() {
		return false;
	}

	@Override
	protected String getTitle() {
		return null;
	}

	@Override
	protected int getLayoutId() {
		return 0;
	}

	@Override
	protected HashMap<String, String> getAnalyticsParams() {
		return null;
	}

	@Override
	protected String getShareText() {
		return super.getShareText();
	}

	@Override
	protected int getShimmerLayoutId() {
		return 0;
	}

	@Override
	protected int getShimmerItemLayout() {
		return 0;
	}

	@Override
	protected int getShimmerItemCount() {
		return 0;
	}

	@Override
	protected String getShimmerLayoutType() {
		return null;
	}

	@Override
	protected String getPageKey() {
		return null;
	}

	@Override
	protected boolean isFullScreen() {
		return false;
	}

	@Override
	protected boolean isFilterPage() {
		return false;
	}

	@Override
	protected boolean isActionBarVisible() {
		return false;
	}

	@Override
	protected boolean hasBackButton() {
		return false;
	}

	@Override
	protected int getMenuResId() {
		return 0;
	}

	@Override
	protected AnalyticsPage getAnalyticsScreen() {
		return AnalyticsPage.STORE_LISTIG_PAGE;
	}

	@Override
	public void onStoreChecked(int index, boolean isChecked, int storeId, String storeName) {
			// A check logs the event, enables submit, appends the id and the name and switches to
			// the enabled colour.
			if (isChecked) {
				this.viewModel.logEvent(isChecked, storeName);
				this.submitButton.setEnabled(true);
				this.viewModel.addSelectedId(storeId);
				this.viewModel.addSelectedName(storeName);
				this.submitButton.setBackgroundColor(Color.parseColor("#FF39B76F"));
			} else {
				this.viewModel.logEvent(isChecked, storeName);
				this.viewModel.removeSelectedId(storeId);
				this.viewModel.removeSelectedName(storeName);
				// Submit is disabled again only once the last selection is removed. For example,
				// checking A, checking B and unchecking A leaves one id and submit stays enabled,
				// and unchecking B then disables it.
				if (this.viewModel.getSelectedIds() != null && this.viewModel.getSelectedIds().size() == 0) {
					this.submitButton.setEnabled(false);
					this.submitButton.setBackgroundColor(Color.parseColor("#FFB0E3C6"));
				}
			}
	}

	private void onStoresResult(Resource<StoresResponse> resources) {
		handleStoresResult(resources);
	}

	private void showStores(StoresResponse storesResponse) {
		showStoresList(storesResponse);
	}
}
