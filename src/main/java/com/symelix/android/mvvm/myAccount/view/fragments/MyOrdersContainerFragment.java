/*
 * Hosts the order screens in a child fragment stack and uses the same title-stack scheme as the
 * account container. Children push and pop titles through the view model scoped to this fragment,
 * and the newest title is shown. onCreate chooses the first child from the landing type in the
 * arguments. onBackPressed asks the visible child to refresh its data, then pops the child stack
 * or goes to the home page. It always goes home when the screen was opened from the login page.
 */
package com.symelix.android.mvvm.myAccount.view.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.symelix.android.R;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.activity.CLBaseActivity;
import com.symelix.android.mvvm.myAccount.view_model.SelectionViewModel;

import java.util.ArrayList;

public class MyOrdersContainerFragment extends Fragment {

    private SelectionViewModel viewModel;

    private TextView titleView;
    /**
     * Boxed flag taken from isFromLoginPage, which defaults to false when the argument is absent.
     */
    private Boolean fromLoginPage = false;

    public MyOrdersContainerFragment() {

    }

    private void bindViews(View view) {
        titleView = view.findViewById(R.id.tv_screen_title);

        AppCompatImageView backButton = view.findViewById(R.id.iv_back_my_account);
        backButton.setOnClickListener(this::onBackClicked);
    }

    // Shows the most recently pushed title, or leaves the screen when no title is left
    private void showTitle(ArrayList<String> titleList) {
        if (titleList != null && !titleList.isEmpty()) {
            String title = titleList.get(titleList.size() - 1);
            titleView.setText(title);
        } else {
            // popBackStack only queues the pop on the activity's manager, so this container leaves
            // once pending transactions run.
            requireActivity().getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Registered against the view lifecycle, so the observer ends with the view and is set up
        // again for a new one.
        viewModel.getSelectedItemsLiveData()
                .observe(getViewLifecycleOwner(), this::showTitle);
    }

    public void onBackPressed() {
        // Without a view there is no child to inspect, so the call does nothing.
        if (getView() == null) return;
        Fragment fragment = getChildFragmentManager().findFragmentById(R.id.fl_base_my_account);
        // The refresh calls go to the child still on screen, before any pop below;
        // RequestSuccessFragment is popped here instead, and the check below may pop once more.
        if(fragment instanceof OrdersTabFragment){
            ((OrdersTabFragment) fragment).refreshSelectedList();
        } else if(fragment instanceof OrderDetailFragment){
            ((OrderDetailFragment)fragment).reloadOrder();
        } else if(fragment instanceof ItemDetailFragment){
            ((ItemDetailFragment)fragment).refreshData();
        } else if(fragment instanceof ReturnRequestFragment){
            ((ReturnRequestFragment)fragment).refreshViewModel();
        } else if (fragment instanceof RequestSuccessFragment) {
            getChildFragmentManager().popBackStackImmediate();
        }
        // A login-page origin goes home whatever the stacks hold; otherwise one entry in both
        // stacks goes home, and any deeper stack pops one child.
        if(fromLoginPage){
            AppUtils.openHomePage(getActivity());
        } else if (getParentFragmentManager().getBackStackEntryCount() == 1 && getChildFragmentManager().getBackStackEntryCount() == 1) {
            AppUtils.openHomePage(getActivity());
        } else {
            getChildFragmentManager().popBackStackImmediate();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = createViewModel(this);
        // Read before the restore check so the flag comes back after recreation.
        if(getArguments()!=null)
            fromLoginPage=getArguments().getBoolean("isFromLoginPage",false);
        // On recreation the child manager brings back its own children, so none is added again.
        if (savedInstanceState != null) return;
        if (getArguments() != null && getArguments().getString("landingPageType") != null) {
            String landingPageType = getArguments().getString("landingPageType");
            // Matching ignores case; an unknown landing type adds no child.
            if (landingPageType.equalsIgnoreCase("myOrderDetailsFragment")) {
                AppUtils.replaceFragmentManager(getChildFragmentManager(), R.id.fl_base_my_account, OrderDetailFragment.newInstance(getArguments().getString("hash_id"), null, null), OrderDetailFragment.class.getSimpleName(), true);
            } else if (landingPageType.equalsIgnoreCase("myItemDetailsFragment")) {
                // item_id must be a decimal integer string, because Integer.parseInt throws
                // NumberFormatException on null or any other text.
                AppUtils.replaceFragmentManager(getChildFragmentManager(), R.id.fl_base_my_account, ItemDetailFragment.newInstance(
                        getArguments().getString("hash_id"), Integer.parseInt(getArguments().getString("item_id")),
                        null, false), ItemDetailFragment.class.getSimpleName(), true);
            }
        } else {
            AppUtils.replaceFragmentManager(getChildFragmentManager(), R.id.fl_base_my_account, OrdersTabFragment.newInstance(), OrdersTabFragment.class.getSimpleName(), true);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_order, container, false);
        bindViews(view);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        ((CLBaseActivity) getActivity()).hideToolbar();
        ((CLBaseActivity) getActivity()).setBottomNavVisible(false);
    }

    public void removeScreenTitle(String title) {
        // Null or empty titles are ignored, as are calls made before onCreate.
        if (viewModel != null && title != null && !TextUtils.isEmpty(title)) {
            viewModel.removeItem(title);
        }
    }

    public void addScreenTitle(String title) {
        if (viewModel != null && title != null && !TextUtils.isEmpty(title)) {
            viewModel.addItem(title);
        }
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private SelectionViewModel createViewModel(MyOrdersContainerFragment f) {
        return ViewModelProviders.of(f).get(SelectionViewModel.class);
    }

}
