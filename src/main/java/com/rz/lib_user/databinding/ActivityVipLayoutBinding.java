/*
 * Binds the VIP screen layout's eleven child views to typed final fields. inflate creates the tree
 * from the layout resource and optionally attaches it to a parent, then delegates to bind. bind
 * resolves each view by id in a fixed order and either builds the holder through the private
 * constructor or throws, naming the first id it could not find. getRoot returns the layout root,
 * which is kept private and is not among the public fields.
 */
package com.rz.lib_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rz.lib_user.R;

public final class ActivityVipLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clCurGood;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView imgBack;

  /**
   * Declared as a TextView, so bind needs the view with this id to be a TextView or a subclass of
   * it; any other view class fails with ClassCastException at the lookup.
   */
  @NonNull
  public final TextView ivPurchase;

  @NonNull
  public final ImageView ivVipBg;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final RecyclerView rvGoods;

  @NonNull
  public final TextView tvCurGoodDesc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVipProtocol;

  private ActivityVipLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull ConstraintLayout clCurGood,
      @NonNull ConstraintLayout clTop, @NonNull ImageView imgBack, @NonNull TextView ivPurchase,
      @NonNull ImageView ivVipBg, @NonNull NestedScrollView nsv, @NonNull RecyclerView rvGoods,
      @NonNull TextView tvCurGoodDesc, @NonNull TextView tvTitle, @NonNull TextView tvVipProtocol) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.clCurGood = clCurGood;
    this.clTop = clTop;
    this.imgBack = imgBack;
    this.ivPurchase = ivPurchase;
    this.ivVipBg = ivVipBg;
    this.nsv = nsv;
    this.rvGoods = rvGoods;
    this.tvCurGoodDesc = tvCurGoodDesc;
    this.tvTitle = tvTitle;
    this.tvVipProtocol = tvVipProtocol;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens separately so both cases go
    // through the same bind call. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.activity_vip_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and id is overwritten before each one so a break reports the
    // right view. For example, if clBottom and clCurGood resolve but clTop does not, id still
    // holds R.id.clTop and the message names that resource.
    missingId: {
      id = R.id.clBottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.clCurGood;
      ConstraintLayout clCurGood = ViewBindings.findChildViewById(rootView, id);
      if (clCurGood == null) {
        break missingId;
      }

      id = R.id.clTop;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.ivPurchase;
      TextView ivPurchase = ViewBindings.findChildViewById(rootView, id);
      if (ivPurchase == null) {
        break missingId;
      }

      id = R.id.ivVipBg;
      ImageView ivVipBg = ViewBindings.findChildViewById(rootView, id);
      if (ivVipBg == null) {
        break missingId;
      }

      id = R.id.nsv;
      // Views are looked up among the root's descendants regardless of nesting, so the scroll view
      // and the views inside it are each found directly by their own ids.
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.rvGoods;
      RecyclerView rvGoods = ViewBindings.findChildViewById(rootView, id);
      if (rvGoods == null) {
        break missingId;
      }

      id = R.id.tvCurGoodDesc;
      TextView tvCurGoodDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCurGoodDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVipProtocol;
      TextView tvVipProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvVipProtocol == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; a different root type raises
      // ClassCastException.
      return new ActivityVipLayoutBinding((ConstraintLayout) rootView, clBottom, clCurGood, clTop,
          imgBack, ivPurchase, ivVipBg, nsv, rvGoods, tvCurGoodDesc, tvTitle, tvVipProtocol);
    }
    // Turns the numeric id left by the failed lookup into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
