package com.symelix.android.mvvm.storepickup.model;

/**
 * Problems found in the callback form, each an int flag where 1 means set. noError is 1 only
 * when every other flag is 0.
 */
public class ValidationState {
    public int allEmpty;
    public int nameEmpty;
    public int nameInvalid;
    public int emailEmpty;
    public int emailInvalid;
    public int phoneEmpty;
    public int phoneInvalid;
    public int noError;
}
