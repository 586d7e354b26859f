/*
 * Holds typed references to the views of the one-click login layout. inflate inflates the layout
 * and passes the root to bind. bind looks the children up in field order and either builds the
 * binding or throws with the name of the first ID missing. All fields are set through the private
 * constructor, from bind alone.
 */
package com.rz.lib_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rz.lib_user.R;

/**
 * Binds activity_one_click_login_layout (一键登录); all five ID'd children are required.
 */
public final class ActivityOneClickLoginLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contentSecondary;

  /**
   * Typed as a CheckBox, so its checked state can be read straight from this field.
   */
  @NonNull
  public final CheckBox imgCheckBox;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvOtherLogin;

  private ActivityOneClickLoginLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contentSecondary, @NonNull CheckBox imgCheckBox, @NonNull ImageView ivBack,
      @NonNull TextView tvLogin, @NonNull TextView tvOtherLogin) {
    this.rootView = rootView;
    this.contentSecondary = contentSecondary;
    this.imgCheckBox = imgCheckBox;
    this.ivBack = ivBack;
    this.tvLogin = tvLogin;
    this.tvOtherLogin = tvOtherLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOneClickLoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOneClickLoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached; attaching, when requested, is a separate addView
    // on the given parent.
    View root = inflater.inflate(R.layout.activity_one_click_login_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOneClickLoginLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id left at the ID just tried; reaching the
    // end of the block means every child was found.
    missingId: {
      id = R.id.contentSecondary;
      TextView contentSecondary = ViewBindings.findChildViewById(rootView, id);
      if (contentSecondary == null) {
        break missingId;
      }

      id = R.id.imgCheckBox;
      CheckBox imgCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckBox == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      // This is the last lookup. If only tvOtherLogin is absent, the four earlier views are found
      // and dropped, and the message names tvOtherLogin.
      id = R.id.tvOtherLogin;
      TextView tvOtherLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherLogin == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; otherwise ClassCastException is thrown even
      // though every child exists.
      return new ActivityOneClickLoginLayoutBinding((ConstraintLayout) rootView, contentSecondary,
          imgCheckBox, ivBack, tvLogin, tvOtherLogin);
    }
    // getResourceName turns the numeric id back into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
