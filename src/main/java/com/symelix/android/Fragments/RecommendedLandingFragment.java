/*
 * Shows a recommended-products widget as a header greeting, an optional footer and a vertical
 * product list from TrendingProductAdapter inside a NestedScrollView. onCreate starts from an
 * empty HomePageRecommendedWidgetModel. When arguments exist, it replaces that with the
 * "recommendedWidgetModel" parcelable and reads the isRecommendedFromML flag, which is passed on
 * to the adapter. onViewCreated personalises the header with the user's first name from
 * UserPreferences, hides an empty footer and lays out the list. onCreateView only caches the
 * activity and preferences before the base class builds the view.
 */
package com.symelix.android.Fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.R;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.adapter.TrendingProductAdapter;
import com.symelix.android.analytics.AnalyticsPage;
import com.symelix.android.models.HomePageRecommendedModel.HomePageRecommendedWidgetModel;
import com.symelix.android.mvvm.util.helpers.UserPreferences;

import java.util.HashMap;

public class RecommendedLandingFragment extends BaseFragment {
    TextView helloView, bottomTextView;
    HomePageRecommendedWidgetModel widgetModel;
    FragmentActivity activity;
    SharedPreferences preferences;
    int scrollPosition = 0;
    /**
     * Set from the "isRecommendedFromML" argument, false when absent, and passed unchanged to
     * TrendingProductAdapter.
     */
    private boolean fromMachineLearning;

    /**
     * Reads the widget model and the ML flag passed to this Fragment.
     */
    public void readArguments() {
        if (getArguments() != null) {
            // getParcelable returns null for a missing key, and that value replaces the empty
            // model created in onCreate.
            widgetModel = (HomePageRecommendedWidgetModel) getArguments().getParcelable("recommendedWidgetModel");
            fromMachineLearning = getArguments().getBoolean("isRecommendedFromML");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fresh model is set first so that, when there are no arguments, onViewCreated still
        // reads a non-null model.
        widgetModel = new HomePageRecommendedWidgetModel();
        readArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        // The cached activity is used later by the adapter, the layout manager and
        // getAnalyticsParams.
        preferences = activity.getSharedPreferences("SymelixPrefs", Context.MODE_PRIVATE);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        MenuItem wishlistMenuItem;
        wishlistMenuItem = menu.findItem(R.id.action_wishlist);
        // Assumes the menu from getMenuResId holds action_wishlist; findItem returns null
        // otherwise.
        wishlistMenuItem.setVisible(false);
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        String userGivenName = UserPreferences.Companion.getInstance().getFirstName();

        helloView = (TextView) view.findViewById(R.id.top_hello);
        bottomTextView = (TextView) view.findViewById(R.id.bottom_text);

        // Personalising needs a non-empty header containing a comma. Every comma is replaced, so
        // with the name Sam, "Hi, see these picks" becomes "Hi Sam, see these picks".
        if (widgetModel.getHeaderText() != null && AppUtils.isNotEmpty(widgetModel.getHeaderText()) && widgetModel.getHeaderText().contains(",")) {
            // An empty first name, or one equal to "ExampleShop" ignoring case, leaves the header
            // unchanged.
            if(AppUtils.isNotEmpty(userGivenName)&&!userGivenName.equalsIgnoreCase("ExampleShop")) {
                helloView.setText(widgetModel.getHeaderText().replace(",", " " + userGivenName + ","));
            }else {
                helloView.setText(widgetModel.getHeaderText());
            }
        } else {
            helloView.setText(widgetModel.getHeaderText());
        }

        // A null or empty footer hides its view, so the layout leaves no blank text line.
        if (widgetModel.getFooterText() != null && AppUtils.isNotEmpty(widgetModel.getFooterText())) {
            bottomTextView.setText(widgetModel.getFooterText());
        } else {
            bottomTextView.setVisibility(View.GONE);
        }

        // The styles are set in code, overriding whatever the layout gives these two views: italic
        // sans-serif for the greeting and light sans-serif for the footer.
        helloView.setTypeface(Typeface.create("sans-serif", Typeface.ITALIC));
        bottomTextView.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));

        RecyclerView recyclerView;

        // The adapter gets the whole widget model plus the ML flag; the list is vertical through
        // the LinearLayoutManager.
        TrendingProductAdapter userRecommendationsUpdated = new TrendingProductAdapter(activity,widgetModel,fromMachineLearning);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(userRecommendationsUpdated);
        NestedScrollView nestedScrollView = view.findViewById(R.id.scrollview);
        nestedScrollView.setNestedScrollingEnabled(true);
        // Nested scrolling is on for the outer NestedScrollView and off for the RecyclerView, so
        // the header, the list and the footer scroll together as one page instead of the list
        // scrolling on its own.
        recyclerView.setNestedScrollingEnabled(false);


    }

    protected String getScreenName() {
        return "recommended";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.recommended_landing_page_fragment;
    }

    protected boolean hasBottomNavigation() {
        return true;
    }

    protected boolean hasSearchBar() {
        return false;
    }

    protected boolean hasFilterBar() {
        return false;
    }

    protected boolean hasToolbarBackButton() {
        return true;
    }

    protected boolean isLoggedInRequired() {
        return false;
    }

    @Override
    protected int getMenuResId() {
        return R.menu.my;
    }

    protected String getToolbarTitle() {
        return null;
    }

    @Override
    protected AnalyticsPage getAnalyticsScreen() {
        return AnalyticsPage.RecommendedLandingPage;
    }

    protected int getLayoutColumns() {
        return 0;
    }

    protected int getHeaderHeight() {
        return 0;
    }

    protected int getFooterHeight() {
        return 0;
    }

    @Override
    protected HashMap<String, String> getAnalyticsParams() {
        HashMap<String, String> properties = new HashMap<>();
        properties.put("CurrentPage", "RecommendedLandingPage");
        // Same pair as the other landing pages: the page name, plus the currency key from
        // resources with a null value.
        properties.put(activity.getResources().getString(R.string.segment_sitewide_currency_string), null);
        return properties;
    }

    protected String getSubtitle() {
        return null;
    }

}
