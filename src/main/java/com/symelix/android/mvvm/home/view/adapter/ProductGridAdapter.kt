/*
 * Shows product cards in a RecyclerView, inflating each with data binding and passing the
 * listener, a source title, the product, a fixed item width and the position to a ProductVh. The
 * row count comes from the count the caller gives, not from the list.
 */
package com.symelix.android.mvvm.home.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.R
import com.symelix.android.databinding.ProductCardBinding
import com.symelix.android.mvvm.home.models.ProductModel
import com.symelix.android.mvvm.home.utils.listener.HomeViewListener
import com.symelix.android.mvvm.home.view.ProductVh

class ProductGridAdapter(
    private val listener: HomeViewListener?,
    private val products: List<ProductModel?>?,
    private val sourceTitle: String?,
    private val count: Int,
    private val itemWidth: Int,

    ) : RecyclerView.Adapter<ProductVh>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductVh {
        val itemBinding: ProductCardBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.product_grid_sub_vh,
            parent,
            false
        )
        return ProductVh(itemBinding)
    }

    override fun onBindViewHolder(holder: ProductVh, position: Int) {
        val product=products?.get(position)
        holder.bindProduct(listener, sourceTitle,product, itemWidth,position)
    }

    /**
     * Since get(position) indexes products directly, count must not exceed the list's size; a null
     * list with a count above 0 gives every row a null product.
     */
    override fun getItemCount(): Int = count
}
