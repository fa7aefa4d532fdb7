// Stand-in for the notification options of the push SDK that the bundled push helper belongs to
// (not in this tree): the small icon's name and the background colour behind it.
package com.pritanor.android.smartechpush.notification;

import android.content.Context;

public class SMTNotificationOptions {
    private String smallIconTransparent;
    private String transparentIconBgColor;

    public SMTNotificationOptions(Context context) {
    }

    public String getSmallIconTransparent() {
        return smallIconTransparent;
    }

    public void setSmallIconTransparent(String iconName) {
        smallIconTransparent = iconName;
    }

    public String getTransparentIconBgColor() {
        return transparentIconBgColor;
    }

    public void setTransparentIconBgColor(String color) {
        transparentIconBgColor = color;
    }
}
