/*
 * Lets the user pick a gift card design. A type spinner filters a two-column grid of card images,
 * and a confirm button passes the chosen card on to GiftCardDetailFragment2. On the first view
 * creation, loadGiftCards fetches a GiftCardAPIModel, fills cardTypeNames from its types and
 * installs the spinner listener. If the fragment already holds a model, onViewCreated rebuilds the
 * spinner from the cached names instead of fetching again. The spinner listener swaps in a
 * GiftCardImageAdapter for the chosen type, that adapter reports taps through onCardSelected, and
 * confirmCard reads the shared selectedTypeIndex and selectedPosition to find the card.
 */
package com.symelix.android.Fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.R;
import com.symelix.android.ViewIds;
import com.symelix.android.Utils.ApiRequests;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.Utils.NetworkUtils;
import com.symelix.android.adapter.GiftCardAdapter.GiftCardImageAdapter;
import com.symelix.android.adapter.GiftCardSpinnerAdapter;
import com.symelix.android.analytics.AnalyticsEvent;
import com.symelix.android.analytics.AnalyticsPage;
import com.symelix.android.analytics.AnalyticsTracker;
import com.symelix.android.analytics.TrackingEvent;
import com.symelix.android.models.GiftCardModel.GiftCardAPIModel;

import java.util.ArrayList;
import java.util.HashMap;

public class GiftCardFragment extends BaseFragment implements GiftCardImageAdapter.CardSelectionListener {

    private RecyclerView cardRecyclerView;
    private GiftCardImageAdapter cardAdapter;
    GiftCardImageAdapter.CardSelectionListener selectionListener;
    private GiftCardAPIModel giftCardModel = null;
    Spinner cardTypeSpinner;
    TextView confirmCardText;
    TextView cardText;
    TextView amountText;
    TextView detailsText;
    TextView paymentText;
    TextView extraText;
    LinearLayout spinnerLayout;

    /**
     * Index of the tapped card within the current type's items; -1 means none is chosen.
     * confirmCard rejects -1, and each new image adapter receives this value as its starting
     * selection.
     */
    int selectedPosition = -1;
    /**
     * Spinner position last reported to the listener; confirmCard uses it to index both
     * gift_card_types and gift_cards.
     */
    public int selectedTypeIndex = 0;
    int cardWidth;
    int cardHeight;
    /**
     * False until the spinner reports its first selection with a row view; it decides whether a
     * selection change clears selectedPosition.
     */
    boolean spinnerInitialized = false;
    /**
     * Filled from the fetched types and kept across view recreation, so the spinner can be rebuilt
     * without a new request.
     */
    ArrayList<String> cardTypeNames = new ArrayList<>();
    /**
     * Reused for every confirmation; the two card keys are overwritten each time.
     */
    HashMap<String, Object> analyticsParams = new HashMap<>();

    //Tracking
    String selectedCardName, selectedCardType;

    SharedPreferences prefs17;
    RelativeLayout wholeLayout;
    int pendingSelection = 0;

    protected int getShimmerBaseLayoutRes() {
        return R.layout.view_shimmer_base_layout_gift_card;
    }

    protected int getShimmerLayoutRes() {
        return R.layout.shimmer_view_gift_card;
    }

    @Override
    protected int getShimmerItemCount() {
        return 8;
    }

    protected String getLayoutType() {
        return "grid";
    }

    protected String getPageName() {
        return "gift_card";
    }

    protected boolean hasHeader() {
        return true;
    }

    protected boolean hasFooter() {
        return false;
    }

    protected boolean hasToolbar() {
        return false;
    }

    protected boolean isTrackable() {
        return true;
    }

    protected int getMenuRes() {
        return R.menu.cart_menu;
    }

    @Override
    protected AnalyticsPage getAnalyticsScreen() {
        return AnalyticsPage.GIFT_CARD_PAGE;
    }

    /**
     * Screen parameters for analytics; the currency key is put with a null value.
     */
    protected HashMap<String, String> buildScreenParams() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("CurrentPage", "GiftCardPage");
        params.put(getResources().getString(R.string.segment_sitewide_currency_string), null);
        return params;
    }

    /**
     * Sends the confirm event with the card name and type short name that confirmCard has just
     * looked up, so it must run after those fields are set.
     */
    private void trackCardConfirmed(boolean isTile) {
        analyticsParams.put("LDP_GC_CardChosen", selectedCardName);
        analyticsParams.put("LDP_GC_CardType", selectedCardType);
        AnalyticsTracker.trackEventWithPrefix(getActivity(), new TrackingEvent(AnalyticsEvent.LDP_GC_ConfirmCard, analyticsParams), null);
    }

    protected boolean isPullToRefresh() {
        return false;
    }

    @Override
    protected String getTitle() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_giftcard_recyclerview;
    }

    /**
     * Null type entries get an empty spinner row so positions stay aligned. If the type list is
     * null, no spinner adapter is set at all.
     */
    public void populateCardTypes() {
        if (giftCardModel.gift_card_types != null) {
            for (int i = 0; i < giftCardModel.gift_card_types.size(); i++) {
                if (giftCardModel.gift_card_types.get(i) != null) {
                    // Names are appended in list order, so spinner position i matches
                    // gift_card_types index i.
                    cardTypeNames.add(giftCardModel.gift_card_types.get(i).name);
                } else {
                    cardTypeNames.add("");
                }
            }
            setCardTypeAdapter(cardTypeNames);
        }
    }

    /**
     * When offline it only schedules a retry; otherwise it hides the content and shows loading
     * until a callback arrives.
     */
    public void loadGiftCards() {
        FragmentActivity activity = getActivity();
        if (NetworkUtils.isNetworkAvailable(activity)) {
            wholeLayout.setVisibility(View.GONE);
            showCartMenu();
            showLoading(null, null, null);

            ApiRequests.fetchGiftCards(new ApiRequests.ResponseCallback<GiftCardAPIModel>() {
                @Override
                public void onSuccess(retrofit2.Response<GiftCardAPIModel> response) {
                    // Each callback returns early if the activity captured at request time is
                    // gone, so no view of a finished screen is touched.
                    if (!AppUtils.isActivityAlive(activity)) {
                        return;
                    }
                    hideLoading(null, null, null);
                    wholeLayout.setVisibility(View.VISIBLE);
                    // The model must be stored before populateCardTypes and the listener run,
                    // since both read it.
                    giftCardModel = response.body();
                    populateCardTypes();
                    setupSpinnerListener();
                    cardHeight = giftCardModel.card_height;
                    cardWidth = giftCardModel.card_width;
                }

                @Override
                public void onError(retrofit2.Response<GiftCardAPIModel> response, retrofit2.Call call) {
                    if (!AppUtils.isActivityAlive(activity)) {
                        return;
                    }
                    hideLoading(null, null, null);
                    // Shows the server's error body; unlike a failure, this path sets no retry
                    // handler.
                    AppUtils.showResponseError(activity, response.errorBody());
                }

                @Override
                public void onFailure(Throwable throwable) {
                    if (!AppUtils.isActivityAlive(activity)) {
                        return;
                    }
                    // A transport failure hands setHandler a callback that reruns the whole load.
                    setHandler(() -> GiftCardFragment.this.retryLoad());
                    hideLoading(null, null, null);
                }
            });

        } else {
            // Being offline takes the same retry path as a failed request.
            setHandler(() -> GiftCardFragment.this.retryLoad());
            hideLoading(null, null, null);
        }
    }

    private void retryLoad() {
        loadGiftCards();
    }

    @Override
    public void onCardSelected(int position) {
        // Called by the image adapter when a card is tapped; the position is relative to the items
        // of the type currently shown.
        this.selectedPosition = position;
    }


    public void setupMenu() {
        // Adapters created later in the spinner listener report taps through this field, so it
        // must be set before any selection fires.
        this.selectionListener = this;
        setHasOptionsMenu(true);
        getActivity().invalidateOptionsMenu();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    public void bindViews(View view) {
        this.cardTypeSpinner = (Spinner) view.findViewById(ViewIds.spinner);
        this.cardRecyclerView = (RecyclerView) view.findViewById(ViewIds.cardrecycleview);
        this.confirmCardText = (TextView) view.findViewById(ViewIds.confirmcardtv);
        this.cardText = (TextView) view.findViewById(ViewIds.cardtext);
        this.amountText = (TextView) view.findViewById(ViewIds.amounttext);
        this.detailsText = (TextView) view.findViewById(ViewIds.detailstext);
        this.paymentText = (TextView) view.findViewById(ViewIds.paymenttext);
        this.spinnerLayout = (LinearLayout) view.findViewById(ViewIds.spinner_lyt);
        this.wholeLayout = (RelativeLayout) view.findViewById(ViewIds.whole_gift_card_layout);
    }

    public void setCardTypeAdapter(ArrayList<String> cardTypeNames) {
        GiftCardSpinnerAdapter spinnerAdapter = new GiftCardSpinnerAdapter(getActivity(), R.layout.view_spinner_gift, cardTypeNames);
        this.cardTypeSpinner.setAdapter(spinnerAdapter);
    }

    public void confirmCard() {
        // Example: type index 1 and card 3 take the name from gift_cards[1].items[3] and the type
        // from gift_card_types[1].short_name.
        if (selectedPosition == -1) {
            Toast.makeText(getActivity(), "Select a card!", Toast.LENGTH_LONG).show();
        } else {

            selectedCardName = giftCardModel.gift_cards.get(selectedTypeIndex).items.get(selectedPosition).name;
            selectedCardType = giftCardModel.gift_card_types.get(selectedTypeIndex).short_name;

            trackCardConfirmed(true);
            Fragment fragment = new GiftCardDetailFragment2();
            Bundle bundle = new Bundle();
            // The detail fragment receives the whole model under these keys, together with the
            // spinner and card positions.
            bundle.putParcelable("GiftCardAPIModel", this.giftCardModel);
            bundle.putInt("spinnerPosition", cardTypeSpinner.getSelectedItemPosition());
            bundle.putInt("clickedPosition", selectedPosition);
            fragment.setArguments(bundle);
            AppUtils.replaceFragmentWithTransition(getActivity(), ViewIds.container, fragment, 0, 0, 0, 0, null);
        }
    }


    public void setupRecyclerView() {
        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        cardRecyclerView.setHasFixedSize(true);
        cardRecyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
        setupMenu();
        styleTexts();
        setupRecyclerView();

        // A model kept from an earlier view means the data is already loaded, so only the new
        // spinner needs its adapter and listener.
        if (giftCardModel != null) {
            setCardTypeAdapter(cardTypeNames);
            setupSpinnerListener();
        } else if (giftCardModel == null) {
            loadGiftCards();
        }

        confirmCardText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmCard();
            }
        });

        spinnerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Opens the spinner's dropdown 200 ms after the surrounding layout is tapped.
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        cardTypeSpinner.performClick();
                    }
                }, 200);

            }
        });
    }

    public void setupSpinnerListener() {
        // Reset so that the first selection after the listener is attached, including the
        // spinner's initial one, keeps the current selectedPosition.
        spinnerInitialized = false;
        cardTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                selectedTypeIndex = position;
                // Later selections that come with a row view mean the user changed type, so the
                // old card position is cleared. Example: returning with card 2 chosen, the first
                // callback keeps 2 and passes it to the new adapter; switching type then sets it
                // to -1.
                if (view != null) {
                    if (!spinnerInitialized) {
                        spinnerInitialized = true;
                    } else {
                        selectedPosition = -1;
                    }
                }

                // The grid is replaced only when the type at this position has a short_name that
                // matches, ignoring case, the type of the gift_cards entry at the same position.
                // Example: "egift" matches "EGIFT". Otherwise the previous grid stays.
                if (giftCardModel != null && giftCardModel.gift_card_types != null && giftCardModel.gift_card_types.size() > position && giftCardModel.gift_card_types.get(position) != null && giftCardModel.gift_card_types.get(position).short_name != null &&
                        giftCardModel.gift_cards != null && giftCardModel.gift_cards.size() > position && giftCardModel.gift_cards.get(position) != null &&
                        giftCardModel.gift_card_types.get(position).short_name.equalsIgnoreCase(giftCardModel.gift_cards.get(position).type)) {
                    // Builds a fresh adapter with the stored card size and the current
                    // selectedPosition, and reports taps to selectionListener.
                    cardAdapter = new GiftCardImageAdapter(getActivity(), giftCardModel.gift_cards.get(cardTypeSpinner.getSelectedItemPosition()).items, selectionListener, cardWidth, cardHeight, selectedPosition);
                    cardRecyclerView.setAdapter(cardAdapter);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    public void styleTexts() {
        AppUtils.setMediumTypeface(cardText);
        AppUtils.setDefaultTypeface(amountText);
        AppUtils.setDefaultTypeface(detailsText);
        AppUtils.setDefaultTypeface(paymentText);
        AppUtils.setDefaultTypeface(extraText);
        AppUtils.setMediumTypeface(confirmCardText);
    }

    @Override
    public android.view.View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        // Loads the app's private preferences into prefs17 before the base class builds the view.
        prefs17 = getActivity().getSharedPreferences("SymelixPrefs", Context.MODE_PRIVATE);

        android.view.View rootView = super.onCreateView(inflater, container, savedInstanceState);

        return rootView;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
    }
}
