/*
 * Carries one landing-page entry (title, images and sizes, page type, params, contact, and
 * optional occasion and exclusive-info objects) and lets it pass between Android components as a
 * Parcelable. writeToParcel and the protected Parcel constructor work as a pair: the constructor
 * must read fields in exactly the order and with the same types they were written. CREATOR is the
 * hook Android calls to rebuild an instance through that constructor and to allocate typed arrays.
 */
package com.symelix.android.models.NewHomePageModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.symelix.android.mvvm.newpd.model.apiresponsemodel.XclusiveInfo;
import com.symelix.android.mvvm.occasions.model.OccasionsModel;

import java.util.HashMap;

public class HomeLandingPageModel implements Parcelable {
    public String title;
    public String image;
    public String android_image;
    public int height;
    public String landing_page_type;
    public int width;
    public int img_width;
    public int img_height;
    public int android_image_width;
    public int android_image_height;
    public HashMap<String, String> params;
    public String contact;
    public OccasionsModel.Occasion homePageOccasionsBannerModel;
    public XclusiveInfo xclusiveInfo;

    public static final Creator<HomeLandingPageModel> CREATOR = new Creator<HomeLandingPageModel>() {
        @Override
        public HomeLandingPageModel createFromParcel(Parcel in) {
            return new HomeLandingPageModel(in);
        }

        @Override
        public HomeLandingPageModel[] newArray(int size) {
            return new HomeLandingPageModel[size];
        }
    };

    public String getImage() {
        return image;
    }


    public String getTitle() {
        return title;
    }

    /**
     * Declaring the Parcel constructor removes Java's implicit default, so this explicit no-arg
     * constructor keeps plain construction possible.
     */
    public HomeLandingPageModel() {

    }

    /**
     * readValue returns Object, and the cast to HashMap<String, String> cannot be checked at
     * runtime, hence the suppression.
     */
    @SuppressWarnings("unchecked")
    protected HomeLandingPageModel(Parcel in) {
        title = in.readString();
        image = in.readString();
        android_image = in.readString();
        height = in.readInt();
        landing_page_type = in.readString();
        width = in.readInt();
        img_width = in.readInt();
        img_height = in.readInt();
        android_image_width = in.readInt();
        android_image_height = in.readInt();
        // The map goes through writeValue/readValue, which record the value's type and also carry
        // null.
        params = (HashMap<String, String>) in.readValue(HashMap.class.getClassLoader());
        contact = in.readString();
        // Read last because it was written last; writeValue only marshals supported types such as
        // Parcelable or Serializable, so Occasion must stay one of them.
        homePageOccasionsBannerModel = (OccasionsModel.Occasion) in.readValue(OccasionsModel.Occasion.class.getClassLoader());
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(image);
        dest.writeString(android_image);
        dest.writeInt(height);
        dest.writeString(landing_page_type);
        dest.writeInt(width);
        dest.writeInt(img_width);
        dest.writeInt(img_height);
        dest.writeInt(android_image_width);
        dest.writeInt(android_image_height);
        // Each write here must line up with the read at the same position in the constructor;
        // swapping two writeInt calls would silently swap their values.
        dest.writeValue(params);
        dest.writeString(contact);
        dest.writeValue(homePageOccasionsBannerModel);
    }
}
