/*
 * Shows the product sort options in a list inside a dialog and reports the chosen one when the
 * dialog closes. onCreate reads the arguments, onViewCreated builds a SortingAdapter from them,
 * and the adapter calls back into onSortSelected, because this fragment passes itself as the
 * listener. onSortSelected stores the list and index in fields that onDismiss later reads to post
 * a SortEvent on the shared Otto bus. The fragment registers on the bus in onResume and
 * unregisters in onPause.
 */
package com.symelix.android.DialogFragments;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.Events.SortEvent;
import com.symelix.android.R;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.Utils.BusProvider;
import com.symelix.android.adapter.SortingAdapter;
import com.symelix.android.models.ProductListingModel.ProductListModel;
import com.symelix.android.models.ProductListingModel.SortinglistModel;
import com.squareup.otto.Bus;

import java.util.ArrayList;
import java.util.HashMap;

public class SortingDialogFragment extends DialogFragment implements SortingAdapter.SortSelectListener {

	ProductListModel productListModel;
	Activity activity;
	HashMap<String,String> currentOptions;
	int selectedIndex;
	ArrayList<SortinglistModel> sortingList;
	SortingAdapter.SortSelectListener listener;
	Bus mBus;
	String screenTitle;

	/**
	 * When arguments exist, this replaces the empty map made in onCreate with the serialized
	 * "currentOptions" entry, so it must run after that reset.
	 */
	public void readArguments() {

		Bundle args = getArguments();
		if (args != null) {
			productListModel = args.getParcelable("productListModel");
			screenTitle = args.getString("listing_page_screen_title");
			currentOptions = (HashMap<String, String>) args.getSerializable("currentOptions");
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = getActivity();
		// The adapter gets this reference, which is how a tap on an option reaches onSortSelected.
		listener = this;
		mBus = BusProvider.getInstance().getBus();
		// Set before readArguments so that currentOptions is an empty map rather than null when
		// the fragment has no arguments at all.
		currentOptions = new HashMap<>();
		// trackScreen uses the activity field assigned just above, so this call must stay after
		// it.
		trackScreen();
		readArguments();
	}

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater,  ViewGroup container,
							 Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.sorting_dialogfragment, container, false);
		// Window features have to be requested before the dialog's content is set, which is why
		// this happens in onCreateView.
		getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		return view;
	}

	/**
	 * A SortEvent is posted only if onSortSelected has run and the index is inside the stored
	 * list. With 3 options and index 2, the third option's param is sent. If the user closes the
	 * dialog without choosing, sortingList stays null and nothing is posted.
	 */
	@Override
	public void onDismiss(@NonNull DialogInterface dialog) {
		super.onDismiss(dialog);
		SortEvent event = new SortEvent();
		event.type = "sort";
		if(sortingList!=null) {
			if(sortingList.size()>selectedIndex) {
				event.value = sortingList.get(selectedIndex).param;
				mBus.post(event);
			}
		}
	}
	
	@Override
	public void onPause() {
		super.onPause();
		mBus.unregister(this);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		mBus.register(this);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		RecyclerView sortListView = view.findViewById(R.id.sort_list_view);
		sortListView.setLayoutManager(new LinearLayoutManager(activity));

		// With no productListModel in the arguments, no adapter is set and the list stays empty,
		// so onDismiss will post nothing.
		if(productListModel!=null) {

			SortingAdapter sortingAdapter = null;
			sortingAdapter = new SortingAdapter(productListModel.sort_options,
					getDialog(),
					productListModel.category,
					activity,
					productListModel.currency,
					screenTitle,
					currentOptions,
					mBus,
					listener);

			sortListView.setAdapter(sortingAdapter);
		}
	}


	/**
	 * This only records the choice; the event goes out later from onDismiss.
	 */
	@Override
	public void onSortSelected(ArrayList<SortinglistModel> sortingList, int selectedIndex) {
		this.sortingList = sortingList;
		this.selectedIndex = selectedIndex;
	}

	public void trackScreen() {
		AppUtils.trackScreenOnly(activity, "SortingDialog");
	}
}
