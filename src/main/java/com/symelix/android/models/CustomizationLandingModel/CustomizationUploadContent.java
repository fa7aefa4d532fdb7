/*
 * Holds one upload for the customization flow: either a Bitmap flagged as an image, or PDF bytes
 * plus a Bitmap flagged as not an image. The two constructors differ only in the isImage flag and
 * in whether pdfBytes is set. As a Parcelable it writes a flag byte, then the bitmap through
 * writeValue, then the raw byte array.
 */
package com.symelix.android.models.CustomizationLandingModel;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

public class CustomizationUploadContent implements Parcelable {
    private boolean isImage;
    private Bitmap bitmap;
    private byte[] pdfBytes;

    /**
     * Image form: isImage is true and pdfBytes is null.
     */
    public CustomizationUploadContent(Bitmap bitmap) {
        this.setBitmap(bitmap);
        this.setIsImage(true);
        this.setPdfBytes(null);
    }

    /**
     * PDF form: isImage is false and the Bitmap is kept alongside the bytes. Neither argument is
     * checked for null.
     */
    public CustomizationUploadContent(byte[] pdfBytes, Bitmap bitmap) {
        this.setBitmap(bitmap);
        this.setPdfBytes(pdfBytes);
        this.setIsImage(false);
    }

    /**
     * Reads the flag byte, then the bitmap, then the PDF bytes, matching the order in writeToParcel. Any nonzero byte
     * counts as true.
     */
    protected CustomizationUploadContent(Parcel in) {
        isImage = in.readByte() != 0;
        bitmap = (Bitmap) in.readValue(Bitmap.class.getClassLoader());
        pdfBytes = in.createByteArray();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isImage ? 1 : 0));
        dest.writeValue(bitmap);
        // writeByteArray records a length before the bytes. A null array therefore survives the
        // round trip, and createByteArray returns null on read.
        dest.writeByteArray(pdfBytes);
    }

    public static final Creator<CustomizationUploadContent> CREATOR = new Creator<CustomizationUploadContent>() {
        @Override
        public CustomizationUploadContent createFromParcel(Parcel in) {
            return new CustomizationUploadContent(in);
        }

        @Override
        public CustomizationUploadContent[] newArray(int size) {
            return new CustomizationUploadContent[size];
        }
    };

    public boolean isImage() {
        return isImage;
    }

    public void setIsImage(boolean image) {
        isImage = image;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public byte[] getPdfBytes() {
        return pdfBytes;
    }

    public void setPdfBytes(byte[] pdfBytes) {
        this.pdfBytes = pdfBytes;
    }
}
