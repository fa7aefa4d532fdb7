package com.symelix.android.models;

/**
 * Carries a status string and a message string as public fields, with no behavior.
 */
public class DropAHintPostDataCallbackModel {

    public String status;

    public String msg;
}
