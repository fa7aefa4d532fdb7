package com.symelix.android.Utils;

import android.content.Context;

/** The app's local tables (try-at-home, recently viewed, notify-me) under the name product pages use. */
public class SessionManager extends AppDatabaseHelper {

    public SessionManager(Context context) {
        super(context);
    }
}
