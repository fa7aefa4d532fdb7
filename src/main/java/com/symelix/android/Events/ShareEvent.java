/*
 * Holds one text string, supplied through its only constructor.
 */
package com.symelix.android.Events;

public class ShareEvent {
    public String text;
    public ShareEvent(String text) {
        this.text = text;
    }
}
