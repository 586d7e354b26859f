/*
 * Holds typed references to the views of the code-login layout: two text fields, a checkbox, a
 * back image and three text views. inflate builds the view tree and hands it to bind. bind checks
 * the children one by one in field order, then creates the binding through the private
 * constructor, so no instance exists with a field left unset.
 */
package com.rz.lib_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rz.lib_user.R;

/**
 * Binds activity_login_layout (验证码登录); all seven ID'd children are required.
 */
public final class ActivityLoginLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contentSecondary;

  @NonNull
  public final EditText edPhone;

  @NonNull
  public final EditText edSms;

  @NonNull
  public final CheckBox imgCheckBox;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvSms;

  private ActivityLoginLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contentSecondary, @NonNull EditText edPhone, @NonNull EditText edSms,
      @NonNull CheckBox imgCheckBox, @NonNull ImageView ivBack, @NonNull TextView tvLogin,
      @NonNull TextView tvSms) {
    this.rootView = rootView;
    this.contentSecondary = contentSecondary;
    this.edPhone = edPhone;
    this.edSms = edSms;
    this.imgCheckBox = imgCheckBox;
    this.ivBack = ivBack;
    this.tvLogin = tvLogin;
    this.tvSms = tvSms;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login_layout, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom and stop at the first null. For example, if edSms and tvSms are
    // both absent, id is R.id.edSms when the block is left, and only that name is reported.
    missingId: {
      id = R.id.contentSecondary;
      TextView contentSecondary = ViewBindings.findChildViewById(rootView, id);
      if (contentSecondary == null) {
        break missingId;
      }

      id = R.id.edPhone;
      EditText edPhone = ViewBindings.findChildViewById(rootView, id);
      if (edPhone == null) {
        break missingId;
      }

      id = R.id.edSms;
      EditText edSms = ViewBindings.findChildViewById(rootView, id);
      if (edSms == null) {
        break missingId;
      }

      id = R.id.imgCheckBox;
      // The view is found as a CheckBox; a view of another type under this ID fails with
      // ClassCastException rather than the missing-ID message.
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

      id = R.id.tvSms;
      TextView tvSms = ViewBindings.findChildViewById(rootView, id);
      if (tvSms == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type throws ClassCastException here, after
      // every child was already found.
      return new ActivityLoginLayoutBinding((ConstraintLayout) rootView, contentSecondary, edPhone,
          edSms, imgCheckBox, ivBack, tvLogin, tvSms);
    }
    // The message carries the resource's full name, a package prefix followed by, say, :id/edSms.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
