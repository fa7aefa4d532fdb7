/*
 * Hosts the partnership landing page: a full-screen list of widgets loaded through a
 * fragment-scoped view model. onViewCreated shows a loading dialog, asks the view model to load,
 * attaches an adapter over an initially empty list and observes the widgets LiveData. Each
 * non-null update replaces the adapter's widgets, smooth-scrolls the list back to the top and
 * dismisses the loading dialog half a second later. The remaining overrides supply fixed settings
 * to the base fragment: no shimmer, no menu, back button on, action bar hidden.
 */
package com.symelix.android.mvvm.partnership.view;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.Fragments.BaseFragment;
import com.symelix.android.R;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.analytics.AnalyticsPage;
import com.symelix.android.databinding.PartnershipListBinding;
import com.symelix.android.mvvm.partnership.model.PartnershipLandingWidget;
import com.symelix.android.mvvm.partnership.viewmodel.PartnershipViewModel;

import java.util.ArrayList;
import java.util.HashMap;

public class PartnershipFragment extends BaseFragment {

    private PartnershipViewModel viewModel;

    private PartnershipListBinding binding;

    private ArrayList<PartnershipLandingWidget> widgets = new ArrayList<>();

    private PartnershipWidgetAdapter adapter;

    private Dialog loadingDialog = null;
    /**
     * Created in onViewCreated and reused for each update, so every update scrolls with the same
     * snap-to-start behaviour.
     */
    private RecyclerView.SmoothScroller scrollHelper = null;


    private void updateWidgets(@Nullable ArrayList<PartnershipLandingWidget> mWidgets) {
        // A null emission is ignored, leaving the current list and the loading dialog untouched.
        if (mWidgets == null)
            return;

        widgets = mWidgets;
        adapter.setWidgets(mWidgets);
        // The target position must be set before each start; 0 scrolls back to the first widget.
        scrollHelper.setTargetPosition(0);
        binding.list.getLayoutManager().startSmoothScroll(scrollHelper);

        // The dialog stays up for 500 ms after the data arrives; the null check covers a null
        // dialog reference.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (loadingDialog != null)
                    loadingDialog.dismiss();
            }
        }, 500);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Set before the base onCreateView runs, and the binding is read back from the base
        // afterwards as the layout's binding type.
        setUseDataBinding(true);
        View view = super.onCreateView(inflater, container, savedInstanceState);
        binding = (PartnershipListBinding) getDataBinding();

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        loadingDialog = AppUtils.showPlainProgressDialog(getActivity(), "Loading ....", loadingDialog);
        viewModel = obtainViewModel(this);
        viewModel.loadWidgets();
        adapter = new PartnershipWidgetAdapter(widgets);
        binding.setAdapter(adapter);
        binding.list.setNestedScrollingEnabled(false);


        // LiveData delivers only to observers whose lifecycle is started, which happens after
        // onViewCreated returns, so scrollHelper is assigned before updateWidgets can use it.
        viewModel.getWidgets().observe(getViewLifecycleOwner(), this::onWidgetsChanged);

        scrollHelper = new LinearSmoothScroller(getContext()) {
            @Override
            protected int getVerticalSnapPreference() {
                return SNAP_TO_START;// to always snap to start
            }
        };

        super.onViewCreated(view, savedInstanceState);
    }

    private void onWidgetsChanged(@Nullable ArrayList<PartnershipLandingWidget> widgets) {
        updateWidgets(widgets);
    }

    // obtains the view model scoped to the fragment
    private static PartnershipViewModel obtainViewModel(PartnershipFragment fragment) {
        return ViewModelProviders.of(fragment).get(PartnershipViewModel.class);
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
        return "partnershipfragment";
    }

    @Override
    protected HashMap<String, String> getAnalyticsParams() {
        return null;
    }

    @Override
    protected boolean isFullScreen() {
        return true;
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
        return true;
    }

    @Override
    protected boolean hasHomeButton() {
        return false;
    }

    @Override
    protected AnalyticsPage getAnalyticsScreen() {
        return AnalyticsPage.PartnershipPage;
    }

    @Override
    protected String getTitle() {
        return "Tanishq Partnership";
    }

    @Override
    protected int getMenuResId() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_partnership_landing;
    }


}
