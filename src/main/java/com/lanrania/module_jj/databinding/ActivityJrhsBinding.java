/*
 * View binding for activity_jrhs, whose LinearLayout root holds a custom keyboard view, paired
 * from and to views (a RelativeLayout, a flag image, country text and currency text for each
 * side), plus input and result text views. Inflate builds the tree and hands it to bind, which
 * resolves all eleven child views in a fixed order and throws if any one is absent. Field names
 * are the XML ids in camel case; for example, tv_curreny_from becomes tvCurrenyFrom.
 */
package com.lanrania.module_jj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrania.module_jj.R;
import com.lanrania.module_jj.widget.CustomizeKeyboardView;

public final class ActivityJrhsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFrom;

  @NonNull
  public final ImageView ivTo;

  /**
   * Found under the id keybaordView. The lookup is generic, so a view of another type under that
   * id fails with ClassCastException at the assignment rather than returning null.
   */
  @NonNull
  public final CustomizeKeyboardView keybaordView;

  @NonNull
  public final RelativeLayout rlFrom;

  @NonNull
  public final RelativeLayout rlTo;

  @NonNull
  public final TextView tvCountyFrom;

  @NonNull
  public final TextView tvCountyTo;

  @NonNull
  public final TextView tvCurrencyTo;

  @NonNull
  public final TextView tvCurrenyFrom;

  @NonNull
  public final TextView tvInput;

  @NonNull
  public final TextView tvResult;

  private ActivityJrhsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFrom,
      @NonNull ImageView ivTo, @NonNull CustomizeKeyboardView keybaordView,
      @NonNull RelativeLayout rlFrom, @NonNull RelativeLayout rlTo, @NonNull TextView tvCountyFrom,
      @NonNull TextView tvCountyTo, @NonNull TextView tvCurrencyTo, @NonNull TextView tvCurrenyFrom,
      @NonNull TextView tvInput, @NonNull TextView tvResult) {
    this.rootView = rootView;
    this.ivFrom = ivFrom;
    this.ivTo = ivTo;
    this.keybaordView = keybaordView;
    this.rlFrom = rlFrom;
    this.rlTo = rlTo;
    this.tvCountyFrom = tvCountyFrom;
    this.tvCountyTo = tvCountyTo;
    this.tvCurrencyTo = tvCurrencyTo;
    this.tvCurrenyFrom = tvCurrenyFrom;
    this.tvInput = tvInput;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJrhsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params apply to the LinearLayout root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJrhsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent only controls the addView call below; when it is true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.activity_jrhs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJrhsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and id is set before each one, so after a break it identifies
    // the first absent view. For example, if rl_from and tv_result are both missing, the message
    // names rl_from.
    missingId: {
      id = R.id.iv_from;
      ImageView ivFrom = ViewBindings.findChildViewById(rootView, id);
      if (ivFrom == null) {
        break missingId;
      }

      id = R.id.iv_to;
      ImageView ivTo = ViewBindings.findChildViewById(rootView, id);
      if (ivTo == null) {
        break missingId;
      }

      id = R.id.keybaordView;
      CustomizeKeyboardView keybaordView = ViewBindings.findChildViewById(rootView, id);
      if (keybaordView == null) {
        break missingId;
      }

      id = R.id.rl_from;
      RelativeLayout rlFrom = ViewBindings.findChildViewById(rootView, id);
      if (rlFrom == null) {
        break missingId;
      }

      id = R.id.rl_to;
      RelativeLayout rlTo = ViewBindings.findChildViewById(rootView, id);
      if (rlTo == null) {
        break missingId;
      }

      id = R.id.tv_county_from;
      TextView tvCountyFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvCountyFrom == null) {
        break missingId;
      }

      id = R.id.tv_county_to;
      TextView tvCountyTo = ViewBindings.findChildViewById(rootView, id);
      if (tvCountyTo == null) {
        break missingId;
      }

      id = R.id.tv_currency_to;
      TextView tvCurrencyTo = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyTo == null) {
        break missingId;
      }

      id = R.id.tv_curreny_from;
      TextView tvCurrenyFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrenyFrom == null) {
        break missingId;
      }

      id = R.id.tv_input;
      TextView tvInput = ViewBindings.findChildViewById(rootView, id);
      if (tvInput == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityJrhsBinding((LinearLayout) rootView, ivFrom, ivTo, keybaordView, rlFrom,
          rlTo, tvCountyFrom, tvCountyTo, tvCurrencyTo, tvCurrenyFrom, tvInput, tvResult);
    }
    // Reached only through a break. getResourceName converts the int id into its resource name for
    // the message, and the exception thrown is a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
