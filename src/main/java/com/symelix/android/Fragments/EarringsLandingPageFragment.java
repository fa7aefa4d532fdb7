/*
 * Shows the earrings landing page as a vertical RecyclerView. onViewCreated first builds the list
 * and its adapter, then calls loadLandingPage. When the host activity is alive and online,
 * loadLandingPage fetches the page and passes a non-null body to the adapter through
 * bindLandingPageModel; offline, it registers a handler that re-enters loadLandingPage. A scroll
 * listener keeps the two-valued scrollAnimState flag alternating between slide-out and slide-in as
 * dragging starts and scrolling stops. The remaining overrides answer BaseFragment's questions
 * about layout, toolbar, menu, login and analytics.
 */
package com.symelix.android.Fragments;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.R;
import com.symelix.android.Utils.ApiRequests;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.Utils.NetworkUtils;
import com.symelix.android.adapter.EarringsLandingAdapter;
import com.symelix.android.analytics.AnalyticsPage;
import com.symelix.android.models.LandingPageModel.EarringsLandingPageModel;

import java.util.HashMap;

import retrofit2.Response;
import retrofit2.Call;

public class EarringsLandingPageFragment extends BaseFragment {
    private EarringsLandingPageModel landingPageModel;
    private EarringsLandingAdapter adapter;
    private RecyclerView recyclerView;
    // Which scroll animation was loaded last: 1 = slide in, 0 = slide out
    private int scrollAnimState = 1;
    /**
     * Cached in onCreateView; getAnalyticsParams reads resources through it, so it must be set
     * before analytics parameters are requested.
     */
    Activity activity;
    int pendingPosition = 0;
    /**
     * Opened in onCreateView from the private "SymelixPrefs" file.
     */
    SharedPreferences preferences;

    /**
     * Must run before loadLandingPage, because bindLandingPageModel calls setLandingModel on the
     * adapter created here. The adapter starts with whatever landingPageModel holds at this point,
     * which is null until a fetch has succeeded.
     */
    private void setupRecyclerView(View rootView) {
        FragmentActivity hostActivity = this.getActivity();
        this.recyclerView = (RecyclerView) rootView.findViewById(R.id.rv_earrings_landing_page);
        LinearLayoutManager layoutManager = new LinearLayoutManager(hostActivity);
        this.recyclerView.setLayoutManager(layoutManager);
        // The chained assignment stores the new adapter both in the field, for later binding, and
        // in a local used for setAdapter.
        EarringsLandingAdapter landingAdapter = this.adapter = new EarringsLandingAdapter(hostActivity, this.landingPageModel);
        this.recyclerView.setAdapter(landingAdapter);
        this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Scroll events are ignored once AppUtils reports the host activity as no longer
                // alive, since the animations are loaded from that activity.
                if (!AppUtils.isActivityAlive(hostActivity)) {
                    return;
                }
                // newState follows RecyclerView's constants: 1 is SCROLL_STATE_DRAGGING and 0 is
                // SCROLL_STATE_IDLE. 2, which is settling, matches no case and leaves the flag
                // unchanged.
                switch (newState) {
                    case 1:
                        // Only the first drag after a stop acts: the flag is 1 after a slide-in,
                        // so the slide-out animation is loaded and the flag drops to 0. Further
                        // drag events while it is 0 do nothing.
                        if (EarringsLandingPageFragment.this.scrollAnimState == 1) {
                            Animation slideOut = AnimationUtils.loadAnimation(EarringsLandingPageFragment.this.getActivity(), R.anim.slide_out_down);
                            slideOut.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationRepeat(Animation animation) {
                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                }

                                @Override
                                public void onAnimationStart(Animation animation) {
                                }
                            });
                            EarringsLandingPageFragment.this.scrollAnimState = 0;
                        }
                        break;
                    case 0:
                        // When scrolling comes to rest after a slide-out, the flag returns to 1
                        // and the slide-in animation is loaded. Drag then idle therefore always
                        // alternate the two animations, never repeating one.
                        if (EarringsLandingPageFragment.this.scrollAnimState == 0) {
                            EarringsLandingPageFragment.this.scrollAnimState = 1;
                            Animation slideIn = AnimationUtils.loadAnimation(hostActivity, R.anim.slide_in_up);
                            slideIn.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationRepeat(Animation animation) {
                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                }

                                @Override
                                public void onAnimationStart(Animation animation) {
                                }
                            });
                        }
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    private void loadLandingPage() {
        FragmentActivity hostActivity = this.getActivity();
        // Leaves before the connectivity check if the activity is gone, so neither the fetch nor
        // the retry handler is set up for a detached fragment.
        if (!AppUtils.isActivityAlive(hostActivity)) {
            return;
        }
        if (NetworkUtils.isConnected(hostActivity)) {
            // The cart menu is shown only on the connected path, before the request is sent.
            super.showCartMenu();
            ApiRequests.fetchEarringsLandingPage(new ApiRequests.ResponseCallback<EarringsLandingPageModel>() {
                @Override
                public void onSuccess(Response<EarringsLandingPageModel> response) {
                    // The body replaces the stored model even when it is null, but only a non-null
                    // model is pushed to the adapter.
                    EarringsLandingPageFragment.this.landingPageModel = response.body();
                    if (EarringsLandingPageFragment.this.landingPageModel != null) {
                        EarringsLandingPageFragment.this.bindLandingPageModel(EarringsLandingPageFragment.this.landingPageModel);
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                }

                @Override
                public void onError(Response<EarringsLandingPageModel> resp, Call err) {
                    // The callback can arrive after the fragment has left its activity;
                    // getActivity() is then null and the toast is skipped.
                    if (EarringsLandingPageFragment.this.getActivity() == null) {
                        return;
                    }
                    AppUtils.showToast(EarringsLandingPageFragment.this.getActivity().getString(R.string.something_wrong),
                            EarringsLandingPageFragment.this.getContext());
                }
            });
        } else {
            // Offline, BaseFragment's handler receives a callback that goes through
            // retryLoadLandingPage back into loadLandingPage, so whenever it runs the activity and
            // connectivity checks are repeated from the start.
            this.setHandler(() -> this.retryLoadLandingPage());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The activity and preferences are taken before the base class builds the view;
        // getActivity() must be non-null here.
        this.activity = this.getActivity();
        this.preferences = this.activity.getSharedPreferences("SymelixPrefs", Context.MODE_PRIVATE);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Assumes the menu inflated from getMenuResId contains action_wishlist; findItem returns
        // null for an id the menu lacks.
        MenuItem wishlistItem = menu.findItem(R.id.action_wishlist);
        wishlistItem.setVisible(false);
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter must exist before the fetch starts, because the success callback binds the
        // model into it.
        this.setupRecyclerView(view);
        this.loadLandingPage();
    }

    protected String getScreenName() {
        return "earring";
    }

    protected int getLayoutColumns() {
        return 0;
    }

    protected int getLayoutId() {
        return R.layout.fragment_earrings_landing_page;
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

    protected int getHeaderHeight() {
        return 0;
    }

    protected int getFooterHeight() {
        return 0;
    }

    protected String getSubtitle() {
        return  null;
    }

    protected int getMenuResId() {
        return R.menu.my;
    }

    protected boolean hasToolbarBackButton() {
        return true;
    }

    protected HashMap<String, String> getAnalyticsParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("CurrentPage", "EarringLandingPage");
        // The currency key comes from a string resource and its value is null, which HashMap
        // stores as an ordinary entry.
        params.put(this.activity.getResources().getString(R.string.segment_sitewide_currency_string), null);
        return params;
    }
    protected AnalyticsPage getAnalyticsScreen() {
        return AnalyticsPage.Earrings_Landing_page;
    }
    /**
     * Target of the offline handler set in loadLandingPage; it simply reruns the whole load.
     */
    private final void retryLoadLandingPage() {
        this.loadLandingPage();
    }
    protected boolean isLoggedInRequired() {
        return true;
    }

    /**
     * Hands the fetched model to the adapter created in setupRecyclerView; it is called only with
     * a non-null model.
     */
    private final void bindLandingPageModel(EarringsLandingPageModel model) {
        this.adapter.setLandingModel(model);
    }
    protected String getToolbarTitle() {
        return  null;
    }

}
