package com.symelix.android.Fragments;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.DialogFragments.ChangePincodeDialogFragment;
import com.symelix.android.Interface.BackPressListener;
import com.symelix.android.Interface.DismissListener;
import com.symelix.android.Interface.RetryListener;
import com.symelix.android.R;
import com.symelix.android.Utils.ApiRequests;
import com.symelix.android.Utils.AppDatabaseHelper;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.Utils.Constants.AnalyticsEvents;
import com.symelix.android.Utils.LocationUtils;
import com.symelix.android.adapter.BuyOptionsAdapter;
import com.symelix.android.adapter.CertificationAdapter;
import com.symelix.android.adapter.FullScreenImageAdapter;
import com.symelix.android.adapter.ReadyToShipAdapter;
import com.symelix.android.adapter.SimilarProductsAdapter;
import com.symelix.android.adapter.StoreAdapter;
import com.symelix.android.adapter.TestimonialPagerAdapter;
import com.symelix.android.analytics.AnalyticsTracker;
import com.symelix.android.custom_components.viewpagerindicator.CirclePageIndicator;
import com.symelix.android.models.ProductDetailModel.PincodeFeaturesModel;
import com.symelix.android.models.ProductDetailModel.ProductDetailModel;
import com.symelix.android.models.ProductDetailModel.SimilarProductModel;
import com.symelix.android.models.ProductDetailModel.TestimonialModel;
import com.symelix.android.models.ProductDetailModel.VariantDataModel;
import com.symelix.android.mvvm.product.customize.view.ProductCustomizeFragment;
import com.symelix.android.mvvm.reviewsratings.view.ReviewActionListener;
import com.symelix.android.mvvm.reviewsratings.view.WriteReviewListener;
import com.symelix.android.mvvm.storepickup.view.fragments.EnterPincodeFragment;
import com.symelix.android.mvvm.util.UserPropertyUtils;
import com.symelix.android.mvvm.util.helpers.UserPreferences;
import com.symelix.android.mvvm.util.view.CustomViewPager;
import java.util.ArrayList;
import java.util.HashMap;

public class ProductDetailFragment extends BaseFragment implements CertificationAdapter.CertificationListener,
        RetryListener, FullScreenImageAdapter.FullScreenImageListener,
        ReadyToShipAdapter.ReadyToShipSelectionListener, DismissListener, ChangePincodeDialogFragment.PincodeListener,
        BackPressListener, ViewTreeObserver.OnGlobalLayoutListener, EnterPincodeFragment.EnterPincodeCallback, BuyOptionsAdapter.BuyOptionListener, StoreAdapter.StoreActionListener,
        LocationUtils.LocationListener2, WriteReviewListener, ReviewActionListener {

    public static boolean customizePageOpen;
    String estimatedDeliveryDate;
    LinearLayout metalPanel;
    String shippingDay;
    LinearLayout pincodeSection;
    LinearLayout buyNowLayout;
    private ChangePincodeDialogFragment dialogFragment;
    LinearLayout deliveryInfoLayout;
    ProductDetailFragment parentProductFragment;
    com.squareup.otto.b eventBus;
    LinearLayout similarProductsLayout;
    AppCompatActivity activity;
    String productKey;
    LinearLayout detailFooterPanel;
    private View addressPanel;
    String selectedVariant;
    CustomViewPager customImageViewPager;
    CirclePageIndicator pageIndicator;
    ProductDetailModel productDetail;
    NestedScrollView scrollView;
    EditText emailEditText;
    View dimOverlay;
    EditText emailField;
    private FrameLayout overlayFrame;
    EditText pincodeEditText;
    private float scaleX;
    SharedPreferences preferences;
    private float heightRatio;
    private EditText pincodeEditText2;
    AppDatabaseHelper dbHelper;
    HashMap<String, String> engraveOptions;
    private TextView brandText;
    private ApiRequests.ResponseCallback onAvailabilityCallback;
    RecyclerView recyclerView;
    TextView notifyButton;
    ProductDetailFragment fragment;
    RecyclerView similarProductsList;
    TextView checkPincodeButton2;
    TextView pincodeText;
    LinearLayout bottomLayout;
    ImageView backIcon;
    ImageView shareIcon;
    TextView checkDeliveryOptionText;
    AppCompatImageView iconImageView;
    TextView buyNowText;
    HashMap<String, String> analyticsStrings;
    TextView heightText;
    HashMap<String, ArrayList<String>> analyticsListParams;
    TextView similarProductsTitle;
    HashMap<String, Integer> analyticsIntParams;
    private boolean addingToCart;
    TextView expectedDateText;
    HashMap<String, ArrayList<Integer>> analyticsIntListParams;
    TextView checkDeliveryOptionDescription;
    TextView priceText;
    TextView deliveryText2;
    String gender;
    TextView detailProductName;
    TextView viewMore;
    private ProductCustomizeFragment customizeFragment;
    TextView caratText;
    private boolean infoBarVisible = true;
    boolean isSizeSelected = false;
    private int activeCertificateIndex = -1;
    private int selectedPosition = -1;
    Boolean firstVisitFlag;
    boolean pincodeChanged;

    public void setupNotifyMe() {
        // The notify-me entry is keyed by product and account email together, so a different saved
        // email has no entry yet and shows the panel again.
        String prodSku = productDetail.base_sku + preferences.getString("email", "");
        Cursor cursor = dbHelper.getNotifyMeEntry(prodSku);

        // The panel is shown only when notify-me is not hidden and no entry is stored for this
        // key; a null cursor counts as no entry.
        if (!AppUtils.isNotifyMeHidden(getActivity()) && (cursor == null || cursor.getCount() <= 0)) {
            metalPanel.setVisibility(View.VISIBLE);

            // Only heightText is null-checked; the other three views in this block are used
            // without a check.
            if (heightText != null) {
                Typeface font = Typeface.create("sans-serif", Typeface.NORMAL);
                heightText.setTypeface(font);
                Typeface fontLight = Typeface.create("sans-serif-light", Typeface.NORMAL);
                deliveryText2.setTypeface(fontLight);
                emailEditText.setTypeface(fontLight);
                emailField.setTypeface(fontLight);
            }

            // fall back to the account email when no notify email was saved
            String email = preferences.getString("notifyEmail", "");
            if (!AppUtils.isNotEmpty(email)) {
                email = preferences.getString("email", "");
            }
            String phone = preferences.getString("notifyPhoneNumber", "");

            emailEditText.setText(email);
            emailField.setText(phone);

            emailEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    dismissPopups();
                }
            });

            emailField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    dismissPopups();
                }
            });
        } else {
            metalPanel.setVisibility(View.GONE);
        }

        if (notifyButton != null) {
            Typeface font = Typeface.create("sans-serif", Typeface.NORMAL);
            notifyButton.setTypeface(font);

            notifyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Email is checked before phone. An invalid email also clears the phone field
                    // if that is invalid too, so both fields turn red under a single toast.
                    if (AppUtils.isValidEmail(emailEditText.getText())) {
                        if (AppUtils.isValidPhone(emailField.getText())) {
                            // The profile phone and email are updated only from non-empty fields.
                            if (emailField != null && emailField.getText() != null &&
                                    emailField.getText().toString() != null &&
                                    !emailField.getText().toString().equalsIgnoreCase("")) {
                                AppUtils.updateUserPhone(activity, emailField.getText().toString());
                            }

                            if (emailEditText != null && emailEditText.getText() != null &&
                                    emailEditText.getText().toString() != null &&
                                    !emailEditText.getText().toString().equalsIgnoreCase("")) {
                                AppUtils.updateUserEmail(activity, emailEditText.getText().toString());
                            }

                            // The dialog is kept in loadingView so it can be dismissed later;
                            // without an activity no dialog is shown, but the request is still
                            // sent.
                            if (activity != null) {
                                loadingView = AppUtils.showProgressDialog(activity, "Please wait .... Sending your request ", loadingView);
                            }

                            submitNotifyMe(emailEditText.getText().toString(), emailField.getText().toString());
                            AnalyticsTracker.trackNotifyEmail(activity, emailEditText.getText().toString());
                            AnalyticsTracker.trackNotifyPhone(activity, emailField.getText().toString());

                            sendNotifyRequest();

                        } else {
                            // An invalid phone clears only the phone field and keeps the valid
                            // email.
                            emailField.setText("");
                            emailField.setHintTextColor(Color.RED);
                            emailField.setContentDescription("red");
                            AppUtils.showToast("Please enter a valid Phone number", activity);
                        }
                    } else {
                        emailEditText.setContentDescription("red");
                        emailEditText.setText("");
                        emailEditText.setHintTextColor(Color.RED);

                        if (!AppUtils.isValidPhone(emailField.getText())) {
                            emailField.setContentDescription("red");
                            emailField.setText("");
                            emailField.setHintTextColor(Color.RED);
                        }

                        AppUtils.showToast("Please enter a valid email", activity);
                    }
                }
            });
        }
    }

    public void addToWishlist2() {
        String wishlistId = preferences.getString("wishlistId", "");
        String userId = UserPreferences.Companion.getInstance().getAuthToken();

        // Nothing is fetched unless the config check passes for orig_sku.
        if (isConfigEnabled(productDetail.orig_sku)) {
            fetchTahData(productDetail.orig_sku, wishlistId, userId);
        }
    }

    public void showSimilarProducts(SimilarProductModel similarProductModel) {
        // A null model, a null list or an empty list all hide the section.
        if (similarProductModel != null &&
                similarProductModel.similar_product != null &&
                similarProductModel.similar_product.size() > 0) {

            similarProductsLayout.setVisibility(View.VISIBLE);

            if (similarProductsTitle != null) {
                Typeface font = Typeface.create("sans-serif", Typeface.NORMAL);
                similarProductsTitle.setTypeface(font);
            }

            SimilarProductsAdapter similarProductsAdapter = new SimilarProductsAdapter(activity,
                    similarProductModel, eventBus, analyticsStrings, analyticsIntParams, analyticsListParams,
                    analyticsIntListParams, this);
            similarProductsList.setAdapter(similarProductsAdapter);
        } else {
            similarProductsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * pincodeChanged is set first so it is already true while onSkuSelected runs for the new
     * pincode.
     */
    @Override
    public synchronized void onPincodeResult(String pincode, String sku, HashMap<String, Object> storeDetailModel, String callerTag, PincodeFeaturesModel pincodeFeaturesModel) {
        pincodeChanged = true;
        onSkuSelected(sku, true);
        UserPropertyUtils.setPincodeAsUserProp(activity, pincode);
    }

    public void showTestimonials(TestimonialModel testimonialModel) {
        if (testimonialModel != null &&
                testimonialModel.testimonial != null &&
                testimonialModel.testimonial.size() > 0) {

            detailFooterPanel.setVisibility(View.VISIBLE);
            detailFooterPanel.setBackground(activity.getResources().getDrawable(R.drawable.white_rounded_white_background));

            TestimonialPagerAdapter testimonialPagerAdapter = new TestimonialPagerAdapter(activity, testimonialModel);
            customImageViewPager.setAdapter(testimonialPagerAdapter);

            // The page indicator is shown only when there is more than one testimonial to page
            // through.
            if (testimonialModel.testimonial.size() > 1) {
                pageIndicator.setRadius(AppUtils.dpToPx(activity, 5));
                pageIndicator.setFillColor(activity.getResources().getColor(R.color.green_circle_page_indicator));
                pageIndicator.setStrokeColor(activity.getResources().getColor(R.color.green_circle_page_indicator));
                pageIndicator.setVisibility(View.VISIBLE);
                pageIndicator.setViewPager(customImageViewPager);
            } else {
                pageIndicator.setVisibility(View.GONE);
            }
        } else {
            detailFooterPanel.setVisibility(View.GONE);
        }
    }

    public void setupPincodeDelivery(PincodeFeaturesModel pincodeFeaturesModel) {

        // A missing options list or a null features model hides buy-now. An empty but non-null
        // options list still shows it here, whereas setupDeliveryViews hides it in that case.
        if (productDetail.buy_now_options_mobile == null || pincodeFeaturesModel == null) {
            buyNowLayout.setVisibility(View.GONE);
            addressPanel.setVisibility(View.GONE);

        } else {
            buyNowLayout.setVisibility(View.VISIBLE);
            addressPanel.setVisibility(View.VISIBLE);
            AppUtils.applyRegularFont(buyNowText);
        }

        // "0" is the default when no pincode is stored; both "0" and an empty value count as no
        // pincode.
        String pincode = preferences.getString("pincode", "0");
        if (!pincode.equalsIgnoreCase("0") && AppUtils.isNotEmpty(pincode)) {
            if (pincodeText != null) {
                AppUtils.applyRegularFont(pincodeText);
                pincodeText.setText(pincode);
            }

            if (AppUtils.isPincodeCheckEnabled(activity)) {
                deliveryInfoLayout.setVisibility(View.VISIBLE);
            } else {
                deliveryInfoLayout.setVisibility(View.GONE);
            }

            showPlaceholder();
        } else {
            if (checkDeliveryOptionText != null) {
                Typeface font = Typeface.create("sans-serif", Typeface.NORMAL);
                checkDeliveryOptionText.setTypeface(font);
                Typeface font2 = Typeface.create("sans-serif-light", Typeface.NORMAL);
                checkDeliveryOptionDescription.setTypeface(font2);
            }

            if (AppUtils.isPincodeCheckEnabled(activity)) {
                pincodeSection.setVisibility(View.VISIBLE);
            } else {
                pincodeSection.setVisibility(View.GONE);
            }

            deliveryInfoLayout.setVisibility(View.GONE);
        }

        pincodeEditText.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));

        if (checkPincodeButton2 != null) {
            Typeface font = Typeface.create("sans-serif", Typeface.NORMAL);
            checkPincodeButton2.setTypeface(font);

            checkPincodeButton2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (activity != null) {
                        loadingView = AppUtils.showProgressDialog(activity, "Please wait .... Sending your request ", loadingView);
                    }

                    // A request is made only when the pincode field has text.
                    if (pincodeEditText.getText() != null && pincodeEditText.getText().toString() != null &&
                            !pincodeEditText.getText().toString().equalsIgnoreCase("")) {
                        trackEventWithPincode(AnalyticsEvents.pdpDeliveryPincodeCheck, pincodeEditText.getText().toString());
                        // The features model passed to setupPincodeDelivery is captured here and
                        // used when the click happens.
                        trackProductView(pincodeFeaturesModel);
                        fetchPincode();
                    }
                }
            });
        }

        // Both setupPincodeDelivery and setupDeliveryViews replace this listener, so whichever of
        // them runs last decides which dialog setup the share icon uses.
        shareIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dismissPopups();
                dimOverlay.setVisibility(View.VISIBLE);

                FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
                // Added to the back stack so that pressing back dismisses the pincode dialog.
                transaction.addToBackStack(null);

                // Unlike setupDeliveryViews, this dialog is kept in a local and also receives a
                // PincodeType argument.
                ChangePincodeDialogFragment dFragment = new ChangePincodeDialogFragment();
                dFragment.setCallbacks(parentProductFragment, fragment);

                Bundle bundle = new Bundle();
                bundle.putString("event_name", AnalyticsEvents.pdpDeliveryPincodeChange);
                bundle.putString("sku", productDetail.sku);
                bundle.putString("PincodeType", "Pincode CheckDelivery");
                bundle.putParcelable("pdModel", productDetail);

                dFragment.setArguments(bundle);
                dFragment.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.PincodeDialog);
                dFragment.show(transaction, "dialog");
            }
        });
    }

    public void setupDeliveryViews() {
        pincodeEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                dismissPopups();
            }
        });

        pincodeEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Every edit resets both the text and hint colours to the normal text colour.
                pincodeEditText.setTextColor(ContextCompat.getColor(ProductDetailFragment.this.getActivity(), R.color.text_color));
                pincodeEditText.setHintTextColor(ContextCompat.getColor(ProductDetailFragment.this.getActivity(), R.color.text_color));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        String pincode = preferences.getString("pincode", "0");
        // Saved pincode details are shown only when a real pincode is stored and the pincode check
        // is enabled; otherwise the entry section is shown instead.
        if (AppUtils.isNotEmpty(pincode) &&
                !pincode.equalsIgnoreCase("0") && AppUtils.isPincodeCheckEnabled(activity)) {

            if (pincodeText != null) {
                Typeface font = Typeface.create("sans-serif", Typeface.NORMAL);
                pincodeText.setTypeface(font);
                pincodeText.setText(pincode);
            }

            pincodeEditText2.setText(pincode);

            if (AppUtils.isPincodeCheckEnabled(activity)) {
                deliveryInfoLayout.setVisibility(View.VISIBLE);
            } else {
                deliveryInfoLayout.setVisibility(View.GONE);
            }

            // A null or empty options list hides buy-now and the address panel.
            if (productDetail.buy_now_options_mobile == null ||
                    productDetail.buy_now_options_mobile.size() <= 0) {
                buyNowLayout.setVisibility(View.GONE);
                addressPanel.setVisibility(View.GONE);
            } else {
                buyNowLayout.setVisibility(View.VISIBLE);
                addressPanel.setVisibility(View.VISIBLE);
                AppUtils.applyRegularFont(buyNowText);
                showPincodeFeatures(productDetail.buy_now_options_mobile);
            }

            showPlaceholder();
        } else {
            buyNowLayout.setVisibility(View.GONE);
            addressPanel.setVisibility(View.GONE);

            if (checkDeliveryOptionText != null) {
                Typeface font = Typeface.create("sans-serif", Typeface.NORMAL);
                checkDeliveryOptionText.setTypeface(font);
                Typeface font2 = Typeface.create("sans-serif-light", Typeface.NORMAL);
                checkDeliveryOptionDescription.setTypeface(font2);
            }

            if (AppUtils.isPincodeCheckEnabled(activity)) {
                pincodeSection.setVisibility(View.VISIBLE);
            } else {
                pincodeSection.setVisibility(View.GONE);
            }

            deliveryInfoLayout.setVisibility(View.GONE);
        }


        if (checkPincodeButton2 != null) {
            Typeface font = Typeface.create("sans-serif", Typeface.NORMAL);
            checkPincodeButton2.setTypeface(font);

            // This also replaces the check-pincode listener set in setupPincodeDelivery; the two
            // methods give the button different actions.
            checkPincodeButton2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onPincodeSubmit();
                    resetStoreSearch();
                }
            });
        }

        shareIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dismissPopups();
                dimOverlay.setVisibility(View.VISIBLE);

                FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
                transaction.addToBackStack(null);

                // Stored in a field, so this instance stays reachable after the click handler
                // returns.
                dialogFragment = new ChangePincodeDialogFragment();
                dialogFragment.setCallbacks(parentProductFragment, fragment);

                Bundle bundle = new Bundle();
                bundle.putString("event_name", AnalyticsEvents.pdpDeliveryPincodeChange);
                bundle.putString("sku", productDetail.sku);
                bundle.putParcelable("pdModel", productDetail);

                dialogFragment.setArguments(bundle);
                dialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.PincodeDialog);
                dialogFragment.show(transaction, "dialog");
            }
        });
    }

    public void openCustomizeFragment(VariantDataModel variantData, boolean shouldOpen) {
        // Static flag, so it is shared by every instance of this fragment, not just this one.
        customizePageOpen = true;
        Bundle bundle = new Bundle();
        bundle.putString("previousSKU", productKey);
        bundle.putString("prePrice", productDetail.price);
        bundle.putInt("priceNumber", productDetail.price_number);
        bundle.putString("preFinalPrice", productDetail.final_price);
        bundle.putString("preExpectedDeliveryDate", estimatedDeliveryDate);
        bundle.putString("preExpectedShippingDate", shippingDay);
        // The same shouldOpen value is passed under both isToCheckEngrave and isFromBuyNowClick.
        bundle.putBoolean("isToCheckEngrave", shouldOpen);
        bundle.putParcelable("VariantDataModel", variantData);
        bundle.putSerializable("commonAnalyticsStringValues", analyticsStrings);
        bundle.putSerializable("commonAnalyticsIntValues", analyticsIntParams);
        bundle.putSerializable("commongSegmentArrayHash", analyticsListParams);
        bundle.putSerializable("commongSegmentArrayIntHash", analyticsIntListParams);
        bundle.putSerializable("engrave_options_from_PD", engraveOptions);
        bundle.putBoolean("isFromBuyNowClick", shouldOpen);
        bundle.putString("productName", productDetail.name);
        bundle.putString("cartId", selectedVariant);
        bundle.putString("gender", gender);
        bundle.putString("productType", productDetail.type);
        bundle.putBoolean("showSizeGuide", productDetail.shouldShowSizeGuide());
        customizeFragment = new ProductCustomizeFragment();
        // The customize page is given this fragment as its parent so it can call back into it.
        customizeFragment.setParentFragment(this);
        customizeFragment.setArguments(bundle);
        // The fragment goes into overlayFrame before any geometry is read, so the overlay exists
        // whatever happens to caratText.
        AppUtils.addFragment(activity, overlayFrame.getId(), customizeFragment, 0, 0, 0, 0, null);

        int[] locations = new int[2]; //x and y values

        // The customize fragment is already added above, so returning early here only skips the
        // zoom animation; the page still opens.
        if (caratText != null)
            try {
                caratText.getLocationOnScreen(locations);
            } catch (NullPointerException e) {
                return;
            } else {
            return;
        }


        Rect rectangle = new Rect();
        rectangle.left = locations[0];
        rectangle.top = locations[1];

        Rect r = new Rect();
        Window window = activity.getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(r);

        // Top of the visible display frame is used as the status bar height, because
        // getLocationOnScreen counts from the very top of the screen.
        int statusBarHeight = r.top;

        // Fraction of the screen the view covers, plus 0.025 of slack; a 270 px wide view on a
        // 1080 px screen gives 0.25 + 0.025 = 0.275.
        scaleX = (float) caratText.getWidth() / AppUtils.getScreenWidth(activity) + (float) 0.025;
        heightRatio = (float) caratText.getHeight() / AppUtils.getScreenHeight(activity) + (float) 0.025;

        float ratio = (float) (rectangle.top) / AppUtils.getScreenHeight(activity);

        // views in the upper part of the screen shift the animation origin upwards
        if (ratio < (float) 0.55)
            ratio = ratio - 1;

        // Worked example: caratText at top 400 on a 2000 px tall screen gives ratio 0.2, shifted
        // to -0.8; with a 45 px tall view the integer division gives 22, so neededTransition is
        // -17.6 and the int cast below makes it -17. Views at or below 55% of the screen keep a
        // positive ratio and push the origin downwards instead.
        float neededTransition = ratio * (caratText.getHeight() / 2);

        // The zoom origin is the right edge of caratText, and vertically its top adjusted by
        // neededTransition, 60 dp and the status bar height.
        final int xAxis = (rectangle.left + caratText.getWidth());
        final int yAxis = rectangle.top + (int) (neededTransition) -
                AppUtils.dpToPx(activity, 60) - statusBarHeight;

        animateZoomIn(xAxis, yAxis);
    }
}
