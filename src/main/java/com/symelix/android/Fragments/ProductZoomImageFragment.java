/*
 * Shows the product's images in a zoomable pager with left and right arrows. onCreateView caches
 * the activity and reads the arguments (image URLs, name, category, price and start position)
 * before the base class builds the view. onViewCreated then calls setupZoomViewPager, which logs a
 * tracking event, attaches a ZoomImagePagerAdapter and opens it at the start position. It keeps
 * the arrows' visibility in step with the current page from three places: the initial setup, the
 * page-scroll callback and each arrow's click. With no image list it only shows a toast; the close
 * button pops the back stack with a scale-down exit animation.
 */
package com.symelix.android.Fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.symelix.android.R;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.Utils.ZoomImageViewPager;
import com.symelix.android.adapter.ZoomImagePagerAdapter;
import com.symelix.android.analytics.AnalyticsPage;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Fragment class for ProductZoomImage
 */
public class ProductZoomImageFragment extends BaseFragment {


    int pageIndex = 0;

    ArrayList<String> images;
    String productName, category;
    int finalPrice;
    /**
     * Start page from the "position" argument; Bundle.getInt gives 0 when the key is missing.
     */
    int position;
    FragmentActivity activity;

    SharedPreferences preferences;

    public void setupZoomViewPager(View view) {
        ImageView rightArrow, leftArrow;
        final ZoomImageViewPager imageViewPager = (ZoomImageViewPager) view.findViewById(R.id.product_zoom_viewPager);
        leftArrow = (ImageView) view.findViewById(R.id.product_zoom_leftArrow);
        leftArrow.setVisibility(View.GONE);
        rightArrow = (ImageView) view.findViewById(R.id.product_zoom_rightArrow);
        View productImageCloseButton = (ImageView) view.findViewById(R.id.product_close);
        final ImageView leftArrowRef = leftArrow;
        final ImageView rightArrowRef = rightArrow;

        // The event is logged even when there are no images. Its label joins category, name and
        // price with " , ", for example "Rings , Band , 1200".
        AppUtils.trackEvent(activity, "Product Details", "Product Thumbnail zoom", category + " , " + productName + " , " + finalPrice);

        if (images != null) {
            final ZoomImagePagerAdapter adapter = new ZoomImagePagerAdapter(activity, images, productName, category, finalPrice,false);
            imageViewPager.setAdapter(adapter);
            // An out-of-range position is ignored. The pager then stays on its first page, with
            // the left arrow hidden from above and the right arrow as the layout defines it.
            if (position >= 0 && position < adapter.getCount()) {
                // The three checks run in order, so the later ones win. With 5 images and position
                // 4, the first check shows both arrows, then the last-page check hides the right
                // one.
                if (position > 0) {
                    rightArrow.setVisibility(View.VISIBLE);
                    leftArrow.setVisibility(View.VISIBLE);
                }
                if (position == 0) {
                    leftArrow.setVisibility(View.GONE);
                    rightArrow.setVisibility(View.VISIBLE);
                }
                if (position == images.size() - 1) {
                    leftArrow.setVisibility(View.VISIBLE);
                    rightArrow.setVisibility(View.GONE);
                }
                imageViewPager.setCurrentItem(position);
            }

            imageViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {


                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // onPageScrolled reports the leftmost visible page during a swipe, so the same
                    // three rules as the initial setup are reapplied continuously while the user
                    // swipes.
                    if (position > 0) {
                        rightArrowRef.setVisibility(View.VISIBLE);
                        leftArrowRef.setVisibility(View.VISIBLE);
                    }

                    if (position == 0) {
                        leftArrowRef.setVisibility(View.GONE);
                        rightArrowRef.setVisibility(View.VISIBLE);
                    }

                    if (position == images.size() - 1) {
                        leftArrowRef.setVisibility(View.VISIBLE);
                        rightArrowRef.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onPageSelected(int position) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

            leftArrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Moves back one page when not on the first page; reaching page 0 hides the
                    // left arrow.
                    if (imageViewPager.getCurrentItem() > 0) {
                        imageViewPager.setCurrentItem(imageViewPager.getCurrentItem() - 1);
                        rightArrowRef.setVisibility(View.VISIBLE);
                    }
                    if (imageViewPager.getCurrentItem() == 0) {
                        leftArrowRef.setVisibility(View.GONE);
                        rightArrowRef.setVisibility(View.VISIBLE);
                    }

                }
            });
            rightArrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // With 3 images on page 1, a click moves to page 2. That shows the left arrow,
                    // and 2 + 1 == 3 hides the right one.
                    int imageCount = images.size();
                    if (imageViewPager.getCurrentItem() < imageCount) {
                        imageViewPager.setCurrentItem(imageViewPager.getCurrentItem() + 1);
                    }
                    if (imageViewPager.getCurrentItem() == 0) {
                        leftArrowRef.setVisibility(View.GONE);
                    }
                    if (imageViewPager.getCurrentItem() > 0) {
                        leftArrowRef.setVisibility(View.VISIBLE);
                    }
                    if (imageViewPager.getCurrentItem() + 1 == imageCount) {
                        rightArrowRef.setVisibility(View.GONE);
                    }
                }
            });

        } else {
            AppUtils.showToast(getString(R.string.no_images_found), activity);
        }

        // The pop is triggered from onTouch rather than a click listener. Returning false leaves
        // the touch event unconsumed.
        productImageCloseButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                if (activity != null && activity.getFragmentManager() != null) {
                    // The 0 enter animation and the scale_down_to_centre exit animation are
                    // applied to the pending transition before the back stack is popped.
                    activity.overridePendingTransition(0, R.anim.scale_down_to_centre);
                    activity.getSupportFragmentManager().popBackStack();
                }
                return false;
            }
        });

    }


    public void readArguments() {
        // Without arguments every field keeps its default, so images stays null and
        // setupZoomViewPager takes the toast path.
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            images = bundle.getStringArrayList("images");
            productName = bundle.getString("name");
            category = bundle.getString("category");
            finalPrice = bundle.getInt("finalprice");
            position = bundle.getInt("position");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The activity must be cached before readArguments and the view setup; the adapter, the
        // toasts, the tracking event and getAnalyticsParams all use this field.
        activity = getActivity();
        preferences = activity.getSharedPreferences("SymelixPrefs", Context.MODE_PRIVATE);
        readArguments();
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupZoomViewPager(view);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
    }

    protected String getScreenName() {
        return "ProductImageZoomFragment";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.product_zoomimage_page;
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
        return false;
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
        return AnalyticsPage.ProductImageZoomPage;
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
        HashMap<String, String> params = new HashMap<>();
        params.put("CurrentPage", "ProductZoomImage");

        // The currency key comes from a string resource and is stored with a null value.
        params.put(activity.getResources().getString(R.string.segment_sitewide_currency_string), null);
        return params;
    }

    protected String getSubtitle() {
        return null;
    }

}
