/*
 * Exposes a RecyclerView and two text views for one item layout, with an occasion and an action
 * listener as variables whose setters a subclass implements. The static bind methods wrap a view
 * that is already inflated. The one-argument form takes the default binding component and
 * delegates to the two-argument form. That form asks ViewDataBinding to bind the view against
 * R.layout.item_birthdayanniversary.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.R;
import com.symelix.android.mvvm.occasions.model.OccasionsModel;
import com.symelix.android.mvvm.occasions.view.view_holder.OccasionItemViewHolder;

public abstract class ItemBirthdayAnniversaryBinding extends ViewDataBinding {
   public final RecyclerView recyclerView;
   public final AppCompatTextView subtitleText;
   public final AppCompatTextView titleText;
   protected OccasionsModel.Occasion occasion;
   protected OccasionItemViewHolder.OccasionActionListener listener;

   protected ItemBirthdayAnniversaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            RecyclerView recyclerView, AppCompatTextView subtitleText, AppCompatTextView titleText) {
      super(_bindingComponent, _root, _localFieldCount);
      this.recyclerView = recyclerView;
      this.subtitleText = subtitleText;
      this.titleText = titleText;
   }

   public static ItemBirthdayAnniversaryBinding bind(View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static ItemBirthdayAnniversaryBinding bind(View view, Object component) {
      // The cast succeeds only if the binding created for that layout is an
      // ItemBirthdayAnniversaryBinding, and throws ClassCastException otherwise.
      return (ItemBirthdayAnniversaryBinding) ViewDataBinding.bind(component, view, R.layout.item_birthdayanniversary);
   }

   public abstract void setOccasion(OccasionsModel.Occasion data);

    public OccasionsModel.Occasion getOccasion() {
        return occasion;
    }

   public abstract void setListener(OccasionItemViewHolder.OccasionActionListener data);

    public OccasionItemViewHolder.OccasionActionListener getListener() {
        return listener;
    }

}
