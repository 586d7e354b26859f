/*
 * Wraps the inflated activity_select_currency layout so that callers reach its root
 * ConstraintLayout and four child views through final fields instead of repeated lookups. Both
 * inflate overloads end in bind. bind resolves each required child by id and either builds the
 * instance through the private constructor or throws an exception that names the first id it could
 * not find. As a result, a binding only exists when every field is non-null.
 */
package com.lanrania.module_jj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrania.module_jj.R;

public final class ActivitySelectCurrencyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adFrameLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvSelect;

  @NonNull
  public final TextView tvOk;

  /**
   * The constructor is private, so bind is the only way to build an instance, and each field is
   * assigned once here.
   */
  private ActivitySelectCurrencyBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adFrameLayout, @NonNull ImageView ivBack,
      @NonNull RecyclerView rvSelect, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.adFrameLayout = adFrameLayout;
    this.ivBack = ivBack;
    this.rvSelect = rvSelect;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets false, so a non-null parent only supplies layout params for the root
   * without adding it. The root is added below only on request, which means passing true with a
   * null parent fails at addView.
   */
  @NonNull
  public static ActivitySelectCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_currency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectCurrencyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Children are looked up in a fixed order, and id always holds the one just tried. If
    // rv_select is absent, the block exits there, tv_ok is never searched, and the message below
    // names rv_select.
    missingId: {
      id = R.id.adFrameLayout;
      FrameLayout adFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (adFrameLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_select;
      RecyclerView rvSelect = ViewBindings.findChildViewById(rootView, id);
      if (rvSelect == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // Every lookup succeeded here. The root is cast to ConstraintLayout, so a root of another
      // type throws ClassCastException even when all children are present.
      return new ActivitySelectCurrencyBinding((ConstraintLayout) rootView, adFrameLayout, ivBack,
          rvSelect, tvOk);
    }
    // getResourceName turns the numeric id into its package:type/name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
