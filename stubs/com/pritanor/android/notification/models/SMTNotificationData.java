// Stand-in for the parsed push payload of the push SDK that the bundled push helper belongs to (not
// in this tree). SMTNotificationParser fills it.
package com.pritanor.android.notification.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

/**
 * Carries a parsed push payload, and writeToParcel writes its fields in the order the Parcel
 * constructor reads them back, each boolean as one byte and the attribute map as a Serializable.
 */
public class SMTNotificationData implements Parcelable {
    public boolean fromSmartech;
    public String trid;
    public String pnMeta;
    public String deepLinkPath;
    public int source;
    public HashMap<String, String> smtAttributePayload;
    public boolean scheduledPN;
    public String notificationType;

    public SMTNotificationData() {
    }

    protected SMTNotificationData(Parcel in) {
        fromSmartech = in.readByte() != 0;
        trid = in.readString();
        pnMeta = in.readString();
        deepLinkPath = in.readString();
        source = in.readInt();
        smtAttributePayload = (HashMap<String, String>) in.readSerializable();
        scheduledPN = in.readByte() != 0;
        notificationType = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (fromSmartech ? 1 : 0));
        dest.writeString(trid);
        dest.writeString(pnMeta);
        dest.writeString(deepLinkPath);
        dest.writeInt(source);
        dest.writeSerializable(smtAttributePayload);
        dest.writeByte((byte) (scheduledPN ? 1 : 0));
        dest.writeString(notificationType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SMTNotificationData> CREATOR = new Creator<SMTNotificationData>() {
        @Override
        public SMTNotificationData createFromParcel(Parcel in) {
            return new SMTNotificationData(in);
        }

        @Override
        public SMTNotificationData[] newArray(int size) {
            return new SMTNotificationData[size];
        }
    };

    public boolean isFromSmartech() {
        return fromSmartech;
    }

    public String getMTrid() {
        return trid;
    }

    public String getMPNMeta() {
        return pnMeta;
    }

    public String getMDeepLinkPath() {
        return deepLinkPath;
    }

    public int getMSource() {
        return source;
    }

    public HashMap<String, String> getMSmtAttributePayload() {
        return smtAttributePayload;
    }

    public boolean getMIsScheduledPN() {
        return scheduledPN;
    }

    public String getMNotificationType() {
        return notificationType;
    }
}
