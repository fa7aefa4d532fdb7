/*
 * Shows a pager of images for a separate try-on app and a button that opens a deep link to get or
 * open that app. onViewCreated runs the setup in order: it reads the login state, binds views
 * through the host activity, and installs the pager adapter with the button disabled. It then
 * reads the product arguments, wires the indicator and arrows, and requests the deep link. Only a
 * successful request fills branchUrl and enables the button. onResume checks whether the try-on
 * package is installed and, if so, opens a listing link once per fragment instance. host,
 * loginState and branchUrl are shared by these steps, so host must be set in onCreateView first.
 */
package com.symelix.android.Fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.symelix.android.R;
import com.symelix.android.Interface.RefreshListener;
import com.symelix.android.Utils.ApiRequests;
import com.symelix.android.Utils.AppConstants;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.Utils.NetworkUtils;
import com.symelix.android.adapter.DownloadAppPagerAdapter;
import com.symelix.android.analytics.AnalyticsPage;
import com.symelix.android.custom_components.viewpagerindicator.CirclePageIndicator;
import com.symelix.android.models.BranchModel;
import com.symelix.android.mvvm.util.helpers.UserPreferences;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class DownloadVTOFragment extends BaseFragment {
    DownloadAppPagerAdapter imageAdapter;

    SharedPreferences prefs;
    String loginState;
    TextView downloadButton;
    TextView goBackButton;
    ViewPager imagePager;
    CirclePageIndicator pageIndicator;
    ImageView leftArrow;
    ImageView rightArrow;
    boolean openVto;
    /**
     * Set the first time onResume redirects and never cleared, so later resumes of the same
     * instance skip the redirect even if the package is still installed.
     */
    boolean vtoRedirected;
    /**
     * Assigned in onCreateView; every helper reaches views, preferences, resources and the network
     * check through it, so none may run before onCreateView.
     */
    FragmentActivity host;
    /**
     * branchUrl stays empty until loadBranchLink succeeds; the button is disabled until then, so a
     * click normally parses the fetched link.
     */
    String branchUrl = "", productSku = "", vtoPath = "";
    /**
     * Defaults used when no arguments bundle exists; with a bundle, readArguments replaces
     * lastIndex with -1 if its key is missing.
     */
    int lastIndex = 0, cartCount = 0, position = 0;

    /**
     * Asks PackageManager for the package's info; any exception, such as the name-not-found error
     * for a missing package, turns into false.
     */
    private boolean isPackageInstalled(String packagename) {
        PackageManager pm = host.getPackageManager();
        boolean installed = true;
        try {
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
        } catch (Exception e) {
            installed = false;
        }
        return installed;
    }

    /**
     * Starts the intent only when the network is up and the host is alive; otherwise the prompt's
     * refresh calls this method again with the same intent, so it can repeat until both hold.
     */
    private void startIntentSafely(Intent intent) {
        if (NetworkUtils.isNetworkAvailable(host) && AppUtils.isActivityAlive(host)) {
            host.startActivity(intent);
        } else {
            AppUtils.showNetworkPrompt(host, new RefreshListener() {
                @Override
                public void onRefresh() {
                    startIntentSafely(intent);
                }
            });
        }
    }

    /**
     * loginState must be loaded before either tracking method runs, because both call
     * equalsIgnoreCase on it.
     */
    public void loadPrefs() {
        prefs = host.getSharedPreferences("SymelixPrefs", Context.MODE_PRIVATE);
        loginState = UserPreferences.Companion.getInstance().getLoginState();
    }

    /**
     * The views are found through the host activity, not through the view passed to onViewCreated.
     */
    public void bindViews() {
        downloadButton = host.findViewById(R.id.download_vto_app_button);
        goBackButton = host.findViewById(R.id.go_back_button);
        imagePager = host.findViewById(R.id.download_vtoapp_viewPager);
        pageIndicator = host.findViewById(R.id.titles);
        leftArrow = host.findViewById(R.id.product_detail_leftArrow);
        rightArrow = host.findViewById(R.id.product_detail_rightArrow);
    }

    /**
     * Without a bundle the fields keep their defaults. With one, a missing string key yields null,
     * which loadBranchLink later concatenates as the text "null".
     */
    public void readArguments() {
        Bundle extras = getArguments();
        if (extras != null) {
            productSku = extras.getString("productSKU");
            vtoPath = extras.getString("vto_path");
            openVto = extras.getBoolean("openVTO", false);
            cartCount = extras.getInt("RetailAppCartCount", 0);
            lastIndex = extras.getInt("lastIndexOnListingPage", -1);
        }

    }

    /**
     * Login state "0" is reported as Guest; every other value, including an empty string, is
     * reported as RegisterUser.
     */
    public void trackAppOpenEvent() {
        HashMap<String, String> netcoreHashMap = new HashMap<>();

        if (AppUtils.isTablet(host)) {
            netcoreHashMap.put("LP_Platform", "Android");
        } else {
            netcoreHashMap.put("LP_Platform", "Android");
        }

        if (loginState.equalsIgnoreCase("0"))
            netcoreHashMap.put("PDP_Login", "Guest");
        else
            netcoreHashMap.put("PDP_Login", "RegisterUser");

        AppUtils.trackEventNoExtras(host, AppConstants.AnalyticsEvents.pdpDownloadVto,
                netcoreHashMap, null, null, null);
    }

    /**
     * Same parameters as trackAppOpenEvent, sent under the go-back event name.
     */
    public void trackGoBackEvent() {
        HashMap<String, String> netcoreHashMap = new HashMap<>();

        if (AppUtils.isTablet(host)) {
            netcoreHashMap.put("LP_Platform", "Android");
        } else {
            netcoreHashMap.put("LP_Platform", "Android");
        }

        if (loginState.equalsIgnoreCase("0"))
            netcoreHashMap.put("PDP_Login", "Guest");
        else
            netcoreHashMap.put("PDP_Login", "RegisterUser");

        AppUtils.trackEventNoExtras(host, AppConstants.AnalyticsEvents.pdpGoBack,
                netcoreHashMap, null, null, null);
    }

    public void loadBranchLink() {
        // The JSON is built by plain concatenation with every value quoted as a string; for
        // example lastIndex 3 and cartCount 2 become "3" and "2". It also carries a Play Store
        // fallback address for Android.
        String params = "{\"$always_deeplink\":\"false\",\"vto_path\":\"" + vtoPath + "\",\"sku\":\"" + productSku + "\",\"lastIndex_FromRetailApp\":\"" + lastIndex + "\",\"cartItemCount_FromRetailApp\":\"" + cartCount + "\",\"source\":\"RetailApp\",\"$android_url\":\"https://play.google.com/store/apps/details?id=com.symelix.vtoandroid&hl=en\"}";
        // Initialises the Branch SDK with the application context before the link request.
        io.branch.referral.Branch.getAutoInstance(host.getApplicationContext());
        // When offline, the prompt's refresh calls loadBranchLink again, so the request is retried
        // only through that prompt.
        if (NetworkUtils.isNetworkAvailable(host)) {

            ApiRequests.fetchBranch(new ApiRequests.ResponseCallback<BranchModel>() {
                @Override
                public void onSuccess(Response<BranchModel> response) {
                    BranchModel model = response.body();
                    // Only a successful fetch enables the button. Failures and errors leave it
                    // disabled, as setupAdapter set it, and say so; the page opened again fetches
                    // the link again.
                    downloadButton.setEnabled(true);
                    // The click listener reads this field at click time, so a later successful
                    // fetch replaces the link used.
                    branchUrl = model.url;

                }

                @Override
                public void onFailure(Throwable t) {
                    AppUtils.showShortToast(host.getString(R.string.something_wrong), host);
                }

                @Override
                public void onError(Response<BranchModel> response, Call call) {
                    AppUtils.showResponseError(host, response.errorBody());
                }

            }, params);
        } else {
            AppUtils.showNetworkPrompt(host, new RefreshListener() {
                @Override
                public void onRefresh() {
                    loadBranchLink();

                }
            });
        }

    }

    /**
     * Runs after setupAdapter in onViewCreated, so the pager already has its adapter when the
     * indicator is attached.
     */
    public void setupIndicator() {
        pageIndicator.setStrokeColor(host.getResources().getColor(R.color.regular1_grey));
        pageIndicator.setFillColor(host.getResources().getColor(R.color.new_design_new_button_color_dark));
        pageIndicator.setViewPager(imagePager);
    }

    /**
     * The button is disabled here, before loadBranchLink runs, so a click can't fire with an empty
     * branchUrl.
     */
    public void setupAdapter() {
        imageAdapter = new DownloadAppPagerAdapter(host, imagePager, R.layout.product_full_screen_image);
        downloadButton.setEnabled(false);
        imagePager.setAdapter(imageAdapter);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Captures the activity before the base class inflates the layout, so host is ready for
        // onViewCreated.
        host = getActivity();
        return super.onCreateView(inflater, container, savedInstanceState);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including when the user returns from the store. If the package is
        // present, the user is sent to the listing deep link once per fragment instance.
        boolean isVtoAppInstalled = isPackageInstalled("com.symelix.vtoandroid");
        if (isVtoAppInstalled && !vtoRedirected) {
            vtoRedirected = true;
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse("jewelleryapp://shop.example/listing/?category=jewellery&type=Earrings"));
            startActivity(intent);
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Order matters: views must be bound before setupAdapter and setupIndicator use them, and
        // arguments must be read before loadBranchLink puts them into the link parameters.
        super.onViewCreated(view, savedInstanceState);
        //load login info
        loadPrefs();

        //bind all views
        bindViews();

        //load adapter
        setupAdapter();

        //read other arguments
        readArguments();

        //setup indicator
        setupIndicator();

        setupLeftArrow();
        setupRightArrow();

        // get deeplink to open the VTO app
        loadBranchLink();

        // Tracks the event first, then opens whatever branchUrl holds at the moment of the click.
        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // track event
                trackAppOpenEvent();
                Uri uri = Uri.parse(branchUrl);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    // An exception from starting the activity, such as no app handling the URI, is
                    // logged instead of crashing the page.
                    startIntentSafely(intent);
                } catch (Exception e) {
                    AppUtils.logException(e);
                }
            }
        });

        goBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //tracking event
                trackGoBackEvent();
                // Pops the back stack only while the host activity is alive.
                if (AppUtils.isActivityAlive(host))
                    host.getSupportFragmentManager().popBackStack();

            }
        });

    }

    @Override
    protected HashMap<String, String> getAnalyticsParams() {
        HashMap<String, String> eventTracking = new HashMap<String, String>();
        eventTracking.put("CurrentPage", "DownloadVTOPage");
        // The currency key comes from a string resource and is mapped to null, which HashMap
        // accepts.
        eventTracking.put(host.getResources().getString(R.string.segment_sitewide_currency_string), null);
        return eventTracking;
    }

    /**
     * Fixed values for the base fragment's hooks: zero resource ids, no subtitle or title, and
     * false for back, search, cart, home and refresh.
     */
    protected int getFirstResId() {
        return 0;
    }

    protected int getSecondResId() {
        return 0;
    }

    protected int getThirdResId() {
        return 0;
    }

    protected String getSubtitle() {
        return null;
    }

    protected String getFragmentName() {
        return "DownloadVTOFragment";
    }

    protected boolean showBackButton() {
        return false;
    }

    protected boolean showSearch() {
        return false;
    }

    public void setupLeftArrow() {
        leftArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Stops at page 0, so a left tap on the first image does nothing.
                if (imagePager.getCurrentItem() > 0) {
                    imagePager.setCurrentItem(imagePager.getCurrentItem() - 1);
                }
            }
        });
    }

    protected boolean showCart() {
        return false;
    }

    public void setupRightArrow() {
        rightArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Moves right only while the current page is below 4, so taps can reach index
                    // 4 at most; ViewPager clamps a target beyond its last page.
                    if (imagePager.getCurrentItem() < 4) {
                        imagePager.setCurrentItem(imagePager.getCurrentItem() + 1);
                    }
                } catch (Exception e) {
                    AppUtils.logException(e);
                }

            }
        });
    }

    protected boolean showHomeButton() {
        return false;
    }

    protected int getMenuRes() {
        return R.menu.my;
    }

    @Override
    protected AnalyticsPage getAnalyticsScreen() {
        return AnalyticsPage.DownloadVTOAppPage;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

    }

    protected boolean isRefreshEnabled() {
        return false;
    }

    protected String getToolbarTitle() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.download_vto_app;
    }
}
