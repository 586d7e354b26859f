/*
 * Binds the incentive-mode tip dialog layout to typed fields. inflate builds the view tree and
 * hands it to bind, which looks up the four child views by id. If one is absent, bind fails with
 * that id's resource name. Instances come only from bind, since the constructor is private.
 */
package com.lanrania.module_ad_switch_manager.databinding;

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

import com.lanrania.module_ad_switch_manager.R;

/**
 * View binding for dialog_incentive_mode_tip: the close icon, the title and the ad and VIP buttons.
 */
public final class DialogIncentiveModeTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvAd;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVip;

  private DialogIncentiveModeTipBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView tvAd, @NonNull TextView tvTitle, @NonNull TextView tvVip) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvAd = tvAd;
    this.tvTitle = tvTitle;
    this.tvVip = tvVip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIncentiveModeTipBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIncentiveModeTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the root by hand keeps the returned view the layout
    // root; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_incentive_mode_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIncentiveModeTipBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the lookup in progress, so a break leaves the id of the first missing view
    // for the error message.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvAd;
      TextView tvAd = ViewBindings.findChildViewById(rootView, id);
      if (tvAd == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVip;
      TextView tvVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new DialogIncentiveModeTipBinding((LinearLayout) rootView, ivClose, tvAd, tvTitle,
          tvVip);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
