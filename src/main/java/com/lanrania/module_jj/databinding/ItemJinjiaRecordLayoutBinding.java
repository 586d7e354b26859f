/*
 * Binds the item_jinjia_record_layout layout, with a ConstraintLayout root, a LinearLayout named
 * clPrice and three TextViews, as final fields. inflate creates the tree and hands its root to
 * bind. bind finds each child by id in a fixed order and returns a binding only when all are
 * present; otherwise it throws with the missing id's resource name.
 */
package com.lanrania.module_jj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrania.module_jj.R;

public final class ItemJinjiaRecordLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Despite its prefix, clPrice is declared as a LinearLayout, so the view with that id must be a
   * LinearLayout or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout clPrice;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTime;

  /**
   * tvName, tvPrice and tvTime share the TextView type, so their order here must match the order
   * bind passes them in.
   */
  private ItemJinjiaRecordLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout clPrice, @NonNull TextView tvName, @NonNull TextView tvPrice,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.clPrice = clPrice;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJinjiaRecordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJinjiaRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params at this point; adding to it happens
    // below when attachToParent is true.
    View root = inflater.inflate(R.layout.item_jinjia_record_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJinjiaRecordLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run clPrice, tvName, tvPrice, tvTime. If tvPrice is missing, id stays
    // R.id.tvPrice, tvTime is skipped, and the thrown message names tvPrice.
    missingId: {
      id = R.id.clPrice;
      LinearLayout clPrice = ViewBindings.findChildViewById(rootView, id);
      if (clPrice == null) {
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

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // All four children were found; the cast still requires the root to be a ConstraintLayout.
      return new ItemJinjiaRecordLayoutBinding((ConstraintLayout) rootView, clPrice, tvName, tvPrice,
          tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so the failure is unchecked and propagates to whoever called
    // inflate or bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
