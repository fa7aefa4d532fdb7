/*
 * Holds one EMI term as a single private string.
 */
package com.symelix.android.models.LandingPageModel;

public class EmiTerm {
    private String term;
}
