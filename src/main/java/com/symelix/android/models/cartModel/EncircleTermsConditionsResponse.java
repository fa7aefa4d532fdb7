/*
 * Response holding a status and a list of terms sections; only the sections have a getter.
 */
package com.symelix.android.models.cartModel;

import java.util.ArrayList;

public class EncircleTermsConditionsResponse {
    private StatusModel status;

    private ArrayList<EncircleTerms> encircle_terms;

    public ArrayList<EncircleTerms> getEncircleTerms() {
        return encircle_terms;
    }

}
