/*
 * Hosts the orders screen: a TabLayout over a ViewPager with two OrderListFragment pages, plus a
 * dismissible tray whose title, subtitle and video link come from AppPreferences. onCreate
 * registers the screen title with the parent MyOrdersContainerFragment, and onDestroy removes it.
 * onCreateView builds the views and the tray, and onActivityCreated builds the pager once the view
 * exists. onPageSelected records the current tab, which refreshSelectedList later uses to pick the
 * list to refetch.
 */
package com.symelix.android.mvvm.myAccount.view.fragments;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.symelix.android.Fragments.ScreenTrackingFragment;
import com.symelix.android.R;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.activity.CLBaseActivity;
import com.symelix.android.analytics.AnalyticsEvent;
import com.symelix.android.analytics.TrackingEvent;
import com.symelix.android.analytics.AnalyticsPage;
import com.symelix.android.analytics.AnalyticsTracker;
import com.symelix.android.mvvm.common.adapter.FragmentTabAdapter;
import com.symelix.android.mvvm.productscanner.view.LearnMoreVideoFragment;
import com.symelix.android.mvvm.util.helpers.AppPreferences;
import com.google.android.material.tabs.TabLayout;

public class OrdersTabFragment extends ScreenTrackingFragment implements ViewPager.OnPageChangeListener {

    private TabLayout tabLayout;
    FragmentTabAdapter pagerAdapter;
    private ViewPager viewPager;
    /**
     * Index of the last selected pager page. 0 means the "My Orders" page and any other value
     * means the "Cancelled Orders" page.
     */
    private int selectedTab = 0;
    private OrderListFragment myOrdersFragment;
    private OrderListFragment cancelledOrdersFragment;
    private RelativeLayout bottomTray;
    private AppCompatImageView closeIcon;
    AppCompatTextView titleText;
    AppCompatTextView subTitleText;

    /**
     * The tray is shown, when there is a subtitle for it, until the learn-how flag is set. After that
     * it stays hidden every time the view is rebuilt.
     */
    private void updateHeader() {
        if (shouldHideTray() || AppPreferences.getInstance().getMyOrdersSubTitle() == null) {
            bottomTray.setVisibility(View.GONE);
        } else {
            bottomTray.setVisibility(View.VISIBLE);
            String title = AppPreferences.getInstance().getMyOrdersTitle();
            String subTitle = AppPreferences.getInstance().getMyOrdersSubTitle();

            titleText.setText(title);
            // The subtitle is parsed as HTML markup, while the title is shown as plain text.
            subTitleText.setText(Html.fromHtml(subTitle));
        }
    }

    /**
     * Stores the new fragment in myOrdersFragment only when the type equals "My Orders" ignoring
     * case, and otherwise in cancelledOrdersFragment. The type is passed unchanged as the
     * "list_type" argument that OrderListFragment reads.
     */
    private OrderListFragment createListFragment(String orderListType) {
        if (orderListType.equalsIgnoreCase("My Orders")) {
            myOrdersFragment = new OrderListFragment();
            Bundle arguments = new Bundle();
            arguments.putString("list_type", orderListType);
            myOrdersFragment.setArguments(arguments);
            return myOrdersFragment;
        } else {
            cancelledOrdersFragment = new OrderListFragment();
            Bundle arguments = new Bundle();
            arguments.putString("list_type", orderListType);
            cancelledOrdersFragment.setArguments(arguments);
            return cancelledOrdersFragment;
        }
    }

    /**
     * Setting the learn-how flag makes shouldHideTray return true, so updateHeader keeps the tray
     * hidden on later views. The video is opened with both preload and play requested.
     */
    private void openProductScanner() {
        String learnHowLink = AppPreferences.getInstance().getMyOrdersLearnHowLink();

        // mark learn how as shown
        AppPreferences.getExistingInstance().setLearnHowShown(true);
        // hide tray
        bottomTray.setVisibility(View.GONE);
        // open product scanner screen
        LearnMoreVideoFragment learnMoreVideoFragment = new LearnMoreVideoFragment();
        learnMoreVideoFragment.setVideoUrl(learnHowLink);
        learnMoreVideoFragment.setPreloaded(true);
        learnMoreVideoFragment.setPlayRequested(true);
        AppUtils.replaceFragmentWithTransition(getActivity(), R.id.container,
                learnMoreVideoFragment, 0, 0, 0, 0, null);
    }

    private void initViews(View view) {
        tabLayout = view.findViewById(R.id.my_order_list_tabs);
        viewPager = view.findViewById(R.id.my_order_list_view_pager);
        viewPager.addOnPageChangeListener(this);
        bottomTray = view.findViewById(R.id.bottom_learn_how_tray);
        // Hidden at first; updateHeader at the end of this method decides whether the tray shows.
        bottomTray.setVisibility(View.GONE);
        titleText = view.findViewById(R.id.moments_title);
        subTitleText = view.findViewById(R.id.moments_sub_title);
        closeIcon = view.findViewById(R.id.close_icon);

        // Tapping the subtitle tracks the click and plays the learn-how video. The close icon
        // tracks the same event but only sets the flag and hides the tray.
        subTitleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                trackOrdersClick();
                openProductScanner();
            }
        });

        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                trackOrdersClick();
                // mark learn how tray shown
                AppPreferences.getExistingInstance().setLearnHowShown(true);
                // hide tray
                bottomTray.setVisibility(View.GONE);
            }
        });

        updateHeader();
    }

    @Override
    protected AnalyticsPage getAnalyticsScreen() {
        return AnalyticsPage.MY_ORDER_LISTING_PAGE;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupViewPager();
    }

    public static OrdersTabFragment newInstance() {
        Bundle args = new Bundle();
        OrdersTabFragment myOrdersFragment = new OrdersTabFragment();
        myOrdersFragment.setArguments(args);
        return myOrdersFragment;
    }

    /**
     * The tab titles given here are the keys that getFragmentByTitle uses in onPageSelected and
     * refreshSelectedList, so they must stay identical.
     */
    private void setupViewPager() {
        viewPager.setVisibility(View.VISIBLE);
        pagerAdapter = new FragmentTabAdapter(getChildFragmentManager());
        pagerAdapter.addFragment(createListFragment("my_orders"), "My Orders");
        pagerAdapter.addFragment(createListFragment("canceled_orders"), "Cancelled Orders");
        viewPager.setAdapter(pagerAdapter);
        // Keeping as many offscreen pages as there are pages, two here, keeps both list fragments
        // alive while the user switches tabs.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast assumes any parent is a MyOrdersContainerFragment. The title added here is
        // removed in onDestroy.
        if (null != getParentFragment()) {
            ((MyOrdersContainerFragment) getParentFragment()).addScreenTitle("My Orders");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_account_order_list_lyt, container, false);
        initViews(view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != getParentFragment()) {
            ((MyOrdersContainerFragment) getParentFragment()).removeScreenTitle("My Orders");
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    /**
     * Both calls only record analytics in OrderListFragment: first the visible empty page, then a
     * list view. No data is refetched on a tab switch.
     */
    @Override
    public void onPageSelected(int i) {
        selectedTab = i;

        Fragment selectedFragment = null;
        if (i == 0) {
            selectedFragment = pagerAdapter.getFragmentByTitle("My Orders");
            if (selectedFragment instanceof OrderListFragment) {
                ((OrderListFragment) selectedFragment).refreshCurrentList();
            }
        } else {
            selectedFragment = pagerAdapter.getFragmentByTitle("Cancelled Orders");
            if (selectedFragment instanceof OrderListFragment) {
                ((OrderListFragment) selectedFragment).refreshCurrentList();
            }
        }

        if (selectedFragment instanceof OrderListFragment) {
            ((OrderListFragment) selectedFragment).reloadCurrentTab();
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onResume() {
        // Runs on each resume. The casts below require the host activity to be a CLBaseActivity.
        super.onResume();
        ((CLBaseActivity) getActivity()).hideToolbar();
        ((CLBaseActivity) getActivity()).setBottomNavVisible(false);
        ((CLBaseActivity) getActivity()).setDrawerEnabled(false);
    }

    /**
     * Refetches the first page of the tab that onPageSelected last recorded. Before any page
     * change, this is the first tab.
     */
    public void refreshSelectedList() {
        Fragment selectedFragment = null;
        if (selectedTab == 0) {
            selectedFragment = pagerAdapter.getFragmentByTitle("My Orders");
            if (selectedFragment instanceof OrderListFragment) {
                ((OrderListFragment) selectedFragment).refreshList();
            }

        } else {
            selectedFragment = pagerAdapter.getFragmentByTitle("Cancelled Orders");
            if (selectedFragment instanceof OrderListFragment) {
                ((OrderListFragment) selectedFragment).refreshList();
            }
        }
    }

    /**
     * True once the learn-how flag has been set by the tray's subtitle or its close icon.
     */
    private boolean shouldHideTray() {
        return AppPreferences.getExistingInstance().isLearnHowShown();
    }

    /**
     * The same event is sent for subtitle taps and close taps, so analytics cannot tell the two
     * apart.
     */
    public void trackOrdersClick() {
        AnalyticsTracker.trackEventWithProperties(getContext(), new TrackingEvent(AnalyticsEvent.AP_ADD_VIDEO_MSG_NOTE,
                null), "AP", "Orders Page");
    }
}
