/*
 * Abstract binding base for a section with a title text view and a recycler view. It exposes two
 * bindable variables: the heading string and the sub-items adapter. Subclasses pass both views in
 * and implement the setters, and the getters only return the stored fields.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.mvvm.home.view.adapter.CategorySubItemsAdapter;

public abstract class HomeSectionBinding3 extends ViewDataBinding {
   @NonNull
   public final RecyclerView sectionList;
   @NonNull
   public final TextView sectionTitleView;
   @Bindable
   protected String headingText;

   @Bindable
   protected CategorySubItemsAdapter homeAdapter;

   protected HomeSectionBinding3(Object _bindingComponent, View _root,
         int _localFieldCount, RecyclerView sectionList, TextView sectionTitleView) {
      super(_bindingComponent, _root, _localFieldCount);
      this.sectionList = sectionList;
      this.sectionTitleView = sectionTitleView;
   }

   /**
    * The setter and getter are named heading but store and read the headingText field.
    */
   public abstract void setHeading(@Nullable String headingText);

    public String getHeading() {
        return headingText;
    }

   public abstract void setHomeAdapter(@Nullable CategorySubItemsAdapter homeAdapter);

    public CategorySubItemsAdapter getHomeAdapter() {
        return homeAdapter;
    }
}
