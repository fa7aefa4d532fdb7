/*
 * Holds the state of one order-item request screen and turns it into repository calls and
 * analytics events. The request types are cancellation, exchange, lifetime exchange, repair, two
 * return kinds and a separate hto cancellation. The screen fills in the order, itemId,
 * requestType, reason, address and tab through setters. getItem looks up itemId in the order's
 * items on each call, and the quantity, request info, SKU, price and delivery date getters build
 * on that lookup. Nearly every public method switches on requestType, so it must be set before
 * them. submitRequest sends the collected data through appRepository, while trackEntryEvent and
 * trackSubmitEvent send property maps built from the same state through localRepository or the
 * AnalyticsRepository singleton.
 */
package com.symelix.android.mvvm.myAccount.view_model;

import com.symelix.android.mvvm.util.repos.AnalyticsRepository;
import android.app.Application;
import android.text.Editable;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;

import com.symelix.android.analytics.AnalyticsPage;
import com.symelix.android.models.NewHomePageModel.CommonConfig;
import com.symelix.android.models.NewHomePageModel.ConfigModel;
import com.symelix.android.mvvm.common.FilterListingModel;
import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel;
import com.symelix.android.mvvm.morepage.model.TabMoreOptionItem;
import com.symelix.android.mvvm.morepage.model.TabMoreOptionsModel;
import com.symelix.android.mvvm.myAccount.model.AddressData;
import com.symelix.android.mvvm.myAccount.model.CommonAddressData;
import com.symelix.android.mvvm.myAccount.model.Item;
import com.symelix.android.mvvm.myAccount.model.Order;
import com.symelix.android.mvvm.myAccount.model.Product;
import com.symelix.android.mvvm.myAccount.model.Quantity;
import com.symelix.android.mvvm.myAccount.model.Reason;
import com.symelix.android.mvvm.myAccount.model.RequestInfo;
import com.symelix.android.mvvm.myAccount.model.TAHOrder;
import com.symelix.android.mvvm.util.network.Resource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;

import okhttp3.RequestBody;

/**
 * appRepository and localRepository come from BaseViewModel; here appRepository does the network
 * work and localRepository does most of the tracking.
 */
public class OrderRequestViewModel extends BaseViewModel {

    private final Item item = null;
    private Order order = null;
    /**
     * Stays -5 until setItemId is called, so getItem returns null unless some quantity id happens
     * to equal -5.
     */
    private int itemId = -5;
    private Reason reason;
    /**
     * Drives every switch in the class; a switch on a null String throws NullPointerException, so
     * setRequestType must run before any of them.
     */
    public String requestType;
    private String requestId;
    private TAHOrder tahOrder;
    /**
     * Null until loadItemDetails assigns the repository's LiveData, so getDetailData returns null
     * before that call.
     */
    LiveData<Resource<FilterListingModel>> detailData = null;
    private String orderTab;
    private CommonConfig config;
    /**
     * Null until loadMoreOptions runs.
     */
    LiveData<Resource<ArrayList<TabMoreOptionsModel>>> moreOptionsData = null;
    ArrayList<Reason> reasons;
    private TabMoreOptionItem selectedOption;
    /**
     * Starts empty and is replaced only by setFeedback, which submitRequest calls with a non-blank
     * description.
     */
    private String feedback = "";
    /**
     * Never reassigned; callers add to the list returned by getPhotos, and trackRepairSubmit
     * reports its size.
     */
    private ArrayList<String> photos = new ArrayList<>();
    /**
     * buildAddressParams reads this only when newAddress is true, but submitRequest passes it to
     * the repository in every item request.
     */
    public AddressData address;
    /**
     * Boxed Boolean that buildAddressParams unboxes in its ternaries, so it must not be set to
     * null.
     */
    public Boolean newAddress = false;


    public OrderRequestViewModel(Application application) {
        super(application);
    }

    /**
     * Mutates the given map and returns the same instance. If the order, its items, the selected
     * item or its quantity is missing, the map comes back with only the caller's keys, so the
     * event is still sent.
     */
    private HashMap<String, Object> addCommonParams(HashMap<String, Object> params) {
        if (getOrder() == null || getOrder().getItems() == null || getItem() == null || getItem().getQuantity() == null)
            return params;

        // Callers may already have put AP_OrderTab; this overwrites it with the same value.
        params.put("AP_OrderTab", getOrderTab() != null ? getOrderTab() : "NA");
        params.put("AP_OrderNumber", getOrder().getHashId());
        params.put("AP_OrderDate", getOrder().getOrderCreatedDate());
        params.put("AP_ItemSKU", getItem().getSku());
        params.put("AP_ItemStatus", getItem().getQuantity().getShortStatus());
        params.put("AP_ItemExpectedDeliveryDate", getExpectedDeliveryDate() != null ? getExpectedDeliveryDate() : "NA");
        params.put("AP_ItemValue", getItemValue() != null ? getItemValue() : "NA");
        // Any rts value other than 0, negatives included, counts as RTS.
        if (getItem().getRts() == 0) {
            params.put("AP_ItemType", "MTO");
        } else {
            params.put("AP_ItemType", "RTS");
        }
        // The brand is compared ignoring case; an empty, null or different brand falls to the CL
        // value.
        if (!TextUtils.isEmpty(getItem().getBrand()) && getItem().getBrand().equalsIgnoreCase("shaya")) {
            params.put("AP_ItemBrand", "Shaya");
        } else
            params.put("AP_ItemBrand", "CL");
        return params;
    }


    public String getOrderNumber() {
        if (getOrder() == null) return null;
        return getOrder().getHashId();
    }

    /**
     * description must be non-null because toString is called on it at once. A non-blank text is
     * trimmed and its newlines become spaces, for example "  too\nsmall " becomes "too small",
     * which is sent and also stored as feedback. A blank text sends "" and leaves any earlier
     * feedback in place.
     */
    public LiveData<Resource<FilterListingModel>> submitRequest(Editable description, ArrayList<String> images) {
        String desc = "";
        if (description.toString() != null && !TextUtils.isEmpty(description.toString())) {
            desc = description.toString().trim().replace("\n", " ");
            setFeedback(desc);
        }

        // Cancellation sends "" as the product code; the five other item types send the quantity
        // barcode. The hto cancellation goes to a separate endpoint keyed by requestId, and any
        // other type returns null, which the caller must handle.
        switch (getRequestType()) {
            case "cancellation":
                // getReasonId gives -5 when no reason has been selected, and that value is sent as
                // is.
                return appRepository.updateOrderRequest(getOrderItemId(), "", getOrderNumber(), getRequestType(), desc, getReasonId(), images, address, newAddress);
            case "exchange":
            case "lifetime_exchange":
            case "repair":
            case "return_money_back":
            case "return_buy_back":
                return appRepository.updateOrderRequest(getOrderItemId(), getProductCode(), getOrderNumber(), getRequestType(), desc, getReasonId(), images, address, newAddress);
            case "Cancellation request hto":
                return appRepository.cancelTahRequest(requestId, getReasonId(), desc);
            default:
                return null;
        }
    }

    public Quantity getQuantity() {
        if (getItem() == null) return null;
        return getItem().getQuantity();
    }

    /**
     * quantity must be non-null. Repair and plain cancellation both read the cancel request info,
     * and the hto cancellation falls to null.
     */
    public RequestInfo getRequestInfo(Quantity quantity) {
        switch (getRequestType()) {
            case "lifetime_exchange":
            case "exchange":
                return quantity.getExchangeRequestInfo();
            case "return_buy_back":
            case "return_money_back":
                return quantity.getReturnRequestInfo();
            case "repair":
            case "cancellation":
                return quantity.getCancelRequestInfo();
            default:
                return null;
        }
    }

    public ArrayList<Reason> getReasons() {
        // An empty list is reported as null, so callers only need a null check.
        if (reasons == null || reasons.size() <= 0) return null;
        return reasons;
    }

    /**
     * Returns the subtitle of the request info chosen by requestType, or null when the item, its
     * quantity or that info is absent; getItem is evaluated twice here.
     */
    public String getInfoPrimary() {
        Item item = getItem();
        if (item == null || item.getQuantity() == null || getRequestInfo(item.getQuantity()) == null)
            return null;

        return getRequestInfo(item.getQuantity()).getSubTitle();
    }

    /**
     * Same lookup as getInfoPrimary but returns the title.
     */
    public String getInfoSecondary() {
        Item item = getItem();
        if (item == null || item.getQuantity() == null || getRequestInfo(item.getQuantity()) == null)
            return null;

        return getRequestInfo(item.getQuantity()).getTitle();
    }

    /**
     * The hto cancellation shares the cancellation page, and unknown types get the common page
     * rather than null.
     */
    public AnalyticsPage getAnalyticsPage() {
        switch (getRequestType()) {
            case "lifetime_exchange":
            case "exchange":
                return AnalyticsPage.EXCHANGE_REQUEST_PAGE;
            case "return_buy_back":
            case "return_money_back":
                return AnalyticsPage.RETURN_REQUEST_PAGE;
            case "repair":
                return AnalyticsPage.REPAIR_REQUEST_PAGE;
            case "cancellation":
            case "Cancellation request hto":
                return AnalyticsPage.CANCELLATION_REQUEST_PAGE;
            default:
                return AnalyticsPage.COMMON_REQUEST_PAGE;
        }
    }

    /**
     * Mirrors getReasonText: -5 here and null there both mean no reason chosen.
     */
    public int getReasonId() {
        if (getReason() == null) return -5;
        return getReason().getId();
    }

    public String getReasonText() {
        if (getReason() == null) return null;
        return getReason().getReason();
    }

    /**
     * Joins the non-null shipping address parts in order, putting ", " between them and " - "
     * before the postcode; a separator is added only when text already precedes it. Street "12
     * Main", city "Town", postcode "411001" gives "12 Main, Town - 411001". Empty strings pass the
     * null checks and are joined like any other part. With no order or shipping address the result
     * is "".
     */
    public String getFullAddress() {
        String address = "";
        if (order != null && order.getShippingAddress() != null) {
            if (order.getShippingAddress().getStreet() != null)
                address = order.getShippingAddress().getStreet();
            if (order.getShippingAddress().getStreetAdditional() != null) {
                if (!address.isEmpty())
                    address = address + ", ";
                address = address + order.getShippingAddress().getStreetAdditional();
            }
            if (order.getShippingAddress().getCity() != null) {
                if (!address.isEmpty())
                    address = address + ", ";
                address = address + order.getShippingAddress().getCity();
            }
            if (order.getShippingAddress().getRegion() != null) {
                if (!address.isEmpty())
                    address = address + ", ";
                address = address + order.getShippingAddress().getRegion();
            }
            if (order.getShippingAddress().getPostcode() != null) {
                if (!address.isEmpty())
                    address = address + " - ";
                address = address + order.getShippingAddress().getPostcode();
            }
            if (order.getShippingAddress().getCountry() != null) {
                if (!address.isEmpty())
                    address = address + ", ";
                address = address + order.getShippingAddress().getCountry();
            }
        }
        return address;
    }

    /**
     * A last name is appended after a space even when the first name is null, giving a leading
     * space.
     */
    public String getCustomerName() {
        String customerName = "";
        if (order != null && order.getShippingAddress() != null) {
            if (order.getShippingAddress().getFirstname() != null)
                customerName = order.getShippingAddress().getFirstname();
            if (order.getShippingAddress().getLastname() != null)
                customerName = customerName + " " + order.getShippingAddress().getLastname();
        }
        return customerName;
    }

    public String getItemSku() {
        if (getItem() == null) return null;
        return getItem().getSku();
    }

    /**
     * Reads the order's store pickup flag; false when no order is set.
     */
    public boolean isOrderLocked() {
        if (getOrder() == null) return false;
        return getOrder().getStorePickup();
    }

    public CommonAddressData getCommonAddress() {
        if (config != null) {
            return config.getAddress();
        }
        return null;
    }

    /**
     * Null when no item matches itemId; submitRequest then passes that null as the product code.
     */
    public String getProductCode() {
        if (getQuantity() == null) return null;
        return getQuantity().getBarcode();
    }

    /**
     * The hto cancellation and unknown types send no entry event.
     */
    public void trackEntryEvent() {
        switch (getRequestType()) {
            case "exchange":
            case "lifetime_exchange":
                trackExchangeEvent();
                break;
            case "return_buy_back":
            case "return_money_back":
                trackReturnEvent();
                break;
            case "repair":
                trackRepairEvent();
                break;
            case "cancellation":
                trackCancelEvent();
                break;
        }
    }

    /**
     * Entry events carry only the common params. Return and repair go through the
     * AnalyticsRepository singleton, while cancel and exchange go through localRepository.
     */
    private void trackReturnEvent() {
        HashMap<String, Object> eventProperties = new HashMap<>();
        AnalyticsRepository.getInstance(getApplication()).trackReturnItemClick(addCommonParams(eventProperties));

        HashMap<String, String> fallbackProperties = new HashMap<>();

    }

    private void trackCancelEvent() {
        HashMap<String, Object> eventProperties = new HashMap<>();

        localRepository.trackCancelItemClick(addCommonParams(eventProperties));

        HashMap<String, String> fallbackProperties = new HashMap<>();

    }

    private void trackExchangeEvent() {
        HashMap<String, Object> eventProperties = new HashMap<>();
        localRepository.trackExchangeItemClick(addCommonParams(eventProperties));

        HashMap<String, String> fallbackProperties = new HashMap<>();

    }

    private void trackRepairEvent() {
        HashMap<String, Object> eventProperties = new HashMap<>();
        AnalyticsRepository.getInstance(getApplication()).trackRepairItemClick(addCommonParams(eventProperties));

        HashMap<String, String> fallbackProperties = new HashMap<>();

    }


    /**
     * Uses the same dispatch as trackEntryEvent; the hto cancellation sends nothing here and is
     * tracked by trackTahRequest instead.
     */
    public void trackSubmitEvent() {
        switch (getRequestType()) {
            case "exchange":
            case "lifetime_exchange":
                trackExchangeSubmit();
                break;
            case "return_buy_back":
            case "return_money_back":
                trackReturnSubmit();
                break;
            case "repair":
                trackRepairSubmit();
                break;
            case "cancellation":
                trackCancelSubmit();
                break;
        }
    }

    /**
     * Unlike the other submit events, cancellation carries no address params. Reason and feedback
     * keys are left out when empty rather than sent blank.
     */
    private void trackCancelSubmit() {
        HashMap<String, Object> eventProperties = new HashMap<>();
        eventProperties.put("AP_OrderTab", getOrderTab() != null ? getOrderTab() : "NA");
        if (!TextUtils.isEmpty(getReasonText()))
            eventProperties.put("AP_CancelReason", getReasonText());
        if (!TextUtils.isEmpty(getFeedback()))
            eventProperties.put("AP_CancelFeedback", getFeedback());
        localRepository.trackApSubmitCancelItem(addCommonParams(eventProperties));


        HashMap<String, String> fallbackProperties = new HashMap<>();
        fallbackProperties.put("AP_OrderTab", getOrderTab() != null ? getOrderTab() : "NA");
        if (!TextUtils.isEmpty(getReasonText()))
            fallbackProperties.put("AP_CancelReason", getReasonText());
        if (!TextUtils.isEmpty(getFeedback()))
            fallbackProperties.put("AP_CancelFeedback", getFeedback());

    }

    private void trackExchangeSubmit() {
        // Starts from buildAddressParams, so the order or the new address must be set, and then
        // adds the exchange-specific keys on top.
        HashMap<String, Object> eventProperties = new HashMap<>(buildAddressParams());
        eventProperties.put("AP_OrderTab", getOrderTab() != null ? getOrderTab() : "NA");
        if (!TextUtils.isEmpty(getReasonText()))
            eventProperties.put("AP_ExchangeReason", getReasonText());
        if (!TextUtils.isEmpty(getFeedback()))
            eventProperties.put("AP_ExchangeFeedback", getFeedback());
        // Unlike addCommonParams, this dereferences the quantity and its exchange info without
        // checks, so both must exist when an exchange is submitted.
        eventProperties.put("AP_ExchangeType", getQuantity().getExchangeRequestInfo().getTitle());
        localRepository.trackApSubmitExchangeItem(addCommonParams(eventProperties));

        HashMap<String, String> fallbackProperties = new HashMap<>();
        fallbackProperties.put("AP_OrderTab", getOrderTab() != null ? getOrderTab() : "NA");
        if (!TextUtils.isEmpty(getReasonText()))
            fallbackProperties.put("AP_ExchangeReason", getReasonText());
        if (!TextUtils.isEmpty(getFeedback()))
            fallbackProperties.put("AP_ExchangeFeedback", getFeedback());
        fallbackProperties.put("AP_ExchangeType", getQuantity().getExchangeRequestInfo().getTitle());

    }

    private void trackRepairSubmit() {
        HashMap<String, Object> eventProperties = new HashMap<>(buildAddressParams());
        eventProperties.put("AP_OrderTab", getOrderTab() != null ? getOrderTab() : "NA");
        if (!TextUtils.isEmpty(getReasonText()))
            eventProperties.put("AP_RepairReason", getReasonText());
        if (!TextUtils.isEmpty(getFeedback()))
            eventProperties.put("AP_RepairFeedback", getFeedback());

        // Both values are strings; three photos give "Yes" and "3", and none give "No" and "0".
        eventProperties.put("AP_PhotoUploaded", photos.isEmpty() ? "No" : "Yes");
        eventProperties.put("AP_TotalPhotoUploaded", String.valueOf(photos.size()));
        localRepository.trackApSubmitRepairItem(addCommonParams(eventProperties));

        HashMap<String, String> fallbackProperties = new HashMap<>();
        fallbackProperties.put("AP_OrderTab", getOrderTab() != null ? getOrderTab() : "NA");
        if (!TextUtils.isEmpty(getReasonText()))
            fallbackProperties.put("AP_RepairReason", getReasonText());
        if (!TextUtils.isEmpty(getFeedback()))
            fallbackProperties.put("AP_RepairFeedback", getFeedback());

    }

    /**
     * Same layout as the exchange submit but with return keys; the return type comes from the
     * return request info.
     */
    private void trackReturnSubmit() {
        HashMap<String, Object> eventProperties = new HashMap<>(buildAddressParams());
        eventProperties.put("AP_OrderTab", getOrderTab() != null ? getOrderTab() : "NA");
        if (!TextUtils.isEmpty(getReasonText()))
            eventProperties.put("AP_ReturnReason", getReasonText());
        if (!TextUtils.isEmpty(getFeedback()))
            eventProperties.put("AP_ReturnFeedback", getFeedback());
        // Needs a non-null quantity with return request info, as with the exchange type.
        eventProperties.put("AP_ReturnType", getQuantity().getReturnRequestInfo().getTitle());
        localRepository.trackApSubmitReturnItem(addCommonParams(eventProperties));

        HashMap<String, String> fallbackProperties = new HashMap<>();
        fallbackProperties.put("AP_OrderTab", getOrderTab() != null ? getOrderTab() : "NA");
        if (!TextUtils.isEmpty(getReasonText()))
            fallbackProperties.put("AP_ReturnReason", getReasonText());
        if (!TextUtils.isEmpty(getFeedback()))
            fallbackProperties.put("AP_ReturnFeedback", getFeedback());
        fallbackProperties.put("AP_ReturnType", getQuantity().getReturnRequestInfo().getTitle());

    }

    /**
     * Formatted discounted price of the selected quantity, or null, which addCommonParams records
     * as "NA".
     */
    public String getItemValue() {
        if (getQuantity() == null) return null;
        return getQuantity().getFormattedItemPriceWithDiscount();
    }

    /**
     * A non-empty revised date wins over the expected date. For example, revised "" and expected
     * "X" give "X"; if both are empty the result is null and analytics records "NA".
     */
    public String getExpectedDeliveryDate() {
        if (getQuantity() == null) return null;
        if (!TextUtils.isEmpty(getQuantity().getRevisedDeliveryDate())) {
            return getQuantity().getRevisedDeliveryDate();
        } else if (!TextUtils.isEmpty(getQuantity().getExpectedDeliveryDate())) {
            return getQuantity().getExpectedDeliveryDate();
        } else {
            return null;
        }
    }

    // Finds the order item whose quantity id or web quantity id matches the selected item id.
    public Item getItem() {
        // Returns the first item, in list order, whose quantity matches itemId by either id, so an
        // earlier item matching the web id wins over a later one matching the main id. Null items
        // and quantities are skipped.
        if (order != null && order.getItems() != null && order.getItems().size() > 0) {
            for (int i = 0; i < order.getItems().size(); i++) {
                if (order.getItems().get(i) != null && order.getItems().get(i).getQuantity() != null) {
                    if (order.getItems().get(i).getQuantity().getItemQtyId() == itemId) {
                        return order.getItems().get(i);
                    } else if (order.getItems().get(i).getQuantity().getWebItemQtyId() == itemId) {
                        return order.getItems().get(i);
                    }
                }
            }
        }
        return null;
    }

    /**
     * Prefers a positive main quantity id, then a positive web id, else 0. For example, itemQtyId
     * 0 and webItemQtyId 57 give 57.
     */
    public int getOrderItemId() {
        if (getQuantity() == null) return 0;
        if (getQuantity().getItemQtyId() > 0) {
            return getQuantity().getItemQtyId();
        }
        if (getQuantity().getWebItemQtyId() > 0) {
            return getQuantity().getWebItemQtyId();
        }
        return 0;
    }

    /**
     * Scans every option in every group and compares titles with getActionLabel ignoring case. The
     * loop does not stop, so the last match wins, and selectedOption keeps its old value when
     * nothing matches. For the hto type the label is null and equalsIgnoreCase(null) is false, so
     * nothing is selected.
     */
    public void selectMoreOption(ArrayList<TabMoreOptionsModel> moreOptionsData) {
        if (moreOptionsData != null && moreOptionsData.size() > 0) {
            for (int i = 0; i < moreOptionsData.size(); i++) {
                TabMoreOptionsModel model = moreOptionsData.get(i);
                if (model != null && model.getItems() != null && model.getItems().size() > 0) {
                    ArrayList<TabMoreOptionItem> items = model.getItems();
                    for (int j = 0; j < items.size(); j++) {
                        if (items.get(j) != null) {
                            TabMoreOptionItem item = model.getItems().get(j);
                            if (item != null) {
                                if (item.getTitle() != null && item.getTitle().equalsIgnoreCase(getActionLabel())) {
                                    selectedOption = item;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Same layout as getFullAddress but built from the chosen address, and it skips empty strings
     * as well as nulls.
     */
    public String getAddressText() {
        String address = "";
        if (this.address != null) {
            if (this.address.getStreet() != null && !this.address.getStreet().isEmpty())
                address = this.address.getStreet();
            if (this.address.getAdditionalInfo() != null && !this.address.getAdditionalInfo().isEmpty()) {
                if (!address.isEmpty())
                    address = address + ", ";
                address = address + this.address.getAdditionalInfo();
            }
            if (this.address.getCity() != null && !this.address.getCity().isEmpty()) {
                if (!address.isEmpty())
                    address = address + ", ";
                address = address + this.address.getCity();
            }
            if (this.address.getState() != null && !this.address.getState().isEmpty()) {
                if (!address.isEmpty())
                    address = address + ", ";
                address = address + this.address.getState();
            }
            if (this.address.getPinCode() != null && !this.address.getPinCode().isEmpty()) {
                if (!address.isEmpty())
                    address = address + " - ";
                address = address + this.address.getPinCode();
            }
            if (this.address.getCountryName() != null && !this.address.getCountryName().isEmpty()) {
                if (!address.isEmpty())
                    address = address + ", ";
                address = address + this.address.getCountryName();
            }
        }
        return address;
    }

    /**
     * As in getCustomerName, a null first name leaves a leading space before the last name.
     */
    public String getAddressName() {
        String address = "";
        if (this.address != null) {
            if (this.address.getFirstName() != null)
                address = this.address.getFirstName();
            if (this.address.getLastName() != null)
                address = address + " " + this.address.getLastName();
        }
        return address;
    }

    /**
     * newAddress picks the source: true reads the chosen address, false reads the order's shipping
     * address, and AP_AddressType records which one was used. The chosen source must be non-null.
     */
    private HashMap<String, Object> buildAddressParams() {
        HashMap<String, Object> params = new HashMap<>();

        params.put("AP_Name", newAddress ? address.getFirstName() + " " + address.getLastName() : order.getShippingAddress().getFirstname() + " " + getOrder().getShippingAddress().getLastname());
        params.put("AP_AddressLine1", newAddress ? address.getStreet() : getOrder().getShippingAddress().getStreet());
        params.put("AP_AddressLine2", newAddress ? address.getAdditionalInfo() : getOrder().getShippingAddress().getStreetAdditional());
        params.put("AP_AddressState", newAddress ? address.getState() : getOrder().getShippingAddress().getRegion());
        params.put("AP_AddressCity", newAddress ? address.getCity() : getOrder().getShippingAddress().getCity());
        params.put("AP_AddressPincode", newAddress ? address.getPinCode() : getOrder().getShippingAddress().getPostcode());
        params.put("AP_AddressCountry", newAddress ? address.getCountryName() : getOrder().getShippingAddress().getCountry());
        params.put("AP_AddressType", newAddress ? "New" : "Existing");

        return params;
    }

    /**
     * requestType must already be set, because the switch below dereferences it. The stored id is
     * used only by submitRequest for the hto cancellation.
     */
    public void setRequestId(String requestId) {
        this.requestId = requestId;
        switch (getRequestType()) {
            case "Cancellation request hto":
                break;
        }
    }

    /**
     * Read later by trackTahRequest.
     */
    public void setTahOrder(TAHOrder order) {
        this.tahOrder = order;
    }

    public String getOrderTab() {
        if (orderTab == null) return null;
        return orderTab;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public void setConfig(CommonConfig config) {
        this.config = config;
    }

    public LiveData<Resource<ArrayList<TabMoreOptionsModel>>> getMoreOptionsData() {
        return moreOptionsData;
    }

    public TabMoreOptionItem getSelectedOption() {
        return selectedOption;
    }

    /**
     * Only forwards the key and body to the repository; the photos list is not updated here.
     */
    public LiveData<Resource<Unit>> uploadPhotos(String key, RequestBody file) {
        return appRepository.uploadImage(key, file);
    }

    /**
     * Uses equalsIgnoreCase, while the switches match exactly. A type such as "CANCELLATION" would
     * count as a cancellation here but fall to the default branch elsewhere.
     */
    public boolean isNotCancellation() {
        if (getRequestType().equalsIgnoreCase("Cancellation request hto") || getRequestType().equalsIgnoreCase("cancellation")) {
            return false;
        } else {
            return true;
        }
    }

    public LiveData<Resource<FilterListingModel>> getDetailData() {
        return detailData;
    }

    /**
     * Returns the type itself for the six item request types. The hto cancellation and unknown
     * types give "", which loadItemDetails passes to getCancellationReasons.
     */
    public String getRequestKey() {
        switch (getRequestType()) {
            case "exchange":
                return "exchange";
            case "lifetime_exchange":
                return "lifetime_exchange";
            case "return_buy_back":
                return "return_buy_back";
            case "return_money_back":
                return "return_money_back";
            case "repair":
                return "repair";
            case "cancellation":
                return "cancellation";
        }
        return "";
    }

    public ArrayList<String> getPhotos() {
        return photos;
    }


    public Reason getReason() {
        return reason;
    }

    /**
     * Returns a new LiveData on each call and does not store it in detailData.
     */
    public LiveData<Resource<FilterListingModel>> loadDefaultDetails() {
        return appRepository.getPreSignedUrl();
    }

    /**
     * Both return kinds share the "Return Money Back request" title; the hto type and unknown
     * types differ, as the cases show.
     */
    public String getRequestTitle() {
        switch (getRequestType()) {
            case "exchange":
            case "lifetime_exchange":
                return "Exchange request";
            case "return_buy_back":
            case "return_money_back":
                return "Return Money Back request";
            case "repair":
                return "Repair request";
            case "cancellation":
                return "Cancellation request";
            case "Cancellation request hto":
                return "Cancellation request hto";
        }
        return "";
    }

    /**
     * The cancellation label is lowercase "cancel"; selectMoreOption ignores case, so it still
     * matches a title written as "Cancel". The hto type and unknown types give null.
     */
    public String getActionLabel() {
        switch (getRequestType()) {
            case "exchange":
            case "lifetime_exchange":
                return "Exchange";
            case "return_buy_back":
            case "return_money_back":
                return "Return";
            case "repair":
                return "Repair";
            case "cancellation":
                return "cancel";
        }
        return null;
    }

    public String getRequestHeading() {
        switch (getRequestType()) {
            case "exchange":
            case "lifetime_exchange":
                return "Exchange request";
            case "return_buy_back":
            case "return_money_back":
                return "Return request";
            case "repair":
                return "Repair request";
            case "cancellation":
            case "Cancellation request hto":
                return "Cancellation request";
        }
        return "";
    }


    public String getRequestType() {
        return requestType;
    }

    /**
     * Replaces the field with a new LiveData, so observers of an earlier one must fetch it again
     * through getMoreOptionsData.
     */
    public void loadMoreOptions() {
        moreOptionsData = appRepository.getMoreOptions();
    }

    /**
     * Uses getRequestKey, so the hto cancellation and unknown types request reasons with "".
     */
    public void loadItemDetails() {
        detailData = appRepository.getCancellationReasons(getRequestKey());
    }

    /**
     * Case-insensitive, unlike the switch statements.
     */
    public boolean isExchangeType() {
        return (getRequestType().equalsIgnoreCase("exchange") || getRequestType().equalsIgnoreCase("lifetime_exchange"));
    }

    public boolean isRepairType() {
        return getRequestType().equalsIgnoreCase("repair");
    }


    public LiveData<Resource<FilterListingModel>> loadRequestForm(String requestKey) {
        return appRepository.deleteOrderUpdateImage(requestKey);
    }


    public String getPageName() {
        switch (getRequestType()) {
            case "exchange":
            case "lifetime_exchange":
                return "Android:Order Exchange Request Page";
            case "return_buy_back":
            case "return_money_back":
                return "Android:Order Return Request Page";
            case "repair":
                return "Android:Order Repair Request Page";
            case "cancellation":
                return "Android:Order Cancel Request Page";
            case "Cancellation request hto":
                return "Android:TAH Request Cancellation Page";
        }
        return "";
    }

    public String getReasonLabel() {
        switch (getRequestType()) {
            case "exchange":
            case "lifetime_exchange":
                return "Reason for Exchange";
            case "return_buy_back":
            case "return_money_back":
                return "Reason for Return";
            case "repair":
                return "Reason for Repair";
            case "cancellation":
            case "Cancellation request hto":
                return "Reason for Cancellation";
        }
        return "";
    }

    public CommonConfig getConfig() {
        return config;
    }

    public LiveData<Resource<ConfigModel>> loadConfigModel() {
        return appRepository.getConfig();
    }

    /**
     * True only for the non-cancellation types on an order that is not store pickup. For example,
     * a repair on a store pickup order gives false. order must be set, because getStorePickup is
     * called on it directly.
     */
    public boolean canCancel() {
        if (!getRequestType().equalsIgnoreCase("Cancellation request hto") && !getRequestType().equalsIgnoreCase("cancellation") && !getOrder().getStorePickup())
            return true;
        else
            return false;
    }

    /**
     * Submit events read this value, so feedback typed into submitRequest appears in them only if
     * submitRequest runs before trackSubmitEvent.
     */
    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    public String getFeedback() {
        return feedback;
    }

    /**
     * getItem resolves the id on each call, so setItemId and setOrder may run in either order.
     */
    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    public void setOrderTab(String orderTab) {
        this.orderTab = orderTab;
    }

    public void setReason(Reason reason) {
        this.reason = reason;
    }

    public void setReasons(ArrayList<Reason> reasons) {
        this.reasons = reasons;
    }

    public Order getOrder() {
        return order;
    }

    /**
     * Does nothing for a null order. AP_TAHRequestType is added only when address info exists, and
     * the store name only for the store type.
     */
    private void addTahParams(TAHOrder order, HashMap<String, String> analyticsParams) {
        if (order != null) {
            analyticsParams.put("AP_TAHRequestNumber", order.getRequestNo());
            analyticsParams.put("AP_LiveTAHRequest", order.isOpen() ? "Yes" : "No");
            analyticsParams.put("AP_TAHRequestDate", order.getRequestDate());
            analyticsParams.put("AP_TAHAppointmentDate", order.getAppointmentDate());
            analyticsParams.put("AP_TAHAppointmentTimeSlot", order.getAppointmentTime());
            if (order.getProducts() == null) {
                // A null product list counts as zero items, and joinSkus then returns null for the
                // SKU key.
                analyticsParams.put("AP_NoOTAHfItems", String.valueOf(0));
            } else {
                analyticsParams.put("AP_NoOTAHfItems", String.valueOf(order.getProducts().size()));
            }
            analyticsParams.put("AP_TAHItemSKUs", joinSkus(order.getProducts()));
            if (order.getAddressInfo() != null) {
                if (order.getAddressInfo().isTryAtStore()) {
                    analyticsParams.put("AP_TAHRequestType", "Store");
                    analyticsParams.put("AP_TAHStore", order.getAddressInfo().getName());
                } else {
                    analyticsParams.put("AP_TAHRequestType", "Home");
                }
            }

        }
    }

    /**
     * Joins SKUs with commas and no spaces, for example A1, B2 and C3 give "A1,B2,C3"; a null or
     * empty list gives null.
     */
    private String joinSkus(List<Product> products) {
        String skus = null;
        if (products != null && products.size() > 0) {
            skus = products.get(0).getSku();
            for (int i = 1; i < products.size(); i++) {
                skus = skus + "," + products.get(i).getSku();
            }
        }
        return skus;
    }

    /**
     * Passes the stored tahOrder to localRepository, which receives null if setTahOrder was never
     * called.
     */
    public void trackTahRequest() {
        localRepository.trackTahBackCancel(tahOrder);
        HashMap<String, String> params = new HashMap<>();
        addTahParams(tahOrder, params);
    }
}
