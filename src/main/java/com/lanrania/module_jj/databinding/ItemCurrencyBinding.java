/*
 * Binds the item_currency layout, whose root is a LinearLayout, to two ImageViews and two
 * TextViews. inflate builds the tree and defers to bind. bind resolves the ids iv_cb, iv_qz,
 * tv_county and tv_currency into the fields ivCb, ivQz, tvCounty and tvCurrency, throwing on the
 * first missing one.
 */
package com.lanrania.module_jj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrania.module_jj.R;

/**
 * getRoot and the root field are typed as LinearLayout, so the layout's top element must be a
 * LinearLayout.
 */
public final class ItemCurrencyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCb;

  @NonNull
  public final ImageView ivQz;

  @NonNull
  public final TextView tvCounty;

  @NonNull
  public final TextView tvCurrency;

  /**
   * ivCb and ivQz are both ImageViews, and tvCounty and tvCurrency are both TextViews, so each
   * same-typed pair depends on argument order to land in the right field.
   */
  private ItemCurrencyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCb,
      @NonNull ImageView ivQz, @NonNull TextView tvCounty, @NonNull TextView tvCurrency) {
    this.rootView = rootView;
    this.ivCb = ivCb;
    this.ivQz = ivQz;
    this.tvCounty = tvCounty;
    this.tvCurrency = tvCurrency;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, the root gets that container's layout params from its XML attributes
    // but is not added. It is added below only if attachToParent is true.
    View root = inflater.inflate(R.layout.item_currency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCurrencyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order is iv_cb, iv_qz, tv_county, tv_currency. With iv_qz missing, id is
    // R.id.iv_qz at the break, and the two text views are never searched.
    missingId: {
      id = R.id.iv_cb;
      ImageView ivCb = ViewBindings.findChildViewById(rootView, id);
      if (ivCb == null) {
        break missingId;
      }

      id = R.id.iv_qz;
      ImageView ivQz = ViewBindings.findChildViewById(rootView, id);
      if (ivQz == null) {
        break missingId;
      }

      id = R.id.tv_county;
      TextView tvCounty = ViewBindings.findChildViewById(rootView, id);
      if (tvCounty == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all four children
      // were found.
      return new ItemCurrencyBinding((LinearLayout) rootView, ivCb, ivQz, tvCounty, tvCurrency);
    }
    // The name comes from the id that failed, not from any later id, because id is only reassigned
    // just before each lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
