/*
 * Hosts the cart and checkout screens in one fragment container, choosing the first screen from
 * the launching intent and routing the back key through an ordered chain of checks. onCreate
 * resets the shared static cartState, opens the preferences file and calls handleIntent, which
 * reads the extras and the back-press bundle before routeDeepLink picks the cart, thank-you or
 * payment-failure fragment, or reorders the cart when the cart id is "0". onBackPressed tries
 * fragment-specific handlers, overlays and named screens in turn; the first match acts and
 * returns. Only after all of them does backPressAction choose between relaunching the calling app,
 * opening the home page, or popping by cartState. The event bus is registered only between
 * onResume and onPause.
 */
package com.symelix.android.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.symelix.android.Events.ShareEvent;
import com.symelix.android.Fragments.CartCouponsFragment;
import com.symelix.android.Fragments.CartFragment;
import com.symelix.android.Fragments.ProductDetailFragment;
import com.symelix.android.R;
import com.symelix.android.ViewIds;
import com.symelix.android.Utils.AppConstants;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.Utils.BusProvider;
import com.symelix.android.analytics.AnalyticsEvent;
import com.symelix.android.analytics.AnalyticsTracker;
import com.symelix.android.analytics.TrackingEvent;
import com.symelix.android.mvvm.cart.address.view.AddNewAddressFragment;
import com.symelix.android.mvvm.cart.giftwrap.view.GiftWrapContainerFragment;
import com.symelix.android.mvvm.cart.payment.failure.view.PaymentFailureFragment;
import com.symelix.android.mvvm.cart.payment.view.PaymentFragment;
import com.symelix.android.mvvm.cart.payment.view.PaymentWebViewFragment;
import com.symelix.android.mvvm.giftingcheckout.makeitspecial.view.MakeItSpecialFragment;
import com.symelix.android.mvvm.giftingcheckout.videoupload.view.GiftingVideoUploadFragment;
import com.symelix.android.mvvm.giftingcheckout.view.GiftCheckoutFragment;
import com.symelix.android.mvvm.giftingcheckout.view.PreferredDeliveryDateFragment;
import com.symelix.android.mvvm.loginFeature.view.fragments.LoginLandingFragment;
import com.symelix.android.mvvm.pop.view.fragment.PopContainerFragment;
import com.symelix.android.mvvm.pop.view.fragment.PopPaymentFragment;
import com.symelix.android.mvvm.pop.view.fragment.PopRegistrationContainerFragment;
import com.symelix.android.mvvm.shaya.view.fragments.shaya_pd.ShayaPdFragment;
import com.symelix.android.mvvm.thankyou.main.view.FeedbackFragment;
import com.symelix.android.mvvm.thankyou.main.view.ThankYouFragment;
import com.symelix.android.mvvm.util.helpers.AppPreferences;
import com.symelix.android.mvvm.util.helpers.FreshchatHelper;
import com.symelix.android.mvvm.util.helpers.UserPreferences;
import com.squareup.otto.Bus;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("ResultOfMethodCallIgnored")
public class ShoppingCartActivity extends CLBaseActivity {
	/**
	 * Static, so one value is shared by every instance and any code that writes it; onCreate
	 * resets it to 0. The back handler reads the values 0, 1, 2, 4 and 5: after a pop, state 1
	 * drops to 0 and state 5 becomes 2, while state 2 may open the home page or defer to the base
	 * class depending on the screen name.
	 */
	public static int cartState;
	// The checkout page on show sets its step (the address page is 1).
	public static int checkoutStep;
	/**
	 * Held only through setCartTotal and getCartTotal; nothing in this class reads it.
	 */
	private String cartTotal;
	/**
	 * Starts as "RetailApp" and may be replaced by the intent extra or the back-press bundle. If
	 * it equals the vto_app_string resource, back can relaunch the other app; if it is null, back
	 * opens the home page.
	 */
	String backPressAction = "RetailApp";
	/**
	 * productSku, vtoPath, vtoOpen and lastIndex are sent back in the query of the relaunch URI
	 * when back leaves for the other app.
	 */
	String productSku = "";
	String vtoPath = "";
	boolean vtoOpen = false;
	int lastIndex;
	/**
	 * Set by the bus event handler; not read in this class.
	 */
	String currency;
	/**
	 * Passed to CartFragment only when the intent has no URI; a null value is sent as "".
	 */
	private String cartEntrySource = "";
	private String screenTag;
	/**
	 * Boxed Booleans, unboxed in each if; they let resumeFromStop defer its pops while the
	 * activity is stopped.
	 */
	private Boolean isStopped = Boolean.FALSE, shouldResume = Boolean.FALSE;
	private CartFragment cartFragment;
	LoginLandingFragment loginFragment;
	/**
	 * Opened in onCreate; read by the back handler for the merge flag and the cart item count.
	 */
	private SharedPreferences prefs20;

	/**
	 * Registered in onResume and unregistered in onPause, so subscribed methods run only while the
	 * activity is in the foreground.
	 */
	public Bus bus;
	/**
	 * Read from the "is_from_deeplink_true" extra; when the back stack is empty and the screen is
	 * not the home page, a true value opens the home page instead of finishing.
	 */
	private boolean isFromDeeplink;

	/**
	 * Cleared in onCreate before handleIntent reads it, then passed as "fromVTOlink" to each
	 * CartFragment created by routeDeepLink.
	 */
	public boolean fromVtoLink;
	/**
	 * Forwarded as the "options_bundle" extra when back relaunches the other app; stays null if
	 * the intent had no such bundle.
	 */
	Bundle optionsBundle;


	/**
	 * Returns true only when the container holds a PaymentWebViewFragment whose own child
	 * container shows a PaymentFailureFragment. In that case the base class's back handling runs,
	 * and onBackPressed, which calls this first, skips every other check.
	 */
	private boolean handlePaymentFailureBack() {
		Fragment fragment = getSupportFragmentManager().findFragmentById(ViewIds.container);
		if (fragment != null) {
			if (fragment instanceof PaymentWebViewFragment) {
				Fragment paymentWebViewFramgent = fragment.getChildFragmentManager().findFragmentById(ViewIds.fragment_container);
				if (paymentWebViewFramgent != null) {
					if (paymentWebViewFramgent instanceof PaymentFailureFragment) {
						super.onBackPressed();
						return true;
					}
				}
			}
		}
		return false;
	}

	@Override
	public void onNordaliaEvent(String s, Map map) {
		Log.d("PVN","---> onNordaliaEvent s:"+s);
		AnalyticsTracker.trackCustomEvent(this, s, (HashMap) map, getPageName());
	}

	public void handleIntent() {
		// readIntentExtras runs before readBackPressBundle, so when both carry productSku,
		// vtoPath, vtoOpen or backPressAction, the bundle values win.
		Intent intent = getIntent();
		AppUtils.getSigningHash(getApplicationContext());
		if (intent != null) {
			readIntentExtras(intent);
			readBackPressBundle(intent);

			routeDeepLink();
		}else{
			AppUtils.trackScreen(
					activity,
					activity.getResources().getString(
							R.string.dv_shopping_cart_intent_null),
					activity.getResources().getString(
							R.string.dv_shopping_cart_intent_null),
					activity.getResources().getString(
							R.string.dv_shopping_cart_intent_null));
		}
	}

	/**
	 * Picks the first screen. A URI with a scheme is matched on its last path segment: the
	 * abandoned_cart resource opens the cart, "pg-success" the thank-you page and "pg-failure" the
	 * failure page, and any other segment shows nothing. With no scheme or no URI, a cart id of
	 * "0" reorders the cart; otherwise a CartFragment is shown.
	 */
	public void routeDeepLink() {
		Uri uri = getIntent().getData();
		if (uri != null) {
			if(uri.getScheme()!=null) {

				// equalsIgnoreCase is called on the resource string, so a URI without a path
				// segment compares as false instead of throwing.
				if (this.activity.getResources().getString(R.string.abandoned_cart).equalsIgnoreCase(uri.getLastPathSegment())) {
					cartFragment = new CartFragment();
					Bundle args = new Bundle();
					args.putBoolean("fromVTOlink", fromVtoLink);
					cartFragment.setArguments(args);
					// The CartFragment is tagged with its simple class name so that
					// refreshCartFragment can find it by tag later.
					AppUtils.replaceFragmentNoAnim(activity, ViewIds.container, cartFragment, 0, 0, 0, 0, CartFragment.class.getSimpleName());
				} else if ("pg-success".equalsIgnoreCase(uri.getLastPathSegment())) {
					ThankYouFragment thankYouFragment = new ThankYouFragment();
					// The thank-you and failure fragments are added with a null tag, so tag
					// lookups in the back handler will not find them.
					AppUtils.replaceFragmentNoAnim(activity, ViewIds.container, thankYouFragment, 0, 0, 0, 0, null);
				} else if ("pg-failure".equalsIgnoreCase(uri.getLastPathSegment())) {
					PaymentFailureFragment paymentFailureFragment = new PaymentFailureFragment();
					AppUtils.replaceFragmentNoAnim(activity, ViewIds.container, paymentFailureFragment, 0, 0, 0, 0, null);
				}

			}else{
				// A cart id of "0" means the session has no cart yet, so reorderCart is called
				// instead of showing an empty CartFragment.
				if (UserPreferences.Companion.getInstance().getCartId().equalsIgnoreCase("0")) {
					AppUtils.reorderCart(activity,
							activity.getResources().getString(
									R.string.is_shopping_cart_activity));
				} else {
					cartFragment = new CartFragment();
					Bundle args = new Bundle();
					args.putBoolean("fromVTOlink", fromVtoLink);
					cartFragment.setArguments(args);
					AppUtils.replaceFragmentNoAnim(activity, ViewIds.container, cartFragment, 0, 0, 0, 0, CartFragment.class.getSimpleName());
				}
			}
		} else {
			if (UserPreferences.Companion.getInstance().getCartId().equalsIgnoreCase("0")) {
				AppUtils.reorderCart(activity,
						activity.getResources().getString(
								R.string.is_shopping_cart_activity));
			} else {
				cartFragment = new CartFragment();
				Bundle args = new Bundle();
				// Only the no-URI path forwards cartEntrySource; readIntentExtras leaves it null
				// when the extra is missing, so "" is sent instead.
				if(cartEntrySource != null) {
					args.putString("cartEntrySource", cartEntrySource);
				}else{
					args.putString("cartEntrySource", "");
				}
				args.putBoolean("fromVTOlink", fromVtoLink);
				cartFragment.setArguments(args);
				AppUtils.replaceFragmentNoAnim(activity, ViewIds.container, cartFragment, 0, 0, 0, 0, CartFragment.class.getSimpleName());
			}
		}
	}

	/**
	 * While stopped the request is only recorded. onStart calls this again once isStopped is
	 * false, and only then do the two popBackStack() calls run.
	 */
	public void resumeFromStop() {
		if (isStopped) {
			shouldResume = true;
		} else {
			// popBackStack only queues a pop that runs later on the main thread, so both pops are
			// queued here and remove the top two entries.
			getSupportFragmentManager().popBackStack();
			getSupportFragmentManager().popBackStack();
			shouldResume = false;
		}
	}

	/**
	 * Does the same work as the lyt_container branch of onBackPressed, and does nothing unless
	 * that layout is visible. cartFragment must already exist, since its refresh methods are
	 * called directly.
	 */
	public void hideLytContainer() {
		FragmentManager supportFragmentManager = getSupportFragmentManager();
		if (findViewById(ViewIds.lyt_container).getVisibility() == View.VISIBLE) {
			AppUtils.hideKeyboard(this);
			findViewById(ViewIds.lyt_container).setVisibility(View.GONE);
			supportFragmentManager.popBackStack();
			ShoppingCartActivity.cartState = 0;
			showToolbar();
			setBackArrow();
			cartFragment.refreshCartView();
			cartFragment.setRefreshing(false);
			AppUtils.hideKeyboard(this);
		}
	}

	public void refreshCartFragment() {
		// Looks the fragment up by tag instead of using the cartFragment field, so it reaches
		// whichever CartFragment is attached, and does nothing if there is none.
		Fragment lFragment = getSupportFragmentManager().findFragmentByTag(CartFragment.class.getSimpleName());
		if(lFragment != null){
			if(lFragment instanceof CartFragment) {
				((CartFragment) lFragment).refreshCart();
			}
		}
	}

	/**
	 * Bundle.getString returns null for a missing key, so a bundle without the backPressAction key
	 * sets the field to null, and back then opens the home page. The boolean and int reads fall
	 * back to false and 0.
	 */
	public void readBackPressBundle(Intent intent) {
		if (intent.getBundleExtra("BackPressBundle") != null) {
			backPressAction = intent.getBundleExtra("BackPressBundle")
					.getString(AppConstants.backPressAction);
			productSku = intent.getBundleExtra("BackPressBundle").getString(
					AppConstants.backButtonSku);
			vtoPath = intent.getBundleExtra("BackPressBundle").getString(
					AppConstants.backButtonVtoPath);
			vtoOpen = intent.getBundleExtra("BackPressBundle").getBoolean(
					AppConstants.backButtonVtoOpen, false);
			lastIndex = intent.getBundleExtra("BackPressBundle").getInt(
					AppConstants.backButtonLastIndex, 0);


		}
	}

	public void readIntentExtras(Intent intent) {
		if (intent != null)
			cartEntrySource = intent.getStringExtra("cartEntrySource");
		if (intent != null)
			isFromDeeplink = intent.getBooleanExtra("is_from_deeplink_true", false);

		if (intent != null)
			fromVtoLink = intent.getBooleanExtra("fromVTOlink", false);

		if (intent.getStringExtra("productSku") != null)
			productSku = intent.getStringExtra("productSku");

		if (intent.getStringExtra("vto_path") != null)
			vtoPath = intent.getStringExtra("vto_path");

		if (intent.hasExtra("vto_open"))
			vtoOpen = intent.getBooleanExtra("vto_open",false) || Boolean.parseBoolean(intent.getStringExtra("vto_open"));

		if (intent.getStringExtra("backPressAction") != null)
			backPressAction = intent.getStringExtra("backPressAction");

		if (intent.getBundleExtra("options_bundle_fromVTOApp") != null) {
			optionsBundle = new Bundle();
			optionsBundle = intent.getBundleExtra("options_bundle_fromVTOApp");
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Log.d("check", "onActivityResult Shopping-cart");
	}

	@Override
	public void onBackPressed() {

		// The payment-failure case comes first, so a failure screen inside the web-view fragment
		// never reaches the checks below.
		if (handlePaymentFailureBack()) return;

		FragmentManager fragmentManager = this.getSupportFragmentManager();
		View containerView;

		Fragment popFragment = fragmentManager.findFragmentByTag(PopContainerFragment.class.getSimpleName());
		// These container fragments handle back themselves, and the activity stops as soon as one
		// of them is found.
		Fragment nordaliaFrag = fragmentManager.findFragmentById(ViewIds.container);
		if (nordaliaFrag instanceof GiftingVideoUploadFragment) {
			((GiftingVideoUploadFragment) nordaliaFrag).toggleFullScreenOrBack();
			return;
		}else if (nordaliaFrag instanceof MakeItSpecialFragment) {
			((MakeItSpecialFragment) nordaliaFrag).onBackPress();
			return;
		} else if (nordaliaFrag instanceof GiftCheckoutFragment) {
			((GiftCheckoutFragment) nordaliaFrag).onBackPress();
			return;
		} else if (nordaliaFrag instanceof PaymentFragment) {
			((PaymentFragment) nordaliaFrag).onBackPress();
			return;
		}else if (nordaliaFrag instanceof PreferredDeliveryDateFragment) {
			((PreferredDeliveryDateFragment) nordaliaFrag).onBackPress();
			return;
		}

		// Resets the navigation drawer when more than two entries are stacked and the payment page
		// is on show, then carries on with the checks below instead of returning.
		if (fragmentManager.getBackStackEntryCount() > 2) {
			Fragment fragment = fragmentManager.findFragmentById(ViewIds.container);
			if(fragment instanceof PaymentFragment) {
				((CLBaseActivity)this.activity).resetNavigationDrawer();
			}
		}


		// Inside the pop flow, the registration screens pop their own child stack while it has
		// more than one entry, and otherwise the container's child stack is popped at once. The
		// passbook and landing screens go to the home page instead.
		if (popFragment != null && popFragment instanceof PopContainerFragment) {
			Fragment lFragment = popFragment.getChildFragmentManager().findFragmentByTag(PopRegistrationContainerFragment.class.getSimpleName());
			if (lFragment != null && lFragment instanceof PopRegistrationContainerFragment) {
				if (getScreenName() != null && getScreenName().equalsIgnoreCase("PopPassbookPageFragment"))
					AppUtils.openHomePage(activity);
				else {
					if (lFragment.getChildFragmentManager().getBackStackEntryCount() > 1) {
						Fragment registrationChildFragment = lFragment.getChildFragmentManager().findFragmentById(ViewIds.lyt_registration_container);
						if (registrationChildFragment != null && registrationChildFragment instanceof PopPaymentFragment) {
							PopPaymentFragment fragment = (PopPaymentFragment) registrationChildFragment;
							// A tooltip on the payment step is dismissed before its entry is
							// popped.
							if (fragment.isTooltipShowing()) {
								fragment.dismissTooltip();
							}
						}
						lFragment.getChildFragmentManager().popBackStack();
					} else {
						popFragment.getChildFragmentManager().popBackStackImmediate();
					}
				}
				return;
			} else {
				if (getScreenName() != null && getScreenName().equalsIgnoreCase("PopLandingPage")) {
					AppUtils.openHomePage(activity);
					return;
				} else {
					((PopContainerFragment) popFragment).onBackPressed();
					return;
				}
			}
		}
		// A visible chat overlay takes the back press first and is only hidden.
		containerView = (FrameLayout) findViewById(ViewIds.chat_container);
		if (containerView.getVisibility() == View.VISIBLE) {
			containerView.setVisibility(View.GONE);
			return;
		}

		// loginFragment is set only through createLoginFragment. A login shown in lyt_container is
		// closed by the lyt_container branch below, with one pop.
		if (loginFragment != null && cartState == 1 && findViewById(ViewIds.lyt_container).getVisibility() != View.VISIBLE) {
			activity.getSupportFragmentManager().popBackStack();
			cartState = 0;
			return;
		}
		// CartFragment.handleBackPress returning true means the fragment consumed the press, and
		// cartState goes back to 0.
		if (cartFragment != null && cartFragment.handleBackPress()) {
			cartState = 0;
			return;
		} else if (getScreenName() != null && getScreenName().equalsIgnoreCase("isTryAtHomeCartFragment")) {
			getSupportFragmentManager().popBackStack();
			cartState = cartState;
			return;
		} else if (getScreenName() != null && getScreenName().equalsIgnoreCase("TryAtHomeBookingFragment")) {
			getSupportFragmentManager().popBackStack();
			cartState = cartState;
			return;
		}
		fragmentManager = this.getSupportFragmentManager();
		Fragment lFragment = fragmentManager.findFragmentByTag(LoginLandingFragment.class.getSimpleName());

		//mergeCart
		int duplicatesAndMergeNotCompleted = prefs20.getInt("hasDuplicatesAndMergeNotCompleted", -1);

		if (lFragment instanceof LoginLandingFragment && lFragment.getChildFragmentManager().getBackStackEntryCount() > 1 && (AppUtils.isLoginStatusZero() || duplicatesAndMergeNotCompleted == 2)) {
			AppUtils.hideKeyboard(this);
			((LoginLandingFragment) lFragment).onBackPressed();
			return;
		} else if (findViewById(ViewIds.lyt_container).getVisibility() == View.VISIBLE) {
			AppUtils.hideKeyboard(this);
			findViewById(ViewIds.lyt_container).setVisibility(View.GONE);
			fragmentManager.popBackStack();
			cartState = 0;
			showToolbar();
			setBackArrow();
			cartFragment.refreshCartView();
			cartFragment.setRefreshing(false);
			AppUtils.hideKeyboard(this);
			return;
		}
		lFragment = fragmentManager.findFragmentByTag(CartCouponsFragment.class.getSimpleName());
		if (lFragment instanceof CartCouponsFragment) {
			fragmentManager.popBackStack();
			return;
		}
		// Gift wrap pops its inner steps first and removes the container itself only when its
		// child stack is empty; the pop-registration check below works the same way.
		lFragment = fragmentManager.findFragmentByTag(GiftWrapContainerFragment.class.getSimpleName());
		if (lFragment != null && lFragment instanceof GiftWrapContainerFragment) {
			if (lFragment.getChildFragmentManager().getBackStackEntryCount() > 0) {
				lFragment.getChildFragmentManager().popBackStack();
			} else {
				fragmentManager.popBackStack();
			}
			return;
		}

		lFragment = fragmentManager.findFragmentByTag(PopRegistrationContainerFragment.class.getSimpleName());
		if (lFragment != null && lFragment instanceof PopRegistrationContainerFragment) {
			if (lFragment.getChildFragmentManager().getBackStackEntryCount() > 0) {
				lFragment.getChildFragmentManager().popBackStack();
			} else {
				fragmentManager.popBackStack();
			}
			return;
		}

		lFragment = fragmentManager.findFragmentByTag(ProductDetailFragment.class
				.getSimpleName());
		if (lFragment instanceof ProductDetailFragment) {
			ProductDetailFragment productDetailFragment = (ProductDetailFragment) lFragment;
			if (productDetailFragment != null) {
				// The title is restored before the pop so the screen underneath shows its own
				// title.
				productDetailFragment.updateActivityTitle();
				fragmentManager.popBackStack();
				return;
			}
		}
		lFragment = fragmentManager.findFragmentByTag(ShayaPdFragment.class.getSimpleName());
		if (lFragment instanceof ShayaPdFragment) {
			ShayaPdFragment shayaPdFragment = (ShayaPdFragment) lFragment;
			if (shayaPdFragment != null) {
				fragmentManager.popBackStack();
				return;
			}
		}

		lFragment = fragmentManager.findFragmentByTag("isThankyouFeedbackFragment");
		if (lFragment instanceof FeedbackFragment) {
			((FeedbackFragment) lFragment).popBackStack();
			return;
		}

		lFragment = fragmentManager.findFragmentByTag(AddNewAddressFragment.class.getSimpleName());
		if (lFragment instanceof AddNewAddressFragment) {
			if (lFragment != null) {
				((AddNewAddressFragment) lFragment).onBackPressed();
				// The cancel is tracked after the address fragment handles its own back.
				AnalyticsTracker.trackEventWithProperties(this, new TrackingEvent(AnalyticsEvent.CHK_ADDRESS_CANCEL, null), "CHK", "New Address Page");
				return;
			}

		}
		// Looked up by the literal tag "PaymentFragment"; it is used only by the cartState 4 check
		// in the last branch.
		PaymentFragment pFragment = (PaymentFragment) fragmentManager.findFragmentByTag("PaymentFragment");
		// Handling for VTO App if any
		if (backPressAction != null
				&& backPressAction
				.equalsIgnoreCase(this.activity.getResources().getString(R.string.vto_app_string))) {
			// The app is left only when nothing is stacked. For example, sku S1, path p, open
			// true, index 3 and 2 cart items build the query
			// "sku=S1&vto_path=p&vto_open=true&lastIndex=3&RetailAppCartCount=2".
			if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
				// Return to the VTO app
				try {
					// The same preferences file opened in onCreate.
					prefs20 = this.activity.getSharedPreferences("SymelixPrefs", Context.MODE_PRIVATE);
					int retailApp_cart_count = 0;
					if (UserPreferences.Companion.getInstance().getCartId()
							.equalsIgnoreCase("0")) {
						// A cart id of "0" reports zero items whatever count is stored.
						retailApp_cart_count = 0;
					} else {
						retailApp_cart_count = prefs20.getInt("cartItemCount", 0);
					}
					// Reset before the launch, so a later back press here no longer takes the
					// relaunch branch.
					backPressAction = this.activity.getResources().getString(R.string.retail_app_string);
					Intent vtoIntent = new Intent(Intent.ACTION_VIEW);
					// Needed because the target activity belongs to another app and is started
					// outside this task.
					vtoIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					vtoIntent.setData(Uri
									.parse("vtoapp://vtoapp.example/openpagewithsku/?sku="
											+ productSku + "&vto_path=" + vtoPath
											+ "&vto_open=" + vtoOpen
											+ "&lastIndex=" + lastIndex
											+ "&RetailAppCartCount=" + retailApp_cart_count));
					if (optionsBundle != null) {
						vtoIntent.putExtra("options_bundle", optionsBundle);
					}
					startActivity(vtoIntent);
					this.activity.overridePendingTransition(
							R.anim.slide_in_right, R.anim.slide_out_left);
				} catch (Exception e) {
					AppUtils.logException(e);
					AppUtils.openHomePage(activity);
				}
			} else {
				try {
					FragmentManager manager = getSupportFragmentManager();
					if (manager.getBackStackEntryCount() > 0) {
						if (cartState == 5) {
							manager.popBackStack();
							cartState = 2;
						} else if (cartState == 2) {
							if (getScreenName() != null) {
								if (getScreenName().equalsIgnoreCase("rewardzLandingPage")) {
									manager.popBackStack();
								} else if (getScreenName().equalsIgnoreCase("ThankYouFragment")) {
									AppUtils.openHomePage(this);
								} else
									super.onBackPressed();
							} else {
								manager.popBackStack();
							}
						} else {
							manager.popBackStack();
							if (cartState == 1) {
								cartState = 0;
							}
						}
					} else {
						activity.finish();
					}
				} catch (Exception e) {
					AppUtils.logException(e);
					AppUtils.openHomePage(activity);
				}
			}
		} else if (backPressAction == null) {
			if (activity != null)
				AppUtils.openHomePage(activity);
		} else {
			fragmentManager = this.getSupportFragmentManager();
			if (fragmentManager.getBackStackEntryCount() > 0) {
				// Same state table as the VTO branch. State 1 drops to
				// 0 after the pop, and state 4 pops only when the payment fragment reports the
				// back as handled.
				if (cartState == 5) {
					fragmentManager.popBackStack();
					cartState = 2;
				} else if (cartState == 2) {
					if (getScreenName() != null) {
						if (getScreenName().equalsIgnoreCase("rewardzLandingPage")) {
							fragmentManager.popBackStack();
						} else if (getScreenName().equalsIgnoreCase("ThankYouFragment")) {
							AppUtils.openHomePage(this);
						} else
							super.onBackPressed();
					} else {
						fragmentManager.popBackStack();
					}
				} else {
					if (pFragment != null && pFragment.isBackHandled() && cartState == 4) {
						fragmentManager.popBackStack();
						return;
					} else if (cartState == 0) {
						fragmentManager.popBackStack();
					} else {
						fragmentManager.popBackStack();
						if (cartState == 1) {
							cartState = 0;
						}
					}
				}
			} else {
				// With an empty back stack, a deep-link launch that is not on the home page opens
				// the home page, so the user is not dropped out of the app; otherwise the activity
				// finishes.
				if (getScreenName() != null
						&& !getScreenName().equalsIgnoreCase("HomePageFragment")
						&& isFromDeeplink) {
					AppUtils.openHomePage(activity);
				} else
					activity.finish();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.d("leo", "shopping cart activity onCreate: called");
		activity = this;
		// The static state may keep a value from an earlier instance, so it is reset here.
		cartState = 0;
		AppUtils.trackScreenOnly(
				this,
				getResources().getString(
						R.string.shopping_cart_activity_screen_name));
		bus = BusProvider.getInstance().getBus();
		prefs20 = activity.getSharedPreferences("SymelixPrefs", Context.MODE_PRIVATE);
		fromVtoLink = false;

		handleIntent();
		((MainApplication) this.getApplication()).captureAdjustAttribution();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Pairs with the register call in onResume, so the bus never holds a paused activity.
		bus.unregister(this);
		AppConstants.sessionExpired = false;
	}

	@Override
	protected void onResume() {
		super.onResume();
		Log.d("check", " shoppingFrag onResume");
		bus.register(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Cleared before the deferred call, so resumeFromStop takes its popping branch instead of
		// recording the request again.
		isStopped = false;
		if (shouldResume)
			resumeFromStop();
	}

	@Override
	protected void onStop() {
		// Set before super.onStop, so any resumeFromStop call from now until onStart only records
		// the request.
		isStopped = true;
		super.onStop();
	}

	/**
	 * Stores the current local time as formatted text, so anything reading it back must parse it
	 * with the same pattern.
	 */
	public void storeLastShownTimestamp() {
		Calendar calendar = Calendar.getInstance();
		long currentTimestamp = calendar.getTimeInMillis();
		String dateFormat = "dd/MM/yyyy HH:mm:ss";
		// Uses the device's default time zone. The pattern is
		// day/month/four-digit year with 24-hour time.
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateFormat);
		// DateFormat.format accepts the long as a Number and treats it as epoch milliseconds.
		String formattedTimestamp = simpleDateFormat.format(currentTimestamp);
		Log.d("mine", "storeLastShownTimestampForPopup: " + formattedTimestamp);
		AppPreferences.getExistingInstance().setLastShownPopupTimestamp(formattedTimestamp);
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.cart_activity;
	}

	@com.squareup.otto.Subscribe
	public void ReceiveCurrencyFromSCFragment(ShareEvent event) {
		currency = event.text;
	}

	public String getScreenTag() {
		return screenTag;
	}

	/**
	 * Each call creates a new fragment and replaces the field, and the three getters below all
	 * call this. Once set, the field stays non-null, and the back handler's login branch then pops
	 * when cartState is 1.
	 */
	public LoginLandingFragment createLoginFragment() {
		loginFragment = new LoginLandingFragment();
		return loginFragment;
	}

	public LoginLandingFragment getLoginFragment() {
		return createLoginFragment();
	}

	public LoginLandingFragment getSignUpFragment() {
		return createLoginFragment();
	}

	public LoginLandingFragment getSignInSignUpFragment() {
		return createLoginFragment();
	}

	public boolean isFromDeeplink() {
		return isFromDeeplink;
	}

	public void setCartTotal(String cartTotal) {
		this.cartTotal = cartTotal;
	}

	public String getCartTotal() {
		return cartTotal;
	}

	/** The country picked with the locale, as the address page's delivery rules need it. */
	public String getSelectedCountryIsoCode() {
		return AppUtils.getCountryIsoCode(this);
	}

	public void initActivityHelper() {
		// Opens the support screen through the helper, using this activity as the host.
		FreshchatHelper.INSTANCE.openSupport(this);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}

	public void setScreenTag(String screenTag) {
		this.screenTag = screenTag;
	}

}
