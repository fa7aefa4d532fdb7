/*
 * Shows one gift card image sized to the screen width, a two-column grid of suggested amounts and
 * a free-entry amount field, then checks the amount before opening the confirm page. onViewCreated
 * runs its setup steps in a fixed order: readArguments fills the model values, bindViews finds the
 * views, and setupAmountInput later uses both to size the image and build the suggestion adapter.
 * Picking a suggestion goes through onItemSelected into the field, and a text watcher keeps the
 * suggestion state and the confirm label in step with the field. Tapping the confirm label runs
 * validateAmount, which on success logs an analytics event and replaces this fragment with
 * GiftCardDetailFragment, passing on the model, both positions, the chosen suggestion index and
 * the entered text.
 */
package com.symelix.android.Fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.R;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.adapter.GiftCardAdapter.AmountAdapter;
import com.symelix.android.analytics.AnalyticsEvent;
import com.symelix.android.analytics.AnalyticsPage;
import com.symelix.android.analytics.AnalyticsTracker;
import com.symelix.android.analytics.TrackingEvent;
import com.symelix.android.models.GiftCardModel.GiftCardAPIModel;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;

public class GiftCardDetailFragment2 extends BaseFragment implements AmountAdapter.AmountSelectionListener {

    /**
     * Parcelable model from the fragment arguments, the source of the image URL, card size,
     * denominations and amount limits.
     */
    private GiftCardAPIModel giftCardModel;
    int clickedPosition;
    int spinnerPosition;
    ImageView cardImage;
    int cardHeight;
    int cardWidth;
    String imageUrl;
    int screenHeight;
    int screenWidth;
    int imageHeight;
    RecyclerView suggestionList;
    FragmentActivity activity;
    EditText amountField;
    TextView confirmText;
    ArrayList<String> denominations;
    String minAmountFormatted;
    String minAmount;
    String maxAmount;
    String editedAmount;
    String currencySymbol;
    AmountAdapter.AmountSelectionListener amountListener;
    AmountAdapter suggestionAdapter;
    /**
     * Index into denominations of the chosen suggestion, or -1 when none is chosen; it is
     * forwarded as "amountClicked" to the next page.
     */
    int selectedSuggestion = -1;
    /**
     * True while the field text came from onItemSelected; onTextChanged resets it to false as soon
     * as the text stops matching that denomination.
     */
    boolean suggestionSelected = false;
    View amountHighlight;
    CardView shadowCard;
    TextView orText;
    TextView paymentText;
    TextView amountContent;
    TextView cardText;
    TextView detailsText;
    /**
     * Created when the fragment object is built, so it posts to the looper of the constructing
     * thread.
     */
    final Handler handler = new Handler();
    NestedScrollView scrollView;
    /**
     * Set to 1 when validateAmount turns the text red; beforeTextChanged uses it to restore the
     * normal colour on the next edit.
     */
    int amountError = 0;
    HashMap<String, Object> analyticsData = new HashMap<>();
    String amountValue;
    /**
     * Becomes 1 once the delayed scroll from the first touch on the amount field has run.
     */
    int scrolled = 0;
    int flag = 0;
    SharedPreferences prefs;

    /**
     * spinnerPosition picks the gift_cards group and clickedPosition the item inside it, giving
     * the image URL. The remaining values come straight from the model. With no arguments or a
     * null model every field keeps its default of null or 0.
     */
    public void readArguments() {
        Bundle gcArgs = getArguments();
        if (gcArgs != null) {
            giftCardModel = gcArgs.getParcelable("GiftCardAPIModel");
            clickedPosition = gcArgs.getInt("clickedPosition");
            spinnerPosition = gcArgs.getInt("spinnerPosition");
            if (giftCardModel != null) {
                imageUrl = giftCardModel.gift_cards.get(spinnerPosition).items.get(clickedPosition).base_img;
                cardHeight = giftCardModel.card_height;
                cardWidth = giftCardModel.card_width;
                denominations = giftCardModel.denomination_seed_formatted;
                minAmountFormatted = giftCardModel.minimum_amount_formatted;
                minAmount = giftCardModel.minimum_amount;
                maxAmount = giftCardModel.maximum_amount;
                currencySymbol = giftCardModel.currency_symbol;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Caches the host activity and the private "SymelixPrefs" preferences before BaseFragment
        // creates the view.
        activity = getActivity();
        prefs = activity.getSharedPreferences("SymelixPrefs", Context.MODE_PRIVATE);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = getActivity();
        // readArguments has to run before setupAmountInput, because layoutCardImage and the
        // adapter read the card size, image URL and denominations that it sets.
        readArguments();
        bindViews(view);
        setupOptionsMenu();
        setupSuggestionList(view);
        applyTextStyles();
        setupAmountInput();
    }

    /**
     * Looks up the child views and sets up scrolling and cursor handling for the amount field.
     *
     * @param view Inflated View
     */
    public void bindViews(@NonNull View view) {
        // Resetting here lets the first touch on a freshly bound view scroll again.
        scrolled = 0;
        cardImage = view.findViewById(R.id.ic_largegiftcard);
        amountField = view.findViewById(R.id.amounttext);
        suggestionList = view.findViewById(R.id.amountsuggestion);
        confirmText = view.findViewById(R.id.confirmamounttv);
        amountHighlight = view.findViewById(R.id.amountshapehighlight);
        shadowCard = view.findViewById(R.id.shadow);
        orText = view.findViewById(R.id.ortextview);
        paymentText = view.findViewById(R.id.paymenttext);
        amountContent = view.findViewById(R.id.amounttextcontent);
        cardText = view.findViewById(R.id.cardtext);
        detailsText = view.findViewById(R.id.detailstext);
        scrollView = view.findViewById(R.id.amount_scroll_view);


        // Returning false leaves the EditText to handle the touch as usual (focus, cursor,
        // keyboard); the listener only adds the delayed scroll.
        amountField.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // scrolled is set only inside the runnable, so every touch within the 500 ms
                // before it runs posts another scroll.
                if (scrolled != 1) {
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            // Brings the confirm label's top edge to the top of the scroll view,
                            // then calls the click handler so the cursor is fixed up as well.
                            scrollView.scrollTo(0, confirmText.getTop());
                            scrolled = 1;
                            amountField.callOnClick();
                        }
                    }, 500);
                }

                return false;
            }
        });

        amountField.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // When the field holds the rupee prefix and the cursor sits at position 0, before
                // the sign, it is moved to the end so typing goes after the number.
                if (amountField.getText().toString().contains("₹") && amountField.getSelectionEnd() == 0)

                    amountField.setSelection(amountField.getText().length());
            }
        });

    }

    /**
     * Attaches the text watcher first and only then sizes the image, sets the hint, creates the
     * adapter with the current selectedSuggestion and wires the confirm tap.
     */
    public void setupAmountInput() {

        amountField.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                // beforeTextChanged also fires for programmatic setText, so picking a suggestion
                // after a failed check clears the red colour too.
                if (amountError == 1) {

                    amountField.setTextColor(Color.parseColor("#FF434343"));
                    amountError = 0;
                }
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text that no longer matches the picked suggestion clears the selection
                if (!suggestionSelected || s == null || selectedSuggestion < 0 || !s.toString().equalsIgnoreCase(denominations.get(selectedSuggestion))) {
                    suggestionSelected = false;
                    selectedSuggestion = -1;
                    if (suggestionAdapter != null) {
                        suggestionAdapter.clearSelection();
                    }
                    // 40% opacity marks the grid as inactive; onItemSelected sets it back to fully
                    // opaque.
                    suggestionList.setAlpha((float) 0.4);
                }

                // Prefix the first typed digit with the rupee sign
                if (s != null && before == 0 && s.length() > 0 && Character.isDigit(s.charAt(0)) && !amountField.getText().toString().contains("₹") && amountField.getSelectionEnd() <= 1) {

                    // Worked case: typing "5" into the empty field gives before 0 and no sign, so
                    // the text becomes "₹ 5". That setText calls the watcher again with before 1
                    // and a sign present, so the nested pass skips this branch and sets the label
                    // to "CONFIRM  ₹ 5". The outer pass then returns, so it never writes the label
                    // for the bare "5".
                    amountField.setText("₹ " + s);
                    amountField.setSelection(amountField.getText().length());
                    return;
                }

                // The label shows the raw field text, sign and spaces included, for example
                // "CONFIRM  ₹ 500".
                confirmText.setText("CONFIRM" + "  " + s);
            }

            public void afterTextChanged(Editable s) {
            }
        });

        // The fragment is the selection listener, so grid taps come back to onItemSelected.
        amountListener = this;
        layoutCardImage();
        // The hint shows the formatted minimum amount, which the model supplies.
        amountField.setHint(minAmountFormatted);
        suggestionAdapter = new AmountAdapter(activity, denominations, amountListener, selectedSuggestion);
        suggestionList.setAdapter(suggestionAdapter);
        confirmText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the keyboard on the amount field before the checks run.
                AppUtils.hideKeyboardFromView(amountField, activity);
                validateAmount();
            }
        });
    }

    /**
     * The width is the screen width minus 20 dp, and the height keeps the card's aspect ratio.
     * Example: a 1080 px screen at density 3 gives 1080 - 60 = 1020. A 300 x 190 card then gives
     * 1020 * 190 / 300 = 646 after integer division. Multiplying before dividing keeps the
     * truncation to a single step.
     */
    public void layoutCardImage() {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        screenWidth = screenWidth - AppUtils.dpToPx(activity, 20.0F);
        imageHeight = (screenWidth * cardHeight) / cardWidth;
        // New layout params replace any from the layout file with these exact pixel sizes.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(screenWidth, imageHeight);
        cardImage.setLayoutParams(params);
        AppUtils.loadImage(cardImage, imageUrl, true);
    }

    @Override
    public void onItemSelected(int position) {

        // The selection fields are set before setText so that the watcher's equalsIgnoreCase check
        // matches this denomination and keeps the highlight.
        selectedSuggestion = position;
        suggestionSelected = true;
        suggestionList.setAlpha((float) 1);
        amountField.setText(denominations.get(selectedSuggestion));
        amountField.setTextColor(Color.parseColor("#FF434343"));
        // The cursor moves to the end only when the denomination text contains the rupee sign.
        if (amountField.getText().toString().contains("₹")) {
            amountField.setSelection(amountField.getText().length());
        }
    }

    public void setupSuggestionList(View view) {
        // The grid has two columns; setHasFixedSize tells RecyclerView that adapter changes do not
        // change the list's own size.
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 2);
        suggestionList.setHasFixedSize(true);
        suggestionList.setLayoutManager(layoutManager);
    }

    public void setupOptionsMenu() {
        // Declares an options menu and asks the activity to rebuild it, which leads to
        // onPrepareOptionsMenu.
        setHasOptionsMenu(true);
        activity.invalidateOptionsMenu();
    }

    public void applyTextStyles() {
        AppUtils.setLightTypeface(orText);
        AppUtils.setEditTextTypeface(amountField);
        AppUtils.setMediumTypeface(amountContent);
        AppUtils.setDefaultTypeface(cardText);
        AppUtils.setDefaultTypeface(detailsText);
        AppUtils.setDefaultTypeface(paymentText);
        AppUtils.setMediumTypeface(confirmText);
    }

    /**
     * The checks run in order. An empty field gives "Enter an Amount!". Text without the currency
     * symbol is rejected and cleared. Otherwise the symbol and all spaces are removed and the
     * number is compared with the limits and with 100. Example with a minimum of 500 and a maximum
     * of 10000: "₹ 450" is below the minimum, "₹ 1250" leaves 50 after dividing by 100, and "₹
     * 1500" passes.
     */
    public void validateAmount() {
        if (amountField.getText() != null) {
            editedAmount = amountField.getText().toString();
        }
        if (editedAmount != null && editedAmount.isEmpty()) {
            AppUtils.showShortToast("Enter an Amount!", activity);
        } else if (editedAmount == null || !editedAmount.contains(currencySymbol)) {
            AppUtils.showShortToast("Enter a valid Amount!", activity);
            amountField.setText("");
        } else {

            // replace removes every occurrence of the symbol, not just the leading one.
            amountValue = editedAmount.replace(currencySymbol, "");

            if (amountValue == null || amountValue.isEmpty()) {
                AppUtils.showShortToast("Enter a valid Amount!", activity);
                amountField.setText("");
            } else {
                if (amountValue.contains(" ")) {
                    amountValue = amountValue.replace(" ", "");
                }
                if (amountValue.isEmpty()) {
                    AppUtils.showShortToast("Enter a valid Amount!", activity);
                    amountField.setText("");
                } else {
                    // BigInteger compares digit strings of any length without overflow; the limits
                    // are parsed from the model's strings on every confirm.
                    BigInteger amount = new BigInteger(amountValue);
                    BigInteger maximum = new BigInteger(maxAmount);
                    BigInteger minimum = new BigInteger(minAmount);
                    BigInteger multiplier = new BigInteger("100");

                    int formatMax = amount.compareTo(maximum);
                    int formatMin = amount.compareTo(minimum);
                    BigInteger remainder = amount.remainder(multiplier);

                    // BigInteger.compareTo returns -1, 0 or 1, so these equality tests cover
                    // below-minimum and above-maximum. Both limit errors turn the text red, shake
                    // it and set amountError so the next edit restores the colour.
                    if (formatMin == -1) {
                        AppUtils.showShortToast("The minimum allowed amount is " + currencySymbol + " " + minimum, activity);
                        amountField.setContentDescription("red");
                        amountField.setTextColor(Color.RED);
                        YoYo.with(Techniques.Shake).playOn(amountField);
                        amountError = 1;
                    } else if (formatMax == 1) {
                        AppUtils.showShortToast("The maximum allowed amount is " + currencySymbol + " " + maximum, activity);
                        amountField.setContentDescription("red");
                        amountField.setTextColor(Color.RED);
                        YoYo.with(Techniques.Shake).playOn(amountField);
                        amountError = 1;
                    } else if (!remainder.equals(BigInteger.ZERO)) {
                        AppUtils.showShortToast("The Amount Entered should be in multiples of 100!", activity);
                    } else {
                        // The analytics event is recorded before the fragment is replaced.
                        trackAmountConfirm(true);
                        openConfirmPage();
                    }
                }
            }
        }
    }

    /**
     * editedAmount still carries the currency symbol and spaces, and amountClicked is -1 when the
     * amount was typed rather than picked.
     */
    public void openConfirmPage() {
        Fragment fragment = new GiftCardDetailFragment();
        Bundle args = new Bundle();
        args.putParcelable("GiftCardAPIModel", giftCardModel);
        args.putInt("spinnerPosition", spinnerPosition);
        args.putInt("clickedPosition", clickedPosition);
        args.putInt("amountClicked", selectedSuggestion);
        args.putString("editedAmount", editedAmount);
        fragment.setArguments(args);
        AppUtils.replaceFragmentWithTransition(activity, R.id.container, fragment, 0, 0, 0, 0, null);
    }

    /**
     * Parses the stripped digits to an int and stores it under "LDP_GC_Amount" in analyticsData;
     * the map is a field, so entries persist between confirms.
     */
    private void trackAmountConfirm(boolean showToast) {
        int amount = Integer.parseInt(String.valueOf(amountValue));
        analyticsData.put("LDP_GC_Amount", amount);
        AnalyticsTracker.trackEventWithPrefix(activity, new TrackingEvent(AnalyticsEvent.LDP_GC_ConfirmAmount, analyticsData), null);
    }

    /**
     * These overrides give fixed answers: no login needed, title and back button shown, no cart or
     * search icon, and no header image, title, subtitle or icon.
     */
    protected boolean isLoginRequired() {
        return false;
    }

    protected boolean showTitle() {
        return true;
    }

    protected String getSubtitle() {
        return null;
    }

    protected boolean showBackButton() {
        return true;
    }

    protected boolean showCartIcon() {
        return false;
    }

    protected boolean showSearchIcon() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.giftcard_cardviewlarge;
    }

    protected int getMenuRes() {
        return R.menu.cart_menu;
    }

    @Override
    protected AnalyticsPage getAnalyticsScreen() {
        return AnalyticsPage.GIFT_CARD_DETAILS_PAGE;
    }

    protected String getHeaderImageUrl() {
        return null;
    }

    protected int getHeaderTitleRes() {
        return 0;
    }

    protected int getHeaderSubtitleRes() {
        return 0;
    }

    protected int getHeaderIconRes() {
        return 0;
    }

    protected String getFragmentName() {
        return "GiftCardDetailedPageFragment";
    }

    @Override
    protected HashMap<String, String> getAnalyticsParams() {

        HashMap<String, String> myProperties = new HashMap<>();
        myProperties.put("CurrentPage", "GiftCardDetailPage");
        // The currency key, read from a string resource, is mapped to null, which HashMap accepts.
        myProperties.put(activity.getResources().getString(R.string.segment_sitewide_currency_string), null);

        return (myProperties);
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        super.onPrepareOptionsMenu(menu);

    }
}
