/*
 * Wraps the ordered list of onboarding pages in one private field without accessors.
 */
package com.symelix.android.models.UserModel;

import java.util.ArrayList;

public class UserOnboardingDataModel {
    private ArrayList<UserOnboardingPage> pages;
}
