/*
 * Shows one product's detail page. onCreate reads the sku from the arguments and asks the view
 * model for the product, similar items, category blocks and the reward widget. onActivityCreated
 * then observes each result, so the page fills in as Resource values arrive in LOADING, SUCCESS or
 * ERROR state. bindViews routes every tappable view to onClick, which dispatches by view id to the
 * wishlist, pincode, cart, share and navigation actions. The wishlist, cart and pincode requests
 * each attach one observer the first time they run, guarded by hasObservers. Fields such as
 * product, productId, inStock and loadingDialog are written by the observers and read by later
 * click handlers.
 */
package com.symelix.android.mvvm.shaya.view.fragments.shaya_pd;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.symelix.android.DialogFragments.ChangePincodeDialogFragment;
import com.symelix.android.Events.ScreenEvents;
import com.symelix.android.R;
import com.symelix.android.Utils.AppConstants;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.Utils.CardPageTransformer;
import com.symelix.android.Utils.NetworkUtils;
import com.symelix.android.activity.CLBaseActivity;
import com.symelix.android.activity.MainActivity;
import com.symelix.android.activity.ShoppingCartActivity;
import com.symelix.android.adapter.BuyOptionsAdapter;
import com.symelix.android.analytics.AnalyticsEvent;
import com.symelix.android.analytics.AnalyticsPage;
import com.symelix.android.analytics.TagsLogger;
import com.symelix.android.analytics.TrackingEvent;
import com.symelix.android.custom_components.viewpagerindicator.CirclePageIndicator;
import com.symelix.android.models.ProductDetailModel.PincodeFeaturesItemModel;
import com.symelix.android.models.ProductDetailModel.PincodeFeaturesModel;
import com.symelix.android.models.TahCart.TahCartModel;
import com.symelix.android.models.cartModel.CartInfoModel;
import com.symelix.android.mvvm.common.FilterListingModel;
import com.symelix.android.mvvm.loginFeature.model.apimodel.NavigationSource;
import com.symelix.android.mvvm.profilecompletion.ProfileCompletionFragment;
import com.symelix.android.mvvm.shaya.model.listing.Block;
import com.symelix.android.mvvm.shaya.model.listing.Media;
import com.symelix.android.mvvm.shaya.model.listing.Product;
import com.symelix.android.mvvm.shaya.model.pd.RewardShayaPdModel;
import com.symelix.android.mvvm.shaya.model.wishlist.WishListAddOrDelete;
import com.symelix.android.mvvm.shaya.view.adapter.pd_page.ProductImagePagerAdapter;
import com.symelix.android.mvvm.shaya.view.adapter.pd_page.ShopByCategoryAdapter;
import com.symelix.android.mvvm.shaya.view.adapter.pd_page.SimilarProductAdapter;
import com.symelix.android.mvvm.shaya.view.fragments.ShayaBaseFragment;
import com.symelix.android.mvvm.shaya.view.fragments.listing.ShayaListingFragment;
import com.symelix.android.mvvm.shaya.view.view_holder.pd_page.BlockViewHolder;
import com.symelix.android.mvvm.shaya.view.view_holder.pd_page.ProductViewHolder;
import com.symelix.android.mvvm.shaya.view_model.pd_page.ProductDetailViewModel;
import com.symelix.android.mvvm.util.EventLogger;
import com.symelix.android.mvvm.util.StringUtils;
import com.symelix.android.mvvm.util.helpers.AppPreferences;
import com.symelix.android.mvvm.util.helpers.UserPreferences;
import com.symelix.android.mvvm.util.network.Resource;
import com.symelix.android.mvvm.util.shimmer.ShimmerProgress;
import com.symelix.android.performance.PerformanceMonitor;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.facebook.FacebookSdk;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

/**
 * @description This class is a representation of the details of the product
 */
public class ShayaPdFragment extends ShayaBaseFragment implements SimilarProductAdapter.SimilarProductListener,
        ShopByCategoryAdapter.ShopByCategoryListener, ProductImagePagerAdapter.MediaClickListener,ChangePincodeDialogFragment.PincodeCallback {
    /**
     * Static, so it is shared by every instance. goBack and the not-found paths in
     * observeProductDetail reset it to false after opening the home page instead of popping the
     * back stack.
     */
    public static boolean fromDeepLink = false;
    /**
     * Held so the delayed pager restore in onResume can check AppUtils.isFragmentUnavailable
     * against this instance before it touches any views.
     */
    ShayaPdFragment fragmentRef;
    /**
     * Obtained in onCreate from the "SymelixPrefs" file; openRegisterForReward writes a flag to it
     * before it navigates to login.
     */
    SharedPreferences prefs;
    //region variables
    Dialog loadingDialog;
    /**
     * Set by observeProductDetail to the first product of a successful response and read by
     * logAddToCartEvent; it is null until that result arrives.
     */
    Product product;
    ShimmerProgress shimmerProgress;
    View translucentBackground;
    FrameLayout shimmerContainer, contentContainer;
    private ViewPager imagePager;
    private FloatingActionButton whatsappFab;
    private CirclePageIndicator pageIndicator;
    private ProductImagePagerAdapter mediaAdapter;
    private TextView mrpText, pincodeSubmit, detailsTitle, heightTitle, widthTitle, heightValue, widthValue, weightValue, shopByTitle;
    private TextView sizeDesc, productDesc, weightTitle, similarTitle, checkTitle, offerPercentage, piecesLeft, productName, strikeThroughPrice, productPrice;
    private TextView buyNowButton;
    private AppCompatTextView toolbarTitle, cartCountText, offerText;
    private AppCompatTextView earnNowText;
    private AppCompatTextView completeProfileText;
    private AppCompatImageView backIcon, searchIcon, wishlistIcon, cartIcon, wishlistAddIcon, wishlistAnimationIcon, wishlistRemoveIcon, buyNowCartIcon;
    private RecyclerView similarItemsList, shopByList, buyOptionsList;
    private LinearLayout descLayout, heightLayout, widthLayout, weightLayout, sizeDescLayout, buyNowLayout, shareLayout, pincodeSection, confidenceLayout,rewardzLayout;
    private ImageView confidenceIcon;
    private EditText pincodeInput;
    private RelativeLayout shareWishlistLayout;
    private ImageView shareIcon;
    /**
     * Last positive price from bindProduct, passed to the media adapter on image clicks. It stays
     * 0 if the product never had a price above zero.
     */
    private int productPriceValue;
    /**
     * Request code set on the login fragment's target. onActivityResult reloads rewards only when
     * this code comes back with RESULT_OK.
     */
    private final int requestCode = 1001;
    private ScrollView scrollView;
    private LinearLayout offerTextLayout;
    /**
     * True only between a tap on the pincode button and the next successful features response.
     * This makes observePincodeFeatures track user taps but not the automatic prefill lookup.
     * onResume clears it on every return.
     */
    private boolean pincodeRequested = false;
    /**
     * Set by bindProduct from the inventory count. It decides whether both buy-now views start the
     * cart flow or open the notify screen.
     */
    private boolean inStock = true;
    //endregion
    private String previousEventData = "";
    /**
     * Key for the performance trace that onCreate starts and each final product-detail result
     * stops.
     */
    private final String screenTag = "Shaya_PDP_Fragment";
    private ProductDetailViewModel viewModel;
    private String productId;
    private String productTitleText;
    private String sku;
    /**
     * A value of -1 means there is nothing to restore. onPause stores the current pager page, and
     * the delayed restore in onResume sets it back to -1.
     */
    private int savedPagerPosition = -1;

    public ShayaPdFragment() {
    }

    /**
     * Success only stores the customer's pincode, and only when the popup info and its customer info are
     * both present. Loading is ignored.
     */
    private void observeTahPincodeUpdate(Resource<TahCartModel> resource) {
        switch (resource.status) {
            case ERROR:
                AppUtils.trackNegativeToast("Shaya Tah pincode Update",resource.code, getContext(), resource.message, "Android:Shaya PD",resource.errorDetail,false,false);
                break;
            case SUCCESS:
                if (resource.data != null && resource.data.getTahPopupInfo() != null) {

                    if(resource.data.getTahPopupInfo().getCustomerInfo()!=null)
                    {
                        this.viewModel.saveReferral(resource.data.getTahPopupInfo().getCustomerInfo().getPincode());
                    }
                }
                break;
        }
    }

    /**
     * Drives the three wishlist icons while an add request runs. LOADING shows the filled icon
     * pulsing through animateHeart. ERROR puts the empty icon back and logs the failure. SUCCESS
     * switches to the saved state only when the response's code flag is exactly Boolean.TRUE. A
     * null or false flag leaves the pulsing icon as it is.
     */
    private void observeWishlistAdd(Resource<WishListAddOrDelete> resource) {
        switch (resource.status) {
            case ERROR:
                showApiError(resource.message);
                wishlistAddIcon.setVisibility(View.VISIBLE);
                wishlistAnimationIcon.setVisibility(View.GONE);
                // Detaches the pulse started under LOADING before the icon is hidden.
                wishlistRemoveIcon.setAnimation(null);
                wishlistRemoveIcon.setVisibility(View.GONE);

                AppUtils.trackNegativeToast("Add to Wishlist",resource.code, getContext(), resource.message, "Android:Shaya PD",resource.errorDetail,false,false);

                break;


            case LOADING:
                wishlistAddIcon.setVisibility(View.GONE);
                wishlistAnimationIcon.setVisibility(View.GONE);
                wishlistRemoveIcon.setVisibility(View.VISIBLE);
                animateHeart(wishlistRemoveIcon, false);
                break;
            case SUCCESS:
                if ((resource.data != null) && (Boolean.TRUE.equals(resource.data.isCode()))) {
                   showWishlistAdded();
                    // Scrolls the page back to the top 100 ms after the result, through a Handler
                    // on the current thread's looper.
                    new Handler().postDelayed((Runnable) () -> scrollView.scrollTo(0, 0), 100);
                }
                break;
        }
    }

    /**
     * Shared end state for a successful add. It tracks the add and shows only the filled icon,
     * with its pulse removed. It then calls viewModel.clearCache for this sku and asks the host
     * activity to refresh its wishlist count. The cast throws if the host is not a CLBaseActivity.
     */
    private void showWishlistAdded()
    {
        viewModel.trackWishlistAdd();
        wishlistAddIcon.setVisibility(View.GONE);
        wishlistAnimationIcon.setVisibility(View.GONE);
        wishlistRemoveIcon.setVisibility(View.VISIBLE);
        wishlistRemoveIcon.setAnimation(null);
        viewModel.clearCache(productId);
        ((CLBaseActivity) getActivity()).updateWishlistCount();
    }
    /**
     * Mirror of observeWishlistAdd for removal. LOADING pulses the animation icon, ERROR restores
     * the filled icon, and SUCCESS with a TRUE code flag moves to the unsaved state.
     */
    private void observeWishlistRemove(Resource<WishListAddOrDelete> resource) {
        switch (resource.status) {
            case ERROR:
                showApiError(resource.message);
                wishlistAddIcon.setVisibility(View.GONE);
                wishlistAnimationIcon.setAnimation(null);
                wishlistAnimationIcon.setVisibility(View.GONE);
                wishlistRemoveIcon.setVisibility(View.VISIBLE);

                AppUtils.trackNegativeToast("Remove From Wishlist",resource.code, getContext(), resource.message, "Android:Shaya PD",resource.errorDetail,false,false);

                break;


            case LOADING:
                wishlistAddIcon.setVisibility(View.GONE);
                wishlistAnimationIcon.setVisibility(View.VISIBLE);
                animateHeart(wishlistAnimationIcon, false);
                wishlistRemoveIcon.setVisibility(View.GONE);
                break;
            case SUCCESS:
                if ((resource.data != null) && (Boolean.TRUE.equals(resource.data.isCode()))) {
                  showWishlistRemoved();
                }
                break;
        }
    }

    /**
     * Unsaved end state: only the empty icon shows and the pulse on the animation icon is removed.
     * viewModel.saveFilter is called with the sku, and the host's wishlist count is refreshed.
     */
    private void showWishlistRemoved()
    {
        wishlistAddIcon.setVisibility(View.VISIBLE);
        wishlistAnimationIcon.setAnimation(null);
        wishlistAnimationIcon.setVisibility(View.GONE);
        wishlistRemoveIcon.setVisibility(View.GONE);
        viewModel.saveFilter(productId);
        ((CLBaseActivity) getActivity()).updateWishlistCount();

    }

    /**
     * Looks up every view in the inflated layout and registers this fragment as each view's click
     * listener, so all taps arrive in onClick. It runs from onCreateView, before the observers
     * attached in onActivityCreated touch these fields.
     */
    private void bindViews(View view) {
        scrollView = (ScrollView) view.findViewById(R.id.shaya_Pd_scroll_view);
        scrollView.setNestedScrollingEnabled(true);
        earnNowText = (AppCompatTextView) view.findViewById(R.id.earn_now);
        completeProfileText = (AppCompatTextView) view.findViewById(R.id.complete_profile_text_view);
        offerTextLayout = (LinearLayout) view.findViewById(R.id.offer_text_lyt);
        offerText = view.findViewById(R.id.offer_text_view);
        backIcon = (AppCompatImageView) view.findViewById(R.id.iv_back);
        toolbarTitle = (AppCompatTextView) view.findViewById(R.id.title);
        searchIcon = (AppCompatImageView) view.findViewById(R.id.iv_search);
        wishlistIcon = (AppCompatImageView) view.findViewById(R.id.iv_wishlist);
        cartIcon = (AppCompatImageView) view.findViewById(R.id.iv_cart);
        cartCountText = view.findViewById(R.id.tv_cart_item_count);
        imagePager = (ViewPager) view.findViewById(R.id.shaya_product_image_viewpager);
        pageIndicator = (CirclePageIndicator) view.findViewById(R.id.shaya_pd_circlepageindicator);
        shareWishlistLayout = (RelativeLayout) view.findViewById(R.id.shaya_pd_share_wishlist_lyt);

        shareLayout = (LinearLayout) view.findViewById(R.id.share_lyt);
        shareIcon = (ImageView) view.findViewById(R.id.shaya_pd_share);
        wishlistAddIcon = (AppCompatImageView) view.findViewById(R.id.shaya_pd_wishlist_add);
        wishlistAnimationIcon = (AppCompatImageView) view.findViewById(R.id.shaya_pd_wishlist_animation);
        wishlistRemoveIcon = (AppCompatImageView) view.findViewById(R.id.shaya_pd_wishlist_remove);
        piecesLeft = (TextView) view.findViewById(R.id.shaya_pd_pieces_left_tv);
        productName = (TextView) view.findViewById(R.id.shaya_pd_product_name_tv);
        strikeThroughPrice = (TextView) view.findViewById(R.id.shaya_pd_strike_through_tv);
        productPrice = (TextView) view.findViewById(R.id.shaya_pd_product_price_tv);
        mrpText = (TextView) view.findViewById(R.id.mrp_tv);
        offerPercentage = (TextView) view.findViewById(R.id.shaya_pd_offer_percentage_tv);
        detailsTitle = (TextView) view.findViewById(R.id.product_details_title_tv);
        productDesc = (TextView) view.findViewById(R.id.shaya_pd_product_desc_tv);
        descLayout = (LinearLayout) view.findViewById(R.id.lyt_product_desc);
        heightLayout = (LinearLayout) view.findViewById(R.id.lyt_product_height);
        widthLayout = (LinearLayout) view.findViewById(R.id.lyt_product_width);
        weightLayout = (LinearLayout) view.findViewById(R.id.lyt_product_weight);
        heightTitle = (TextView) view.findViewById(R.id.shaya_pd_product_height);
        heightValue = (TextView) view.findViewById(R.id.shaya_pd_product_height_value);
        widthTitle = (TextView) view.findViewById(R.id.shaya_pd_product_width);
        widthValue = (TextView) view.findViewById(R.id.shaya_pd_product_width_value);
        weightTitle = (TextView) view.findViewById(R.id.shaya_pd_product_weight_tv);
        weightValue = (TextView) view.findViewById(R.id.shaya_pd_product_weight_value);
        sizeDescLayout = (LinearLayout) view.findViewById(R.id.lyt_product_size_desc);
        sizeDesc = (TextView) view.findViewById(R.id.shaya_pd_product_size_desc);
        confidenceLayout = (LinearLayout) view.findViewById(R.id.confidence_call_out_lyt);
        confidenceIcon = (ImageView) view.findViewById(R.id.confidence_call_out_iv);
        similarTitle = (TextView) view.findViewById(R.id.shaya_pd_similar_title_tv);
        similarItemsList = (RecyclerView) view.findViewById(R.id.shaya_pd_similar_items_rv);
        shopByTitle = (TextView) view.findViewById(R.id.shaya_pd_shop_by_tv);
        shopByList = (RecyclerView) view.findViewById(R.id.shaya_pd_shop_by_rv);
        buyNowLayout = (LinearLayout) view.findViewById(R.id.buy_now_layout);
        buyNowCartIcon = (AppCompatImageView) view.findViewById(R.id.iv_buy_now_cart);
        buyNowButton = (TextView) view.findViewById(R.id.buynow_button);
        translucentBackground = view.findViewById(R.id.translucent_background);
        contentContainer = view.findViewById(R.id.shaya_pd_fragment_container);
        shimmerContainer = view.findViewById(R.id.shaya_pd_shimmer_container);
        shimmerProgress = view.findViewById(R.id.shaya_pd_shimmer_progress);
        pincodeSection = view.findViewById(R.id.shaya_enter_pincode_section);
        checkTitle = view.findViewById(R.id.shaya_check_title_tv);
        pincodeInput = (EditText) view.findViewById(R.id.shaya_enter_pincode_et);
        pincodeSubmit = (TextView) view.findViewById(R.id.shaya_pincode_submit);
        whatsappFab = view.findViewById(R.id.whatsapp_fab);
        buyOptionsList = (RecyclerView) view.findViewById(R.id.shaya_buy_options);
        rewardzLayout = (LinearLayout) view.findViewById(R.id.rewardz_link_lyt);
        backIcon.setOnClickListener(this);
        searchIcon.setOnClickListener(this);
        wishlistIcon.setOnClickListener(this);
        cartIcon.setOnClickListener(this);
        cartCountText.setOnClickListener(this);
        shareLayout.setOnClickListener(this);
        shareIcon.setOnClickListener(this);
        wishlistAddIcon.setOnClickListener(this);
        wishlistAnimationIcon.setOnClickListener(this);
        wishlistRemoveIcon.setOnClickListener(this);
        pincodeSubmit.setOnClickListener(this);
        translucentBackground.setOnClickListener(this);
        buyNowLayout.setOnClickListener(this);
        buyNowButton.setOnClickListener(this);
        earnNowText.setOnClickListener(this);
        whatsappFab.setOnClickListener(this);
        addPincodeTextWatcher(pincodeInput);
        // Shows or hides the WhatsApp button from the preference; nothing else in this class
        // checks it again.
        updateWhatsappFab();
        // Returns false so the EditText still handles the touch normally. The listener only brings
        // back the cursor that showPincodeFeatures hides.
        pincodeInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                pincodeInput.setCursorVisible(true);
                return false;
            }
        });
    }

    /**
     * Adds the profile completion screen over R.id.container under the back-stack name
     * "profileCompletionForm", passing the source page name in its arguments.
     */
    private void openProfileCompletion() {
        Bundle bundle = new Bundle();

        bundle.putString("source_page_name", " PDP Widget");

        var fragment = new ProfileCompletionFragment();
        fragment.setArguments(bundle);

        AppUtils.addFragmentWithName(getActivity(), R.id.container, fragment, R.animator.slide_in_right,
                R.animator.slide_out_left, R.animator.slide_in_left, R.animator.slide_out_right, "profileCompletionForm", true);
    }

    /**
     * Opens the system chooser for a plain-text ACTION_SEND, with the given text as the body and a
     * fixed subject.
     */
    private void shareProduct(String link) {
        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        String shareBody = link;
        sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Welcome to Symelix Android App");
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
        getActivity().startActivity(Intent.createChooser(sharingIntent, "Share via"));
    }

    /**
     * Opens a listing for the tapped block. The block's title, filter ids and sort are read from
     * the view model by adapter position. A null value leaves that key out of the arguments, so
     * the listing receives only what the block defines.
     */
    private void openShopByCategory(int position) {
        String title = viewModel.getBlockTitle(position);
        String filterIds = viewModel.getParamIdsCsv(position);
        String sort = viewModel.getSortValue(position);
        Fragment fragment = new ShayaListingFragment();
        Bundle bundle = new Bundle();
        bundle.putString("Previous_Event_Data", "SHAYA_PDP_" + AnalyticsEvent.SHAYA_PDP_SHOP_BY_CATEGORY.getEventName());
        if (title != null)
            bundle.putString("screen_title", title);
        if (filterIds != null)
            bundle.putString("filters", filterIds);
        if (sort != null)
            bundle.putString("sort", sort);
        fragment.setArguments(bundle);
        addFragment(fragment, ShayaListingFragment.class.getSimpleName());
    }

    /**
     * The keys must match readArguments. previousEventData ends up in the page-view tracking
     * call in bindProduct.
     */
    public static ShayaPdFragment newInstance(String sku, String previousEventData) {
        ShayaPdFragment fragment = new ShayaPdFragment();
        Bundle args = new Bundle();
        args.putString("sku", sku);
        args.putString("Previous_Event_Data", previousEventData);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sends the user to the host activity's login fragment, with this fragment as its target under
     * requestCode; a RESULT_OK return then reloads rewards in onActivityResult. The
     * showProfileCompletionPage flag is written before the host check. It is therefore stored even
     * when the host is neither MainActivity nor ShoppingCartActivity and nothing opens.
     */
    private void openRegisterForReward() {

        Fragment fragment;
        Bundle args = new Bundle();
        args.putBoolean("isFromShayPD",true);
        args.putString("OpenRegister","OpenRegister");
        args.putSerializable("source", NavigationSource.ShayPD.INSTANCE);

        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("showProfileCompletionPage", true);
        editor.apply();

        FragmentActivity context = getActivity();
        if (context instanceof MainActivity) {
            fragment = ((MainActivity) context).createLoginFragment();
            fragment.setArguments(args);
            fragment.setTargetFragment(this, requestCode);
            AppUtils.replaceFragmentWithTransition(getActivity(), R.id.container, fragment, R.anim.slide_in_right, R.anim.slide_out_left, 0, 0, null);

        } else if (context instanceof ShoppingCartActivity) {
            fragment = ((ShoppingCartActivity) context).createLoginFragment();
            fragment.setArguments(args);
            fragment.setTargetFragment(this, requestCode);
            AppUtils.replaceFragmentWithTransition(getActivity(), R.id.container, fragment, R.anim.slide_in_right, R.anim.slide_out_left, 0, 0, null);

        }
    }
    /**
     * Null arguments leave sku null and previousEventData at its default. A null sku later skips
     * all observer registration in onActivityCreated.
     */
    private void readArguments(Bundle arguments) {
        if (arguments != null) {
            this.sku = arguments.getString("sku");
            this.previousEventData = arguments.getString("Previous_Event_Data");
        }
    }

    /**
     * Builds the analytics payload from the bound product. It holds one item bundle in an "items"
     * list, the price as the event value, and the currency taken from the app context. product
     * must be non-null when this runs.
     */
    private void logAddToCartEvent() {
        Bundle eventParams = new Bundle();
        Bundle itemParam = new Bundle();

        itemParam.putString("item_id", product.getSku());
        itemParam.putInt("price", product.getPrice());
        itemParam.putString("item_name", product.getName());
        itemParam.putString("item_category", product.getProductType());
        eventParams.putInt("value", product.getPrice());
        eventParams.putString("currency", AppUtils.getCurrency(FacebookSdk.getApplicationContext()));
        ArrayList<Bundle> item = new ArrayList<>();
        item.add(itemParam);
        eventParams.putSerializable("items", item);
        EventLogger.INSTANCE.logEvent("add_to_cart", eventParams);
    }

    /**
     * Logs the page view and the product view for the sku read from the arguments, once per
     * onCreate.
     */
    private void trackScreenOpen() {
        ScreenEvents screenEvents = ScreenEvents.INSTANCE;
        screenEvents.logPageView(getActivity(), "Android:Shaya PD", getAppKey());
        screenEvents.logProductView(getActivity(), getAppKey(), sku);
    }

    /**
     * Shows the reward section only when the widget exists and is_xcl_active is set. The title and
     * first call-to-action text are replaced only when the response supplies them; otherwise the
     * section is hidden. Its one caller passes only resources whose data is non-null.
     */
    private void bindRewardz(Resource<RewardShayaPdModel> resource)
    {
        if((resource!=null) && (resource.data.widget != null)&& (resource.data.widget.is_xcl_active)) {
            rewardzLayout.setVisibility(View.VISIBLE);
            if (resource.data.widget.title != null) {
                completeProfileText.setText(resource.data.widget.title);
            }
            if (!resource.data.widget.cta1.equals("")) {
                earnNowText.setText(resource.data.widget.cta1);
            }
        }else {
            rewardzLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Builds the pager from mediaList in type order. Media of any other type or none is left out, and
     * within each type the input order is kept.
     */
    private void setupImageSlider(List<Media> mediaList) {
        // The filtered list, not mediaList, backs both the adapter and the page-change tracking
        // below, so their positions line up. For example, the input [base A, model B, null, pd C,
        // video D] gives [B, D, A, C]. Null entries and media of any other type are dropped.
        var list = new ArrayList<Media>();

        // media is shown grouped by type: model, video, base, then pd
        for (int i = 0; i < mediaList.size(); i++) {
            if (mediaList.get(i) != null && "model".equals(mediaList.get(i).getType())) {
                list.add(mediaList.get(i));
            }
        }
        for (int i = 0; i < mediaList.size(); i++) {
            if (mediaList.get(i) != null && "video".equals(mediaList.get(i).getType())) {
                list.add(mediaList.get(i));
            }
        }
        for (int i = 0; i < mediaList.size(); i++) {
            if (mediaList.get(i) != null && "base".equals(mediaList.get(i).getType())) {
                list.add(mediaList.get(i));
            }
        }
        for (int i = 0; i < mediaList.size(); i++) {
            if (mediaList.get(i) != null && "pd".equals(mediaList.get(i).getType())) {
                list.add(mediaList.get(i));
            }
        }

        mediaAdapter = new ProductImagePagerAdapter(list,getActivity(),this);
        // The pager is hidden and shown again 200 ms later while the adapter and the new layout
        // are applied.
        imagePager.setVisibility(View.GONE);
        new Handler().postDelayed((Runnable) () -> imagePager.setVisibility(View.VISIBLE), 200);
        imagePager.setAdapter(mediaAdapter);
        // The width is AppConstants.scrollPosition and the height is that value minus
        // pd_image_animation_height, so the pager's size depends on that static value at the time
        // this runs.
        var params = new ConstraintLayout.LayoutParams(AppConstants.scrollPosition, (int) (AppConstants.scrollPosition - getActivity().getResources().getDimension(R.dimen.pd_image_animation_height)));
        imagePager.setLayoutParams(params);
        imagePager.requestLayout();
        imagePager.setClipToPadding(false);
        int viewPagerItemMargin = AppUtils.isTablet(getContext()) ? AppUtils.dpToPx(getContext(), 1) : AppUtils.dpToPx(getContext(), 12);
        int viewPagerItemWidth = (int) (AppUtils.getScreenWidth(getActivity()) * 0.7);
        // Centres a page that is 70% of the screen wide, with margins on both sides. For a 1080 px
        // screen and a 36 px margin, the page is 756 px and windowWidth is 1080 - (72 + 756) =
        // 252, giving 126 px of padding on each side. With clipToPadding false, neighbouring pages
        // show inside that padding.
        int windowWidth = AppUtils.getScreenWidth(getActivity()) - ((viewPagerItemMargin * 2) + viewPagerItemWidth);
        imagePager.setPadding(windowWidth / 2, 0, windowWidth / 2, 0);
        imagePager.setPageMargin(viewPagerItemMargin);
        imagePager.setPageTransformer(true, new CardPageTransformer(getActivity()));
        setupPageIndicator();
        imagePager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int position) {

            }

            @Override
            public void onPageSelected(int position) {
                // position indexes the filtered list, so the tracked type matches the page on
                // screen.
                viewModel.trackMediaEvent(position, list.get(position).getType());
            }
        });
    }

    /**
     * Sets the icons from the view model's saved state for productId without sending any request.
     * onResume calls it again on every return.
     */
    private void updateWishlistState() {
        if (viewModel.isProductSaved(productId)) {
            wishlistAddIcon.setVisibility(View.GONE);
            wishlistAnimationIcon.setVisibility(View.GONE);
            wishlistRemoveIcon.setVisibility(View.VISIBLE);
        } else {
            wishlistAddIcon.setVisibility(View.VISIBLE);
            wishlistAnimationIcon.setVisibility(View.GONE);
            wishlistRemoveIcon.setVisibility(View.GONE);
        }
    }

    private void updateWhatsappFab() {
        if (AppPreferences.getExistingInstance().isShayaWhatsappEnabled()) {
            whatsappFab.show();
        } else {
            whatsappFab.hide();
        }
    }

    /**
     * Uses the pincode stored by the view model. A valid one is filled in with the cursor at its
     * end, the button reads CHANGE, and a features lookup starts at once; otherwise the button
     * reads CHECK. pincodeRequested stays false here, so that lookup is not tracked as a user
     * check.
     */
    private void prefillPincode() {
        String pincode = viewModel.getPincode();
        if (AppUtils.isValidPincode(pincode)) {
            pincodeInput.setText(pincode);
            AppUtils.hideKeyboard(getActivity());
            pincodeSubmit.setText("CHANGE");
            pincodeInput.setSelection(pincodeInput.getText().length());
            fetchPincodeInfo(pincode);
        } else {
            pincodeSubmit.setText("CHECK");
        }
    }

    /**
     * Starts the add request through toggleWishlist and attaches the result observer only the
     * first time. The observer stays for the view's lifetime, and its results go through
     * onWishlistAddResult to observeWishlistAdd.
     */
    private void addToWishlist() {
        viewModel.toggleWishlist(productId);
        if (!viewModel.getWishlistLiveData().hasObservers())
            viewModel.getWishlistLiveData().observe(getViewLifecycleOwner(), (res) -> onWishlistAddResult(res));

    }

    /**
     * Starts one heart pulse. This scale grows the view from 1 to 1.4 about its centre over 600
     * ms, and HeartBounceListener then shrinks it back over another 600 ms. HeartResetListener
     * then calls this method again, making a 1.2 s loop for as long as each animation reaches its
     * end. A true isRevert returns at once and starts nothing; every call in this class passes
     * false.
     */
    final void animateHeart(View view, final boolean isRevert) {
        if (isRevert) return;
        Animation scale = new ScaleAnimation(
                1, 1.4f,
                1, 1.4f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scale.setFillAfter(true);
        scale.setDuration(600);
        scale.setAnimationListener(new HeartBounceListener(this, isRevert, view));
        view.startAnimation(scale);
    }

    /**
     * Starts the removal request through checkWishlist and attaches onWishlistRemoveResult to
     * getWishlistAddLiveData, once per view lifetime.
     */
    private void removeFromWishlist() {
        viewModel.checkWishlist(productId);
        if (!viewModel.getWishlistAddLiveData().hasObservers())
            viewModel.getWishlistAddLiveData().observe(getViewLifecycleOwner(), (res) -> onWishlistRemoveResult(res));
    }

    /**
     * Stores the entered pincode through saveReferral and replaces the buy-options list with a new
     * adapter for the features. The cursor stays hidden until the field is touched again.
     */
    private void showPincodeFeatures(ArrayList<PincodeFeaturesItemModel> list) {
        pincodeInput.setCursorVisible(false);
        viewModel.saveReferral(pincodeInput.getText().toString());
        BuyOptionsAdapter buyOptionsAdapter = new BuyOptionsAdapter((AppCompatActivity) getActivity(), list, true, productId);
        buyOptionsList.setAdapter(buyOptionsAdapter);
        buyOptionsList.setVisibility(View.VISIBLE);
    }

    /**
     * Logs the add-to-cart event, marks the page through onPageViewed, re-enables buy now, and
     * opens the cart activity with a slide-up transition. The loading dialog is left showing here;
     * onResume dismisses it on return when isPageViewed is true.
     */
    private void onAddToCartSuccess() {
        logAddToCartEvent();
        viewModel.onPageViewed();
        buyNowButton.setClickable(true);
        Intent intent = new Intent(getActivity(), ShoppingCartActivity.class);
        intent.putExtra("cartEntrySource", "Shaya");
        getActivity().startActivity(intent);
        getActivity().overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
        AppUtils.showShortToast(getActivity().getString(R.string.product_added), getContext());

    }

    /**
     * A deep-link entry goes to the home page and clears the static flag. Otherwise the back stack
     * is popped synchronously.
     */
    private void goBack() {
        if (fromDeepLink) {
            fromDeepLink = false;
            AppUtils.openHomePage(getActivity());
        } else {
            getFragmentManager().popBackStackImmediate();
        }
    }

    /**
     * Disables the button against repeat taps until an error, a success or onResume re-enables it.
     * It then asks the view model to refresh the cart and attaches the cart observer once,
     * skipping that if the cart LiveData is null.
     */
    private void onBuyNowClicked() {
        buyNowButton.setClickable(false) ;
        viewModel.refreshCart();
        if ((this.viewModel.getCartInfoLiveData() != null) && (!this.viewModel.getCartInfoLiveData().hasObservers()))
            this.viewModel.getCartInfoLiveData().observe(getViewLifecycleOwner(), (res) -> onCartAddResult(res));
    }

    private void observeCartAdd(Resource<CartInfoModel> resource) {
        switch (resource.status) {
            case ERROR:
                buyNowButton.setClickable(true);
                loadingDialog.dismiss();
                // A 424 code resets the stored cart id to "0" and clicks the buy-now layout again,
                // so onBuyNowClicked runs once more with that id when the item is in stock.
                if(resource.code==424)
                {
                    UserPreferences.Companion.getInstance().setCartId("0");
                    buyNowLayout.performClick();
                }else{
                    showApiError(resource.message);
                    AppUtils.trackNegativeToast("Shaya add to Cart",resource.code, getContext(), resource.message, "Android:Shaya PD",resource.errorDetail,false,false);

                }

                break;
            case SUCCESS:
                if ((resource.data != null) && (resource.data.cart_info != null)) {
                    onAddToCartSuccess();
                } else {
                    loadingDialog.dismiss();
                }
                break;
            case LOADING:
                // Reuses the dialog field through showPlainProgressDialog. ERROR, and SUCCESS
                // without cart_info, dismiss it; a full success leaves it for onResume.
                loadingDialog = AppUtils.showPlainProgressDialog(getActivity(), "Loading ....", loadingDialog);
                break;
        }
    }

    /**
     * Always requests the product's pincode features with the device type. When a non-blank Tah
     * cart id is stored, it also reloads that cart for the pincode. Each LiveData gets its
     * observer only once, and results go to observeTahPincodeUpdate and observePincodeFeatures.
     */
    private void fetchPincodeInfo(String pincode) {
        if (AppPreferences.getExistingInstance() != null && AppUtils.isNotBlank(AppPreferences.getExistingInstance().getTahCartId())) {
            viewModel.loadTahCart(pincode);
            if ((this.viewModel.getTahCartLiveData() != null) && (!this.viewModel.getTahCartLiveData().hasObservers()))
                this.viewModel.getTahCartLiveData().observe(getViewLifecycleOwner(), (res) -> onTahPincodeResult(res));
        }
        viewModel.checkPincode(productId, getDeviceType(), pincode);
        if ((this.viewModel.getPincodeLiveData() != null) && (!this.viewModel.getPincodeLiveData().hasObservers()))
            this.viewModel.getPincodeLiveData().observe(getViewLifecycleOwner(), (res) -> onPincodeFeaturesResult(res));
    }

    /**
     * A valid entry shows the loading dialog and starts the lookup; observePincodeFeatures
     * dismisses that dialog later. An invalid entry turns the text and hint to the warning colour
     * and shakes the field, and the text watcher restores the normal colour on the next edit.
     */
    private void submitPincode() {
        if ((pincodeInput != null) && (AppUtils.isValidPincode(pincodeInput.getText().toString()))) {
            loadingDialog = AppUtils.showPlainProgressDialog(getActivity(), "Loading ....", loadingDialog);
            fetchPincodeInfo(pincodeInput.getText().toString());
        } else {
            if (pincodeInput != null) {
                pincodeInput.setHintTextColor(ContextCompat.getColor(getActivity(), R.color.text_color_terms_conditions));
                pincodeInput.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_color_terms_conditions));
                YoYo.with(Techniques.Shake).playOn(pincodeInput);
            }
        }
    }

    /**
     * Tracks the tap and opens NotifyMeFragment for productId. onClick calls this instead of the
     * cart flow when inStock is false.
     */
    private void openLoginScreen() {
        viewModel.trackBuyNow();
        Fragment fragment = NotifyMeFragment.newInstance(productId);
        addFragment(fragment, NotifyMeFragment.class.getSimpleName());
    }

    /**
     * On SUCCESS with at least one feature, the edd value is stored in viewModel.couponCode and
     * the features are shown. Tracking fires only for a user-requested check. The dialog is
     * dismissed whether or not any features came back, and LOADING is ignored.
     */
    private void observePincodeFeatures(Resource<PincodeFeaturesModel> resource) {
        switch (resource.status) {
            case ERROR:
                if(loadingDialog !=null){
                    loadingDialog.dismiss();
                }
                showApiError(resource.message);
                AppUtils.trackNegativeToast("Shaya pincode Features",resource.code, getContext(), resource.message, "Android:Shaya PD",resource.errorDetail,false,false);

                break;
            case SUCCESS:
                if ((resource.data != null) && (resource.data.pincode_mobile_features != null) && (resource.data.pincode_mobile_features.size() > 0)) {
                    viewModel.couponCode =resource.data.edd;
                    if(pincodeRequested){
                        // The last argument is read before the button text is set to CHANGE below,
                        // so it reflects the button's state from before this result.
                        viewModel.trackShare(pincodeInput.getText().toString(),resource.data.edd,pincodeSubmit.getText().toString().equalsIgnoreCase("CHANGE"));
                        pincodeRequested = false;
                    }
                    showPincodeFeatures(resource.data.pincode_mobile_features);
                    pincodeSubmit.setText("CHANGE");
                }
                if( loadingDialog !=null){
                    loadingDialog.dismiss();
                }
                break;
        }
    }

    /**
     * Builds the share text from a fixed heading, the product name and the web URL, with a blank
     * line between each. Nothing is shared when the URL is blank.
     */
    private void shareLink() {
        viewModel.trackView();
        String webUrl = viewModel.getProductUrl();
        if (AppUtils.isNotBlank(webUrl)) {
            String text = "My Favorite Symelix Design\n\n" + productTitleText + "\n\n" + webUrl;
            shareProduct(text);
        }
    }

    /**
     * Handles the main product load. ERROR hides the shimmer; for a deep link it shows a not-found
     * toast and goes home, and otherwise it shows the API error when online or a retry prompt when
     * offline. SUCCESS logs view_item and binds the first product, or goes home for a deep link
     * with no usable product. Every ERROR and SUCCESS path stops the trace once, and LOADING shows
     * the shimmer.
     */
    private void observeProductDetail(Resource<FilterListingModel> resource) {
        switch (resource.status) {
            case ERROR:

                hideShimmer();
                AppUtils.trackNegativeToast("Shaya PD page",resource.code, getContext(), resource.message, "Android:Shaya PD",resource.errorDetail,false,false);
                if(fromDeepLink) {
                    fromDeepLink=false;
                    Toast.makeText(getContext(), "product not found", Toast.LENGTH_SHORT).show();
                    AppUtils.openHomePage(getActivity());
                    PerformanceMonitor.INSTANCE.stopTrace(screenTag);
                    // This break skips the second stopTrace below, so the trace is still stopped
                    // only once on this path.
                    break;
                }else if (NetworkUtils.isNetworkAvailable(getActivity())) {
                    this.showApiError(resource.message);
                } else {
                    AppUtils.showNetworkPrompt(getActivity(), ()-> retryLoadProduct());
                }
                PerformanceMonitor.INSTANCE.stopTrace(screenTag);
                break;
            case LOADING:

                showShimmer();
                break;
            case SUCCESS:

                // Every link from data down to the first product is checked, so an empty products
                // list counts as not found.
                if ((resource.data != null) && (resource.data.getData() != null) && (resource.data.getData().getProducts() != null) && (resource.data.getData().getProducts().getProducts() != null) && (resource.data.getData().getProducts().getProducts().size() > 0)&&(resource.data.getData().getProducts().getProducts().get(0) != null)) {
                    product =   resource.data.getData().getProducts().getProducts().get(0);
                    Bundle eventParams = new Bundle();
                    Bundle itemParam = new Bundle();
                    itemParam.putString("item_id", product.getSku());
                    itemParam.putInt("price", product.getPrice());
                    itemParam.putString("item_name", product.getName());
                    itemParam.putString("item_category", product.getProductType());
                    eventParams.putString("currency", AppUtils.getCurrency(FacebookSdk.getApplicationContext()));
                    eventParams.putInt("value", product.getPrice());
                    ArrayList<Bundle> item = new ArrayList<>();
                    item.add(itemParam);
                    eventParams.putSerializable("items",item);
                    EventLogger.INSTANCE.logEvent("view_item", eventParams);
                    bindProduct(resource.data.getData().getProducts().getProducts().get(0));
                    new Handler().postDelayed((Runnable) () ->scrollView.scrollTo(0, 0), 100);
                }else if(fromDeepLink) {
                    fromDeepLink=false;
                    Toast.makeText(getContext(), "product not found", Toast.LENGTH_SHORT).show();
                    AppUtils.openHomePage(getActivity());
                }
                hideShimmer();
                PerformanceMonitor.INSTANCE.stopTrace(screenTag);
                break;
        }
    }

    /**
     * Fills the page from one product. Sections with blank values are hidden, and no branch here
     * makes them visible again, so a later bind with fuller data leaves them hidden. Visible
     * fields keep their earlier text when the new value is blank.
     */
    private void bindProduct(Product data) {
        if (data != null) {
          viewModel.trackSizeSelect(previousEventData);
            shareWishlistLayout.setVisibility(View.VISIBLE);
            buyNowLayout.setVisibility(View.VISIBLE);
            buyNowButton.setVisibility(View.VISIBLE);
            if ((data.getMedia() != null) && (data.getMedia().size() > 0)) {
                setupImageSlider(data.getMedia());
            }
            if ((data.getOffer() != null) && (data.getOffer().getText() != null) && (!TextUtils.isEmpty(data.getOffer().getText()))) {
                offerTextLayout.setVisibility(View.VISIBLE);
                offerText.setText(data.getOffer().getText());
            } else {
                offerTextLayout.setVisibility(View.GONE);
            }
            // Zero inventory switches the page to notify mode. inStock false routes both buy-now
            // views to openLoginScreen, and the pincode section and cart icon are hidden.
            if (data.getInventory() == 0) {
                inStock = false;
                piecesLeft.setText("OUT OF STOCK");
                buyNowButton.setText("NOTIFY ME");
                pincodeSection.setVisibility(View.GONE);
                buyNowCartIcon.setVisibility(View.GONE);

            } else {
                inStock = true;
                pincodeSection.setVisibility(View.VISIBLE);
                buyNowCartIcon.setVisibility(View.VISIBLE);
                buyNowButton.setText("BUY NOW");
                // Stock from 1 to 5 shows a count such as 3 PIECES LEFT!; a larger stock hides the
                // label.
                if (data.getInventory() <= 5) {
                    piecesLeft.setText(data.getInventory()+" PIECES LEFT!");
                } else {
                    piecesLeft.setVisibility(View.GONE);
                }
            }

            // productId is set only from a non-blank sku. It gates the wishlist icons and the
            // pincode prefill, and the prefill runs only when stock is above zero.
            if (AppUtils.isNotBlank(data.getSku())) {
                productId = data.getSku();
                updateWishlistState();
                if (data.getInventory()>0) {
                    prefillPincode();
                }
            }
            if (AppUtils.isNotBlank(data.getName())) {
                productName.setText(data.getName());
                toolbarTitle.setText(data.getName());
                ((CLBaseActivity) getActivity()).setTitle(data.getName());
                productTitleText = data.getName();
            }
             // The boxed discount is unboxed for the comparison and rounded to an int, so 12.5
             // shows as 13% OFF. A value of 0 or less hides the label.
             if(data.getDiscountPercent()>0)
             {
                 int p = Math.round(data.getDiscountPercent().floatValue());
                 offerPercentage.setText(p+"% OFF");
             }else {
                 offerPercentage.setVisibility(View.GONE);
             }
            // With a special price, the regular price appears struck through beside it when
            // present. Without one, only the regular price is shown.
            if (AppUtils.isNotBlank(data.getFormattedSpecialPrice())) {

                if(AppUtils.isNotBlank(data.getFormattedPrice())) {
                    strikeThroughPrice.setVisibility(View.VISIBLE);
                    // OR-ing the flag keeps the view's other paint flags.
                    strikeThroughPrice.setPaintFlags(strikeThroughPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    strikeThroughPrice.setText(data.getFormattedPrice());
                }else{
                    strikeThroughPrice.setVisibility(View.GONE);
                }
                productPrice.setText(data.getFormattedSpecialPrice());
            } else {
                strikeThroughPrice.setVisibility(View.GONE);
                if(AppUtils.isNotBlank(data.getFormattedPrice())) {
                    productPrice.setText(data.getFormattedPrice());
                }
            }
            if(AppUtils.isNotBlank(data.getMrpTaxText()))
            {
                mrpText.setText(data.getMrpTaxText());
            }
            if (AppUtils.isNotBlank(data.getDescription())) {
                productDesc.setText(data.getDescription());
            } else {
                descLayout.setVisibility(View.GONE);
            }
            if (AppUtils.isNotBlank(data.getHeight())) {
                heightValue.setText(data.getHeight());
            } else {
                heightLayout.setVisibility(View.GONE);
            }
            if (AppUtils.isNotBlank(data.getWidth())) {
                widthValue.setText(data.getWidth());
            } else {
                widthLayout.setVisibility(View.GONE);
            }
            if (AppUtils.isNotBlank(data.getWeight())) {
                weightValue.setText(data.getWeight());
            } else {
                weightLayout.setVisibility(View.GONE);
            }
            if (AppUtils.isNotBlank(data.getSizeDescription())) {
                sizeDesc.setText(data.getSizeDescription());
            } else {
                sizeDescLayout.setVisibility(View.GONE);
            }
            if (data.getPrice() > 0) {
                productPriceValue = data.getPrice();
            }
        }
    }

    /**
     * ERROR hides the reward section. SUCCESS binds the section when data is present and scrolls
     * to the top after 100 ms even when it is not. LOADING is ignored.
     */
    private void observeRewardz(Resource<RewardShayaPdModel> resource) {
        switch (resource.status) {
            case ERROR:
                rewardzLayout.setVisibility(View.GONE);
                AppUtils.trackNegativeToast("Shaya Pd Rewardz",resource.code, getContext(), resource.message, "Android:Shaya PD",resource.errorDetail,false,false);

                break;
            case SUCCESS:
                if(resource.data != null) {
                    bindRewardz(resource);
                }

                new Handler().postDelayed((Runnable) () ->scrollView.scrollTo(0, 0), 100);
                break;
        }
    }
    /**
     * ERROR hides the shop-by list and its title. SUCCESS with cms sections binds from
     * viewModel.getBlocks rather than from the resource's own data.
     */
    private void observeShopByCategory(Resource<FilterListingModel> resource) {
        switch (resource.status) {
            case ERROR:
                shopByList.setVisibility(View.GONE);
                shopByTitle.setVisibility(View.GONE);
                AppUtils.trackNegativeToast("Shaya Pd Shop By Category",resource.code, getContext(), resource.message, "Android:Shaya PD",resource.errorDetail,false,false);

                break;
            case SUCCESS:
                if ((resource.data != null) && (resource.data.getData() != null) && (resource.data.getData().getCmssections() != null)) {
                    bindShopByCategory();
                    new Handler().postDelayed((Runnable) () ->scrollView.scrollTo(0, 0), 100);
                }
                break;
        }
    }

    /**
     * Reads the list from viewModel.getProductList, not from the response. A null or empty list
     * hides both the list and its title.
     */
    private void bindSimilarItems() {
        ArrayList<Product> filterResponse = viewModel.getProductList();

        if ((filterResponse != null) && (filterResponse.size() > 0)) {
            similarItemsList.setVisibility(View.VISIBLE);
            SimilarProductAdapter productAdapter = new SimilarProductAdapter(filterResponse, this);
            similarItemsList.setAdapter(productAdapter);

        } else {
            similarItemsList.setVisibility(View.GONE);
            similarTitle.setVisibility(View.GONE);
        }
    }

    /**
     * ERROR hides the similar-items section. SUCCESS binds it only when getSimilarProducts is
     * non-null, and LOADING is ignored.
     */
    private void observeSimilarItems(Resource<FilterListingModel> response) {
        switch (response.status) {
            case ERROR:
                similarItemsList.setVisibility(View.GONE);
                similarTitle.setVisibility(View.GONE);

                AppUtils.trackNegativeToast("similar Item",response.code, getContext(), response.message, "Android:Shaya PD",response.errorDetail,false,false);

                break;
            case SUCCESS:
                if ((response.data != null) && (response.data.getData() != null) && (response.data.getData().getSimilarProducts() != null)) {
                    bindSimilarItems();
                    new Handler().postDelayed((Runnable) () -> scrollView.scrollTo(0, 0), 100);
                }
                break;
        }
    }

    /**
     * Shows the blocks list, or hides it together with its title. Independently, it shows the
     * confidence image only when viewModel.getImageUrl is non-null.
     */
    private void bindShopByCategory() {
        List<Block> filterResponse = viewModel.getBlocks();

        if ((filterResponse != null) && (filterResponse.size() > 0)) {
            shopByList.setVisibility(View.VISIBLE);

            ShopByCategoryAdapter blocksAdapter = new ShopByCategoryAdapter(filterResponse, this);

            shopByList.setAdapter(blocksAdapter);

        } else {
            shopByList.setVisibility(View.GONE);
            shopByTitle.setVisibility(View.GONE);
        }
        if(viewModel.getImageUrl()!=null)
        {
            confidenceLayout.setVisibility(View.VISIBLE);
            confidenceIcon.setVisibility(View.VISIBLE);
            AppUtils.loadImage(confidenceIcon, viewModel.getImageUrl(), false);
        }else {
            confidenceLayout.setVisibility(View.GONE);
            confidenceIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Callback from ChangePincodeDialogFragment. It hides the translucent background and shows the
     * returned features the same way a direct lookup does, including storing the field's current
     * text through saveReferral.
     */
    @Override
    public void onPincodeResult(PincodeFeaturesModel response) {
        translucentBackground.setVisibility(View.GONE);
        showPincodeFeatures(response.pincode_mobile_features);
    }

    /**
     * Uses the holder's adapter position to track the variant and look up its sku. A blank sku is
     * ignored; otherwise a new detail page for that sku opens through replaceFragment.
     */
    @Override
    public void onProductClick(ProductViewHolder viewHolder) {
        if (viewHolder != null) {
            viewModel.trackVariant(viewHolder.getAdapterPosition(),viewModel.getProduct(viewHolder.getAdapterPosition()));
            String sku = viewModel.getProductCode(viewHolder.getAdapterPosition());
            if (AppUtils.isNotBlank(sku)) {
                openSimilarProducts(sku);
            }
        }
    }

    /**
     * Links the indicator to the pager; setupImageSlider calls this after setting the adapter.
     */
    public void setupPageIndicator() {
        pageIndicator.setStrokeColor(getActivity().getResources().getColor(R.color.faded_Circle));
        pageIndicator.setFillColor(getActivity().getResources().getColor(R.color.green_400));
        pageIndicator.setViewPager(imagePager);
    }

    /**
     * Passes the title, productId and productPriceValue set by bindProduct to the adapter's detail
     * opener, then tracks the click.
     */
    @Override
    public void onImageClick(int position) {
        mediaAdapter.openProductDetail(position, productTitleText, productId, productPriceValue);
        viewModel.trackBlockClick(position);
    }

    @Override
    public void onVideoClick(int position) {
        viewModel.trackProductClick(position);
    }

    /**
     * Replaces the shimmer container's content with a freshly inflated placeholder each time. The
     * previous one is removed first, so repeated LOADING results do not stack views, and the real
     * content stays hidden until hideShimmer. Inflation is skipped when the activity is not alive,
     * but the progress view and the content are still toggled.
     */
    public void showShimmer() {
        if (AppUtils.isActivityAlive(getActivity())) {
            if (shimmerContainer != null) {
                var view = LayoutInflater.from(getActivity()).inflate(R.layout.view_recycler_view_pd_page_shimmer, null, false);
                shimmerContainer.removeAllViews();
                shimmerContainer.addView(view);
                shimmerContainer.setVisibility(View.VISIBLE);
            }
        }
        if (shimmerProgress != null) {
            shimmerProgress.setVisibility(View.VISIBLE);
        }
        if (contentContainer != null) {
            contentContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Leaves the inflated placeholder in place; the next showShimmer replaces it.
     */
    public void hideShimmer() {
        if (shimmerContainer != null) {
            shimmerContainer.setVisibility(View.GONE);
        }
        if (shimmerProgress != null) {
            shimmerProgress.setVisibility(View.GONE);
        }
        if (contentContainer != null) {
            contentContainer.setVisibility(View.VISIBLE);
        }
    }

    //region override methods
    @Override
    public com.symelix.android.analytics.AnalyticsPage getAnalyticsScreen() {
        // Identifies this screen to the base class's analytics.
        return AnalyticsPage.SHAYA_PD_PAGE;
    }

    //endregion
    //region Lifecycle methods

    @Override
    public void onActivityCreated(Bundle bundle) {
        // Observers are attached here, after onCreateView, because each one uses
        // getViewLifecycleOwner. The loads started in onCreate, and LiveData delivers its latest
        // value on observe, so results that arrived earlier are not lost. Nothing is observed when
        // sku is blank.
        super.onActivityCreated(bundle);
        if (AppUtils.isNotBlank(sku)) {
            viewModel.getProductLiveData().observe(getViewLifecycleOwner(), (res) -> onProductDetailResult(res));
            viewModel.getProductListLiveData().observe(getViewLifecycleOwner(), (res) -> onSimilarItemsResult(res));
            viewModel.getBlocksLiveData().observe(getViewLifecycleOwner(), (res) -> onShopByResult(res));
            viewModel.getRewardLiveData().observe(getViewLifecycleOwner(), (res) -> onRewardzResult(res));
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {

        // Reached when the login fragment started in openRegisterForReward reports back to its
        // target. Only RESULT_OK with this fragment's requestCode reloads the reward widget.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == this.requestCode) {
            viewModel.loadReward(sku);
        }

    }

    @Override
    public void onClick(final View view) {
        // Hides the keyboard on every tap, then dispatches by view id. Paired views, such as the
        // cart icon and its count, the two share views and the two buy-now views, share one
        // action, and unknown ids go to the base class.
        AppUtils.hideKeyboard(getActivity());
        switch (view.getId()) {
            case R.id.iv_back:
                goBack();
                break;
            case R.id.iv_search:
                openSearch("ShayaPD");
                break;
            case R.id.iv_wishlist:
                openWishlist();
                break;
            case R.id.iv_cart:
                openCart();
                break;
            case R.id.tv_cart_item_count:
                openCart();
                break;
            case R.id.share_lyt:
                shareLink();
                break;
            case R.id.shaya_pd_share:
                shareLink();
                break;
            case R.id.shaya_pd_wishlist_add:
                addToWishlist();
                break;
            case R.id.shaya_pd_wishlist_remove:
                removeFromWishlist();
                break;
            // Taps on the pulsing animation icon are ignored while a request is in flight.
            case R.id.shaya_pd_wishlist_animation:
                break;
            case R.id.shaya_pincode_submit:
                // Marks the next successful features result as user-requested, so
                // observePincodeFeatures tracks it.
                pincodeRequested = true;
                submitPincode();
                break;
            case R.id.translucent_background:
                translucentBackground.setVisibility(View.GONE);
                break;
            case R.id.buy_now_layout:
                if (inStock) {
                    onBuyNowClicked();
                }
                else {
                    openLoginScreen();
                }
                break;
            case R.id.buynow_button:
                if (inStock) {
                    onBuyNowClicked();
                }
                else {
                    openLoginScreen();
                }
                break;
            case R.id.whatsapp_fab:
                TagsLogger.trackEventWithPrefix(getActivity(), new TrackingEvent(AnalyticsEvent.WHATSAPP_CLICK, null), "Shaya_PDP");

                AppUtils.openWhatsappChat(getActivity());
                break;
            case R.id.earn_now:
                 getActivity().getSharedPreferences("SymelixPrefs", Context.MODE_PRIVATE);
                 String authToken = UserPreferences.Companion.getInstance().getAuthToken();
                 // An auth token equal to "0" sends the user to registration; any other value
                 // opens profile completion.
                 if (authToken.equals("0")) {
                     openRegisterForReward();
                 }else{

                     openProfileCompletion();
                 }
                 break;
            default:
                super.onClick(view);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Starts the performance trace before super.onCreate. It then creates the view model,
        // reads the arguments and starts all four loads before any view exists; LiveData holds
        // their results until onActivityCreated observes them.
        PerformanceMonitor.INSTANCE.startTrace(screenTag);
        super.onCreate(savedInstanceState);
        fragmentRef = this;
        viewModel = obtainViewModel(this);
        readArguments(getArguments());
        prefs = getActivity().getSharedPreferences("SymelixPrefs", Context.MODE_PRIVATE);
        viewModel.loadListing(sku);
        viewModel.loadProductList(sku);
        viewModel.loadBlocks();
        viewModel.loadReward(sku);
        this.setHasOptionsMenu(true);
        getMenuResId();
        trackScreenOpen();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the same layout that getLayoutId returns and binds its views before returning
        // it.
        View view = inflater.inflate(R.layout.fragment_shaya_pd_page_layout, container, false);
        bindViews(view);
        return (view);
    }

    @Override
    public void onDestroy() {
        // Shows the host's bottom navigation again, undoing the hide in onResume.
        super.onDestroy();
        ((CLBaseActivity) getActivity()).setBottomNavVisible(true);
    }

    @Override
    public void onPause() {
        // Saves the pager page so onResume can restore it after setting the adapter again.
        super.onPause();
        if(imagePager != null){
            savedPagerPosition = imagePager.getCurrentItem();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Restores per-visit state: re-enables buy now, clears pincodeRequested, and reapplies the
        // title and wishlist icons. It also sets the host's toolbar, bottom navigation, screen
        // name and master sku.
        buyNowButton.setClickable(true);
        pincodeRequested = false;
        if (AppUtils.isNotBlank(productTitleText)) {
            ((CLBaseActivity) getActivity()).setTitle(productTitleText);
        }
        if (AppUtils.isNotBlank(productId)) {
            updateWishlistState();
        }
        // Only dismissed once isPageViewed is true, which covers the dialog that
        // onAddToCartSuccess leaves showing.
        if ((loadingDialog != null) && (loadingDialog.isShowing())) {
            if (viewModel.isPageViewed())
                loadingDialog.dismiss();
        }
        ((CLBaseActivity) getActivity()).showToolbar();
        ((CLBaseActivity) getActivity()).setBottomNavVisible(false);
        ((CLBaseActivity) getActivity()).setScreenName("ShayaPDPageFragment");
        if (StringUtils.hasText(sku)) {
            ((CLBaseActivity) getActivity()).setMasterSku(sku);
        }
        updateCartBadge(cartCountText);

        // restore the image pager position saved in onPause
        if (mediaAdapter !=null && savedPagerPosition != -1) {
            // Checked both now and inside the delayed task, because the fragment can become
            // unavailable within those 100 ms.
            if (AppUtils.isFragmentUnavailable(getActivity(), fragmentRef))return;

            // setAdapter puts the pager back on page 0, so the saved page is applied afterwards,
            // 100 ms later.
            imagePager.setAdapter(mediaAdapter);
            new Handler().postDelayed((Runnable) () -> {
                if (AppUtils.isFragmentUnavailable(getActivity(), fragmentRef))return;
                imagePager.setCurrentItem(savedPagerPosition, false);
                savedPagerPosition = -1;
            }, 100);
        }
    }

    @Override
    public void onBlockClick(BlockViewHolder viewHolder) {
        // Tracks the block view for the holder's adapter position, then opens that block's
        // listing.
        if (viewHolder != null) {
            viewModel.trackBlockView(viewHolder.getAdapterPosition());
            openShopByCategory(viewHolder.getAdapterPosition());
        }
    }

    //region private methods
    private void onWishlistAddResult(Resource response) {
        // Wrappers like this one accept a raw Resource so each observer lambda can pass its value
        // on; the typed observe method does the work.
        observeWishlistAdd(response);
    }

    private void onWishlistRemoveResult(Resource response) {
        observeWishlistRemove(response);
    }

    private void onCartAddResult(Resource response) {
        observeCartAdd(response);
    }

    private void onTahPincodeResult(Resource response) {
        observeTahPincodeUpdate(response);
    }

    private void onPincodeFeaturesResult(Resource response) {
        observePincodeFeatures(response);
    }

    private void retryLoadProduct() {
        // Re-runs only the main product load, for the offline prompt; similar items, blocks and
        // rewards are not reloaded.
        viewModel.loadListing(sku);
    }

    private void onProductDetailResult(Resource response) {
        observeProductDetail(response);
    }

    private void onSimilarItemsResult(Resource response) {
        observeSimilarItems(response);
    }

    private void onRewardzResult(Resource response) {
        observeRewardz(response);
    }

    private void onShopByResult(Resource response) {
        observeShopByCategory(response);
    }

    private static ProductDetailViewModel obtainViewModel(ShayaPdFragment fragment) {
        // Scoped to this fragment, so each detail page instance has its own ProductDetailViewModel
        // and its own loads.
        ProductDetailViewModel viewModel = ViewModelProviders.of(fragment).get(ProductDetailViewModel.class);
        return (viewModel);
    }

    private void openSimilarProducts(String sku) {
        // Opens a new detail page for the sku, with a previous-event value that marks the
        // similar-products entry, and replaces this fragment.
        Fragment fragment = newInstance(sku, "SHAYA_PDP_" + AnalyticsEvent.SHAYA_PDP_VIEW_SIMILAR.getEventName());
        replaceFragment(fragment, ShayaPdFragment.class.getSimpleName());
    }

    private void addPincodeTextWatcher(TextView valueEditText) {
        // Every text change resets the text and hint to the normal colour, undoing the warning
        // colour that submitPincode sets for an invalid pincode.
        valueEditText.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable fSequence) {

            }

            public void beforeTextChanged(CharSequence fSequence, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                valueEditText.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color));
                valueEditText.setHintTextColor(ContextCompat.getColor(getContext(), R.color.text_color));
            }

        });
    }

    private String getDeviceType() {
        // Returns "Tablet" or "Mobile" for the pincode features request.
        if (AppUtils.isTablet(getContext())) {
            return "Tablet";
        } else {
            return "Mobile";
        }
    }

    @Override
    public void onPincodeEntered(String fPincode,String edd) {
    }

    @Override
    public void onDialogDismissed() {
        // Hides the translucent background when the pincode dialog closes, as onPincodeResult also
        // does.
        translucentBackground.setVisibility(View.GONE);
    }
    //endregion
    //region Override Methods

    public void onBackPressed() {
        // Back presses take the same path as the toolbar back icon.
        goBack();
    }

    @Override
    public boolean onContextItemSelected(final MenuItem item) {
        return super.onContextItemSelected(item);
    }

    //endregion

    @Override
    protected int getLayoutId() {
        // Same layout that onCreateView inflates directly.
        return R.layout.fragment_shaya_pd_page_layout;
    }
}
