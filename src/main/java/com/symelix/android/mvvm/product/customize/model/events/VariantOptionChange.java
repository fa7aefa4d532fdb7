/*
 * Event that carries a changed selection and its section number.
 */
package com.symelix.android.mvvm.product.customize.model.events;

public class VariantOptionChange {
    public String changedSelection;
    public int sectionNumber;
}
