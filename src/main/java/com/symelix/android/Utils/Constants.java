package com.symelix.android.Utils;

/** The app constants under the shorter name some screens import them by. */
public class Constants extends AppConstants {
}
