/*
 * Holds one onboarding page's texts, images, animation time and float width and height, all
 * private.
 */
package com.symelix.android.models.UserModel;

import java.util.ArrayList;

public class UserOnboardingPage {
    private String name, title, description;
    private ArrayList<CinemagraphImages> images;
    private int animation_time;
    private float width, height;
}
