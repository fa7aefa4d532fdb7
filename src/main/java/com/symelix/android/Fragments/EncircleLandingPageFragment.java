/*
 * Shows a list of landing-page widgets fetched from the network, with a progress overlay while the
 * request runs. onViewCreated finds the views, sets the pan soft-input mode and calls
 * loadLandingPage. That method shows the overlay and, when a network is available, fetches the
 * widgets. The success, failure and error callbacks each hide the overlay, and only success builds
 * the adapter. When offline it hands retryLoad to setHandler so the load can run again later. The
 * fragment is also the adapter's LoadingListener, so the adapter toggles the same overlay through
 * setLoading.
 */
package com.symelix.android.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.R;
import com.symelix.android.Utils.ApiRequests;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.Utils.NetworkUtils;
import com.symelix.android.adapter.EncircleLandingPage.EncircleLandingAdapter;
import com.symelix.android.analytics.AnalyticsPage;
import com.symelix.android.models.LandingPageModel.EncircleLandingPage.EncircleLandingPageWidget;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class EncircleLandingPageFragment extends BaseFragment implements EncircleLandingAdapter.LoadingListener {

    private RecyclerView recyclerView;

    /**
     * Overlay layout shown while loading; it is null until onViewCreated runs, which is why
     * setLoading checks it.
     */
    private RelativeLayout progressBar;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_encircle_landing_page;
    }

    protected boolean isSearchVisible() {
        return false;
    }

    protected boolean isToolbarVisible() {
        return true;
    }

    protected boolean isCartVisible() {
        return true;
    }

    @Override
    protected int getMenuResId() {
        return R.menu.my;
    }

    protected String getSubtitle() {
        return null;
    }

    protected int getTitleResId() {
        return 0;
    }

    protected int getSubtitleResId() {
        return 0;
    }

    protected int getToolbarIconResId() {
        return 0;
    }

    protected boolean isWishlistVisible() {
        return false;
    }

    @Override
    protected String getTitle() {
        return null;
    }

    protected String getPageName() {
        return "encircleLandingPage";
    }

    protected AnalyticsPage getAnalyticsScreen() {
        return AnalyticsPage.ENCIRCLE_LANDING_PAGE;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView = view.findViewById(R.id.rv_encircle_landing);
        progressBar = view.findViewById(R.id.lyt_progress_bar);
        if (AppUtils.isActivityAlive(getActivity())) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
        // Runs after both views are found, so the first setLoading(true) can already reach the
        // overlay.
        loadLandingPage();

    }

    protected HashMap<String, String> getScreenParams() {
        HashMap<String, String> screenParams = new HashMap<>();

        screenParams.put("CurrentPage", "Encircle Landing");
        // HashMap accepts a null value, so this key is present but carries no value.
        screenParams.put(getResources().getString(R.string.segment_sitewide_currency_string), null);

        return screenParams;
    }

    protected boolean isBottomNavigationVisible() {
        return true;
    }

    /**
     * Builds the list from the fetched widgets and passes this fragment as the adapter's
     * LoadingListener.
     */
    private void setupAdapter(List<EncircleLandingPageWidget> widgets) {
        FragmentActivity activity = getActivity();
        // The response can arrive after the host activity has gone, and in that case the list is
        // not built.
        if (!AppUtils.isActivityAlive(activity)) {
            return;
        }

        // The host activity is cast to AppCompatActivity, so this fragment must be hosted by one.
        EncircleLandingAdapter adapter = new EncircleLandingAdapter((AppCompatActivity) getActivity(), getView(), widgets,this);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
    }

    private void loadLandingPage() {
        FragmentActivity activity = getActivity();
        // The overlay is shown before the network check, so in the offline branch it stays visible
        // until a retried load finishes.
        setLoading(true);
        if (NetworkUtils.isNetworkAvailable(activity)) {
            showCartMenu();
            ApiRequests.fetchEncircleLandingWidgets(activity, new ApiRequests.ResponseCallback<List<EncircleLandingPageWidget>>() {

                @Override
                public void onSuccess(Response<List<EncircleLandingPageWidget>> response) {
                    // Each of the three callbacks hides the overlay, so a finished request never
                    // leaves it showing.
                    setLoading(false);
                    setupAdapter(response.body());
                }

                @Override
                public void onFailure(Throwable throwable) {
                    setLoading(false);
                }

                @Override
                public void onError(Response<List<EncircleLandingPageWidget>> response, Call call) {
                    setLoading(false);
                }

            });
        } else {
            // Retry once the connection is back.
            setHandler(this::retryLoad);
        }
    }

    /**
     * Gives setHandler a no-argument method to call; it re-enters loadLandingPage, which shows the
     * overlay again.
     */
    private void retryLoad() {
        loadLandingPage();
    }

    @Override
    public void setLoading(boolean isLoading) {
        if (AppUtils.isActivityAlive(getActivity()) && progressBar != null) {
            if (isLoading) {
                progressBar.setVisibility(View.VISIBLE);
            } else {
                progressBar.setVisibility(View.GONE);
            }
        }
    }

}
