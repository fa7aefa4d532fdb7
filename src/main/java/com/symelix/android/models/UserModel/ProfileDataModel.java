/*
 * Plain holder of first name, last name, email and image strings.
 */
package com.symelix.android.models.UserModel;

public class ProfileDataModel {

    public String firstname;
    public String lastname;
    public String email;
    public String image;

}
