/*
 * Carries a text message and optional Bundle extras; extras stays null when the one-argument
 * constructor is used.
 */
package com.symelix.android.Events;

import android.os.Bundle;

public class MessageEvent {

    public String text;
    public Bundle extras;

    public MessageEvent(String text) {
        this.text = text;
    }
    public MessageEvent(String text, Bundle extras) {
        this.text = text;
        this.extras = extras;
    }
}
