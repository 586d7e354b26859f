/*
 * View binding for activity_price_lnquiry_layout with a ConstraintLayout root. It gathers a
 * FrameLayout container, two nested ConstraintLayouts, an image, a LinearLayout and four text
 * views. The inflate overloads build the view tree and defer to bind, which looks up the nine
 * children in a fixed order and throws on the first missing one, so callers receive either a fully
 * populated binding or an exception.
 */
package com.lanrania.module_jj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrania.module_jj.R;

public final class ActivityPriceLnquiryLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Exposed as a plain FrameLayout; the binding itself puts nothing in it.
   */
  @NonNull
  public final FrameLayout adFrameLayout;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final TextView tvLjcx;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTip;

  private ActivityPriceLnquiryLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adFrameLayout, @NonNull ConstraintLayout clContent,
      @NonNull ConstraintLayout clTop, @NonNull ImageView ivContent,
      @NonNull LinearLayout llPrice, @NonNull TextView tvLjcx, @NonNull TextView tvName,
      @NonNull TextView tvPrice, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.adFrameLayout = adFrameLayout;
    this.clContent = clContent;
    this.clTop = clTop;
    this.ivContent = ivContent;
    this.llPrice = llPrice;
    this.tvLjcx = tvLjcx;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPriceLnquiryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment, so the root's XML layout params are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPriceLnquiryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater resolve layout params from it without
    // attaching. Attaching happens only through addView, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_price_lnquiry_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPriceLnquiryLayoutBinding bind(@NonNull View rootView) {
    int id;
    // On break, control skips the return and reaches the throw with id holding the failed lookup.
    // With clContent and tvTip both missing, the message names clContent, since it is checked
    // first.
    missingId: {
      id = R.id.adFrameLayout;
      FrameLayout adFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (adFrameLayout == null) {
        break missingId;
      }

      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.clTop;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.ivContent;
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.llPrice;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.tvLjcx;
      TextView tvLjcx = ViewBindings.findChildViewById(rootView, id);
      if (tvLjcx == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast assumes the XML root is a ConstraintLayout, which is also the type getRoot
      // returns.
      return new ActivityPriceLnquiryLayoutBinding((ConstraintLayout) rootView, adFrameLayout,
          clContent, clTop, ivContent, llPrice, tvLjcx, tvName, tvPrice, tvTip);
    }
    // getResourceName can itself throw Resources.NotFoundException if the id has no name in the
    // current resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
