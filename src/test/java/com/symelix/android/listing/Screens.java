package com.symelix.android.listing;

import android.app.Activity;
import android.content.Intent;
import com.symelix.android.activity.MainActivity;
import com.symelix.android.shell.Screen;

/** The calls that tests of other areas still make by this name; each is shell/Screen's. */
public final class Screens {

    private Screens() {
    }

    public static MainActivity main(Intent intent) {
        return Screen.open(intent);
    }

    public static void idle() {
        Screen.idle();
    }

    public static boolean shows(Activity activity, String text) {
        return Screen.shows(activity, text);
    }

    public static void tap(Activity activity, String text) {
        Screen.tap(activity, text);
    }
}
