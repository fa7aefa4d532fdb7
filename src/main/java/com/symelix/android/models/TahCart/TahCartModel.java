/*
 * Top-level cart response holding a status, popup details, an appointment flag, a session id and
 * the tah_message_codes custom texts. The nested objects are parceled with writeValue and read
 * back with readValue using their own class loaders. The order is status, popup info, appointment
 * flag, session id, then custom data, and both methods must keep it.
 */
package com.symelix.android.models.TahCart;

import android.os.Parcel;
import android.os.Parcelable;

import com.symelix.android.models.cartModel.StatusModel;
import com.google.gson.annotations.SerializedName;

public class TahCartModel implements Parcelable {

    private final StatusModel status;
    @SerializedName("tah_popup_info")
    private final TahCartDetailsModel tahPopupInfo;
    @SerializedName("appointment_exists")
    private final boolean appointmentExists;
    @SerializedName("session_id")
    private final String sessionId;
    @SerializedName("tah_message_codes")
    private TAHCustomData tahCustomData;

    protected TahCartModel(Parcel in) {
        this.status = (StatusModel) in.readValue(StatusModel.class.getClassLoader());
        this.tahPopupInfo = (TahCartDetailsModel) in.readValue(TahCartDetailsModel.class.getClassLoader());
        this.appointmentExists = in.readByte() != 0;
        this.sessionId = in.readString();
        this.tahCustomData = (TAHCustomData) in.readValue(TAHCustomData.class.getClassLoader());

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(status);
        dest.writeValue(tahPopupInfo);
        // The boolean is stored as 0x01 or 0x00 and read back as true for any nonzero byte.
        dest.writeByte((byte) (appointmentExists ? 0x01 : 0x00));
        dest.writeString(sessionId);
        dest.writeValue(tahCustomData);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TahCartModel> CREATOR = new Creator<TahCartModel>() {
        @Override
        public TahCartModel createFromParcel(Parcel in) {
            return new TahCartModel(in);
        }

        @Override
        public TahCartModel[] newArray(int size) {
            return new TahCartModel[size];
        }
    };

    /**
     * Returns the message-code texts, or null when the JSON had no tah_message_codes key.
     */
    public TAHCustomData getTahCustomData() {
        return tahCustomData;
    }

    public TahCartDetailsModel getTahPopupInfo() {
        return tahPopupInfo;
    }
}
