/*
 * Shows the customization landing page. On view creation it binds the views, starts a contact-us
 * bar sliding down and up in an endless loop, and fetches the page content for the user's
 * identifier. Each fetch that returns a doc builds a new list adapter from it. The adapter calls
 * back into the fragment: FAQ binding stores the terms object, search opens a product-search
 * dialog, and upload opens the upload fragment directly. Both routes to
 * CustomizationUploadFragment read two shared fields: the last stored response, which gives the
 * upload limits, and the terms object. The view is reloaded from the server on every resume, and
 * temporary form values in preferences are blanked each time the view is created.
 */
package com.symelix.android.Fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.Interface.RefreshListener;
import com.symelix.android.R;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.Utils.ApiRequests;
import com.symelix.android.Utils.CameraUtils;
import com.symelix.android.Utils.NetworkUtils;
import com.symelix.android.adapter.NewHomePageCategoryWidgetAdapter.CustomizationLandingPageAdapter.CustomizationLandingAdapter;
import com.symelix.android.analytics.AnalyticsEvent;
import com.symelix.android.analytics.AnalyticsPage;
import com.symelix.android.analytics.AnalyticsTracker;
import com.symelix.android.analytics.TrackingEvent;
import com.symelix.android.models.CustomizationLandingModel.CustomizationLandingPageItem;
import com.symelix.android.models.CustomizationLandingModel.CustomizationResponse;
import com.symelix.android.models.CustomizationLandingModel.FAQandTC;
import com.symelix.android.models.CustomizationLandingModel.SearchProductResponse;
import com.symelix.android.models.CustomizationLandingModel.SearchedProduct;
import com.symelix.android.mvvm.util.helpers.UserPreferences;

import java.util.ArrayList;
import java.util.HashMap;

public class CustomizationLandingFragment extends BaseFragment
      implements CustomizationLandingAdapter.CustomizationLandingListener {

   /**
    * Set to this in onCreateView and handed to the upload dialog in onClick; it is null until
    * onCreateView has run.
    */
   private CustomizationLandingFragment landingFragment;
   String selectedFilter = "0";

   private RecyclerView recyclerView;
   TextView contactUsTextView;
   FragmentActivity activity;
   LinearLayout contactUsLayout, contactUsPaddedLayout, animationHeightLayout;
   private SharedPreferences sharedPreferences;
   View emptyView, rootView;
   ProgressBar progressBar;
   int scrollOffset = 0;
   NestedScrollView parentScrollView;
   private ArrayList<CustomizationLandingPageItem> pageItems;
   /**
    * Whatever the adapter last reported through onFaqItemBound; null until then, and both upload
    * routes put it into the arguments as is.
    */
   FAQandTC termsAndConditions;
   /**
    * Holds the last response whose doc was non-null; the upload limits passed to
    * CustomizationUploadFragment come from its doc.
    */
   private CustomizationResponse customizationResponse;
   private CustomizationLandingAdapter adapter;
   /**
    * Assigned to this at the start of every loadCustomizationData call, before the alive check,
    * and passed into each new adapter.
    */
   CustomizationLandingAdapter.CustomizationLandingListener landingListener;

   /**
    * Clears the error message and any earlier result before each request. Success shows the
    * product in the dialog, an error response colours the search text and shows the server's error
    * message, and a transport failure shows a toast. When offline, the network prompt's refresh
    * calls this method again with the same dialog views.
    */
   private void runSearch(EditText searchView, TextView errorMessageView, Dialog dialog) {
      FragmentActivity activity = getActivity();
      // Returns before touching any view when the activity is gone, so a search tapped during
      // teardown does nothing.
      if (!AppUtils.isActivityAlive(activity)) return;

      errorMessageView.setVisibility(View.GONE);
      dialog.findViewById(R.id.lyt_search_result).setVisibility(View.GONE);
      searchView.setTextColor(ContextCompat.getColor(activity, R.color.text_color));

      if (NetworkUtils.isNetworkAvailable(activity)) {
         ApiRequests.searchProducts(new ApiRequests.ResponseCallback<SearchProductResponse>() {
            @Override
            public void onSuccess(retrofit2.Response<SearchProductResponse> response) {
               SearchProductResponse searchResult = response.body();
               showSearchResult(dialog, searchResult, searchView.getText().toString());
            }

            @Override
            public void onError(retrofit2.Response<SearchProductResponse> response, retrofit2.Call call) {
               searchView.setTextColor(ContextCompat.getColor(activity, R.color.text_color_terms_conditions));
               errorMessageView.setVisibility(View.VISIBLE);
               errorMessageView.setText(AppUtils.extractErrorMessage(getActivity(), response.errorBody()));
            }

            @Override
            public void onFailure(Throwable t) {
               AppUtils.showShortToast(activity.getString(R.string.something_wrong), getContext());
            }
         }, searchView.getText().toString());
      } else {
         AppUtils.showNetworkPrompt(activity, new RefreshListener() {
            @Override
            public void onRefresh() {
               runSearch(searchView, errorMessageView, dialog);
            }
         });
      }
   }

   /**
    * Sets the temporary form values in "SymelixPrefs" to empty strings instead of removing them,
    * so readers get "" rather than their own default. apply() writes in the background.
    */
   private void clearTempPrefs() {
      SharedPreferences pref = activity.getSharedPreferences("SymelixPrefs", Context.MODE_PRIVATE);
      SharedPreferences.Editor editor = pref.edit();
      editor.putString("tempComments", "");
      editor.putString("tempBudget", "");
      editor.putString("tempFirstName", "");
      editor.putString("tempMobileNumber", "");
      editor.putString("tempEmail", "");
      editor.apply();
   }

   /**
    * View lookups come first because everything after them, including the slide loop started at
    * the end, works on these fields.
    */
   private void initViews(View view) {
      parentScrollView = view.findViewById(R.id.customization_parent_scrollview);
      recyclerView = view.findViewById(R.id.rv_jewellery_customize_landing_page);
      contactUsLayout = view.findViewById(R.id.customization_contact_us_layout);
      contactUsPaddedLayout = view.findViewById(R.id.customization_contact_us_layout1);
      animationHeightLayout = view.findViewById(R.id.animation_height_layout);
      contactUsTextView = view.findViewById(R.id.contact_us_text_view);
      recyclerView.setHasFixedSize(true);

      LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
      recyclerView.setLayoutManager(linearLayoutManager);
      // With nested scrolling off, the list does not scroll on its own and moves with the
      // surrounding NestedScrollView.
      recyclerView.setNestedScrollingEnabled(false);
      if (AppUtils.isActivityAlive(activity)) {
         int slideAmount = AppUtils.dpToPx(activity, 40);
         if (AppUtils.isActivityAlive(activity) && AppUtils.isTablet(activity)) {
            slideAmount = AppUtils.dpToPx(activity, 60);
         }
         // The spacer's height is the same 40dp or 60dp (tablet) distance that the slide
         // animations move the bar, so the bar's travel fits inside it.
         LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, slideAmount);
         animationHeightLayout.setLayoutParams(params);
         AppUtils.setDefaultTypeface(contactUsTextView);
      }
      emptyView = view.findViewById(R.id.customizattion_empty_view);
      FragmentActivity activity = getActivity();
      if (!AppUtils.isActivityAlive(activity)) return;
      int width = AppUtils.getScreenWidth(activity);
      // Three eighths of the screen width less 8dp. For example, at 1080 px wide this is 270 + 135
      // = 405 px minus the pixel value of 8dp, and it is used as the left padding of both
      // contact-us layouts.
      int padding = width / 4 + width / 8 - AppUtils.dpToPx(activity, 8);
      contactUsLayout.setPadding(padding, AppUtils.dpToPx(activity, 10), 0, 0);
      contactUsPaddedLayout.setPadding(padding, 0, 0, 0);
      // Starts the loop: slideContactUsOut ends by calling slideContactUsIn, which ends by calling
      // slideContactUsOut again.
      slideContactUsOut();
   }

   /**
    * Shows the progress bar and requests the page for the stored identifier; every callback hides
    * the bar again. When offline it hands retryLoad to the base class's setHandler instead of
    * making a request.
    */
   private void loadCustomizationData() {
      FragmentActivity activity = getActivity();
      landingListener = this;
      if (!AppUtils.isActivityAlive(activity)) return;
      sharedPreferences = activity.getSharedPreferences("SymelixPrefs", Context.MODE_PRIVATE);
      String identifier = UserPreferences.Companion.getInstance().getIdentifier();
      if (NetworkUtils.isNetworkAvailable(activity)) {
         progressBar.setVisibility(View.VISIBLE);
         ApiRequests.fetchCustomization(new ApiRequests.ResponseCallback<CustomizationResponse>() {
            @Override
            public void onSuccess(retrofit2.Response<CustomizationResponse> response) {
               // A null doc leaves the current adapter, and the response it was built from, in
               // place. The progress bar is hidden either way.
               if (response.body().getDoc() != null) {
                  customizationResponse = response.body();
                  // A new adapter is built on each successful load rather than updating the old
                  // one, so refreshAdapter afterwards acts on the new instance.
                  adapter = new CustomizationLandingAdapter(activity, customizationResponse.getDoc().getCustomizationLandingItems(), landingListener);
                  recyclerView.setAdapter(adapter);
               }
               progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onError(retrofit2.Response<CustomizationResponse> response, retrofit2.Call call) {
               if (AppUtils.isActivityAlive(activity)) {
                  AppUtils.showShortToast(activity.getString(R.string.something_wrong), getContext());
               }
               progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Throwable t) {
               if (AppUtils.isActivityAlive(activity)) {
                  AppUtils.showShortToast(activity.getString(R.string.something_wrong), getContext());
               }
               progressBar.setVisibility(View.GONE);
            }
         }, identifier);
      } else {
         setHandler(this::retryLoad);
      }
   }

   /**
    * Does nothing unless the response has a product, the fragment is added and the activity is
    * alive, so a late response after leaving the page is ignored. Otherwise it shows the result
    * row in the dialog and wires the customize button.
    */
   private void showSearchResult(Dialog dialog, SearchProductResponse products, String searchText) {
      FragmentActivity activity = getActivity();
      if (products != null && products.getProduct() != null && isAdded() && AppUtils.isActivityAlive(activity)) {
         SearchedProduct product = products.getProduct();
         dialog.findViewById(R.id.lyt_search_result).setVisibility(View.VISIBLE);
         // Only the first image is loaded; with a null or empty list the image view keeps whatever
         // it showed before.
         if (product.getImages() != null && product.getImages().size() > 0) {
            ImageView img_pdt = dialog.findViewById(R.id.img_pdt);
            AppUtils.loadImage(img_pdt, product.getImages().get(0), false);
         }
         TextView txt_pdt_name = dialog.findViewById(R.id.txt_pdt_name);
         txt_pdt_name.setText(product.getName());
         TextView txt_pdt_price = dialog.findViewById(R.id.txt_pdt_price);
         txt_pdt_price.setText(product.getPrice());
         TextView btn_customize = dialog.findViewById(R.id.btn_customize);
         AppUtils.setMediumTypeface(btn_customize);
         btn_customize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               dialog.dismiss();
               Fragment prev = new CustomizationUploadFragment();
               Bundle args = new Bundle();
               if (product != null) {
                  args.putStringArrayList("productImageUrls", product.getImages());
                  args.putString("productName", product.getName());
                  // The limits come from customizationResponse, so this expects a landing load
                  // with a doc to have completed before the customize button is tapped.
                  args.putInt("maxUploadCount", customizationResponse.getDoc().getMaxUploadCount());
                  args.putFloat("maxUploadSize", customizationResponse.getDoc().getMaxUploadSize());
                  args.putBoolean("isSearcheredPdt", true);
               }
               // Added outside the product block, so the upload page receives the terms object
               // even when it is still null.
               args.putParcelable("termsAndConditions", termsAndConditions);
               prev.setArguments(args);
               AppUtils.replaceFragmentWithTransition(activity, R.id.container, prev, 0, 0, 0, 0, null);
            }
         });
      }
   }

   private void showSearchDialog() {
      Activity activity = getActivity();
      if (!AppUtils.isActivityAlive(activity)) return;
      Dialog dialog = new Dialog(activity);
      dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
      dialog.setContentView(R.layout.layout_search_pdt_dialog);
      // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving a full-width dialog that is only as
      // tall as its content.
      dialog.getWindow().setLayout(-1, -2);
      EditText search = dialog.findViewById(R.id.et_search_pdt);
      ImageView imgSearch = dialog.findViewById(R.id.img_search);
      TextView textViewError = dialog.findViewById(R.id.txt_error_msg);
      search.addTextChangedListener(new TextWatcher() {
         @Override
         public void beforeTextChanged(CharSequence s, int start, int count, int after) {
         }

         @Override
         public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Any edit undoes the error styling left by a failed search, so the message never
            // stays up for text it does not refer to.
            search.setTextColor(ContextCompat.getColor(activity, R.color.text_color));
            textViewError.setVisibility(View.GONE);
         }

         @Override
         public void afterTextChanged(Editable s) {
         }
      });
      imgSearch.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            // Blank input sends no request and gives no feedback.
            if (AppUtils.isNotBlank(search.getText().toString())) {
               runSearch(search, textViewError, dialog);
            }
         }
      });
      dialog.show();
   }

   // Slides the contact-us bar back up; on end it slides down again, so the two animations loop.
   void slideContactUsIn() {
      int[] coords = new int[2];
      contactUsPaddedLayout.getLocationOnScreen(coords);
      int slideAmount = AppUtils.dpToPx(activity, 40);
      if (AppUtils.isActivityAlive(activity) && AppUtils.isTablet(activity)) {
         slideAmount = AppUtils.dpToPx(activity, 60);
      }
      // Moves the bar from slideAmount pixels below its place back up to 0 over 600 ms; fillAfter
      // keeps it at the end position until the next animation starts.
      Animation animation = new TranslateAnimation(0, 0, slideAmount, 0);
      animation.setDuration(600);
      animation.setFillAfter(true);
      animation.setAnimationListener(new Animation.AnimationListener() {
         @Override
         public void onAnimationStart(Animation animation) {
         }

         @Override
         public void onAnimationEnd(Animation animation) {
            slideContactUsOut();
         }

         @Override
         public void onAnimationRepeat(Animation animation) {
         }
      });

      contactUsLayout.setAnimation(animation);
      contactUsLayout.startAnimation(animation);
   }

   /**
    * Mirror of slideContactUsIn: moves the bar from its place down by 40dp, or 60dp on tablets,
    * over 600 ms and starts the upward slide when done.
    */
   void slideContactUsOut() {
      int[] coords = new int[2];
      contactUsLayout.getLocationOnScreen(coords);
      int slideAmount = AppUtils.dpToPx(activity, 40);
      if (AppUtils.isActivityAlive(activity) && AppUtils.isTablet(activity)) {
         slideAmount = AppUtils.dpToPx(activity, 60);
      }
      Animation animation = new TranslateAnimation(0, 0, 0, slideAmount);
      animation.setDuration(600);
      animation.setFillAfter(true);
      animation.setAnimationListener(new Animation.AnimationListener() {
         @Override
         public void onAnimationStart(Animation animation) {
         }

         @Override
         public void onAnimationEnd(Animation animation) {
            slideContactUsIn();
         }

         @Override
         public void onAnimationRepeat(Animation animation) {
         }
      });

      contactUsLayout.setAnimation(animation);
      contactUsLayout.startAnimation(animation);
   }

   /**
    * Does nothing until a load has produced an adapter.
    */
   public void refreshAdapter() {
      if (adapter != null) {
         adapter.refreshVideos();
      }
   }

   @Override
   public void onFaqItemBound(FAQandTC termsAndConditions) {
      this.termsAndConditions = termsAndConditions;
   }

   @Override
   public void onClick(View view) {
      if (view.getId() == R.id.btn_upload_design) {
         CameraUtils.showUploadDialog(getActivity(), landingFragment, true, false);
      } else {
         super.onClick(view);
      }
   }

   @Override
   public void onSearchClick() {
      AnalyticsTracker.trackEventWithPrefix(getActivity(),
            new TrackingEvent(AnalyticsEvent.LDP_Customize_Search, null),
            null);
      showSearchDialog();
   }

   @Override
   public void onUploadClick() {

      AnalyticsTracker.trackEventWithPrefix(getActivity(),
            new TrackingEvent(AnalyticsEvent.LDP_Customize_Upload, null),
            null);
      Fragment prev = new CustomizationUploadFragment();
      Bundle args = new Bundle();
      args.putParcelable("termsAndConditions", termsAndConditions);
      args.putInt("maxUploadCount", customizationResponse.getDoc().getMaxUploadCount());
      args.putFloat("maxUploadSize", customizationResponse.getDoc().getMaxUploadSize());
      args.putBoolean("isSearcheredPdt", false);
      prev.setArguments(args);
      AppUtils.replaceFragmentWithTransition(activity, R.id.container, prev, 0, 0, 0, 0, null);
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

      if (AppUtils.isActivityAlive(getActivity())) {
         activity = getActivity();
      }
      clearTempPrefs();
      landingFragment = this;

      return super.onCreateView(inflater, container, savedInstanceState);
   }

   @Override
   protected int getMenuResId() {
      return R.menu.my;
   }

   @Override
   protected boolean hasHomeButton() {
      return true;
   }

   @Override
   protected boolean hasBackButton() {
      return true;
   }

   @Override
   protected String getTitle() {
      return null;
   }

   @Override
   protected boolean isFullScreen() {
      return false;
   }

   @Override
   protected boolean isFilterPage() {
      return false;
   }

   @Override
   protected boolean isActionBarVisible() {
      return true;
   }

   @Override
   public void onResume() {
      super.onResume();
      if (pageItems != null && customizationResponse.getDoc() != null) {
         adapter.setItems(customizationResponse.getDoc().getCustomizationLandingItems(), landingListener);
      }
      reloadData();
      refreshAdapter();
   }

   @Override
   protected AnalyticsPage getAnalyticsScreen() {
      return AnalyticsPage.CustomizationPageFragment;
   }

   @Override
   public void onPrepareOptionsMenu(Menu menu) {
      super.onPrepareOptionsMenu(menu);
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      rootView = view;
      progressBar = view.findViewById(R.id.progress_bar);
      initViews(view);
      loadCustomizationData();
   }

   @Override
   protected HashMap<String, String> getAnalyticsParams() {
      HashMap<String, String> segParams = new HashMap<>();
      segParams.put("CurrentPage", "CustomizationLandingPage");
      segParams.put(activity.getResources().getString(R.string.segment_sitewide_currency_string), null);
      return segParams;
   }

   @Override
   protected int getLayoutId() {
      return R.layout.fragment_customization_landing;
   }

   /**
    * Retry callback registered through setHandler when the device was offline; it repeats the
    * whole load.
    */
   private void retryLoad() {
      loadCustomizationData();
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

   /**
    * Public entry point for a fresh load; onResume also goes through it.
    */
   public void reloadData() {
      loadCustomizationData();
   }

   @Override
   protected String getPageKey() {
      return "CustomizationLandingPageFragment";
   }
}
