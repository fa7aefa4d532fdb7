/*
 * Holds a reward response made of a Status block and a Widget; only the Widget can be passed
 * between Android components as a Parcelable, and every field is public and set directly.
 */
package com.symelix.android.mvvm.shaya.model.pd;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings("ALL")
public class RewardShayaPdModel  {

    public Status status;

    public Widget widget;

    /**
     * Status is a non-static inner class, so each instance is tied to an enclosing
     * RewardShayaPdModel.
     */
    public class Status {
        public Boolean code;
        public Object otherMessage;
        public String message;

    }

    public static class Widget implements Parcelable{

        public String title;
        public String cta1;
        public String widget_type;
        public Integer reward_amount;
        public Boolean is_xcl_active;

        /**
         * Reads the fields in exactly the order writeToParcel writes them, and is_xcl_active comes
         * back true for any non-zero byte.
         */
        protected Widget(Parcel in) {
            title = in.readString();
            cta1 = in.readString();
            widget_type = in.readString();
            reward_amount = in.readInt();
            is_xcl_active = in.readByte() != 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeString(cta1);
            dest.writeString(widget_type);
            dest.writeInt(reward_amount);
            // The flag travels as a single byte: 1 for true, 0 for false.
            dest.writeByte((byte) (is_xcl_active ? 1 : 0));
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Widget> CREATOR = new Creator<Widget>() {
            @Override
            public Widget createFromParcel(Parcel in) {
                return new Widget(in);
            }

            @Override
            public Widget[] newArray(int size) {
                return new Widget[size];
            }
        };
    }
}
