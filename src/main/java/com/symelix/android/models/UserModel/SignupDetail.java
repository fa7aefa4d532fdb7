/*
 * Plain holder for sign-up details, created empty and filled through public fields.
 */
package com.symelix.android.models.UserModel;

public class SignupDetail {
    public String token;
    public String firstname;
    public String lastname;
    public String email;
    public String image;
    public String first_login;

    public SignupDetail() {
    }
}
