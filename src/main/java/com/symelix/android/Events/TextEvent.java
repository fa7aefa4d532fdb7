/*
 * Holds a single text string passed in through the constructor.
 */
package com.symelix.android.Events;

public class TextEvent {
    public String text;
    public TextEvent(String text) {
        this.text = text;
    }
}
