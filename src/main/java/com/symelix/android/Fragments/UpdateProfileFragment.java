/*
 * Hosts a two-tab profile editor: a ViewPager fed by TabFragmentAdapter with Profile and Password
 * tabs, linked to a PagerSlidingTabStrip. onViewCreated reads the type and source_page_name
 * arguments, binds and styles the tab strip, reuses or builds the adapter, opens the tab that
 * matches type and sets the host title. onPageSelected keeps type and the title in step when the
 * user switches tabs. The Profile title comes from the adapter's getProfileData, the Password
 * title is Account Details, and getTitle derives the same values from type.
 */
package com.symelix.android.Fragments;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.symelix.android.R;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.activity.CLBaseActivity;
import com.symelix.android.adapter.TabFragmentAdapter;
import com.symelix.android.analytics.AnalyticsPage;
import com.symelix.android.custom_components.pagerSlidingTabStrip.PagerSlidingTabStrip;

import java.util.HashMap;

public class UpdateProfileFragment extends BaseFragment implements ViewPager.OnPageChangeListener {
  /**
   * Starts as the type argument and is overwritten with a tab title on each page change; it is
   * compared to tabTitles without regard to case.
   */
  String type;
  Activity activity;
  TabFragmentAdapter pagerAdapter;
  PagerSlidingTabStrip tabStrip;
  ViewPager viewPager;
  SharedPreferences prefs4;
  String sourcePageName;

  /**
   * Array order is pager order: position 0 is Profile and position 1 is Password.
   */
  String[] tabTitles = { "Profile", "Password" };
  int selectedTab = 0;
  String title;

  @Override
  public void onPageScrollStateChanged(int state) {

  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

  }

  @Override
  public void onPageSelected(int position) {
    // Hides the keyboard on every page change; the host title is updated only when getTitle
    // returns non-null.
    AppUtils.hideKeyboard(activity);
    switch (position) {
      case 0:
        type = tabTitles[0];
        if (getTitle() != null) {
          title = pagerAdapter.getProfileData();
          ((CLBaseActivity)activity).setTitle(title);
        }

        break;
      case 1:
        type = tabTitles[1];
        if (getTitle() != null) {
          title = "Account Details";
          ((CLBaseActivity)activity).setTitle(title);
        }

        break;
      }
  }

  /**
   * Forwards to the adapter's dispatchBackPressed and does nothing before the adapter exists.
   */
  public void refreshPages() {
    if (pagerAdapter != null)
      pagerAdapter.dispatchBackPressed();
  }

  public void bindViews(View root) {
    viewPager = (ViewPager) root.findViewById(R.id.view_pager);
    tabStrip  = (PagerSlidingTabStrip)root.findViewById(R.id.edit_tabs);

  }

  public void readArguments() {
    if (getArguments() != null) {
      type = getArguments().getString("type");
      // source_page_name defaults to an empty string and is passed to TabFragmentAdapter.
      sourcePageName = getArguments().getString("source_page_name", "");
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // activity is set here, before the base view is created, because onViewCreated, page changes
    // and getAnalyticsParams all use it.
    activity = getActivity();
    prefs4 = activity.getSharedPreferences("SymelixPrefs", activity.MODE_PRIVATE);
    return super.onCreateView(inflater, container, savedInstanceState);
  }

  @Override
  public void onPrepareOptionsMenu(Menu menu) {
    // Hides the wishlist action of the R.menu.my menu on this screen.
    MenuItem item = menu.findItem(R.id.action_wishlist);
    item.setVisible(false);
    super.onPrepareOptionsMenu(menu);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    readArguments();
    bindViews(view);

    Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "font/RobotoCondensed-Light.ttf");

    // Converts 4 dp to pixels for the current density; at a density of 2.0 this gives 8 px.
    int pageMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
    viewPager.setPageMargin(pageMargin);
    viewPager.setPageMargin(pageMargin);
    tabStrip.setAllCaps(false);
    tabStrip.setDividerColor(0);
    tabStrip.setShouldExpand(true);
    tabStrip.setTextColor(getResources().getColor(R.color.green_400));
    // Style 1 is Typeface.BOLD, applied to the condensed light font loaded above.
    tabStrip.setTypeface(typeface, 1);


    // The adapter field outlives the view, so a recreated view reuses the existing adapter and
    // attaches it to the new ViewPager.
    if (pagerAdapter == null) {
      pagerAdapter = new TabFragmentAdapter(getChildFragmentManager(), tabTitles, activity,sourcePageName);

    }
    viewPager.setAdapter(pagerAdapter);
    // registers this fragment for page change events
    viewPager.addOnPageChangeListener(this);
    // With only two pages, a limit of one keeps both tabs loaded.
    viewPager.setOffscreenPageLimit(1);
    tabStrip.setViewPager(viewPager);

    // Any type other than Profile, ignoring case, opens the Password tab.
    if(type.equalsIgnoreCase(tabTitles[0])) {
      viewPager.setCurrentItem(0);
      title = pagerAdapter.getProfileData();
      ((CLBaseActivity) activity).setTitle(title);
    } else {
      viewPager.setCurrentItem(1);
      title = "Account Details";
      ((CLBaseActivity) activity).setTitle(title);
    }
    // Keeps the soft keyboard hidden when the window gains focus.
    activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.update_profile_activity;
  }

  @Override
  protected int getMenuResId() {return R.menu.my;
  }

  protected int getRequiredMode() {
    return 0;
  }

  protected int getHeaderMode() {
    return 0;
  }

  protected int getFooterMode() {
    return 0;
  }

  protected String getSubtitle() {
    return null;
  }

  protected String getTagName() {
    return "UpdateUserDataFragment";
  }

  protected boolean showHeader() {
    return false;
  }

  protected boolean showFooter() {
    return false;
  }

  protected boolean showBackButton() {
    return false;
  }

  protected boolean showToolbar() {
    return false;
  }

  protected boolean isBottomSheet() {
    return false;
  }

  @Override
  protected String getTitle() {
    // Returns an empty string for a type that matches neither tab.
    if(type.equalsIgnoreCase(tabTitles[0])) {
      return pagerAdapter.getProfileData();
    }
    else if(type.equalsIgnoreCase(tabTitles[1])) {
      return "Account Details";
    }
    else
      return "";
  }

  @Override
  protected AnalyticsPage getAnalyticsScreen() {
    return AnalyticsPage.UpdateUserDataFragment;
  }

  /**
   * Reports CurrentPage as UpdateUserAddress, and adds the sitewide currency key, read from string
   * resources, with a null value.
   */
  @Override
  protected HashMap<String, String> getAnalyticsParams() {
    HashMap<String, String> map = new HashMap<String, String>();
    map.put("CurrentPage", "UpdateUserAddress");
    map.put(activity.getResources().getString(R.string.segment_sitewide_currency_string), null);
    return map;
  }
}
