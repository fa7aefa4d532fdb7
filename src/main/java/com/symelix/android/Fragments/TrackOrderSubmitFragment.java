/*
 * Lets a user look up an order by order number and email, then opens its detail screen. The auth
 * token is read in onCreate and again in onResume. A value of "0" counts as logged out and shows a
 * login prompt; any other value hides the prompt and pre-fills the stored email. Submit checks the
 * input, shakes the fields that fail, and otherwise calls ApiRequests.fetchOrders behind a
 * progress dialog. On success it stores the email and replaces the container with
 * TrackOrderDetailFragment; on error it toasts a message taken from the response. The event bus is
 * registered in onResume and unregistered in onPause, so the fragment only receives events while
 * resumed.
 */
package com.symelix.android.Fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.symelix.android.R;
import com.symelix.android.Interface.RefreshListener;
import com.symelix.android.Utils.ApiRequests;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.Utils.BusProvider;
import com.symelix.android.Utils.NetworkUtils;
import com.symelix.android.activity.MainActivity;
import com.symelix.android.analytics.AnalyticsPage;
import com.symelix.android.models.MyOrdersModel.OrdersModel;
import com.symelix.android.mvvm.loginFeature.model.apimodel.NavigationSource;
import com.symelix.android.mvvm.util.helpers.UserPreferences;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.squareup.otto.Bus;

import java.util.HashMap;

import retrofit2.Response;

public class TrackOrderSubmitFragment extends BaseFragment {

	EditText orderNoInput, emailInput;
	Button submitButton;
	FragmentActivity activity;

	TextView loginButton;
	LinearLayout loginLayout;
	int pendingRequests = 0;

	/**
	 * Passing true shows the login row. Passing false hides it and copies the stored email into
	 * the email field, but only when that email is non-null and non-empty. The null checks let
	 * this run even when the views are not yet bound.
	 */
	private void updateLoginPrompt(boolean showLoginLayout) {
		if (showLoginLayout) {
			if (loginLayout != null)
				loginLayout.setVisibility(View.VISIBLE);
		} else {
			if (loginLayout != null)
				loginLayout.setVisibility(View.GONE);

			// This overwrites the email field with the value from UserPreferences, not with what
			// the user typed.
			email = UserPreferences.Companion.getInstance().getEmail();
			if (email != null && email.length() > 0 && emailInput != null)
				emailInput.setText(email);

		}

	}

	/**
	 * Holds the auth token despite its name; the default "0" is the logged-out sentinel tested in
	 * onResume and onViewCreated.
	 */
	String userId = "0";
	/**
	 * The current dialog is passed back into showProgressDialog on each submit and dismissed in
	 * every callback path.
	 */
	private android.app.Dialog progressDialog;

	Bus bus;
	SharedPreferences prefs18;
	String email = "";

	/**
	 * Caches the activity, the preferences, the token and the bus, because onResume and the click
	 * handlers use them without fetching them again.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this.getActivity();

		prefs18 = activity.getSharedPreferences("SymelixPrefs", Context.MODE_PRIVATE);
		userId = UserPreferences.Companion.getInstance().getAuthToken();
		bus = BusProvider.getInstance().getBus();

	}

	/**
	 * Refreshes the cached activity and preferences, then leaves inflation to BaseFragment.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			 Bundle savedInstanceState) {
		activity = this.getActivity();
		prefs18 = activity.getSharedPreferences("SymelixPrefs", Context.MODE_PRIVATE);
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onPause() {
		super.onPause();
		bus.unregister(this);
	}

	/**
	 * The token is read again here so that returning from the login screen hides the prompt
	 * without recreating the view.
	 */
	@Override
	public void onResume() {
		super.onResume();
		bus.register(this);
		prefs18 = activity.getSharedPreferences("SymelixPrefs", Context.MODE_PRIVATE);
		userId = UserPreferences.Companion.getInstance().getAuthToken();
		updateLoginPrompt(userId.equalsIgnoreCase("0") ? true : false);
	}

	/**
	 * Binds the views and applies the login state from the token read in onCreate; onResume
	 * applies it again afterwards.
	 */
	@Override
	public void onViewCreated(final View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		orderNoInput = (EditText) view.findViewById(R.id.track_order_no);
		emailInput = (EditText) view.findViewById(R.id.track_order_mail);
		submitButton = (Button) view.findViewById(R.id.track_order_submit);
		loginButton = (TextView) view.findViewById(R.id.track_order_login);
		loginLayout = (LinearLayout) view
				.findViewById(R.id.track_order_login_lay);

		updateLoginPrompt(userId.equalsIgnoreCase("0") ? true : false);

		// Opens the login fragment supplied by MainActivity with "source" set to TrackOrder,
		// replacing the container with no animations and no tag.
		loginButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Fragment loginFragment = ((MainActivity) getActivity()).getOrderFragment();
				Bundle bundle = new Bundle();
				bundle.putSerializable("source", NavigationSource.TrackOrder.INSTANCE);
				loginFragment.setArguments(bundle);
				AppUtils.replaceFragmentWithTransition(activity,
						R.id.container, loginFragment, 0, 0, 0, 0, null);
			}
		});

		submitButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				AppUtils.hideKeyboard(activity);
				final String orderNumber = orderNoInput.getText().toString()
						.trim();
				final String emailId = emailInput.getText().toString().trim();

				// A request is sent only when the order number is non-empty and the email is
				// valid. For example, order "" with a valid email shakes only the order field.
				if (orderNumber.isEmpty() || !AppUtils.isValidEmail(emailId)) {
					if(orderNumber.isEmpty()){
						YoYo.with(Techniques.Shake).playOn(orderNoInput);
						// The text is cleared so that the red hint shows in place of the rejected
						// input.
						orderNoInput.setText("");
						orderNoInput.setHintTextColor(Color.RED);

					}

					// Each field is checked on its own, so both fields can shake in the same
					// click.
					if(emailId.isEmpty() || !AppUtils.isValidEmail(emailId)){
						YoYo.with(Techniques.Shake).playOn(emailInput);
						emailInput.setText("");
						emailInput.setHintTextColor(Color.RED);

					}

				} else {

					// The email goes in the parameter map, while the order number is passed as a
					// separate argument.
					HashMap<String, String> customerParams = new HashMap<String, String>();
					customerParams.put("email", emailId);

					if (NetworkUtils.isNetworkAvailable(activity)) {
						// The dialog is skipped when the activity is no longer alive, but the
						// request is still sent.
						if (AppUtils.isActivityAlive(activity))
							progressDialog = AppUtils.showProgressDialog(
									activity,
									"Please Wait...",
									progressDialog);
						ApiRequests.fetchOrders(
								new ApiRequests.ResponseCallback<OrdersModel>() {
									@Override
									public void onFailure(Throwable t) {
										if (progressDialog != null
												&& AppUtils.isActivityAlive(activity))
											AppUtils.dismissDialog(progressDialog);

									}

									@Override
									public void onError(Response response, retrofit2.Call responseCall) {

										if (progressDialog != null
												&& AppUtils.isActivityAlive(activity))
											AppUtils.dismissDialog(progressDialog);

										// Uses the JSON error body's "code" string as the toast
										// text. For example, {"code":"X"} shows "X". An empty
										// body, a body without "code" or unparsable JSON falls
										// back to something_wrong, and parse errors are only
										// logged.
										String responseBody = AppUtils.readResponseBody(response.errorBody());

										String message = "";

										if (responseBody != null && !responseBody.equalsIgnoreCase("")) {
											try {
												org.json.JSONObject errorObject = new org.json.JSONObject(responseBody);
												if (errorObject.has("code")) {

													if (errorObject.getString("code") != null)
														message = errorObject.getString("code");
												}
											} catch (Exception e) {
												AppUtils.logException(e);
											}
										}

										if (message == null || message.equalsIgnoreCase(""))
											message = activity.getString(R.string.something_wrong);

										AppUtils.showShortToast(message, activity);

									}

									// The dialog is dismissed before navigating, and the response
									// body is handed to the detail screen as-is.
									@Override
									public void onSuccess(Response<OrdersModel> response) {

										if (progressDialog != null
												&& AppUtils.isActivityAlive(activity))
											AppUtils.dismissDialog(progressDialog);

										OrdersModel orderDetail = response.body();
										TrackOrderDetailFragment myOrderDetailFragment = new TrackOrderDetailFragment();
										try {

											// The email that found the order is saved and used to
											// identify the user. An exception here is logged and
											// does not stop navigation.
											prefs18 = activity.getSharedPreferences(
													"SymelixPrefs", Context.MODE_PRIVATE);
											final SharedPreferences.Editor editor = prefs18
													.edit();
											UserPreferences.Companion.getInstance().setEmail(emailId);
											editor.apply();

											AppUtils.identifyUser(getActivity(), emailId);

										} catch (Exception ex) {
											AppUtils.logException(ex);
										}

										Bundle args = new Bundle();

										// The detail fragment reads the order under the
										// "orderDetail" key.
										args.putParcelable("orderDetail", orderDetail);
										myOrderDetailFragment.setArguments(args);
										// Opens the detail screen with slide animations, using
										// "TrackOrderDetail" as the transaction tag.
										AppUtils.replaceFragmentWithTransition(
												activity, R.id.container,
												myOrderDetailFragment,
												R.animator.slide_in_right,
												R.animator.slide_out_left,
												R.animator.slide_in_left,
												R.animator.slide_out_right, "TrackOrderDetail");
									}
								}, orderNumber, customerParams);
					} else {

						// When the user refreshes from the prompt, the whole click handler runs
						// again, so the fields are re-read and re-validated.
						AppUtils.showNetworkPrompt(activity,
								new RefreshListener() {
									@Override
									public void onRefresh() {
										onClick(view);
									}
								});
					}

				}
			}
		});
	}

	protected boolean isSearchEnabled() {
		return true;
	}

	protected boolean isFilterEnabled() {
		return true;
	}

	protected String getScreenName() {
		return "TrackOrderSubmitFragment";
	}

	protected String getToolbarTitle() {
		return null;
	}

	/**
	 * Sends CurrentPage=TrackOrder and puts the currency key with a null value.
	 */
	@Override
	protected HashMap<String, String> getAnalyticsParams() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("CurrentPage", "TrackOrder");
		params.put(activity.getResources().getString(R.string.segment_sitewide_currency_string), null);
		return params;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.track_order_submit;
	}

	protected boolean shouldShowBottomNav() {
		return false;
	}

	@Override
	protected AnalyticsPage getAnalyticsScreen() {
		return AnalyticsPage.TrackOrderSubmitFragment;
	}

	protected String getSubtitle() {
		return null;
	}

	/**
	 * Zero here means this screen supplies no progress, error or empty view ids.
	 */
	protected int getProgressViewId() {
		return 0;
	}

	protected int getErrorViewId() {
		return 0;
	}

	protected int getEmptyViewId() {
		return 0;
	}

	@Override
	protected int getMenuResId() {
		return R.menu.my;
	}

	protected boolean shouldShowCart() {
		return false;
	}

	/**
	 * Adds nothing beyond the base class's menu preparation.
	 */
	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		super.onPrepareOptionsMenu(menu);
	}

	protected boolean isLoadingEnabled() {
		return false;
	}

}
