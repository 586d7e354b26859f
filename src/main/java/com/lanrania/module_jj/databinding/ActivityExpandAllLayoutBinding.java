/*
 * View binding for activity_expand_all_layout. The inflate overloads build the view tree and hand
 * its root to bind, which looks up the top ConstraintLayout, an image and a RecyclerView and wraps
 * them in one object. Every lookup must succeed or bind throws, so the fields are never null once
 * an instance exists.
 */
package com.lanrania.module_jj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrania.module_jj.R;

public final class ActivityExpandAllLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final RecyclerView rvContent;

  private ActivityExpandAllLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTop, @NonNull ImageView ivContent,
      @NonNull RecyclerView rvContent) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.ivContent = ivContent;
    this.rvContent = rvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExpandAllLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params declared on the XML root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExpandAllLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view by hand. Parent must be non-null when
    // attachToParent is true, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_expand_all_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExpandAllLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so after a break, id names the first view missing in
    // this check order.
    missingId: {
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

      id = R.id.rvContent;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new ActivityExpandAllLayoutBinding((ConstraintLayout) rootView, clTop, ivContent,
          rvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
