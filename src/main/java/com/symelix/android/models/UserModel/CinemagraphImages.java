/*
 * Holds one image string as its only field.
 */
package com.symelix.android.models.UserModel;

public class CinemagraphImages {
    private String image;

}
