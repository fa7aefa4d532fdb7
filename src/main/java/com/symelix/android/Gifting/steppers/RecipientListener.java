/*
 * Callback given the recipient text; StepsAdapter copies it into step answers.
 */
package com.symelix.android.Gifting.steppers;

public interface RecipientListener {
    void onRecipientChanged(String recipient);
}
