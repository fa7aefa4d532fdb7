/*
 * Hosts the account screens in its own child fragment stack and keeps a title stack in a view
 * model scoped to this fragment. Children push and pop titles through addScreenTitle and
 * removeScreenTitle. The observer shows the newest title and closes this container once the list
 * empties. onCreate picks the first child from the arguments. onBackPressed, reached from the back
 * arrow or a caller, lets some children handle back first, then pops the child stack or goes to
 * the home page.
 */
package com.symelix.android.mvvm.myAccount.view.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.symelix.android.R;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.activity.CLBaseActivity;
import com.symelix.android.mvvm.myAccount.view_model.SelectionViewModel;

import java.util.ArrayList;

public class MyAccountContainerFragment extends Fragment {

    /**
     * Created in onCreate, so it is null before then; the add and remove methods check for that.
     */
    private SelectionViewModel viewModel;

    private TextView titleView;
    private AppCompatImageView backButton;
    private Toolbar toolbar;
    private FrameLayout baseFrame;
    /**
     * Set from the isFromCancelTah argument; when true, back on the order list goes straight to
     * the home page.
     */
    private boolean fromCancelTah = false;

    public MyAccountContainerFragment() {

    }

    private void bindViews(View view) {
        titleView = view.findViewById(R.id.tv_screen_title);
        toolbar = view.findViewById(R.id.toolbar);
        backButton = view.findViewById(R.id.iv_back_my_account);
        baseFrame = view.findViewById(R.id.fl_base_my_account);

        backButton.setOnClickListener(this::onBackClicked);
    }

    // Shows the most recently pushed title, or leaves the screen when no title is left
    private void showTitle(ArrayList<String> titleList) {
        if (titleList != null && !titleList.isEmpty()) {
            String title = titleList.get(titleList.size() - 1);
            titleView.setText(title);
        } else {
            // popBackStackImmediate runs the pop at once on the activity's manager, which removes
            // this container itself.
            getActivity().getSupportFragmentManager().popBackStackImmediate();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Bound to the view lifecycle, so the observer stops with the view and is added again when
        // the view is recreated; viewModel is already set because onCreate runs first.
        viewModel.getSelectedItemsLiveData().observe(getViewLifecycleOwner(), this::showTitle);
    }

    public void onBackPressed() {
        Fragment fragment = getChildFragmentManager().findFragmentById(R.id.fl_base_my_account);
        // These two children run their own back logic and then still fall through to the stack
        // check below.
        if (fragment instanceof TahRescheduleFragment) {
            ((TahRescheduleFragment) fragment).onBackPressed();
        } else if (fragment instanceof ReturnRequestFragment) {
            ((ReturnRequestFragment) fragment).onBackPressed();
        } else if (fragment instanceof RequestSuccessFragment) {
            getChildFragmentManager().popBackStackImmediate();
        } else {
            // When opened from a cancel flow, back on the order list skips the stack check and
            // returns home.
            if (fromCancelTah) {
                if (fragment instanceof TryAtHomeOrdersFragment) {
                    AppUtils.openHomePage(getActivity());
                    return;
                }
            }
        }
        // With one entry in each stack, going home is used instead of popping the last child
        // entry; with activity 1 and child 2, the child is popped instead.
        if (getActivity().getSupportFragmentManager().getBackStackEntryCount() == 1 && getChildFragmentManager().getBackStackEntryCount() == 1) {
            AppUtils.openHomePage(getActivity());
        } else {
            getChildFragmentManager().popBackStackImmediate();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewModel = createViewModel(this);
        // Read before the restore check so the flag holds again after the fragment is recreated.
        if(getArguments() != null && getArguments().getBoolean("isFromCancelTah")){
            fromCancelTah = true;
        }
        // After recreation the child manager restores its own children, so adding a first child
        // again would stack a duplicate.
        if (savedInstanceState != null) return;
        // Only the HTODetailsFragment landing type, matched ignoring case, adds a child; any other
        // non-null type adds none.
        if (getArguments() != null && getArguments().getString("landingPageType") != null) {
            if (getArguments().getString("landingPageType").equalsIgnoreCase("HTODetailsFragment")) {
                AppUtils.replaceFragmentManager(getChildFragmentManager(), R.id.fl_base_my_account, HtoDetailFragment.newInstance(this.getArguments().getString("hash_id")), OrderDetailFragment.class.getSimpleName(), true);
            }
        } else {
            AppUtils.replaceFragmentManager(getChildFragmentManager(), R.id.fl_base_my_account, TryAtHomeOrdersFragment.newInstance(), TryAtHomeOrdersFragment.class.getSimpleName(), true);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_order, container, false);
        bindViews(view);

        ((CLBaseActivity) getActivity()).hideToolbar();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        ((CLBaseActivity) getActivity()).hideToolbar();
        ((CLBaseActivity) getActivity()).setBottomNavVisible(false);
    }

    public void removeScreenTitle(String title) {
        // Blank titles are ignored, as is any call made before onCreate has created the view
        // model.
        if (viewModel != null && AppUtils.isNotBlank(title)) {
            viewModel.removeItem(title);
        }
    }

    public void addScreenTitle(String title) {
        if (viewModel != null && AppUtils.isNotBlank(title)) {
            viewModel.addItem(title);
        }
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private SelectionViewModel createViewModel(MyAccountContainerFragment f) {
        return ViewModelProviders.of(f).get(SelectionViewModel.class);
    }
}
