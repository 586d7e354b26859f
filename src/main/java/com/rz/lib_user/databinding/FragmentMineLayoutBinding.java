/*
 * Maps the mine fragment layout's nine child views onto typed public fields. Callers either
 * inflate the layout resource, optionally attaching it to a parent, or pass an existing root
 * straight to bind. Both paths end in bind, which looks up every required id, throws
 * NullPointerException with the resource name of the first one absent, and otherwise constructs
 * the holder. The root itself is held privately and returned by getRoot.
 */
package com.rz.lib_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rz.lib_user.R;

public final class FragmentMineLayoutBinding implements ViewBinding {
  /**
   * The layout root is handed to bind directly rather than found by id, so it is exposed only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clUserInfo;

  @NonNull
  public final ConstraintLayout clVip;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final LinearLayout llUserInfo;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvLoginStatusTip;

  @NonNull
  public final TextView tvVipDate;

  @NonNull
  public final TextView tvVipType;

  private FragmentMineLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clUserInfo, @NonNull ConstraintLayout clVip,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivBanner, @NonNull LinearLayout llUserInfo,
      @NonNull RecyclerView rvContent, @NonNull TextView tvLoginStatusTip,
      @NonNull TextView tvVipDate, @NonNull TextView tvVipType) {
    this.rootView = rootView;
    this.clUserInfo = clUserInfo;
    this.clVip = clVip;
    this.ivAvatar = ivAvatar;
    this.ivBanner = ivBanner;
    this.llUserInfo = llUserInfo;
    this.rvContent = rvContent;
    this.tvLoginStatusTip = tvLoginStatusTip;
    this.tvVipDate = tvVipDate;
    this.tvVipType = tvVipType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment; the caller must add
    // getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params; attaching is done separately below.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_mine_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineLayoutBinding bind(@NonNull View rootView) {
    int id;
    // findChildViewById searches only below rootView, so a root whose own id matched one of these
    // would not count. Each id is stored before its lookup so a break knows which view was
    // missing.
    missingId: {
      id = R.id.clUserInfo;
      ConstraintLayout clUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (clUserInfo == null) {
        break missingId;
      }

      id = R.id.clVip;
      ConstraintLayout clVip = ViewBindings.findChildViewById(rootView, id);
      if (clVip == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivBanner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.llUserInfo;
      // This view must be a LinearLayout or a subclass of it; any other view class under this id
      // raises ClassCastException at the lookup.
      LinearLayout llUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (llUserInfo == null) {
        break missingId;
      }

      id = R.id.rvContent;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tvLoginStatusTip;
      TextView tvLoginStatusTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginStatusTip == null) {
        break missingId;
      }

      id = R.id.tvVipDate;
      TextView tvVipDate = ViewBindings.findChildViewById(rootView, id);
      if (tvVipDate == null) {
        break missingId;
      }

      id = R.id.tvVipType;
      TextView tvVipType = ViewBindings.findChildViewById(rootView, id);
      if (tvVipType == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type raises
      // ClassCastException.
      return new FragmentMineLayoutBinding((ConstraintLayout) rootView, clUserInfo, clVip, ivAvatar,
          ivBanner, llUserInfo, rvContent, tvLoginStatusTip, tvVipDate, tvVipType);
    }
    // Reached only through a break, when id holds the first view that was not found. For example,
    // if clUserInfo and clVip resolve but ivAvatar is missing, the message carries the resource
    // name of R.id.ivAvatar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
