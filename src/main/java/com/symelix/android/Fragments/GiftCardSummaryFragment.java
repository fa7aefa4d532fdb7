/*
 * Shows a summary of a gift card order built from its arguments and, on Buy Now, adds that card to
 * the shopping cart. onViewCreated runs a fixed order: look up views, read arguments, bind data,
 * then style. Buy Now reads the stored cart id, where "0" means there is no cart. In that case
 * createCart fetches a new id and posts it on the Otto bus, and OnCartCreated stores the id and
 * calls addToCart. A successful add records an analytics event and opens ShoppingCartActivity.
 */
package com.symelix.android.Fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.symelix.android.Events.MessageEvent;
import com.symelix.android.Interface.RefreshListener;
import com.symelix.android.R;
import com.symelix.android.Utils.ApiRequests;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.Utils.BusProvider;
import com.symelix.android.Utils.NetworkUtils;
import com.symelix.android.activity.ShoppingCartActivity;
import com.symelix.android.analytics.AnalyticsEvent;
import com.symelix.android.analytics.AnalyticsPage;
import com.symelix.android.analytics.AppAnalytics;
import com.symelix.android.analytics.EventWithPrefix;
import com.symelix.android.models.GiftCardModel.GiftCardAPIModel;
import com.symelix.android.models.cartModel.CartIdModel;
import com.symelix.android.mvvm.util.helpers.UserPreferences;
import com.symelix.android.mvvm.util.helpers.FreshchatHelper;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class GiftCardSummaryFragment extends BaseFragment {
    private LinearLayout overlayLayout1, overlayLayout2;
    FragmentActivity activity;

    TextView validDateView, validLabel1View, validLabel2View,senderView,
            messageTextView, recipientView, buyNowButton, cardTextView;
    TextView sendVoucherAsView, amountTextView, detailsTextView, paymentTextView, summaryView;
    TextView amountView;
    TextView emailView;
    TextView messageView;
    TextView typeView;
    ImageView cardImage;
    /**
     * readArguments fills these from the arguments and the GiftCardAPIModel. amount keeps its
     * display text until onBuyNowClicked strips the rupee prefix.
     */
    String amount, senderName, email, phone, giftMessage, voucherType, validLabel1, validLabel2, validText,
            sku, itemName,cartToken,cartId;
    Integer itemId;
    SharedPreferences prefs;
    int clickedPosition;
    int spinnerPosition;
    /**
     * Only setCardType assigns these, always as opposites. They stay null until bindData has run.
     */
    Boolean isPhysical;
    Boolean isDigital;
    /**
     * cardWidthPx and cardHeightPx start as the screen size in pixels from bindViews, and
     * resizeCard then overwrites cardWidthPx with the drawn card width. cardHeight and cardWidth
     * come from the API model and fix the card's aspect ratio.
     */
    int cardHeightPx;
    private GiftCardAPIModel giftCardResponse;
    HashMap<String, Object> analyticsParams = new HashMap<>();
    int cardWidthPx;
    int cardHeight;
    int cardWidth;
    int cardHeightScaled;
    int flag = 0;
    TextView nameView;
    TextView mobileView;
    String imageUrl;
    /**
     * Set in bindViews and registered in onResume, so the view must be created before the first
     * onResume.
     */
    Bus bus;
    DisplayMetrics displayMetrics;
    LinearLayout progressLayout;
    RelativeLayout progressMainLayout;
    ProgressBar progressBar;
    /**
     * These overrides return fixed settings for this page: its layout, no title or subtitle, a
     * toolbar with a back button, no bottom navigation or search, and the cart menu.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_summarypage;
    }
    protected int getLayoutMarginTop() {
        return 0;
    }

    protected int getLayoutMarginBottom() {
        return 0;
    }

    protected int getToolbarTitleRes() {
        return 0;
    }

    @Override
    protected String getTitle() {
        return null;
    }

    protected String getSubtitle() {
        return null;
    }
    protected String getPageName() {
        return "SummaryPageFragment";
    }
    protected boolean hasToolbar() {
        return true;
    }
    @Override
    protected boolean isFullScreen() {
        return false;
    }
    protected boolean hasBottomNav() {
        return false;
    }

    protected boolean hasSearch() {
        return false;
    }
    protected boolean showsBackButton() {
        return true;
    }

    protected int getMenuRes() {
        return R.menu.cart_menu;
    }

    /**
     * Opens the Freshchat support screen for the host activity. No badge is touched here.
     */
    public void refreshCartBadge() {
        FreshchatHelper.INSTANCE.openSupport(getActivity());
    }

    @Override
    protected AnalyticsPage getAnalyticsScreen() {
        return AnalyticsPage.GIFT_CARD_SUMMARY_PAGE;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // activity and prefs are set before the base view is built, because bindViews and every
        // later step dereference activity.
        activity = getActivity();
        prefs = activity.getSharedPreferences(
                "SymelixPrefs", Context.MODE_PRIVATE);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // bindViews must come first because it supplies the views and screen size. readArguments
        // must run before bindData, which sizes and fills the views from the fields it sets.
        bindViews(view);
        enableOptionsMenu();
        readArguments();
        bindData();
        styleTextViews();
        buyNowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBuyNowClicked(v);
            }
        });
    }

    public void bindViews(View view) {
        amountView = (TextView) view.findViewById(R.id.giftcard_amount);
        cardImage = (ImageView) view.findViewById(R.id.smallcard);

        overlayLayout1 = (LinearLayout) view.findViewById(R.id.new_overlay1);
        overlayLayout2 = (LinearLayout) view.findViewById(R.id.new_overlay2);

        displayMetrics = activity.getResources().getDisplayMetrics();

        emailView = (TextView) view.findViewById(R.id.email);
        messageView = (TextView) view.findViewById(R.id.message_id);
        nameView = (TextView) view.findViewById(R.id.name);
        mobileView = (TextView) view.findViewById(R.id.mobile_no);
        validLabel1View = (TextView) view.findViewById(R.id.validlabel1);
        validLabel2View = (TextView) view.findViewById(R.id.validlabel2);
        validDateView = (TextView) view.findViewById(R.id.validdate);
        typeView = (TextView) view.findViewById(R.id.type);
        messageTextView = (TextView) view.findViewById(R.id.message);
        sendVoucherAsView = (TextView) view.findViewById(R.id.sendvoucheras);
        senderView = (TextView) view.findViewById(R.id.sender);
        recipientView = (TextView) view.findViewById(R.id.recipient);

        cardWidthPx = displayMetrics.widthPixels;
        cardHeightPx = displayMetrics.heightPixels;
        buyNowButton = (TextView) view.findViewById(R.id.buynowbutton);
        cardTextView = (TextView) view.findViewById(R.id.cardtext);
        amountTextView = (TextView) view.findViewById(R.id.amounttext);
        detailsTextView = (TextView) view.findViewById(R.id.detailstext);
        paymentTextView = (TextView) view.findViewById(R.id.paymenttext);

        bus = BusProvider.getInstance().getBus();
        summaryView = (TextView)view.findViewById(R.id.summary);
        progressLayout = (LinearLayout) view.findViewById(R.id.progress_layout);
        progressMainLayout = (RelativeLayout) view.findViewById(R.id.progress_main_layout);
        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
    }

    public void enableOptionsMenu() {
        setHasOptionsMenu(true);
        activity.invalidateOptionsMenu();
    }

    public void readArguments() {
        // The arguments must be non-null and hold a GiftCardAPIModel, or this throws. Missing
        // positions read as 0.
        Bundle bundle = getArguments();
        clickedPosition = bundle.getInt("clickedPosition");
        spinnerPosition = bundle.getInt("spinnerPosition");
        giftCardResponse = bundle.getParcelable("GiftCardAPIModel");
        // spinnerPosition selects the gift card group and clickedPosition the item inside it. The
        // same pair picks the image, id and name, and an out-of-range index throws
        // IndexOutOfBoundsException.
        imageUrl = giftCardResponse.gift_cards.get(spinnerPosition).items.get(clickedPosition).base_img;
        senderName = bundle.getString("senderName");
        email = bundle.getString("Email");
        cardHeight = giftCardResponse.card_height;
        cardWidth = giftCardResponse.card_width;
        amount = bundle.getString("Amount");
        giftMessage = bundle.getString("Message");
        phone = bundle.getString("Phone");
        voucherType = bundle.getString("voucherType");
        validLabel1 = giftCardResponse.validity.label1;
        validLabel2 = giftCardResponse.validity.label2;
        validText = giftCardResponse.validity.text;
        sku = giftCardResponse.sku;
        itemId = giftCardResponse.gift_cards.get(spinnerPosition).items.get(clickedPosition).id;
        itemName = giftCardResponse.gift_cards.get(spinnerPosition).items.get(clickedPosition).name;
    }

    // Scales the card to the screen width while keeping the card's aspect ratio.
    public void resizeCard() {
        // Takes the 19dp margin off the screen width. For example, 1080 px at density 3 loses 57
        // px, leaving 1023. This relies on cardWidthPx still holding the raw screen width, so it
        // runs once per bindViews.
        cardWidthPx = cardWidthPx - AppUtils.dpToPx(activity, 19);
        // Integer math keeps the aspect ratio: a 300 x 190 card at 1023 px wide gives 190 * 1023 /
        // 300 = 647 px, truncated. A cardWidth of 0 throws ArithmeticException.
        cardHeightScaled = (cardHeight * cardWidthPx) / cardWidth;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(cardWidthPx, cardHeightScaled);
        cardImage.setLayoutParams(layoutParams);
        // Each overlay gets half the card width at full card height, for example 511 x 647. Both
        // overlays share this one LayoutParams object.
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(cardWidthPx / 2, cardHeightScaled);
        overlayLayout1.setLayoutParams(linearLayoutParams);
        overlayLayout2.setLayoutParams(linearLayoutParams);
    }
    public void bindData() {
        // resizeCard needs cardWidth and cardHeight from readArguments. setCardType must run
        // before Buy Now, since addToCart sends isPhysical and isDigital.
        resizeCard();
        AppUtils.loadImage(cardImage, imageUrl, true);
        amountView.setText(amount);
        emailView.setText(email);
        validLabel1View.setText(validLabel1);
        validLabel2View.setText(validLabel2);
        validDateView.setText(validText);
        nameView.setText(senderName);
        messageView.setText(giftMessage);
        setCardType();
        // With no phone argument, the mobile view keeps its layout text.
        if(phone != null)
            mobileView.setText(phone);
    }
    /**
     * Receives the event that createCart posts on success. It is only delivered while registered,
     * between onResume and onPause. A bad amount or any other exception is logged and the user
     * is shown an error toast.
     */
    @Subscribe
    public void OnCartCreated(MessageEvent event) {
        try {
            UserPreferences.Companion.getInstance().setCartId(event.text);
            // addToCart reads the cart id from UserPreferences, not from its last parameter.
            // Storing the new id first is what makes this add go to the cart just created; the
            // cartId field here still holds "0".
            addToCart(senderName, email, itemName, isPhysical, isDigital, Integer.parseInt(amount), sku, itemId, phone, giftMessage,cartId);
        } catch (Exception e) {
            AppUtils.logException(e);
            AppUtils.showToast(activity.getString(R.string.something_wrong),activity);
        }
    }

    public void onBuyNowClicked(View view) {
        /*
         * Adds the gift card to the existing cart, or
         * creates a cart first when there is none yet.
         */
        prefs = activity.getSharedPreferences("SymelixPrefs", Context.MODE_PRIVATE);
        // The cart id is re-read from UserPreferences on every click. The string "0" is the marker
        // for no cart yet.
        cartId = UserPreferences.Companion.getInstance().getCartId();
        cartToken = UserPreferences.Companion.getInstance().getAuthToken();
        // Strips the display prefix so Integer.parseInt can read the amount: "₹ 500" becomes
        // "500". Later clicks change nothing, because the prefix is already gone. Any other
        // non-digit text, such as a comma, makes parseInt throw.
        amount = amount.replace("₹ ", "");
        if (cartId.equals("0")) {
            createCart();
        } else {
            addToCart(senderName, email, itemName, isPhysical, isDigital, Integer.parseInt(amount), sku, itemId, phone, giftMessage,cartId);
        }
    }

    private void createCart() {

        if (NetworkUtils.isNetworkAvailable(activity)) {
            // Every callback below hides this overlay, unless the activity is no longer alive.
            progressMainLayout.setVisibility(View.VISIBLE);
            ApiRequests.fetchCartId(new ApiRequests.ResponseCallback<CartIdModel>() {
                @Override
                public void onFailure(Throwable t) {
                    // Each callback returns early once the activity is gone, so no view or toast
                    // is touched after it finishes. In that case the overlay stays as it was.
                    if (!AppUtils.isActivityAlive(activity)) {
                        return;
                    }

                    progressMainLayout.setVisibility(View.GONE);
                    AppUtils.showToast(activity.getString(R.string.something_wrong),activity);
                }

                @Override
                public void onError(Response response, Call call) {
                    if (!AppUtils.isActivityAlive(activity)) {
                        return;
                    }

                    progressMainLayout.setVisibility(View.GONE);
                    AppUtils.showToast(activity.getString(R.string.something_wrong),activity);
                }

                @Override
                public void onSuccess(Response<CartIdModel> response) {
                    if (!AppUtils.isActivityAlive(activity)) {
                        return;
                    }

                    progressMainLayout.setVisibility(View.GONE);
                    CartIdModel cartIdModel = response.body();
                    // The new cart id travels as the event text, and OnCartCreated reads it back
                    // from event.text.
                    MessageEvent messageEvent = new MessageEvent(cartIdModel.cart_id);
                    bus.post(messageEvent);
                }
            },activity);
        } else {
            // A refresh retries createCart.
            AppUtils.showNoInternetDialog(activity, new RefreshListener() {
                @Override
                public void onRefresh() {
                    createCart();
                }
            });
        }
    }

    private void addToCart(final String senderName, final String email, final String itemName, final Boolean isPhysical,
                           final Boolean isDigital, final Integer amount, final String sku, final int itemId,
                           final String phone, final String giftMessage, final String cartId) {
        final String cartid = UserPreferences.Companion.getInstance().getCartId();
        if (NetworkUtils.isNetworkAvailable(activity)) {
            progressMainLayout.setVisibility(View.VISIBLE);
            // Uses the raw callback type: onSuccess ignores the body and treats any successful
            // response as the card being in the cart.
            ApiRequests.addGiftCard(new ApiRequests.ResponseCallback() {
                @Override
                public void onFailure(Throwable t) {
                    if (!AppUtils.isActivityAlive(activity)) {
                        return;
                    }

                    progressMainLayout.setVisibility(View.GONE);
                    AppUtils.showToast(activity.getString(R.string.something_went_wrong),activity);
                }

                @Override
                public void onError(Response response, Call call) {
                    if (!AppUtils.isActivityAlive(activity)) {
                        return;
                    }

                    progressMainLayout.setVisibility(View.GONE);
                    // Server errors pass their error body to showErrorBody. Transport failures
                    // instead get a fixed toast.
                    AppUtils.showErrorBody(activity, response.errorBody());
                }

                @Override
                public void onSuccess(Response response) {
                    if (!AppUtils.isActivityAlive(activity)) {
                        return;
                    }

                    progressMainLayout.setVisibility(View.GONE);
                    // The analytics event is sent before the cart screen opens, and the toast is
                    // shown after the transition starts.
                    trackBuyNow(true);
                    Intent intent = new Intent(activity, ShoppingCartActivity.class);
                    activity.startActivity(intent);
                    activity.overridePendingTransition(R.anim.open_cart,R.anim.close_main);
                    AppUtils.showToast(activity.getString(R.string.product_added),activity);
                }
            }, cartid, sku, amount, email, senderName, itemName, isPhysical, isDigital, phone, giftMessage, itemId
            );

        } else {
            AppUtils.showNoInternetDialog(activity, new RefreshListener() {
                @Override
                public void onRefresh() {
                    // The retry passes the same values plus the id read on the first attempt. The
                    // new call re-reads the id from UserPreferences anyway.
                    addToCart(senderName, email, itemName, isPhysical, isDigital, amount, sku, itemId,
                            phone, giftMessage,cartid);
                }
            });
        }
    }

    public void setCardType() {
        typeView.setText(voucherType);
        // Only an exact, case-sensitive "Physical" marks a physical card. Any other value, such as
        // "physical", is treated as digital. voucherType must not be null here.
        if(voucherType.equals("Physical"))
        {
            isPhysical = true;
            isDigital = false;
        }
        else
        {
            isDigital = true;
            isPhysical = false;
        }
    }

    /**
     * Applies three fonts: the label font to the sender, message, recipient and send-as views, the
     * bold font to the payment text and the Buy Now button, and the regular font to the rest.
     */
    public void styleTextViews() {
        AppUtils.applyRegularFont(emailView);
        AppUtils.applyRegularFont(messageView);
        AppUtils.applyRegularFont(typeView);
        AppUtils.applyRegularFont(nameView);
        AppUtils.applyRegularFont(mobileView);
        AppUtils.applyLabelFont(senderView);
        AppUtils.applyLabelFont(messageTextView);
        AppUtils.applyLabelFont(recipientView);
        AppUtils.applyLabelFont(sendVoucherAsView);
        AppUtils.applyRegularFont(summaryView);
        AppUtils.applyBoldFont(paymentTextView);
        AppUtils.applyRegularFont(cardTextView);
        AppUtils.applyRegularFont(amountTextView);
        AppUtils.applyRegularFont(detailsTextView);
        AppUtils.applyBoldFont(buyNowButton);
        AppUtils.applyRegularFont(validLabel1View);
        AppUtils.applyRegularFont(validLabel2View);
        AppUtils.applyRegularFont(validDateView);
        AppUtils.applyRegularFont(amountView);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration is paired with onPause, so a cart event posted while this fragment is
        // paused does not reach it.
        bus.register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        bus.unregister(this);
    }
    @Override
    protected HashMap<String, String> getAnalyticsParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("CurrentPage", "GiftSummarypage");
        // The currency key is resolved from resources and mapped to null, which HashMap accepts.
        params.put(activity.getResources().getString(R.string.segment_sitewide_currency_string), null);
        return params;
    }

    private void trackBuyNow(final boolean addedToCart) {
        EventWithPrefix gcBuyNowEvent =
                new EventWithPrefix(AnalyticsEvent.LDP_GC_BuyNow, analyticsParams);
        AppAnalytics.trackEventWithPrefix(activity, gcBuyNowEvent, null);
    }
}
