/*
 * Fetches a model holding a product-of-the-week section and a product-of-the-day section and shows
 * them as two tabs. onViewCreated starts the request and then assigns viewPager and tabLayout,
 * which onSuccess uses to build the adapter and attach the tabs. setupPager adds the week page
 * first and the day page second. Each page receives the whole model as a parcelable argument under
 * the key ProductOfTheData. Failures and error responses leave the pager without an adapter, so no
 * tabs appear.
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

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.symelix.android.R;
import com.symelix.android.Utils.ApiRequests;
import com.symelix.android.Utils.BaseFragmentPagerAdapter;
import com.symelix.android.ViewpagerFragments.ProductOfTheWeekFragment;
import com.symelix.android.analytics.AnalyticsPage;
import com.symelix.android.models.ProductOfTheModels.ProductOfTheModel;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class ProductOfTheDayFragment extends BaseFragment {
    Activity activity;
    SharedPreferences prefs;
    int index = 0;
    private ViewPager viewPager;
    private TabLayout tabLayout;

    /**
     * Tab 0 is the week page and tab 1 the day page; each title comes from its section of the
     * model.
     */
    public void setupPager(ViewPager pager, ProductOfTheModel productOfTheModel) {
        // Uses the child fragment manager, so the tab fragments belong to this fragment rather
        // than to the activity.
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(), productOfTheModel);
        adapter.addFragment(new ProductOfTheWeekFragment(), productOfTheModel.products_of_the_week.title);
        adapter.addFragment(new com.symelix.android.ViewpagerFragments.ProductOfTheDayFragment(), productOfTheModel.products_of_the_day.title);
        pager.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The activity is saved here because getAnalyticsParams reads resources through it.
        activity = getActivity();
        prefs = activity.getSharedPreferences("SymelixPrefs", Context.MODE_PRIVATE);

        return super.onCreateView(inflater, container, savedInstanceState);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadProductOfTheData();
        viewPager = view.findViewById(R.id.viewpager);
        tabLayout = view.findViewById(R.id.tabs);
    }

    @Override
    protected HashMap<String, String> getAnalyticsParams() {
        HashMap<String, String> eventTracking = new HashMap<String, String>();
        eventTracking.put("CurrentPage", "ProductOfTheDay");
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
        return "ProductOfTheFragment";
    }

    /**
     * A fresh adapter with new fragments is built on each successful response.
     */
    public void loadProductOfTheData() {
        ApiRequests.fetchProductOfTheDay(new ApiRequests.ResponseCallback<ProductOfTheModel>() {
            @Override
            public void onSuccess(Response<ProductOfTheModel> response) {
                // Left before the answer came: no pager to fill.
                if (getView() == null) return;
                ProductOfTheModel productOfTheModel = response.body();
                setupPager(viewPager, productOfTheModel);
                // Called after the adapter is set, so the tabs take their titles from
                // getPageTitle.
                tabLayout.setupWithViewPager(viewPager);
            }

            @Override
            public void onFailure(Throwable t) {

            }

            @Override
            public void onError(Response<ProductOfTheModel> response, Call call) {

            }

        });
    }

    protected boolean showBackButton() {
        return true;
    }

    protected boolean showSearch() {
        return false;
    }

    protected boolean showCart() {
        return false;
    }

    protected boolean showHomeButton() {
        return true;
    }

    protected int getMenuRes() {
        return R.menu.my;
    }

    @Override
    protected AnalyticsPage getAnalyticsScreen() {
        return AnalyticsPage.ProductOfTheDayPage;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

    }

    protected boolean isRefreshEnabled() {
        return true;
    }

    protected String getToolbarTitle() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.product_of_the_fragment_layout;
    }

    /**
     * Holds fragments and titles in two parallel lists; index i in both refers to the same page,
     * and getCount's use of fragments.size keeps getPageTitle in range.
     */
    public class TabPagerAdapter extends BaseFragmentPagerAdapter {

        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();
        ProductOfTheModel productOfTheModel;

        public TabPagerAdapter(FragmentManager fm, ProductOfTheModel productOfTheModel) {
            super(fm);
            this.productOfTheModel = productOfTheModel;
        }

        /**
         * Gives each fragment a new arguments bundle holding the model; it must be called before
         * the fragment is added, because setArguments rejects a fragment whose state is already
         * saved.
         */
        public void addFragment(Fragment fragment, String title) {
            Bundle content = new Bundle();
            content.putParcelable("ProductOfTheData", productOfTheModel);
            fragment.setArguments(content);
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the stored instance rather than creating one, so each position always maps
            // to the fragment added for it.
            return fragments.get(position);
        }
    }
}
