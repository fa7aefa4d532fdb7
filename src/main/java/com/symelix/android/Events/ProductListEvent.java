/*
 * Wraps one ProductListModel in a public field that stays null until assigned.
 */
package com.symelix.android.Events;

import com.symelix.android.models.ProductListingModel.ProductListModel;

public class ProductListEvent {

	public ProductListModel productList;

}
