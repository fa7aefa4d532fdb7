/*
 * Shows the thank-you screen for the Try at Home flow and resets that cart: building the view
 * saves a count of zero and updates the host activity's badge. readArguments runs before bindViews
 * because both the chosen mode and the message come from the arguments. In callback-request mode
 * the image and header are hidden and the activity shows a back arrow; otherwise both are shown.
 * Back and the continue link both go to the home page.
 */
package com.symelix.android.Fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.symelix.android.R;
import com.symelix.android.ViewIds;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.activity.CLBaseActivity;
import com.symelix.android.analytics.AnalyticsPage;

import java.util.HashMap;

public class TahThankYouFragment extends BaseFragment {

  private int containerId;

  private boolean requestCallback;

  private Activity activity;

  private TextView headerText;
  private TextView messageText;
  private TextView continueShoppingText;

  private String message;

  @Override
  protected int getShimmerBaseLayoutRes() {
    return 0;
  }

  @Override
  protected int getShimmerLayoutRes() {
    return 0;
  }

  @Override
  protected int getShimmerItemCount() {
    return 0;
  }

  @Override
  protected String getLayoutType() {
    return null;
  }

  @Override
  protected String getPageName() {
    return "TahThankYouPage";
  }

  @Override
  protected boolean hasHeader() {
    return true;
  }

  @Override
  protected boolean hasFooter() {
    return false;
  }

  @Override
  protected boolean hasToolbar() {
    return false;
  }

  @Override
  protected boolean isTrackable() {
    return true;
  }

  @Override
  protected int getMenuRes() {
    return 0;
  }

  @Override
  protected AnalyticsPage getAnalyticsScreen() {
    return AnalyticsPage.TAH_CART_THANK_YOU_PAGE;
  }

  @Override
  protected HashMap<String, String> buildScreenParams() {
    return null;
  }

  @Override
  protected boolean isPullToRefresh() {
    return false;
  }

  @Override
  protected String getTitle() {
    return "  Try at Home";
  }

  @Override
  protected int getLayoutRes() {
    return 0;
  }

  public void onBackPressed() {
    AppUtils.openHomePage(activity);
  }

  private void bindViews(View view) {
    this.headerText = view.findViewById(ViewIds.tah_cart_thank_you_header_tv);
    this.messageText = view.findViewById(ViewIds.tah_cart_thank_you_page_tv);
    this.continueShoppingText = view.findViewById(ViewIds.tah_cart_thank_you_continue_shopping);

    AppUtils.setRegularTypeface(activity, headerText);
    AppUtils.setLightTypeface(messageText);
    AppUtils.setRegularTypeface(activity, continueShoppingText);

    // Clearing both the stored count and the activity's badge keeps them in step; the cast
    // requires the host to be a CLBaseActivity.
    AppUtils.saveIntPref(activity, "tahCartCount", 0);
    ((CLBaseActivity) activity).setTahCartCount(0);

    this.continueShoppingText.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        AppUtils.openHomePage(activity);
      }
    });

    if (requestCallback) {
      view.findViewById(ViewIds.lyt_ty_img).setVisibility(View.GONE);
      headerText.setVisibility(View.GONE);
      // A blank or absent message keeps the text from the layout.
      if (AppUtils.isNotBlank(message)) {
        messageText.setText(message);
      }
      ((CLBaseActivity) activity).setBackArrow();
    } else {
      view.findViewById(ViewIds.lyt_ty_img).setVisibility(View.VISIBLE);
      headerText.setVisibility(View.VISIBLE);
      if (AppUtils.isNotBlank(message)) {
        messageText.setText(message);
      }
    }

  }

  private void readArguments() {
    Bundle bundle = getArguments();
    // Without arguments the defaults apply: not a callback request and no message, so the standard
    // thank-you view is shown.
    if (bundle != null) {
      containerId = bundle.getInt("FragmentContainer");
      requestCallback = bundle.getBoolean("RequestCallback");
      message = bundle.getString("message");
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflates its own layout here rather than going through the base class's onCreateView.
    View view = inflater.inflate(R.layout.fragment_tah_cart_thank_you_layout, container, false);
    activity = getActivity();
    readArguments();
    bindViews(view);
    return view;
  }
}
