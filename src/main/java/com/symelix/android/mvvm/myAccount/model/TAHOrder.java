/*
 * Describes one TAH request as decoded by Gson: request and appointment details, status data, an
 * address block, a product list and two display flags. It derives a few answers from those fields:
 * whether the request is still open, whether an appointment date and time are present, and a day
 * label in parentheses. Parceling writes strings directly and puts a presence byte before each
 * list, so a null list stays null on the other side. The Parcel constructor must read the same
 * sequence that writeToParcel writes.
 */
package com.symelix.android.mvvm.myAccount.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.symelix.android.Utils.AppUtils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TAHOrder implements Parcelable {


    @SerializedName("request_no")
    @Expose
    private final String requestNo;
    @SerializedName("request_date")
    @Expose
    private final String requestDate;
    @SerializedName("appointment_date")
    @Expose
    private final String appointmentDate;
    @SerializedName("appointment_time")
    @Expose
    private final String appointmentTime;
    @SerializedName("appointment_day")
    @Expose
    private final String appointmentDay;
    @SerializedName("status_list")
    @Expose
    private final List<String> statusList;
    @SerializedName("current_status")
    @Expose
    private final String currentStatus;
    @SerializedName("address_info")
    @Expose
    private final AddressInfo addressInfo;
    @SerializedName("status_front_name")
    @Expose
    private final String statusFrontName;
    @SerializedName("products")
    @Expose
    private List<Product> products = null;

    @SerializedName("change_request_status")
    @Expose
    private final String changeRequestStatus;

    @SerializedName("show_progress_bar")
    @Expose
    private final boolean showProgressBar;

    @SerializedName("show_timeslot")
    @Expose
    private final boolean showTimeSlot;

    /**
     * Reads the fields in the same sequence writeToParcel writes them. For each list, a leading
     * byte of 0x01 means a list follows, and it is read into a fresh ArrayList. Any other byte
     * leaves the field null. The two flags are single bytes, and any nonzero value reads as true.
     */
    protected TAHOrder(Parcel in) {
        requestNo = in.readString();
        requestDate = in.readString();
        appointmentDate = in.readString();
        appointmentTime = in.readString();
        appointmentDay = in.readString();
        // Example: a null statusList was written as 0x00 alone, so the next read is currentStatus
        // and not list data.
        if (in.readByte() == 0x01) {
            statusList = new ArrayList<>();
            in.readList(statusList, String.class.getClassLoader());
        } else {
            statusList = null;
        }
        currentStatus = in.readString();
        addressInfo = (AddressInfo) in.readValue(AddressInfo.class.getClassLoader());
        statusFrontName = in.readString();
        if (in.readByte() == 0x01) {
            products = new ArrayList<>();
            in.readList(products, Product.class.getClassLoader());
        } else {
            products = null;
        }
        changeRequestStatus = in.readString();
        showProgressBar = in.readByte() != 0;
        showTimeSlot = in.readByte() != 0;
    }

    /**
     * The check uses appointmentDate, not appointmentDay. When AppUtils.isNotBlank accepts the
     * date, a day of "Monday" becomes "(Monday)". Otherwise the day is returned unchanged, even if
     * it is null.
     */
    public String getAppointmentDayLabel(){
        return AppUtils.isNotBlank(appointmentDate) ? "(" + appointmentDay + ")" : appointmentDay;
    }

    /**
     * Open means the current status is neither "cancelled" nor "closed", compared without regard
     * to case. So "Closed" and "CANCELLED" count as not open, and any other status, such as
     * "scheduled", counts as open.
     */
    public boolean isOpen() {
        return  !currentStatus.equalsIgnoreCase("cancelled") && !currentStatus.equalsIgnoreCase("closed");
    }

    public static final Creator<TAHOrder> CREATOR = new Creator<TAHOrder>() {
        @Override
        public TAHOrder createFromParcel(Parcel in) {
            return new TAHOrder(in);
        }

        @Override
        public TAHOrder[] newArray(int size) {
            return new TAHOrder[size];
        }
    };

    /**
     * Each list is written as a presence byte: 0x00 for null, or 0x01 followed by the list. This
     * lets the reader tell an absent list from an empty one. Each boolean goes out as one byte.
     * Any field added here must be read at the same point in the Parcel constructor.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(requestNo);
        dest.writeString(requestDate);
        dest.writeString(appointmentDate);
        dest.writeString(appointmentTime);
        dest.writeString(appointmentDay);
        if (statusList == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(statusList);
        }
        dest.writeString(currentStatus);
        // writeValue tags addressInfo with its type, so readValue can restore it, including null,
        // using AddressInfo's class loader.
        dest.writeValue(addressInfo);
        dest.writeString(statusFrontName);
        if (products == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(products);
        }
        dest.writeString(changeRequestStatus);
        dest.writeByte((byte) (showProgressBar ? 0x01 : 0x00));
        dest.writeByte((byte) (showTimeSlot ? 0x01 : 0x00));
    }

    public int describeContents() {
        return 0;
    }

    public AddressInfo getAddressInfo() {
        return addressInfo;
    }

    public String getAppointmentDate() {
        return appointmentDate;
    }

    public String getAppointmentTime() {
        return appointmentTime;
    }

    public String getChangeRequestStatus() {
        return changeRequestStatus;
    }

    public String getCurrentStatus() {
        return currentStatus;
    }

    public List<Product> getProducts() {
        return products;
    }

    public String getRequestDate() {
        return requestDate;
    }

    public String getRequestNo() {
        return requestNo;
    }

    public String getStatusFrontName() {
        return statusFrontName;
    }

    public List<String> getStatusList() {
        return statusList;
    }

    /**
     * Both presence checks use AppUtils.isNotBlank, the same test getAppointmentDayLabel applies
     * to the date.
     */
    public boolean hasAppointmentDate() {
        return AppUtils.isNotBlank(appointmentDate);
    }

    public boolean hasAppointmentTime() {
        return AppUtils.isNotBlank(appointmentTime);
    }

    public boolean isShowProgressBar() {
        return showProgressBar;
    }

    public boolean isShowTimeSlot() {
        return showTimeSlot;
    }
}
