/*
 * Collects the delivery details for one gift card chosen on an earlier screen: recipient email and
 * its confirmation, a message, sender name and mobile, and a voucher mode when the card offers
 * more than one. onViewCreated reads the arguments, binds the views and wires the listeners.
 * onResume then restores typed values from preferences, and onPause saves them back. On submit,
 * the validators share errorCount and a set of flag fields, and submitForm uses them to pick one
 * toast. When nothing fails, it sends analytics events and opens GiftCardSummaryFragment with the
 * collected values.
 */
package com.symelix.android.Fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.fragment.app.FragmentActivity;

import com.symelix.android.R;
import com.symelix.android.analytics.AnalyticsEvent;
import com.symelix.android.analytics.AnalyticsPage;
import com.symelix.android.analytics.AnalyticsTracker;
import com.symelix.android.analytics.TrackingEvent;
import com.symelix.android.mvvm.util.helpers.UserPreferences;
import com.symelix.android.models.GiftCardModel.GiftCardAPIModel;
import com.symelix.android.Utils.AppConstants;
import com.symelix.android.Utils.AppUtils;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import java.util.ArrayList;
import java.util.HashMap;

public class GiftCardDetailFragment extends BaseFragment{

	TextView submitButton;
	ImageView smallCardImage;
	TextView giftCardNameText;
	TextView giftCardAmountText;
	TextView detailsText;
	TextView enterDeliveryDetailsText;
	TextView sendVoucherAsText;
	LinearLayout bothTypeLayout;
	EditText emailEditText;
	EditText confirmEmailEditText;
	EditText messageEditText;
	EditText nameEditText;
	EditText mobileEditText;
	RadioGroup radioGroup;
	AppCompatRadioButton radioButton1;
	AppCompatRadioButton radioButton2;
	TextView paymentText;
	TextView amountText;
	TextView cardText;
	TextView senderDetailsText;
	TextView recipientDetailsText;
	FragmentActivity activity;
	int screenWidth;
	int screenHeight;
	int cardWidth;
	int cardHeight;
	/**
	 * Together with spinnerPosition, selects the card as
	 * gift_cards.get(spinnerPosition).items.get(clickedPosition) in the model.
	 */
	int clickedPosition;
	int spinnerPosition;
	int amountClicked;
	private GiftCardAPIModel giftCardModel;
	String currencySymbol;
	String giftCardName;
	/**
	 * Stays empty until a radio button is clicked; validateVoucherType only treats empty as an
	 * error while the two-mode layout is visible.
	 */
	String selectedVoucherType = "";
	String cardImageUrl;
	String editedAmount;
	String recipientEmail;
	String recipientConfirmEmail;
	String nameValue;
	ArrayList<String> voucherModes;
	String message;
	String senderName;
	String senderMobile;
	/**
	 * These maps are reused on every submit, and put overwrites the same keys, so each event
	 * carries the latest values.
	 */
	HashMap<String, Object> recipientDetails = new HashMap<>();
	HashMap<String, Object> senderDetails = new HashMap<>();
	HashMap<String, Object> submitDetails = new HashMap<>();
	GiftCardSummaryFragment confirmFragment;

	/**
	 * Validators set these flags and submitForm reads them to choose a message. voucherValid
	 * starts true so cards with a single mode pass.
	 */
	Boolean emailValid = false;
	Boolean mobileValid = false;
	Boolean emailMatches = false;
	Boolean nameValid = false;
	Boolean voucherValid = true;
	/**
	 * Each failing check adds one. submitForm resets it to 0 after showing a toast, so each submit
	 * counts afresh.
	 */
	int errorCount = 0;
	SharedPreferences prefs13;
	int retryCount = 0;

	@Override
	public View onCreateView (LayoutInflater inflater, ViewGroup container,
                              Bundle savedInstanceState) {
		// Captured here because every later setup step and preference call uses activity, and
		// onCreateView runs before onViewCreated and onResume.
		activity = getActivity();
		prefs13 = activity.getSharedPreferences("SymelixPrefs", Context.MODE_PRIVATE);
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Persists the typed values so that restoreFormFields, called from onResume after the
		// views are bound, can put them back.
		saveFormFields();
	}

	@Override
	public void onResume() {
		super.onResume();
		restoreFormFields();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Order matters: readArguments fills cardImageUrl, voucherModes and the card sizes used by
		// the title and listener setup, and bindViews must run before anything touches a view.
		readArguments();
		bindViews(view);
		setupOptionsMenu();
		setupTitleAndAmount();
		applyFonts();
		setupListeners();
	}

	protected HashMap<String, String> getAnalyticsProperties() {
		HashMap<String, String> analyticsScreenProperties = new HashMap<>();
		analyticsScreenProperties.put("CurrentPage", "GiftCardDetailPageEntry");
		analyticsScreenProperties.put(activity.getResources().getString(R.string.segment_sitewide_currency_string), null);
		return analyticsScreenProperties;
	}

	protected int getTitleResId() {
		return 0;
	}

	protected int getSubtitleResId() {
		return 0;
	}

	protected int getActionBarResId() {
		return 0;
	}

	protected String getSecondaryTitle() {
		return null;
	}

	protected String getFragmentName() {
		return "GiftCardDetailedPageEntryFragment";
	}

	protected boolean shouldShowBackButton() {
		return true;
	}

	protected boolean isCartEnabled() {
		return false;
	}

	protected boolean isSearchEnabled() {
		return false;
	}

	protected boolean isTrackingEnabled() {
		return true;
	}

	protected boolean shouldShowCart() {
		return false;
	}

	protected String getHeaderTitle() {
		return null;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_detailed_pageentry;
	}

	@Override
	protected int getMenuResId() {
		return R.menu.cart_menu;
	}

	@Override
	protected AnalyticsPage getAnalyticsScreen() {
		return AnalyticsPage.GIFT_CARD_DETAILS_ENTRY_PAGE;
	}

	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		super.onPrepareOptionsMenu(menu);
	}

	/**
	 * Must run after submitForm's validators, because recipientEmail, recipientConfirmEmail and
	 * message are only filled in there. Sends recipient, sender and submit events in that order.
	 */
	private void trackGiftCardEvents(boolean isGAnalyticsEnabled){
		recipientDetails.put("LDP_GC_Recipient_Email", recipientEmail);
		recipientDetails.put("LDP_GC_Recipient_ConfirmEmail", recipientConfirmEmail);
		recipientDetails.put("LDP_GC_Recipient_Message", message);

		senderDetails.put("LDP_GC_Sender_Name", nameEditText.getText().toString());
		senderDetails.put("LDP_GC_Sender_Mobile", mobileEditText.getText().toString());
		// Passes the sender mobile to the tracker even when the field is empty.
		AnalyticsTracker.setMobile(activity, mobileEditText.getText().toString());

		AnalyticsTracker.trackEventWithPrefix(activity, new TrackingEvent(AnalyticsEvent.LDP_GC_RecipientDetails, recipientDetails), null);
		AnalyticsTracker.trackEventWithPrefix(activity, new TrackingEvent(AnalyticsEvent.LDP_GC_SenderDetails, senderDetails), null);
		AnalyticsTracker.trackEventWithPrefix(activity, new TrackingEvent(AnalyticsEvent.LDP_GC_Submit, submitDetails), null);
	}

	public void validateConfirmEmail() {
		recipientConfirmEmail = confirmEmailEditText.getText().toString();
		if (recipientConfirmEmail.isEmpty()) {
			confirmEmailEditText.setText("");
			confirmEmailEditText.setContentDescription("red");
			confirmEmailEditText.setHintTextColor(Color.RED);
			YoYo.with(Techniques.Shake).playOn(confirmEmailEditText);
		}
		// Reads the field again, so a field just cleared above compares as "".
		if (confirmEmailEditText.getText().toString().equals(recipientEmail)) {
			emailMatches = true;
		} else {
			emailMatches = false;
			confirmEmailEditText.setText("");
			confirmEmailEditText.setContentDescription("red");
			confirmEmailEditText.setHintTextColor(Color.RED);
			YoYo.with(Techniques.Shake).playOn(confirmEmailEditText);
			errorCount++;
		}
	}

	/**
	 * AppUtils.isValidEmail decides validity. On failure the text is cleared so the red hint
	 * shows, and one error is counted.
	 */
	public void validateEmail() {
		recipientEmail = emailEditText.getText().toString();
		emailValid = AppUtils.isValidEmail(recipientEmail);
		if (!emailValid) {
			emailEditText.setHint(R.string.email);
			emailEditText.setText("");
			emailEditText.setContentDescription("red");
			emailEditText.setHintTextColor(Color.RED);
			YoYo.with(Techniques.Shake).playOn(emailEditText);
			errorCount++;
		}
	}

	/**
	 * Also sizes and loads the card image, sets up the voucher buttons and sets the field hints,
	 * so it must run after readArguments and bindViews.
	 */
	public void setupListeners() {
		setupCardImage();
		setupVoucherRadioButtons();
		messageEditText.setCompoundDrawablePadding(10);
		setHints();

		// Limits the message to four lines by restoring the previous text
		messageEditText.addTextChangedListener(new TextWatcher() {
			// Text as it was before each edit, kept so an edit that overflows can be undone.
			String previousText;

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				previousText = s.toString();
			}

			@Override
			public void afterTextChanged(Editable s) {
				// getLineCount counts the lines as laid out on screen, so long wrapped lines count
				// too, not only newlines.
				if(messageEditText.getLineCount() > 4){
					messageEditText.setText(previousText);
					// Moves the cursor to the name field after rejecting the edit.
					nameEditText.requestFocus();
				}
			}
		});

		submitButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				AppUtils.hideKeyboard(activity);
				submitForm();
			}
		});
	}

	/**
	 * The casts assume the layout's views have these types; a mismatch throws ClassCastException
	 * here. The screen size is read once from the display metrics.
	 */
	public void bindViews(View view) {
		submitButton = (TextView) view.findViewById(R.id.submitdetails);
		smallCardImage = (ImageView) view.findViewById(R.id.smallcard);
		giftCardNameText = (TextView) view.findViewById(R.id.giftcard_name);
		giftCardAmountText = (TextView) view.findViewById(R.id.giftcard_amount);
		detailsText = (TextView) view.findViewById(R.id.detailstext);
		enterDeliveryDetailsText = (TextView) view.findViewById(R.id.enterdeliverydetails);
		sendVoucherAsText = (TextView) view.findViewById(R.id.sendvoucheras);
		bothTypeLayout = (LinearLayout) view.findViewById(R.id.bothtypelayout);
		DisplayMetrics displayMetrics = activity.getResources()
				.getDisplayMetrics();
		emailEditText = (EditText) view.findViewById(R.id.email);
		confirmEmailEditText = (EditText) view.findViewById(R.id.confirm_email_id);
		messageEditText = (EditText) view.findViewById(R.id.message_id);
		nameEditText = (EditText) view.findViewById(R.id.name);
		mobileEditText = (EditText) view.findViewById(R.id.mobile_no);
		radioGroup = (RadioGroup) view.findViewById(R.id.radiogroup);
		radioButton1 = (AppCompatRadioButton) view.findViewById(R.id.radioButton1);
		radioButton2 = (AppCompatRadioButton) view.findViewById(R.id.radioButton2);
		paymentText = (TextView) view.findViewById(R.id.paymenttext);
		amountText = (TextView) view.findViewById(R.id.amounttext);
		cardText = (TextView) view.findViewById(R.id.cardtext);
		senderDetailsText = (TextView) view.findViewById(R.id.senderdetails);
		recipientDetailsText = (TextView) view.findViewById(R.id.recipientdetails);

		screenWidth = displayMetrics.widthPixels;
		screenHeight = displayMetrics.heightPixels;
	}

	/**
	 * invalidateOptionsMenu makes the activity rebuild its menu so this fragment's menu is
	 * included.
	 */
	public void setupOptionsMenu() {
		setHasOptionsMenu(true);
		activity.invalidateOptionsMenu();
	}

	/**
	 * Keys match those written in saveFormFields and default to "" when nothing is stored. Name
	 * and mobile go through prefillSenderDetails, which adds fallbacks.
	 */
	public void restoreFormFields() {
		emailEditText.setText(AppUtils.getStoredPref(activity, "giftEmail", ""));
		confirmEmailEditText.setText(AppUtils.getStoredPref(activity, "giftConfirmEmail", ""));
		messageEditText.setText(AppUtils.getStoredPref(activity, "giftMessage", ""));

		prefillSenderDetails();
	}

	/**
	 * Only an empty string fails, so a name of spaces passes.
	 */
	public void validateName() {
		nameValue = nameEditText.getText().toString();
		if (nameValue.isEmpty()) {
			nameEditText.setText("");
			nameEditText.setContentDescription("red");
			nameEditText.setHintTextColor(Color.RED);
			YoYo.with(Techniques.Shake).playOn(nameEditText);
			errorCount++;
			nameValid = false;
		}
	}

	/**
	 * The mobile number is optional: an empty field counts as valid, and any other text is judged
	 * by AppUtils.isPhoneNumber. Unlike the other fields, a failure is counted but the field is
	 * not marked red.
	 */
	public void validateMobile() {
		if (mobileEditText.getText().toString().length() > 0) {

			mobileValid = AppUtils.isPhoneNumber(mobileEditText.getText().toString());
		} else {
			mobileValid = true;
		}
		if (!mobileValid) {
			errorCount++;
		}
	}

	/**
	 * Applies only when more than one voucher mode is offered; clicking a radio button sets
	 * voucherValid back to true.
	 */
	public void validateVoucherType() {
		int bothtypelayout = bothTypeLayout.getVisibility();
		if (selectedVoucherType.isEmpty() && bothtypelayout == View.VISIBLE) {
			voucherValid = false;
			errorCount++;
		}
	}

	/**
	 * Requires arguments holding a GiftCardAPIModel. Missing int keys read as 0 through
	 * Bundle.getInt, and a missing editedAmount is null, which setupTitleAndAmount checks.
	 */
	public void readArguments() {
		Bundle args = getArguments();
		giftCardModel = args.getParcelable("GiftCardAPIModel");
		clickedPosition = args.getInt("clickedPosition");
		spinnerPosition = args.getInt("spinnerPosition");
		// An out-of-range spinnerPosition or clickedPosition throws IndexOutOfBoundsException from
		// the list get.
		cardImageUrl = giftCardModel.gift_cards.get(spinnerPosition).items
				.get(clickedPosition).base_img;
		amountClicked = args.getInt("amountClicked");
		editedAmount = args.getString("editedAmount");
		voucherModes = giftCardModel.gift_cards.get(spinnerPosition).items
				.get(clickedPosition).mode;
		cardHeight = giftCardModel.card_height;
		cardWidth = giftCardModel.card_width;
		giftCardName = giftCardModel.gift_cards.get(spinnerPosition).items
				.get(clickedPosition).name;
		currencySymbol = giftCardModel.currency_symbol;

	}

	/**
	 * Runs on every pause, including when moving on to the summary screen, so the values are
	 * restored when coming back.
	 */
	public void saveFormFields() {
		AppUtils.saveStringPref(activity, "giftEmail", emailEditText.getText().toString());
		AppUtils.saveStringPref(activity, "giftConfirmEmail", confirmEmailEditText.getText().toString());
		AppUtils.saveStringPref(activity, "giftName", nameEditText.getText().toString());
		AppUtils.saveStringPref(activity, "giftMessage", messageEditText.getText().toString());
		AppUtils.saveStringPref(activity, "giftMobile", mobileEditText.getText().toString());
	}

	/**
	 * confirmFragment must already exist, and submitForm creates it just before this call. Empty
	 * message and phone are sent as "NA". Amount is taken from the displayed text.
	 */
	public void prepareNextFragmentArgs() {
		Bundle args = new Bundle();
		args.putInt("clickedPosition", clickedPosition);
		args.putInt("spinnerPosition", spinnerPosition);
		args.putParcelable("GiftCardAPIModel", giftCardModel);
		args.putString("Email", emailEditText.getText().toString());
		// message is read in submitForm before this method runs.
		if (!message.isEmpty()) {
			args.putString("Message", message);
		} else {
			args.putString("Message", "NA");
		}
		args.putString("senderName", nameEditText.getText().toString());
		if (!mobileEditText.getText().toString().isEmpty()) {
			args.putString("Phone", mobileEditText.getText().toString());
		} else {
			args.putString("Phone", "NA");
		}
		args.putString("Amount", giftCardAmountText.getText().toString());
		// With two or more modes the user's pick is sent; with one mode, that single mode is sent
		// without asking.
		if (voucherModes.size() > 1) {
			args.putString("voucherType", selectedVoucherType);
		} else {
			args.putString("voucherType", voucherModes.get(0));
		}
		confirmFragment.setArguments(args);
	}

	public void setHints() {
		emailEditText.setHint(activity.getString(R.string.email));
		confirmEmailEditText.setHint(activity.getString(R.string.Confirm_email));
		nameEditText.setHint(activity.getString(R.string.name));
	}

	/**
	 * Width is half the screen minus 30dp, and height keeps the model's aspect ratio. Example: a
	 * 1080px screen at density 3 gives 540 - 90 = 450; with card_height 200 and card_width 320,
	 * height = 200*450/320 = 281 after integer division. Multiplying before dividing keeps the
	 * precision. card_width must not be 0.
	 */
	public void setupCardImage() {
		int width = activity.getResources().getDisplayMetrics().widthPixels / 2 - AppUtils.dpToPx(activity, 30.0F);
		int height = cardHeight * width / cardWidth;
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, height);
		smallCardImage.setLayoutParams(lp);
		AppUtils.loadImage(smallCardImage, cardImageUrl, true);
	}

	/**
	 * Only the first two modes become button labels. The tint list is grey when unchecked and
	 * green when checked; it is set on a button only once that button is clicked.
	 */
	public void setupVoucherRadioButtons() {
		if (voucherModes.size() > 1) {
			bothTypeLayout.setVisibility(View.VISIBLE);
			radioButton1.setText(voucherModes.get(0));
			radioButton2.setText(voucherModes.get(1));
		}
		final ColorStateList colors = new ColorStateList(
				new int[][]{
						new int[]{-android.R.attr.state_checked}, // unchecked
						new int[]{android.R.attr.state_checked} // checked
				},
				new int[]{
						getResources().getColor(R.color.deselected_gray),
						getResources().getColor(R.color.green_300ff)
				}
		);

		radioButton1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The label is the mode string set above, so the chosen type is the mode itself.
				selectedVoucherType = radioButton1.getText().toString();
				voucherValid = true;
				androidx.core.widget.CompoundButtonCompat.setButtonTintList(radioButton1, colors);
			}
		});

		radioButton2.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				selectedVoucherType = radioButton2.getText().toString();
				voucherValid = true;
				androidx.core.widget.CompoundButtonCompat.setButtonTintList(radioButton2, colors);
			}
		});
	}

	/**
	 * With no editedAmount, the amount view keeps the text it had from the layout.
	 */
	public void setupTitleAndAmount() {
		if (editedAmount != null) {
			giftCardAmountText.setText(editedAmount);
		}
		giftCardNameText.setText(giftCardName + " - Gift Card");
	}

	public void applyFonts() {
		AppUtils.setDefaultTypeface(giftCardNameText);
		AppUtils.setDefaultTypeface(giftCardAmountText);
		AppUtils.setMediumTypeface(detailsText);
		AppUtils.setDefaultTypeface(cardText);
		AppUtils.setDefaultTypeface(paymentText);
		AppUtils.setDefaultTypeface(amountText);
		AppUtils.setDefaultTypeface(enterDeliveryDetailsText);
		AppUtils.setDefaultTypeface(sendVoucherAsText);
		AppUtils.setDefaultTypeface(senderDetailsText);
		AppUtils.setDefaultTypeface(recipientDetailsText);

		AppUtils.setRadioTypeface(activity, radioButton1);
		AppUtils.setRadioTypeface(activity, radioButton2);

		AppUtils.setEditTextTypeface(emailEditText);
		AppUtils.setEditTextTypeface(confirmEmailEditText);
		AppUtils.setEditTextTypeface(messageEditText);
		AppUtils.setEditTextTypeface(mobileEditText);
		AppUtils.setEditTextTypeface(nameEditText);
		AppUtils.setMediumTypeface(submitButton);
	}

	/**
	 * Runs every validator before branching so errorCount holds all failures from this pass.
	 * Example: invalid email "abc" typed in both fields gives one error from validateEmail, while
	 * the confirm field matches recipientEmail "abc", so the email toast shows.
	 */
	public void submitForm() {
		validateName();
		validateEmail();
		validateConfirmEmail();
		validateMobile();
		message = messageEditText.getText().toString();
		validateVoucherType();
		// With more than one failure only a general toast is shown. With exactly one, the checks
		// run in this order and the first false flag picks the message.
		if (errorCount > 1) {
			AppUtils.showShortToast("Please Fill the Required details", activity);
			errorCount = 0;
		} else if (((errorCount == 1) && (!emailValid))) {
			AppUtils.showShortToast("Please enter your valid email address!", activity);
			errorCount = 0;
		} else if (((errorCount == 1) && (!emailMatches))) {
			AppUtils.showShortToast("Email does not match!", activity);
			errorCount = 0;
		} else if (((errorCount == 1) && (!mobileValid))) {
			AppUtils.showShortToast("Please enter a 10 digit mobile number", activity);
			errorCount = 0;
		} else if ((!voucherValid && (errorCount == 1))) {
			AppUtils.showShortToast(" Please Choose the proper Voucher", activity);
			errorCount = 0;
		} else if ((!nameValid && (errorCount == 1))) {
			AppUtils.showShortToast(" Please enter a Name", activity);
			errorCount = 0;
		} else if (errorCount == 0) {
			trackGiftCardEvents(true);
			confirmFragment = new GiftCardSummaryFragment();
			prepareNextFragmentArgs();
			AppUtils.replaceFragmentWithTransition(activity, R.id.container, confirmFragment, 0, 0, 0, 0, null);
		}
	}

	/**
	 * Name comes from the saved value or, if that is blank, the user's first name from
	 * UserPreferences. For the mobile, the first non-blank value wins, in this order: saved
	 * giftMobile, shipping number, billing number, then the three other stored keys.
	 */
	public void prefillSenderDetails() {
		String savedName = AppUtils.getStoredPref(activity, "giftName", "");
		if (AppUtils.isNotBlank(savedName)) {
			senderName = savedName;
		} else {
			senderName = UserPreferences.Companion.getInstance().getFirstName();
		}
		String savedMobile = AppUtils.getStoredPref(activity, "giftMobile", "");
		if (AppUtils.isNotBlank(savedMobile)) {
			senderMobile = savedMobile;
		} else {
			// senderMobile may still hold a value from an earlier resume, and that value is kept
			// before the shipping key is tried.
			if (!AppUtils.isNotBlank(senderMobile)) {
				senderMobile = AppUtils.getStoredPref(activity, AppConstants.shippingMobileNum, "");
			}
			if (!AppUtils.isNotBlank(senderMobile))
				senderMobile = AppUtils.getStoredPref(activity, AppConstants.billingMobileNum, "");
		}

		if (!AppUtils.isNotBlank(senderMobile))
			senderMobile = AppUtils.getStoredPref(activity, "tahPhoneNumber", "");
		if (!AppUtils.isNotBlank(senderMobile))
			senderMobile = AppUtils.getStoredPref(activity, "notifyPhoneNumber", "");
		if (!AppUtils.isNotBlank(senderMobile))
			senderMobile = AppUtils.getStoredPref(activity, "ENCIRLCE_LAST_MOB_NO", "");
		// Only non-null values are written, so a null from UserPreferences leaves the field as it
		// was.
		if (senderMobile != null) {
			mobileEditText.setText(senderMobile);
		}
		if (senderName != null) {
			nameEditText.setText(senderName);
		}

	}
}
