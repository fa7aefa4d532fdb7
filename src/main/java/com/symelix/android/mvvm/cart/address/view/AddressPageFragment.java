/*
 * Runs the checkout address step. It shows the saved shipping and billing addresses, lets the user
 * pick home delivery or store pickup through city and store drop-downs, and records a home or
 * office address type before going on to payment. AddressViewModel is scoped to the activity and
 * carries region lists, save status codes and the shipping-not-allowed message. AddressViewModel2
 * is scoped to this fragment and holds cart, address and delivery state, which it publishes as
 * LiveData that the view observes. Pressing continue submits the address; a payment response then
 * leads, through an optional billing popup and a one-time opt-in request, to PaymentFragment. A
 * locale change while the page was paused reloads the address book on resume.
 */
package com.symelix.android.mvvm.cart.address.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.DialogFragments.SalutationDialog;
import com.symelix.android.Fragments.BaseFragment;
import com.symelix.android.R;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.activity.CLBaseActivity;
import com.symelix.android.activity.ShoppingCartActivity;
import com.symelix.android.analytics.AnalyticsPage;
import com.symelix.android.models.MenuModel.MenuModel;
import com.symelix.android.models.UserModel.DeliveryMode;
import com.symelix.android.models.UserModel.GeneralAddressModel;
import com.symelix.android.models.UserModel.NewAddressBookModel;
import com.symelix.android.models.UserModel.ShippingCodeValidation;
import com.symelix.android.models.cartModel.CartInfoModel;
import com.symelix.android.models.paymentModel.PaymentModel;
import com.symelix.android.mvvm.cart.address.model.AddNewAddressStatus;
import com.symelix.android.mvvm.cart.address.model.AddressModel;
import com.symelix.android.mvvm.cart.address.model.AddressPageTopBarModel;
import com.symelix.android.mvvm.cart.address.model.StoreDeliveryInfo;
import com.symelix.android.mvvm.cart.address.model.StoreDeliveryProductsModel;
import com.symelix.android.mvvm.cart.address.viewmodel.AddressContactInfo;
import com.symelix.android.mvvm.cart.address.viewmodel.AddressViewModel;
import com.symelix.android.mvvm.cart.address.viewmodel.AddressViewModel2;
import com.symelix.android.mvvm.cart.payment.view.PaymentFragment;
import com.symelix.android.mvvm.common.models.AddressTypeConfig;
import com.symelix.android.mvvm.internationationalisation.view.CountrySelectionSheet;
import com.symelix.android.mvvm.internationationalisation.view.GoToCartSheet;
import com.symelix.android.mvvm.login.inapp.model.WhatsappOptinResponse;
import com.symelix.android.mvvm.sidemenu.model.LocaleItemModel;
import com.symelix.android.mvvm.util.EventLogger;
import com.symelix.android.mvvm.util.AnimationHelper;
import com.symelix.android.mvvm.util.helpers.AppPreferences;
import com.symelix.android.mvvm.util.network.Resource;
import com.symelix.android.performance.PerformanceMonitor;
import com.facebook.FacebookSdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class AddressPageFragment extends BaseFragment implements
        SalutationDialog.MissingDataListener ,
        BillingAlertPopupFragment.PaymentPageActionCallback {

    private AppCompatButton continueButton;
    /**
     * Passed back into AppUtils.showProgressDialog on each LOADING state. The SUCCESS and ERROR
     * branches of the address-book and address-type handlers call dismiss on it with no null
     * check, so those branches depend on a LOADING state having been handled first.
     */
    Dialog progressDialog;
    /**
     * Taken from the activity's ViewModel store, so other fragments of the same activity share it.
     * Its allowShippingMessage is read by showShippingNotAllowedSheet and passed to
     * cartViewModel.submitAddress.
     */
    AddressViewModel addressViewModel;
    /**
     * Set once in onCreate from the "addressBookModel" argument, and read only there to get the
     * validation locale and the country name.
     */
    NewAddressBookModel addressBookModel;
    /**
     * Built on a successful payment response. It is then used by showBillingPopUp's direct path
     * and by the popup's continue callback, so it stays null until a payment response has
     * succeeded.
     */
    Bundle paymentBundle;

    String lastPauseLocale = "";
    /**
     * Holds the locale the page last loaded with. It is set in onCreate and again after a
     * successful locale reload. onResume compares the current locale against it to decide whether
     * to fetch the address book again.
     */
    String currentLocale = "";

    private View shippingBoxContainer;
    private View billingBoxContainer;
    private View addressTypeInclude;
    private LinearLayout progressLayout;
    private TextView homeText;
    private TextView officeText;
    private ImageView shippingTickImage;
    private CheckBox whatsappCheckBox;
    private RadioButton billingSameAsShippingBox;
    private TextView shippingAddressText;
    private TextView billingAddressText;
    private TextView addressTypeText;
    private TextView addressTypeDescText;
    private TextView officeTimeText;
    private TextView homeTimeText;

    private LinearLayout billingContainer;
    private TextView billingAddressTitle;
    private TextView shippingAddressTitle;
    private LinearLayout whatsappOptinLayout;
    private LinearLayout addressTypeLayout;
    private LinearLayout billingAddressBox;
    private TextView addNewAddressText;
    private ConstraintLayout homeTypeLayout;
    private ConstraintLayout officeTypeLayout;

    private RecyclerView deliveryProductsList;
    private TextView deliveryModeTitle;
    private AppCompatRadioButton deliveryRadio;
    private AppCompatRadioButton pickupRadio;
    private LinearLayout homeDeliveryLayout;
    private LinearLayout storePickupLayout;
    private AutoCompleteTextView cityInput;
    private AutoCompleteTextView storeInput;
    private TextView storeDetailsText;
    private TextView directionsLink;
    private TextView itemCountText;
    private TextView cartAmountText;
    private LinearLayout storeDetailsLayout;
    private AddressViewModel2 cartViewModel;
    /**
     * Updated by the address-book LiveData observer and sent as "addressBookModel" to every
     * address form. handleAddressBookResponse copies its name_title, so it must have been
     * delivered before that response arrives.
     */
    private NewAddressBookModel addressBookData;
    /**
     * Set together with validationFailed by updateAddressViews. Every branch there leaves the
     * continue button enabled, so the block happens in onContinueClicked: that method shows this
     * message and returns instead of submitting.
     */
    private String validationMessage  = "";
    private boolean validationFailed = false;

    /**
     * This fragment is registered as the sheet's callback, so the sheet's go-back action lands in
     * onGoBackToCart. The message comes from addressViewModel.allowShippingMessage, not from the
     * observed LiveData value. That is why handleCartInfoResponse writes the field before it calls
     * this method.
     */
    private void showShippingNotAllowedSheet() {
        GoToCartSheet sheet = new GoToCartSheet();
        Bundle bundle = new Bundle();
        sheet.setAddressProceedCallback(this);
        bundle.putString("allow_shipping_msg", addressViewModel.allowShippingMessage);
        sheet.setArguments(bundle);
        sheet.show(requireActivity().getSupportFragmentManager(), GoToCartSheet.class.getSimpleName());
    }

    /**
     * Runs in two passes. On the first call the opt-in flag is false, so only the opt-in request
     * is sent. handleWhatsappOptInResponse sets the flag to true on every non-loading status and
     * calls back here with the same bundle, and this second pass performs the navigation.
     */
    private void navigateToPayment(Bundle bundle) {
        if (!cartViewModel.whatsappOptInSent) {
            sendWhatsappOptIn(bundle);
        } else {
            // Cleared before the fragment is replaced, so the view model no longer treats the user
            // as being on the address page.
            cartViewModel.isOnAddressPage = false;
            Fragment fragment = new PaymentFragment();
            HashMap<String, String> analyticsData = cartViewModel.getSegmentMap();
            HashMap<String, Integer> analyticsIntData = cartViewModel.getSegmentIntHash();
            // The store entries are put into the maps before the maps are serialised into the
            // bundle, so anything these calls add reaches PaymentFragment.
            cartViewModel.putStoreSegments(analyticsData);
            cartViewModel.putStoreItemCount(analyticsIntData);
            bundle.putString("cartEntrySource", cartViewModel.getCartEntrySource());
            bundle.putSerializable("CommonDataForAnalytics_OnShoppingBag", analyticsData);
            bundle.putSerializable("CommonDataForAnalytics_OnShoppingBag_IntValues", analyticsIntData);
            bundle.putSerializable("commonSegmentArrayStringHash", cartViewModel.getSegmentArrayStringHash());
            bundle.putSerializable("commonSegmentArrayIntegerHash", cartViewModel.getSegmentArrayIntegerHash());
            bundle.putString("mobileNum", cartViewModel.getActiveMobile());
            bundle.putString("CurrencySymbol", cartViewModel.getCurrencySymbol());
            fragment.setArguments(bundle);
            // Uses the slide animators for enter and exit and the reverse pair for pop. The tag is
            // the "PaymentFragment" string rather than the class name.
            AppUtils.replaceFragment(getActivity(), R.id.container, fragment,
                    R.animator.slide_in_right, R.animator.slide_out_left,
                    R.animator.slide_in_left, R.animator.slide_out_right,
                    "PaymentFragment");
        }
    }

    /**
     * Handles the address book fetched for a new locale. It is observed with the fragment as owner
     * from onResume and from handleCartInfoResponse. A success refreshes the delivery modes and,
     * when there is more than one mode, restores the store pickup choice, the stored store list
     * and the city drop-down. It then pushes the cart total to the activity and refreshes the
     * checkout step.
     */
    private void handleLocaleAddressBookResponse(Resource<NewAddressBookModel> resource) {
        switch (resource.status) {
            case LOADING:
                progressDialog = AppUtils.showProgressDialog(getActivity(), "please, wait loading", progressDialog);
                break;
            case SUCCESS: {
                progressDialog.dismiss();
                // Records the locale as loaded, so the next onResume does not fetch the same
                // address book again.
                currentLocale = AppUtils.getLocale(getContext());
                NewAddressBookModel model = resource.data;
                cartViewModel.setDeliveryModes(model.deliveryModes);
                cartViewModel.refreshAddressText();
                // With one delivery mode or none, the store pickup setup is skipped entirely and
                // the city drop-down keeps its old adapter.
                if (model.deliveryModes.size() > 1) {
                    for (int i = 0; i < model.deliveryModes.size(); i++) {
                        if (model.deliveryModes.get(i).getType().equals("store_pickup")) {
                            applyStorePickup(model.deliveryModes.get(i));
                            // The stores are copied into the view model's address book before the
                            // city list is published, so a later city selection indexes into the
                            // matching stores.
                            cartViewModel.addressBook.stores = model.stores;
                            cartViewModel.storeListLiveData.setValue(model.getStoreCityNames());
                            setDropDownAdapter(getActivity(), model.getStoreCityNames(), cityInput);
                        }
                    }
                }
                // The cart total must reach the activity before updateCartStep, because
                // updateCartStep reads it back from the activity for the top bar.
                FragmentActivity activity = getActivity();
                if (activity instanceof ShoppingCartActivity) {
                    ((ShoppingCartActivity) activity).setCartTotal(model.cart_info.formatted_cart_total);
                }
                updateCartStep();
                LiveData<Resource<PaymentModel>> paymentData = cartViewModel.getPaymentLiveData();
                // The payment observer lives as long as the fragment, not its view, and is added
                // only while the paymentData.hasObservers() guard passes.
                if (paymentData != null && !paymentData.hasObservers()) {
                    cartViewModel.getPaymentLiveData().observe(this, response -> handlePaymentResponse(response));
                }
                break;
            }
            case ERROR:
                progressDialog.dismiss();
                AppUtils.handleError("", resource.code, getContext(), resource.message, "Address",
                        resource.errorType, Boolean.FALSE, Boolean.FALSE);
                break;
            default:
                break;
        }
    }

    /**
     * Reached from the required-popup LiveData observer. The current country ISO code is compared,
     * ignoring case, with each localisation entry's country id; for example "ae" matches an entry
     * with id "AE". The name of the last matching entry goes to the sheet. With no localisation
     * list or no match, a message is shown and no sheet opens.
     */
    private void showCountrySelectionSheet() {
        CountrySelectionSheet sheet = new CountrySelectionSheet();
        Bundle bundle = new Bundle();
        sheet.setAddressProceedCallback(this);
        MenuModel menuModel = AppUtils.getMenuModel(getActivity().getApplication());
        ArrayList<LocaleItemModel> locales = menuModel.getLocalisation();
        boolean found = false;
        if (locales != null) {
            for (int i = 0; i < menuModel.getLocalisation().size(); i++) {
                if (AppUtils.getCountryIsoCode(requireContext())
                        .equalsIgnoreCase(menuModel.getLocalisation().get(i).getCountryId())) {
                    bundle.putString("selectedCountryName", menuModel.getLocalisation().get(i).getCountryName());
                    found = true;
                }
            }
        }
        if (!found) {
            AppUtils.showMessage(getActivity(), "we are not shipping to the selected Country, Please Update the Shipping Address");
            return;
        }
        sheet.setArguments(bundle);
        sheet.show(getActivity().getSupportFragmentManager(), CountrySelectionSheet.class.getSimpleName());
    }

    /**
     * Observed from onContinueClicked with the view as owner, or from a locale reload with the
     * fragment as owner. On success it logs the analytics event, builds paymentBundle, stores the
     * payable amount, and then either shows the billing popup or goes straight to payment.
     */
    private void handlePaymentResponse(Resource<PaymentModel> resource) {
        switch (resource.status) {
            case LOADING:
                progressLayout.setVisibility(View.VISIBLE);
                break;
            case SUCCESS: {
                PaymentModel paymentModel = resource.data;
                logAddShippingInfo(paymentModel);
                paymentBundle = new Bundle();
                paymentBundle.putParcelableArrayList("ApplicablePaymentMethods",
                        paymentModel != null ? paymentModel.getApplicablePaymentMethods() : null);
                paymentBundle.putParcelable("newPaymentModel", paymentModel);
                paymentBundle.putBoolean("isDirectOrder",
                        paymentModel != null ? paymentModel.getDirectOrder().booleanValue() : false);
                paymentBundle.putParcelable("cartInfoModel", cartViewModel.getCartInfo());
                // Preferences are written only while the activity is alive. The amount is stored
                // as its string form, so an amount of 1250 becomes "1250".
                if (AppUtils.isActivityAlive(getActivity())) {
                    SharedPreferences.Editor editor = getActivity()
                            .getSharedPreferences("SymelixPrefs", Context.MODE_PRIVATE).edit();
                    editor.putString("AmountToPay", "" + paymentModel.getAmountPayable());
                    editor.apply();
                }
                progressLayout.setVisibility(View.GONE);
                // The popup flag is read under the key "showOrHideAddressPagePopUp". Both popup
                // callbacks persist false under that same key.
                showBillingPopUpOrContinue(paymentBundle, paymentModel.getAddressPopupText(),
                        cartViewModel.getBooleanPreference("showOrHideAddressPagePopUp"));
                break;
            }
            case ERROR: {
                // The raw message is passed through AppUtils.getErrorMessage first. This is the
                // only handler in the class that passes TRUE for both trailing flags of
                // handleError.
                String message = AppUtils.getErrorMessage(resource.message);
                AppUtils.handleError("", resource.code, getContext(), message, "Address",
                        resource.errorType, Boolean.TRUE, Boolean.TRUE);
                progressLayout.setVisibility(View.GONE);
                break;
            }
            default:
                break;
        }
    }

    // Error codes from address validation: even codes are shipping, odd codes billing
    private void handleValidationError(Integer code) {
        // The missing-data position is (code - 420) / 2. For example, 423 gives (423 - 420) / 2 =
        // 1, with an odd code meaning billing, so showMissingDataDialog("billing", 1) runs. Codes
        // outside 420 to 425 are ignored.
        switch (code) {
            case 420:
                showMissingDataDialog("shipping", 0);
                break;
            case 421:
                showMissingDataDialog("billing", 0);
                break;
            case 422:
                showMissingDataDialog("shipping", 1);
                break;
            case 423:
                showMissingDataDialog("billing", 1);
                break;
            case 424:
                showMissingDataDialog("shipping", 2);
                break;
            case 425:
                showMissingDataDialog("billing", 2);
                break;
            default:
                break;
        }
    }

    /**
     * Every address form opens through here. Callers use "source" 1 for a new shipping address, 2
     * for an edited shipping address, 3 for a new billing address, 4 for an edited billing address
     * and 6 for the popup edit. Slide animations are set for enter and exit only; the pop
     * animations are 0.
     */
    private void openAddressForm(Bundle bundle) {
        Fragment fragment = new AddNewAddressFragment();
        fragment.setArguments(bundle);
        AppUtils.replaceFragment(getActivity(), R.id.container, fragment,
                R.anim.slide_in_right, R.anim.slide_out_left, 0, 0,
                AddNewAddressFragment.class.getSimpleName());
    }

    /**
     * A new adapter is created for each list, and the store details section is forced visible.
     */
    private void showDeliveryProductsInfo(ArrayList<StoreDeliveryInfo> list) {
        storeDetailsLayout.setVisibility(View.VISIBLE);
        StoreDeliveryAdapter adapter = new StoreDeliveryAdapter(list);
        deliveryProductsList.setAdapter(adapter);
    }

    /**
     * Builds the same bundle as editBillingAddress, with the shipping address model and source 4,
     * and adds the position the form should focus on.
     */
    private void openBillingAddressForMissingData(int position) {
        Bundle bundle = new Bundle();
        AddressModel model = cartViewModel.getShippingAddress();
        if (model != null) {
            bundle.putParcelable("addressModel", model);
            bundle.putParcelable("addressBookModel", addressBookData);
        } else {
            bundle.putParcelable("addressBookModel", addressBookData);
        }
        bundle.putInt("source", 4);
        bundle.putInt("missingDataPosition", position);
        bundle.putString("shippingCode", cartViewModel.shippingExtension);
        bundle.putString("billingCode", cartViewModel.billingExtension);
        openAddressForm(bundle);
    }

    /**
     * Called once directly from bindViews with the current value, then observed after each store
     * selection. On success the products go to the view model, which publishes them as delivery
     * info for showDeliveryProductsInfo.
     */
    private void handleStoreDeliveryProducts(Resource<StoreDeliveryProductsModel> resource) {
        switch (resource.status) {
            case LOADING:
                progressLayout.setVisibility(View.VISIBLE);
                break;
            case SUCCESS:
                cartViewModel.setStoreDeliveryProducts(resource.data);
                progressLayout.setVisibility(View.GONE);
                break;
            case ERROR:
                progressLayout.setVisibility(View.GONE);
                AppUtils.handleError("", resource.code, getContext(), resource.message, "Address",
                        resource.errorType, Boolean.FALSE, Boolean.FALSE);
                break;
            default:
                break;
        }
    }

    /**
     * A loading status only shows progress. Success, error and any other status all mark the
     * opt-in as sent and continue to payment, so a failed opt-in request does not stop checkout.
     */
    private void handleWhatsappOptInResponse(Resource<WhatsappOptinResponse> resource, Bundle bundle) {
        Log.d("verify", "handleWhatsappOptInResponse: called " + String.valueOf(resource.data));
        Log.d("verify", "handleWhatsappOptInResponse: called " + resource.status);
        Log.d("verify", "handleWhatsappOptInResponse: called " + resource.errorType);
        Log.d("verify", "handleWhatsappOptInResponse: called " + resource.message);
        switch (resource.status) {
            case LOADING:
                Log.d("verify", "handleWhatsappOptInResponse: optin Loading");
                progressLayout.setVisibility(View.VISIBLE);
                break;
            case SUCCESS:
                Log.d("verify", "handleWhatsappOptInResponse: optin success");
                cartViewModel.whatsappOptInSent = Boolean.TRUE;
                navigateToPayment(bundle);
                progressLayout.setVisibility(View.GONE);
                break;
            case ERROR:
                progressLayout.setVisibility(View.GONE);
                Log.d("verify", "handleWhatsappOptInResponse: optin error");
                cartViewModel.whatsappOptInSent = Boolean.TRUE;
                navigateToPayment(bundle);
                break;
            default:
                Log.d("verify", "handleWhatsappOptInResponse: optin default");
                cartViewModel.whatsappOptInSent = Boolean.TRUE;
                navigateToPayment(bundle);
                break;
        }
    }

    /**
     * Builds the same bundle as editShippingAddress, with the billing address model and source 2,
     * plus the missing-data position but without the address type.
     */
    private void openShippingAddressForMissingData(int position) {
        Bundle bundle = new Bundle();
        AddressModel model = cartViewModel.getBillingAddress();
        if (model != null) {
            bundle.putParcelable("addressModel", model);
            bundle.putParcelable("addressModel", model);
            bundle.putParcelable("addressBookModel", addressBookData);
        } else {
            bundle.putParcelable("addressBookModel", addressBookData);
        }
        bundle.putInt("missingDataPosition", position);
        bundle.putInt("source", 2);
        bundle.putString("shippingCode", cartViewModel.shippingExtension);
        bundle.putString("billingCode", cartViewModel.billingExtension);
        openAddressForm(bundle);
    }

    /**
     * Must run after onCreate, because several listeners and the direct store-products read at the
     * end use cartViewModel.
     */
    private void bindViews(View view) {
        progressLayout = view.findViewById(R.id.progress_bar_Lyt);
        itemCountText = view.findViewById(R.id.txt_item_count);
        cartAmountText = view.findViewById(R.id.txt_cart_amt);
        homeDeliveryLayout = view.findViewById(R.id.lyt_home_delivery);
        storePickupLayout = view.findViewById(R.id.lyt_store_pickup);
        View shippingContainer = view.findViewById(R.id.lyt_shipping_address_container);
        addressTypeLayout = view.findViewById(R.id.lyt_address_type);
        addressTypeInclude = view.findViewById(R.id.include_address_type);
        homeTypeLayout = addressTypeInclude.findViewById(R.id.clHome);
        officeTypeLayout = addressTypeInclude.findViewById(R.id.clOffice);
        addressTypeText = addressTypeInclude.findViewById(R.id.tvAddressType);
        homeText = addressTypeInclude.findViewById(R.id.tvHome);
        homeTimeText = addressTypeInclude.findViewById(R.id.tvHomeTime);
        officeText = addressTypeInclude.findViewById(R.id.tvOffice);
        officeTimeText = addressTypeInclude.findViewById(R.id.tvOfficeTime);
        addressTypeDescText = addressTypeInclude.findViewById(R.id.tvDesc);
        billingContainer = view.findViewById(R.id.lyt_billing_address_container);
        billingSameAsShippingBox = view.findViewById(R.id.rb_billing_same_as_shipping);
        shippingBoxContainer = view.findViewById(R.id.lyt_shipping_addr_box_container);
        billingBoxContainer = view.findViewById(R.id.lyt_billing_addr_box_container);
        shippingAddressTitle = view.findViewById(R.id.txt_shipping_addr_title);
        billingAddressTitle = view.findViewById(R.id.txt_billing_addr_title);
        deliveryRadio = view.findViewById(R.id.rb_delivery);
        pickupRadio = view.findViewById(R.id.rb_pickup);
        cityInput = view.findViewById(R.id.actv_city);
        storeInput = view.findViewById(R.id.actv_store);
        storeDetailsText = view.findViewById(R.id.txt_store_details);
        directionsLink = view.findViewById(R.id.txt_directions_link);
        storeDetailsLayout = view.findViewById(R.id.lyt_store_details);
        continueButton = view.findViewById(R.id.btn_continue);
        deliveryProductsList = view.findViewById(R.id.rv_delivery_pdts_info);
        // The shipping and billing containers hold the same inner ids (lyt_address_box,
        // txt_address, btn_edit), so each lookup is scoped to its container to get separate views.
        LinearLayout shippingAddressBox = shippingContainer.findViewById(R.id.lyt_address_box);
        shippingAddressText = shippingContainer.findViewById(R.id.txt_address);
        View shippingEditButton = shippingContainer.findViewById(R.id.btn_edit);
        billingAddressBox = billingContainer.findViewById(R.id.lyt_address_box);
        billingAddressText = billingContainer.findViewById(R.id.txt_address);
        // Looked up in the billing container. setBillingSelected shows and hides it together with
        // the billing box's green border.
        shippingTickImage = billingContainer.findViewById(R.id.img_tick);
        View billingEditButton = billingContainer.findViewById(R.id.btn_edit);
        deliveryModeTitle = view.findViewById(R.id.delivery_mode_title);
        addNewAddressText = view.findViewById(R.id.add_new_address_text);
        whatsappCheckBox = view.findViewById(R.id.cb_whatsapp);
        whatsappOptinLayout = view.findViewById(R.id.lyt_whatsapp_optin);
        progressLayout.setVisibility(View.GONE);
        // The box starts checked, but its change listener is attached later in observeViewModel,
        // so this default does not go through the listener into viewModel.whatsappOptin.
        whatsappCheckBox.setChecked(true);
        deliveryProductsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Both add-new rows route to this fragment's onClick, which tells them apart by view id.
        view.findViewById(R.id.lyt_add_new_shipping).setOnClickListener(this);
        view.findViewById(R.id.lyt_add_new_billing).setOnClickListener(this);
        billingContainer.findViewById(R.id.overlay_addr_content).setOnClickListener(v -> setBillingSelected(true));
        billingSameAsShippingBox.setOnClickListener(v -> {
        });
        // Keeps the view model in step with the radio button. setBillingSelected(true) unchecks
        // it, and this listener then calls setUseShippingAddress(false). Checking it here calls
        // setBillingSelected(false), which sets the same checked state again, so the listener does
        // not loop.
        billingSameAsShippingBox.setOnCheckedChangeListener((button, isChecked) -> {
            cartViewModel.setUseShippingAddress(isChecked);
            cartViewModel.refreshAddressText();
            if (isChecked) {
                setBillingSelected(false);
            }
        });
        billingAddressText.setOnClickListener(v -> setBillingSelected(true));
        shippingEditButton.setOnClickListener(v -> editShippingAddress());
        billingEditButton.setOnClickListener(v -> editBillingAddress());
        // A click selects the delivery mode in the view model. The checked-change listener below
        // only mirrors isHomeDelivery; the pickup radio's own listener is attached in
        // observeViewModel.
        deliveryRadio.setOnClickListener(v -> cartViewModel.selectDeliveryMode(false));
        pickupRadio.setOnClickListener(v -> cartViewModel.selectDeliveryMode(true));
        deliveryRadio.setOnCheckedChangeListener((button, isChecked) -> cartViewModel.isHomeDelivery = isChecked);
        // Returning true consumes every touch, so the field does not take taps as text input. A
        // finger lift opens the drop-down list unless it is already open.
        cityInput.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP && !cityInput.isPopupShowing()) {
                cityInput.showDropDown();
            }
            return true;
        });
        storeInput.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP && !storeInput.isPopupShowing()) {
                storeInput.showDropDown();
            }
            return true;
        });
        // The store text is cleared before the city's stores are loaded. The next layout refresh
        // then sees an empty store, hides the store details and opens the store list.
        cityInput.setOnItemClickListener((parent, itemView, position, id) -> {
            storeInput.setText("");
            cartViewModel.selectStore(position);
        });
        storeInput.setOnItemClickListener((parent, itemView, position, id) -> onStoreSelected(position));
        // Passes this fragment as the owner argument. The no-argument onContinueClicked is the
        // separate callback used by the billing popup.
        continueButton.setOnClickListener(v -> onContinueClicked(this));
        // Replays the latest store-products value straight away, without observing, so a result
        // left in the view model is applied to the freshly bound views.
        LiveData<Resource<StoreDeliveryProductsModel>> storeProducts = cartViewModel.getStoreDeliveryProductsLiveData();
        if (storeProducts != null) {
            handleStoreDeliveryProducts(storeProducts.getValue());
        }
        homeTypeLayout.setOnClickListener(v -> onHomeTypeClicked());
        officeTypeLayout.setOnClickListener(v -> onOfficeTypeClicked());
    }

    /**
     * Example: if the message is null or "", the user goes straight to payment with this bundle.
     * If the message is non-empty, showBillingPopUp decides between the popup and payment using
     * showPopUp.
     */
    private void showBillingPopUpOrContinue(Bundle bundle, String message, boolean showPopUp) {
        if (message != null && !message.equals("")) {
            showBillingPopUp(message, showPopUp);
        } else {
            navigateToPayment(bundle);
        }
    }

    /**
     * Every observer here uses the view lifecycle, so it is removed when the view is destroyed and
     * added again by the next onViewCreated. None of them outlive the view they update.
     */
    private void observeViewModel(AddressViewModel2 viewModel) {
        viewModel.getDeliveryModesLiveData().observe(getViewLifecycleOwner(), list -> showDeliveryModes(list));
        viewModel.getUiStateLiveData().observe(getViewLifecycleOwner(), state -> showAddressState(viewModel, state));
        viewModel.getAddressBookLiveData().observe(getViewLifecycleOwner(), model -> addressBookData = model);
        viewModel.getStoreListLiveData().observe(getViewLifecycleOwner(), list -> setDropDownAdapter(getActivity(), list, cityInput));
        viewModel.getStoreNamesLiveData().observe(getViewLifecycleOwner(), list -> showStoreList(list));
        viewModel.getStoreInfoLiveData().observe(getViewLifecycleOwner(), details -> showStoreDetails(details));
        viewModel.getStoreDetailsLiveData().observe(getViewLifecycleOwner(), url -> onDirectionsUrl(url));
        viewModel.getStoreDeliveryInfoLiveData().observe(getViewLifecycleOwner(), list -> showDeliveryProductsInfo(list));
        viewModel.getTopBarLiveData().observe(getViewLifecycleOwner(), model -> showTopBar(model));
        // The header value is the number shown in the opt-in line. An empty value hides the opt-in
        // row.
        viewModel.getAddressHeaderLiveData().observe(getViewLifecycleOwner(), number -> showWhatsappOptIn(number));
        // Only a checked pickup radio sets isHomeDelivery to false. When it is unchecked,
        // isHomeDelivery is left to the delivery radio's own listener.
        pickupRadio.setOnCheckedChangeListener((button, isChecked) -> {
            if (isChecked) {
                viewModel.storePickupSelected = Boolean.TRUE;
                viewModel.isHomeDelivery = false;
            } else {
                viewModel.storePickupSelected = Boolean.FALSE;
            }
        });
        // Tapping anywhere on the row toggles the checkbox, and that fires the listener below,
        // which stores the choice in the view model.
        whatsappOptinLayout.setOnClickListener(v -> {
            Log.d("verify", "lyt click called");
            whatsappCheckBox.setChecked(!whatsappCheckBox.isChecked());
        });
        whatsappCheckBox.setOnCheckedChangeListener((button, isChecked) -> {
            Log.d("verify", "onchecked called");
            viewModel.whatsappOptin = isChecked;
        });
    }

    /**
     * The resource is untyped, so the data is cast to AddressTypeConfig. The view is filled only
     * when the config and its common config are both present; a success without them leaves the
     * texts unchanged.
     */
    private void handleAddressTypeConfig(Resource resource) {
        switch (resource.status) {
            case LOADING:
                progressDialog = AppUtils.showProgressDialog(getActivity(), "please, wait loading", progressDialog);
                break;
            case SUCCESS: {
                progressDialog.dismiss();
                Object data = resource.data;
                if (data != null && ((AddressTypeConfig) data).getCommonConfig() != null) {
                    // The config is stored before buildAddressTypeHtml is called, so the shipping
                    // text is built after the new address-type data is in place.
                    cartViewModel.setAddressTypeData(((AddressTypeConfig) resource.data).getCommonConfig());
                    shippingAddressText.setText(Html.fromHtml(cartViewModel.buildAddressTypeHtml()));
                    addressTypeText.setText(((AddressTypeConfig) resource.data).getCommonConfig().getTitle());
                    homeText.setText(((AddressTypeConfig) resource.data).getCommonConfig().getHome_text());
                    homeTimeText.setText(((AddressTypeConfig) resource.data).getCommonConfig().getHome_time_text());
                    officeText.setText(((AddressTypeConfig) resource.data).getCommonConfig().getOffice_text());
                    officeTimeText.setText(((AddressTypeConfig) resource.data).getCommonConfig().getOffice_time_time());
                    addressTypeDescText.setText(((AddressTypeConfig) resource.data).getCommonConfig().getPreferences_text());
                }
                break;
            }
            case ERROR:
                progressDialog.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Does nothing when the mode has no selected store id. Otherwise it restores the city and
     * store texts, selects the store by code, and replaces any view-scoped store-products
     * observer, so repeated calls keep only one.
     */
    private void applyStorePickup(DeliveryMode mode) {
        if (!AppUtils.isNotEmpty(mode.getSelectedStoreId())) {
            return;
        }
        cityInput.setText(mode.getSelectedStoreCity());
        storeInput.setText(mode.getSelectedStoreName());
        cartViewModel.selectStoreCode(mode.getSelectedStoreId());
        LiveData data = cartViewModel.getStoreDeliveryProductsLiveData();
        if (data != null) {
            data.removeObservers(getViewLifecycleOwner());
            data.observe(getViewLifecycleOwner(), (Observer<Resource>) response -> handleStoreDeliveryProducts(response));
        }
    }

    /**
     * The amount must be an integer string: "1250" logs the value 1250, "12.50" makes
     * Integer.parseInt throw, and a null amount fails at requireNonNull. The currency comes from
     * the Facebook SDK application context.
     */
    private void logAddShippingInfo(PaymentModel model) {
        Bundle bundle = new Bundle();
        bundle.putString("currency", AppUtils.getCurrency(FacebookSdk.getApplicationContext()));
        String amount = model.getAmountPayable();
        Objects.requireNonNull(amount);
        bundle.putInt("value", Integer.parseInt(amount));
        AppPreferences dataManager = AppPreferences.getInstance();
        Objects.requireNonNull(dataManager);
        bundle.putSerializable("items", dataManager.getCartItemsAsBundles());
        EventLogger.INSTANCE.logEvent("add_shipping_info", bundle);
    }

    /**
     * The same platform spinner layout is used for both the list items and the drop-down rows.
     */
    private void setDropDownAdapter(Context context, ArrayList<String> list, AutoCompleteTextView view) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, list);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        view.setAdapter(adapter);
    }

    /**
     * The two states are opposites. Selecting billing unchecks same-as-shipping, adds the green
     * border and shows the tick. Deselecting checks same-as-shipping and removes both. Each
     * setChecked call goes through the listener set in bindViews.
     */
    private void setBillingSelected(boolean selected) {
        if (selected) {
            billingSameAsShippingBox.setChecked(false);
            billingAddressBox.setBackgroundResource(R.drawable.bg_rounded_box_green_border);
            shippingTickImage.setVisibility(View.VISIBLE);
        } else {
            billingSameAsShippingBox.setChecked(true);
            billingAddressBox.setBackground(null);
            shippingTickImage.setVisibility(View.GONE);
        }
    }

    /**
     * The pickup branch runs only when the delivery radio is visible and unchecked and there is
     * more than one delivery mode. A single mode hides the delivery radio, so the home branch
     * runs. In the home branch, four cases are chosen by which address texts are empty.
     * billingSelected is used only in the case where both texts are present.
     */
    private void updateAddressViews(String shippingAddress, String billingAddress, boolean billingSelected) {
        if (!deliveryRadio.isChecked() && deliveryRadio.getVisibility() != View.GONE) {
            // Store pickup is selected
            if (cartViewModel.getDeliveryModesLiveData() != null && cartViewModel.getDeliveryModesLiveData().getValue() != null
                    && cartViewModel.getDeliveryModesLiveData().getValue().size() > 1) {
                // The city list opens first. Only once a city is filled in does the store list
                // open.
                if (!AppUtils.hasText(cityInput)) {
                    cityInput.showDropDown();
                } else if (!AppUtils.hasText(storeInput)) {
                    storeInput.showDropDown();
                }
                billingSameAsShippingBox.setVisibility(View.GONE);
                homeDeliveryLayout.setVisibility(View.GONE);
                storePickupLayout.setVisibility(View.VISIBLE);
                if (AppUtils.isNotEmpty(storeInput.getText().toString())) {
                    storeDetailsLayout.setVisibility(View.VISIBLE);
                } else {
                    storeDetailsLayout.setVisibility(View.GONE);
                }
                // For pickup a billing address is required, and a valid store is also required
                // before continue is allowed to proceed.
                if (AppUtils.isNotEmpty(billingAddress)) {
                    billingAddressTitle.setVisibility(View.VISIBLE);
                    billingContainer.setVisibility(View.VISIBLE);
                    billingBoxContainer.setVisibility(View.VISIBLE);
                    if (cartViewModel.hasValidStore()) {
                        validationFailed = false;
                        continueButton.setEnabled(true);
                    } else {
                        validationMessage = "Please enter or choose a store to continue";
                        continueButton.setEnabled(true);
                        validationFailed = true;
                    }
                } else {
                    billingBoxContainer.setVisibility(View.GONE);
                    billingAddressTitle.setVisibility(View.VISIBLE);
                    billingContainer.setVisibility(View.VISIBLE);
                    validationMessage = "We need your billing address to proceed.";
                    continueButton.setEnabled(true);
                    validationFailed = true;
                }
                setBillingSelected(true);
            }
        } else {
            // Example: shipping "" and billing "" hides every address section and relabels the add
            // row "Add New Shipping Address", with continue blocked.
            if (!AppUtils.isNotEmpty(shippingAddress) && !AppUtils.isNotEmpty(billingAddress)) {
                shippingAddressTitle.setVisibility(View.GONE);
                billingAddressTitle.setVisibility(View.GONE);
                billingSameAsShippingBox.setVisibility(View.GONE);
                billingContainer.setVisibility(View.GONE);
                shippingBoxContainer.setVisibility(View.GONE);
                addNewAddressText.setText("Add New Shipping Address");
                validationMessage = "We need your shipping address to proceed.";
                continueButton.setEnabled(true);
                validationFailed = true;
            } else if (!AppUtils.isNotEmpty(shippingAddress)) {
                shippingBoxContainer.setVisibility(View.GONE);
                billingSameAsShippingBox.setVisibility(View.GONE);
                shippingAddressTitle.setVisibility(View.VISIBLE);
                billingAddressTitle.setVisibility(View.VISIBLE);
                billingContainer.setVisibility(View.VISIBLE);
                billingBoxContainer.setVisibility(View.VISIBLE);
                addNewAddressText.setText("Add New Address");
                setBillingSelected(true);
                if (deliveryRadio.isChecked() || deliveryRadio.getVisibility() == View.GONE) {
                    validationMessage = "We need your shipping address to proceed.";
                    continueButton.setEnabled(true);
                    validationFailed = true;
                }
            } else if (!AppUtils.isNotEmpty(billingAddress)) {
                billingBoxContainer.setVisibility(View.GONE);
                billingSameAsShippingBox.setChecked(true);
                shippingAddressTitle.setVisibility(View.VISIBLE);
                billingAddressTitle.setVisibility(View.VISIBLE);
                billingSameAsShippingBox.setVisibility(View.VISIBLE);
                billingContainer.setVisibility(View.VISIBLE);
                shippingBoxContainer.setVisibility(View.VISIBLE);
                addNewAddressText.setText("Add New Address");
                continueButton.setEnabled(true);
                validationFailed = false;
            } else {
                shippingAddressTitle.setVisibility(View.VISIBLE);
                billingAddressTitle.setVisibility(View.VISIBLE);
                billingSameAsShippingBox.setVisibility(View.VISIBLE);
                billingContainer.setVisibility(View.VISIBLE);
                shippingBoxContainer.setVisibility(View.VISIBLE);
                billingBoxContainer.setVisibility(View.VISIBLE);
                addNewAddressText.setText("Add New Address");
                if (!billingSelected) {
                    billingSameAsShippingBox.setChecked(true);
                }
                continueButton.setEnabled(true);
                validationFailed = false;
            }
            // Runs after all four home cases. The checkbox is shown again whenever the shipping
            // box is visible, and a hidden billing box forces billing to be deselected.
            homeDeliveryLayout.setVisibility(View.VISIBLE);
            storePickupLayout.setVisibility(View.GONE);
            if (shippingBoxContainer.getVisibility() == View.VISIBLE) {
                billingSameAsShippingBox.setVisibility(View.VISIBLE);
            }
            storeDetailsLayout.setVisibility(View.GONE);
            if (billingBoxContainer.getVisibility() == View.GONE) {
                setBillingSelected(false);
            }
        }
    }

    /**
     * The dialog can be cancelled, and its OK button simply cancels it.
     */
    private void showAlert(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), R.style.AlertDialogTheme);
        builder.setMessage(message);
        builder.setTitle(getResources().getString(R.string.alert));
        builder.setCancelable(true);
        builder.setPositiveButton(getResources().getString(R.string.ok), (dialog, which) -> dialog.cancel());
        builder.create().show();
    }

    /**
     * Opens the shipping form with source 2. It passes the model from
     * cartViewModel.getBillingAddress(), the same one updateAddressType edits, together with the
     * current address type.
     */
    private void editShippingAddress() {
        Bundle bundle = new Bundle();
        AddressModel model = cartViewModel.getBillingAddress();
        if (model != null) {
            bundle.putParcelable("addressModel", model);
            bundle.putParcelable("addressBookModel", addressBookData);
        } else {
            bundle.putParcelable("addressBookModel", addressBookData);
        }
        bundle.putString("shippingCode", cartViewModel.shippingExtension);
        bundle.putString("billingCode", cartViewModel.billingExtension);
        bundle.putString("addressType", cartViewModel.getAddressType());
        bundle.putInt("source", 2);
        openAddressForm(bundle);
    }

    /**
     * A null URL leaves both the details section and the directions link unchanged.
     */
    private void showDirections(String url) {
        if (url != null) {
            storeDetailsLayout.setVisibility(View.VISIBLE);
            directionsLink.setOnClickListener(v -> openDirections(url));
        }
    }

    /**
     * Opens the billing form with source 4 and the model from cartViewModel.getShippingAddress(),
     * without the address type.
     */
    private void editBillingAddress() {
        Bundle bundle = new Bundle();
        AddressModel model = cartViewModel.getShippingAddress();
        if (model != null) {
            bundle.putParcelable("addressModel", model);
            bundle.putParcelable("addressBookModel", addressBookData);
        } else {
            bundle.putParcelable("addressBookModel", addressBookData);
        }
        bundle.putInt("source", 4);
        bundle.putString("shippingCode", cartViewModel.shippingExtension);
        bundle.putString("billingCode", cartViewModel.billingExtension);
        openAddressForm(bundle);
    }

    /**
     * The bundle is captured in the observer, so the second pass of navigateToPayment receives the
     * same bundle that the first pass was given.
     */
    private void sendWhatsappOptIn(Bundle bundle) {
        cartViewModel.submitWhatsappOptin();
        cartViewModel.getWhatsappOptinLiveData().observe(getViewLifecycleOwner(),
                response -> handleWhatsappOptInResponse(response, bundle));
    }

    /**
     * Stores the type and re-applies the shipping address with it, then confirms the change with
     * a toast.
     */
    private void updateAddressType(String addressType) {
        // The address on show takes the type; only a page with none applied yet takes the first saved one.
        // Re-applied, it selects the billing box (showAddressState): the same-as-shipping choice is put back as it was.
        AddressModel shown = cartViewModel.getBillingAddress();
        boolean sameAsShipping = billingSameAsShippingBox.isChecked();
        if (shown == null) {
            cartViewModel.prefillAddressType(addressType);
        } else {
            shown.setAddressPreference(addressType);
            cartViewModel.applyAddress(shown, Boolean.TRUE);
        }
        billingSameAsShippingBox.setChecked(sameAsShipping);
        AppUtils.showToast(getResources().getString(R.string.address_type_updated), requireContext());
    }

    /**
     * Sets the shared checkout step to 1 on every resume and every locale reload, and passes the
     * cart activity's cart total to the view model's top bar.
     */
    private void updateCartStep() {
        ShoppingCartActivity.checkoutStep = 1;
        FragmentActivity activity = getActivity();
        if (activity instanceof ShoppingCartActivity) {
            cartViewModel.setTopBarTitle(((ShoppingCartActivity) activity).getCartTotal());
        }
    }

    /**
     * Both radios are hidden first, so a mode that is missing from the list stays hidden. The
     * entries are handled in list order, and each one writes the pickup flags, so the last entry's
     * values stand. For example, with home_delivery first and a selected store_pickup after it,
     * pickup ends selected. Checking a radio here also fires its listener.
     */
    private void showDeliveryModes(ArrayList<DeliveryMode> modes) {
        deliveryRadio.setVisibility(View.GONE);
        pickupRadio.setVisibility(View.GONE);
        if (modes == null) {
            return;
        }
        if (modes.size() > 1) {
            deliveryModeTitle.setVisibility(View.VISIBLE);
        } else {
            deliveryModeTitle.setVisibility(View.GONE);
        }
        for (DeliveryMode mode : modes) {
            switch (mode.getType()) {
                case "home_delivery":
                    cartViewModel.storePickupSelected = Boolean.FALSE;
                    cartViewModel.isHomeDelivery = true;
                    // The home radio is shown only when there is more than one mode. It is checked
                    // only when the server marks that mode as selected.
                    if (mode.isSelected() && modes.size() > 1) {
                        deliveryRadio.setChecked(true);
                        deliveryRadio.setText(mode.getTitle());
                        deliveryRadio.setVisibility(View.VISIBLE);
                    } else if (modes.size() > 1) {
                        deliveryRadio.setVisibility(View.VISIBLE);
                        deliveryRadio.setText(mode.getTitle());
                    } else {
                        deliveryRadio.setVisibility(View.GONE);
                    }
                    break;
                case "store_pickup":
                    pickupRadio.setVisibility(View.VISIBLE);
                    pickupRadio.setText(mode.getTitle());
                    if (mode.isSelected()) {
                        pickupRadio.setChecked(true);
                        cartViewModel.isHomeDelivery = false;
                        cartViewModel.storePickupSelected = Boolean.TRUE;
                    }
                    // The store details are applied once per shouldShowStoreDetails flag, because
                    // the flag is cleared right after the check.
                    if (cartViewModel.shouldShowStoreDetails()) {
                        applyStorePickup(mode);
                    }
                    cartViewModel.setShowStoreDetails(false);
                    break;
                default:
                    break;
            }
        }
        // Re-runs the layout with the texts currently on screen, since the radio visibility and
        // checked state just changed.
        updateAddressViews(shippingAddressText.getText().toString(), billingAddressText.getText().toString(), true);
    }

    /**
     * The position indexes the store list for the chosen city. The view-scoped store-products
     * observer is replaced each time, so a new selection does not add a second observer.
     */
    private void onStoreSelected(int position) {
        cartViewModel.selectStoreItem(position);
        LiveData data = cartViewModel.getStoreDeliveryProductsLiveData();
        if (data != null) {
            data.removeObservers(getViewLifecycleOwner());
            data.observe(getViewLifecycleOwner(), (Observer<Resource>) response -> handleStoreDeliveryProducts(response));
        }
    }

    /**
     * Checks run in this order: local validation message, then address type (not needed for store
     * pickup), then server-side address validation. The payment observer is attached only while
     * the paymentData.hasObservers() guard passes and the address is valid or store pickup is chosen.
     * Otherwise the validation error code is observed, and handleValidationError opens the
     * matching missing-data dialog.
     */
    private void onContinueClicked(Fragment owner) {
        if (validationFailed) {
            AppUtils.showMessage(getActivity(), validationMessage);
            return;
        }
        // The address type is required only for home delivery; with store pickup it may stay
        // empty.
        if (!AppUtils.isNotEmpty(cartViewModel.getAddressType()) && !cartViewModel.storePickupSelected) {
            showAlert(getResources().getString(R.string.select_address_type));
            return;
        }
        cartViewModel.submitAddress(addressViewModel.allowShippingMessage);
        // The address counts as valid when submitAddress has left a payment LiveData in place,
        // nothing more.
        Boolean isAddressValid = cartViewModel.getPaymentLiveData() != null;
        LiveData<Resource<PaymentModel>> paymentData = cartViewModel.getPaymentLiveData();
        if (paymentData != null && !paymentData.hasObservers() && (isAddressValid || cartViewModel.storePickupSelected)) {
            cartViewModel.getPaymentLiveData().observe(getViewLifecycleOwner(), response -> handlePaymentResponse(response));
        } else {
            // Reached when there is no payment LiveData, when it already has an observer, or when
            // the address is not valid and pickup is not chosen. The error-code observer is added
            // only if the error LiveData has none.
            LiveData errorData = cartViewModel.getErrorCodeLiveData();
            if (errorData != null && !errorData.hasObservers()) {
                cartViewModel.getErrorCodeLiveData().removeObservers(owner);
                cartViewModel.getErrorCodeLiveData().observe(getViewLifecycleOwner(), code -> handleValidationError(code));
            }
        }
    }

    /**
     * Does nothing until the address-type config has loaded. The home key from that config becomes
     * the address preference.
     */
    private void onHomeTypeClicked() {
        if (cartViewModel.getAddressTypeData() != null) {
            homeTypeLayout.setBackgroundResource(R.drawable.bg_light_green_stroke);
            updateAddressType(cartViewModel.getAddressTypeData().getHome_api_key());
        }
    }

    /**
     * Does nothing until the address-type config has loaded. The office key from that config
     * becomes the address preference.
     */
    private void onOfficeTypeClicked() {
        if (cartViewModel.getAddressTypeData() != null) {
            officeTypeLayout.setBackgroundResource(R.drawable.bg_light_green_stroke);
            updateAddressType(cartViewModel.getAddressTypeData().getOffice_api_key());
        }
    }

    /**
     * The details stay hidden until a store is chosen from the new list, and a new adapter
     * replaces the old one.
     */
    private void showStoreList(ArrayList list) {
        storeDetailsLayout.setVisibility(View.GONE);
        setDropDownAdapter(getActivity(), list, storeInput);
        updateAddressViews(shippingAddressText.getText().toString(), billingAddressText.getText().toString(), true);
    }

    private void showStoreDetails(String details) {
        storeDetailsText.setText(details);
        storeDetailsLayout.setVisibility(View.VISIBLE);
    }

    private void onDirectionsUrl(String url) {
        showDirections(url);
        updateAddressViews(shippingAddressText.getText().toString(), billingAddressText.getText().toString(), true);
    }

    private void showTopBar(AddressPageTopBarModel model) {
        itemCountText.setText(model.getItemCountText());
        cartAmountText.setText(model.getAmountText());
    }

    /**
     * Example: for a non-empty number the row becomes visible and the checkbox reads "Opt for
     * WhatsApp Updates on " followed by that number. An empty number hides the row.
     */
    private void showWhatsappOptIn(String number) {
        if (AppUtils.isNotEmpty(number)) {
            whatsappOptinLayout.setVisibility(View.VISIBLE);
            whatsappCheckBox.setText(String.format("Opt for WhatsApp Updates on %s", number));
        } else {
            whatsappOptinLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The shipping text is shown only when the state has a full name. With an email present, the
     * address-type section expands with a 1000 ms animation; without one it simply becomes
     * visible. A non-empty billing text also selects the billing box. state.isPrimary() becomes
     * the billingSelected argument.
     */
    private void showAddressState(AddressViewModel2 viewModel, AddressContactInfo state) {
        String shippingAddress = viewModel.buildAddressTypeHtml();
        String billingAddress = state.getPhone();
        if (AppUtils.isNotEmpty(state.getFullName())) {
            shippingAddressText.setText(Html.fromHtml(shippingAddress));
            if (AppUtils.isNotEmpty(state.getEmail())) {
                AnimationHelper.expand(addressTypeLayout, 1000);
            } else {
                addressTypeLayout.setVisibility(View.VISIBLE);
            }
        }
        if (AppUtils.isNotEmpty(billingAddress)) {
            billingAddressText.setText(Html.fromHtml(billingAddress));
            setBillingSelected(true);
        }
        viewModel.refreshAddressText();
        updateAddressViews(shippingAddress, billingAddress, state.isPrimary());
    }

    /**
     * Ignored while initialLoad is set, which lasts from onCreate until the first onPause. After
     * that, the list replaces the regions of the first shipping region entry.
     */
    private void setShippingRegions(ArrayList regions) {
        if (!cartViewModel.initialLoad) {
            cartViewModel.addressBook.general_address_info.available_shipping_regions.get(0).regions_list = regions;
        }
    }

    /**
     * Follows the same rule as the shipping regions: updates are applied only after the first
     * pause, and they go into the first billing region entry.
     */
    private void setBillingRegions(ArrayList regions) {
        if (!cartViewModel.initialLoad) {
            cartViewModel.addressBook.general_address_info.available_billing_regions.get(0).regions_list = regions;
        }
    }

    /**
     * Only the first status code is checked. On a successful save, the address held in the shared
     * view model is applied to this page.
     */
    private void handleStatusCodes(List codes) {
        if (codes != null && ((Integer) codes.get(0)).intValue() == AddNewAddressStatus.SAVE_SUCCESSFUL) {
            AddressModel model = (AddressModel) addressViewModel.getAddressLiveData().getValue();
            cartViewModel.applyAddress(model, Boolean.TRUE);
        }
    }

    /**
     * Runs on every onResume, and each run observes the returned LiveData with the fragment as
     * owner.
     */
    private void loadAddressTypeConfig() {
        cartViewModel.loadAddressTypeConfig();
        LiveData data = cartViewModel.getAddressTypeConfig();
        if (data != null) {
            data.observe(this, (Observer<Resource>) response -> handleAddressTypeConfig(response));
        }
    }

    /**
     * Handles the address details fetched for an add-new click made while the country and locale
     * differ. The form opens with a fresh address book that keeps the name_title from
     * addressBookData, and with no address model.
     */
    private void handleAddressBookResponse(Resource<NewAddressBookModel> resource, Bundle bundle) {
        switch (resource.status) {
            case LOADING:
                progressLayout.setVisibility(View.VISIBLE);
                break;
            case SUCCESS: {
                progressLayout.setVisibility(View.GONE);
                NewAddressBookModel model = resource.data;
                model.name_title = addressBookData.name_title;
                bundle.putParcelable("addressBookModel", model);
                bundle.putParcelable("addressModel", null);
                bundle.putString("shippingCode", cartViewModel.shippingExtension);
                bundle.putString("billingCode", cartViewModel.billingExtension);
                openAddressForm(bundle);
                break;
            }
            case ERROR:
                progressLayout.setVisibility(View.GONE);
                AppUtils.handleError("", resource.code, getContext(), resource.message, "Address",
                        resource.errorType, Boolean.FALSE, Boolean.FALSE);
                break;
            default:
                break;
        }
    }

    /**
     * The store is marked as visited before the viewer opens. If starting the activity throws, for
     * example because nothing handles the URL, the stack trace is printed and the page stays as it
     * is.
     */
    private void openDirections(String url) {
        cartViewModel.markStoreVisited();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        try {
            requireActivity().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Callback from the sheets. It pops the back stack only while the activity is alive.
     */
    public void onGoBackToCart() {
        if (AppUtils.isActivityAlive(getActivity())) {
            getActivity().getSupportFragmentManager().popBackStack();
        }
    }

    /**
     * Matches the chosen name against each localisation entry, ignoring case. Each match stores
     * the locale item, loads the cart info for its locale and flags the activity's locale as
     * changed. The cart-info observer is added even when nothing matched.
     */
    public void onCountrySelected(String countryName) {
        MenuModel menuModel = AppUtils.getMenuModel(getActivity().getApplication());
        for (int i = 0; i < menuModel.getLocalisation().size(); i++) {
            if (countryName.equalsIgnoreCase(menuModel.getLocalisation().get(i).getCountryName())) {
                cartViewModel.localeItem = menuModel.getLocalisation().get(i);
                cartViewModel.loadCartInfo(menuModel.getLocalisation().get(i).getLocale());
                ((CLBaseActivity) getActivity()).setLocaleChanged(true);
            }
        }
        LiveData data = cartViewModel.getCartInfoLiveData();
        if (data != null) {
            data.observe(this, (Observer<Resource>) response -> handleCartInfoResponse(response));
        }
    }

    /**
     * The popup appears only when showPopUp is true and the message is non-empty. Otherwise
     * payment opens with paymentBundle; coming from handlePaymentResponse, that is the same
     * bundle. The popup cannot be cancelled, and its two actions call back into onEditClicked and
     * the no-argument onContinueClicked.
     */
    public void showBillingPopUp(String message, boolean showPopUp) {
        if (showPopUp && !message.equals("")) {
            FragmentManager supportFragmentManager = getActivity().getSupportFragmentManager();
            Bundle bundle = new Bundle();
            bundle.putString("addressPagePopUpBilling", message);
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            BillingAlertPopupFragment dialog = new BillingAlertPopupFragment(this);
            dialog.setCancelable(false);
            dialog.show(transaction, "openEditBillingNumAlertDialog");
            dialog.setArguments(bundle);
        } else {
            navigateToPayment(paymentBundle);
        }
    }

    /**
     * The dialog goes on the back stack, with this fragment as its target. This class implements
     * the dialog's missing-data listener, and that listener opens the matching form.
     */
    public void showMissingDataDialog(String shippingOrBilling, int position) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.addToBackStack(null);
        Bundle bundle = new Bundle();
        bundle.putString("shippingOrBilling", shippingOrBilling);
        bundle.putInt("missingDataPosition", position);
        SalutationDialog dialog = new SalutationDialog();
        dialog.setArguments(bundle);
        dialog.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CustomDialog);
        dialog.setTargetFragment(this, 1);
        dialog.show(transaction, "dialog");
    }

    /**
     * Turns off the address popup flag. With same-as-shipping checked, it edits the
     * billing-address model with source 6 and selects the billing box; otherwise it edits the
     * shipping-address model with source 4.
     */
    @Override
    public void onEditClicked() {
        cartViewModel.persistShippingFlag("showOrHideAddressPagePopUp", false);
        Bundle bundle = new Bundle();
        AddressModel model;
        if (billingSameAsShippingBox.isChecked()) {
            model = cartViewModel.getBillingAddress();
            bundle.putInt("source", 6);
            setBillingSelected(true);
        } else {
            model = cartViewModel.getShippingAddress();
            bundle.putInt("source", 4);
        }
        if (model != null) {
            bundle.putParcelable("addressModel", model);
            bundle.putParcelable("addressBookModel", addressBookData);
        } else {
            bundle.putParcelable("addressBookModel", addressBookData);
        }
        bundle.putString("shippingCode", cartViewModel.shippingExtension);
        bundle.putString("billingCode", cartViewModel.billingExtension);
        openAddressForm(bundle);
    }

    /**
     * Any value other than "shipping", compared ignoring case, opens the billing form.
     */
    @Override
    public void onMissingDataEdited(String shippingOrBilling, int position) {
        if (shippingOrBilling.equalsIgnoreCase("shipping")) {
            openShippingAddressForMissingData(position);
        } else {
            openBillingAddressForMissingData(position);
        }
    }

    /**
     * When the stored country ISO code differs from the locale, the address details are fetched
     * first and the form opens from handleAddressBookResponse. When they are equal, the form opens
     * at once with the current address book.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.lyt_add_new_billing: {
                Bundle bundle = new Bundle();
                bundle.putString("shippingCode", cartViewModel.shippingExtension);
                bundle.putString("billingCode", cartViewModel.billingExtension);
                bundle.putInt("source", 3);
                if (!AppUtils.getCountryIsoCode(getContext()).equals(AppUtils.getLocale(getContext()))) {
                    cartViewModel.loadAddressDetails();
                    LiveData data = cartViewModel.getAddressDetailsLiveData();
                    if (data != null) {
                        data.observe(this, (Observer<Resource>) response -> handleAddressBookResponse(response, bundle));
                    }
                    break;
                }
                bundle.putParcelable("addressModel", cartViewModel.getBillingAddress());
                bundle.putParcelable("addressBookModel", addressBookData);
                openAddressForm(bundle);
                break;
            }
            case R.id.lyt_add_new_shipping: {
                Bundle bundle = new Bundle();
                bundle.putString("shippingCode", cartViewModel.shippingExtension);
                bundle.putString("billingCode", cartViewModel.billingExtension);
                bundle.putInt("source", 1);
                if (!AppUtils.getCountryIsoCode(getContext()).equals(AppUtils.getLocale(getContext()))) {
                    cartViewModel.loadAddressDetails();
                    LiveData data = cartViewModel.getAddressDetailsLiveData();
                    if (data != null) {
                        data.observe(this, (Observer<Resource>) response -> handleAddressBookResponse(response, bundle));
                    }
                    break;
                }
                bundle.putParcelable("addressBookModel", addressBookData);
                bundle.putParcelable("addressModel", cartViewModel.getBillingAddress());
                openAddressForm(bundle);
                break;
            }
            default:
                break;
        }
    }

    /**
     * The fragment must be created with arguments: they are passed to both view models and read
     * without a null check. The country validation locale goes to AppPreferences before
     * cartViewModel.init runs.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The trace starts before super.onCreate, so it covers the whole of creation.
        PerformanceMonitor.INSTANCE.startTrace("Address_Page_Fragment");
        super.onCreate(savedInstanceState);
        currentLocale = AppUtils.getLocale(getContext());
        cartViewModel = ViewModelProviders.of(this).get(AddressViewModel2.class);
        addressViewModel = ViewModelProviders.of(getActivity()).get(AddressViewModel.class);
        // Stays true until the first onPause. Until then, region updates from the shared view
        // model are ignored.
        cartViewModel.initialLoad = true;
        cartViewModel.isOnAddressPage = true;
        LiveData shippingRegions = addressViewModel.getShippingRegionsLiveData();
        // Shipping regions are observed only when nothing observes them yet. Billing regions are
        // observed unconditionally.
        if (shippingRegions != null && !shippingRegions.hasObservers()) {
            shippingRegions.observe(this, (Observer<ArrayList>) regions -> setShippingRegions(regions));
        }
        LiveData billingRegions = addressViewModel.getBillingRegionsLiveData();
        if (billingRegions != null) {
            billingRegions.observe(this, (Observer<ArrayList>) regions -> setBillingRegions(regions));
        }
        // The shared view model is initialised from the arguments before its error codes are
        // observed.
        addressViewModel.initFromBundle(getArguments());
        addressViewModel.getErrorCodesLiveData().observe(this, codes -> handleStatusCodes(codes));
        LiveData showCountrySelection = cartViewModel.getShowRequiredPopupLiveData();
        if (showCountrySelection != null) {
            showCountrySelection.observe(this, (Observer<Boolean>) show -> showCountrySelectionSheet());
        }
        LiveData shippingNotAllowed = cartViewModel.getErrorMessageLiveData();
        if (shippingNotAllowed != null) {
            shippingNotAllowed.observe(this, (Observer<String>) message -> showShippingNotAllowedSheet());
        }
        FragmentActivity activity = getActivity();
        String cartTotal = activity instanceof ShoppingCartActivity
                ? ((ShoppingCartActivity) activity).getCartTotal() : null;
        NewAddressBookModel parcelable = (NewAddressBookModel) getArguments().getParcelable("addressBookModel");
        addressBookModel = parcelable;
        if (parcelable != null) {
            GeneralAddressModel general_address_info = parcelable.general_address_info;
            if (general_address_info != null && general_address_info.shipping_code_validation != null) {
                AppPreferences.getInstance()
                        .setAddressPageLocale(addressBookModel.general_address_info.shipping_code_validation.locale);
            }
        }
        cartViewModel.restoreState(getArguments(), cartTotal);
        NewAddressBookModel model = addressBookModel;
        if (model != null) {
            GeneralAddressModel general_address_info = model.general_address_info;
            if (general_address_info != null) {
                ShippingCodeValidation shipping_code_validation = general_address_info.shipping_code_validation;
                if (shipping_code_validation != null) {
                    addressViewModel.countryName = shipping_code_validation.country_name;
                }
            }
        }
        // Cleared on every creation, so a message left from an earlier visit does not reach
        // submitAddress.
        addressViewModel.allowShippingMessage = "";
    }

    @Override
    public void onPause() {
        // The initial-load flag is dropped here, so region updates received after the first pause
        // are applied.
        lastPauseLocale = AppUtils.getLocale(getContext());
        cartViewModel.initialLoad = false;
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reload the address book when the locale changed while away from this page
        if (!currentLocale.equals(AppUtils.getLocale(getContext()))) {
            cartViewModel.loadAddressBookById(AppUtils.getLocale(getContext()));
            cartViewModel.getAddressBookResult().observe(this, response -> handleLocaleAddressBookResponse(response));
        }
        loadAddressTypeConfig();
        updateCartStep();
        if (progressLayout != null) {
            progressLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound before observeViewModel runs, because its listeners go on the bound
        // radio and checkbox and its observers can fire straight away into view updates.
        bindViews(view);
        observeViewModel(cartViewModel);
    }

    /**
     * Billing-popup callback: it turns off the popup flag and continues with the bundle from the
     * last successful payment response.
     */
    @Override
    public void onContinueClicked() {
        cartViewModel.persistShippingFlag("showOrHideAddressPagePopUp", false);
        navigateToPayment(paymentBundle);
    }

    /**
     * On success, the chosen locale item's country, currency, name and stock location are saved
     * first. If the cart cannot ship there, the shipping-not-allowed sheet opens and the address
     * book is not reloaded; otherwise the address book for the new locale is fetched.
     */
    public void handleCartInfoResponse(Resource<CartInfoModel> resource) {
        switch (resource.status) {
            case LOADING:
                progressLayout.setVisibility(View.VISIBLE);
                break;
            case SUCCESS: {
                progressLayout.setVisibility(View.GONE);
                if (cartViewModel.localeItem != null) {
                    AppUtils.setCountryIsoCode(getContext(), cartViewModel.localeItem.getCountryId());
                    AppUtils.setCurrencyCode(getContext(), cartViewModel.localeItem.getCurrency());
                    AppUtils.setCountryName(getContext(), cartViewModel.localeItem.getCountryName());
                    AppUtils.setStockLocation(getContext(), cartViewModel.localeItem.getLocale());
                }
                CartInfoModel cartInfo = resource.data;
                if (cartInfo != null && !cartInfo.cart_info.allow_shipping) {
                    addressViewModel.allowShippingMessage = cartInfo.cart_info.allow_shipping_message;
                    showShippingNotAllowedSheet();
                    break;
                }
                addressViewModel.allowShippingMessage = "";
                cartViewModel.loadAddressBookById(AppUtils.getLocale(getContext()));
                cartViewModel.getAddressBookResult().observe(this, response -> handleLocaleAddressBookResponse(response));
                break;
            }
            case ERROR:
                progressLayout.setVisibility(View.GONE);
                AppUtils.handleError("", resource.code, getContext(), resource.message, "Address",
                        resource.errorType, Boolean.FALSE, Boolean.FALSE);
                break;
            default:
                break;
        }
    }

    protected String getScreenName() {
        return AddressPageFragment.class.getSimpleName();
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected boolean isActionBarVisible() {
        return true;
    }

    @Override
    protected AnalyticsPage getAnalyticsScreen() {
        return AnalyticsPage.ContactDetailPage;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected String getTitle() {
        return "Cart";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_address_page;
    }
}
