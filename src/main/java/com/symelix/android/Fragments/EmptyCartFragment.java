/*
 * Inflates an empty-cart screen directly in onCreateView, without the base class's view creation,
 * and wires its two actions. The back icon pops the activity's fragment back stack, and the
 * continue-shopping button goes home through AppUtils.navigateToHome. The BaseFragment overrides
 * switch off bottom navigation, search, the filter bar, the toolbar back button and the menu, and
 * they do not require login. onCreateView reads the shared preferences first and then builds and
 * wires the views.
 */
package com.symelix.android.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;

import com.symelix.android.R;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.analytics.AnalyticsPage;

import java.util.HashMap;

public class EmptyCartFragment extends BaseFragment {

    private AppCompatImageView backIcon;
    private AppCompatTextView titleView;
    private AppCompatTextView messageView;
    private AppCompatTextView continueShoppingButton;

    private void setupViews(View view) {
        backIcon = view.findViewById(R.id.empty_cart_back_icon);
        titleView = view.findViewById(R.id.empty_cart_page_title);
        messageView = view.findViewById(R.id.empty_cart_msg_tv);
        continueShoppingButton = view.findViewById(R.id.empty_cart_continue_shopping_btn);
        
        // All three text views get the app font at setup time, before the view is shown.
        AppUtils.applyFont(titleView);
        AppUtils.applyFont(messageView);
        AppUtils.applyFont(continueShoppingButton);

        // The activity is captured once here, and both click listeners use this reference instead
        // of calling getActivity() later.
        FragmentActivity activity = getActivity();

        backIcon.setOnClickListener(view1 -> {
            // The back stack is popped only while the captured activity is still alive.
            if (AppUtils.isActivityAlive(activity)) {
                activity.getSupportFragmentManager().popBackStack();
            }
        });

        continueShoppingButton.setOnClickListener(view1 -> {
            AppUtils.navigateToHome(activity);
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // prefs is not declared in this class, so it is a field inherited from BaseFragment;
        // getActivity() must be non-null here.
        prefs = getActivity().getSharedPreferences("SymelixPrefs", Context.MODE_PRIVATE);
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_empty_cart_page, container, false);
        // Views are found and listeners attached before the view is returned, so the screen is
        // interactive as soon as it is shown.
        setupViews(view);
        return view;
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

    protected String getSubtitle() {
        return null;
    }

    protected String getScreenName() {
        return "EmptyCartPage";
    }

    @Override
    protected AnalyticsPage getAnalyticsScreen() {
        return AnalyticsPage.EMPTY_CART_PAGE;
    }

    protected boolean hasBottomNavigation() {
        return false;
    }

    protected boolean hasSearchBar() {
        return false;
    }

    protected boolean hasFilterBar() {
        return false;
    }

    protected boolean hasToolbarBackButton() {
        return false;
    }

    @Override
    protected int getMenuResId() {
        return 0;
    }

    protected boolean isLoggedInRequired() {
        return false;
    }

    protected String getToolbarTitle() {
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
}
