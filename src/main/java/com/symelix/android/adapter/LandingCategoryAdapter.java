/*
 * Shows category banners in a RecyclerView and opens a screen when one is tapped. Binding sizes
 * each image to half the screen width less a 14 dp margin, keeping the banner's own
 * height-to-width ratio. It loads either the Android-specific image or the general one, depending
 * on useAltDimensions. A click passes the bound position to onBannerClick, which picks a
 * destination from the banner title, and then logs a home-page or landing-page analytics event
 * according to isHomePage. The gift banner starts MainActivity, while the other titles open
 * fragments with R.id.container as their target.
 */
package com.symelix.android.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.R;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.activity.MainActivity;
import com.symelix.android.Fragments.EarringsLandingPageFragment;
import com.symelix.android.analytics.AnalyticsEvent;
import com.symelix.android.analytics.AnalyticsTracker;
import com.symelix.android.analytics.TrackingEvent;
import com.symelix.android.models.NewHomePageModel.Text_Banners;
import com.symelix.android.mvvm.emi.view.fragments.landing.EmiLandingFragment;
import com.symelix.android.mvvm.tah.landing.view.fragments.LandingFragment;
import com.symelix.android.mvvm.visitourstorepage.view.fragments.VisitOurStoreMainFragment;

import java.util.ArrayList;
import java.util.HashMap;

public class LandingCategoryAdapter extends RecyclerView.Adapter<LandingCategoryAdapter.LandingCategoryViewHolder> {

    private final FragmentActivity activity;
    private final ArrayList<Text_Banners> banners;
    /**
     * Chooses the Android-specific image and its dimensions over the general ones, for both sizing
     * and loading.
     */
    private final boolean useAltDimensions;
    private final boolean isHomePage;

    public LandingCategoryAdapter(FragmentActivity activity,
            ArrayList<Text_Banners> banners,
            boolean useAltDimensions,
            boolean isHomePage) {
        this.activity = activity;
        this.banners = banners;
        this.useAltDimensions = useAltDimensions;
        this.isHomePage = isHomePage;
    }

    @Override
    public int getItemCount() {
        return banners == null ? 0 : banners.size();
    }

    @Override
    public void onBindViewHolder(LandingCategoryViewHolder holder, int position) {

        // The position is captured here and reused later by the click listener, which therefore
        // refers to the banner of this bind.
        final int adapterPosition = holder.getAbsoluteAdapterPosition();

        // Two columns share the width left after a 14 dp margin. If dpToPx returns 42 on a 1080 px
        // screen, each image is (1080 - 42) / 2 = 519 px wide.
        int width = AppUtils.getScreenWidth(activity) - AppUtils.dpToPx(activity, 14.0F);
        int newWidth = width / 2;

        float realHeight;
        int realWidth;
        int newHeight;

        if (useAltDimensions) {
            realHeight = banners.get(adapterPosition).getAndroidBgImgHeight();
            realWidth = banners.get(adapterPosition).getAndroidBgImgWidth();
        } else {
            realHeight = banners.get(adapterPosition).getBgImgHeight();
            realWidth = banners.get(adapterPosition).getBgImgWidth();
        }
        // realHeight is a float, so the ratio is not truncated to an integer. For example, a 300 x
        // 400 banner with newWidth 519 gives 400 / 300 * 519 = 692.
        newHeight = (int) (realHeight / realWidth * newWidth);

        holder.image.getLayoutParams().height = newHeight;
        holder.image.getLayoutParams().width = newWidth;
        // Fresh LinearLayout params of the computed size replace those set in the holder's
        // constructor.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(newWidth, newHeight);
        holder.image.setLayoutParams(params);
        holder.image.requestLayout();

        if (useAltDimensions) {
            AppUtils.loadImage(holder.image, banners.get(adapterPosition).getAndroidBgImg(), true);
        } else {
            AppUtils.loadImage(holder.image, banners.get(adapterPosition).getBgImg(), true);
        }

        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBannerClick(adapterPosition);

                // Home-page taps use the block-click event under the "HP" prefix with the key
                // HP_CategoryName. Other taps use the landing-page category event with no prefix
                // and the key CategoryName.
                if (isHomePage) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("HP_CategoryName", banners.get(adapterPosition).getTitle());

                    AnalyticsTracker.trackEventWithPrefix(activity,
                            new TrackingEvent(AnalyticsEvent.BLOCK_CLICK, map),
                            "HP");
                } else {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("CategoryName", banners.get(adapterPosition).getTitle());

                    AnalyticsTracker.trackEventWithPrefix(activity,
                            new TrackingEvent(AnalyticsEvent.LDP_48Hrs_CategoryClick, map),
                            null);
                }
            }
        });

    }

    private void onBannerClick(int pos) {
        // Navigation is skipped once the activity is no longer alive, and also for a stale
        // position or a null banner.
        if (!AppUtils.isActivityAlive(activity)) {
            return;
        }

        if (banners == null || pos >= banners.size() || banners.get(pos) == null) {
            return;
        }
        // The string switch matches titles exactly and case-sensitively, and "tah" and "tryathome"
        // lead to the same screen. Any other title opens a listing built from the banner's title,
        // params and filter key.
        switch (banners.get(pos).getTitle()) {
            case "gift":
                // Gift opens a new MainActivity whose extras name the landing page and title to
                // show, and it slides in from below.
                Intent intent = new Intent(activity, MainActivity.class);
                intent.putExtra("landingPageType", "gift");
                intent.putExtra("screenTitle", "Gift");
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.slide_in_up,
                        R.anim.slide_out_up);
                break;
            case "store":
                VisitOurStoreMainFragment visitOurStoreMainFragment = new VisitOurStoreMainFragment();
                AppUtils.replaceFragmentWithTransition(activity, R.id.container,
                        visitOurStoreMainFragment,
                        R.anim.slide_in_up, R.anim.slide_out_up,
                        0, 0, null);
                break;
            case "earring":
                EarringsLandingPageFragment earringsLandingPageFragment = new EarringsLandingPageFragment();
                AppUtils.replaceFragmentWithTransition(activity, R.id.container,
                        earringsLandingPageFragment,
                        R.anim.slide_in_up, R.anim.slide_out_up,
                        0, 0, null);
                break;
            case "tah":
            case "tryathome":
                LandingFragment tahLandingFragment = new LandingFragment();
                AppUtils.replaceFragmentWithTransition(activity, R.id.container,
                        tahLandingFragment,
                        R.anim.slide_in_up, R.anim.slide_out_up,
                        0, 0, null);
                break;
            case "emi":
                openEmiLanding();
                break;
            default:
                Text_Banners banner = banners.get(pos);
                com.symelix.android.mvvm.util.NavigationUtils.openListingFragment(activity.getSupportFragmentManager(),
                        R.id.container,
                        banner.getTitle(),
                        banner.getParams(),
                        banner.getFilterKey(),
                        "",
                        "all",
                        null,
                        false);
                break;
        }
    }

    @Override
    public LandingCategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_landing_page_trendi_category_item,
                parent,
                false);
        LandingCategoryViewHolder holder = new LandingCategoryViewHolder(activity, view);
        return holder;
    }

    public static class LandingCategoryViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        LinearLayout container;

        public LandingCategoryViewHolder(Activity activity, View view) {
            super(view);
            image = view.findViewById(R.id.trendi_category_img);
            container = view.findViewById(R.id.lyt_trendi_category);
            // Starting size before any bind: full width, with a height of half the screen width
            // less 20 dp. If dpToPx returns 60 on a 1080 px screen, the height is 540 - 60 = 480.
            // onBindViewHolder later overrides this with the banner's own ratio.
            int width = AppUtils.getScreenWidth(activity) / 2;
            int height;
            int toReduce = AppUtils.dpToPx(activity, 20.0F);
            height = width - toReduce;

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
            image.setLayoutParams(params);

        }
    }

    /**
     * Public entry to the EMI landing screen, shown with the same slide-up transition as the other
     * fragment destinations.
     */
    public void openEmiLanding() {
        EmiLandingFragment emiLandingFragment = new EmiLandingFragment();
        AppUtils.replaceFragmentWithTransition(activity, R.id.container,
                emiLandingFragment,
                R.anim.slide_in_up, R.anim.slide_out_up,
                0, 0, null);
    }
}
